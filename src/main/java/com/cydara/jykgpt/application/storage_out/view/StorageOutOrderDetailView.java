/*
 * View contract for a stock-out order detail screen; its presenter pushes order data, expected and
 * actual count totals and a warehouse result into it, reports the outcome of confirming the order
 * as a result or failure message, and asks the view to refresh its data.
 */
package com.cydara.jykgpt.application.storage_out.view;

import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;
import com.cydara.jykgpt.base.mvp.BaseView;

public interface StorageOutOrderDetailView extends BaseView{

    public void onOrderInfo(StorageOutBean storageOutBean);
    public void showTotal(int shouldTotal,int trueTotal);
    public void getFirstWarehouseSuccess(WarehouseBean warehouseBean);

    public void confirmSuccess(String result);
    public void confirmFailture(String message);
    public void notifyData();
}
