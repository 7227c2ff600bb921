/*
 * Loads the stock detail rows for one goods code into datas, which the view reads through
 * getDatas. It switches the view between the content, empty, error and no-network states according
 * to the reply.
 */
package com.cydara.jykgpt.application.query.presenter;

import com.cydara.jykgpt.application.query.model.QueryDetailModel;
import com.cydara.jykgpt.application.query.pojo.QueryItemBean;
import com.cydara.jykgpt.application.query.view.QueryDetailView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时库存详情
 */
public class QueryDetailPresenter extends BasePresenter<QueryDetailView, QueryDetailModel> {
    /**
     * Rows are only appended and never cleared, so calling getQueryDetail again adds the new rows
     * after the old ones.
     */
    private List<QueryItemBean> datas = new ArrayList<>();

    public QueryDetailPresenter(QueryDetailView listener) {
        super(listener);
    }

    @Override
    public QueryDetailModel createModel() {
        return new QueryDetailModel();
    }

    /**
     * 获取实时库存详情列表
     */
    public void getQueryDetail(String goodsCode) {
        model.getQueryDetail(goodsCode, new OnServerListener<List<QueryItemBean>>() {
            @Override
            public void onSuccess(List<QueryItemBean> queryItemBeans) {
                // A non-empty list shows content and an empty list shows the empty state. A null
                // reply shows an error with no message.
                if(queryItemBeans != null && queryItemBeans.size() > 0) {
                    datas.addAll(queryItemBeans);
                    listener.notifyAdapter();
                    listener.showContent();
                } else if(queryItemBeans != null && queryItemBeans.size() ==0) {
                    listener.showEmpty();
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String msg) {
                listener.showError(msg);
            }

            // onFail maps to the no-network state, while onError shows its message as an error.
            @Override
            public void onFail(String msg) {
                listener.showNoNetwork();
            }
        });
    }

    public List<QueryItemBean> getDatas() {
        return datas;
    }


}
