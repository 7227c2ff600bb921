/*
 * View contract for the allot detail screen: it reports the outcomes of allot and audit actions,
 * delivers the loaded AllotBean and asks for a list refresh.
 */
package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.base.mvp.BaseView;

public interface AllotDetailView extends BaseView {

    void allotSuccess(String strMsg);
    void auditSuccess(int status);
    void allotInfo(AllotBean bean);
    void notifyAdapter();
}
