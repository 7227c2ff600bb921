/*
 * Sends a feedback entry to the server. The text, a platform code and three integer ratings are
 * set as request parameters, then getRequest is called with the feedback endpoint, and its reply
 * is parsed into the caller's listener.
 */
package com.cydara.jykgpt.application.setting.feedback.model;

import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

public class FeedBackModel extends BaseModel {


    public void feedBack(String feebackContent, String feebackPlatform, int functionLevel, int processLevel, int serviceLevel, final OnServerListener<String> onServerListener) {

        // Parameters go onto the shared HttpUtils instance and must all be set before getRequest
        // is called.
        HttpUtils.instance().setParameter("feebackContent", feebackContent);
        HttpUtils.instance().setParameter("feebackPlatform", feebackPlatform);
        HttpUtils.instance().setParameter("functionLevel", functionLevel);
        HttpUtils.instance().setParameter("processLevel", processLevel);
        HttpUtils.instance().setParameter("serviceLevel", serviceLevel);
        HttpUtils.instance().getRequest(Config.FEEDBACK, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                // A successful response body is handed to JsonUtils.jsonSimple, which reports to
                // onServerListener; the same listener is also passed to getRequest directly.
                JsonUtils.jsonSimple(content, onServerListener);
            }
        });

    }
}
