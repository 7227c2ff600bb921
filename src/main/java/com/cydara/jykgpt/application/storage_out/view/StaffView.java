/*
 * View contract through which a presenter delivers a loaded StaffBean list for display.
 */
package com.cydara.jykgpt.application.storage_out.view;

import com.cydara.jykgpt.application.storage_out.pojo.StaffBean;
import com.cydara.jykgpt.base.mvp.BaseView;

import java.util.List;

public interface StaffView extends BaseView{
    public void showDetail(List<StaffBean> result);
}
