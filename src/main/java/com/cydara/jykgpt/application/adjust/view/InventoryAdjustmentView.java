/*
 * Marker view interface adding nothing beyond BaseView's own contract.
 */
package com.cydara.jykgpt.application.adjust.view;

import com.cydara.jykgpt.base.mvp.BaseView;

public interface InventoryAdjustmentView extends BaseView {
}
