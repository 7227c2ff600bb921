/*
 * Opens stocktake orders from the stocktake list and checks the detail screen: header fields,
 * goods lines, totals, and whether saving and count editing are offered for the order's status.
 * Editing a count goes through a dialog and updates both the line and the total. Saving asks for
 * confirmation, writes the counts to the server, creates an adjustment and finishes, after which
 * the list reloads. A save the server refuses leaves the detail open. Each test starts logged in
 * with a fresh list, and open walks from a list tab to a detail.
 */
package com.cydara.jykgpt.application.inventoryverification;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.inventoryverification.ui.activity.InventoryVerificationActivity;
import com.cydara.jykgpt.application.inventoryverification.ui.activity.IvOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cydara.jykgpt.application.inventoryverification.CheckListTest.cell;
import static com.cydara.jykgpt.application.inventoryverification.CheckListTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CheckDetailTest extends AppTest {
    private InventoryVerificationActivity list;

    /**
     * Runs before every test, so each one starts logged in with a new list activity for open to
     * navigate from.
     */
    @Before
    public void openList() {
        login("admin", "123456");
        list = Robolectric.buildActivity(InventoryVerificationActivity.class).setup().get();
    }

    @Test
    public void checkShowsHeaderLinesTotalsAndOffersSaveOnlyWhileToCount() {
        IvOrderDetailActivity detail = open(1, 0); // PD0001, 待盘点: counted = book until edited
        View root = detail.getWindow().getDecorView();
        assertEquals("盘点单详情", text(root, R.id.title_center));
        assertEquals("PD0001", text(root, R.id.tv_iv_FBillNo));
        assertEquals("待盘点", text(root, R.id.tv_iv_status));
        assertEquals("张伟", text(root, R.id.tv_iv_person));
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("清泉饮用水550ml", cell(goods, 0, R.id.tv_iv_detail_goods_name));
        assertEquals("清泉", cell(goods, 0, R.id.tv_iv_detail_brand));
        assertEquals("300", cell(goods, 0, R.id.tv_iv_detail_firm_offer_count));
        // The three counted quantities total 650, with line one giving 300; as nothing is edited
        // yet the profit-and-loss total is 0.
        assertEquals("650", text(root, R.id.tv_iv_firm_offer_total_count));
        assertEquals("0", text(root, R.id.tv_iv_profitAndLoss_total_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_confrim).getVisibility());

        detail = open(3, 1); // PD0005, 已完成: 52 counted of 50
        root = detail.getWindow().getDecorView();
        assertEquals("已完成", text(root, R.id.tv_iv_status));
        assertEquals("不平衡", text(root, R.id.tv_iv_result));
        assertEquals("20", text(root, R.id.tv_iv_profitAndLossCount));
        goods = detail.findViewById(R.id.recyclerView);
        // The line's difference is 52 counted less 50 on the books, which is 2.
        assertEquals("2", cell(goods, 0, R.id.tv_iv_detail_profitAndLossCount));
        assertEquals("52", text(root, R.id.tv_iv_firm_offer_total_count));
        // A completed order hides the save button, and tapping a count opens no dialog: the latest
        // dialog is the same object before and after the tap.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_confrim).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_iv_detail_firm_offer_count).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void editedCountIsSavedAndTheCheckMovesOn() {
        IvOrderDetailActivity detail = open(1, 0);
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        // Tapping a line's count opens the edit dialog, prefilled with the current count, 300.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_iv_detail_firm_offer_count).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText count = edit.findViewById(R.id.count_et);
        assertEquals("300", count.getText().toString());
        // An empty count is refused with a toast and the dialog stays open for another try.
        count.setText("");
        edit.findViewById(R.id.count_confirm).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        count.setText("290");
        edit.findViewById(R.id.count_confirm).performClick();
        // Lowering line one by 10, to 290, lowers the counted total from 650 to 640.
        assertEquals("290", cell(goods, 0, R.id.tv_iv_detail_firm_offer_count));
        assertEquals("640", text(detail.getWindow().getDecorView(), R.id.tv_iv_firm_offer_total_count));

        save(detail);
        waitFor(detail::isFinishing);
        assertEquals("盘点成功！", ShadowToast.getTextOfLatestToast());
        JSONObject check = row("checks", 1);
        // The check's status becomes "2", and the line keeps the book count 300 beside the new
        // count 290.
        assertEquals("2", check.getString("status"));
        JSONObject line = check.getJSONArray("goods").getJSONObject(0);
        assertEquals(290, line.getIntValue("checkNum"));
        assertEquals(300, line.getIntValue("stockNum"));
        // An adjustment with id 4 is created for PD0001 with status "0" and one goods line, while
        // the check has three lines of which one was edited.
        JSONObject adjust = row("adjusts", 4);
        assertEquals("PD0001", adjust.getString("checkNumber"));
        assertEquals("0", adjust.getString("status"));
        assertEquals(1, adjust.getJSONArray("goods").size());
        RecyclerView all = tab(list, 0);
        // The all tab reloads after the save; the row then shows the to-adjust status and -20 for
        // the 10-unit shortfall.
        waitFor(() -> "待调整".equals(cell(all, 0, R.id.tv_iv_status)));
        assertEquals("-20", cell(all, 0, R.id.tv_iv_profitAndLossCount));
    }

    @Test
    public void refusedSaveSaysSoAndStays() {
        IvOrderDetailActivity detail = open(1, 0);
        row("checks", 1).put("status", "3"); // counted meanwhile elsewhere
        save(detail);
        waitFor(() -> "保存盘点单失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        // No adjustment was added: there are still the three seeded ones.
        assertEquals(3, SERVER.state().getJSONArray("adjusts").size());
    }

    /**
     * Tab and row are zero-based; waits until the row exists and has its number bound, taps it,
     * then waits for the detail's goods to load before returning.
     */
    private IvOrderDetailActivity open(int tab, int row) {
        RecyclerView checks = tab(list, tab);
        waitFor(() -> checks.getAdapter().getItemCount() > row && cell(checks, row, R.id.tv_iv_FBillNo) != null);
        checks.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_iv_bg).performClick();
        IvOrderDetailActivity detail = next(IvOrderDetailActivity.class, list);
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        return detail;
    }

    /**
     * Taps save, checks the confirmation text, and presses the hint dialog's right-hand button to
     * confirm.
     */
    private static void save(IvOrderDetailActivity detail) {
        detail.findViewById(R.id.btn_confrim).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("确定要保存该盘点单吗？", text(hint.getWindow().getDecorView(), R.id.hint_content));
        hint.findViewById(R.id.hint_right).performClick();
    }
}
