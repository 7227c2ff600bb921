/*
 * Shows one filtered list of storage-in orders inside a tab, and passes the integer under the
 * argument "key" as the filter to every presenter request. onAttach reads that flag. initView then
 * wires the adapter, pull-to-refresh, load-more and retry, and starts the first load. The start
 * and end dates are read from the host StorageInActivity on each request, so a changed range takes
 * effect on the next call. The presenter owns the data list, and the StorageInView callbacks at
 * the bottom redraw the list and end the refresh or load-more states. A date-change event reloads
 * the list from scratch.
 */
package com.cydara.jykgpt.application.storage_in.ui.fragment;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.adapter.StorageInAdapter;
import com.cydara.jykgpt.application.storage_in.pojo.StorageBean;
import com.cydara.jykgpt.application.storage_in.presenter.StorageInPresenter;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInActivity;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInOrderDetailActivity;
import com.cydara.jykgpt.application.storage_in.view.OnStorageItemClickListener;
import com.cydara.jykgpt.application.storage_in.view.StorageInView;
import com.cydara.jykgpt.base.activity.BaseMvpFragment;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.lqr.recyclerview.LQRRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StorageInChildFragment extends BaseMvpFragment<StorageInPresenter> implements StorageInView {
    StorageInActivity parentActivity;
    StorageInAdapter adapter;
    /**
     * Filter value from the "key" argument, or 0 when the arguments lack that key. It is forwarded
     * unchanged to getRequest, getRefresh and getMore.
     */
    private int FLAG ;

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshView;

    @Override
    public StorageInPresenter createPresenter() {
        return new StorageInPresenter(this);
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
        // Arguments must be set before attach, as StorageInFragment does. The flag is read once
        // here and kept for the fragment's lifetime.
        FLAG = getArguments().getInt("key",0);
    }

    @Override
    public void initView() {
        // The host must be a StorageInActivity, because the date range for every request comes
        // from it.
        parentActivity = (StorageInActivity) getActivity();
        adapter = new StorageInAdapter(getActivity(), R.layout.item_storage,
                presenter.getDatas(), new OnStorageItemClickListener() {
            @Override
            public void onClick(StorageBean datasBean) {
                ActivityUtils.startActivityForSerializable(StorageInChildFragment.this.getActivity(),
                        StorageInOrderDetailActivity.class, datasBean);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getRefresh(FLAG,parentActivity.getStartDate(),parentActivity.getEndDate());
                // Re-enables load-more, which loadMoreEnd switches off, so a refreshed list can
                // page again.
                refreshLayout.setLoadmoreFinished(false);
            }
        });
        //加载更多
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.getMore(FLAG,parentActivity.getStartDate(),parentActivity.getEndDate());

            }
        });
        //刷新
        muView.showLoading();
        // Initial load shows the loading state first, and the retry handler below repeats the same
        // pair of calls.
        presenter.getRequest(FLAG,parentActivity.getStartDate(),parentActivity.getEndDate());
        //点击重试
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.getRequest(FLAG,parentActivity.getStartDate(),parentActivity.getEndDate());
            }
        });

    }

    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);
        //发生改变刷新
        if (event.getEvent()==Constant.EVENT_DATE_STORAGE_IN){
            // Only the storage-in date event triggers a full reload with the activity's current
            // dates. Other events are left to the base class.
            muView.showLoading();
            presenter.getRequest(FLAG,parentActivity.getStartDate(),parentActivity.getEndDate());
        }
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshView.finishRefresh() ;
    }

    @Override
    public void finishLodaMore() {
        refreshView.finishLoadmore();
    }

    @Override
    public void loadMoreEnd() {
        // Blocks further load-more requests until the next pull-to-refresh clears this flag.
        refreshView.setLoadmoreFinished(true);
    }


}
