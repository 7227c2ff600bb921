/*
 * Wraps the four requests behind the stock-out order detail screen: the order header by id, its
 * goods lines by outId, the confirm submission and the warehouse list. Each method sets its
 * parameters on the shared HttpUtils instance and then issues the request. The reply is parsed
 * into the type its listener expects: a single bean, a list, or a plain string.
 */
package com.cydara.jykgpt.application.storage_out.model;

import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutOrderDetailGoodsItemBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

import java.util.List;

public class StorageOutOrderDetailModel extends BaseModel {
    public void getOrderInfo(int id, final OnServerListener<StorageOutBean> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().getRequest(HTTP.GET, Config.STORAGE_OUT_INFO, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonObject(result, StorageOutBean.class, onServerListener);
            }
        });
    }

    /**
     * Uses the getRequest overload without an explicit HTTP method, as confirm does.
     */
    public void getOrderDetailListData(int outId, final OnServerListener<List<StorageOutOrderDetailGoodsItemBean>> onServerListener) {
        HttpUtils.instance().setParameter("outId", outId);
        HttpUtils.instance().getRequest(Config.STORAGE_OUT_ORDER_DETAIL_GOODS_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonArray(result, StorageOutOrderDetailGoodsItemBean.class,onServerListener);
            }
        });
    }

    /**
     * goodsJson is a JSON array string built by the caller. Every argument is sent as a request
     * parameter, and remark is passed through as given.
     */
    public void confirm(int id, int storageId, int deliverymanId, String remark,String goodsJson, final OnServerListener<String> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().setParameter("storageId", storageId);
        HttpUtils.instance().setParameter("remark", remark);
        HttpUtils.instance().setParameter("deliverymanId", deliverymanId);
        HttpUtils.instance().setParameter("goodsJson", goodsJson);
        HttpUtils.instance().getRequest(Config.STORAGE_OUT_ORDER_DETAIL_CONFIRM, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                // The reply is not mapped to a bean; jsonSimple delivers a String to the listener.
                JsonUtils.jsonSimple(result, onServerListener);
            }
        });
    }

    /**
     * storageType selects which warehouses are listed; the endpoint constant is the one named for
     * stock-in order details.
     */
    public void getStorageList(int storageType, final OnServerListener<List<WarehouseBean>> onServerListener) {
        HttpUtils.instance().setParameter("storageType", storageType);
        HttpUtils.instance().getRequest(HTTP.GET, Config.STORAGE_IN_ORDER_DETAIL_GET_STORAGE_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonArray(result, WarehouseBean.class, onServerListener);
            }
        });
    }

}
