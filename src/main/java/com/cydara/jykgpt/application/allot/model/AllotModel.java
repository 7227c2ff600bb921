/*
 * Wraps the allot list and action endpoints: a paged, date-filtered list, audit, single-order
 * info, goods lines and the allot submission. Every method stages its parameters on the shared
 * HttpUtils instance before calling getRequest. The success callback then converts the body
 * through JsonUtils into the type the OnServerListener expects.
 */
package com.cydara.jykgpt.application.allot.model;

import android.text.TextUtils;

import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;
import com.cydara.jykgpt.application.allot.pojo.AllotInfoBean;
import com.cydara.jykgpt.application.allot.pojo.AllotPojo;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;
import com.cydara.jykgpt.base.utils.SPUtils;

import java.util.List;

public class AllotModel extends BaseModel {
    /**
     * Requests one page of 20 orders with the given approveStatus, sending the logged-in user's id
     * as both storageOutManagerId and storageInManagerId.
     */
    public void getAllotInfo(int status, int page, String startDate, String endDate, final OnServerListener<AllotPojo> onServerListener) {
        HttpUtils.instance().setParameter("page", page);
        HttpUtils.instance().setParameter("limit", 20);
        HttpUtils.instance().setParameter("storageOutManagerId", SPUtils.getUserInfo().getId());
        HttpUtils.instance().setParameter("storageInManagerId", SPUtils.getUserInfo().getId());
        HttpUtils.instance().setParameter("approveStatus", status);
        // Date bounds are optional: TextUtils.isEmpty skips null or empty strings, so no
        // searchDateBegin or searchDateEnd parameter is sent for them.
        if (!TextUtils.isEmpty(startDate)) {
            HttpUtils.instance().setParameter("searchDateBegin", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            HttpUtils.instance().setParameter("searchDateEnd", endDate);
        }
        HttpUtils.instance().getRequest(HTTP.GET, Config.ALLOT_LIST, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonObject(content, AllotPojo.class, onServerListener);
            }
        });
    }

    /**
     * Same request shape as AllotDetailModel.audit: a GET to Config.ALLORT_AUDIT with id and
     * approveStatus.
     */
    public void audit(int id, int approveStatus, final OnServerListener<String> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().setParameter("approveStatus", approveStatus);
        HttpUtils.instance().getRequest(HTTP.GET, Config.ALLORT_AUDIT, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonSimple(content, onServerListener);
            }
        });
    }

    /**
     * 调拨单详情
     *
     * @param id
     * @param onServerListener
     */
    public void getAllotInfo(int id, final OnServerListener<AllotInfoBean> onServerListener) {
        // Overloads the list getAllotInfo by argument types; an int alone selects this
        // single-order lookup, which is parsed as AllotInfoBean.
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().getRequest(HTTP.GET, Config.ALLOT_GET_INFO, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonObject(content, AllotInfoBean.class, onServerListener);
            }
        });
    }

    /**
     * 获取调拨单信息
     *
     * @param allotId
     * @param storageInId
     * @param onServerListener
     */
    public void getGoodsInfo(int allotId, int storageInId, final OnServerListener<List<AllotGoodsBean>> onServerListener) {
        HttpUtils.instance().setParameter("allotId", allotId);
        // The goods lines are parsed from a JSON array into AllotGoodsBean items.
        HttpUtils.instance().getRequest(HTTP.GET, Config.ALLOT_GET_GOODS_BY_ALLOTID, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonArray(content, AllotGoodsBean.class, onServerListener);
            }
        });
    }

    /**
     * Posts to Config.ALLOT_DO_ALLOT, a different endpoint constant from the Config.GO_ALLOT used
     * by AllotDetailModel.goAllot, with goodsList as one string parameter.
     */
    public void goAllot(int id, String goodsList, final OnServerListener<String> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().setParameter("goodsList", goodsList);
        HttpUtils.instance().getRequest(HTTP.POST, Config.ALLOT_DO_ALLOT, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonSimple(content, onServerListener);
            }
        });
    }
}
