/*
 * Requests one page of inventory verification records, filtered by status, check time range and
 * checking user, and hands the parsed InventoryVerificationBean to the caller's listener. Every
 * parameter is set on HttpUtils.instance() before getRequest is called, so they are in place when
 * the request is built.
 */
package com.cydara.jykgpt.application.inventoryverification.model;

import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

public class InventoryVerificationModel extends BaseModel {


    public void getAllListData(int page, int limit, String status, String checkStartTimeStr, String checkEndTimeStr, int checkUserId, OnServerListener<InventoryVerificationBean> onServerListener) {
        HttpUtils.instance().setParameter("page", page);
        HttpUtils.instance().setParameter("limit", limit);
        HttpUtils.instance().setParameter("status", status);
        HttpUtils.instance().setParameter("checkStartTimeStr", checkStartTimeStr);
        HttpUtils.instance().setParameter("checkEndTimeStr", checkEndTimeStr);
        HttpUtils.instance().setParameter("checkUserId", checkUserId);
        // The caller's listener goes to getRequest as well as to the parser; only a successful
        // body reaches onSucess.
        HttpUtils.instance().getRequest(HTTP.GET, Config.INVENTORY_VERIFICATION_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                // The body is parsed as a single JSON object, not an array.
                JsonUtils.jsonObject(content, InventoryVerificationBean.class, onServerListener);
            }
        });
    }

}
