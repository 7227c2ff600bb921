/*
 * Feeds NotPassView a paged, date-filtered list of allot documents from AllotModel, always passing
 * 3 as the first argument of the list request. getAllotInfo loads page 1 with full-page states,
 * getRefresh repeats that for pull-to-refresh, and getMore requests the page after pagePojo and
 * appends it to datas. pagePojo is only set by non-empty responses, so getMore depends on an
 * earlier non-empty load.
 */
package com.cydara.jykgpt.application.allot.presenter;

import com.cydara.jykgpt.application.allot.model.AllotModel;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.pojo.AllotPojo;
import com.cydara.jykgpt.application.allot.view.NotPassView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NotPassPresenter extends BasePresenter<NotPassView, AllotModel> {
    /**
     * Rows from page 1 onward in load order; getDatas returns this instance, which is cleared on
     * page-1 loads and never reassigned.
     */
    private List<AllotBean> datas = new ArrayList<>();
    /**
     * Remains null until a response with at least one row arrives.
     */
    private AllotPojo pagePojo;//当前页数据

    public NotPassPresenter(NotPassView listener) {
        super(listener);
    }

    @Override
    public AllotModel createModel() {
        return new AllotModel();
    }

    public List<AllotBean> getDatas() {
        return datas;
    }

    /**
     * 获取未通过单据列表
     *
     * @param startDate
     * @param endDate
     */
    public void getAllotInfo(String startDate, String endDate) {
        // Always requests page 1 and replaces datas. An empty result empties datas and shows the
        // empty view; pagePojo stays.
        model.getAllotInfo(3, 1, startDate, endDate, new OnServerListener<AllotPojo>() {
            @Override
            public void onSuccess(final AllotPojo allotPojo) {
                if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() > 0) {
                    pagePojo = allotPojo;
                    datas.clear();
                    datas.addAll(allotPojo.getData());
                    listener.notifyAdapter();
                    listener.showContent();
                } else if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
                    // A null response or null data list is reported as a generic error.
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String msg) {
                listener.showError(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.showNoNetwork();
            }
        });
    }

    /**
     * Pull-to-refresh version of getAllotInfo: finishRefresh is called first on each path, and a
     * non-empty page skips showContent.
     */
    public void getRefresh(String startDate, String endDate) {
        model.getAllotInfo(3, 1, startDate, endDate, new OnServerListener<AllotPojo>() {
            @Override
            public void onSuccess(final AllotPojo allotPojo) {
                listener.finishRefresh();
                if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() > 0) {
                    pagePojo = allotPojo;
                    datas.clear();
                    datas.addAll(allotPojo.getData());
                    listener.notifyAdapter();
                } else if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
                    listener.showError(null);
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
     * 获取更多
     */
    public void getMore(String startDate, String endDate) {
        // Next page after the last non-empty one, for example pageNo 1 gives page 2. An empty
        // reply leaves pagePojo as it was, so that page number is requested again next time.
        int page = pagePojo.getPageNo() + 1;
        model.getAllotInfo(3, page, startDate, endDate, new OnServerListener<AllotPojo>() {
            @Override
            public void onSuccess(AllotPojo allotPojo) {
                if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() > 0) {
                    pagePojo = allotPojo;
                    datas.addAll(allotPojo.getData());
                    listener.notifyAdapter();
                    listener.finishLodaMore();
                } else if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() == 0) {
                    listener.finishLodaMore();
                    listener.loadMoreEnd();
                } else {
                    listener.finishLodaMore();
                    listener.loadMoreEnd();
                }
            }

            @Override
            public void onError(String msg) {
                listener.finishLodaMore();
                listener.loadMoreEnd();
            }

            @Override
            public void onFail(String msg) {
                listener.finishLodaMore();
                listener.loadMoreEnd();
            }
        });
    }
}
