/*
 * Callback that receives the tapped row position and its AllotBean.
 */
package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.application.allot.pojo.AllotBean;

public interface HaveFinishListener {
    /**
     * 详情
     */
    void onDetail(int position, AllotBean obj);
}
