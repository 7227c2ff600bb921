/*
 * View callbacks to redraw a list and end refresh or load-more.
 */
package com.cydara.jykgpt.application.adjust.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface IaAllView extends BaseView {
    void notifyAdapter();
    void finishRefresh();
    void finishLoadMore();
}
