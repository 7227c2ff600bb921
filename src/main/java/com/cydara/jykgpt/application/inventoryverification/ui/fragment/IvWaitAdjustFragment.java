/*
 * Lists inventory verification records for STATUS "2" within the host activity's date range, with
 * pull-to-refresh and paging. initView binds the adapter to the list from presenter.getDatas(),
 * attaches the refresh, load-more, retry and click handlers, and then triggers the first load. The
 * presenter replies through notifyAdapter, finishRefresh and finishLoadMore. The start and end
 * dates are fetched from the host on each request, and a date event restarts the load.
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
 * Description:待调账的盘点
 */
public class IvWaitAdjustFragment extends BaseMvpFragment<IvAllPresenter> implements IvAllView {
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    /**
     * Created in initView over the list that presenter.getDatas() returns; notifyAdapter redraws
     * from it.
     */
    private IvAllAdapter allAdapter;
    /**
     * Status filter passed first to every refreshData and loadMoreData call in this fragment.
     */
    private final String STATUS = "2";
    /**
     * Assigned in initView and null before it; supplies the date range for every request.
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
        // The host must be an InventoryVerificationActivity; any other host fails here with
        // ClassCastException.
        parentActivity = (InventoryVerificationActivity) getActivity();
        allAdapter = new IvAllAdapter(getActivity(), R.layout.item_inventory_verification_all, presenter.getDatas());
        recyclerView.setAdapter(allAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reads the dates fresh, so a range changed since setup is honoured.
                presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Next page uses the same status and dates as a refresh, so pages follow the same
                // filter.
                presenter.loadMoreData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
        allAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position maps straight into presenter.getDatas(); tapping row 3 opens
                // IvOrderDetailActivity with getDatas().get(3), so row order must match that list.
                ActivityUtils.startActivityForSerializable(getActivity(), IvOrderDetailActivity.class, presenter.getDatas().get(position));
            }
        });
        // Issued once every listener is set, so this first load's results meet ready handlers.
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
        // Invoked by the presenter when its list changes; redraws all rows.
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Without this call the pull-down header would keep its refreshing state.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        // Closes the pull-up footer when a page request completes.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onEvent(MessageEvent event) {
        // Reacts only to the date-storage event; it shows loading and refetches with the host's
        // current dates.
        if (event.getEvent() == Constant.EVENT_DATE_STORAGE_VERIFICATION) {
            muView.showLoading();
            presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
        }
    }
}
