/*
 * Links MainView and MainModel. getVerison asks the view to offer an update when the server's
 * version is newer than the installed one. downLoad fetches an apk, updating a progress
 * notification as it goes, then installs it. getInfo and getRefresh both load the home counts, but
 * getRefresh also ends the view's refresh state on every outcome. manager and notificationControl
 * are created anew by each downLoad call and read by its callbacks.
 */
package com.cydara.jykgpt.application.main.presenter;

import android.content.Context;

import com.cydara.jykgpt.application.main.model.MainModel;
import com.cydara.jykgpt.application.main.model.UpDataManager;
import com.cydara.jykgpt.application.main.pojo.HomeBean;
import com.cydara.jykgpt.application.main.pojo.VersionBean;
import com.cydara.jykgpt.application.main.view.DownLoadListener;
import com.cydara.jykgpt.application.main.view.MainView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.AppUtils;
import com.cydara.jykgpt.base.utils.EppNotificationControl;

import java.io.File;

public class MainPresenter extends BasePresenter<MainView, MainModel> {
    /**
     * Replaced on each downLoad call, and the callbacks read the field rather than a local. A
     * second download started before the first finishes makes the first download's callbacks use
     * the newer manager and notification.
     */
    private UpDataManager manager;
    private EppNotificationControl notificationControl;

    public MainPresenter(MainView listener) {
        super(listener);
    }

    @Override
    public MainModel createModel() {
        return new MainModel();
    }

    public void getVerison() {
        model.getVerison(new OnServerListener<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                // Only a strictly greater server version triggers update: server 6 against
                // installed 5 calls it, 5 against 5 does nothing. Errors and failures are ignored
                // silently.
                if (data != null) {
                    if (data.getAppVersion() > AppUtils.getVersionCode()) {
                        listener.update(data.getAndroidUrl(),data.getAppContent());
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    public void downLoad(Context context,String url) {
        manager = new UpDataManager();
        notificationControl=new EppNotificationControl(context);
        notificationControl.showProgressNotify();
        // The apk goes to the app's external files directory under path/storage.apk, and every
        // download reuses that name.
        manager.downLoadFile(url, context.getExternalFilesDir(null) +File.separator+"path" +File.separator, "storage.apk", new DownLoadListener() {
            @Override
            public void onUpdate(int progress) {
                notificationControl.updateNotification(progress);
            }

            @Override
            public void onComplete(File file) {
                manager.installApk(file);
            }
        });
    }

    public void getInfo() {
        model.getInfo(new OnServerListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // A null body is ignored and the view keeps what it shows; errors and failures
                // appear as toasts.
                if(data!=null){
                    listener.showInfo(data);
                }
            }

            @Override
            public void onError(String msg) {
                listener.showToast(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.showToast(msg);
            }
        });
    }

    public void getRefresh() {
        model.getInfo(new OnServerListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // finishRefresh comes first on all three paths, so the refresh indicator stops
                // even on null data or a failed request.
                listener.finishRefresh();
                if(data!=null){
                    listener.showInfo(data);
                }
            }

            @Override
            public void onError(String msg) {
                listener.finishRefresh();
                listener.showToast(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.finishRefresh();
                listener.showToast(msg);
            }
        });
    }
}
