/*
 * Loads the inventory adjustment list page by page for IaAllView, using
 * InventoryAdjustmentModel.getAllListData with a fixed page size of 20 and the id from
 * SPUtils.getUserInfo(). refreshData restarts at page 1 and replaces the shared row list;
 * loadMoreData advances the page and appends, stepping back when nothing arrives. Both mutate the
 * same mList that getDatas hands to the view, and each change is followed by notifyAdapter so the
 * adapter redraws from that instance.
 */
package com.cydara.jykgpt.application.adjust.presenter;

import com.cydara.jykgpt.application.adjust.model.InventoryAdjustmentModel;
import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentBean;
import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentItemBean;
import com.cydara.jykgpt.application.adjust.view.IaAllView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IaAllPresenter extends BasePresenter<IaAllView, InventoryAdjustmentModel> {

    /**
     * Created once and only cleared and refilled, never reassigned, which keeps the reference
     * returned by getDatas valid for the adapter.
     */
    private List<InventoryAdjustmentItemBean> mList = new ArrayList<>();
    /**
     * One-based page counter shared by refresh and load-more; it must reflect the last page that
     * actually returned rows.
     */
    private int page = 1;
    private static final int LIMIT = 20;
    private int storageUserId;

    public IaAllPresenter(IaAllView listener) {
        super(listener);
        // Read once at construction, so a user change after this presenter is built is not picked
        // up by later requests.
        storageUserId = SPUtils.getUserInfo().getId();
    }

    @Override
    public InventoryAdjustmentModel createModel() {
        return new InventoryAdjustmentModel();
    }

    public List<InventoryAdjustmentItemBean> getDatas() {
        return mList;
    }

    /**
     * 下拉刷新
     *
     * @param status
     * @param adjustStartTimeStr
     * @param adjustEndTimeStr
     */
    public void refreshData(String status, String adjustStartTimeStr, String adjustEndTimeStr) {
        // Reset before the request so a refresh always fetches the first page; the failure
        // callbacks below leave it at 1.
        page = 1;
        model.getAllListData(page, LIMIT, status, adjustStartTimeStr, adjustEndTimeStr, storageUserId, new OnServerListener<InventoryAdjustmentBean>() {
            @Override
            public void onSuccess(InventoryAdjustmentBean data) {
                listener.finishRefresh();
                listener.hideDialog();
                listener.showContent();

                // A null response updates the view state above but leaves mList unchanged.
                if (data != null) {
                    if (ListUtils.notEmpty(data.getData())) {
                        mList.clear();
                        mList.addAll(data.getData());
                        listener.notifyAdapter();
                    } else {
                        // Clear before notifying so the adapter drops stale rows when the filtered
                        // result is empty.
                        mList.clear();
                        listener.notifyAdapter();
                        listener.showEmpty();
                    }
                }
            }

            @Override
            public void onError(String msg) {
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
     * 上拉加载
     *
     * @param status
     * @param adjustStartTimeStr
     * @param adjustEndTimeStr
     */
    public void loadMoreData(String status, String adjustStartTimeStr, String adjustEndTimeStr) {
        // Advanced before the request; for example, after a refresh page is 1, so this asks for
        // page 2, and if 20 rows come back the list grows from 20 to 40.
        page++;
        model.getAllListData(page, LIMIT, status, adjustStartTimeStr, adjustEndTimeStr, storageUserId, new OnServerListener<InventoryAdjustmentBean>() {
            @Override
            public void onSuccess(InventoryAdjustmentBean data) {
                listener.showContent();

                if (data != null) {
                    if (ListUtils.notEmpty(data.getData())) {
                        mList.addAll(data.getData());
                        listener.finishLoadMore();
                        listener.notifyAdapter();
                    } else {
                        // Undo the advance when the page came back empty (or failed, below), so
                        // the next load asks for the same page again. For example, if page 3 is
                        // empty, page falls back to 2 and the next load asks for 3 again.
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
