/*
 * Builds its whole UI in the constructor from dialog_edit_count, so the dialog is ready to show
 * once created. The cancel button only dismisses it, while the confirm button checks the input and
 * reports through OnDialogListener.
 */
package com.cydara.jykgpt.application.allot.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.utils.ToastUtils;

/**
 * 修改数量弹窗：输入框预填count，确定后回传原position和新数量
 */
public class EditCountDialog extends Dialog {

    public EditCountDialog(Context context, int themeResId, int count, final int position, final OnDialogListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_edit_count);
        final EditText countEt = (EditText) findViewById(R.id.count_et);
        countEt.setText(String.valueOf(count));
        // Puts the cursor after the prefilled digits, for example after both characters of "12",
        // so typing adds to the end.
        countEt.setSelection(countEt.length());
        findViewById(R.id.count_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.count_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = countEt.getText().toString();
                // An empty field shows a toast and keeps the dialog open without calling the
                // listener.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入数量");
                    return;
                }
                // The dialog is dismissed before the listener runs, so the callback finds it
                // already closed.
                dismiss();
                listener.onGoodsCount(position, Integer.parseInt(text));
            }
        });
    }

    public interface OnDialogListener {
        void onGoodsCount(int position, int count);
    }
}
