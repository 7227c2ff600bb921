/*
 * Sends two requests for one verification order. The first is a GET for the order's goods items,
 * parsed as a JSON list. The second is a confirm call that submits the order id, storage id, check
 * number and a prepared goods list string, and reports the server's plain result. Each method sets
 * its parameters on HttpUtils.instance() before issuing the request.
 */
package com.cydara.jykgpt.application.inventoryverification.model;

import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationGoodsItemBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

import java.util.List;

public class IvOrderDetailModel extends BaseModel {


    public void getOrderDetailListData(int checkId, OnServerListener<List<InventoryVerificationGoodsItemBean>> onServerListener) {
        HttpUtils.instance().setParameter("checkId", checkId);
        HttpUtils.instance().getRequest(HTTP.GET, Config.INVENTORY_VERIFICATION_GOODS_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                // Parses the body as a JSON array, so the listener receives a list of goods items.
                JsonUtils.jsonArray(content, InventoryVerificationGoodsItemBean.class, onServerListener);
            }
        });
    }

    public void confirm(int id, String storageId, String checkNumber, String goodsListStr, OnServerListener<String> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().setParameter("storageId", storageId);
        HttpUtils.instance().setParameter("checkNumber", checkNumber);
        HttpUtils.instance().setParameter("goodsListStr", goodsListStr);
        // No HTTP method is passed here, so this uses the getRequest overload that takes only the
        // URL and listeners.
        HttpUtils.instance().getRequest(Config.INVENTORY_VERIFICATION_CONFIRM, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonSimple(content, onServerListener);
            }
        });
    }
}
