/*
 * Drives login: shows a progress dialog, asks LoginModel to authenticate, and hides the dialog on
 * every outcome before it saves the session or shows a message.
 */
package com.cydara.jykgpt.application.login.presenter;

import com.cydara.jykgpt.application.login.model.LoginModel;
import com.cydara.jykgpt.application.login.pojo.UserBean;
import com.cydara.jykgpt.application.login.view.LoginView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.SPUtils;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginView,LoginModel>{


    public LoginPresenter(LoginView listener) {
        super(listener);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel();
    }

    //登录验证
    public void login(final String username,String password){
        listener.showDialog("登录中，请稍候...");
        model.login(username, password, new OnServerListener<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                listener.hideDialog();
                // A null bean counts as a failure. Otherwise the user info, its verify token as
                // access_token and the typed username are saved before loginSuccess, so later
                // screens can read them; BindService reads that user info for the push alias.
                if (userBean != null){
                    SPUtils.setUserInfo(userBean);
                    SPUtils.setString("access_token", userBean.getVerifyToken());
                    SPUtils.setString("userName", username);
                    listener.loginSuccess();
                }else {
                    listener.showToast("登录失败");
                }
            }

            @Override
            public void onError(String msg) {
                listener.hideDialog();
                listener.showToast(msg);
            }

            // Unlike onError, which shows the message it is given, onFail ignores msg and shows a
            // fixed connection-error text.
            @Override
            public void onFail(String msg) {
                listener.hideDialog();
                listener.showToast("服务器连接异常！");
            }
        });
    }
}
