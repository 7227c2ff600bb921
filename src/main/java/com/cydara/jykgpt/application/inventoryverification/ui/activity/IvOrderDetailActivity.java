/*
 * Shows one inventory check order, passed in as a Serializable extra, lets the user edit the
 * counted quantity of each goods line, and confirms the order. The presenter owns the goods list:
 * the adapter is built on presenter.getDatas(), lines are requested by order id, and refreshes
 * come back through notifyAdapter and showTotal. Editing a line through EditCountDialog writes the
 * new count into the presenter's list, recalculates, and then redraws. Confirming goes through a
 * HintDialog to presenter.confirm, and the outcome arrives in confirmSuccess or confirmFailture.
 */
package com.cydara.jykgpt.application.inventoryverification.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.dialog.EditCountDialog;
import com.cydara.jykgpt.application.inventoryverification.adapter.IvOrderDetailAdapter;
import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationGoodsItemBean;
import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationItemBean;
import com.cydara.jykgpt.application.inventoryverification.presenter.IvOrderDetailPresenter;
import com.cydara.jykgpt.application.inventoryverification.view.IvOrderDetailView;
import com.cydara.jykgpt.application.storage_in.dialog.HintDialog;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.cydara.jykgpt.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * As the adapter's OnChangeCountListener, the activity receives each row's edit request in
 * onModifyCount.
 */
public class IvOrderDetailActivity extends BaseMvpActivity<IvOrderDetailPresenter> implements IvOrderDetailView, IvOrderDetailAdapter.OnChangeCountListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_iv_FBillNo)
    TextView tvIvFBillNo;
    @BindView(R.id.tv_iv_status)
    TextView tvIvStatus;
    @BindView(R.id.tv_iv_result)
    TextView tvIvResult;
    @BindView(R.id.tv_iv_create_time)
    TextView tvIvCreateTime;
    @BindView(R.id.tv_iv_person)
    TextView tvIvPerson;
    @BindView(R.id.tv_iv_profitAndLossCount)
    TextView tvIvProfitAndLossCount;
    @BindView(R.id.recyclerView)
    LQRRecyclerView recyclerView;
    @BindView(R.id.tv_iv_firm_offer_total_count)
    TextView tvIvFirmOfferTotalCount;
    @BindView(R.id.tv_iv_profitAndLoss_total_count)
    TextView tvIvProfitAndLossTotalCount;
    @BindView(R.id.btn_confrim)
    Button btnConfrim;

    private List<InventoryVerificationGoodsItemBean> mList=new ArrayList<>();
    private IvOrderDetailAdapter adapter;
    /**
     * The order being shown. It stays null when the intent lacks the extra, and then no adapter,
     * request or header is set up.
     */
    private InventoryVerificationItemBean itemBean;
    EditCountDialog editCountDialog;

    @Override
    public IvOrderDetailPresenter createPresenter() {
        return new IvOrderDetailPresenter(this);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_iv_order_detail;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.iv_order_detail));

        showDialog();

        // The extra key is the literal "Serializable". The caller must use the same key or the
        // screen stays empty.
        itemBean= (InventoryVerificationItemBean) getIntent().getSerializableExtra("Serializable");

        if (itemBean!=null) {
            // The adapter receives the order status as well as the presenter's list, so rows can
            // render according to the status.
            adapter = new IvOrderDetailAdapter(this, R.layout.item_iv_order_detail, itemBean.getStatus(), presenter.getDatas());
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            adapter.setOnChangeCountListener(this);
            // Only the order id is sent; the lines arrive later and are shown through
            // notifyAdapter.
            presenter.getOrderDetailListData(itemBean.getId());

            showDetailView(itemBean);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(IvOrderDetailActivity.this, null);
    }

    public void showDetailView(InventoryVerificationItemBean itemBean) {
        // Totals are recalculated before the header is filled; the two total labels are set
        // through showTotal, not here.
        presenter.calculate();
        tvIvFBillNo.setText(itemBean.getCheckNumber());

        // Status codes: "1" waiting to count, "2" waiting for adjustment, "3" finished. The
        // confirm button is visible only for "1", and any other value gets an empty label with the
        // button hidden.
        if ("1".equals(itemBean.getStatus())) {
            tvIvStatus.setText("待盘点");
            tvIvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            btnConfrim.setVisibility(View.VISIBLE);
        } else if ("2".equals(itemBean.getStatus())) {
            tvIvStatus.setText("待调整");
            tvIvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            btnConfrim.setVisibility(View.GONE);
        } else if ("3".equals(itemBean.getStatus())) {
            tvIvStatus.setText("已完成");
            tvIvStatus.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
            btnConfrim.setVisibility(View.GONE);
        } else {
            tvIvStatus.setText("");
            btnConfrim.setVisibility(View.GONE);
        }
        // Balance codes: "1" balanced, "2" unbalanced, and anything else leaves the label blank.
        if ("1".equals(itemBean.getProfiAndLoss())) {
            tvIvResult.setText("平衡");
        } else if ("2".equals(itemBean.getProfiAndLoss())) {
            tvIvResult.setText("不平衡");
        } else {
            tvIvResult.setText("");
        }
        tvIvCreateTime.setText(itemBean.getCheckTimeStr());
        tvIvPerson.setText(itemBean.getCheckUserName());
        // Concatenating with "" turns the value into text, so a number is never read as a string
        // resource ID by setText(int).
        tvIvProfitAndLossCount.setText(""+itemBean.getAmountProfiAndLoss());


    }

    @OnClick(R.id.btn_confrim)
    public void onViewClicked() {
        showHintDialog();
    }

    public void showHintDialog(){
        final HintDialog hintDialog = new HintDialog(IvOrderDetailActivity.this, R.style.DialogStyle, "提示", "确定要保存该盘点单吗？", new HintDialog.OnHintDialogEventListener() {
            @Override
            public void onRightButton() {
                // A second fast tap is dropped, and without an order there is no id to confirm, so
                // nothing is sent.
                if (isFastDoubleClick())return;
                if (itemBean==null) return;
                showLoading();
                // The storage id is turned into a String through concatenation before it is passed
                // along with the id and number.
                presenter.confirm(itemBean.getId(),""+itemBean.getStorageId(),itemBean.getCheckNumber());
            }

            @Override
            public void onLeftButton() {

            }
        });
        hintDialog.show();
    }


    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTotal(int trueTotal, int syTotal) {
        // String.valueOf keeps setText from taking the ints as resource IDs. syTotal goes to the
        // profit and loss total and trueTotal goes to the counted total.
        tvIvProfitAndLossTotalCount.setText(String.valueOf(syTotal));
        tvIvFirmOfferTotalCount.setText(String.valueOf(trueTotal));
    }

    @Override
    public void confirmSuccess(String msg) {
        // The loading indicator is cleared on both success and failure, so the screen never stays
        // blocked after a reply.
        cancelLoading();
        ToastUtils.showToast("盘点成功！");
        // Uses the same event constant that the list screen posts after a date pick, so its
        // listeners get the same signal once an order is confirmed.
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_VERIFICATION));
        // Records the Umeng analytics event "pandian" before the screen closes.
        MobclickAgent.onEvent(this, "pandian");
        finish();
    }

    @Override
    public void confirmFailture(String msg) {
        cancelLoading();
        ToastUtils.showToast("保存盘点单失败！");
    }

    @Override
    public void onModifyCount(final int position, InventoryVerificationGoodsItemBean mBean) {
        // The dialog opens with the line's current count and carries the row position back to the
        // callback.
        editCountDialog = new EditCountDialog(IvOrderDetailActivity.this, R.style.DialogStyle, mBean.getCheckNum(), position,
                new EditCountDialog.OnDialogListener() {
                    @Override
                    public void onGoodsCount(int position, int count) {


                        // This position is the callback's own parameter and shadows the outer one.
                        // The new count is written into the presenter's list, the same one given
                        // to the adapter.
                        presenter.getDatas().get(position).setCheckNum(count);
                        // Recalculation runs before the redraw, so the totals and the rows both
                        // reflect the edited count.
                        presenter.calculate();
                        adapter.notifyDataSetChanged();

                    }
                });
        editCountDialog.show();
    }
}
