/*
 * Wires AllotDetailActivity's annotated view fields to views found by id in a source view, and
 * routes ok_btn clicks to onViewClicked. The one-argument constructor uses the window's decor view
 * as the source. unbind clears every field and the click listener, and works only once; a second
 * call throws IllegalStateException.
 */
package com.cydara.jykgpt.application.allot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class AllotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AllotDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener after target.okBtn has been cleared.
   */
  private View okBtnView;

  @UiThread
  public AllotDetailActivity_ViewBinding(AllotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllotDetailActivity_ViewBinding(final AllotDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.storageOutTv = Utils.findRequiredViewAsType(source, R.id.storage_out_tv, "field 'storageOutTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.storageInTv = Utils.findRequiredViewAsType(source, R.id.storage_in_tv, "field 'storageInTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    // Looked up as a plain View first so the listener can be set on it; the message names both the
    // field and the method that need this view.
    View view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    // Clicks go through DebouncingOnClickListener, which filters repeated clicks, before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.auditPerisonTv = Utils.findRequiredViewAsType(source, R.id.audit_perison_tv, "field 'auditPerisonTv'", TextView.class);
    target.auditDateTv = Utils.findRequiredViewAsType(source, R.id.audit_date_tv, "field 'auditDateTv'", TextView.class);
    target.operatorPerisonTv = Utils.findRequiredViewAsType(source, R.id.operator_perison_tv, "field 'operatorPerisonTv'", TextView.class);
    target.operatorDateTv = Utils.findRequiredViewAsType(source, R.id.operator_date_tv, "field 'operatorDateTv'", TextView.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'auditLayout'", LinearLayout.class);
    target.operatorLayout = Utils.findRequiredViewAsType(source, R.id.operator_layout, "field 'operatorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotDetailActivity target = this.target;
    // Guards against a second unbind, since the fields and listener are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.numberTv = null;
    target.storageOutTv = null;
    target.dateTv = null;
    target.storageInTv = null;
    target.recyclerView = null;
    target.muView = null;
    target.okBtn = null;
    target.auditPerisonTv = null;
    target.auditDateTv = null;
    target.operatorPerisonTv = null;
    target.operatorDateTv = null;
    target.auditLayout = null;
    target.operatorLayout = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
