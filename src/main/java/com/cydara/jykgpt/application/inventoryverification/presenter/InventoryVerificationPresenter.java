/*
 * Connects an InventoryVerificationView to a fresh InventoryVerificationModel through
 * BasePresenter and issues no requests of its own.
 */
package com.cydara.jykgpt.application.inventoryverification.presenter;

import com.cydara.jykgpt.application.inventoryverification.model.InventoryVerificationModel;
import com.cydara.jykgpt.application.inventoryverification.view.InventoryVerificationView;
import com.cydara.jykgpt.base.mvp.BasePresenter;

public class InventoryVerificationPresenter extends BasePresenter<InventoryVerificationView, InventoryVerificationModel> {

    public InventoryVerificationPresenter(InventoryVerificationView listener) {
        super(listener);
    }

    /**
     * Returns a new model object on every call.
     */
    @Override
    public InventoryVerificationModel createModel() {
        return new InventoryVerificationModel();
    }



}
