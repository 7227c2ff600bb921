/*
 * Login screen contract: adds a success callback to BaseView.
 */
package com.cydara.jykgpt.application.login.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess();
}
