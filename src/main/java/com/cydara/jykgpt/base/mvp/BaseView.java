/*
 * Contract a presenter uses to drive its screen: loading dialogs, toasts, and empty, no-network,
 * content or error states.
 */
package com.cydara.jykgpt.base.mvp;

public interface BaseView {

    public void showDialog(String msg);

    public void showDialog();

    public void hideDialog();

    public void hideDialog(String msg);

    public void showToast(String msg);

    public void showEmpty();

    public void showNoNetwork();

    public void showNoNetwork(String str);

    public void showContent();

    public void showError(String msg);
}
