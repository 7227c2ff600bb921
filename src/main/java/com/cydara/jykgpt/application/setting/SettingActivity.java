/*
 * Settings screen that sends taps on its rows and logout button through one click handler to other
 * screens, dialogs or the SettingPresenter. Logout clears the stored token and user info and
 * restarts at the login screen. The update check is asynchronous: the click shows a loading dialog
 * and asks the presenter for the version, and the update callback later hides that dialog and
 * offers an update dialog whose confirm button hands the download URL back to the presenter. Cache
 * clearing and calling customer service each go through a confirmation or permission step first.
 */
package com.cydara.jykgpt.application.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.login.ui.activity.LoginActivity;
import com.cydara.jykgpt.application.main.dialog.UpDateDialog;
import com.cydara.jykgpt.application.setting.feedback.ui.activity.FeedBackActivity;
import com.cydara.jykgpt.application.setting.mvp.SettingPresenter;
import com.cydara.jykgpt.application.setting.mvp.SettingView;
import com.cydara.jykgpt.application.setting.updatepwd.ui.activity.UpdatePwdActivity;
import com.cydara.jykgpt.application.storage_in.dialog.HintDialog;
import com.cydara.jykgpt.base.App;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.activity.PermissionActivity;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.AppUtils;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

/**
 * 设置界面
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.verison_tv)
    TextView verisonTv;

    /**
     * Called by the MVP base class to build the presenter, passing this activity in as its
     * SettingView.
     */
    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.setting));
        // Shows the raw version name with no prefix, unlike the About screen, which adds a "v".
        verisonTv.setText(AppUtils.getVersionName());
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent; passing null means no view is given to be offset below
        // it.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * One handler for all seven bound views; each branch is chosen by view id, and any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.btn_logout, R.id.rl_setting_update_pwd, R.id.rl_setting_evaluate_feedback, R.id.rl_setting_contact_customer_service, R.id.rl_setting_about_us, R.id.rl_setting_clear_cache, R.id.rl_setting_check_update})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_logout:
                // Logout runs only after the user confirms; the cancel button has no listener, so
                // it just closes the dialog.
                new AlertDialog
                        .Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定要退出吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //退出
                                Intent intentout = new Intent();
                                // Broadcasts the logout action to any receiver registered for it
                                // before local user data is cleared.
                                intentout.setAction("com.bingding.jpushout");
                                sendBroadcast(intentout);
                                // The token is overwritten with an empty string and the rest of
                                // the user info is cleared before the login screen is opened.
                                SPUtils.setString("access_token", "");
                                SPUtils.clearUserInfo();
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // Back from the login screen cannot return to this or any earlier
                                // screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

                break;
            case R.id.rl_setting_update_pwd:
                //修改密码
                ActivityUtils.startActivity(this, UpdatePwdActivity.class);
                break;
            case R.id.rl_setting_evaluate_feedback:
                //评价反馈
                ActivityUtils.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.rl_setting_contact_customer_service:
                //联系客服
                contactUs();
                break;
            case R.id.rl_setting_about_us:
                //关于我们
                ActivityUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.rl_setting_clear_cache:
                //清除缓存
                cleanCache();
                break;
            case R.id.rl_setting_check_update:
                //查看更新
                showLoading("正在检查更新...");
                presenter.getVerison();
                break;
            default:
                break;
        }
    }

    /**
     * SettingView callback carrying the download URL and update message; it closes the
     * check-update loading dialog and downloads only if the user confirms in UpDateDialog.
     */
    @Override
    public void update(final String url, String msg) {
        cancelLoading();
        new UpDateDialog(this, R.style.DialogStyle, msg, new UpDateDialog.OnUpDateListener() {
            @Override
            public void upDate() {
                // url is declared final so this anonymous listener can still use it when the user
                // confirms later.
                presenter.downLoad(SettingActivity.this, url);
            }
        }).show();
    }

    /**
     * Dialing waits for the CALL_PHONE permission check; superPermission runs the call once the
     * base class grants it, and ask_again is the string resource passed in for asking again.
     */
    private void contactUs() {
        checkPermission(new PermissionActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                CommonUtils.goPhone(SettingActivity.this, "4000000000");
            }
        }, R.string.ask_again, Manifest.permission.CALL_PHONE);

    }

    /**
     * Asks for confirmation first; only the right button starts clearing, and the left button just
     * closes the dialog.
     */
    private void cleanCache() {
        HintDialog dialog = new HintDialog(this, R.style.DialogStyle,
                "提示", "确定清除缓存吗？", new HintDialog.OnHintDialogEventListener() {
            @Override
            public void onRightButton() {
                try {
                    // The background thread is started only when this callback runs on the main
                    // thread; on any other thread this block does nothing.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // Glide only clears the disk cache off the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Glide is looked up with the application context from
                                // App.instance().
                                Glide.get(App.instance()).clearDiskCache();
                            }
                        }).start();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Shown from finally, so it appears without waiting for the background clear
                    // to finish, and also when an exception is caught.
                    ToastUtils.showToast("清理成功！");
                }

            }

            @Override
            public void onLeftButton() {

            }
        });
        dialog.show();
    }
}
