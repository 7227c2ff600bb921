/*
 * Loads the stock-in order list page by page for the list view. getRequest and getRefresh fetch
 * page 1 and replace the held rows, while getMore fetches the page after the last one received and
 * appends it. The last reply that had rows is kept in pagePojo, and its page number drives the
 * next getMore, so getMore depends on an earlier successful load. Each reply is mapped onto the
 * view's content, empty, error or no-network state.
 */
package com.cydara.jykgpt.application.storage_in.presenter;

import com.cydara.jykgpt.application.storage_in.model.StorageInModel;
import com.cydara.jykgpt.application.storage_in.pojo.StorageBean;
import com.cydara.jykgpt.application.storage_in.pojo.StoragePojo;
import com.cydara.jykgpt.application.storage_in.view.StorageInView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StorageInPresenter extends BasePresenter<StorageInView, StorageInModel> {
    /**
     * getDatas returns this list by reference for the adapter. It is cleared on reload and
     * appended to on load-more.
     */
    private List<StorageBean> datas = new ArrayList<>();
    /**
     * Only a reply that has rows replaces this. Empty or failed replies leave the previous page
     * number in place.
     */
    private StoragePojo pagePojo = new StoragePojo();

    public StorageInPresenter(StorageInView listener) {
        super(listener);
    }

    @Override
    public StorageInModel createModel() {
        return new StorageInModel();
    }

    public List<StorageBean> getDatas() {
        return datas;
    }

    public void getRequest(int FLAG, String startDate, String endDate) {
        // The page is fixed at 1, and FLAG and the dates go straight to the model, which turns
        // them into filters.
        model.getRequest(1, FLAG, startDate, endDate, new OnServerListener<StoragePojo>() {
            @Override
            public void onSuccess(StoragePojo pojo) {
                if (pojo != null && pojo.getData() != null && pojo.getData().size() > 0) {
                    pagePojo = pojo;
                    datas.clear();
                    datas.addAll(pojo.getData());
                    listener.notifyAdapter();
                    listener.showContent();
                } else if (pojo != null && pojo.getData() != null && pojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String message) {
                listener.showError(message);
            }

            // A network failure goes to the no-network state with the failure message.
            @Override
            public void onFail(String message) {
                listener.showNoNetwork(message);
            }
        });

    }

    /**
     * Same request as getRequest, but every reply ends the pull-to-refresh, and a successful load
     * does not switch to content. Here onFail passes no message to showNoNetwork.
     */
    public void getRefresh(int FLAG, String startDate, String endDate) {
        model.getRequest(1, FLAG, startDate, endDate, new OnServerListener<StoragePojo>() {
            @Override
            public void onSuccess(StoragePojo pojo) {
                listener.finishRefresh();
                if (pojo != null && pojo.getData() != null && pojo.getData().size() > 0) {
                    pagePojo = pojo;
                    datas.clear();
                    datas.addAll(pojo.getData());
                    listener.notifyAdapter();
                } else if (pojo != null && pojo.getData() != null && pojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String message) {
                listener.finishRefresh();
                listener.showError(message);
            }

            @Override
            public void onFail(String message) {
                listener.finishRefresh();
                listener.showNoNetwork();
            }
        });
    }

    public void getMore(int FLAG, String startDate, String endDate) {
        // For example, if the last reply had page number 2, this asks for page 3 with the filters
        // the caller passes.
        int index = pagePojo.getPageNo() + 1;
        model.getRequest(index, FLAG, startDate, endDate, new OnServerListener<StoragePojo>() {
            @Override
            public void onSuccess(StoragePojo pojo) {
                // New rows are appended to the existing list, and pagePojo advances to this page.
                if (pojo != null && pojo.getData() != null && pojo.getData().size() > 0) {
                    pagePojo = pojo;
                    datas.addAll(pojo.getData());
                    listener.notifyAdapter();
                    listener.finishLodaMore();
                } else {
                    listener.finishLodaMore();
                    listener.loadMoreEnd();
                }
            }

            // Server errors and network failures also end load-more, and no message is shown.
            @Override
            public void onError(String message) {
                listener.finishLodaMore();
                listener.loadMoreEnd();
            }

            @Override
            public void onFail(String message) {
                listener.finishLodaMore();
                listener.loadMoreEnd();
            }
        });
    }
}
