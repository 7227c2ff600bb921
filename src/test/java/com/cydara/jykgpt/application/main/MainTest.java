/*
 * Exercises the home screen after login: its nine counts against what the server reports,
 * reloading by pull-to-refresh and by an event, the screen each entry button opens, the double
 * back press that exits, and the update offer that downloads and installs a newer build. The
 * counts are compared with a direct HTTP call to the same in-memory server, so both sides read the
 * same state. Stock is raised on the server between reloads so the numbers visibly move.
 */
package com.cydara.jykgpt.application.main;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.ui.activity.InventoryAdjustmentActivity;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.inventoryverification.ui.activity.InventoryVerificationActivity;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;
import com.cydara.jykgpt.application.query.ui.activity.QueryActivity;
import com.cydara.jykgpt.application.setting.SettingActivity;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInActivity;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    /**
     * Logs in, builds home and waits until the goods count has text, since the counts load
     * asynchronously.
     */
    private MainActivity home() {
        login("admin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.goods_count_tv).isEmpty());
        return main;
    }

    /** The nine counts on screen as "name=n ...", and (screen null) as the server now has them. */
    private static String counts(View screen) throws Exception {
        // A plain OkHttp call to the home-page endpoint with the admin's token; the server's
        // values are fetched even when the screen is read, and ids and keys are paired by
        // position.
        JSONObject data = JSON.parseObject(new OkHttpClient().newCall(new Request.Builder()
                .url(SERVER.baseUrl() + "storage/homepage/getHomePage?token=tk-admin").build()).execute().body().string()).getJSONObject("data");
        int[] ids = {R.id.goods_count_tv, R.id.storage_count_tv, R.id.goods_in_count_tv, R.id.goods_in_tv,
                R.id.goods_out_count_tv, R.id.goods_out_tv, R.id.loss_tv, R.id.bills_in_tv, R.id.bills_out_tv};
        String[] keys = {"goodsQuantity", "storageQuantity", "inGoodsQuantity", "inStorageQuantity",
                "outGoodsQuantity", "outStorageQuantity", "profitQuantity", "inOrderQuantity", "outOrderQuantity"};
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // Each pair adds "key=value ", e.g. "storageQuantity=500 ", so two results are equal
            // only when all nine values match in order.
            s.append(keys[i]).append('=').append(screen == null ? data.getString(keys[i]) : text(screen, ids[i])).append(' ');
        }
        return s.toString();
    }

    /**
     * Adds units to the first stock row's quantity on the server and returns units, so a caller
     * can add the change to an expected total in one expression.
     */
    private static int addStock(int units) {
        JSONObject stock = SERVER.state().getJSONArray("stock").getJSONObject(0);
        stock.put("quantity", stock.getIntValue("quantity") + units);
        return units;
    }

    @Test
    public void pullAndEventSixReloadTheCounts() throws Exception {
        View screen = home().getWindow().getDecorView();
        assertEquals(counts(null), counts(screen));
        // Expected storage count after the next reload: the value shown now plus the 100 just
        // added.
        int units = Integer.parseInt(text(screen, R.id.storage_count_tv)) + addStock(100);
        SmartRefreshLayout refresh = screen.findViewById(R.id.content_view);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(String.valueOf(units), text(screen, R.id.storage_count_tv));
        assertEquals(counts(null), counts(screen));

        int more = units + addStock(5);
        // Posting the main-screen event reloads the counts as well, here after 5 more units.
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_MAIN));
        waitFor(() -> text(screen, R.id.storage_count_tv).equals(String.valueOf(more)));
        assertEquals(counts(null), counts(screen));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = home();
        int[] ids = {R.id.in_layout, R.id.out_layout, R.id.allot_btn, R.id.check_btn, R.id.adjust_btn, R.id.query_btn, R.id.set_btn};
        Class<?>[] screens = {StorageInActivity.class, StorageOutActivity.class, AllotActivity.class,
                InventoryVerificationActivity.class, InventoryAdjustmentActivity.class, QueryActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this frame
            // getNextStartedActivity removes the intent it returns, so each step sees only the
            // screen started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the press-again toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the second press ends the process: System.exit is caught here instead of ending the test JVM
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission check passes, so the rest of the test runs normally under
            // this manager.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            throw new AssertionError("the second press did not leave");
        } catch (SecurityException e) {
            // The exit was called with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removing the manager in finally restores normal exits even when an assertion fails.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
        // FileProvider keeps the folders of the first test in this JVM that used it; each test has its own
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        // With version 2 on the server, home shows the update dialog carrying the server's update
        // text.
        SERVER.state().getJSONObject("version").put("appVersion", 2);
        MainActivity main = home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(SERVER.state().getJSONObject("version").getString("appContent"), text(dialog.getWindow().getDecorView(), R.id.msg_tv));

        Application app = RuntimeEnvironment.getApplication();
        // Update starts the download, which posts one progress notification and, once done, starts
        // an activity for the package-archive type.
        dialog.findViewById(R.id.update_btn).performClick();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        // The file is saved under the app's external files directory at path/storage.apk, and its
        // bytes are the body the server sends for it.
        File apk = new File(main.getExternalFilesDir(null), "path/storage.apk");
        assertEquals("stub apk apk/storage.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // at 100 the progress notification says 完成
        assertEquals("完成", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
    }
}
