/*
 * Tests each action of the settings screen, and every test starts from settings(), which logs
 * admin in and builds SettingActivity. The actions covered are sending feedback, changing the
 * password, calling support after the phone permission, clearing the image cache, logging out and
 * checking the version. The tests read the effects back from the test server's state,
 * Robolectric's toast and dialog shadows, the started intents and SPUtils. They wait for late
 * replies through waitFor rather than asserting them at once.
 */
package com.cydara.jykgpt.application.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.jpush.BindService;
import com.cydara.jykgpt.application.login.ui.activity.LoginActivity;
import com.cydara.jykgpt.application.main.dialog.UpDateDialog;
import com.cydara.jykgpt.application.setting.feedback.ui.activity.FeedBackActivity;
import com.cydara.jykgpt.application.setting.updatepwd.ui.activity.UpdatePwdActivity;
import com.cydara.jykgpt.base.dialog.LoadingDialog;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {
    /**
     * The running Robolectric application, used for its cache directory, its granted permissions
     * and the services it started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static SettingActivity settings() {
        login("admin", "123456");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackWithRatingsAndTextIsSavedEmptyOrShortTextIsNot() {
        SettingActivity setting = settings();
        tap(setting, R.id.rl_setting_evaluate_feedback);
        FeedBackActivity feedback = next(FeedBackActivity.class, setting);
        shadowOf(Looper.getMainLooper()).idle();
        int[] bars = {R.id.rating_bar_function, R.id.rating_bar_process, R.id.rating_bar_service};
        for (int i = 0; i < 3; i++) { // 4, 3 and 2 stars
            View bar = feedback.findViewById(bars[i]);
            // The touch lands at width/5*(4-i) - 1, just inside the last star wanted. For i = 0 on
            // a 500-pixel bar that is x = 399, inside the fourth fifth, so four stars. The -1
            // keeps the touch off the border between two stars.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 5f * (4 - i) - 1, 1, 0));
        }
        // Only the function score is read on screen; the saved row below checks all three.
        assertEquals("4.0", text(feedback.getWindow().getDecorView(), R.id.tv_evaluation_function_score));
        tap(feedback, R.id.btn_ok);
        // With no text, the first tap is refused with the hint.
        assertEquals(feedback.getString(R.string.feedbackHint), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_evaluation_content, "好用");
        tap(feedback, R.id.btn_ok);
        // Two characters are still refused, with a different message, and nothing reaches the
        // server.
        assertEquals(feedback.getString(R.string.feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(SERVER.state().getJSONArray("feedback").isEmpty());

        type(feedback, R.id.et_evaluation_content, "入库很方便");
        tap(feedback, R.id.btn_ok);
        waitFor(feedback::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SERVER.state().getJSONArray("feedback").size());
        JSONObject row = SERVER.state().getJSONArray("feedback").getJSONObject(0);
        // The saved row holds user 1, the text, platform 3, and the 4, 3 and 2 stars in the order
        // the bars were touched.
        assertEquals("[1, 入库很方便, 3, 4, 3, 2]", java.util.Arrays.asList(row.get("userId"), row.get("feebackContent"),
                row.get("feebackPlatform"), row.get("functionLevel"), row.get("processLevel"), row.get("serviceLevel")).toString());
    }

    @Test
    public void passwordChangeRefusesBadInputThenTheNewOneLogsIn() {
        SettingActivity setting = settings();
        tap(setting, R.id.rl_setting_update_pwd);
        UpdatePwdActivity pwd = next(UpdatePwdActivity.class, setting);
        type(pwd, R.id.et_old_pwd, "123456");
        tap(pwd, R.id.btn_ok);
        // Filling in only the old password gives the missing-input message.
        assertEquals("请输入原密码和新密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_new_pwd, "654321");
        type(pwd, R.id.et_again_pwd, "654322");
        tap(pwd, R.id.btn_ok);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // Here the old password is wrong but the new ones match, so the server refuses and the
        // screen stays open.
        type(pwd, R.id.et_old_pwd, "111111");
        type(pwd, R.id.et_again_pwd, "654321");
        tap(pwd, R.id.btn_ok);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());

        long tooFast = System.currentTimeMillis() + 1000; // the screen takes one tap a second
        waitFor(() -> System.currentTimeMillis() > tooFast);
        type(pwd, R.id.et_old_pwd, "123456");
        tap(pwd, R.id.btn_ok);
        waitFor(pwd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password must succeed and return admin's token.
        assertEquals("tk-admin", login("admin", "654321").getVerifyToken());
    }

    @Test
    public void callingAsksForThePermissionThenDials() {
        SettingActivity setting = settings();
        tap(setting, R.id.rl_setting_contact_customer_service);
        // The first tap cannot dial yet; instead it starts the CALL_PHONE permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(setting).getNextStartedActivity().getAction());
        String[] perms = shadowOf(setting).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, perms[0]);

        // A denial starts nothing and shows a dialog instead.
        setting.onRequestPermissionsResult(100, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The shadow application is given the permission before the granted result arrives, so a
        // permission check made when dialing also sees it.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        setting.onRequestPermissionsResult(100, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void clearsTheImageCacheAfterConfirming() throws Exception {
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/x.0");
        // The file is created before the screen opens, so the clear has a cached image to remove.
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        SettingActivity setting = settings();
        tap(setting, R.id.rl_setting_clear_cache);
        // The tap only asks; the file stays until the dialog's right button confirms.
        assertTrue(cached.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_right).performClick();
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast());
        // The toast can come before the file is gone, so the test waits for the removal.
        waitFor(() -> !cached.exists());
    }

    @Test
    public void logoutUnbindsClearsTheUserAndOpensLogin() {
        SettingActivity setting = settings();
        // Opening settings starts BindService; creating it here gives logout a running service to
        // work with.
        assertEquals(BindService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(BindService.class).create();
        // The flag is set to true so that its later change to false shows the unbinding ran.
        SPUtils.setBoolen("jpush_key", true);
        tap(setting, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertNull(SPUtils.getUserInfo());
        // The token is left as an empty string rather than removed, so the null default is not
        // returned.
        assertEquals("", SPUtils.getString("access_token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The flag drops after the other effects, so the test waits for it.
        waitFor(() -> !SPUtils.getBoolean("jpush_key", true));
    }

    @Test
    public void versionShownAndCheckedAgainstTheServer() {
        SettingActivity setting = settings();
        // The settings row shows the bare version and the about screen adds a leading v.
        assertEquals("1.0.0", text(setting.getWindow().getDecorView(), R.id.verison_tv));
        tap(setting, R.id.rl_setting_about_us);
        assertEquals("v1.0.0", text(next(AboutActivity.class, setting).getWindow().getDecorView(), R.id.tv_version));
        for (int version = 1; version <= 2; version++) {
            SERVER.state().getJSONObject("version").put("appVersion", version);
            tap(setting, R.id.rl_setting_check_update);
            // Each check shows its own LoadingDialog, and shown dialogs pile up in order, so the
            // first pass reads index 0 and the second index 1.
            Dialog loading = ShadowDialog.getShownDialogs().get(version == 1 ? 0 : 1);
            assertTrue(loading instanceof LoadingDialog);
            waitFor(() -> !loading.isShowing());
            if (version == 1) {
                // Server version 1 gives the up-to-date toast; version 2 ends with the update
                // dialog checked after the loop.
                assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            }
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpDateDialog && update.isShowing()); // MainTest follows it through the download
    }
}
