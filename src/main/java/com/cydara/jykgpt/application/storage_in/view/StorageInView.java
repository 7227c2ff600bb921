/*
 * Callbacks a storage-in list view exposes to redraw rows and to end the refresh or paging states.
 */
package com.cydara.jykgpt.application.storage_in.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface StorageInView extends BaseView {

    void notifyAdapter();

    void finishRefresh();

    void finishLodaMore();

    void loadMoreEnd();
}
