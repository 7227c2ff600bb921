/*
 * Builds the paged query for the stock-in order list and sends it, then parses the reply into a
 * StoragePojo for the caller's listener. Every filter is set as a parameter on the shared
 * HttpUtils instance before the request call, so those calls must come first.
 */
package com.cydara.jykgpt.application.storage_in.model;

import android.text.TextUtils;

import com.cydara.jykgpt.application.storage_in.pojo.StoragePojo;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;
import com.cydara.jykgpt.base.utils.L;

public class StorageInModel extends BaseModel {
    /**
     * Each call asks for 20 rows of the given page; FLAG selects both the in-type and the isIn
     * filter.
     */
    public void getRequest(int page, final int FLAG, String startDate, String endDate, final OnServerListener<StoragePojo> onServerListener) {
        HttpUtils.instance().setParameter("page", page);
        HttpUtils.instance().setParameter("limit", 20);
        // Values below 4 give inType 1 and all others give inType 2; for example, FLAG 6 gives
        // inType 2.
        if (FLAG < 4) {
            //入库
            HttpUtils.instance().setParameter("inType", 1);
        } else {
            HttpUtils.instance().setParameter("inType", 2);
        }
        // Only 1, 5, 3 and 7 set isIn, so other flags such as 2 or 6 send no isIn.
        if (FLAG == 1||FLAG==5) {
            //草稿
            HttpUtils.instance().setParameter("isIn", 0);
        } else if (FLAG == 3||FLAG==7) {
            //已入库
            HttpUtils.instance().setParameter("isIn", 1);
        }
        // A null or blank date is left out instead of being sent empty.
        if (!TextUtils.isEmpty(startDate)) {
            HttpUtils.instance().setParameter("searchDateBegin", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            HttpUtils.instance().setParameter("searchDateEnd", endDate);
        }
        HttpUtils.instance().getRequest(HTTP.GET, Config.STORAGE_IN_MANAGE_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                L.showD(result);
                JsonUtils.jsonObject(result, StoragePojo.class, onServerListener);
            }
        });
    }
}
