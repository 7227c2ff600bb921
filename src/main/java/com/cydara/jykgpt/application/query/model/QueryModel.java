/*
 * Builds the paged stock list query on the shared HttpUtils instance one parameter at a time, then
 * sends it as a GET. The reply is parsed as one StorageQueryPojo object. The page size is fixed at
 * 20. Every filter other than typeCode is set as passed, even when null or empty.
 */
package com.cydara.jykgpt.application.query.model;

import android.text.TextUtils;

import com.cydara.jykgpt.application.query.pojo.StorageQueryPojo;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

public class QueryModel extends BaseModel {
    /**
     * 获取画面信息
     */
    public void getQuery(int page, String goodsName, String typeCode, String brandCode,
                         String searchDateBegin, String searchDateEnd,
                         OnServerListener<StorageQueryPojo> onServerListener) {
        // QueryPresenter passes 1 for a first or refreshed list, and the last received page number
        // plus one for the next page.
        HttpUtils.instance().setParameter("page", page);
        HttpUtils.instance().setParameter("limit", 20);
        HttpUtils.instance().setParameter("goodsName", goodsName);
        if(!TextUtils.isEmpty(typeCode)) {
            // typeCode is sent with its last character dropped, so "A12" sends "A1". A null
            // or empty typeCode sends no typeCode at all.
            String subStr = typeCode.substring(0, typeCode.length() - 1);
            HttpUtils.instance().setParameter("typeCode", subStr);
        }
        HttpUtils.instance().setParameter("brandCode", brandCode);
        HttpUtils.instance().setParameter("searchDateBegin", searchDateBegin);
        HttpUtils.instance().setParameter("searchDateEnd", searchDateEnd);

        HttpUtils.instance().getRequest(HTTP.GET, Config.QUERY_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String json) {
                // Unlike the other models, the reply is a single object. It carries both the rows
                // and the page number that QueryPresenter.getMore reads.
                JsonUtils.jsonObject(json, StorageQueryPojo.class, onServerListener);
            }
        });
    }
}
