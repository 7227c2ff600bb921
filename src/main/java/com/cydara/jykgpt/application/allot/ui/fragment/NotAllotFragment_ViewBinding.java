/*
 * Assigns NotAllotFragment's muView, recyclerView and refreshView from the root view passed in,
 * and releases all three in unbind.
 */
package com.cydara.jykgpt.application.allot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotAllotFragment_ViewBinding implements Unbinder {
  private NotAllotFragment target;

  @UiThread
  public NotAllotFragment_ViewBinding(NotAllotFragment target, View source) {
    this.target = target;

    // A lookup throws when the id is missing or the view has another class, so the fragment never
    // receives a null or wrongly cast view.
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotAllotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so unbind works only once.
    this.target = null;

    target.muView = null;
    target.recyclerView = null;
    target.refreshView = null;
  }
}
