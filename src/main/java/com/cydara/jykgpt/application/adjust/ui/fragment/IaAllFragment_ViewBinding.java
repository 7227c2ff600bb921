/*
 * Binds IaAllFragment's recycler view, refresh layout and status view from a root view the caller
 * supplies, and nulls those three fields in unbind.
 */
package com.cydara.jykgpt.application.adjust.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IaAllFragment_ViewBinding implements Unbinder {
  private IaAllFragment target;

  @UiThread
  public IaAllFragment_ViewBinding(IaAllFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the source view or the view has another type,
    // so a mismatched layout fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IaAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.muView = null;
  }
}
