/*
 * Checks the out-order list screen opened from R.id.out_layout: which order numbers each tab
 * shows, what one row says, and that picking a date range through the right action image reloads
 * the lists. A second test checks paging through a longer sales list. The expected numbers are
 * fixed by the data and helpers behind StorageTest.
 */
package com.cydara.jykgpt.application.storage_out;

import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.StorageTest;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StorageOutListTest extends StorageTest {

    @Test
    public void eachTabShowsItsOrdersAndADateRangeReloadsThem() {
        StorageOutActivity screen = open(R.id.out_layout, StorageOutActivity.class);
        // The first tab index is 0 for sales outs (XSCK) and 1 for return outs (THCK). Second
        // index 0 lists what 1 and 2 list together: XSCK0001 sits in (0,1) and XSCK0002 in (0,2).
        View all = tab(screen, 0, 0);
        assertEquals("XSCK0001,XSCK0002", numbers(all));
        View row = item(rv(all), 0);
        assertEquals("待出库", text(row, R.id.status_tv));
        assertEquals("客户:", text(row, R.id.custom_tv));
        assertEquals("王强", text(row, R.id.salesman_tv));
        assertEquals("XSCK0001", numbers(tab(screen, 0, 1)));
        assertEquals("XSCK0002", numbers(tab(screen, 0, 2)));
        View returns = tab(screen, 1, 0);
        assertEquals("THCK0001,THCK0002,THCK0003", numbers(returns));
        row = item(rv(returns), 2);
        assertEquals("已出库", text(row, R.id.status_tv));
        assertEquals("供应商:", text(row, R.id.custom_tv));
        assertEquals("THCK0001,THCK0002", numbers(tab(screen, 1, 1)));
        assertEquals("THCK0003", numbers(tab(screen, 1, 2)));

        // With the -7..0 range, THCK0003 drops out of the returns while both sales stay. With the
        // -400..-399 range, the sales tab shows its empty text.
        pickDates(screen, R.id.action_img_right, -7, 0);
        assertEquals("THCK0001,THCK0002", numbers(tab(screen, 1, 0)));
        assertEquals("XSCK0001,XSCK0002", numbers(tab(screen, 0, 0)));
        pickDates(screen, R.id.action_img_right, -400, -399);
        assertEquals("暂无数据", said(tab(screen, 0, 0)));
    }

    @Test
    public void loadMoreToTheEndPullAndARefusedPull() {
        addOrders("outOrders", "XSCK2", 20);
        View all = tab(open(R.id.out_layout, StorageOutActivity.class), 0, 0);
        // 22 is the two sales outs listed before plus the 20 added above. The lambda that adds 20
        // XSCK3 orders and the expected XSCK3119 at R.id.number_tv are handed to checkPaging.
        checkPaging(rv(all), 22, () -> addOrders("outOrders", "XSCK3", 20), R.id.number_tv, "XSCK3119");
    }
}
