/*
 * Connects FilterActivity's recyclerView, mFlowLayout, etFilterSearch, mNestedScrollView, toolbar
 * and muView fields to views by id, and sends clicks from four views to onViewClicked with the
 * clicked view as argument. unbind clears the six fields, detaches the four listeners and drops
 * the activity, and may be called only once.
 */
package com.cydara.jykgpt.application.query.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;
import com.sinfeeloo.flowlayout.TagFlowLayout;

public class FilterActivity_ViewBinding implements Unbinder {
    private FilterActivity target;

    /**
     * 四个点击视图都交给 onViewClicked，unbind 时解除监听。
     */
    private View viewReturnView;
    private View btnCancelView;
    private View btnConfirmView;
    private View actionTextRightView;

    @UiThread
    public FilterActivity_ViewBinding(FilterActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set and any
        // id in the activity layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes these lookups throw, naming the field in
        // the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LQRRecyclerView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.etFilterSearch = Utils.findRequiredViewAsType(source, R.id.et_filter_search, "field 'etFilterSearch'", EditText.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        // Built once and shared by all four views; onViewClicked tells them apart by the view
        // passed in, and a tap is dropped while an earlier click is still pending.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // Each click view is kept in its own field only so unbind can detach its listener.
        viewReturnView = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
        viewReturnView.setOnClickListener(listener);
        btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView.setOnClickListener(listener);
        btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView.setOnClickListener(listener);
        actionTextRightView = Utils.findRequiredView(source, R.id.action_text_right, "method 'onViewClicked'");
        actionTextRightView.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing fields makes a repeated unbind throw instead of touching
        // a released activity.
        this.target = null;

        target.recyclerView = null;
        target.mFlowLayout = null;
        target.etFilterSearch = null;
        target.mNestedScrollView = null;
        target.toolbar = null;
        target.muView = null;

        // Detaching listeners breaks the link from each view back to the activity through the
        // shared listener.
        viewReturnView.setOnClickListener(null);
        viewReturnView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        actionTextRightView.setOnClickListener(null);
        actionTextRightView = null;
    }
}
