/*
 * View callbacks for an order detail screen: totals, list redraw and confirm outcome messages.
 */
package com.cydara.jykgpt.application.adjust.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface IaOrderDetailView extends BaseView {
    void showTotal(int countSum, int amountSum);
    void notifyAdapter();
    void confirmSuccess(String message);
    void confirmFailture(String message);
}
