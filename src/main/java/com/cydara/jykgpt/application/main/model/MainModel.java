/*
 * Issues two GET requests through the shared HttpUtils instance and parses each JSON body into a
 * bean for the caller. The version check first sets type 1 and the installed version code as
 * parameters. Each caller's OnServerListener goes both to getRequest and to JsonUtils, so one
 * callback object receives the outcome.
 */
package com.cydara.jykgpt.application.main.model;

import com.cydara.jykgpt.application.main.pojo.HomeBean;
import com.cydara.jykgpt.application.main.pojo.VersionBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.AppUtils;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;
import com.cydara.jykgpt.base.utils.L;

public class MainModel extends BaseModel {
    public void getVerison(OnServerListener<VersionBean> onServerListener){
        // Parameters are set on the shared instance just before the getRequest they belong to.
        HttpUtils.instance().setParameter("type", 1);
        HttpUtils.instance().setParameter("version", AppUtils.getVersionCode());
        HttpUtils.instance().getRequest(HTTP.GET,Config.UPDATE, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String data) {
                JsonUtils.jsonObject(data,VersionBean.class,onServerListener);

            }
        });

    }

    public void getInfo(OnServerListener<HomeBean> onServerListener) {
        HttpUtils.instance().getRequest(HTTP.GET, Config.HOME, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String data) {
                // Logs the raw response body before it is parsed into HomeBean.
                L.showD(data);
                JsonUtils.jsonObject(data,HomeBean.class,onServerListener);

            }
        });
    }
}
