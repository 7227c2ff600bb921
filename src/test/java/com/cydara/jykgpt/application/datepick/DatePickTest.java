/*
 * Opens the date-range picker from the stock-out list's right toolbar icon and checks its preset
 * range, its validation messages and the result it hands back. The picker answers with result code
 * 1 and START and END extras as ISO dates, which the list then stores as its range.
 */
package com.cydara.jykgpt.application.datepick;

import android.content.Intent;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DatePickTest extends AppTest {
    private StorageOutActivity list;

    /**
     * Logs in, builds the stock-out list and taps its right toolbar icon; next returns the picker
     * that the list started, and the list is kept in a field to receive the result.
     */
    private DatePickActivity open() {
        login("admin", "123456");
        list = Robolectric.buildActivity(StorageOutActivity.class).setup().get();
        list.findViewById(R.id.action_img_right).performClick();
        return next(DatePickActivity.class, list);
    }

    /**
     * Today shifted by the given number of days, in yyyy-MM-dd form as LocalDate.toString gives
     * it.
     */
    private static String day(int add) {
        return LocalDate.now().plusDays(add).toString();
    }

    @Test
    public void presetsTheLastWeekAndReturnsItToTheList() {
        DatePickActivity picker = open();
        // With null, pickDate is read here as the date each field is preset to: seven days back
        // for the start and today for the end.
        assertEquals(day(-7), pickDate(picker, R.id.start_tv, null).toString());
        assertEquals(day(0), pickDate(picker, R.id.end_tv, null).toString());
        assertEquals(day(-7), text(picker.getWindow().getDecorView(), R.id.start_tv));
        tap(picker, R.id.ok_btn);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals(day(-7) + " " + day(0), result.getStringExtra("START") + " " + result.getStringExtra("END"));
        // receiveResult hands the picker's result to the list's onActivityResult, after which the
        // list reports the same two dates.
        shadowOf(list).receiveResult(picker.getIntent(), 1, result);
        assertEquals(day(-7) + " " + day(0), list.getStartDate() + " " + list.getEndDate());
    }

    @Test
    public void refusesAMissingDateOrAnEndBeforeTheStart() {
        DatePickActivity picker = open();
        tap(picker, R.id.ok_btn);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(picker, R.id.start_tv, LocalDate.of(2024, 5, 10));
        tap(picker, R.id.ok_btn);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(picker, R.id.end_tv, LocalDate.of(2024, 5, 9));
        tap(picker, R.id.ok_btn);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // An end equal to the start is accepted, so only an end strictly earlier than the start is
        // refused.
        pickDate(picker, R.id.end_tv, LocalDate.of(2024, 5, 10));
        tap(picker, R.id.ok_btn);
        assertEquals("2024-05-10", shadowOf(picker).getResultIntent().getStringExtra("END"));
    }
}
