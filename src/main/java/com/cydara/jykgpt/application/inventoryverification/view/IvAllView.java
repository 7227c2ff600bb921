/*
 * Callbacks telling a list screen that refresh or load-more has ended, or that its data changed.
 */
package com.cydara.jykgpt.application.inventoryverification.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface IvAllView extends BaseView {
    /**
     * 刷新完成
     */
    void finishRefresh();

    /**
     * 加载更多
     */
    void finishLoadMore();

    /**
     * 刷新适配器
     */
    void notifyAdapter();
}
