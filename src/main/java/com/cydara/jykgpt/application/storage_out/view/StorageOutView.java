/*
 * View contract for a paged stock-out list that lets the presenter refresh the adapter and end
 * refresh or load-more states.
 */
package com.cydara.jykgpt.application.storage_out.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface StorageOutView extends BaseView{

    public void notifyAdapter();
    public void finishLodaMore();
    public void finishRefresh();
    public void loadMoreEnd();
}
