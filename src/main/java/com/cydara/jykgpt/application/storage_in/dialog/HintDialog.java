/*
 * Two-button confirm dialog with a title and a message. Both buttons share this class as their
 * click listener. A click dismisses the dialog, then calls onRightButton for hint_right and
 * onLeftButton otherwise. The listener is required: it is called without a null check.
 */
package com.cydara.jykgpt.application.storage_in.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydara.jykgpt.R;

/**
 * 提示弹窗：左"取消"、右"确定"，点任一按钮先关闭弹窗再回调
 */
public class HintDialog extends Dialog implements View.OnClickListener {
    private OnHintDialogEventListener listener;

    public HintDialog(Context context, int themeResId, String title, String content, OnHintDialogEventListener listener) {
        super(context, themeResId);
        this.listener = listener;
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_hint);
        ((TextView) findViewById(R.id.hint_title)).setText(title);
        ((TextView) findViewById(R.id.hint_content)).setText(content);
        findViewById(R.id.hint_left).setOnClickListener(this);
        findViewById(R.id.hint_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Only hint_right is checked, so any other clicked view counts as the left button.
        if (view.getId() == R.id.hint_right) {
            listener.onRightButton();
        } else {
            listener.onLeftButton();
        }
    }

    public interface OnHintDialogEventListener {
        void onLeftButton();

        void onRightButton();
    }
}
