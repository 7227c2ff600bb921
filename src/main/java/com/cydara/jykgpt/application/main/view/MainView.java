/*
 * Callbacks MainActivity implements for its presenter: update prompt, home counts and end of
 * refresh.
 */
package com.cydara.jykgpt.application.main.view;

import com.cydara.jykgpt.application.main.pojo.HomeBean;
import com.cydara.jykgpt.base.mvp.BaseView;

public interface MainView extends BaseView {
    void update(String url,String msg);
    void showInfo(HomeBean bean);
    void finishRefresh();
}
