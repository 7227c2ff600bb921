package com.cydara.jykgpt.application.storage_in;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInActivity;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        assertEquals(View.GONE, row.findViewById(R.id.salesman_layout).getVisibility());
        assertEquals("CGRK0001,CGRK0002", numbers(tab(screen, 0, 1)));
        assertTrue(numbers(tab(screen, 0, 2)).startsWith("CGRK0003,CGRK1020,"));
        View returns = tab(screen, 1, 0);
        assertEquals("THRK0001,THRK0002", numbers(returns));
        row = item(rv(returns), 0);
        assertEquals("客户:", text(row, R.id.custom_tv));
        assertEquals("王强", text(row, R.id.salesman_tv));
        assertEquals("THRK0001", numbers(tab(screen, 1, 1)));
        assertEquals("THRK0002", numbers(tab(screen, 1, 2)));
    }

    @Test
    public void loadMoreAppendsUpToTheEndAndPullStartsOver() {
        View all = tab(open(R.id.in_layout, StorageInActivity.class), 0, 0);
        scrollToEnd(all);
        assertEquals(24, count(all));
        assertEquals("CGRK1000", text(item(rv(all), 23), R.id.number_tv));
        scrollToEnd(all); // page 3 is empty: the end
        addOrders("inOrders", "CGRK2", 20);
        scrollToEnd(all);
        assertEquals(24, count(all));
        refresh(all);
        assertEquals(20, count(all));
        assertEquals("CGRK2119", text(item(rv(all), 0), R.id.number_tv));
        scrollToEnd(all);
        assertEquals(40, count(all));
    }

    @Test
    public void aRefusedPullShowsTheErrorAndRetryLoadsPageOne() {
        login("admin", "123456");
        View all = tab(Robolectric.buildActivity(StorageInActivity.class).setup().get(), 0, 0);
        SPUtils.setString("access_token", "tk-nobody");
        refresh(all);
        quiet();
        assertEquals("加载失败，点击重试", status(all).getText().toString());
        SPUtils.setString("access_token", "tk-admin");
        status(all).performClick();
        quiet();
        assertNull(status(all));
        assertEquals(20, count(all));
        assertFalse(((SwipeRefreshLayout) all.findViewById(R.id.content_view)).isRefreshing());
    }

    @Test
    public void aDateRangeReloadsEveryList() {
        StorageInActivity screen = open(R.id.in_layout, StorageInActivity.class);
        pickDates(screen, -7, 0);
        quiet();
        assertEquals("CGRK0001,CGRK0002,CGRK0003", numbers(tab(screen, 0, 0)));
        assertEquals("CGRK0003", numbers(tab(screen, 0, 2)));
        assertEquals("THRK0001,THRK0002", numbers(tab(screen, 1, 0)));
        pickDates(screen, -400, -399);
        quiet();
        assertEquals("暂无数据", status(tab(screen, 0, 0)).getText().toString());
    }
}
