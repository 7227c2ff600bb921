// Stand-in for MultipleStatusView: its XML children are the content; loading/empty/error/no-network views are built in code.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The empty view takes no click in this stub, while the library's MultipleStatusView also sets the
 * retry listener on its empty view.
 */
public class MultipleStatusView extends RelativeLayout {
    private static final int LOADING = 0, EMPTY = 1, ERROR = 2, NO_NETWORK = 3, CONTENT = -1;
    private static final String[] TEXTS = {null, "暂无数据", "加载失败，点击重试", "网络异常，点击重试"};
    private final View[] statusViews = new View[4];
    private OnClickListener retryListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showError() {
        show(ERROR);
    }

    public void showNoNetwork() {
        show(NO_NETWORK);
    }

    public void showContent() {
        show(CONTENT);
    }

    private void show(int status) {
        if (status != CONTENT && statusViews[status] == null) {
            statusViews[status] = create(status);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = Arrays.asList(statusViews).indexOf(child) == status;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private View create(int status) {
        LayoutParams lp;
        View view;
        if (status == LOADING) {
            view = new ProgressBar(getContext());
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
        } else {
            TextView tv = new TextView(getContext());
            tv.setText(TEXTS[status]);
            tv.setGravity(Gravity.CENTER);
            if (status != EMPTY) {
                tv.setOnClickListener(v -> {
                    if (retryListener != null) retryListener.onClick(v);
                });
            }
            view = tv;
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        addView(view, lp);
        return view;
    }
}
