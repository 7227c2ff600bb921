/*
 * Shows a paged stock query list, filtered by goods name, type codes, brand code and a date range
 * that starts as one week ago to today. Every query path sends the current values of these five
 * fields to the presenter: the first load, retry, pull-to-refresh, load-more and the filter
 * results. The presenter reports back through notifyAdapter, finishRefresh, finishLodaMore and
 * loadMoreEnd, which drive the SmartRefreshLayout's refresh and load-more states. Tapping a row
 * opens QueryDetailActivity with that row's bean.
 */
package com.cydara.jykgpt.application.query.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.adapter.QueryAdapter;
import com.cydara.jykgpt.application.query.pojo.StorageQueryBean;
import com.cydara.jykgpt.application.query.presenter.QueryPresenter;
import com.cydara.jykgpt.application.query.view.OnQueryItemClickListener;
import com.cydara.jykgpt.application.query.view.QueryView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.DateUtils;
import com.cydara.jykgpt.base.utils.L;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 库存查询界面
 */
public class QueryActivity extends BaseMvpActivity<QueryPresenter> implements QueryView {
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    QueryAdapter adapter;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * startDate and endDate are set in initView. goodsName, typeCode and brandCode stay null until
     * a filter result sets them.
     */
    private String startDate;
    private String endDate;
    private String goodsName;
    private String typeCode;
    private String brandCode;

    @Override
    public QueryPresenter createPresenter() {
        return new QueryPresenter(this);
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_query;
    }

    @Override
    public void initView() {
        setTitle(toolbar, "库存查询", R.mipmap.icon_search);
        startDate = DateUtils.getWeekAgo();
        endDate = DateUtils.getCurrentDate();
        // The adapter shows the presenter's data list, and notifyAdapter redraws it after each
        // query, refresh or page.
        adapter = new QueryAdapter(this, R.layout.item_query, presenter.getDatas(), new OnQueryItemClickListener() {
            @Override
            public void onClick(StorageQueryBean bean) {
                // QueryDetailActivity reads this bean back from its "Serializable" extra.
                ActivityUtils.startActivityForSerializable(QueryActivity.this, QueryDetailActivity.class, bean);
            }
        });
        recyclerView.setFocusable(false);
        // Nested scrolling is off so the list moves with the refresh layout instead of scrolling
        // by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh keeps the current filters and date range; it only reloads from the
                // first page.
                presenter.getRefresh(goodsName, typeCode, brandCode, startDate, endDate);
            }
        });
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                presenter.getMore(goodsName, typeCode, brandCode, startDate, endDate);
                // Load-more is turned back on by each page with rows (notifyAdapter). loadMoreEnd
                // turns it off again.
                refreshView.setLoadmoreFinished(false);
            }
        });
        // The first query runs with no name, type or brand filter over the default week.
        muView.showLoading();
        presenter.getQuery(goodsName, typeCode, brandCode, startDate, endDate);
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.getQuery(goodsName,typeCode,brandCode,startDate,endDate);
            }
        });
    }

    @OnClick(R.id.action_img_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_img_right:
                //筛选
                ActivityUtils.startActivityForResult(this, FilterActivity.class, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search name takes priority over the other filters. For example, searchName "abc" sets
        // goodsName to "abc" and clears type and brand. An empty name instead uses the ids, for
        // example typeCode "3,7," with the chosen brandId. FilterActivity always attaches an
        // Intent with code 200, so data is not null here.
        if (1 == requestCode && 200 == resultCode) {
            String searchName = data.getStringExtra("searchName");
            String brandId = data.getStringExtra("brandId");
            String goodsTypeIds = data.getStringExtra("goodsTypeIds");
            if (!TextUtils.isEmpty(searchName)) {
                goodsName = searchName;
                typeCode = null;
                brandCode = null;
            } else {
                goodsName = null;
                typeCode = goodsTypeIds;
                brandCode = brandId;
            }
            muView.showLoading();
            presenter.getQuery(goodsName, typeCode, brandCode, startDate, endDate);
            L.showD("搜索输入内容：" + searchName + "\n品牌Id：" + brandId + "\n品类Ids：" + goodsTypeIds);
        }
        // Result code 1 carries START and END extras. It replaces only the date range and keeps
        // the name, type and brand filters.
        if (requestCode == 1 && resultCode == 1) {
            startDate = data.getStringExtra("START");
            endDate = data.getStringExtra("END");
            muView.showLoading();
            presenter.getQuery(goodsName, typeCode, brandCode, startDate, endDate);
        }
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
        refreshView.setLoadmoreFinished(false);//刷新、筛选后又能加载下一页
    }

    @Override
    public void finishRefresh() {
        refreshView.finishRefresh();
    }

    @Override
    public void finishLodaMore() {
        // This only stops the load-more animation. Whether more pages can load is set separately
        // by notifyAdapter and loadMoreEnd.
        refreshView.finishLoadmore();
    }

    /**
     * This stays in force until a later notifyAdapter turns load-more back on.
     */
    @Override
    public void loadMoreEnd() {
        refreshView.setLoadmoreFinished(true);
    }
}
