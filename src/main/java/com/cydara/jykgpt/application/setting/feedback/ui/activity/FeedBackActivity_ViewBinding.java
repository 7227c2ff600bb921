/*
 * Binds FeedBackActivity's toolbar, comment EditText, three score TextViews and three
 * SimpleRatingBars by id under a root view, which defaults to the window decor view. A debouncing
 * click listener on btn_ok calls target.onViewClicked with no arguments, so the activity cannot
 * see which view was clicked. That button is kept in btnOkView because the activity has no field
 * for it and unbind must detach its listener. unbind nulls all eight fields, then clears the
 * listener, and throws if called again.
 */
package com.cydara.jykgpt.application.setting.feedback.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.view.SimpleRatingBar;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Set only by the constructor and cleared by unbind; it is what lets unbind reach btn_ok.
   */
  private View btnOkView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etEvaluationContent = Utils.findRequiredViewAsType(source, R.id.et_evaluation_content, "field 'etEvaluationContent'", EditText.class);
    // The score TextViews for process, function and service are bound one after another, and the
    // three rating bars follow in the same order.
    target.tvEvaluationProcessScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_process_score, "field 'tvEvaluationProcessScore'", TextView.class);
    target.tvEvaluationFunctionScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_function_score, "field 'tvEvaluationFunctionScore'", TextView.class);
    target.tvEvaluationServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_service_score, "field 'tvEvaluationServiceScore'", TextView.class);
    // Each rating bar must be a SimpleRatingBar in the layout, or binding throws.
    target.ratingBarProcess = Utils.findRequiredViewAsType(source, R.id.rating_bar_process, "field 'ratingBarProcess'", SimpleRatingBar.class);
    target.ratingBarFunction = Utils.findRequiredViewAsType(source, R.id.rating_bar_function, "field 'ratingBarFunction'", SimpleRatingBar.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.rating_bar_service, "field 'ratingBarService'", SimpleRatingBar.class);
    View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument p0 is dropped, because the target method takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etEvaluationContent = null;
    target.tvEvaluationProcessScore = null;
    target.tvEvaluationFunctionScore = null;
    target.tvEvaluationServiceScore = null;
    target.ratingBarProcess = null;
    target.ratingBarFunction = null;
    target.ratingBarService = null;

    // Removing the listener drops the anonymous class's hold on the finished activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
