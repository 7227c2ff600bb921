/*
 * Makes two network calls for one adjustment order: one loads its detail and one sends a
 * confirmation. Each call first puts its parameters on the instance returned by
 * HttpUtils.instance() and then starts the request. On success it hands the raw response text to
 * JsonUtils, which reports to the caller's OnServerListener.
 */
package com.cydara.jykgpt.application.adjust.model;

import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentOrderDetailBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

public class IaOrderDetailModel extends BaseModel {

    /**
     * 调整单详情（adjustGoods 为商品行）
     */
    public void getOrderDetailListData(int adjustId, final OnServerListener<InventoryAdjustmentOrderDetailBean> onServerListener) {
        // Parameters go on the shared instance before getRequest is called, an order both methods
        // keep.
        HttpUtils.instance().setParameter("adjustId", adjustId);
        HttpUtils.instance().getRequest(HTTP.GET, Config.INVENTORY_ADJUST_GOODS_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                // The detail response is parsed as a single InventoryAdjustmentOrderDetailBean,
                // not as a list.
                JsonUtils.jsonObject(content, InventoryAdjustmentOrderDetailBean.class, onServerListener);
            }
        });
    }

    /**
     * 审核调整单（POST）
     */
    public void confirm(int id, String adjustTime, String remarks, String status, final OnServerListener<String> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().setParameter("adjustTime", adjustTime);
        HttpUtils.instance().setParameter("remarks", remarks);
        HttpUtils.instance().setParameter("status", status);
        // Unlike the detail call, this one names no HTTP method, and the success text goes to
        // jsonSimple instead of being parsed into a bean.
        HttpUtils.instance().getRequest(Config.INVENTORY_ADJUST_CONFIRM, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonSimple(content, onServerListener);
            }
        });
    }
}
