/*
 * Callbacks for an order detail screen: redraw its list, report confirm success or failure, and
 * show two totals.
 */
package com.cydara.jykgpt.application.inventoryverification.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface IvOrderDetailView extends BaseView {
    void notifyAdapter();

    void confirmSuccess(String message);

    void confirmFailture(String msg);

    void showTotal(int trueTotal, int syTotal);
}
