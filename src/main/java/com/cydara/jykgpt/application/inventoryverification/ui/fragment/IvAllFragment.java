/*
 * Shows a pull-to-refresh, pageable list of inventory verification records filtered by the fixed
 * STATUS value and by the date range that the host activity holds. initView binds the adapter to
 * the list from presenter.getDatas(), wires the refresh, load-more, retry and item-click handlers,
 * and then starts the first load. The presenter answers through notifyAdapter, finishRefresh and
 * finishLoadMore. Every request reads the start and end dates from the host again, and a date
 * event reloads the list.
 */
package com.cydara.jykgpt.application.inventoryverification.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.inventoryverification.adapter.IvAllAdapter;
import com.cydara.jykgpt.application.inventoryverification.presenter.IvAllPresenter;
import com.cydara.jykgpt.application.inventoryverification.ui.activity.InventoryVerificationActivity;
import com.cydara.jykgpt.application.inventoryverification.ui.activity.IvOrderDetailActivity;
import com.cydara.jykgpt.application.inventoryverification.view.IvAllView;
import com.cydara.jykgpt.base.activity.BaseMvpFragment;
import com.cydara.jykgpt.base.interfaces.OnCommonItemClickListener;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

/**
 * Description:全部的盘点
 */
public class IvAllFragment extends BaseMvpFragment<IvAllPresenter> implements IvAllView {
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    /**
     * Built in initView over the list that presenter.getDatas() returns, so notifyAdapter only
     * redraws what that list already holds.
     */
    private IvAllAdapter allAdapter;
    /**
     * Status filter passed as the first argument to every refreshData and loadMoreData call in
     * this fragment.
     */
    private final String STATUS = "";
    /**
     * Null until initView runs, then read on every request for the current date range.
     */
    private InventoryVerificationActivity parentActivity;

    @Override
    public IvAllPresenter createPresenter() {
        return new IvAllPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_inventory_verification_all;
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @Override
    public void initView() {
        // Shown before the first request; retry clicks and date events show it again before they
        // reload.
        muView.showLoading();
        // The cast throws ClassCastException if any other activity hosts this fragment.
        parentActivity = (InventoryVerificationActivity) getActivity();
        allAdapter = new IvAllAdapter(getActivity(), R.layout.item_inventory_verification_all, presenter.getDatas());
        recyclerView.setAdapter(allAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads with the dates as they are now, not as they were when the
                // listener was set.
                presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pull-up asks for the next page with the same status and dates that a refresh
                // uses.
                presenter.loadMoreData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
        allAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes presenter.getDatas(), so adapter rows must keep that list's
                // order: tapping row 2 opens IvOrderDetailActivity with getDatas().get(2).
                ActivityUtils.startActivityForSerializable(getActivity(), IvOrderDetailActivity.class, presenter.getDatas().get(position));
            }
        });
        // The first load starts only after every listener is set, so its results find the handlers
        // in place.
        presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Presenter callback after its list changes; redraws every row.
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Ends the pull-down indicator; without this call the header keeps spinning after a
        // refresh.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        // Ends the pull-up indicator once a page request returns.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onEvent(MessageEvent event) {
        // Only this event reloads; any other event is ignored, and the new range is read from the
        // host at that moment.
        if (event.getEvent() == Constant.EVENT_DATE_STORAGE_VERIFICATION) {
            muView.showLoading();
            presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
        }
    }
}
