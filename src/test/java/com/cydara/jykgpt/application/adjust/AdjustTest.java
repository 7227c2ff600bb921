/*
 * Drives the inventory-adjustment screens against the stub server, reset to its seed before each
 * test. home logs admin in and builds the home screen, openList taps its adjust button, and open
 * taps a row of a tab and waits for the detail's goods lines. approve confirms in the hint dialog
 * without waiting, so each test then waits on the finish, a toast or the server rows it expects.
 */
package com.cydara.jykgpt.application.adjust;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.ui.activity.IaOrderDetailActivity;
import com.cydara.jykgpt.application.adjust.ui.activity.InventoryAdjustmentActivity;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cydara.jykgpt.application.inventoryverification.CheckListTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AdjustTest extends AppTest {

    /**
     * Checks each tab's title and row count, then the fields of the first row, then that a date
     * filter reaches every live tab.
     */
    @Test
    public void tabsShowTheUsersAdjustmentsByStatusAndDate() {
        InventoryAdjustmentActivity act = openList(home());
        assertEquals("库存调整", text(act.findViewById(R.id.toolbar), R.id.title_center));
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        String[] titles = {"全部", "待调整", "已完成"};
        int[] counts = {2, 1, 1}; // TZ0001, TZ0002 of admin's warehouse, never lina's TZ0003
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView list = tab(act, i);
            int n = counts[i];
            // counts[i] is copied into n because the lambda needs an effectively final value.
            waitFor(() -> list.getAdapter().getItemCount() == n);
        }
        RecyclerView all = tab(act, 0); // made anew (its view was dropped off-screen): it loads again
        waitFor(() -> "TZ0001".equals(cell(all, 0, R.id.tv_ia_FBillNo)));
        assertEquals("待调整", cell(all, 0, R.id.tv_ia_status));
        assertEquals("PD0003", cell(all, 0, R.id.tv_ia_ivOrderNo));
        assertEquals("张伟", cell(all, 0, R.id.tv_ia_operator));
        assertEquals("-2", cell(all, 0, R.id.tv_ia_profitAndLossCount));
        assertEquals("已完成", cell(all, 1, R.id.tv_ia_status));

        RecyclerView done = tab(act, 2);
        tab(act, 1); // all three tabs live
        // Asks for dates from four to two days ago. The waits below expect TZ0001 alone in the all
        // tab and nothing in the done tab.
        pickDates(act, R.id.action_img_right, -4, -2);
        // Both conditions are awaited together because each tab reloads with its own request.
        waitFor(() -> all.getAdapter().getItemCount() == 1 && "暂无数据".equals(said(done)));
        assertEquals(0, done.getAdapter().getItemCount()); // its old row went with the empty reply
        assertEquals("TZ0001", cell(all, 0, R.id.tv_ia_FBillNo));
    }

    /**
     * Twenty extra rows in admin's warehouse plus the two seeded ones give 22, more than a page of
     * 20. The change sets adjustment 1 to status "1", which checkPaging expects to see as 已完成 in
     * row 0 after its pull.
     */
    @Test
    public void pullLoadMoreNoMoreAndRetry() {
        JSONArray adjusts = SERVER.state().getJSONArray("adjusts");
        for (int i = 0; i < 20; i++) {
            adjusts.add(new JSONObject().fluentPut("id", 100 + i).fluentPut("adjustNumber", "TX" + i).fluentPut("checkNumber", "PD0004").fluentPut("storageId", 1)
                    .fluentPut("status", "1").fluentPut("adjustUserId", 1).fluentPut("adjustTime", "2000-01-01 09:00:00").fluentPut("goods", new JSONArray()));
        }
        checkPaging(tab(openList(home()), 0), 22, () -> row("adjusts", 1).put("status", "1"), R.id.tv_ia_status, "已完成");
    }

    @Test
    public void approvedAdjustmentSetsTheStockAndReloadsTabsAndHome() {
        MainActivity main = home();
        InventoryAdjustmentActivity list = openList(main);
        // The home screen's loss count reads 2 before the approval; the last wait expects it to
        // fall to 0.
        waitFor(() -> "2".equals(text(main.getWindow().getDecorView(), R.id.loss_tv)));
        RecyclerView all = tab(list, 0);
        // Tab 1 (待调整), row 0, is TZ0001.
        IaOrderDetailActivity detail = open(list, 1, 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("调整单详情", text(root, R.id.title_center));
        assertEquals("TZ0001", text(root, R.id.tv_ia_FBillNo));
        assertEquals("待调整", text(root, R.id.tv_ia_status));
        assertEquals("PD0003", text(root, R.id.tv_ia_ivOrderNo));
        assertEquals("张伟", text(root, R.id.tv_ia_operator));
        assertEquals("张伟", text(root, R.id.tv_ia_leaderIntoWarehouse));
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("丰禾橙汁1L", cell(goods, 0, R.id.tv_ia_detail_goods_name));
        assertEquals("丰禾", cell(goods, 0, R.id.tv_ia_detail_brand));
        assertEquals("-2", cell(goods, 0, R.id.tv_ia_detail_profitAndLossCount)); // 58 counted of 60
        assertEquals("-16", cell(goods, 0, R.id.tv_ia_detail_profitAndLossAmount)); // at 8
        // With one goods line, the totals equal that line.
        assertEquals("-2", text(root, R.id.tv_ia_detail_profitAndLossTotalCount));
        assertEquals("-16", text(root, R.id.tv_ia_detail_profitAndLossTotalAmount));

        approve(detail);
        waitFor(detail::isFinishing);
        // After approval, the server marks the adjustment done, sets G003 in warehouse 1 to the
        // counted 58, and moves check 3 to status "3".
        assertEquals("1", row("adjusts", 1).getString("status"));
        assertEquals(58, stock(1, "G003").getIntValue("quantity"));
        assertEquals("3", row("checks", 3).getString("status"));
        RecyclerView toAdjust = tab(list, 1);
        // The pending tab empties and the all tab shows the new status, so both lists were
        // reloaded.
        waitFor(() -> "暂无数据".equals(said(toAdjust)) && "已完成".equals(cell(all, 0, R.id.tv_ia_status)));
        waitFor(() -> "0".equals(text(main.getWindow().getDecorView(), R.id.loss_tv)));
    }

    @Test
    public void refusedApprovalSaysSoAndStays() {
        // Tab 2 holds only finished adjustments, so the server refuses a second approval.
        IaOrderDetailActivity detail = open(openList(home()), 2, 0); // TZ0002, already done
        assertEquals("已完成", text(detail.getWindow().getDecorView(), R.id.tv_ia_status));
        approve(detail);
        waitFor(() -> "审核失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        // The stock of the refused adjustment's goods stays at its seeded value.
        assertEquals(52, stock(1, "G008").getIntValue("quantity"));
    }

    @Test
    public void detailWithoutLinesDropsItsSpinner() {
        // With no lines, open cannot be used because it waits for goods; the tap is repeated
        // inline.
        row("adjusts", 1).put("goods", new JSONArray());
        InventoryAdjustmentActivity list = openList(home());
        RecyclerView adjusts = tab(list, 1);
        waitFor(() -> cell(adjusts, 0, R.id.tv_ia_FBillNo) != null);
        adjusts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_ia_bg).performClick();
        IaOrderDetailActivity detail = next(IaOrderDetailActivity.class, list);
        quiet();
        assertEquals("TZ0001", text(detail.getWindow().getDecorView(), R.id.tv_ia_FBillNo));
        // The detail's loading dialog must be gone even though no lines arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static MainActivity home() {
        login("admin", "123456");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static InventoryAdjustmentActivity openList(MainActivity home) {
        home.findViewById(R.id.adjust_btn).performClick();
        return next(InventoryAdjustmentActivity.class, home);
    }

    private static IaOrderDetailActivity open(InventoryAdjustmentActivity list, int tab, int row) {
        RecyclerView adjusts = tab(list, tab);
        // Rows are laid out only after the list's reply, so the cell stays null until then.
        waitFor(() -> cell(adjusts, row, R.id.tv_ia_FBillNo) != null);
        adjusts.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_ia_bg).performClick();
        IaOrderDetailActivity detail = next(IaOrderDetailActivity.class, list);
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        return detail;
    }

    private static void approve(IaOrderDetailActivity detail) {
        detail.findViewById(R.id.btn_confrim).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("确定审核通过该调整单吗？", text(hint.getWindow().getDecorView(), R.id.hint_content));
        hint.findViewById(R.id.hint_right).performClick();
    }
}
