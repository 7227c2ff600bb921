/*
 * Binds twelve MainActivity fields, text views and the refresh layout, by id, then finds seven
 * clickable views, casts four of them into LinearLayout fields, and gives all seven one debounced
 * listener that passes the clicked view to onViewClicked. unbind clears all sixteen fields,
 * detaches every listener and drops the activity, and throws if repeated.
 */
package com.cydara.jykgpt.application.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The seven views of onViewClicked, in its annotation's order; one debouncing listener serves all.
   */
  private View[] clickViews;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Lookups start at the window's decor view, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.goodsCountTv = Utils.findRequiredViewAsType(source, R.id.goods_count_tv, "field 'goodsCountTv'", TextView.class);
    target.storageCountTv = Utils.findRequiredViewAsType(source, R.id.storage_count_tv, "field 'storageCountTv'", TextView.class);
    target.goodsInCountTv = Utils.findRequiredViewAsType(source, R.id.goods_in_count_tv, "field 'goodsInCountTv'", TextView.class);
    target.goodsInTv = Utils.findRequiredViewAsType(source, R.id.goods_in_tv, "field 'goodsInTv'", TextView.class);
    target.goodsOutCountTv = Utils.findRequiredViewAsType(source, R.id.goods_out_count_tv, "field 'goodsOutCountTv'", TextView.class);
    target.goodsOutTv = Utils.findRequiredViewAsType(source, R.id.goods_out_tv, "field 'goodsOutTv'", TextView.class);
    target.lossTv = Utils.findRequiredViewAsType(source, R.id.loss_tv, "field 'lossTv'", TextView.class);
    target.billsInTv = Utils.findRequiredViewAsType(source, R.id.bills_in_tv, "field 'billsInTv'", TextView.class);
    target.billsOutTv = Utils.findRequiredViewAsType(source, R.id.bills_out_tv, "field 'billsOutTv'", TextView.class);
    // Array order matters: the casts below read indices 2 to 5, so inserting or reordering entries
    // would bind the wrong views to the button fields.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.in_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.out_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.allot_btn, "field 'allotBtn' and method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.adjust_btn, "field 'adjustBtn' and method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.set_btn, "method 'onViewClicked'")};
    // Only the four views that are also fields are cast; the layouts at 0 and 1 and the view at 6
    // stay plain click sources. A view that is not a LinearLayout makes castView fail.
    target.allotBtn = Utils.castView(clickViews[2], R.id.allot_btn, "field 'allotBtn'", LinearLayout.class);
    target.checkBtn = Utils.castView(clickViews[3], R.id.check_btn, "field 'checkBtn'", LinearLayout.class);
    target.adjustBtn = Utils.castView(clickViews[4], R.id.adjust_btn, "field 'adjustBtn'", LinearLayout.class);
    target.queryBtn = Utils.castView(clickViews[5], R.id.query_btn, "field 'queryBtn'", LinearLayout.class);
    // One listener serves all seven; it passes the clicked view, so onViewClicked tells them apart
    // by id, and the debounce drops a second tap on any of them before the first is handled.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled next, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.companyTv = null;
    target.refreshLayout = null;
    target.goodsCountTv = null;
    target.storageCountTv = null;
    target.goodsInCountTv = null;
    target.goodsInTv = null;
    target.goodsOutCountTv = null;
    target.goodsOutTv = null;
    target.lossTv = null;
    target.billsInTv = null;
    target.billsOutTv = null;
    target.allotBtn = null;
    target.adjustBtn = null;
    target.checkBtn = null;
    target.queryBtn = null;

    // Each listener is removed before the array is dropped, so no view keeps a path back to the
    // activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
