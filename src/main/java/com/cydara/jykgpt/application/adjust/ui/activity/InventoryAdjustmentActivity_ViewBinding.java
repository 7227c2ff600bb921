/*
 * Connects InventoryAdjustmentActivity to its layout. It finds the tab layout, view pager and
 * toolbar by id, stores them in the activity's fields, and routes clicks on the right action image
 * to onViewClicked. unbind reverses this and may run only once.
 */
package com.cydara.jykgpt.application.adjust.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;

public class InventoryAdjustmentActivity_ViewBinding implements Unbinder {
  private InventoryAdjustmentActivity target;

  private View actionImgRightView;

  @UiThread
  public InventoryAdjustmentActivity_ViewBinding(InventoryAdjustmentActivity target) {
    // With no source view given, the views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryAdjustmentActivity_ViewBinding(final InventoryAdjustmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or has another type, so a layout
    // mismatch shows up at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.action_img_right, "method 'onViewClicked'");
    actionImgRightView = view;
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
    InventoryAdjustmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.toolbar = null;

    // Removing the listener stops the view from calling back into the activity.
    actionImgRightView.setOnClickListener(null);
    actionImgRightView = null;
  }
}
