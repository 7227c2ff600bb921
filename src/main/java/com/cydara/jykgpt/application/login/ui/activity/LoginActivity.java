/*
 * Login screen that hands the trimmed user name and password to LoginPresenter. It also acts as
 * the presenter's LoginView, so success comes back through loginSuccess, which opens MainActivity.
 * On setup it shows the guide once per install, restores the saved user name and keeps the login
 * button enabled only while both fields hold non-blank text.
 */
package com.cydara.jykgpt.application.login.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.login.presenter.LoginPresenter;
import com.cydara.jykgpt.application.login.view.LoginView;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.interfaces.SimpleTextWather;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.AndroidBug5497Workaround;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.base.utils.SoftKeyboardUtils;
import com.cydara.jykgpt.base.view.CircleImageView;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.civ_login_avatar)
    CircleImageView civLoginAvatar;
    @BindView(R.id.et_login_user_name)
    EditText etLoginUserName;
    @BindView(R.id.tv_login_is_show_pwd)
    ToggleButton tvLoginIsShowPwd;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,null);
    }

    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        // The flag defaults to false, so a fresh install opens the guide on top of this screen.
        // The flag is written before the guide starts, so later launches skip it.
        if(!SPUtils.getBoolean("first_in",false)){
            SPUtils.setBoolen("first_in",true);
            ActivityUtils.startActivity(this,GuideActivity.class);
        }
        // Both watchers run the same check over both fields, so editing either one re-evaluates
        // the button.
        etLoginUserName.addTextChangedListener(new TextState());
        etLoginPwd.addTextChangedListener(new TextState());
        tvLoginIsShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the checked state: unchecked masks the password, checked shows it as plain
                // text.
                if (!b) {
                    //未选中，隐藏密码
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //选中，显示密码
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        // Runs after the watchers are attached, so restoring the saved name also fires
        // afterTextChanged. With the password still empty, the button stays disabled.
        etLoginUserName.setText(SPUtils.getString("userName",""));

    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Taps that isFastDoubleClick reports are dropped, so a quick double tap does not send
        // login twice.
        if(!isFastDoubleClick()){
            SoftKeyboardUtils.hideSoftInput(this,etLoginUserName);
            SoftKeyboardUtils.hideSoftInput(this,etLoginPwd);
            // Both values are trimmed here, as in the watcher's check, so surrounding spaces are
            // never sent.
            presenter.login(etLoginUserName.getText().toString().trim(),etLoginPwd.getText().toString().trim());

        }


    }

    @Override
    public void loginSuccess() {
       ActivityUtils.startActivityAndFinish(this,MainActivity.class);
    }

    private class TextState extends SimpleTextWather {
        @Override
        public void afterTextChanged(Editable editable) {
            String userStr=etLoginUserName.getText().toString().trim();
            String pwdStr=etLoginPwd.getText().toString().trim();
            // Trimming comes first, so a whitespace-only field counts as empty. For example, name
            // "bob" with password "  " keeps the button disabled.
            if(TextUtils.isEmpty(userStr)||TextUtils.isEmpty(pwdStr)){
                btnLogin.setEnabled(false);
            }else {
                btnLogin.setEnabled(true);
            }
        }
    }
}
