/*
 * Checks the storage-in screen's tabbed order lists: page one of each tab, paging on the
 * all-orders tab, and the date filter reloading every list. Tabs are picked through
 * StorageTest.tab. Top tab 0 holds the CGRK orders and top tab 1 the returns, and sub tabs 0, 1
 * and 2 show all, pending and done.
 */
package com.cydara.jykgpt.application.storage_in;

import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StorageInListTest extends StorageTest {

    @Test
    public void eachTabShowsPageOneOfItsOrders() {
        StorageInActivity screen = open(R.id.in_layout, StorageInActivity.class);
        View all = tab(screen, 0, 0);
        assertEquals(20, count(all));
        assertTrue(numbers(all).startsWith("CGRK0001,CGRK0002,CGRK0003,CGRK1020,"));
        View row = item(rv(all), 0);
        assertEquals("待入库", text(row, R.id.status_tv));
        assertEquals("供应商:", text(row, R.id.custom_tv));
        // Purchase rows label the party 供应商 and hide the salesman, while the return rows below
        // label it 客户 and show one.
        assertEquals(View.GONE, row.findViewById(R.id.salesman_layout).getVisibility());
        assertEquals("CGRK0001,CGRK0002", numbers(tab(screen, 0, 1)));
        assertTrue(numbers(tab(screen, 0, 2)).startsWith("CGRK0003,CGRK1020,"));
        View returns = tab(screen, 1, 0);
        assertEquals("THRK0001,THRK0002", numbers(returns));
        row = item(rv(returns), 0);
        assertEquals("客户:", text(row, R.id.custom_tv));
        assertEquals("王强", text(row, R.id.salesman_tv));
        assertEquals("THRK0001", numbers(tab(screen, 1, 1)));
        // tab(screen, 1, 2) reads the child fragment keyed 1 * 4 + 3 = 7, the returns' done list.
        assertEquals("THRK0002", numbers(tab(screen, 1, 2)));
    }

    @Test
    public void loadMoreToTheEndPullAndARefusedPull() {
        View all = tab(open(R.id.in_layout, StorageInActivity.class), 0, 0);
        // addOrders numbers its rows prefix + (100 + i), so the twentieth added order is CGRK2119,
        // the row that paging must reach.
        checkPaging(rv(all), 24, () -> addOrders("inOrders", "CGRK2", 20), R.id.number_tv, "CGRK2119");
        // only this list's retry passes the app's own word on to the user
        assertTrue(ShadowToast.showedToast("tokend过期，请重新登录"));
    }

    @Test
    public void aDateRangeReloadsEveryList() {
        StorageInActivity screen = open(R.id.in_layout, StorageInActivity.class);
        pickDates(screen, R.id.action_img_right, -7, 0);
        assertEquals("CGRK0001,CGRK0002,CGRK0003", numbers(tab(screen, 0, 0)));
        assertEquals("CGRK0003", numbers(tab(screen, 0, 2)));
        assertEquals("THRK0001,THRK0002", numbers(tab(screen, 1, 0)));
        // A range about a year back holds no order, so the list shows the empty text.
        pickDates(screen, R.id.action_img_right, -400, -399);
        assertEquals("暂无数据", said(tab(screen, 0, 0)));
    }
}
