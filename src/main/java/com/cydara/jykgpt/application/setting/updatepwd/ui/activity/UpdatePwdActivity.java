package com.cydara.jykgpt.application.setting.updatepwd.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.setting.updatepwd.presenter.UpdatePwdPresenter;
import com.cydara.jykgpt.application.setting.updatepwd.view.UpdatePwdView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePwdView, View.OnClickListener {
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etAgainPwd;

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
        setTitle((RelativeLayout) findViewById(R.id.toolbar), CommonUtils.getString(R.string.update_pwd));
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etAgainPwd = (EditText) findViewById(R.id.et_again_pwd);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast("请输入原密码和新密码");
            return;
        }
        if (!newPwd.equals(etAgainPwd.getText().toString().trim())) {
            ToastUtils.showToast("两次输入的新密码不一致");
            return;
        }
        if (!isFastDoubleClick()) {
            showLoading();
            presenter.updatePwd(oldPwd, newPwd);
        }
    }

    @Override
    public void updateSuccess() {
        cancelLoading();
        ToastUtils.showToast("密码修改成功");
        finish();
    }
}
