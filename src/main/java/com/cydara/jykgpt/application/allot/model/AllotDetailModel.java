/*
 * Wraps the allot detail endpoints: fetching one order, fetching its goods lines, submitting an
 * allot with a goods list and submitting an audit result. Each method stages its parameters on the
 * shared HttpUtils instance and then calls getRequest, so the setParameter calls must come
 * directly before the request they belong to. JsonUtils parses the success body into an object, an
 * array or a simple result, and hands it to the OnServerListener, which getRequest also receives.
 */
package com.cydara.jykgpt.application.allot.model;

import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;

import java.util.List;

public class AllotDetailModel extends BaseModel {
    /**
     * 调拨单详情
     *
     * @param id
     * @param onServerListener
     */
    public void getAllotInfo(String id, final OnServerListener<AllotBean> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().getRequest(HTTP.GET, Config.GET_ALLOT_BY_ID, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonObject(content, AllotBean.class, onServerListener);
            }
        });
    }

    /**
     * Takes the numeric order id and sends it as allotId, unlike getAllotInfo, which takes the id
     * as a string.
     */
    public void getAllotDetail(int id, final OnServerListener<List<AllotGoodsBean>> onServerListener) {
        HttpUtils.instance().setParameter("allotId", id);
        HttpUtils.instance().getRequest(HTTP.GET, Config.GET_GOODS_BY_ID, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonArray(content, AllotGoodsBean.class, onServerListener);
            }
        });

    }

    /**
     * goodsList is sent by POST as a single string parameter; the caller decides its format.
     */
    public void goAllot(int id, String goodsList, final OnServerListener<String> onServerListener) {
        HttpUtils.instance().setParameter("id", id);
        HttpUtils.instance().setParameter("goodsList", goodsList);
        HttpUtils.instance().getRequest(HTTP.POST, Config.GO_ALLOT, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String content) {
                JsonUtils.jsonSimple(content, onServerListener);
            }
        });
    }

    /**
     * Sends the audit as a GET with the order id and the chosen approveStatus, and parses only a
     * simple result string.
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
}
