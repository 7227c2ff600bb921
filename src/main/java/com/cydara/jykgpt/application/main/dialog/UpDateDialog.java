/*
 * Shows a themed dialog with a message and two buttons; both buttons dismiss it, and only the
 * update button then calls the listener's upDate.
 */
package com.cydara.jykgpt.application.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydara.jykgpt.R;

/**
 * 版本更新提示：更新内容，立即更新 / 以后再说
 */
public class UpDateDialog extends Dialog implements View.OnClickListener {
    private OnUpDateListener listener;

    public UpDateDialog(Context context, int themeResId, String msg, OnUpDateListener listener) {
        super(context, themeResId);
        this.listener = listener;
        setContentView(R.layout.dialog_up_date);
        ((TextView) findViewById(R.id.msg_tv)).setText(msg);
        findViewById(R.id.update_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog is gone before upDate runs, whichever button was
        // pressed.
        dismiss();
        if (view.getId() == R.id.update_btn) {
            listener.upDate();
        }
    }

    public interface OnUpDateListener {
        void upDate();
    }
}
