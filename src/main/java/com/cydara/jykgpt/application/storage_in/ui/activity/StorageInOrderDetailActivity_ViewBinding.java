/*
 * Connects StorageInOrderDetailActivity's annotated fields to views under a given root. Clicks on
 * the warehouse selector and the confirm button are routed to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. unbind reverses
 * everything: it clears the target reference, nulls each bound field and removes both click
 * listeners, and it may run only once.
 */
package com.cydara.jykgpt.application.storage_in.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class StorageInOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private StorageInOrderDetailActivity target;

    /**
     * Kept so unbind can detach the click listeners from these two views after the activity's
     * fields are nulled.
     */
    private View tvSelectWarehouseOfInStorageView;
    private View btnConfrimView;

    @UiThread
    public StorageInOrderDetailActivity_ViewBinding(StorageInOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorageInOrderDetailActivity_ViewBinding(final StorageInOrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing from the layout or
        // the view has another type. A layout change therefore fails at bind time rather than as a
        // later null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvStorageInOrderDetailFBillNo = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_FBillNo, "field 'tvStorageInOrderDetailFBillNo'", TextView.class);
        target.tvStorageInOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_status, "field 'tvStorageInOrderDetailStatus'", TextView.class);
        target.tvStorageInOrderDetailSourceOfOrder = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_source_of_order, "field 'tvStorageInOrderDetailSourceOfOrder'", TextView.class);
        target.tvStorageInOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_create_time, "field 'tvStorageInOrderDetailCreateTime'", TextView.class);
        target.tvStorageInOrderDetailSupplier = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_supplier, "field 'tvStorageInOrderDetailSupplier'", TextView.class);
        target.tagTvStorageInOrderDetailSupplier = Utils.findRequiredViewAsType(source, R.id.tag_tv_storage_in_order_detail_supplier, "field 'tagTvStorageInOrderDetailSupplier'", TextView.class);
        target.tvStorageInOrderDetailOperator = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_operator, "field 'tvStorageInOrderDetailOperator'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LQRRecyclerView.class);
        // The warehouse view is both a bound field and a click target, so it is found once, cast
        // for the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_select_warehouse_of_in_storage, "field 'tvSelectWarehouseOfInStorage' and method 'onViewClicked'");
        target.tvSelectWarehouseOfInStorage = Utils.castView(view, R.id.tv_select_warehouse_of_in_storage, "field 'tvSelectWarehouseOfInStorage'", TextView.class);
        tvSelectWarehouseOfInStorageView = view;
        // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, and then
        // reach onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStorageInOrderDetailShouldReceiveTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_should_receive_total_count, "field 'tvStorageInOrderDetailShouldReceiveTotalCount'", TextView.class);
        target.tvStorageInOrderDetailTrueReceiveTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_order_detail_true_receive_total_count, "field 'tvStorageInOrderDetailTrueReceiveTotalCount'", TextView.class);
        target.salesTv = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_sales_detail_operator, "field 'salesTv'", TextView.class);
        target.saleLayout = Utils.findRequiredViewAsType(source, R.id.salesman_layout, "field 'saleLayout'", RelativeLayout.class);
        // The confirm button is wired the same way and shares the same onViewClicked entry point.
        view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
        target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", TextView.class);
        btnConfrimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageInOrderDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this object no longer points at the
        // activity.
        this.target = null;

        target.toolbar = null;
        target.tvStorageInOrderDetailFBillNo = null;
        target.tvStorageInOrderDetailStatus = null;
        target.tvStorageInOrderDetailSourceOfOrder = null;
        target.tvStorageInOrderDetailCreateTime = null;
        target.tvStorageInOrderDetailSupplier = null;
        target.tagTvStorageInOrderDetailSupplier = null;
        target.tvStorageInOrderDetailOperator = null;
        target.recyclerView = null;
        target.tvSelectWarehouseOfInStorage = null;
        target.tvStorageInOrderDetailShouldReceiveTotalCount = null;
        target.tvStorageInOrderDetailTrueReceiveTotalCount = null;
        target.salesTv = null;
        target.saleLayout = null;
        target.btnConfrim = null;
        target.rl_bottom = null;

        // Removing the listeners releases the anonymous listeners' hold on the activity through
        // the captured final target parameter.
        tvSelectWarehouseOfInStorageView.setOnClickListener(null);
        tvSelectWarehouseOfInStorageView = null;
        btnConfrimView.setOnClickListener(null);
        btnConfrimView = null;
    }
}
