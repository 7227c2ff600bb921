/*
 * Row callbacks for an allot list, one for the allot action and one for detail.
 */
package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.application.allot.pojo.AllotBean;

public interface OnPassListener {

    /**
     * 点击调拨
     */
    void onAllot(int position, AllotBean obj);
    /**
     * 详情
     */
    void onDetail(int position, AllotBean obj);

}
