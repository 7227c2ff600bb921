/*
 * Requests one page of adjustment orders, filtered by status, an adjustment time range and a
 * storage user id. It parses the reply into an InventoryAdjustmentBean and passes it to the
 * caller's listener.
 */
package com.cydara.jykgpt.application.adjust.model;

import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

/**
 * 调整单分页列表
 */
public class InventoryAdjustmentModel extends BaseModel {

    /**
     * All six parameters are set on the HttpUtils instance before the GET request starts. page and
     * limit select the page, and the two time bounds are passed as text exactly as given.
     */
    public void getAllListData(int page, int limit, String status, String adjustStartTimeStr, String adjustEndTimeStr, int storageUserId, final OnServerListener<InventoryAdjustmentBean> onServerListener) {
        HttpUtils.instance().setParameter("page", page);
        HttpUtils.instance().setParameter("limit", limit);
        HttpUtils.instance().setParameter("status", status);
        HttpUtils.instance().setParameter("adjustStartTimeStr", adjustStartTimeStr);
        HttpUtils.instance().setParameter("adjustEndTimeStr", adjustEndTimeStr);
        HttpUtils.instance().setParameter("storageUserId", storageUserId);
        HttpUtils.instance().getRequest(HTTP.GET, Config.INVENTORY_ADJUST_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonObject(content, InventoryAdjustmentBean.class, onServerListener);
            }
        });
    }
}
