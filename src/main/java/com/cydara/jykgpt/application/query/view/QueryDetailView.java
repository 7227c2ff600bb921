/*
 * View callback telling a query detail screen to refresh its adapter.
 */
package com.cydara.jykgpt.application.query.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface QueryDetailView extends BaseView {

	void  notifyAdapter();
}
