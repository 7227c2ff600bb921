/*
 * Checks the stocktake list screen: four status tabs each holding the logged-in user's checks, the
 * row contents, paging, and the date filter that reloads every tab. The static tab helper, also
 * used by the detail test, moves the pager to a tab, runs the main looper so that tab's fragment
 * exists, and returns its list. Rows arrive asynchronously, so the tests poll with waitFor instead
 * of asserting at once.
 */
package com.cydara.jykgpt.application.inventoryverification;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.inventoryverification.ui.activity.InventoryVerificationActivity;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckListTest extends AppTest {

    @Test
    public void tabsShowTheUsersChecksByStatus() {
        login("admin", "123456");
        // Entry is through the home screen's check button, so this also covers that navigation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.check_btn).performClick();
        InventoryVerificationActivity act = next(InventoryVerificationActivity.class, main);
        assertEquals("库存盘点", text(act.findViewById(R.id.toolbar), R.id.title_center));
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        String[] titles = {"全部", "待盘点", "待调整", "已完成"};
        int[] counts = {5, 2, 1, 2}; // admin's PD0001..PD0005, never lina's PD0006/PD0007
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView list = tab(act, i);
            // The count is copied into a local so that the lambda captures an effectively final
            // value, which the loop variable is not.
            int n = counts[i];
            waitFor(() -> list.getAdapter().getItemCount() == n);
        }
        RecyclerView all = tab(act, 0);
        waitFor(() -> "PD0001".equals(cell(all, 0, R.id.tv_iv_FBillNo)));
        assertEquals("待盘点", cell(all, 0, R.id.tv_iv_status));
        assertEquals("张伟", cell(all, 0, R.id.tv_iv_person));
        RecyclerView toAdjust = tab(act, 2); // tabs are made anew where their views were dropped off-screen
        waitFor(() -> "PD0003".equals(cell(toAdjust, 0, R.id.tv_iv_FBillNo)));
        assertEquals("待调整", cell(toAdjust, 0, R.id.tv_iv_status));
        assertEquals("不平衡", cell(toAdjust, 0, R.id.tv_iv_result));
        assertEquals("-16", cell(toAdjust, 0, R.id.tv_iv_profitAndLossCount)); // 58 counted of 60, at 8
        RecyclerView done = tab(act, 3);
        waitFor(() -> "平衡".equals(cell(done, 0, R.id.tv_iv_result)));
    }

    @Test
    public void pullLoadMoreNoMoreAndRetry() {
        JSONArray checks = SERVER.state().getJSONArray("checks");
        // Twenty completed checks for warehouse 1 by user 1, dated in 2000; with the five seeded
        // checks the all tab holds 25, the total checkPaging is given.
        for (int i = 0; i < 20; i++) {
            checks.add(new JSONObject().fluentPut("id", 100 + i).fluentPut("checkNumber", "PX" + i).fluentPut("storageId", 1).fluentPut("status", "3")
                    .fluentPut("checkUserId", 1).fluentPut("checkTimeStr", "2000-01-01 09:00:00").fluentPut("goods", new JSONArray()));
        }
        login("admin", "123456");
        InventoryVerificationActivity act = Robolectric.buildActivity(InventoryVerificationActivity.class).setup().get();
        // The callback marks check 1 completed, and checkPaging expects the completed status to
        // show in the status column after a refresh.
        checkPaging(tab(act, 0), 25, () -> row("checks", 1).put("status", "3"), R.id.tv_iv_status, "已完成");
        // Paging past the last row shows the no-more toast.
        assertTrue(ShadowToast.showedToast("没有更多了！"));
    }

    @Test
    public void dateFilterReloadsEveryTab() {
        login("admin", "123456");
        InventoryVerificationActivity act = Robolectric.buildActivity(InventoryVerificationActivity.class).setup().get();
        RecyclerView all = tab(act, 0), toCount = tab(act, 1);
        waitFor(() -> all.getAdapter().getItemCount() == 5 && toCount.getAdapter().getItemCount() == 2);
        // Days -4 to -2 from today keep only PD0003 on the all tab and leave the to-count tab
        // empty.
        pickDates(act, R.id.action_img_right, -4, -2);
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("PD0003", cell(all, 0, R.id.tv_iv_FBillNo));
        waitFor(() -> "暂无数据".equals(said(toCount)));
    }

    /** The list of a tab, after going to it. */
    public static RecyclerView tab(Activity act, int i) {
        ViewPager pager = act.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        // Idling the main looper lets the pager attach the fragment of the new page before its
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycler_view);
    }
}
