/*
 * Shows download progress as one system notification. The constructor fetches NotificationManager
 * and prepares a single shared builder. showProgressNotify posts the initial waiting state, and
 * each updateNotification call rebuilds from the same builder and reposts it, replacing the
 * previous notification. Because the builder is shared, the title and text set by one call carry
 * into the next build.
 */
package com.cydara.jykgpt.base.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.cydara.jykgpt.R;

@SuppressLint("NewApi")
public class EppNotificationControl {

    /**
     * A fixed ID means every post replaces the one notification instead of adding new ones.
     */
    final int NOTIFYCATIONID = 1001;
    NotificationManager mNotificationManager;
    NotificationCompat.Builder mBuilder;
    Context context;
    int progress;

    public EppNotificationControl(Context context) {
        this.context = context;
        initNotifycation();
    }

    // 初始化
    private void initNotifycation() {
        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setWhen(System.currentTimeMillis()).setSmallIcon(
                R.mipmap.ic_launcher);
    }

    public void showProgressNotify() {
        mBuilder.setContentTitle("等待下载").setContentText("进度:")
                .setTicker("开始下载");
        mBuilder.setProgress(100, progress, false);
        Notification mNotification = mBuilder.build();
        mNotificationManager.notify(NOTIFYCATIONID, mNotification);
    }


    // 更新
    public void updateNotification(int progress) {
        mBuilder.setProgress(100, progress, false);
        mBuilder.setContentText("下载中...").setContentTitle(
                CommonUtils.getString(R.string.app_name));
        Notification mNotification = mBuilder.build();
        // 在通知中心不能被清除
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.notify(NOTIFYCATIONID, mNotification);
        // At 100 or more, setProgress(0, 0, false) removes the bar, and this rebuild lacks the
        // ongoing flag set above, so the finished notification can be dismissed.
        if (progress >= 100) {
            mBuilder.setContentText("").setContentTitle("完成");
            mNotificationManager.notify(NOTIFYCATIONID, mBuilder.setProgress(0, 0, false).build());
        }
    }

}
