/*
 * Covers the first-start guide and the login screen against the in-memory server. Opening home
 * without a session leads to login, which starts the guide on a first start; the guide shows once
 * and has its skip button only on its last page. A good login enables the button once both fields
 * are filled, finishes the login screen, shows the user's name, company and counts on home, and
 * remembers the user name. A wrong password keeps the login screen and stores no user info.
 */
package com.cydara.jykgpt.application.login;

import android.support.v4.view.ViewPager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideOnce() {
        // Home without a session starts the login screen, which in turn starts the guide on a
        // first start.
        next(LoginActivity.class, Robolectric.buildActivity(MainActivity.class).setup().get());
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        waitFor(() -> pager.getChildCount() == 2); // pages 0 and 1 are laid out: no skip on them
        assertNull(pager.findViewById(R.id.skip_btn));
        // Jumping to page 2 without animation lays out the last page, the one that holds the skip
        // button.
        pager.setCurrentItem(2, false);
        pager.findViewById(R.id.skip_btn).performClick();
        assertTrue(guide.isFinishing());
        // A new login screen starts no activity, so the guide is not shown a second time.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void goodLoginOpensHomeWithTheUsersCounts() {
        LoginActivity login = next(LoginActivity.class, Robolectric.buildActivity(MainActivity.class).setup().get());
        next(GuideActivity.class);
        Button button = login.findViewById(R.id.btn_login);
        EditText pwd = login.findViewById(R.id.et_login_pwd);
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText("admin");
        // With only a user name entered the login button stays disabled.
        assertFalse(button.isEnabled());
        pwd.setText("123456");
        assertTrue(button.isEnabled());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The show-password toggle switches to plain text and, on a second tap, back to hidden.
        login.findViewById(R.id.tv_login_is_show_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.tv_login_is_show_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        button.performClick();
        waitFor(() -> login.isFinishing());
        MainActivity main = next(MainActivity.class);
        // The counts load after home appears, so the wait ends when the goods count has text.
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.goods_count_tv).isEmpty());
        assertEquals("张伟", text(main.getWindow().getDecorView(), R.id.name_tv));
        assertEquals(SERVER.state().getJSONObject("company").getString("companyName"),
                text(main.getWindow().getDecorView(), R.id.company_tv));
        // A new login screen is prefilled with the last user name.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", text(again.getWindow().getDecorView(), R.id.et_login_user_name));
    }

    @Test
    public void wrongPasswordSaysSoAndStays() {
        // With first_in set to true the login screen starts no guide, so the test can use it
        // directly.
        SPUtils.setBoolen("first_in", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText("admin");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("POST /login", SERVER.lastRequest); // the password goes in the body, not the address
        assertFalse(login.isFinishing());
        // No user info was saved.
        assertNull(SPUtils.getUserInfo());
    }
}
