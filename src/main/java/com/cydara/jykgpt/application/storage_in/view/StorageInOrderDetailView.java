package com.cydara.jykgpt.application.storage_in.view;

import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.base.mvp.BaseView;

/**
 * Order detail callbacks; showTotal receives the receivable and the received count.
 */
public interface StorageInOrderDetailView extends BaseView {

    void notifyData();

    void getFirstWarehouseSuccess(WarehouseBean data);

    void confirmSuccess(String msg);

    void confirmFailture(String msg);

    void showTotal(int shouldTotal, int trueTotal);
}
