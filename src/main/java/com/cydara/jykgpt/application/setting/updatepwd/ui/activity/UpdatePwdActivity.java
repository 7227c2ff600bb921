/*
 * Password change screen. It validates the three password fields on btn_ok, and when they pass,
 * shows loading and asks UpdatePwdPresenter to submit them. The presenter calls back
 * updateSuccess, which ends loading and closes the screen, or hideDialog, inherited from the base
 * view, when the change fails.
 */
package com.cydara.jykgpt.application.setting.updatepwd.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.setting.updatepwd.presenter.UpdatePwdPresenter;
import com.cydara.jykgpt.application.setting.updatepwd.view.UpdatePwdView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePwdView {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;

    @Override
    public UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.update_pwd));
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Input is trimmed, so leading or trailing spaces never count as part of a password.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        // Empty means empty after trimming: an old password of three spaces is rejected here.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast("请输入原密码和新密码");
            return;
        }
        // Example: new " abc1 " and repeat "abc1" both trim to "abc1" and pass; "abc1" against
        // "abc2" shows the mismatch toast.
        if (!newPwd.equals(etAgainPwd.getText().toString().trim())) {
            ToastUtils.showToast("两次输入的新密码不一致");
            return;
        }
        // The request runs only when isFastDoubleClick returns false, so showLoading and the
        // request always go together.
        if (!isFastDoubleClick()) {
            showLoading();
            presenter.updatePwd(oldPwd, newPwd);
        }
    }

    @Override
    public void updateSuccess() {
        // Loading is ended before the toast and finish, since the activity closes right after.
        cancelLoading();
        ToastUtils.showToast("密码修改成功");
        finish();
    }
}
