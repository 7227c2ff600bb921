/*
 * Binds LoginActivity's civLoginAvatar, etLoginUserName, tvLoginIsShowPwd, etLoginPwd and btnLogin
 * fields to views by id, and forwards debounced clicks on the login button to onViewClicked.
 * unbind clears all five fields, detaches that listener and drops the activity reference; a second
 * call throws.
 */
package com.cydara.jykgpt.application.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.view.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Resolves ids from the window's decor view, which holds the layout only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.civLoginAvatar = Utils.findRequiredViewAsType(source, R.id.civ_login_avatar, "field 'civLoginAvatar'", CircleImageView.class);
    target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'etLoginUserName'", EditText.class);
    target.tvLoginIsShowPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_is_show_pwd, "field 'tvLoginIsShowPwd'", ToggleButton.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    // The login button is both a field and a click source: it is found once as a plain View, cast
    // to Button for the field, and kept in btnLoginView so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civLoginAvatar = null;
    target.etLoginUserName = null;
    target.tvLoginIsShowPwd = null;
    target.etLoginPwd = null;
    target.btnLogin = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep
    // holding the activity through it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
