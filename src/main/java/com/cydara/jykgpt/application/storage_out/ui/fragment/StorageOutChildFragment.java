/*
 * Shows one tab's list of storage-out orders, with pull-to-refresh, load-more and retry. The
 * fragment sends first-load, refresh and load-more requests to StorageOutPresenter. Each request
 * carries the status flag from this fragment's arguments and the date range read from the hosting
 * StorageOutActivity. The presenter calls back through the StorageOutView methods to redraw the
 * list and end the refresh or load-more states. onAttach must read the flag before initView sends
 * the first request. A date-change MessageEvent reloads the list.
 */
package com.cydara.jykgpt.application.storage_out.ui.fragment;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_out.adapter.StorageOutAdapter;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;
import com.cydara.jykgpt.application.storage_out.presenter.StorageOutPresenter;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutOrderDetailActivity;
import com.cydara.jykgpt.application.storage_out.view.OnStorageItemClickListener;
import com.cydara.jykgpt.application.storage_out.view.StorageOutView;
import com.cydara.jykgpt.base.activity.BaseMvpFragment;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StorageOutChildFragment extends BaseMvpFragment<StorageOutPresenter> implements StorageOutView {
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    StorageOutAdapter adapter;

    /**
     * Status code taken from the "key" argument, 0 when absent; every presenter request passes it
     * unchanged.
     */
    private int FLAG;
    StorageOutActivity parentActivity;

    @Override
    public StorageOutPresenter createPresenter() {
        return new StorageOutPresenter(this);
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_storage_in_child;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before the view is built, so FLAG is ready when initView issues the first
        // request.
        FLAG = getArguments().getInt("key", 0);
    }

    @Override
    public void initView() {
        // The host must be a StorageOutActivity, or this cast throws; the dates for every request
        // come from it.
        parentActivity = (StorageOutActivity) getActivity();
        // The adapter is built on the list from presenter.getDatas(); notifyAdapter only asks it
        // to redraw, so the rows shown depend on what that list holds.
        adapter = new StorageOutAdapter(getActivity(), R.layout.item_storage,
                presenter.getDatas(),
                new OnStorageItemClickListener() {
                    @Override
                    public void onClick(StorageOutBean bean) {
                        // The order id is turned into text by concatenation, so id 42 is passed to
                        // the detail screen as "42".
                        ActivityUtils.startActivityForData(getActivity(), StorageOutOrderDetailActivity.class, bean.getId() + "");
                    }
                }
        );

        recyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getRefresh(FLAG, parentActivity.getStartDate(), parentActivity.getEndDate());
                // Clears a finished load-more state, so paging works again after loadMoreEnd was
                // reached on the old data.
                refreshLayout.setLoadmoreFinished(false);
            }
        });

        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.getMore(FLAG, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });

        // The loading view is shown first so the screen is not blank while the first request runs.
        muView.showLoading();
        presenter.getRequest(FLAG, parentActivity.getStartDate(), parentActivity.getEndDate());

        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.getRequest(FLAG, parentActivity.getStartDate(), parentActivity.getEndDate());
            }
        });

    }

    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Only the storage-out date event reloads; other events reach the base handler alone.
        if(event.getEvent() == Constant.EVENT_DATE_STORAGE_OUT){
            muView.showLoading();
            presenter.getRequest(FLAG, parentActivity.getStartDate(), parentActivity.getEndDate());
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
        refreshView.finishLoadmore();
    }

    @Override
    public void loadMoreEnd() {
        // Stops further load-more until the next refresh resets it.
        refreshView.setLoadmoreFinished(true);
    }
}
