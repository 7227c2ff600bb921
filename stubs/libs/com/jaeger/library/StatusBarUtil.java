// Stand-in for StatusBarUtil: a transparent or translucent status bar drawn over the activity's content.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * All three methods ignore needOffsetView; the library moves that view down by the status bar
     * height.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setStatusBar(activity, Color.TRANSPARENT);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setStatusBar(activity, 0x55000000);
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setStatusBar(activity, Color.TRANSPARENT);
    }

    private static void setStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }
}
