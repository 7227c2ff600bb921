package com.cydara.jykgpt.application.storage_out;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.StorageTest;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StorageOutListTest extends StorageTest {

    @Test
    public void eachTabShowsItsOrdersAndADateRangeReloadsThem() {
        StorageOutActivity screen = open(R.id.out_layout, StorageOutActivity.class);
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

        pickDates(screen, -7, 0);
        quiet();
        assertEquals("THCK0001,THCK0002", numbers(tab(screen, 1, 0)));
        assertEquals("XSCK0001,XSCK0002", numbers(tab(screen, 0, 0)));
        pickDates(screen, -400, -399);
        quiet();
        assertEquals("暂无数据", status(tab(screen, 0, 0)).getText().toString());
    }

    @Test
    public void loadMoreAppendsUpToTheEndAndPullStartsOver() {
        addOrders("outOrders", "XSCK2", 20);
        View all = tab(open(R.id.out_layout, StorageOutActivity.class), 0, 0);
        assertEquals(20, count(all));
        scrollToEnd(all);
        assertEquals(22, count(all));
        assertEquals("XSCK0002", text(item(rv(all), 21), R.id.number_tv));
        scrollToEnd(all); // page 3 is empty: the end
        addOrders("outOrders", "XSCK3", 20);
        scrollToEnd(all);
        assertEquals(22, count(all));
        refresh(all);
        assertEquals(20, count(all));
        assertEquals("XSCK3119", text(item(rv(all), 0), R.id.number_tv));
        scrollToEnd(all);
        assertEquals(40, count(all));
    }

    @Test
    public void aRefusedPullShowsTheErrorAndRetryLoadsPageOne() {
        login("admin", "123456");
        View returns = tab(Robolectric.buildActivity(StorageOutActivity.class).setup().get(), 1, 0);
        SPUtils.setString("access_token", "tk-nobody");
        refresh(returns);
        quiet();
        assertEquals("加载失败，点击重试", status(returns).getText().toString());
        SPUtils.setString("access_token", "tk-admin");
        status(returns).performClick();
        quiet();
        assertEquals("THCK0001,THCK0002,THCK0003", numbers(returns));
        assertFalse(((SwipeRefreshLayout) returns.findViewById(R.id.content_view)).isRefreshing());
    }
}
