package com.cydara.jykgpt;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.application.datepick.DatePickActivity;
import com.cydara.jykgpt.application.login.pojo.UserBean;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What the job tests share: the backend stand-in, started once on a free port of this machine with the app pointed
 * at it (Config reads base.service; the start may name a server started alone instead), back to its seed before
 * each test; waiting for replies; a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer SERVER = StubServer.start(0);

    static {
        if (System.getProperty("base.service") == null) {
            System.setProperty("base.service", SERVER.baseUrl());
        }
    }

    @Before
    public void resetServer() {
        SERVER.reset();
        // ButterKnife's click guard is static and re-armed by a posted runnable, which a test ending right after a
        // click leaves unrun: every later ButterKnife click would be dropped
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the screens and calls of earlier tests are not this test's
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        com.lzy.okgo.OkGo.getInstance().cancelAll();
    }

    /** Runs the main looper until the condition holds: replies come from OkHttp's threads through it. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until no request runs and every reply has been handled. */
    public static void quiet() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> {
            if (d.runningCallsCount() > 0) {
                return false;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return d.runningCallsCount() == 0;
        });
    }

    /** Taps a push of the given type naming an order: the NOTIFICATION_OPENED broadcast to MyReceiver; the screen it started. */
    public static Intent push(Class<? extends Activity> screen, int type, String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"appShowType\":" + type + ",\"code\":\"" + code + "\"}"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!screen.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("push " + type + " started " + started);
        }
        return started;
    }

    /** Logs in on the server as LoginPresenter does on success, without the login screen. */
    public static UserBean login(String name, String password) {
        try {
            Request request = new Request.Builder()
                    .url(SERVER.baseUrl() + "login?type=3&username=" + name + "&password=" + password).build();
            String body = new OkHttpClient().newCall(request).execute().body().string();
            UserBean user = JSON.parseObject(body).getObject("data", UserBean.class);
            SPUtils.setUserInfo(user);
            SPUtils.setString("access_token", user.getVerifyToken());
            return user;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity the app started last, created, started and resumed. */
    public static <T extends Activity> T next(Class<T> type) {
        return next(type, RuntimeEnvironment.getApplication());
    }

    /** The activity that the given activity (or the application) started last, created, started and resumed. */
    public static <T extends Activity> T next(Class<T> type, android.content.Context from) {
        Intent intent = from instanceof Activity ? Shadows.shadowOf((Activity) from).getNextStartedActivity()
                : Shadows.shadowOf((android.app.Application) from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static JSONObject row(String table, int id) {
        for (Object o : SERVER.state().getJSONArray(table)) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Pulls a list down, as the SmartRefreshLayout stand-in's pull does: spinning, then its SwipeRefreshLayout's listener. */
    public static void pull(View refreshLayout) {
        try {
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout) refreshLayout).setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Through the list's filter icon picks today+from .. today+to in DatePickActivity and hands its result back. */
    public static void pickDates(Activity list, int from, int to) {
        list.findViewById(R.id.action_img_right).performClick();
        Activity picker = next(DatePickActivity.class, list);
        for (int i = 0; i < 2; i++) {
            picker.findViewById(i == 0 ? R.id.start_tv : R.id.end_tv).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i == 0 ? from : to);
            dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !dialog.isShowing());
        }
        picker.findViewById(R.id.ok_btn).performClick();
        Shadows.shadowOf(list).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }
}
