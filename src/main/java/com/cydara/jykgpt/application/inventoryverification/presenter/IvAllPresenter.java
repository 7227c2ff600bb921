/*
 * Pages through the current user's inventory verification records and keeps every loaded row in
 * one list that the view reads through getDatas. refreshData resets the page counter to 1 and
 * replaces the list; loadMoreData moves the counter forward and appends. Both paths share the
 * counter and the list, and notifyAdapter is called after each change to the list. Both paths also
 * report errors and network failures to the view.
 */
package com.cydara.jykgpt.application.inventoryverification.presenter;

import com.cydara.jykgpt.application.inventoryverification.model.InventoryVerificationModel;
import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationBean;
import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationItemBean;
import com.cydara.jykgpt.application.inventoryverification.view.IvAllView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IvAllPresenter extends BasePresenter<IvAllView, InventoryVerificationModel> {

    /**
     * Page size sent with every request from both refresh and load-more.
     */
    private static final int LIMIT = 20;
    /**
     * getDatas hands out this same instance, and it is only cleared and refilled, never replaced,
     * so a holder of it sees each change after notifyAdapter.
     */
    private List<InventoryVerificationItemBean> mList = new ArrayList<>();
    private int page = 1;
    /**
     * Read once when the presenter is created, so every request it sends filters by the user
     * stored at that moment.
     */
    private int checkUserId = SPUtils.getUserInfo().getId();

    public IvAllPresenter(IvAllView listener) {
        super(listener);
    }

    @Override
    public InventoryVerificationModel createModel() {
        return new InventoryVerificationModel();
    }

    public List<InventoryVerificationItemBean> getDatas() {
        return mList;
    }


    /**
     * Restarts at page 1. A non-empty result replaces mList. An empty result empties mList and
     * shows the empty state. A null body only ends the refresh.
     */
    public void refreshData(String status, String checkStartTimeStr, String checkEndTimeStr) {
        page = 1;
        model.getAllListData(page, LIMIT, status, checkStartTimeStr, checkEndTimeStr, checkUserId, new OnServerListener<InventoryVerificationBean>() {
            @Override
            public void onSuccess(InventoryVerificationBean data) {
                listener.finishRefresh();
                listener.hideDialog();
                listener.showContent();
                // With a null body the dialog is still hidden and content shown, but mList and the
                // adapter are left as they were.
                if (data != null) {
                    if (ListUtils.notEmpty(data.getData())) {
                        // Clearing before addAll makes a refresh replace the old rows instead of
                        // appending to them.
                        mList.clear();
                        mList.addAll(data.getData());
                        listener.notifyAdapter();
                    } else {
                        mList.clear();
                        listener.notifyAdapter();
                        listener.showEmpty();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // On error or failure mList keeps its earlier rows and page stays at 1.
                listener.finishRefresh();
                listener.showError(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.finishRefresh();
                listener.showNoNetwork();
            }
        });
    }

    /**
     * page is advanced before the request. It is rolled back on an empty page, a null body, an
     * error or a failure, so the next call asks for the same page again. For example, if page 3
     * comes back
     * empty, page returns to 2 and the next load requests 3 again.
     */
    public void loadMoreData(String status, String checkStartTimeStr, String checkEndTimeStr) {
        // On success page keeps its new value; for example, the first load after a refresh asks
        // for page 2, rows 21 to 40 at LIMIT 20.
        page++;
        model.getAllListData(page, LIMIT, status, checkStartTimeStr, checkEndTimeStr, checkUserId, new OnServerListener<InventoryVerificationBean>() {
            @Override
            public void onSuccess(InventoryVerificationBean data) {
                listener.showContent();
                if (data != null) {
                    if (ListUtils.notEmpty(data.getData())) {
                        // New rows go after the existing ones, in the order the pages arrive.
                        mList.addAll(data.getData());
                        listener.finishLoadMore();
                        listener.notifyAdapter();
                    } else {
                        page--;
                        ToastUtils.showToast("没有更多了！");
                        listener.finishLoadMore();
                    }
                } else {
                    page--;
                    listener.finishLoadMore();
                }
            }

            @Override
            public void onError(String msg) {
                page--;
                listener.finishLoadMore();
                listener.showError(msg);
            }

            @Override
            public void onFail(String msg) {
                page--;
                listener.finishLoadMore();
                listener.showNoNetwork();
            }
        });
    }


}
