package com.cydara.jykgpt.application.jpush;

import android.app.Application;
import android.content.Intent;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutOrderDetailActivity;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a push: the NOTIFICATION_OPENED broadcast to MyReceiver; returns what it started. */
    private Intent open(int type, String code) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"appShowType\":" + type + ",\"code\":\"" + code + "\"}"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startBindsTheAliasOnce() {
        login("admin", "123456");
        assertEquals(BindService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(BindService.class).create();
        assertFalse(SPUtils.getBoolean("jpush_key", false));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPUtils.getBoolean("jpush_key", false));
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void tappedPushOpensTheOrderItNames() {
        login("admin", "123456");
        StorageOutOrderDetailActivity out = Robolectric.buildActivity(StorageOutOrderDetailActivity.class, open(1, "1")).setup().get();
        waitFor(() -> "XSCK0001".equals(text(out.getWindow().getDecorView(), R.id.tv_storage_out_order_detail_FBillNo)));

        ActivityController<AllotDetailActivity> allot = Robolectric.buildActivity(AllotDetailActivity.class, open(2, "1")).setup();
        waitFor(() -> "DB0001".equals(text(allot.get().getWindow().getDecorView(), R.id.number_tv)));
        allot.newIntent(open(3, "3"));
        waitFor(() -> "DB0003".equals(text(allot.get().getWindow().getDecorView(), R.id.number_tv)));
        Intent seven = open(7, "6");
        assertEquals(AllotDetailActivity.class.getName(), seven.getComponent().getClassName());
        assertEquals("6", seven.getStringExtra("data"));
    }
}
