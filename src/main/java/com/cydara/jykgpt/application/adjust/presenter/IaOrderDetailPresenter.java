/*
 * Loads the goods lines of one inventory adjustment order into a list shared with
 * IaOrderDetailView's adapter, totals their quantity and amount, and submits a confirmation of the
 * order. getOrderDetailListData replaces mDatas and then calls calculate, which pushes the sums to
 * the view through showTotal before notifyAdapter. confirm forwards the order fields to
 * IaOrderDetailModel and reports the outcome through confirmSuccess or confirmFailture.
 */
package com.cydara.jykgpt.application.adjust.presenter;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.model.IaOrderDetailModel;
import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentGoodsItemBean;
import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentOrderDetailBean;
import com.cydara.jykgpt.application.adjust.view.IaOrderDetailView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IaOrderDetailPresenter extends BasePresenter<IaOrderDetailView, IaOrderDetailModel> {

    /**
     * Reused for the presenter's lifetime and returned by getDatas, so the adapter sees each clear
     * and refill.
     */
    private List<InventoryAdjustmentGoodsItemBean> mDatas = new ArrayList<>();

    public IaOrderDetailPresenter(IaOrderDetailView listener) {
        super(listener);
    }

    @Override
    public IaOrderDetailModel createModel() {
        return new IaOrderDetailModel();
    }

    public List<InventoryAdjustmentGoodsItemBean> getDatas() {
        return mDatas;
    }

    /**
     * 数量、金额统计
     */
    public void calculate() {
        // Sums every non-null line and skips null ones; for example, lines with quantities 3 and
        // -1 and amounts 30 and -10 give showTotal(2, 20), and an empty list gives (0, 0). Both
        // sums are ints and wrap on overflow.
        int countSum = 0;
        int amountSum = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i) != null) {
                countSum += mDatas.get(i).getQuantityProfiAndLoss();
                amountSum += mDatas.get(i).getAmountProfiAndLoss();
            }
        }
        listener.showTotal(countSum, amountSum);
    }

    /**
     * 获取单据详情
     */
    public void getOrderDetailListData(int adjustId) {
        model.getOrderDetailListData(adjustId, new OnServerListener<InventoryAdjustmentOrderDetailBean>() {
            @Override
            public void onSuccess(InventoryAdjustmentOrderDetailBean data) {
                listener.hideDialog();
                // When the response is null or has no goods, mDatas and the totals are left as
                // they were and only the dialog is hidden.
                if (data != null && ListUtils.notEmpty(data.getAdjustGoods())) {
                    mDatas.clear();
                    mDatas.addAll(data.getAdjustGoods());
                    calculate();
                    listener.notifyAdapter();
                }
            }

            @Override
            public void onError(String msg) {
                listener.hideDialog();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.hideDialog();
                ToastUtils.showToast(CommonUtils.getString(R.string.net_error));
            }
        });
    }

    /**
     * 确认修改单据
     *
     * @param adjustId
     * @param adjustTime
     * @param remarks
     * @param status
     */
    public void confirm(int adjustId, String adjustTime, String remarks, String status) {
        model.confirm(adjustId, adjustTime, remarks, status, new OnServerListener<String>() {
            @Override
            public void onSuccess(String s) {
                listener.confirmSuccess(s);
            }

            @Override
            public void onError(String msg) {
                listener.confirmFailture(msg);
            }

            @Override
            public void onFail(String msg) {
                // A network failure passes the raw message here, unlike the detail load, which
                // shows the shared net_error string.
                listener.confirmFailture(msg);
            }
        });
    }

}
