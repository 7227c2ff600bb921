package com.cydara.jykgpt.application.allot;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.datepick.DatePickActivity;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AllotListTest extends AllotBase {

    private static int icon(View tab, String number) {
        return row(tab, number).findViewById(R.id.iv_inventory_allocation_right).getVisibility();
    }

    private static JSONObject stock(int storageId, String code) {
        for (Object o : SERVER.state().getJSONArray("stock")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("storageId") == storageId && code.equals(s.getString("goodsCode"))) return s;
        }
        return null;
    }

    @Test
    public void fourTabsListTheUsersTransfersByStatus() {
        AllotActivity a = open("admin");
        assertEquals("库存调拨", text(a.findViewById(R.id.toolbar), R.id.title_center));
        View pending = tab(a, 0);
        assertEquals("DB0001 DB0002", seen(pending));
        // 调出仓负责人审核，调入仓负责人不能
        assertEquals(View.VISIBLE, icon(pending, "DB0001"));
        assertEquals(View.GONE, icon(pending, "DB0002"));
        View passed = tab(a, 1);
        assertEquals("DB0004 DB0003", seen(passed));
        // 调入仓负责人收货
        assertEquals(View.GONE, icon(passed, "DB0004"));
        assertEquals(View.VISIBLE, icon(passed, "DB0003"));
        assertEquals("DB0005", seen(tab(a, 2)));
        assertEquals("DB0006", seen(tab(a, 3)));
        assertEquals("张伟", text(row(tab(a, 3), "DB0006"), R.id.in_perison_tv));
        // 不管仓库的人什么也看不到
        assertEquals("暂无数据", seen(tab(open("wangqiang"), 0)));
    }

    @Test
    public void loadMorePullToRefreshAndRetry() {
        for (int i = 1; i <= 25; i++) add(100 + i, String.format("DBX%02d", i), "2000-01-01 00:00:00");
        View pending = tab(open("admin"), 0);
        RecyclerView list = pending.findViewById(R.id.recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 27);

        add(99, "DB0099", LocalDate.now() + " 12:00:00");
        SwipeRefreshLayout refresh = pullDown(pending);
        waitFor(() -> !refresh.isRefreshing() && seen(pending).startsWith("DB0099 DB0001"));
        assertEquals(20, list.getAdapter().getItemCount());
        // 刷新后从第 2 页接着加载
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 28);

        // 刷新失败，点重试恢复：下拉头不能一直转
        SPUtils.setString("access_token", "expired");
        pullDown(pending);
        waitFor(() -> "加载失败，点击重试".equals(seen(pending)));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        SPUtils.setString("access_token", "tk-admin");
        status(pending).performClick();
        waitFor(() -> seen(pending).startsWith("DB0099 DB0001"));
        assertFalse(refresh.isRefreshing());
    }

    private static void add(int id, String number, String created) {
        SERVER.state().getJSONArray("allots").add(((JSONObject) row("allots", 1).clone())
                .fluentPut("id", id).fluentPut("number", number).fluentPut("createTimeStr", created));
    }

    /** A pull on the list's top: the header shows, then the listener runs. */
    private static SwipeRefreshLayout pullDown(View tab) {
        ((RecyclerView) tab.findViewById(R.id.recycler_view)).scrollToPosition(0);
        SwipeRefreshLayout refresh = tab.findViewById(R.id.content_view);
        pull(refresh);
        return refresh;
    }

    @Test
    public void dateFilterReloadsTheTabs() {
        AllotActivity a = open("admin");
        tab(a, 0);
        a.findViewById(R.id.toolbar).performClick();
        DatePickActivity picker = next(DatePickActivity.class, a);
        pick(picker, R.id.start_tv, LocalDate.now().minusDays(3));
        pick(picker, R.id.end_tv, LocalDate.now().minusDays(2));
        picker.findViewById(R.id.ok_btn).performClick();
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(a).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("DB0002", seen(tab(a, 0)));
        assertEquals("DB0004 DB0003", seen(tab(a, 1)));
        assertEquals("暂无数据", seen(tab(a, 2)));
        assertEquals("暂无数据", seen(tab(a, 3)));
    }

    private static void pick(DatePickActivity picker, int field, LocalDate day) {
        picker.findViewById(field).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    @Test
    public void approveFromTheListMovesTheRowToPassed() {
        AllotActivity a = open("admin");
        View pending = tab(a, 0);
        tab(a, 1);
        row(pending, "DB0001").findViewById(R.id.iv_inventory_allocation_right).performClick();
        choose(0);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, row("allots", 1).getIntValue("approveStatus"));
        assertEquals("张伟", row("allots", 1).getString("approveUserName"));
        assertEquals("DB0002", seen(pending));
        assertEquals("DB0001 DB0004 DB0003", seen(tab(a, 1)));
    }

    @Test
    public void refuseFromTheListAfterTheServerRefusesOnce() {
        AllotActivity a = open("lina");
        View pending = tab(a, 0);
        // 别处已审核：服务器拒绝，行留着
        row("allots", 2).put("approveStatus", 2);
        row(pending, "DB0002").findViewById(R.id.iv_inventory_allocation_right).performClick();
        choose(1);
        waitFor(() -> "该调拨单已审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DB0001 DB0002", seen(pending));
        row("allots", 2).put("approveStatus", 0);
        row(pending, "DB0002").findViewById(R.id.iv_inventory_allocation_right).performClick();
        choose(1);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, row("allots", 2).getIntValue("approveStatus"));
        assertEquals("DB0001", seen(pending));
        assertEquals("DB0002 DB0005", seen(tab(a, 2)));
    }

    @Test
    public void receiveFromTheListMovesTheStock() {
        AllotActivity a = open("admin");
        View passed = tab(a, 1);
        // 调出仓库存不够：服务器拒绝，什么也没动
        stock(2, "G004").put("quantity", 5);
        row(passed, "DB0003").findViewById(R.id.iv_inventory_allocation_right).performClick();
        waitFor(() -> "丰禾苹果汁1L库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DB0004 DB0003", seen(passed));
        assertEquals(60, stock(2, "G002").getIntValue("quantity"));
        stock(2, "G004").put("quantity", 30);
        row(passed, "DB0003").findViewById(R.id.iv_inventory_allocation_right).performClick();
        waitFor(() -> "调拨成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, row("allots", 3).getIntValue("approveStatus"));
        assertEquals(50, stock(2, "G002").getIntValue("quantity"));
        assertEquals(160, stock(1, "G002").getIntValue("quantity"));
        assertEquals(24, stock(2, "G004").getIntValue("quantity"));
        assertEquals(46, stock(1, "G004").getIntValue("quantity"));
        assertEquals("DB0004", seen(passed));
        assertEquals("DB0003 DB0006", seen(tab(a, 3)));
    }
}
