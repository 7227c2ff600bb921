// Stand-in for the jzxiang TimePickerDialog: a support DialogFragment around the platform DatePickerDialog (year-month-day).
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String title;
    private long currentMillseconds;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // Without setCurrentMillseconds the field stays 0, so this stub opens on the epoch's day,
        // unlike the library, which starts at the current time.
        c.setTimeInMillis(currentMillseconds);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, day) -> {
            // 选中当天0点的毫秒数
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            callBack.onDateSet(this, picked.getTimeInMillis());
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        return dialog;
    }

    /** 主题色、滚轮颜色与字号在此只被接受，用平台默认样式；只有年月日一种类型 */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
