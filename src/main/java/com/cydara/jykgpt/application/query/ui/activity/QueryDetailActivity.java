/*
 * Shows the details of one stock item. The header fields are filled straight away from the
 * StorageQueryBean passed in the "Serializable" extra. The detail rows are then requested from the
 * presenter by the item's goods code. The presenter fills its data list and calls notifyAdapter to
 * redraw it, and retry repeats the same request.
 */
package com.cydara.jykgpt.application.query.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.adapter.QueryDetailAdapter;
import com.cydara.jykgpt.application.query.pojo.StorageQueryBean;
import com.cydara.jykgpt.application.query.presenter.QueryDetailPresenter;
import com.cydara.jykgpt.application.query.view.QueryDetailView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.lqr.recyclerview.LQRRecyclerView;

public class QueryDetailActivity extends BaseMvpActivity<QueryDetailPresenter> implements QueryDetailView {
    @BindView(R.id.recycler_view)   LQRRecyclerView recyclerView;
    @BindView(R.id.name_tv)         TextView        nameTv;
    @BindView(R.id.coding_tv)       TextView        codingTv;
    @BindView(R.id.code_tv)         TextView        codeTv;
    @BindView(R.id.all_tv)          TextView        allTv;
    @BindView(R.id.lock_tv)         TextView        lockTv;
    @BindView(R.id.mu_view)         MultipleStatusView muView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    QueryDetailAdapter adapter;

    @Override
    public QueryDetailPresenter createPresenter() {
        return new QueryDetailPresenter(this);
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_query_detail;
    }

    @Override
    public void initView() {
        setTitle(toolbar,"库存查询详情");
        // The activity must be started with this extra, because a missing bean would fail on the
        // next line. The bean is final so the retry listener can capture it.
        final StorageQueryBean bean = (StorageQueryBean) getIntent().getSerializableExtra("Serializable");
        nameTv.setText(bean.getGoodsName());
        codingTv.setText(bean.getGoodsCode());
        codeTv.setText(bean.getBarCode());
        // Quantities are turned into text before setText, because setText with an int looks up a
        // string resource id.
        allTv.setText(String.valueOf(bean.getTotalQuantity()));
        lockTv.setText(String.valueOf(bean.getReserve()));
        adapter = new QueryDetailAdapter(this, R.layout.item_query_detail, presenter.getDatas());
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        muView.showLoading();
        // Only the goods code is sent, so the detail rows depend on that code and on nothing else
        // from the bean.
        presenter.getQueryDetail(bean.getGoodsCode());
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.getQueryDetail(bean.getGoodsCode());
            }
        });
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }
}
