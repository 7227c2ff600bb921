/*
 * Connects the password change screen to UpdatePwdModel and turns the model's callbacks into view
 * calls. Success reaches updateSuccess, and both error kinds end the loading state through
 * hideDialog with the message.
 */
package com.cydara.jykgpt.application.setting.updatepwd.presenter;

import com.cydara.jykgpt.application.setting.updatepwd.model.UpdatePwdModel;
import com.cydara.jykgpt.application.setting.updatepwd.view.UpdatePwdView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

/**
 * 修改密码：失败时结束加载并提示服务器的原因
 */
public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView, UpdatePwdModel> {
    public UpdatePwdPresenter(UpdatePwdView listener) {
        super(listener);
    }

    @Override
    public UpdatePwdModel createModel() {
        return new UpdatePwdModel();
    }

    public void updatePwd(String oldPassword, String newPassword) {
        // The success content string is ignored; only the fact of success reaches the view.
        model.updatePwd(oldPassword, newPassword, new OnServerListener<String>() {
            @Override
            public void onSuccess(String content) {
                listener.updateSuccess();
            }

            @Override
            public void onError(String msg) {
                listener.hideDialog(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.hideDialog(msg);
            }
        });
    }
}
