/*
 * View contract for a paged list covering refresh, load-more and list end.
 */
package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface NotPassView extends BaseView {

    void finishRefresh();
    void finishLodaMore();
    void notifyAdapter();

    void loadMoreEnd();


}
