package com.cydara.jykgpt.application.inventoryverification.view;

import com.cydara.jykgpt.base.mvp.BaseView;

/**
 * 盘点核销
 */
public interface InventoryVerificationView extends BaseView {

}
