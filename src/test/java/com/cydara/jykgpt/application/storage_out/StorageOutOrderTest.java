/*
 * Drives the out-order detail screen from list to stored result. openPending taps a row of the
 * 退货出库 / 待出库 tab and returns the StorageOutOrderDetailActivity it starts. pickDeliveryman taps
 * confirm, picks a row in StaffActivity and feeds that result back by hand, since Robolectric does
 * not route activity results between activities itself. The tests cover a confirmed order with its
 * stock and counts, a stock shortfall that keeps the order open, and push intents that open an
 * order or reload the single-top screen.
 */
package com.cydara.jykgpt.application.storage_out;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.StorageTest;
import com.cydara.jykgpt.application.storage_out.ui.activity.StaffActivity;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StorageOutOrderTest extends StorageTest {
    /**
     * The pending tab view from the last openPending, kept so a test can see it reload after the
     * order screen finishes.
     */
    private View pending;

    /** Taps row i of 退货出库 / 待出库: the order it opens. */
    private StorageOutOrderDetailActivity openPending(int i) {
        StorageOutActivity screen = open(R.id.out_layout, StorageOutActivity.class);
        pending = tab(screen, 1, 1);
        item(rv(pending), i).performClick();
        StorageOutOrderDetailActivity order = next(StorageOutOrderDetailActivity.class, screen);
        quiet();
        return order;
    }

    /** Taps confirm, picks row i in StaffActivity and hands the pick back. */
    private static void pickDeliveryman(Activity order, int i) {
        tap(order, R.id.btn_confrim);
        StaffActivity staff = next(StaffActivity.class, order);
        quiet();
        item(staff.findViewById(R.id.content_view), i).performClick();
        // The staff screen has to finish by itself on a row click; only then are its result code
        // and intent read.
        assertTrue(staff.isFinishing());
        // Passes the staff intent as the request together with StaffActivity's own result, so
        // order gets what it would on a normal return.
        shadowOf(order).receiveResult(staff.getIntent(), shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
    }

    @Test
    public void aConfirmedOrderLeavesTheChosenWarehouseWithItsDeliveryman() {
        // Row 1 of the pending tab is THCK0002, which starts in 一号主仓.
        StorageOutOrderDetailActivity order = openPending(1);
        View v = order.getWindow().getDecorView();
        // bills_out_tv on main reads 3 here and 2 after the confirm, so one confirmed order lowers
        // it by one.
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.bills_out_tv));
        assertEquals("THCK0002", text(v, R.id.tv_storage_out_order_detail_FBillNo));
        assertEquals("一号主仓", text(v, R.id.tv_select_warehouse_of_out_storage));
        // Setting the first goods row's actual count to 5 leaves the should-out total at 6 and the
        // actual total at 5.
        editCount(order, 0, R.id.tv_storage_out_order_detail_true_out_count, 5);
        assertEquals("6", text(v, R.id.tv_storage_out_order_detail_should_out_total_count));
        assertEquals("5", text(v, R.id.tv_storage_out_order_detail_true_out_total_count));
        chooseWarehouse(order, R.id.tv_select_warehouse_of_out_storage, 1);
        assertEquals("二号主仓", text(v, R.id.tv_select_warehouse_of_out_storage));
        pickDeliveryman(order, 2);
        // The confirm question comes only after a deliveryman is handed back; the refusal test
        // shows that backing out of the staff list asks nothing.
        assertEquals("确定要出库吗？", confirmHint());

        assertTrue(order.isFinishing());
        assertEquals("出库成功！", ShadowToast.getTextOfLatestToast());
        // The stored THCK0002: isOut turns 1, storageId 2 follows picker row 1 (二号主仓), and
        // deliverymanId 3 follows staff row 2.
        JSONObject out = row("outOrders", 4);
        assertEquals(1, out.getIntValue("isOut"));
        assertEquals(2, out.getIntValue("storageId"));
        assertEquals(3, out.getIntValue("deliverymanId"));
        // Warehouse 2 held 30 of G004; sending out 5 leaves 25.
        assertEquals(30 - 5, stock(2, "G004").getIntValue("quantity"));
        // The kept pending tab now lists only THCK0001, so it reloaded after the confirm.
        assertEquals("THCK0001", numbers(pending));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.bills_out_tv));
    }

    @Test
    public void aRefusalKeepsTheOrderOpenAndPending() {
        StorageOutOrderDetailActivity order = openPending(0); // THCK0001: 二号主仓 has no 丰禾苏打饼干
        chooseWarehouse(order, R.id.tv_select_warehouse_of_out_storage, 1);
        tap(order, R.id.btn_confrim);
        // A RESULT_CANCELED with no intent stands for backing out of the staff list.
        shadowOf(order).receiveResult(next(StaffActivity.class, order).getIntent(), Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // backing out of the staff list asks nothing
        pickDeliveryman(order, 0);
        confirmHint();
        // THCK0001 cannot leave 二号主仓, which lacks the biscuits, so a shortage toast appears, the
        // order stays open and its stored isOut stays 0.
        assertEquals("丰禾苏打饼干库存不足", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        assertEquals(0, row("outOrders", 3).getIntValue("isOut"));
    }

    /** Taps a push naming out-order `code`: what MyReceiver starts. */
    @Test
    public void aPushOpensItsOrderOrReloadsTheOpenOne() {
        login("admin", "123456");
        // The screen is built straight from a push intent, not from a list. The code "1" opens
        // XSCK0001 and, in newIntent below, "3" opens THCK0001.
        ActivityController<StorageOutOrderDetailActivity> c = Robolectric.buildActivity(StorageOutOrderDetailActivity.class, push(StorageOutOrderDetailActivity.class, 1, "1")).setup();
        quiet();
        View v = c.get().getWindow().getDecorView();
        assertEquals("XSCK0001", text(v, R.id.tv_storage_out_order_detail_FBillNo));
        // A sale shows 客户：, its customer and salesman, with rl_bottom hidden. The return loaded
        // next shows 供应商：, hides salesman_layout and shows rl_bottom.
        assertEquals("客户：", text(v, R.id.tag_tv_storage_out_order_detail_customer));
        assertEquals("城东便利店", text(v, R.id.tv_storage_out_order_detail_customer));
        assertEquals("王强", text(v, R.id.tv_storage_in_sales_detail_operator));
        assertEquals("30", text(v, R.id.tv_storage_out_order_detail_true_out_total_count));
        assertEquals(View.GONE, v.findViewById(R.id.rl_bottom).getVisibility()); // a sale is not confirmed here

        c.newIntent(push(StorageOutOrderDetailActivity.class, 1, "3")); // the screen is singleTop: a second push reuses it
        quiet();
        // v is still read from the first decor view, which works only because newIntent reuses the
        // same activity.
        assertEquals("THCK0001", text(v, R.id.tv_storage_out_order_detail_FBillNo));
        assertEquals("供应商：", text(v, R.id.tag_tv_storage_out_order_detail_customer));
        assertEquals(View.GONE, v.findViewById(R.id.salesman_layout).getVisibility());
        assertEquals("7", text(v, R.id.tv_storage_out_order_detail_true_out_total_count));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_bottom).getVisibility());
    }
}
