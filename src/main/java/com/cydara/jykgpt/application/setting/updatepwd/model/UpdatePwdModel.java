/*
 * Sends a password change request and passes the reply on to the caller's listener.
 */
package com.cydara.jykgpt.application.setting.updatepwd.model;

import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

public class UpdatePwdModel extends BaseModel {

    //修改密码
    public void updatePwd(String oldPassword, String newPassword, final OnServerListener<String> onServerListener) {
        // Both parameters are set on the shared HttpUtils instance before getRequest is called, so
        // they must be in place before the request for MODIFY_PWD is issued.
        HttpUtils.instance().setParameter("oldPassword", oldPassword);
        HttpUtils.instance().setParameter("newPassword", newPassword);
        // The listener goes to getRequest as well as to the success callback, so both paths end in
        // the same OnServerListener.
        HttpUtils.instance().getRequest(Config.MODIFY_PWD, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                // The raw response text goes to JsonUtils.jsonSimple, which is given the listener
                // to report the outcome.
                JsonUtils.jsonSimple(content, onServerListener);
            }
        });
    }
}
