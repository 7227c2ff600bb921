/*
 * Connects QueryActivity's recyclerView, refreshView, muView and toolbar fields to the views with
 * matching ids under a root view, and sends clicks on the action_img_right view to
 * target.onViewClicked through a debouncing listener. The one-argument constructor uses the
 * activity's window decor view as that root, so it must run after the content view is set. unbind
 * reverses both steps: it nulls the four fields and detaches the click listener.
 */
package com.cydara.jykgpt.application.query.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryActivity_ViewBinding implements Unbinder {
    private QueryActivity target;

    /**
     * 筛选按钮，unbind 时解除它的监听。
     */
    private View actionImgRightView;

    @UiThread
    public QueryActivity_ViewBinding(QueryActivity target) {
        // getDecorView is the top of the window's hierarchy, so every id from the activity's
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryActivity_ViewBinding(final QueryActivity target, View source) {
        this.target = target;

        // The "field '...'" text only labels the error that ButterKnife's findRequired* helpers
        // raise when the id is missing or the view has another type; binding fails at once rather
        // than leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        // The activity gets no field for this button; keeping it here is the only way unbind can
        // reach it later.
        View view = Utils.findRequiredView(source, R.id.action_img_right, "method 'onViewClicked'");
        actionImgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryActivity target = this.target;
        // this.target is cleared before anything else, so a second unbind call fails here instead
        // of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
        target.muView = null;
        target.toolbar = null;

        // Detaching the listener drops the anonymous class's reference to the activity held by the
        // button.
        actionImgRightView.setOnClickListener(null);
        actionImgRightView = null;
    }
}
