/*
 * Fetches the staff list for the logged-in user's company and hands it to the caller's listener,
 * parsed as a list of StaffBean.
 */
package com.cydara.jykgpt.application.storage_out.model;

import com.cydara.jykgpt.application.storage_out.pojo.StaffBean;
import com.cydara.jykgpt.base.http.HTTP;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BaseModel;
import com.cydara.jykgpt.base.utils.Config;
import com.cydara.jykgpt.base.utils.JsonUtils;
import com.cydara.jykgpt.base.utils.SPUtils;

import java.util.List;

public class StaffModel extends BaseModel {
    public void getStaff(final OnServerListener<List<StaffBean>> onServerListener) {
        // The company id comes from the stored user info. It is set on the shared HttpUtils
        // instance before getRequest, which sends the request.
        HttpUtils.instance().setParameter("companyId", SPUtils.getUserInfo().getCompanyId());
        HttpUtils.instance().getRequest(HTTP.GET, Config.STAFF, onServerListener, new OnRequestListener() {
            @Override
            public void onSucess(String result) {
                JsonUtils.jsonArray(result, StaffBean.class, onServerListener);
            }
        });
    }

}
