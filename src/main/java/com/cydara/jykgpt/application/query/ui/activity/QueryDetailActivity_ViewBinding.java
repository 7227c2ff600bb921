/*
 * Fills QueryDetailActivity's recyclerView, muView, toolbar and five TextView fields (nameTv,
 * codingTv, codeTv, allTv, lockTv) with the views that have matching ids under a root view. The
 * one-argument constructor takes that root from the activity window's decor view. There are no
 * click bindings, so unbind only clears this binding's target and sets the eight fields back to
 * null. A second unbind throws IllegalStateException because target is already null.
 */
package com.cydara.jykgpt.application.query.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class QueryDetailActivity_ViewBinding implements Unbinder {
    private QueryDetailActivity target;

    @UiThread
    public QueryDetailActivity_ViewBinding(QueryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryDetailActivity_ViewBinding(QueryDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so a
        // layout that lacks one of these ids fails while binding rather than later when the field
        // is used.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.codingTv = Utils.findRequiredViewAsType(source, R.id.coding_tv, "field 'codingTv'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
        target.lockTv = Utils.findRequiredViewAsType(source, R.id.lock_tv, "field 'lockTv'", TextView.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryDetailActivity target = this.target;
        // The null target marks an earlier unbind; throwing here keeps the clearing below from
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nameTv = null;
        target.codingTv = null;
        target.codeTv = null;
        target.allTv = null;
        target.lockTv = null;
        target.muView = null;
        target.toolbar = null;
    }
}
