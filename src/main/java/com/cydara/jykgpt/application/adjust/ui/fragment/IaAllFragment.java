/*
 * Lists inventory adjustment orders in a pull-to-refresh, load-more list whose rows open a detail
 * screen. The fragment holds no data of its own: the presenter owns the list, the adapter is built
 * over that same list, and the presenter reports back through notifyAdapter, finishRefresh and
 * finishLoadMore. Every request sends STATUS together with the start and end dates read from the
 * host InventoryAdjustmentActivity at the moment of the call, so a reload after a date event picks
 * up the new range.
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

public class IaAllFragment extends BaseMvpFragment<IaAllPresenter> implements IaAllView{

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout smartRefreshLayout;

    private IaAllAdapter allAdapter;
    private InventoryAdjustmentActivity parentActivity;
    /**
     * Sent unchanged as the first argument of every refreshData and loadMoreData call in this
     * fragment.
     */
    private final String STATUS = "";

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
     * Order matters here: parentActivity must be set before the first refreshData reads its dates,
     * and the presenter must already exist because its list backs the adapter.
     */
    @Override
    public void initView() {
        muView.showLoading();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        parentActivity = (InventoryAdjustmentActivity) getActivity();
        // The adapter wraps the presenter's list itself, so presenter changes show on screen only
        // after notifyAdapter is called.
        allAdapter = new IaAllAdapter(getActivity(), R.layout.item_inventory_adjustment_all, presenter.getDatas());
        recyclerView.setAdapter(allAdapter);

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
        // Opens the detail screen with the clicked order object handed over as a Serializable.
        allAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes that shared list.
                ActivityUtils.startActivityForSerializable(getActivity(), IaOrderDetailActivity.class, presenter.getDatas().get(position));
            }
        });
        // First load, issued only after all listeners are attached.
        presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());

        // Retry shows the loading state again before re-requesting, the same sequence the first
        // load uses.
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
     * Stops the pull-down header animation; until this is called, the refresh gesture stays in
     * progress.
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
     * Only the date-change event triggers a reload, using the activity's current dates; every
     * other event is ignored.
     */
    @Override
    protected void onEvent(MessageEvent event) {
        if(event.getEvent() == Constant.EVENT_DATE_STORAGE_ADJUST){
            muView.showLoading();
            presenter.refreshData(STATUS, parentActivity.getStartDate(), parentActivity.getEndDate());
        }
    }
}
