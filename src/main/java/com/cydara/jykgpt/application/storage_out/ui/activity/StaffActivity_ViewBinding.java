/*
 * Wires an activity's status view, toolbar and list to its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set; the two-argument one takes any root. A missing or wrongly typed view fails at
 * bind time.
 */
package com.cydara.jykgpt.application.storage_out.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class StaffActivity_ViewBinding implements Unbinder {
    private StaffActivity target;

    @UiThread
    public StaffActivity_ViewBinding(StaffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffActivity_ViewBinding(StaffActivity target, View source) {
        this.target = target;

        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        // The list is looked up under content_view, not under an id of its own name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'recyclerView'", LQRRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of clearing twice.
        this.target = null;

        target.muView = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
