/*
 * Adds a password-change success callback to BaseView.
 */
package com.cydara.jykgpt.application.setting.updatepwd.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface UpdatePwdView extends BaseView {
    void updateSuccess();
}
