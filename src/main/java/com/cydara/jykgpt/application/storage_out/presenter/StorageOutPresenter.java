/*
 * Keeps the paged stock-out list behind the list screen. getRequest and getRefresh both load page
 * 1 and replace datas. Refresh differs only in that it first closes the refresh indicator and does
 * not call showContent. getMore asks for the page after the last one received and appends it.
 * pagePojo remembers the last non-empty page reply, and getMore counts from its page number.
 */
package com.cydara.jykgpt.application.storage_out.presenter;

import com.cydara.jykgpt.application.storage_out.model.StorageOutModel;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutPojo;
import com.cydara.jykgpt.application.storage_out.view.StorageOutView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StorageOutPresenter extends BasePresenter<StorageOutView, StorageOutModel> {
    /**
     * Backing list for the view's adapter, exposed by getDatas. It is only cleared and appended
     * to, never replaced.
     */
    private List<StorageOutBean> datas = new ArrayList<>();
    /**
     * Holds the most recent non-empty page reply; empty or failed replies leave it unchanged.
     */
    private StorageOutPojo pagePojo = new StorageOutPojo();

    public StorageOutPresenter(StorageOutView listener) {
        super(listener);
    }

    @Override
    public StorageOutModel createModel() {
        return new StorageOutModel();
    }

    public List<StorageOutBean> getDatas() {
        return datas;
    }

    public void getRequest(int FLAG, String startDate, String endDate) {
        model.getRequest(1, FLAG, startDate, endDate, new OnServerListener<StorageOutPojo>() {
            @Override
            public void onSuccess(StorageOutPojo storagePojo) {
                // There are three outcomes. Rows present replace datas and show content. A present
                // but empty data list clears datas and shows the empty state. A null reply or null
                // data list shows the error state with no message.
                if (storagePojo != null && storagePojo.getData() != null && storagePojo.getData().size() > 0) {
                    pagePojo = storagePojo;
                    datas.clear();
                    datas.addAll(storagePojo.getData());
                    listener.notifyAdapter();
                    listener.showContent();
                } else if (storagePojo != null && storagePojo.getData() != null && storagePojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
                    listener.showError(null);
                }

            }

            @Override
            public void onError(String result) {
                listener.showError(result);
            }

            @Override
            public void onFail(String message) {
                listener.showNoNetwork();
            }
        });
    }


    public void getRefresh(int FLAG, String startDate, String endDate) {
        model.getRequest(1, FLAG, startDate, endDate, new OnServerListener<StorageOutPojo>() {
            @Override
            public void onSuccess(StorageOutPojo storagePojo) {
                // The refresh indicator is closed first on every path, including server errors and
                // network failures.
                listener.finishRefresh();
                if (storagePojo != null && storagePojo.getData() != null && storagePojo.getData().size() > 0) {
                    pagePojo = storagePojo;
                    datas.clear();
                    datas.addAll(storagePojo.getData());
                    listener.notifyAdapter();
                } else if (storagePojo != null && storagePojo.getData() != null && storagePojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
                    listener.showError(null);
                }

            }

            @Override
            public void onError(String result) {
                listener.finishRefresh();
                listener.showError(result);
            }

            @Override
            public void onFail(String message) {
                listener.finishRefresh();
                listener.showNoNetwork();
            }
        });
    }


    public void getMore(int FLAG, String startDate, String endDate) {
        // Example: if the last stored reply had pageNo 2, this requests page 3 with the same FLAG
        // and dates.
        int page = pagePojo.getPageNo() + 1;
        model.getRequest(page, FLAG, startDate, endDate, new OnServerListener<StorageOutPojo>() {
            @Override
            public void onSuccess(StorageOutPojo storagePojo) {
                if (storagePojo != null && storagePojo.getData() != null && storagePojo.getData().size() > 0) {
                    // pagePojo advances only when rows arrive, so after an empty reply a later
                    // getMore asks for the same page again.
                    pagePojo = storagePojo;
                    datas.addAll(storagePojo.getData());
                    listener.notifyAdapter();
                    listener.finishLodaMore();
                } else {
                    // An empty reply, a server error and a network failure are all handled alike:
                    // loading stops and the list is marked as fully loaded.
                    listener.finishLodaMore();
                    listener.loadMoreEnd();
                }

            }

            @Override
            public void onError(String result) {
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
