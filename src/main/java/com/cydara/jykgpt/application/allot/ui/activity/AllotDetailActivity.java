/*
 * Shows one transfer order with its goods lines and lets the current user act on it, based on the
 * order's approve status and which storage manager they are. initView or onNewIntent passes the
 * intent's "data" string to the presenter, which calls back allotInfo. allotInfo fills the header,
 * binds the goods adapter to the presenter's list, picks the button and the visible sections, then
 * asks for the goods detail. The same status and manager test sets up the button in allotInfo and
 * picks the action in onViewClicked. After an audit or a transfer it posts EventBus events and
 * finishes.
 */
package com.cydara.jykgpt.application.allot.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.adapter.AllotGoodsAdapter;
import com.cydara.jykgpt.application.allot.dialog.EditCountDialog;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;
import com.cydara.jykgpt.application.allot.presenter.AllotDetailPresenter;
import com.cydara.jykgpt.application.allot.view.AllotDetailView;
import com.cydara.jykgpt.application.allot.view.OnInCountListener;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.Constant;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class AllotDetailActivity extends BaseMvpActivity<AllotDetailPresenter> implements AllotDetailView, OnInCountListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.storage_out_tv)
    TextView storageOutTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.storage_in_tv)
    TextView storageInTv;
    @BindView(R.id.audit_perison_tv)
    TextView auditPerisonTv;
    @BindView(R.id.audit_date_tv)
    TextView auditDateTv;
    @BindView(R.id.operator_perison_tv)
    TextView operatorPerisonTv;
    @BindView(R.id.operator_date_tv)
    TextView operatorDateTv;
    @BindView(R.id.audit_layout)
    LinearLayout auditLayout;
    @BindView(R.id.operator_layout)
    LinearLayout operatorLayout;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.ok_btn)
    Button okBtn;

    /**
     * Created anew in each allotInfo call; notifyAdapter and the count dialog use it, so they need
     * allotInfo to have run.
     */
    AllotGoodsAdapter adapter;

    EditCountDialog editCountDialog;

    AllotBean allotBean;
    /**
     * Copy of the approve status taken in allotInfo; the transfer branch of onViewClicked reads
     * it, while the audit branch re-reads allotBean.
     */
    int status;

    @Override
    public AllotDetailPresenter createPresenter() {
        return new AllotDetailPresenter(this);
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_allot_detail;
    }

    @Override
    public void initView() {
        setTitle(toolbar, "调拨单详情");
        muView.showLoading();
        presenter.getAllotInfo(getIntent().getStringExtra("data"));
    }

    /**
     * Reuses this instance for a new order, reloading the header and list from the new intent's
     * "data".
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setTitle(toolbar, "调拨单详情");
        muView.showLoading();
        presenter.getAllotInfo(intent.getStringExtra("data"));
    }

    @Override
    public void allotInfo(AllotBean allotBean) {
        this.allotBean = allotBean;

        numberTv.setText(allotBean.getNumber());
        storageOutTv.setText(allotBean.getStorageOutName());
        dateTv.setText(allotBean.getCreateTimeStr());
        storageInTv.setText(allotBean.getStorageInName());
        auditPerisonTv.setText(allotBean.getApproveUserName());
        auditDateTv.setText(allotBean.getApproveTimeStr());
        operatorPerisonTv.setText(allotBean.getOperatorName());
        operatorDateTv.setText(allotBean.getOperatorTimeStr());

        // The adapter shares the presenter's list object, so changes made there by getAllotDetail
        // or the count dialog show after notifyDataSetChanged. The adapter must exist before
        // getAllotDetail is called at the end of this method.
        adapter = new AllotGoodsAdapter(AllotDetailActivity.this, R.layout.item_allot_detail ,presenter.getDatas(),this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);


        status = allotBean.getApproveStatus();
        // Audit case: status 0 and the logged-in user's id equals the storage-out manager id; only
        // then can quantities be edited. Transfer case: status 2 and the user is the storage-in
        // manager. Anyone else, or any other status, gets no button; for example, status 2 viewed
        // by the storage-out manager hides it.
        if (allotBean.getApproveStatus() == 0 && allotBean.getStorageOutManagerId() == SPUtils.getUserInfo().getId()) {
            okBtn.setText("审  核");
            okBtn.setVisibility(View.VISIBLE);
            adapter.setIsCanModify(true);
        }
        else if (status == 2 && allotBean.getStorageInManagerId() == SPUtils.getUserInfo().getId()) {
            okBtn.setText("调  拨");
            okBtn.setVisibility(View.VISIBLE);

            adapter.setIsCanModify(false);
        } else {
            adapter.setIsCanModify(false);
            okBtn.setVisibility(View.GONE);
        }

        // Sections by status: 0 hides both, 2 and 3 show the audit section only, and any other
        // value shows both.
        if (status == 0) {
            auditLayout.setVisibility(View.GONE);
            operatorLayout.setVisibility(View.GONE);
        } else if (status == 2) {
            auditLayout.setVisibility(View.VISIBLE);
            operatorLayout.setVisibility(View.GONE);
        } else if (status == 3) {
            auditLayout.setVisibility(View.VISIBLE);
            operatorLayout.setVisibility(View.GONE);
        } else {
            auditLayout.setVisibility(View.VISIBLE);
            operatorLayout.setVisibility(View.VISIBLE);
        }


        //调货数量
        presenter.getAllotDetail(allotBean.getId());
    }

    /**
     * 点击修改商品数量
     */
    @Override
    public void onModifyInCount(int position, AllotGoodsBean goodsBean) {

        // The dialog starts from the row's current quantity. The result is written back to
        // the presenter's list by position, then totals are recalculated and the list is redrawn.
        editCountDialog = new EditCountDialog(this, R.style.DialogStyle, goodsBean.getQuantity(), position, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int position, int count) {
                // The dialog hands back the position it was given, and that index selects the row
                // in the presenter's list.
                presenter.getDatas().get(position).setQuantity(count);
                presenter.calculate();
                adapter.notifyDataSetChanged();
            }
        });
        editCountDialog.show();
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked() {
        // Repeats the test from allotInfo, so a click does only what the button was set up for; in
        // the no-button case a click does nothing.
        if (allotBean.getApproveStatus() == 0 && allotBean.getStorageOutManagerId() == SPUtils.getUserInfo().getId()) {
            String[] items = {"通过", "拒绝"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("是否通过审核？");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //点击对话框上的选项的时候调用，which代表选项的索引
                    //一般在这里面执行确定按钮的逻辑
                    dialog.dismiss();
                    // which is the tapped item's index: the first item sends status 2 to audit and
                    // the second sends 3.
                    switch (which) {
                        case 0: {
                            presenter.audit(allotBean.getId(), 2);
                        }
                        break;
                        case 1: {
                            presenter.audit(allotBean.getId(), 3);
                        }
                        break;
                    }
                }
            });
            builder.create();
            builder.create().show();
        }
        else if (status == 2 && allotBean.getStorageInManagerId() == SPUtils.getUserInfo().getId()) {
            // The transfer goes straight to the presenter with no confirmation dialog.
            presenter.goAllot(allotBean.getId());
        }
    }

    @Override
    public void allotSuccess(String msg) {

        // Posts three events so other screens can reload, shows the server message, records the
        // "diaobo" event with MobclickAgent, then closes.
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_ALREADY_ALLOT));
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_ALREAD_PASS));
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_MAIN));

        ToastUtils.showShort(msg);
        MobclickAgent.onEvent(this,"diaobo");
        finish();
    }

    @Override
    public void auditSuccess(int approveStatus) {
        // Status 2 posts NOT_ALLOT and ALREAD_PASS; any other value posts NOT_ALLOT and NOT_PASS,
        // so NOT_ALLOT is posted in both cases.
        if (approveStatus == 2) {
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_NOT_ALLOT));
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_ALREAD_PASS));
        } else {
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_NOT_ALLOT));
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_ALLOCATION_NOT_PASS));
        }
        finish();
    }

    @Override
    public void notifyAdapter() {
        // Needs allotInfo to have run first, since adapter is created there.
        adapter.notifyDataSetChanged();
    }
}
