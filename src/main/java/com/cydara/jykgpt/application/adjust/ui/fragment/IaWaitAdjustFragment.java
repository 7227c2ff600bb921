/*
 * Presents the inventory adjustment orders fetched with STATUS "0" as a list that supports
 * pull-to-refresh, load-more and tapping a row to open its details. Loading is delegated to the
 * presenter, which owns the list the adapter shows and calls back notifyAdapter, finishRefresh and
 * finishLoadMore. The start and end dates come from the host InventoryAdjustmentActivity on each
 * request, so refreshes after a date-change event use the updated range.
 */
package com.cydara.jykgpt.application.adjust.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.adapter.IaAllAdapter;
import com.cydara.jykgpt.application.adjust.presenter.IaAllPresenter;
import com.cydara.jykgpt.application.adjust.ui.activity.IaOrderDetailActivity;
import com.cydara.jykgpt.application.adjust.ui.activity.InventoryAdjustmentActivity;
import com.cydara.jykgpt.application.adjust.view.IaAllView;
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

public class IaWaitAdjustFragment extends BaseMvpFragment<IaAllPresenter> implements IaAllView{

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout smartRefreshLayout;

    private IaAllAdapter allAdapter;
    private InventoryAdjustmentActivity parentActivity;
    /**
     * Fixed filter value forwarded as the first argument of refreshData and loadMoreData.
     */
    private final String STATUS = "0";

    @Override
    public IaAllPresenter createPresenter() {
        return new IaAllPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_inventory_adjustment_all;
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    /**
     * The steps run in a required order: loading view, host reference, adapter over the
     * presenter's list, listeners, then the first request that needs parentActivity.
     */
    @Override
    public void initView() {
        muView.showLoading();
        // Throws ClassCastException if the host activity is of another type.
        parentActivity = (InventoryAdjustmentActivity) getActivity();
        // The list passed here is the presenter's own, so the adapter sees every presenter change
        // but redraws only on notifyAdapter.
        allAdapter = new IaAllAdapter(getActivity(), R.layout.item_inventory_adjustment_all, presenter.getDatas());
        recyclerView.setAdapter(allAdapter);

        // A pull-down asks the presenter to reload with the current dates.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadMoreData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
        // The tapped order object is sent to IaOrderDetailActivity as a Serializable.
        allAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes that same list.
                ActivityUtils.startActivityForSerializable(getActivity(), IaOrderDetailActivity.class, presenter.getDatas().get(position));
            }
        });
        // First data request, made after every listener is attached.
        presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());

        // A retry puts the view back into loading and then refreshes.
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muView.showLoading();
                presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });
    }

    @Override
    public void notifyAdapter() {
        allAdapter.notifyDataSetChanged();
    }

    /**
     * Releases the refresh header once the presenter has finished; without it the spinner stays
     * visible.
     */
    @Override
    public void finishRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * Only the date-change event reloads the list, using the activity's current dates; any other
     * event is ignored.
     */
    @Override
    protected void onEvent(MessageEvent event) {
        if(event.getEvent() == Constant.EVENT_DATE_STORAGE_ADJUST){
            muView.showLoading();
            presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
        }
    }
}
