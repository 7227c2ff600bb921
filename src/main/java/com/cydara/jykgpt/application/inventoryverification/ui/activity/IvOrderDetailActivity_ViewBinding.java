/*
 * Connects IvOrderDetailActivity's annotated view fields and its confirm-button click handler to
 * views in a layout, and disconnects them again. The constructor looks up each view by id and
 * assigns it to the target. unbind nulls those fields and detaches the click listener, and it may
 * run only once per binding.
 */
package com.cydara.jykgpt.application.inventoryverification.ui.activity;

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

public class IvOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a later unbind call then fails.
   */
  private IvOrderDetailActivity target;

  /**
   * The raw confirm view is kept so unbind can remove its click listener.
   */
  private View btnConfrimView;

  @UiThread
  public IvOrderDetailActivity_ViewBinding(IvOrderDetailActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IvOrderDetailActivity_ViewBinding(IvOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain every id below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvIvFBillNo = Utils.findRequiredViewAsType(source, R.id.tv_iv_FBillNo, "field 'tvIvFBillNo'", TextView.class);
    target.tvIvStatus = Utils.findRequiredViewAsType(source, R.id.tv_iv_status, "field 'tvIvStatus'", TextView.class);
    target.tvIvResult = Utils.findRequiredViewAsType(source, R.id.tv_iv_result, "field 'tvIvResult'", TextView.class);
    target.tvIvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_iv_create_time, "field 'tvIvCreateTime'", TextView.class);
    target.tvIvPerson = Utils.findRequiredViewAsType(source, R.id.tv_iv_person, "field 'tvIvPerson'", TextView.class);
    target.tvIvProfitAndLossCount = Utils.findRequiredViewAsType(source, R.id.tv_iv_profitAndLossCount, "field 'tvIvProfitAndLossCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LQRRecyclerView.class);
    target.tvIvFirmOfferTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_iv_firm_offer_total_count, "field 'tvIvFirmOfferTotalCount'", TextView.class);
    target.tvIvProfitAndLossTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_iv_profitAndLoss_total_count, "field 'tvIvProfitAndLossTotalCount'", TextView.class);
    // The button is found as a plain View first because the same object is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
    target.btnConfrim = Utils.castView(view, R.id.btn_confrim, "field 'btnConfrim'", Button.class);
    btnConfrimView = view;
    // Debouncing ignores further clicks until the current one has been handled, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IvOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields so it is marked unbound even if a later step fails.
    this.target = null;

    target.toolbar = null;
    target.tvIvFBillNo = null;
    target.tvIvStatus = null;
    target.tvIvResult = null;
    target.tvIvCreateTime = null;
    target.tvIvPerson = null;
    target.tvIvProfitAndLossCount = null;
    target.recyclerView = null;
    target.tvIvFirmOfferTotalCount = null;
    target.tvIvProfitAndLossTotalCount = null;
    target.btnConfrim = null;

    // The anonymous listener holds the activity, so removing it lets the button stop referring to
    // a destroyed screen.
    btnConfrimView.setOnClickListener(null);
    btnConfrimView = null;
  }
}
