/*
 * Binds the storage-out order detail screen's views into fields of StorageOutOrderDetailActivity,
 * connects two click handlers, and later undoes both. The one-argument constructor takes the
 * window's decor view as the lookup root and passes it to the two-argument constructor. That
 * constructor finds each view by id, checks its type and assigns it to the activity. The warehouse
 * selector and the confirm button both send clicks to the activity's onViewClicked, and their raw
 * views are kept here so unbind can detach the listeners. unbind works once per binding; a second
 * call throws.
 */
package com.cydara.jykgpt.application.storage_out.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class StorageOutOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private StorageOutOrderDetailActivity target;

    /**
     * Kept separately because unbind nulls the activity's field before it removes this view's
     * listener.
     */
    private View tvSelectWarehouseOfOutStorageView;
    private View btnConfrimView;

    @UiThread
    public StorageOutOrderDetailActivity_ViewBinding(StorageOutOrderDetailActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorageOutOrderDetailActivity_ViewBinding(final StorageOutOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvStorageOutOrderDetailFBillNo = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_FBillNo, "field 'tvStorageOutOrderDetailFBillNo'", TextView.class);
        target.tvStorageOutOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_status, "field 'tvStorageOutOrderDetailStatus'", TextView.class);
        target.tvStorageOutOrderDetailSourceOfOrder = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_source_of_order, "field 'tvStorageOutOrderDetailSourceOfOrder'", TextView.class);
        target.tvStorageOutOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_create_time, "field 'tvStorageOutOrderDetailCreateTime'", TextView.class);
        target.tvStorageOutOrderDetailCustomer = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_customer, "field 'tvStorageOutOrderDetailCustomer'", TextView.class);
        target.tagTvStorageOutOrderDetailCustomer = Utils.findRequiredViewAsType(source, R.id.tag_tv_storage_out_order_detail_customer, "field 'tagTvStorageOutOrderDetailCustomer'", TextView.class);
        target.tvStorageOutOrderDetailOperator = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_operator, "field 'tvStorageOutOrderDetailOperator'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LQRRecyclerView.class);
        View view;
        // Looked up as a plain View first because the same object also needs a listener and is
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_warehouse_of_out_storage, "field 'tvSelectWarehouseOfOutStorage' and method 'onViewClicked'");
        target.tvSelectWarehouseOfOutStorage = Utils.castView(view, R.id.tv_select_warehouse_of_out_storage, "field 'tvSelectWarehouseOfOutStorage'", TextView.class);
        tvSelectWarehouseOfOutStorageView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onViewClicked can tell this selector and
                // the confirm button apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvStorageOutOrderDetailShouldOutTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_should_out_total_count, "field 'tvStorageOutOrderDetailShouldOutTotalCount'", TextView.class);
        target.tvStorageOutOrderDetailTrueOutTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_storage_out_order_detail_true_out_total_count, "field 'tvStorageOutOrderDetailTrueOutTotalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
        target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", TextView.class);
        btnConfrimView = view;
        // Same routing as the selector: both buttons share one handler in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        target.salesTv = Utils.findRequiredViewAsType(source, R.id.tv_storage_in_sales_detail_operator, "field 'salesTv'", TextView.class);
        target.saleLayout = Utils.findRequiredViewAsType(source, R.id.salesman_layout, "field 'saleLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageOutOrderDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise set fields to null on an activity
        // that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references keeps the activity from holding onto views after the layout
        // is gone.
        target.toolbar = null;
        target.tvStorageOutOrderDetailFBillNo = null;
        target.tvStorageOutOrderDetailStatus = null;
        target.tvStorageOutOrderDetailSourceOfOrder = null;
        target.tvStorageOutOrderDetailCreateTime = null;
        target.tvStorageOutOrderDetailCustomer = null;
        target.tagTvStorageOutOrderDetailCustomer = null;
        target.tvStorageOutOrderDetailOperator = null;
        target.recyclerView = null;
        target.tvSelectWarehouseOfOutStorage = null;
        target.tvStorageOutOrderDetailShouldOutTotalCount = null;
        target.tvStorageOutOrderDetailTrueOutTotalCount = null;
        target.btnConfrim = null;
        target.rl_bottom = null;
        target.muView = null;
        target.salesTv = null;
        target.saleLayout = null;

        // Removing the listeners breaks the link from each view back to the anonymous listener,
        // which captures the activity.
        tvSelectWarehouseOfOutStorageView.setOnClickListener(null);
        tvSelectWarehouseOfOutStorageView = null;
        btnConfrimView.setOnClickListener(null);
        btnConfrimView = null;
    }
}
