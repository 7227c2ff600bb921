/*
 * Base fragment for MVP screens: it builds the presenter when the view is created and implements
 * BaseView by turning presenter callbacks into toasts, the inherited loading dialog and state
 * switches on a MultipleStatusView that subclasses provide.
 */
package com.cydara.jykgpt.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.mvp.BaseView;
import com.cydara.jykgpt.base.utils.ToastUtils;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    /**
     * Set in onCreateView, so it is null before the fragment's view is first created.
     */
    protected P presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before delegating to the base onCreateView, so it exists by the time that call
        // returns.
        presenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    public abstract P createPresenter();

    /**
     * 这里只是为了将一些基本公用的方法写在这里，具体的实现交由子类去写
     * 只有这样使用了mvp模式才会显得代码简洁而不凌乱
     * 1.吐司
     * 2.加载框
     * 3.状态布局切换
     */

    // 返回一个用于显示界面状态的多种状态View的切换管理类
    protected MultipleStatusView getMultipleStatusView() {
        // Returns null here; every state-switching method below calls straight into what this
        // returns, so a subclass that uses them overrides this to supply its status view.
        return null;
    }

    @Override
    public void showToast(String msg) {
        // Empty or null messages are dropped without a toast.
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
        // Unlike showToast, this shows msg without an emptiness check.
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
        // Toast only for a non-empty message; the error layout is shown either way.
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
