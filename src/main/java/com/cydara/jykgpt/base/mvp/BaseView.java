package com.cydara.jykgpt.base.mvp;

public interface BaseView {

    public void showDialog(String stringResId);

    public void showDialog();

    public void hideDialog();

    public void hideDialog(String stringResId);

    public void showToast(String msg);

    public void showEmpty();

    public void showNoNetwork();

    public void showNoNetwork(String str);

    public void showContent();

    public void showError(String msg);
}
