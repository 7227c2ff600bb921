/*
 * Opens storage-in orders from the tabbed lists and checks the detail screen: the header, goods
 * lines and totals of pending, done and return orders. It then stores a pending order with an
 * edited amount into a chosen warehouse. Finally it covers the two ways a confirm is refused. The
 * tests read the effects back from the test server's rows and stock, from the home screen's badge
 * and from the pending list, which numbers() reads again after the order closes.
 */
package com.cydara.jykgpt.application.storage_in;

import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInActivity;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StorageInOrderTest extends StorageTest {
    /**
     * Short alias for the received-amount cell of a goods line, the cell that editCount edits.
     */
    private static final int TRUE_COUNT = R.id.tv_storage_in_order_detail_true_receive_count;

    /** Taps row i of the list: the order it opens. */
    private static StorageInOrderDetailActivity openOrder(StorageInActivity screen, View list, int i) {
        item(rv(list), i).performClick();
        StorageInOrderDetailActivity order = next(StorageInOrderDetailActivity.class, screen);
        quiet();
        return order;
    }

    @Test
    public void anOrderShowsItsHeaderLinesAndTotals() {
        StorageInActivity screen = open(R.id.in_layout, StorageInActivity.class);
        StorageInOrderDetailActivity order = openOrder(screen, tab(screen, 0, 0), 0);
        View v = order.getWindow().getDecorView();
        assertEquals("CGRK0001", text(v, R.id.tv_storage_in_order_detail_FBillNo));
        assertEquals("待入库", text(v, R.id.tv_storage_in_order_detail_status));
        assertEquals("供应商：", text(v, R.id.tag_tv_storage_in_order_detail_supplier));
        assertEquals("青山食品供应站", text(v, R.id.tv_storage_in_order_detail_supplier));
        assertEquals(View.GONE, v.findViewById(R.id.salesman_layout).getVisibility());
        assertEquals("一号主仓", text(v, R.id.tv_select_warehouse_of_in_storage));
        View line = item(order.findViewById(R.id.recyclerView), 1);
        assertEquals("金穗红烧牛肉面", text(line, R.id.tv_storage_in_order_detail_goods_name));
        assertEquals("80", text(v, R.id.tv_storage_in_order_detail_should_receive_total_count));
        assertEquals("80", text(v, R.id.tv_storage_in_order_detail_true_receive_total_count));
        // A pending order shows its bottom bar; the stored order below hides it.
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_bottom).getVisibility());

        order = openOrder(screen, tab(screen, 0, 2), 0); // CGRK0003, stored: 28 of 30 received
        v = order.getWindow().getDecorView();
        assertEquals("已入库", text(v, R.id.tv_storage_in_order_detail_status));
        assertEquals("48", text(v, R.id.tv_storage_in_order_detail_true_receive_total_count));
        assertEquals(View.GONE, v.findViewById(R.id.rl_bottom).getVisibility());
        item(order.findViewById(R.id.recyclerView), 1).findViewById(TRUE_COUNT).performClick();
        // On a stored order, tapping the amount cell opens no edit dialog.
        assertNull(ShadowDialog.getLatestDialog());

        v = openOrder(screen, tab(screen, 1, 0), 0).getWindow().getDecorView(); // THRK0001, a return
        assertEquals("客户：", text(v, R.id.tag_tv_storage_in_order_detail_supplier));
        assertEquals("城东便利店", text(v, R.id.tv_storage_in_order_detail_supplier));
        assertEquals("王强", text(v, R.id.tv_storage_in_sales_detail_operator));
    }

    @Test
    public void editedAmountsGoIntoTheChosenWarehouse() {
        StorageInActivity screen = open(R.id.in_layout, StorageInActivity.class);
        // The badge's 3 is the two pending purchase orders plus the one pending return, and it
        // drops to 2 once one order is stored.
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.bills_in_tv));
        View pending = tab(screen, 0, 1);
        StorageInOrderDetailActivity order = openOrder(screen, pending, 0);
        View v = order.getWindow().getDecorView();
        editCount(order, 0, TRUE_COUNT, 45);
        assertEquals("45", text(item(order.findViewById(R.id.recyclerView), 0), TRUE_COUNT));
        assertEquals("80", text(v, R.id.tv_storage_in_order_detail_should_receive_total_count));
        assertEquals("75", text(v, R.id.tv_storage_in_order_detail_true_receive_total_count));
        // Picker item 1 is 一号配送车, which the server stores as warehouse id 3.
        chooseWarehouse(order, R.id.tv_select_warehouse_of_in_storage, 1);
        assertEquals("一号配送车", text(v, R.id.tv_select_warehouse_of_in_storage));
        tap(order, R.id.btn_confrim);
        assertEquals("确定要入库吗？", confirmHint());

        // Once the confirm question is answered, the order closes and the server marks it stored
        // in warehouse 3.
        assertTrue(order.isFinishing());
        assertEquals("入库成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, row("inOrders", 1).getIntValue("isIn"));
        assertEquals(3, row("inOrders", 1).getIntValue("storageId"));
        // The warehouse stock grows by the edited 45 for G001 and by the untouched 30 for G005.
        assertEquals(24 + 45, stock(3, "G001").getIntValue("quantity"));
        assertEquals(20 + 30, stock(3, "G005").getIntValue("quantity"));
        assertEquals("CGRK0002", numbers(pending));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.bills_in_tv));
    }

    @Test
    public void confirmIsRefusedWithoutAWarehouseAndWhenTheServerRefuses() {
        row("storages", 1).put("managerId", 2); // admin manages no warehouse now
        row("storages", 3).put("managerId", 2);
        StorageInActivity screen = open(R.id.in_layout, StorageInActivity.class);
        View pending = tab(screen, 0, 1);
        StorageInOrderDetailActivity order = openOrder(screen, pending, 0);
        tap(order, R.id.tv_select_warehouse_of_in_storage);
        // With no managed warehouse, the picker refuses with a toast ending in ！, confirm refuses
        // with one without it, and no question is asked.
        assertEquals("还没有设置仓库！", ShadowToast.getTextOfLatestToast());
        tap(order, R.id.btn_confrim);
        assertEquals("还没有设置仓库", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Storage 1 goes back to admin and the order is opened again, so the new screen finds a
        // warehouse.
        row("storages", 1).put("managerId", 1);
        order = openOrder(screen, pending, 0);
        // The server row is marked stored after the screen opened, so the screen still offers
        // confirm and only the server's reply refuses it.
        row("inOrders", 1).put("isIn", 1); // stored meanwhile elsewhere
        tap(order, R.id.btn_confrim);
        confirmHint();
        assertEquals("入库失败！", ShadowToast.getTextOfLatestToast());
        // A refused store keeps the order open.
        assertFalse(order.isFinishing());
    }
}
