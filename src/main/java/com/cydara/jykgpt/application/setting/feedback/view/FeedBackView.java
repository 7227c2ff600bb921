/*
 * View contract that adds success and failure callbacks, each given a message.
 */
package com.cydara.jykgpt.application.setting.feedback.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface FeedBackView extends BaseView {
    void doSuccess(String msg);

    void doFilture(String msg);
}
