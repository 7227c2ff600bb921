/*
 * Adds an update callback, given a download url and a message, to BaseView.
 */
package com.cydara.jykgpt.application.setting.mvp;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface SettingView extends BaseView {
    void update(String url, String msg);
}
