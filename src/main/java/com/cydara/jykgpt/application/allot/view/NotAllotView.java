/*
 * View contract for a paged allot list that also reports an audit status for a given row.
 */
package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface NotAllotView extends BaseView {

    void finishRefresh();
    void finishLodaMore();
    void notifyAdapter();

    void auditSuccess(int position, int status);

    void loadMoreEnd();

}
