/*
 * Binds AllotActivity's toolbar, tab layout and view pager, and makes a toolbar tap call
 * onViewClicked. unbind nulls those fields, removes the toolbar listener and refuses a second
 * call.
 */
package com.cydara.jykgpt.application.allot.ui.activity;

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

public class AllotActivity_ViewBinding implements Unbinder {
  private AllotActivity target;

  private View toolbarView;

  @UiThread
  public AllotActivity_ViewBinding(AllotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllotActivity_ViewBinding(final AllotActivity target, View source) {
    this.target = target;

    // The toolbar is both a field and a click target, so it is found once as a plain View and then
    // cast, instead of being looked up twice.
    View view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    toolbarView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one is handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // toolbarView is kept only so that this listener can be removed.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
