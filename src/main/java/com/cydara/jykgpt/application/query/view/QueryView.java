/*
 * View callbacks for a paged query list: refresh adapter, end refresh, end load-more.
 */
package com.cydara.jykgpt.application.query.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface QueryView extends BaseView {

	void  notifyAdapter();

	void finishRefresh();

	void finishLodaMore();

	void loadMoreEnd();
}
