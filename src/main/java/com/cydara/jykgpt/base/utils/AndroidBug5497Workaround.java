/*
 * Resizes an activity's content view to follow the visible window area whenever the global layout
 * changes.
 */
package com.cydara.jykgpt.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 透明状态栏下adjustResize不起作用：键盘弹出时把内容高度改为可见区域的高度
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        final View content = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastBottom;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                // Skips repeat callbacks with the same bottom. requestLayout below triggers
                // another global layout, and this check stops that from looping.
                if (rect.bottom == lastBottom) {
                    return;
                }
                lastBottom = rect.bottom;
                // Example: root 2000 px and visible bottom 1200 leave 800 covered, more than 500,
                // so the height becomes 1200. A bottom of 1900 leaves 100 covered, so the height
                // goes back to MATCH_PARENT.
                int fullHeight = content.getRootView().getHeight();
                //被遮住超过四分之一，认为键盘弹出
                content.getLayoutParams().height = fullHeight - rect.bottom > fullHeight / 4
                        ? rect.bottom : ViewGroup.LayoutParams.MATCH_PARENT;
                content.requestLayout();
            }
        });
    }
}
