/*
 * Shows finished allotment records for the date range held by the hosting AllotActivity, as a
 * paged list with pull-to-refresh and load-more. initView builds the adapter on the presenter's
 * data list, wires refresh, load-more and retry to presenter calls, and starts the first load. The
 * presenter reports back through the view callbacks at the end, which redraw the list or close the
 * animations. Event bus messages for a new date range, or for an allotment done in PassFragment,
 * reload the list from the start.
 */
package com.cydara.jykgpt.application.allot.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.adapter.HaveFinishAdapter;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.presenter.HaveFinishPresenter;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;
import com.cydara.jykgpt.application.allot.view.HaveFinishListener;
import com.cydara.jykgpt.application.allot.view.HaveFinishView;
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
 * 已完成
 */
public class HaveFinishFragment extends BaseMvpFragment<HaveFinishPresenter> implements HaveFinishView {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshView;

    HaveFinishAdapter adapter;
    /**
     * Set in initView and read on every load, so each request uses the dates the activity holds at
     * that moment.
     */
    AllotActivity parentActivity;
    @Override
    public HaveFinishPresenter createPresenter() {
        return new HaveFinishPresenter(this);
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

        // The adapter is built on the list from presenter.getDatas(); notifyAdapter redraws it
        // once the presenter reports a load.
        adapter = new HaveFinishAdapter(getActivity(), R.layout.item_allot, presenter.getDatas(), new HaveFinishListener() {
            @Override
            public void onDetail(int position, AllotBean item) {
                ActivityUtils.startActivityForData(getActivity(), AllotDetailActivity.class, item.getId()+"");
            }
        });
        recyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that loadMoreEnd sets; without this, load-more
                // stays off after the first page is reloaded.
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

        // The loading state is shown before the first request, and the retry handler below repeats
        // both steps.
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
        // A new date range makes the loaded pages stale, so the paging flag is reset and the list
        // reloaded.
        if (event.getEvent() == Constant.EVENT_DATE_ALLOT){
            muView.showLoading();
            refreshView.setLoadmoreFinished(false);
            presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        }
        // PassFragment posts this after an allotment succeeds, so the record it removed shows up
        // here.
        if (event.getEvent() == Constant.EVENT_ALLOCATION_ALREADY_ALLOT){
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
        // Only ends the load-more animation; turning paging off is left to loadMoreEnd.
        refreshView.finishLoadmore();
    }

    @Override
    public void loadMoreEnd() {
        // Stays set until a refresh or a reload event clears it.
        refreshView.setLoadmoreFinished(true);
    }
}
