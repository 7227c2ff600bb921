/*
 * Row callbacks for an allot list, each given the row position and its AllotBean, for the detail,
 * edit and audit actions.
 */
package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.application.allot.pojo.AllotBean;

public interface OnNotAllotClickListener {

    /**
     * 详情
     */
    void onDetail(int position, AllotBean obj);

    /**
     * 编辑
     */
    void onEdit(int position, AllotBean obj);

    /**
     * 审核
     */
    void onAudit(int position, AllotBean obj);

}
