/*
 * Lets the user pick a start date and an end date with two year-month-day picker dialogs, and
 * hands them back to the calling screen. initView sets the title and then builds both dialogs
 * through initDate; onViewClicked shows those dialogs, so they must exist before the date fields
 * can be tapped. Each dialog callback stores its pick in milliseconds in startDate or endDate and
 * shows the formatted text. The OK handler reads those same fields, checks them, and returns both
 * dates formatted by DateUtils.t2SYMD as the "START" and "END" extras with result code 1.
 */
package com.cydara.jykgpt.application.datepick;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.activity.BaseActivity;
import com.cydara.jykgpt.base.utils.DateUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class DatePickActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;

    /**
     * Both dialogs are built once, in initDate, and reused for every tap.
     */
    TimePickerDialog startDialog;
    TimePickerDialog endDialog;

    /**
     * Epoch milliseconds of the picks; 0 means nothing has been chosen yet, and the OK handler
     * relies on that.
     */
    long startDate = 0;
    long endDate = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_date_pick;
    }

    @Override
    public void initView() {
        setTitle(toolbar,"日期选择");
        initDate();
    }


    @OnClick({R.id.cancel_btn, R.id.ok_btn, R.id.start_tv, R.id.end_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The highlighted background marks which field is being edited; both fields are reset
            // each time so that only one looks selected.
            case R.id.start_tv:
                startTv.setBackgroundResource(R.drawable.btn_date_edit_selected);
                endTv.setBackgroundResource(R.drawable.btn_date_edit_unselected);
                // Both dialogs are shown under the same fragment tag, "time".
                startDialog.show(getSupportFragmentManager(), "time");
                break;
            case R.id.end_tv:
                startTv.setBackgroundResource(R.drawable.btn_date_edit_unselected);
                endTv.setBackgroundResource(R.drawable.btn_date_edit_selected);
                endDialog.show(getSupportFragmentManager(), "time");
                break;
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.ok_btn:



                // The checks run in a fixed order, missing start, then missing end, then order, so
                // only the first problem found is shown.
                if(startDate==0){
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if(endDate==0){
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                // A difference of exactly zero passes, so the same day can be both start and end.
                if(endDate - startDate < 0){
                    ToastUtils.showShort("结束时间不能早于开始时间");
                    return;
                }
                // If formatting throws, the stack trace is printed and the screen stays open
                // without setting a result.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("START", DateUtils.t2SYMD(startDate));
                    intent.putExtra("END", DateUtils.t2SYMD(endDate));
                    // Result code 1 is used here rather than RESULT_OK (-1), so the caller has to
                    // check for 1.
                    setResult(1,intent);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }

    private void initDate() {

        // The start dialog opens a week back. 1000L * 60 * 60 * 24 * 7 is 604,800,000 ms, and the
        // long literal keeps the product in long arithmetic.
        startDialog = new TimePickerDialog.Builder()
                .setCallBack(
                        new OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    com.jzxiang.pickerview.TimePickerDialog timePickerView,
                                    long millseconds) {
                                // The value is stored before formatting, so a formatting failure
                                // still counts as a chosen date even though the text is not
                                // updated.
                                startDate = millseconds;
                                try {
                                    String timeStr = DateUtils.t2SYMD(millseconds);
                                    startTv.setText(timeStr);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        })
                .setTitleStringId("请选择开始日期")
                .setCurrentMillseconds(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 7))
                .setThemeColor(ContextCompat.getColor(this, R.color.colorGreen))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(
                        ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorGreen))
                .setWheelItemTextSize(15)
                .build();

        // The end dialog opens at the current time.
        endDialog = new TimePickerDialog.Builder()
                .setCallBack(
                        new OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    com.jzxiang.pickerview.TimePickerDialog timePickerView,
                                    long millseconds) {
                                endDate = millseconds;
                                try {
                                    String timeStr = DateUtils.t2SYMD(millseconds);
                                    endTv.setText(timeStr);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // This warns at once, but endDate is kept, so the OK handler
                                // checks the order again. If no start has been picked, startDate
                                // is 0, the difference is positive and no warning appears.
                                if(endDate - startDate < 0){
                                    ToastUtils.showShort("结束时间不能早于开始时间");
                                }
                            }
                        })
                .setTitleStringId("请选择结束日期")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.colorGreen))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(
                        ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorGreen))
                .setWheelItemTextSize(15)
                .build();
    }
}
