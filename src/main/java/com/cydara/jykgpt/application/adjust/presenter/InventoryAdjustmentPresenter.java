/*
 * Ties InventoryAdjustmentView to a new InventoryAdjustmentModel through BasePresenter's
 * createModel and adds no requests or state of its own.
 */
package com.cydara.jykgpt.application.adjust.presenter;

import com.cydara.jykgpt.application.adjust.model.InventoryAdjustmentModel;
import com.cydara.jykgpt.application.adjust.view.InventoryAdjustmentView;
import com.cydara.jykgpt.base.mvp.BasePresenter;

public class InventoryAdjustmentPresenter extends BasePresenter<InventoryAdjustmentView, InventoryAdjustmentModel> {

    public InventoryAdjustmentPresenter(InventoryAdjustmentView listener) {
        super(listener);
    }

    @Override
    public InventoryAdjustmentModel createModel() {
        return new InventoryAdjustmentModel();
    }

}
