/*
 * Requests the stock detail rows for one goods code and parses the reply as a JSON array of
 * QueryItemBean for the listener.
 */
package com.cydara.jykgpt.application.query.model;

import com.cydara.jykgpt.application.query.pojo.QueryItemBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

import java.util.List;

/**
 * 实时库存详情
 */
public class QueryDetailModel extends BaseModel {
    /**
     * 获取画面信息
     */
    public void getQueryDetail(String code, OnServerListener<List<QueryItemBean>> onServerListener) {
        // The code goes out as the goodsCode parameter. It is set on the shared instance before
        // the request call, so the order of these two lines matters.
        HttpUtils.instance().setParameter("goodsCode", code);
        HttpUtils.instance().getRequest(HTTP.GET, Config.QUERY_DETAIL, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String json) {
                JsonUtils.jsonArray(json, QueryItemBean.class, onServerListener);
            }
        });
    }
}
