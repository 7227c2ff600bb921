/*
 * Drives the paged stock list. getQuery loads page 1 for the first display, getRefresh reloads
 * page 1 under pull-to-refresh, and getMore fetches the page after the last one received and
 * appends it. All three share datas, which the view reads through getDatas, and pagePojo, whose
 * page number getMore builds on. Filters are not stored here, so each call queries with whatever
 * the caller passes.
 */
package com.cydara.jykgpt.application.query.presenter;

import com.cydara.jykgpt.application.query.model.QueryModel;
import com.cydara.jykgpt.application.query.pojo.StorageQueryBean;
import com.cydara.jykgpt.application.query.pojo.StorageQueryPojo;
import com.cydara.jykgpt.application.query.view.QueryView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class QueryPresenter extends BasePresenter<QueryView, QueryModel> {
    private List<StorageQueryBean> datas = new ArrayList<>();
    /**
     * Replaced only by a reply with at least one row, so an empty or failed reply keeps the
     * previous page number.
     */
    private StorageQueryPojo pagePojo = new StorageQueryPojo();

    public QueryPresenter(QueryView listener) {
        super(listener);
    }

    @Override
    public QueryModel createModel() {
        return new QueryModel();
    }

    /**
     * 获取库存列表
     */
    public void getQuery(String goodsName, String typeCode, String brandCode, String searchDateBegin, String searchDateEnd) {
        // Always fetches page 1 and replaces the list. The model trims typeCode's last
        // character.
        model.getQuery(1, goodsName, typeCode, brandCode, searchDateBegin, searchDateEnd, new OnServerListener<StorageQueryPojo>() {
            @Override
            public void onSuccess(StorageQueryPojo queryPojo) {
                // Non-empty reply: replace the rows and keep this reply for paging. Empty reply:
                // clear the rows and show the empty state, leaving pagePojo as before. Null reply
                // or null data: show an error with no message and leave the rows untouched.
                if (queryPojo != null && queryPojo.getData() != null &&queryPojo.getData().size() > 0) {
                    pagePojo = queryPojo;
                    datas.clear();
                    datas.addAll(queryPojo.getData());
                    listener.notifyAdapter();
                    listener.showContent();
                } else if (queryPojo != null && queryPojo.getData() != null &&queryPojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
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
     * 刷新列表
     */
    public void getRefresh(String goodsName, String typeCode, String brandCode, String searchDateBegin, String searchDateEnd) {
        // Same request as getQuery. Every reply ends the pull-to-refresh; a non-empty result does
        // not switch to the content view; empty and error results show the same full-page states.
        model.getQuery(1, goodsName, typeCode, brandCode, searchDateBegin, searchDateEnd, new OnServerListener<StorageQueryPojo>() {
            @Override
            public void onSuccess(StorageQueryPojo queryPojo) {
                listener.finishRefresh();
                if (queryPojo != null && queryPojo.getData() != null &&queryPojo.getData().size() > 0) {
                    // Storing this reply resets paging, so the next getMore asks for this reply's
                    // page number plus one.
                    pagePojo = queryPojo;
                    datas.clear();
                    datas.addAll(queryPojo.getData());
                    listener.notifyAdapter();
                } else if (queryPojo != null && queryPojo.getData() != null &&queryPojo.getData().size() == 0) {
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
     * 加载下一页
     */
    public void getMore(String goodsName, String typeCode, String brandCode, String searchDateBegin, String searchDateEnd) {
        // Example: after a reply with pageNo 3, this requests page 4. If no later reply had rows,
        // pagePojo still holds the last non-empty reply, or the initial StorageQueryPojo.
        int num = pagePojo.getPageNo() + 1;
        model.getQuery(num, goodsName, typeCode, brandCode, searchDateBegin, searchDateEnd, new OnServerListener<StorageQueryPojo>() {
            @Override
            public void onSuccess(StorageQueryPojo queryPojo) {
                if (queryPojo != null && queryPojo.getData() != null &&queryPojo.getData().size() > 0) {
                    pagePojo = queryPojo;
                    // New rows go after the existing ones; this is the only place getMore moves
                    // pagePojo forward.
                    datas.addAll(queryPojo.getData());
                    listener.notifyAdapter();
                    listener.finishLodaMore();
                } else {
                    // An empty, null or data-less reply is treated as the end of the list, not as
                    // an error.
                    listener.finishLodaMore();
                    listener.loadMoreEnd();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors and network failures also end loading more without any error view, and
                // datas is left as it was.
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

    /**
     * Returns the field itself rather than a copy, so the adapter sees each clear and addAll once
     * notifyAdapter is called.
     */
    public List<StorageQueryBean> getDatas() {
        return datas;
    }
}
