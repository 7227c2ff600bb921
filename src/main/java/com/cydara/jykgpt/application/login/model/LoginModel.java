/*
 * Sends a login POST to Config.LOGIN_SERVER with username, password and type 3, and turns a
 * successful response body into a UserBean for the caller's listener.
 */
package com.cydara.jykgpt.application.login.model;

import com.cydara.jykgpt.application.login.pojo.UserBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

public class LoginModel extends BaseModel {

    //登录验证
    public void login(String username, String password, final OnServerListener<UserBean> onServerListener){
        // The parameters go on the object from HttpUtils.instance() and must be set before
        // getRequest issues the request.
        HttpUtils.instance().setParameter("username",username);
        HttpUtils.instance().setParameter("password",password);
        HttpUtils.instance().setParameter("type",3);
        // onServerListener is handed both to getRequest and to JsonUtils, which parses the body
        // for it.
        HttpUtils.instance().getRequest(HTTP.POST, Config.LOGIN_SERVER, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonObject(content,UserBean.class,onServerListener);
            }
        });
    }
}
