/*
 * Binds DatePickActivity's toolbar and its start and end text views. Taps on cancel, ok, start and
 * end all go to onViewClicked with the tapped view, so the activity tells them apart by id. unbind
 * clears the fields and removes the listener from each of the four views.
 */
package com.cydara.jykgpt.application.datepick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;

public class DatePickActivity_ViewBinding implements Unbinder {
  private DatePickActivity target;

  /**
   * The four views of onViewClicked; one debouncing listener serves all.
   */
  private View[] clickViews;

  @UiThread
  public DatePickActivity_ViewBinding(DatePickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickActivity_ViewBinding(final DatePickActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.start_tv, "field 'startTv' and method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.end_tv, "field 'endTv' and method 'onViewClicked'")};
    // Indexes 2 and 3 must stay start_tv and end_tv, because reordering the array would cast the
    // wrong view into these fields.
    target.startTv = Utils.castView(clickViews[2], R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.castView(clickViews[3], R.id.end_tv, "field 'endTv'", TextView.class);
    // One listener instance serves all four views, so every tap passes through the same doClick.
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
    DatePickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.startTv = null;
    target.endTv = null;

    // Each view's listener is removed before the array is dropped, so no view keeps calling the
    // released activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
