/*
 * Drives the transfer-order list screen against the in-memory server state. Each test opens the
 * screen as some user, reads the rows of one of four status tabs, and checks which rows show the
 * action icon. Approve, refuse and receive are started from a row's icon. The test then checks the
 * stored record, the stock quantities, the toast and the tab the row moved to, so the tab lists
 * must reload from the server for the assertions to hold. Server rows are edited directly before
 * an action, which is how the refusals are provoked.
 */
package com.cydara.jykgpt.application.allot;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

public class AllotListTest extends AllotBase {

    /**
     * Visibility of the right-hand action icon on the row with the given number inside a tab's
     * view; the assertions read VISIBLE as the current user being allowed to act on that row in
     * that tab.
     */
    private static int icon(View tab, String number) {
        return row(tab, number).findViewById(R.id.iv_inventory_allocation_right).getVisibility();
    }

    @Test
    public void fourTabsListTheUsersTransfersByStatus() {
        AllotActivity a = open("admin");
        assertEquals("库存调拨", text(a.findViewById(R.id.toolbar), R.id.title_center));
        View pending = tab(a, 0);
        // seen gives the row numbers of a tab joined by single spaces in display order, or the
        // empty-state text when the tab has no rows.
        assertEquals("DB0001 DB0002", seen(pending));
        // 调出仓负责人审核，调入仓负责人不能
        assertEquals(View.VISIBLE, icon(pending, "DB0001"));
        assertEquals(View.GONE, icon(pending, "DB0002"));
        View passed = tab(a, 1);
        // The passed tab lists DB0004 before DB0003, so the order is the one the server returns,
        // not the numeric one.
        assertEquals("DB0004 DB0003", seen(passed));
        // 调入仓负责人收货
        assertEquals(View.GONE, icon(passed, "DB0004"));
        assertEquals(View.VISIBLE, icon(passed, "DB0003"));
        assertEquals("DB0005", seen(tab(a, 2)));
        assertEquals("DB0006", seen(tab(a, 3)));
        assertEquals("张伟", text(row(tab(a, 3), "DB0006"), R.id.in_perison_tv));
        // 行按当前用户重绑：两边都不管的行不留审核图标
        pending = tab(a, 0);
        passed = tab(a, 1);
        login("wangqiang", "123456");
        for (View t : new View[]{pending, passed}) {
            ((RecyclerView) t.findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
        }
        // The condition is true at once, so the wait only lets queued main-thread work, here the
        // rebinding, run before the icons are read.
        waitFor(() -> true);
        assertEquals(View.GONE, icon(pending, "DB0001"));
        assertEquals(View.GONE, icon(passed, "DB0003"));
        // 不管仓库的人什么也看不到
        assertEquals("暂无数据", seen(tab(open("wangqiang"), 0)));
    }

    @Test
    public void loadMoreToTheEndPullAndARefusedPull() {
        // Twenty-five copies of order 1 dated in 2000; with the two seeded pending rows the tab
        // holds 27, the total passed to checkPaging.
        for (int i = 1; i <= 25; i++) add(100 + i, String.format("DBX%02d", i), "2000-01-01 00:00:00");
        RecyclerView list = tab(open("admin"), 0).findViewById(R.id.recycler_view);
        // The callback adds a row dated today at noon, and checkPaging looks for its number DB0099
        // in the number column.
        checkPaging(list, 27, () -> add(99, "DB0099", LocalDate.now() + " 12:00:00"), R.id.number_tv, "DB0099");
    }

    /**
     * Appends a copy of order 1 with a new id, number and creation time; clone carries over order
     * 1's other fields, such as its status, so each copy lands on the same tab as order 1.
     */
    private static void add(int id, String number, String created) {
        SERVER.state().getJSONArray("allots").add(((JSONObject) row("allots", 1).clone())
                .fluentPut("id", id).fluentPut("number", number).fluentPut("createTimeStr", created));
    }

    @Test
    public void dateFilterReloadsTheTabs() {
        AllotActivity a = open("admin");
        // The pending tab is opened first, so the filter is applied while that tab has already
        // loaded.
        tab(a, 0);
        // Days -3 to -2 from today: with the seeded data this drops DB0001 from pending and
        // empties the last two tabs, while both passed rows stay.
        pickDates(a, R.id.toolbar, -3, -2);
        assertEquals("DB0002", seen(tab(a, 0)));
        assertEquals("DB0004 DB0003", seen(tab(a, 1)));
        assertEquals("暂无数据", seen(tab(a, 2)));
        assertEquals("暂无数据", seen(tab(a, 3)));
    }

    @Test
    public void approveFromTheListMovesTheRowToPassed() {
        AllotActivity a = open("admin");
        View pending = tab(a, 0);
        // The passed tab is opened before acting so that its list exists when the moved row is
        // looked for.
        tab(a, 1);
        // watch collects faults raised while the pending list updates; the empty list read after
        // the approve shows none occurred.
        java.util.List<String> faults = watch(pending);
        row(pending, "DB0001").findViewById(R.id.iv_inventory_allocation_right).performClick();
        // The icon opens a choice dialog: the first entry approves and the second refuses, as the
        // refuse test shows with status 3.
        choose(0);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", faults.toString());
        // Status 2 is the passed state, and the approver's name is stored on the record.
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
        // Putting the status back to 0, pending, lets the same refusal go through on the second
        // try.
        row("allots", 2).put("approveStatus", 0);
        row(pending, "DB0002").findViewById(R.id.iv_inventory_allocation_right).performClick();
        choose(1);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Status 3 is refused; the third tab then lists the order together with the seeded DB0005.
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
        // Receiving opens no choice dialog: the icon tap sends the request directly.
        row(passed, "DB0003").findViewById(R.id.iv_inventory_allocation_right).performClick();
        waitFor(() -> "丰禾苹果汁1L库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DB0004 DB0003", seen(passed));
        // G002 in warehouse 2 still holds 60, so the refused receive moved no stock at all.
        assertEquals(60, stock(2, "G002").getIntValue("quantity"));
        stock(2, "G004").put("quantity", 30);
        java.util.List<String> faults = watch(passed);
        row(passed, "DB0003").findViewById(R.id.iv_inventory_allocation_right).performClick();
        waitFor(() -> "调拨成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", faults.toString());
        // Status 1 marks the order received, and the fourth tab then lists it with DB0006.
        assertEquals(1, row("allots", 3).getIntValue("approveStatus"));
        // Warehouse 2 lost 10 of G002 (60 to 50) and 6 of G004 (30 to 24); the quantities now in
        // warehouse 1 are 160 and 46.
        assertEquals(50, stock(2, "G002").getIntValue("quantity"));
        assertEquals(160, stock(1, "G002").getIntValue("quantity"));
        assertEquals(24, stock(2, "G004").getIntValue("quantity"));
        assertEquals(46, stock(1, "G004").getIntValue("quantity"));
        assertEquals("DB0004", seen(passed));
        assertEquals("DB0003 DB0006", seen(tab(a, 3)));
    }
}
