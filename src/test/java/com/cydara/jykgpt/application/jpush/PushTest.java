/*
 * Checks that logging in starts the binding service and that the push alias is bound once. The
 * jpush_key preference turns true only after the first home screen is set up, and a second home
 * screen then sends no broadcast.
 */
package com.cydara.jykgpt.application.jpush;

import android.app.Application;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startBindsTheAliasOnce() {
        login("admin", "123456");
        assertEquals(BindService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Creating the service on its own leaves the flag false; it turns true only once the home
        // screen is set up.
        Robolectric.buildService(BindService.class).create();
        assertFalse(SPUtils.getBoolean("jpush_key", false));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPUtils.getBoolean("jpush_key", false));
        // Broadcasts are cleared so that any sent by the second home screen would be seen.
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
