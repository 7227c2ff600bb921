/*
 * View callbacks for a filter screen: refresh displayed data and show the brand list.
 */
package com.cydara.jykgpt.application.query.view;

import com.cydara.jykgpt.application.query.pojo.BrandBean;
import com.cydara.jykgpt.base.mvp.BaseView;

import java.util.List;

public interface FilterView extends BaseView {


    void notifyData();


    void showBrand(List<BrandBean> brand);
}
