/*
 * Connects IaOrderDetailActivity's annotated fields to views in its layout and routes
 * confirm-button clicks to onViewClicked. The constructor finds each view by id and writes it into
 * the activity's fields. unbind later nulls those fields and removes the button's listener.
 */
package com.cydara.jykgpt.application.adjust.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class IaOrderDetailActivity_ViewBinding implements Unbinder {
  private IaOrderDetailActivity target;

  /**
   * Keeps the confirm button so unbind can detach its click listener.
   */
  private View view2131296309;

  @UiThread
  public IaOrderDetailActivity_ViewBinding(IaOrderDetailActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IaOrderDetailActivity_ViewBinding(final IaOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated type. Renaming or retyping a view in the layout must therefore be matched by the
    // field in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvIaFBillNo = Utils.findRequiredViewAsType(source, R.id.tv_ia_FBillNo, "field 'tvIaFBillNo'", TextView.class);
    target.tvIaStatus = Utils.findRequiredViewAsType(source, R.id.tv_ia_status, "field 'tvIaStatus'", TextView.class);
    target.tvIaIvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_ia_ivOrderNo, "field 'tvIaIvOrderNo'", TextView.class);
    target.tvIaOperator = Utils.findRequiredViewAsType(source, R.id.tv_ia_operator, "field 'tvIaOperator'", TextView.class);
    target.tvIaLeaderIntoWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_ia_leaderIntoWarehouse, "field 'tvIaLeaderIntoWarehouse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
    target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", Button.class);
    view2131296309 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so quick repeated
    // taps do not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvIaDetailProfitAndLossTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_ia_detail_profitAndLossTotalCount, "field 'tvIaDetailProfitAndLossTotalCount'", TextView.class);
    target.tvIaDetailProfitAndLossTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_ia_detail_profitAndLossTotalAmount, "field 'tvIaDetailProfitAndLossTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IaOrderDetailActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvIaFBillNo = null;
    target.tvIaStatus = null;
    target.tvIaIvOrderNo = null;
    target.tvIaOperator = null;
    target.tvIaLeaderIntoWarehouse = null;
    target.recyclerView = null;
    target.btnConfrim = null;
    target.tvIaDetailProfitAndLossTotalCount = null;
    target.tvIaDetailProfitAndLossTotalAmount = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
