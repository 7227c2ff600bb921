/*
 * Wraps the three calls behind the stock-in order detail screen: fetching the goods lines of one
 * order, confirming the order, and listing the warehouses for the logged-in user. Each method sets
 * its parameters on the shared HttpUtils instance, then sends the request. The reply goes to
 * JsonUtils, which parses it into the type the given listener expects.
 */
package com.cydara.jykgpt.application.storage_in.model;

import com.cydara.jykgpt.application.storage_in.pojo.StorageInOrderDetailGoodsItemBean;
import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;
import com.cydara.jykgpt.base.utils.SPUtils;

import java.util.List;

public class StorageInOrderDetailModel extends BaseModel{
    /**
     * inId names the order whose goods lines are fetched, and the reply is parsed as a JSON array
     * of goods items.
     */
    public void getOrderDetailListData(int inId, final OnServerListener<List<StorageInOrderDetailGoodsItemBean>> onServerListener) {
        HttpUtils.instance().setParameter("inId", inId);
        HttpUtils.instance().getRequest(Config.STORAGE_IN_ORDER_DETAIL_GOODS_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonArray(result, StorageInOrderDetailGoodsItemBean.class, onServerListener);
            }
        });
    }

    /**
     * The presenter passes goodsJson as a JSON array of id and receiptsAmount pairs. The reply
     * goes through jsonSimple, so the listener receives a String.
     */
    public void confirm(int id,int storageId,String remark,String goodsJson, final OnServerListener<String> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().setParameter("storageId", storageId);
        HttpUtils.instance().setParameter("remark", remark);
        HttpUtils.instance().setParameter("goodsJson", goodsJson);
        HttpUtils.instance().getRequest(Config.STORAGE_IN_ORDER_DETAIL_CONFIRM, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonSimple(result, onServerListener);
            }
        });
    }

    public void getStorageList(final OnServerListener<List<WarehouseBean>> onServerListener) {
        HttpUtils instance = HttpUtils.instance();
        // The logged-in user's id from SPUtils is sent as manageCode. Unlike the other two calls,
        // this request names HTTP.GET explicitly.
        instance.setParameter("manageCode", SPUtils.getUserInfo().getId());
        instance.getRequest(HTTP.GET, Config.STORAGE_IN_ORDER_DETAIL_GET_STORAGE_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonArray(result, WarehouseBean.class, onServerListener);
            }
        });
    }
}
