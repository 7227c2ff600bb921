/*
 * Shows one outbound order and lets the user confirm it. The "data" extra gives the order id;
 * onOrderInfo receives the order, builds the goods adapter over the presenter's list, requests the
 * goods and warehouses, and fills the header through showDetailView. The presenter later calls
 * notifyData, showTotal and getFirstWarehouseSuccess. Confirming is a chain: the button opens
 * StaffActivity, its result opens a yes/no dialog, and the dialog sends storageId and
 * deliverymanId to presenter.confirm. Edits made in the count dialog write into the presenter's
 * list, recalculate the totals and refresh the rows.
 */
package com.cydara.jykgpt.application.storage_out.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.dialog.EditCountDialog;
import com.cydara.jykgpt.application.storage_in.dialog.HintDialog;
import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.application.storage_out.adapter.StorageOutOrderDetailAdapter;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutOrderDetailGoodsItemBean;
import com.cydara.jykgpt.application.storage_out.presenter.StorageOutOrderDetailPresenter;
import com.cydara.jykgpt.application.storage_out.view.StorageOutOrderDetailView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 出库管理-订单出库详情
 */
public class StorageOutOrderDetailActivity extends BaseMvpActivity<StorageOutOrderDetailPresenter> implements StorageOutOrderDetailView, StorageOutOrderDetailAdapter.OnChangeCountListener {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.tv_storage_out_order_detail_FBillNo)
    TextView tvStorageOutOrderDetailFBillNo;
    @BindView(R.id.tv_storage_out_order_detail_status)
    TextView tvStorageOutOrderDetailStatus;
    @BindView(R.id.tv_storage_out_order_detail_source_of_order)
    TextView tvStorageOutOrderDetailSourceOfOrder;
    @BindView(R.id.tv_storage_out_order_detail_create_time)
    TextView tvStorageOutOrderDetailCreateTime;
    @BindView(R.id.tag_tv_storage_out_order_detail_customer)
    TextView tagTvStorageOutOrderDetailCustomer;
    @BindView(R.id.tv_storage_out_order_detail_customer)
    TextView tvStorageOutOrderDetailCustomer;
    @BindView(R.id.tv_storage_out_order_detail_operator)
    TextView tvStorageOutOrderDetailOperator;
    @BindView(R.id.tv_storage_out_order_detail_should_out_total_count)
    TextView tvStorageOutOrderDetailShouldOutTotalCount;
    @BindView(R.id.tv_storage_out_order_detail_true_out_total_count)
    TextView tvStorageOutOrderDetailTrueOutTotalCount;
    @BindView(R.id.tv_select_warehouse_of_out_storage)
    TextView tvSelectWarehouseOfOutStorage;
    @BindView(R.id.recyclerView)
    LQRRecyclerView recyclerView;
    @BindView(R.id.btn_confrim)
    TextView btnConfrim;
    @BindView(R.id.salesman_layout)
    RelativeLayout saleLayout;
    @BindView(R.id.tv_storage_in_sales_detail_operator)
    TextView salesTv;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Null until onOrderInfo runs; notifyData and the count dialog use it, so they assume the
     * order info has arrived first.
     */
    private StorageOutOrderDetailAdapter adapter;

    @Override
    public StorageOutOrderDetailPresenter createPresenter() {
        return new StorageOutOrderDetailPresenter(this);
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_storage_out_order_detail;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.storage_out_order_detail));
        // The "data" extra must be a numeric string; a missing or non-numeric value makes
        // Integer.parseInt throw.
        String id = getIntent().getStringExtra("data");
        muView.showLoading();
        presenter.getOrderInfo(Integer.parseInt(id));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setTitle(toolbar, CommonUtils.getString(R.string.storage_out_order_detail));
        String id = intent.getStringExtra("data");
        muView.showLoading();
        presenter.getOrderInfo(Integer.parseInt(id));
    }

    /**
     * 获取初始化信息
     *
     * @param storageOutBean
     */
    @Override
    public void onOrderInfo(StorageOutBean storageOutBean) {
        // The adapter is handed the presenter's list and the order's isOut flag; later changes to
        // that list show up when notifyData is called.
        adapter = new StorageOutOrderDetailAdapter(this, R.layout.item_storage_out_order_detail, storageOutBean.getIsOut(), presenter.getDatas());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        adapter.setOnChangeCountListener(this);
        //请求商品列表
        presenter.getOrderDetailListData(storageOutBean.getId());
        //请求仓库列表
        presenter.getStorageList();
        // Must be set before showDetailView, which reads it, and before the confirm dialog, which
        // takes the order id from it.
        this.storageOutBean = storageOutBean;

        showDetailView();
    }

    public void showDetailView() {
        if (storageOutBean != null) {
            // Example: isOut 0 with outType "2" shows the bottom bar; isOut 0 with outType "1"
            // first shows it, then the next check hides it; any nonzero isOut hides it.
            if (storageOutBean.getIsOut() == 0) {
                rl_bottom.setVisibility(View.VISIBLE);
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
            if (storageOutBean.getOutType() != null && "1".equals(storageOutBean.getOutType())) {
                rl_bottom.setVisibility(View.GONE);
            }
            //订单编号
            tvStorageOutOrderDetailFBillNo.setText(storageOutBean.getNumber());
            // Only isOut 0 counts as not yet shipped, with the noComplete color; every other value
            // is shown as shipped, in green.
            tvStorageOutOrderDetailStatus.setText(storageOutBean.getIsOut() == 0 ? "待出库" : "已出库");
            tvStorageOutOrderDetailStatus.setTextColor(storageOutBean.getIsOut() == 0 ? CommonUtils.getColor(R.color.noCompleteColor) : CommonUtils.getColor(R.color.colorGreen));
            //来源单号
            tvStorageOutOrderDetailSourceOfOrder.setText(storageOutBean.getSourceNum());
            //创建日期
            tvStorageOutOrderDetailCreateTime.setText(storageOutBean.getCreateTimeStr());
            //出库类型
            if ("1".equals(storageOutBean.getOutType())) {
                //销售出库
                tagTvStorageOutOrderDetailCustomer.setText(CommonUtils.getString(R.string.customer));
                tvStorageOutOrderDetailCustomer.setText(storageOutBean.getCustomerName());
                saleLayout.setVisibility(View.VISIBLE);
                salesTv.setText(storageOutBean.getSalesman());
            } else if ("2".equals(storageOutBean.getOutType())) {
                //退货出库
                tagTvStorageOutOrderDetailCustomer.setText(CommonUtils.getString(R.string.supplier2));
                tvStorageOutOrderDetailCustomer.setText(storageOutBean.getSupplierName());
                saleLayout.setVisibility(View.GONE);
            }
            //操作人
            tvStorageOutOrderDetailOperator.setText(storageOutBean.getOutUserName());
        }

    }


    @OnClick({R.id.tv_select_warehouse_of_out_storage, R.id.btn_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_warehouse_of_out_storage: //选择出库仓库
                // When the presenter has no warehouses, a toast is shown instead of opening the
                // picker.
                if (ListUtils.notEmpty(presenter.getWarehouseList())) {
                    onSinglePicker(tvSelectWarehouseOfOutStorage, presenter.getWarehouseList());
                } else {
                    ToastUtils.showToast("还没有设置仓库！");
                }
                break;
            case R.id.btn_confrim: //确认，先选择送货员
                // Request code 1 is matched in onActivityResult, which only then opens the
                // confirmation dialog, so no confirm is sent without a delivery person being
                // picked.
                ActivityUtils.startActivityForResult(this, StaffActivity.class, 1);
                break;
        }
    }

    /**
     * storageId stays 0 until getFirstWarehouseSuccess or the picker sets it; deliverymanId comes
     * from StaffActivity's "key" result.
     */
    private int storageId;
    private int deliverymanId;
    private StorageOutBean storageOutBean;

    public void showHintDialog() {
        HintDialog hintDialog = new HintDialog(this, R.style.DialogStyle, "提示", "确定要出库吗？", new HintDialog.OnHintDialogEventListener() {
            @Override
            public void onRightButton() {
                // Repeated taps on the confirm button within the guard's window are dropped, so
                // confirm is not sent twice.
                if (isFastDoubleClick()) {
                    return;
                }
                if (storageOutBean != null) {
                    showLoading();
                    presenter.confirm(storageOutBean.getId(), storageId, deliverymanId, "");
                }
            }

            @Override
            public void onLeftButton() {

            }
        });
        hintDialog.show();
    }

    @Override
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTotal(int shouldTotal, int trueTotal) {
        tvStorageOutOrderDetailShouldOutTotalCount.setText(String.valueOf(shouldTotal));
        tvStorageOutOrderDetailTrueOutTotalCount.setText(String.valueOf(trueTotal));
    }

    @Override
    public void confirmSuccess(String str) {
        cancelLoading();
        // The first event uses the same constant StorageOutActivity posts after a date change; the
        // screen then closes only after both events and the toast.
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_OUT));
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_MAIN));
        ToastUtils.showToast("出库成功！");
        MobclickAgent.onEvent(this, "chuku");
        finish();
    }

    @Override
    public void confirmFailture(String str) {
        cancelLoading();
        ToastUtils.showShort(str);
    }

    @Override
    public void getFirstWarehouseSuccess(WarehouseBean bean) {
        tvSelectWarehouseOfOutStorage.setText(bean.getStorageName());
        // The first warehouse becomes the default, so a confirm without opening the picker still
        // sends a real storage id.
        storageId = bean.getId();
    }

    EditCountDialog editCountDialog;

    @Override
    public void onModifyCount(int position, StorageOutOrderDetailGoodsItemBean bean) {
        // The dialog starts from the row's current receiptsAmount and returns the position it was
        // given, so the callback updates the same row.
        editCountDialog = new EditCountDialog(this, R.style.DialogStyle, bean.getReceiptsAmount(), position, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int position, int count) {
                // Order matters: the amount is written first, then the totals are recalculated
                // from it, then the rows are redrawn.
                presenter.getDatas().get(position).setReceiptsAmount(count);
                presenter.calculate();
                adapter.notifyDataSetChanged();
            }
        });
        editCountDialog.show();
    }

    public void onSinglePicker(final TextView textView, final List<WarehouseBean> data) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first picker column is used; options1 indexes straight into data, so
                // the name and the id come from the same warehouse.
                String name = data.get(options1).getStorageName();
                storageId = data.get(options1).getId();
                textView.setText(name);
            }
        })
                .setSubCalSize(18)
                .setTitleBgColor(CommonUtils.getColor(R.color.colorPrimary))
                .setSubmitColor(CommonUtils.getColor(R.color.white))
                .setCancelColor(CommonUtils.getColor(R.color.white))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(25f)
                .build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back in StaffActivity without picking leaves RESULT_CANCELED, not 1, so no
        // dialog opens.
        if (requestCode == 1 && resultCode == 1) {
            // A missing "key" extra yields 0 as the delivery person id.
            deliverymanId = data.getIntExtra("key", 0);
            showHintDialog();
        }
    }
}
