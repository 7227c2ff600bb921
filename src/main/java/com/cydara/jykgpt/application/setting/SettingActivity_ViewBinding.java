/*
 * Binds SettingActivity's toolbar and verisonTv fields and hooks seven clickable rows, from logout
 * to check-update, to target.onViewClicked. All views are looked up by id under a root view, which
 * defaults to the window decor view. The rows share one debouncing listener and are held in
 * clickViews, so unbind can detach the listener from each of them and drop the array. unbind must
 * run at most once: it clears target first, and a second call throws.
 */
package com.cydara.jykgpt.application.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The seven rows of onViewClicked; one debouncing listener serves all.
   */
  private View[] clickViews;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.verisonTv = Utils.findRequiredViewAsType(source, R.id.verison_tv, "field 'verisonTv'", TextView.class);
    // If any of the seven ids is missing, findRequiredView throws while the array is being built,
    // so no listener is set on any row.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_setting_update_pwd, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_setting_evaluate_feedback, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_setting_contact_customer_service, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_setting_about_us, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_setting_check_update, "method 'onViewClicked'")};
    // One listener serves every row, so onViewClicked gets the clicked view and must tell the rows
    // apart by its id.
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes this check reject a second call, which would
    // otherwise hit the null clickViews array below.
    this.target = null;

    target.toolbar = null;
    target.verisonTv = null;

    // Same seven views, in the same order, as the constructor attached the listener to.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
