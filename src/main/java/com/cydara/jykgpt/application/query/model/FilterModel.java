/*
 * Fetches the two filter lists, brands and goods types, with GET requests on the shared HttpUtils
 * instance. Each JSON reply is turned into a list of beans and handed to the caller's listener.
 * The same listener goes both to getRequest and to JsonUtils.jsonArray, and only the success
 * callback is written here.
 */
package com.cydara.jykgpt.application.query.model;

import com.cydara.jykgpt.application.query.pojo.BrandBean;
import com.cydara.jykgpt.application.query.pojo.GoodsTypeBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

import java.util.List;

public class FilterModel extends BaseModel {
    /**
     * 获取品牌列表
     */
    public void getBrandList(OnServerListener<List<BrandBean>> onServerListener) {
        HttpUtils.instance().getRequest(HTTP.GET, Config.QUERY_FILTER_GET_BRAND, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String json) {
                // The whole reply body is parsed as a JSON array of BrandBean, and the list
                // reaches the caller through onServerListener rather than a return value.
                JsonUtils.jsonArray(json, BrandBean.class, onServerListener);
            }
        });
    }

    /**
     * 获取商品类型列表
     */
    public void getGoodsTypeList(OnServerListener<List<GoodsTypeBean>> onServerListener) {
        HttpUtils.instance().getRequest(HTTP.GET, Config.QUERY_FILTER_GET_GOOD_TYPE, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String json) {
                // Same path as the brand list, but the array is parsed as GoodsTypeBean.
                JsonUtils.jsonArray(json, GoodsTypeBean.class, onServerListener);
            }
        });
    }
}
