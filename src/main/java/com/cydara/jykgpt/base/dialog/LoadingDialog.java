/*
 * Loading dialog with a text label that setText can change after creation.
 */
package com.cydara.jykgpt.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cydara.jykgpt.R;

public class LoadingDialog extends Dialog {
    private TextView loadingTv;

    public LoadingDialog(Context context, String text) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_loading);
        // The layout is set before this lookup, so findViewById can find the label.
        loadingTv = (TextView) findViewById(R.id.loading_tv);
        setText(text);
    }

    public void setText(String text) {
        loadingTv.setText(text);
    }
}
