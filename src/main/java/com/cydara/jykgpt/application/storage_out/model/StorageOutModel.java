/*
 * Loads one page of stock-out records and passes the parsed StorageOutPojo to the listener. A
 * numeric FLAG is turned into outType and isOut filters, and optional date bounds are added.
 */
package com.cydara.jykgpt.application.storage_out.model;

import android.text.TextUtils;

import com.cydara.jykgpt.application.storage_out.pojo.StorageOutPojo;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

public class StorageOutModel extends BaseModel {
    public void getRequest(int page, int FLAG, String startDate, String endDate, final OnServerListener<StorageOutPojo> onServerListener) {
        HttpUtils.instance().setParameter("page", page);
        // Page size is fixed at 20 rows per request.
        HttpUtils.instance().setParameter("limit", 20);
        // FLAG below 4 selects outType 1, and 4 or above selects outType 2. For example, FLAG 5
        // gives outType 2 with isOut 0, while FLAG 2, 4 or 6 send no isOut filter at all.
        if (FLAG < 4) {
            HttpUtils.instance().setParameter("outType", 1);
        } else {
            HttpUtils.instance().setParameter("outType", 2);
        }
        if (FLAG == 1 || FLAG == 5) {
            HttpUtils.instance().setParameter("isOut", 0);
        } else if (FLAG == 3 || FLAG == 7) {
            HttpUtils.instance().setParameter("isOut", 1);
        }
        // A null or empty date is left out, so the search is not bounded on that side.
        if (!TextUtils.isEmpty(startDate)) {
            HttpUtils.instance().setParameter("searchDateBegin", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            HttpUtils.instance().setParameter("searchDateEnd", endDate);
        }
        HttpUtils.instance().getRequest(HTTP.GET, Config.STORAGE_OUT_MANAGE_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonObject(result, StorageOutPojo.class, onServerListener);
            }
        });
    }
}
