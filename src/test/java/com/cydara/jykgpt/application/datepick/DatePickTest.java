package com.cydara.jykgpt.application.datepick;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DatePickTest extends AppTest {
    private StorageOutActivity list;

    private DatePickActivity open() {
        login("admin", "123456");
        list = Robolectric.buildActivity(StorageOutActivity.class).setup().get();
        list.findViewById(R.id.action_img_right).performClick();
        return next(DatePickActivity.class, list);
    }

    private static void tap(DatePickActivity picker, int id) {
        picker.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this frame
    }

    /** Opens the start or end picker, sets the day (month 1-12) unless none is given, presses OK; its preset day. */
    private static String pick(DatePickActivity picker, int id, int... ymd) {
        tap(picker, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker d = dialog.getDatePicker();
        String preset = String.format("%04d-%02d-%02d", d.getYear(), d.getMonth() + 1, d.getDayOfMonth());
        if (ymd.length == 3) {
            dialog.updateDate(ymd[0], ymd[1] - 1, ymd[2]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return preset;
    }

    private static String day(int add) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, add);
        return String.format("%tF", c);
    }

    @Test
    public void presetsTheLastWeekAndReturnsItToTheList() {
        DatePickActivity picker = open();
        assertEquals(day(-7), pick(picker, R.id.start_tv));
        assertEquals(day(0), pick(picker, R.id.end_tv));
        assertEquals(day(-7), text(picker.getWindow().getDecorView(), R.id.start_tv));
        tap(picker, R.id.ok_btn);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals(day(-7) + " " + day(0), result.getStringExtra("START") + " " + result.getStringExtra("END"));
        shadowOf(list).receiveResult(picker.getIntent(), 1, result);
        assertEquals(day(-7) + " " + day(0), list.getStartDate() + " " + list.getEndDate());
    }

    @Test
    public void refusesAMissingDateOrAnEndBeforeTheStart() {
        DatePickActivity picker = open();
        tap(picker, R.id.ok_btn);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pick(picker, R.id.start_tv, 2024, 5, 10);
        tap(picker, R.id.ok_btn);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pick(picker, R.id.end_tv, 2024, 5, 9);
        tap(picker, R.id.ok_btn);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        pick(picker, R.id.end_tv, 2024, 5, 10);
        tap(picker, R.id.ok_btn);
        assertEquals("2024-05-10", shadowOf(picker).getResultIntent().getStringExtra("END"));
    }
}
