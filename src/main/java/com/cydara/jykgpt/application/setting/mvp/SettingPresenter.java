/*
 * Checks the server for a newer app version and either asks the view to offer the update or ends
 * the wait with a message. getVerison hands MainModel a callback, and every outcome reaches the
 * SettingView: update when the server reports a newer version code, otherwise hideDialog. downLoad
 * passes the download itself to a new MainPresenter.
 */
package com.cydara.jykgpt.application.setting.mvp;

import android.content.Context;

import com.cydara.jykgpt.application.main.model.MainModel;
import com.cydara.jykgpt.application.main.pojo.VersionBean;
import com.cydara.jykgpt.application.main.presenter.MainPresenter;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.AppUtils;

/**
 * 设置：检查更新，和首页一样下载安装；不需要更新或出错时结束"正在检查更新..."并提示
 */
public class SettingPresenter extends BasePresenter<SettingView, MainModel> {

    public SettingPresenter(SettingView listener) {
        super(listener);
    }

    @Override
    public MainModel createModel() {
        return new MainModel();
    }

    public void getVerison() {
        // All three branches call the view, so any loading dialog shown before this request is
        // closed whatever the result.
        model.getVerison(new OnServerListener<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                // Example: a server appVersion of 12 against a local version code of 11 leads to
                // update; 11 or a null body leads to the up-to-date message.
                if (data != null && data.getAppVersion() > AppUtils.getVersionCode()) {
                    listener.update(data.getAndroidUrl(), data.getAppContent());
                } else {
                    listener.hideDialog("已是最新版本");
                }
            }

            @Override
            public void onError(String msg) {
                listener.hideDialog(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.hideDialog(msg);
            }
        });
    }

    public void downLoad(Context context, String url) {
        new MainPresenter(null).downLoad(context, url);//和首页一样下载安装，用不到首页的界面
    }
}
