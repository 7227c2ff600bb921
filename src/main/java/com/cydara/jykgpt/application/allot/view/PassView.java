/*
 * View contract for a paged list, adding a per-row notification once an approval succeeds.
 */
package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface PassView extends BaseView {

    void finishRefresh();

    void finishLodaMore();

    void notifyAdapter();

    void loadMoreEnd();

    /**
     * 同意调拨
     */
    void approveSuccess(int position);

}
