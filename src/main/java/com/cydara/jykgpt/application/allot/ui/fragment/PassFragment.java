/*
 * Lists allotment records that passed audit, for the AllotActivity date range, and lets the user
 * allot one. Loading, refresh, paging and retry go through the presenter as in the other allot
 * tabs, and the view callbacks close the animations and redraw. The allot button sends the row
 * position and record id to the presenter. approveSuccess then removes a row by position and posts
 * an event that makes HaveFinishFragment reload. This tab reloads on a date change, or when
 * NotAllotFragment posts that a record passed audit.
 */
package com.cydara.jykgpt.application.allot.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.adapter.PassAdapter;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.presenter.PassPresenter;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;
import com.cydara.jykgpt.application.allot.view.OnPassListener;
import com.cydara.jykgpt.application.allot.view.PassView;
import com.cydara.jykgpt.base.activity.BaseMvpFragment;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 已通过
 */
public class PassFragment extends BaseMvpFragment<PassPresenter> implements PassView {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshView;

    PassAdapter adapter;
    AllotActivity parentActivity;
    @Override
    public PassPresenter createPresenter() {
        return new PassPresenter(this);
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
        // The cast throws ClassCastException unless the fragment is hosted by AllotActivity.
        parentActivity = (AllotActivity)getActivity();

        adapter = new PassAdapter(getActivity(), R.layout.item_allot, presenter.getDatas(), new OnPassListener() {
            // Allotting uses the getAllotInfo overload that takes a row position and record id,
            // not the date-range overload that loads the list.
            @Override
            public void onAllot(int position, AllotBean item) {
                //配货
                presenter.getAllotInfo(position,item.getId());
            }

            @Override
            public void onDetail(int position, AllotBean item) {
                ActivityUtils.startActivityForData(getActivity(), AllotDetailActivity.class, item.getId()+"");
            }
        });
        recyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the flag set by loadMoreEnd; without this, paging stays off after the
                // first page is reloaded.
                refreshView.setLoadmoreFinished(false);
                presenter.getRefresh(parentActivity.getStartDate(),parentActivity.getEndDate());
            }
        });
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the next page for the same date range, read again from the activity.
                presenter.getMore(parentActivity.getStartDate(),parentActivity.getEndDate());
            }
        });

        // The loading state is shown before the first request; the retry handler repeats both
        // steps.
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
        // A new date range invalidates the loaded pages, so paging is reset and the list reloaded.
        if (event.getEvent() == Constant.EVENT_DATE_ALLOT){
            muView.showLoading();
            refreshView.setLoadmoreFinished(false);
            presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        }
        // NotAllotFragment posts this when an audit comes back with status 2, so the passed record
        // appears here.
        if (event.getEvent() == Constant.EVENT_ALLOCATION_ALREAD_PASS){
            muView.showLoading();
            refreshView.setLoadmoreFinished(false);
            presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        }
    }

    /**
     * This drops the allotted row locally instead of reloading. The range count is taken after
     * the removal: for 4 items and position 2, the one row now at 2 is marked changed.
     */
    @Override
    public void approveSuccess(int position) {
        //配货成功，刷新已完成

        presenter.getDatas().remove(position);
        // When the last row is removed, position equals the new size: for 4 items and position 3,
        // the range count below is 0.
        adapter.notifyItemRemoved(position);
        if (position <= presenter.getDatas().size()) {
            adapter.notifyItemRangeChanged(position, presenter.getDatas().size() - position);
        }

        // HaveFinishFragment reloads on this event, so the allotted record moves to the finished
        // tab.
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_ALREADY_ALLOT));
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
        // Only ends the load-more animation; loadMoreEnd is the call that stops further paging.
        refreshView.finishLoadmore();
    }

    @Override
    public void loadMoreEnd() {
        // Stays set until a refresh or a reload event clears it.
        refreshView.setLoadmoreFinished(true);
    }
}
