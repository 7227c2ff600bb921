package com.cydara.jykgpt;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.application.datepick.DatePickActivity;
import com.cydara.jykgpt.application.login.pojo.UserBean;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the tests share: the backend stand-in, started once on a free port of this machine with the app pointed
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

    /** No request outlives its test: a reply delivered later would run in the next test's start. */
    @After
    public void settle() {
        quiet();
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

    /** Scrolls a list to its top and pulls the SmartRefreshLayout around it; waits for the reply. */
    public static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        pull((View) list.getParent());
        quiet();
    }

    /** Drags a list up to its end, as the user scrolls: load-more fires there; waits for the reply. */
    public static void scrollToEnd(RecyclerView list) {
        quiet();
        list.scrollBy(0, -100);
        list.scrollBy(0, 1000000);
        quiet();
    }

    /**
     * Pages through a list whose server holds `total` rows, more than the page of 20: load-more appends the rest, finds
     * the end and then adds no rows, also after `change` on the server; a pull shows page one with the change (row 0's
     * view `id` reads `shown`) and load-more works again; then a refused pull and its retry.
     */
    public static void checkPaging(RecyclerView list, int total, Runnable change, int id, String shown) {
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        for (int i = 0; i < 3; i++) {   // the rest; an empty page: the end; nothing, also after the change
            if (i == 2) {
                change.run();
            }
            scrollToEnd(list);
            assertEquals(total, list.getAdapter().getItemCount());
        }
        pullDown(list);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(shown, cell(list, 0, id));
        scrollToEnd(list);
        assertTrue(list.getAdapter().getItemCount() > 20);
        refusedPullThenRetry(list);
    }

    /**
     * A pull with a token the server does not know shows the no-network view, and so does a retry with it; a retry
     * with the user's token shows the rows again, the pull header gone.
     */
    public static void refusedPullThenRetry(RecyclerView list) {
        String token = SPUtils.getString("access_token", "");
        SPUtils.setString("access_token", "tk-nobody");
        pullDown(list);
        assertEquals("网络异常，点击重试", said(list));
        status(list).performClick();
        quiet();
        assertEquals("网络异常，点击重试", said(list));
        SPUtils.setString("access_token", token);
        status(list).performClick();
        quiet();
        assertNull(status(list));
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
    }

    /**
     * The loading, empty or error view a list's MultipleStatusView shows instead of its rows, or null while they show;
     * root holds that view, or lies inside it.
     */
    public static View status(View root) {
        while (root.findViewById(R.id.mu_view) == null) {
            root = (View) root.getParent();
        }
        ViewGroup mu = root.findViewById(R.id.mu_view);
        for (int i = 0; i < mu.getChildCount(); i++) {
            View c = mu.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && (c instanceof ProgressBar || c instanceof TextView)) {
                return c;
            }
        }
        return null;
    }

    /** What a list's status view says ("loading" for the spinner), or null while its rows show. */
    public static String said(View root) {
        View s = status(root);
        return s == null ? null : s instanceof TextView ? ((TextView) s).getText().toString() : "loading";
    }

    /** A view's text in a row of a list, as laid out, or null while the row is not. */
    public static String cell(RecyclerView list, int row, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder == null ? null : text(holder.itemView, id);
    }

    /** The server's stock row of a goods in a warehouse (live: a test may change it). */
    public static JSONObject stock(int storageId, String goodsCode) {
        for (Object o : SERVER.state().getJSONArray("stock")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("storageId") == storageId && goodsCode.equals(s.getString("goodsCode"))) {
                return s;
            }
        }
        return null;
    }

    /** Taps a view of the screen and waits: ButterKnife takes the next click only once the main looper has run. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        quiet();
    }

    /**
     * Taps a date field of DatePickActivity and OK in the dialog it opens, after setting `day` there unless it is
     * null; the day the dialog showed first.
     */
    public static LocalDate pickDate(Activity picker, int field, LocalDate day) {
        tap(picker, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker shown = dialog.getDatePicker();
        LocalDate preset = LocalDate.of(shown.getYear(), shown.getMonth() + 1, shown.getDayOfMonth());
        if (day != null) {
            dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        quiet();
        return preset;
    }

    /** Opens DatePickActivity from a list through its view `filter`, picks today+from .. today+to, hands the result back. */
    public static void pickDates(Activity list, int filter, int from, int to) {
        tap(list, filter);
        Activity picker = next(DatePickActivity.class, list);
        pickDate(picker, R.id.start_tv, LocalDate.now().plusDays(from));
        pickDate(picker, R.id.end_tv, LocalDate.now().plusDays(to));
        tap(picker, R.id.ok_btn);
        Shadows.shadowOf(list).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        quiet();
    }
}
