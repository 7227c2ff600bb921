/*
 * Shows one storage-in order passed as a serialized StorageBean. While the order is pending, the
 * user can pick a warehouse, adjust received counts and confirm the entry. The presenter holds the
 * goods list and the warehouse list, and calls back through the StorageInOrderDetailView methods
 * to refresh rows, totals and the default warehouse. Count edits go from the adapter's
 * OnChangeCountListener through EditCountDialog into the presenter's list, followed by a
 * recalculation. Confirming needs a nonzero storageId; success broadcasts two EventBus events and
 * closes the screen.
 */
package com.cydara.jykgpt.application.storage_in.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.dialog.EditCountDialog;
import com.cydara.jykgpt.application.storage_in.adapter.StorageInOrderDetailAdapter;
import com.cydara.jykgpt.application.storage_in.dialog.HintDialog;
import com.cydara.jykgpt.application.storage_in.pojo.StorageBean;
import com.cydara.jykgpt.application.storage_in.pojo.StorageInOrderDetailGoodsItemBean;
import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.application.storage_in.presenter.StorageInOrderDetailPresenter;
import com.cydara.jykgpt.application.storage_in.view.StorageInOrderDetailView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StorageInOrderDetailActivity extends BaseMvpActivity<StorageInOrderDetailPresenter> implements StorageInOrderDetailView, StorageInOrderDetailAdapter.OnChangeCountListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_storage_in_order_detail_FBillNo)
    TextView tvStorageInOrderDetailFBillNo;
    @BindView(R.id.tv_storage_in_order_detail_status)
    TextView tvStorageInOrderDetailStatus;
    @BindView(R.id.tv_storage_in_order_detail_source_of_order)
    TextView tvStorageInOrderDetailSourceOfOrder;
    @BindView(R.id.tv_storage_in_order_detail_create_time)
    TextView tvStorageInOrderDetailCreateTime;
    @BindView(R.id.tv_storage_in_order_detail_supplier)
    TextView tvStorageInOrderDetailSupplier;
    @BindView(R.id.tag_tv_storage_in_order_detail_supplier)
    TextView tagTvStorageInOrderDetailSupplier;
    @BindView(R.id.tv_storage_in_order_detail_operator)
    TextView tvStorageInOrderDetailOperator;
    @BindView(R.id.recyclerView)
    LQRRecyclerView recyclerView;
    @BindView(R.id.tv_select_warehouse_of_in_storage)
    TextView tvSelectWarehouseOfInStorage;
    @BindView(R.id.tv_storage_in_order_detail_should_receive_total_count)
    TextView tvStorageInOrderDetailShouldReceiveTotalCount;
    @BindView(R.id.tv_storage_in_order_detail_true_receive_total_count)
    TextView tvStorageInOrderDetailTrueReceiveTotalCount;
    @BindView(R.id.tv_storage_in_sales_detail_operator)
    TextView salesTv;
    @BindView(R.id.salesman_layout)
    RelativeLayout saleLayout;

    /**
     * Replaced by a new dialog on each count edit, so only the latest one is referenced.
     */
    EditCountDialog editCountDialog;

    @BindView(R.id.btn_confrim)
    TextView btnConfrim;
    private StorageInOrderDetailAdapter adapter;
    private StorageBean storageBean;
    /**
     * Id of the chosen warehouse; 0 means none is chosen yet and blocks confirming. It is set by
     * the first-warehouse callback and again by each picker selection.
     */
    private int storageId;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @Override
    public StorageInOrderDetailPresenter createPresenter() {
        return new StorageInOrderDetailPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_storage_in_order_detail;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.storage_in_order_detail));
        // Without this extra, no adapter is attached and no detail request is made. The warehouse
        // list is still requested, and showDetailView leaves the header untouched.
        storageBean = (StorageBean) getIntent().getSerializableExtra("Serializable");
        if (storageBean != null) {
            // The adapter is built from presenter.getDatas(), the same list that count edits below
            // write into by position.
            this.adapter = new StorageInOrderDetailAdapter(this, R.layout.item_storage_in_order_detail, storageBean.getIsIn(), this.presenter.getDatas());
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            this.adapter.setOnChangeCountListener(this);
            this.presenter.getOrderDetailListData(storageBean.getId());
        }
        this.presenter.getStorageList();
        showDetailView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    public void showDetailView() {
        if (storageBean != null) {
            // getIsIn 0 is the pending state, and only then is the bottom bar with the confirm
            // button shown. Any other value hides it and shows the completed status in green.
            if(storageBean.getIsIn() == 0){//待入库
                rl_bottom.setVisibility(View.VISIBLE);
            }else{
                rl_bottom.setVisibility(View.GONE);
            }
            tvStorageInOrderDetailFBillNo.setText(storageBean.getNumber());
            this.tvStorageInOrderDetailStatus.setText(storageBean.getIsIn() == 0 ? "待入库" : "已入库");
            this.tvStorageInOrderDetailStatus.setTextColor(storageBean.getIsIn() == 0 ? CommonUtils.getColor(R.color.noCompleteColor) : CommonUtils.getColor(R.color.colorGreen));
            this.tvStorageInOrderDetailSourceOfOrder.setText(storageBean.getSourceNum());
            this.tvStorageInOrderDetailCreateTime.setText(storageBean.getCreateTimeStr());
            // inType "1" shows the provider under the supplier label and hides the salesman row.
            // "2" switches the label to customer and shows the salesman. Any other value leaves
            // the label and the salesman row as the layout set them.
            if(storageBean.getInType().equals("1")){
                tagTvStorageInOrderDetailSupplier.setText(CommonUtils.getString(R.string.supplier2));
                this.tvStorageInOrderDetailSupplier.setText(storageBean.getProviderName());
                saleLayout.setVisibility(View.GONE);
            }else if(storageBean.getInType().equals("2")){
                tagTvStorageInOrderDetailSupplier.setText(CommonUtils.getString(R.string.customer));
                this.tvStorageInOrderDetailSupplier.setText(storageBean.getCustomerName());
                saleLayout.setVisibility(View.VISIBLE);
                salesTv.setText(storageBean.getSalesman());
            }
            this.tvStorageInOrderDetailOperator.setText(storageBean.getInUserName());


        }
    }

    @OnClick({R.id.tv_select_warehouse_of_in_storage, R.id.btn_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_warehouse_of_in_storage:
                // The picker opens only when the presenter already holds warehouses; otherwise a
                // toast reports that none is set up.
                if (ListUtils.notEmpty(presenter.getWarehouseList())) {
                    onSinglePicker(tvSelectWarehouseOfInStorage, presenter.getWarehouseList());
                } else {
                    ToastUtils.showToast("还没有设置仓库！");
                }
                break;
            case R.id.btn_confrim:
                // storageId stays 0 until a warehouse arrives from the presenter or is picked, so
                // this check stops a confirm without a warehouse.
                if (this.storageId == 0) {
                    ToastUtils.showShort("还没有设置仓库");
                } else {
                    showHintDialog();
                }
                break;
        }
    }

    public void showHintDialog(){
        HintDialog hintDialog = new HintDialog(this, R.style.DialogStyle, "提示", "确定要入库吗？", new HintDialog.OnHintDialogEventListener() {
            @Override
            public void onLeftButton() {

            }

            @Override
            public void onRightButton() {
                // When isFastDoubleClick reports true the tap is ignored, so no second loading
                // indicator or confirm request starts.
                if (isFastDoubleClick()) {
                    return;
                }
                if (StorageInOrderDetailActivity.this.storageBean != null) {
                    StorageInOrderDetailActivity.this.showLoading();
                    // Sends the order id, the selected warehouse id and an empty string. The
                    // loading shown just before is cleared in confirmSuccess or confirmFailture.
                    StorageInOrderDetailActivity.this.presenter.confirm(StorageInOrderDetailActivity.this.storageBean.getId(), StorageInOrderDetailActivity.this.storageId, "");
                }

            }
        });
        hintDialog.show();
    }

    @Override
    public void notifyData() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showTotal(int shouldTotal, int trueTotal) {
        // Concatenating with "" turns the int into text. Passing the int to setText directly would
        // be read as a string resource id.
        this.tvStorageInOrderDetailShouldReceiveTotalCount.setText("" + shouldTotal);
        this.tvStorageInOrderDetailTrueReceiveTotalCount.setText("" + trueTotal);
    }

    @Override
    public void confirmSuccess(String msg) {
        cancelLoading();
        // EVENT_DATE_STORAGE_IN is the same event StorageInActivity posts after a date pick, and
        // EVENT_MAIN goes out with it. Both are posted before finish.
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_IN));
        EventBus.getDefault().post(new MessageEvent(Constant.EVENT_MAIN));
        ToastUtils.showToast("入库成功！");
        // Records the Umeng analytics event "ruku" once per successful entry.
        MobclickAgent.onEvent(this,"ruku");
        finish();
    }

    @Override
    public void confirmFailture(String msg) {
        cancelLoading();
        ToastUtils.showToast("入库失败！");
    }

    @Override
    public void getFirstWarehouseSuccess(WarehouseBean bean) {
        this.tvSelectWarehouseOfInStorage.setText(bean.getStorageName());
        // Fills in a default warehouse, so confirming can proceed without opening the picker.
        this.storageId = bean.getId();
    }

    @Override
    public void onModifyCount(int position, StorageInOrderDetailGoodsItemBean bean) {
        // The dialog starts from the row's current receiptsAmount and carries the row position
        // back in its callback.
        editCountDialog = new EditCountDialog(this, R.style.DialogStyle, bean.getReceiptsAmount(),position, new EditCountDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int position,int count) {
                // The new count is written into the presenter's list before calculate runs, so the
                // recalculation sees it, and the adapter is refreshed last. For example, editing
                // row 2 to 5 sets item 2's receiptsAmount to 5, then recalculates.
                StorageInOrderDetailActivity.this.presenter.getDatas().get(position).setReceiptsAmount(count);
                StorageInOrderDetailActivity.this.presenter.calculate();
                StorageInOrderDetailActivity.this.adapter.notifyDataSetChanged();
            }
        });
        editCountDialog.show();
    }


    public void onSinglePicker(final TextView textView, final List<WarehouseBean> data) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen entry in data. Both storageId and the label
                // come from that entry, so the shown name matches the id that confirm sends.
                String name = data.get(options1).getStorageName();
                StorageInOrderDetailActivity.this.storageId = data.get(options1).getId();
                textView.setText(name);
            }
        }).setSubCalSize(18)//确定和取消文字大小
                .setTitleBgColor(CommonUtils.getColor(R.color.colorPrimary))//标题背景颜色
                .setSubmitColor(CommonUtils.getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(CommonUtils.getColor(R.color.white))//取消按钮文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLineSpacingMultiplier(25)
                .build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }
}
