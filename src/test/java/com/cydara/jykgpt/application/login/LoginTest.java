package com.cydara.jykgpt.application.login;

import android.widget.Button;
import android.widget.EditText;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.login.ui.activity.GuideActivity;
import com.cydara.jykgpt.application.login.ui.activity.LoginActivity;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void goodLoginOpensHomeWithTheUsersCounts() {
        LoginActivity login = next(LoginActivity.class, Robolectric.buildActivity(MainActivity.class).setup().get());
        next(GuideActivity.class);
        Button button = login.findViewById(R.id.btn_login);
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText("admin");
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        assertTrue(button.isEnabled());
        button.performClick();
        waitFor(() -> login.isFinishing());
        MainActivity main = next(MainActivity.class);
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.goods_count_tv).isEmpty());
        assertEquals("张伟", text(main.getWindow().getDecorView(), R.id.name_tv));
        assertEquals("admin", SPUtils.getString("userName", ""));
    }

    @Test
    public void wrongPasswordSaysSoAndStays() {
        SPUtils.setBoolen("first_in", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText("admin");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(login.isFinishing());
        assertNull(SPUtils.getUserInfo());
    }
}
