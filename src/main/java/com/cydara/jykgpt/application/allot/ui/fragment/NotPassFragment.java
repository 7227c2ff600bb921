/*
 * Lists allotment records rejected at audit for the AllotActivity date range; the row listener
 * only opens a record's detail screen. initView builds the adapter on the presenter's data list,
 * wires pull-to-refresh, load-more and retry to the presenter, and starts the first load with the
 * loading state shown. The presenter calls back notifyAdapter, finishRefresh, finishLodaMore and
 * loadMoreEnd to redraw and close the animations. A new date range or a rejection posted by
 * NotAllotFragment reloads the list from the start.
 */
package com.cydara.jykgpt.application.allot.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.adapter.NotPassAdapter;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.presenter.NotPassPresenter;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;
import com.cydara.jykgpt.application.allot.view.NotPassView;
import com.cydara.jykgpt.application.allot.view.OnNotPassListener;
import com.cydara.jykgpt.base.activity.BaseMvpFragment;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 不通过
 */
public class NotPassFragment extends BaseMvpFragment<NotPassPresenter> implements NotPassView {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshView;

    NotPassAdapter adapter;
    AllotActivity parentActivity;
    @Override
    public NotPassPresenter createPresenter() {
        return new NotPassPresenter(this);
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_allot;
    }

    @Override
    public void initView() {
        // The cast throws ClassCastException unless the host is AllotActivity.
        parentActivity = (AllotActivity)getActivity();

        adapter = new NotPassAdapter(getActivity(), R.layout.item_allot, presenter.getDatas(), new OnNotPassListener() {
            @Override
            public void onDetail(int position, AllotBean item) {
                // The detail screen receives the record id as a string.
                ActivityUtils.startActivityForData(getActivity(), AllotDetailActivity.class, item.getId()+"");
            }
        });
        recyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag so load-more works again after the reload.
                refreshView.setLoadmoreFinished(false);
                presenter.getRefresh(parentActivity.getStartDate(),parentActivity.getEndDate());
            }
        });
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.getMore(parentActivity.getStartDate(),parentActivity.getEndDate());
            }
        });

        // The loading state is shown before the first request; retry repeats both steps.
        muView.showLoading();
        presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
            }
        });
    }

    @Override
    protected void onEvent(MessageEvent event) {
        // A new date range makes the loaded pages stale, so paging is reset and the list reloaded.
        if (event.getEvent() == Constant.EVENT_DATE_ALLOT){
            muView.showLoading();
            refreshView.setLoadmoreFinished(false);
            presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        }
        // NotAllotFragment posts this for any audit status other than 2, which covers the reject
        // choice.
        if (event.getEvent() == Constant.EVENT_ALLOCATION_NOT_PASS){
            muView.showLoading();
            refreshView.setLoadmoreFinished(false);
            presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        }
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshView.finishRefresh();
    }

    @Override
    public void finishLodaMore() {
        // Only ends the load-more animation; paging is turned off separately by loadMoreEnd.
        refreshView.finishLoadmore();
    }

    @Override
    public void loadMoreEnd() {
        // Stays set until a refresh or a reload event clears it.
        refreshView.setLoadmoreFinished(true);
    }
}
