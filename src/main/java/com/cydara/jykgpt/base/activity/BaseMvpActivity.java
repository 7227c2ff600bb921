/*
 * Base activity that creates its presenter before the parent onCreate. It implements the view
 * callbacks by delegating to the inherited loading dialog, to toasts and to a multi-status view.
 * Empty messages are skipped before toasting, and the state methods switch whatever
 * getMultipleStatusView returns.
 */
package com.cydara.jykgpt.base.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.mvp.BaseView;
import com.cydara.jykgpt.base.utils.ToastUtils;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();//initView里就要用到presenter
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    // 返回一个用于显示界面状态的多种状态View的切换管理类
    protected MultipleStatusView getMultipleStatusView() {
        // showContent, showEmpty, showError and showNoNetwork call methods on this result, so a
        // subclass that uses them overrides this method to return its status view.
        return null;
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void showDialog(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideDialog() {
        cancelLoading();
    }

    @Override
    public void hideDialog(String msg) {
        // Closes the dialog first, then shows the toast; ToastUtils skips a null or empty msg.
        cancelLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showContent() {
        getMultipleStatusView().showContent();
    }

    @Override
    public void showEmpty() {
        getMultipleStatusView().showEmpty();
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        getMultipleStatusView().showError();
    }

    @Override
    public void showNoNetwork() {
        getMultipleStatusView().showNoNetwork();
    }

    @Override
    public void showNoNetwork(String msg) {
        getMultipleStatusView().showNoNetwork();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
