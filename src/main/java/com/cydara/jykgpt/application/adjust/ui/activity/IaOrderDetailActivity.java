/*
 * Shows one inventory adjustment order passed in by the launching screen and lets the user approve
 * it. initView reads the order from the intent and fills the header fields straight from it. It
 * then asks the presenter to load the detail lines, which are shown through an adapter built on
 * the presenter's list; the presenter reports back through notifyAdapter and showTotal. The
 * confirm button only opens a dialog, and its right button sends the approval, whose result
 * arrives in confirmSuccess or confirmFailture.
 */
package com.cydara.jykgpt.application.adjust.ui.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.adapter.IaOrderDetailAdapter;
import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentItemBean;
import com.cydara.jykgpt.application.adjust.presenter.IaOrderDetailPresenter;
import com.cydara.jykgpt.application.adjust.view.IaOrderDetailView;
import com.cydara.jykgpt.application.storage_in.dialog.HintDialog;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.cydara.jykgpt.base.utils.DateUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 盘盈盘亏 调整单详情
 */
public class IaOrderDetailActivity extends BaseMvpActivity<IaOrderDetailPresenter> implements IaOrderDetailView {


    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_ia_FBillNo)
    TextView tvIaFBillNo;
    @BindView(R.id.tv_ia_status)
    TextView tvIaStatus;
    @BindView(R.id.tv_ia_ivOrderNo)
    TextView tvIaIvOrderNo;
    @BindView(R.id.tv_ia_operator)
    TextView tvIaOperator;
    @BindView(R.id.tv_ia_leaderIntoWarehouse)
    TextView tvIaLeaderIntoWarehouse;
    @BindView(R.id.recyclerView)
    LQRRecyclerView recyclerView;
    @BindView(R.id.btn_confrim)
    Button btnConfrim;

    /**
     * Order read from the launching intent under the key "Serializable". If the caller put none it
     * stays null: no details are loaded, the header stays blank and confirming sends nothing.
     */
    private InventoryAdjustmentItemBean itemBean;
    private IaOrderDetailAdapter adapter;
    @BindView(R.id.tv_ia_detail_profitAndLossTotalCount)
    TextView tvIaDetailProfitAndLossTotalCount;
    @BindView(R.id.tv_ia_detail_profitAndLossTotalAmount)
    TextView tvIaDetailProfitAndLossTotalAmount;

    @Override
    public IaOrderDetailPresenter createPresenter() {
        return new IaOrderDetailPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_ia_order_detail;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.ia_order_detail));
        showDialog();
        itemBean = (InventoryAdjustmentItemBean) getIntent().getSerializableExtra("Serializable");
        // The adapter is created on the presenter's list before the load request below, so
        // notifyAdapter has an adapter to refresh when the load reports back.
        adapter = new IaOrderDetailAdapter(this, R.layout.item_ia_order_detail, presenter.getDatas());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        if (itemBean != null) {
            presenter.getOrderDetailListData(itemBean.getId());
            showDetailView(itemBean);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    public void showDetailView(InventoryAdjustmentItemBean itemBean) {
        tvIaFBillNo.setText(itemBean.getAdjustNumber());
        // Status is compared as a string. "0" shows the pending text in the accent color and "1"
        // shows the completed text in the primary color. Any other value, including null, clears
        // the text and keeps whatever color the view already had.
        if ("0".equals(itemBean.getStatus())) {
            tvIaStatus.setText("待调整");
            tvIaStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        } else if ("1".equals(itemBean.getStatus())) {
            tvIaStatus.setText("已完成");
            tvIaStatus.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
        } else {
            tvIaStatus.setText("");
        }

        tvIaIvOrderNo.setText(itemBean.getCheckNumber());
        tvIaOperator.setText(itemBean.getAdjustUserName());
        tvIaLeaderIntoWarehouse.setText(itemBean.getStorageUserName());
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void confirmSuccess(String msg) {
        cancelLoading();
        // Both events are posted before finish so subscribers elsewhere hear of the approval even
        // though this screen closes. The msg argument is not shown.
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_ADJUST));
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_MAIN));
        finish();
    }

    @Override
    public void confirmFailture(String msg) {
        cancelLoading();
        ToastUtils.showToast("审核失败！");
    }

    @OnClick(R.id.btn_confrim)
    public void onViewClicked() {

        showHintDialog();

    }

    @Override
    public void showTotal(int countSum, int amountSum) {
        tvIaDetailProfitAndLossTotalCount.setText(String.valueOf(countSum));
        tvIaDetailProfitAndLossTotalAmount.setText(String.valueOf(amountSum));
    }

    /**
     * 确认审核弹窗
     */
    public void showHintDialog() {
        HintDialog hintDialog = new HintDialog(this, R.style.DialogStyle, "提示", "确定审核通过该调整单吗？", new HintDialog.OnHintDialogEventListener() {
            @Override
            public void onRightButton() {
                if (!isFastDoubleClick()) {
                    if (itemBean != null) {
                        showLoading();
                        // Sends the order id, the current time from DateUtils, an empty string and
                        // the order's current status. The loading indicator shown just above is
                        // hidden again in confirmSuccess or confirmFailture.
                        presenter.confirm(itemBean.getId(), DateUtils.getCurrentTime(), "", itemBean.getStatus());
                    }

                }
            }

            @Override
            public void onLeftButton() {
            }
        });
        hintDialog.show();
    }
}
