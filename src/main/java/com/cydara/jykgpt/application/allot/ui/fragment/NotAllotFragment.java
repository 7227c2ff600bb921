/*
 * Lists allotment records waiting for audit in the AllotActivity date range, with refresh,
 * load-more and retry wired to the presenter as in the other allot tabs. Tapping audit on a row
 * opens a pass-or-reject dialog and sends the choice to the presenter together with the row
 * position. When auditSuccess is called, the row is dropped locally and an event bus message makes
 * the pass or not-pass tab reload, so a record moves between tabs without this list being fetched
 * again.
 */
package com.cydara.jykgpt.application.allot.ui.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.adapter.NotAllotAdapter;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.presenter.NotAllotPresenter;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;
import com.cydara.jykgpt.application.allot.view.NotAllotView;
import com.cydara.jykgpt.application.allot.view.OnNotAllotClickListener;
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
 * 未配货
 */

public class NotAllotFragment extends BaseMvpFragment<NotAllotPresenter> implements NotAllotView {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshView;

    NotAllotAdapter adapter;
    AllotActivity parentActivity;
    @Override
    public NotAllotPresenter createPresenter() {
        return new NotAllotPresenter(this);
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
        // Throws ClassCastException if the host is not AllotActivity; its date getters are read
        // again on every load.
        parentActivity = (AllotActivity)getActivity();

        adapter = new NotAllotAdapter(getActivity(), R.layout.item_allot, presenter.getDatas(), new OnNotAllotClickListener() {
            @Override
            public void onEdit(int position, AllotBean item) {

            }

            @Override
            public void onAudit(int position, AllotBean item) {
                // The item order fixes the which index in the click handler below: 0 is pass and 1
                // is reject.
                final String[] items = new String[]{"通过","拒绝"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("是否通过审核？");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the audit request is sent.
                        dialog.dismiss();
                        // Maps the tapped item to an audit status: pass sends 2 and reject sends
                        // 3. Any other which value sends nothing.
                        switch (which){
                            case 0:
                                presenter.audit(position,item.getId(),2);
                                break;
                            case 1:
                                presenter.audit(position,item.getId(),3);
                                break;
                        }
                    }
                });
                builder.create();
                builder.create().show();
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
                // Clears the flag set by loadMoreEnd so paging works again after the first page is
                // reloaded.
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
        // A new date range in AllotActivity invalidates the loaded pages, so paging is reset and
        // the list reloaded.
        if (event.getEvent() == Constant.EVENT_DATE_ALLOT){
            muView.showLoading();
            refreshView.setLoadmoreFinished(false);
            presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        }
        // Reloads this tab the same way when the not-allotted event arrives.
        if (event.getEvent() == Constant.EVENT_ALLOCATION_NOT_ALLOT){
            muView.showLoading();
            refreshView.setLoadmoreFinished(false);
            presenter.getAllotInfo(parentActivity.getStartDate(),parentActivity.getEndDate());
        }
    }

    /**
     * This removes the audited row locally instead of reloading the whole list. The range count is
     * taken once the list no longer holds the row. For 5 items and position 1, rows 1 to 3 are
     * marked changed.
     */
    @Override
    public void auditSuccess(int position,int status) {
        // The row is taken out of the list the adapter was built on before any notification, so
        // the adapter's item count already matches when notifyItemRemoved runs.
        presenter.getDatas().remove(position);
        adapter.notifyItemRemoved(position);
        if(position <= presenter.getDatas().size()){
            adapter.notifyItemRangeChanged(position,presenter.getDatas().size()-position);
        }

        // Status 2 is the dialog's pass choice and reaches PassFragment; every other status, 3
        // included, reaches NotPassFragment. Both tabs reload on their event.
        if(status == 2){
            //已通过
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_ALREAD_PASS));
        }else{
            //未通过
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_NOT_PASS));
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
        // Only ends the load-more animation; loadMoreEnd is the call that stops further paging.
        refreshView.finishLoadmore();
    }

    @Override
    public void loadMoreEnd() {
        refreshView.setLoadmoreFinished(true);
    }
}
