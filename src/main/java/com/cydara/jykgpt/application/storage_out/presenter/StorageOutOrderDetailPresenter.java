/*
 * Drives the stock-out order detail screen. It loads the order header and its goods lines, keeps
 * the lines in datas (exposed through getDatas), and reports received and receivable totals after
 * each load. On confirm it serializes the current lines and submits them with the warehouse,
 * delivery person and remark. The warehouse list is fetched separately, and its first entry is
 * passed to the view.
 */
package com.cydara.jykgpt.application.storage_out.presenter;

import com.alibaba.fastjson.JSON;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.application.storage_out.model.StorageOutOrderDetailModel;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutGoodsBean;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutOrderDetailGoodsItemBean;
import com.cydara.jykgpt.application.storage_out.view.StorageOutOrderDetailView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StorageOutOrderDetailPresenter extends BasePresenter<StorageOutOrderDetailView, StorageOutOrderDetailModel> {
    /**
     * Storage type sent by getStorageList; it is the only value this presenter requests.
     */
    private final int STORAGETYPE = 1;
    /**
     * Goods lines of the current order. The list object is only cleared and refilled, never
     * replaced, so a reference taken through getDatas stays valid.
     */
    List<StorageOutOrderDetailGoodsItemBean> datas = new ArrayList<>();
    List<WarehouseBean> warehouseBeanList = new ArrayList<>();

    public StorageOutOrderDetailPresenter(StorageOutOrderDetailView listener) {
        super(listener);
    }

    @Override
    public StorageOutOrderDetailModel createModel() {
        return new StorageOutOrderDetailModel();
    }

    public List<StorageOutOrderDetailGoodsItemBean> getDatas() {
        return datas;
    }

    public List<WarehouseBean> getWarehouseList() {
        return warehouseBeanList;
    }


    /**
     * 计算实收和应收的合计
     */
    public void calculate() {
        // Null entries are skipped. Example: lines with received 3 and 5 and receivable 4 and 5
        // give trueSum 8 and shouldSum 9, reported as showTotal(9, 8), with the receivable total
        // first.
        int trueSum = 0, shouldSum = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                trueSum += datas.get(i).getReceiptsAmount();//获取实收的数量
                shouldSum += datas.get(i).getReceivableAmount();//获取应收的数量
            }
        }
        listener.showTotal(shouldSum, trueSum);
    }

    /**
     * Reads datas at call time, so the received amounts currently held are what gets sent. Two
     * lines give a string such as [{"id":7,"receiptsAmount":3},{"id":8,"receiptsAmount":5}].
     */
    public String getGoodsListStr() {
        List<StorageOutGoodsBean> list = new ArrayList<>();
        for (StorageOutOrderDetailGoodsItemBean goodsBean : datas) {
            list.add(new StorageOutGoodsBean(goodsBean.getId(), goodsBean.getReceiptsAmount()));
        }
        return JSON.toJSONString(list);
    }

    public void getOrderDetailListData(int outId) {
        model.getOrderDetailListData(outId, new OnServerListener<List<StorageOutOrderDetailGoodsItemBean>>() {
            @Override
            public void onSuccess(List<StorageOutOrderDetailGoodsItemBean> goodsBeans) {
                // A null or empty reply leaves the previous lines in place and shows the error
                // state with no message. Totals are recomputed before notifyData, so the view
                // refreshes with matching sums.
                if (ListUtils.notEmpty(goodsBeans)) {
                    datas.clear();
                    datas.addAll(goodsBeans);
                    calculate();
                    listener.notifyData();
                    listener.showContent();
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String result) {
                listener.showError(result);
            }

            @Override
            public void onFail(String message) {
                listener.showNoNetwork();
            }
        });
    }

    public void getOrderInfo(int id) {
        model.getOrderInfo(id, new OnServerListener<StorageOutBean>() {
            @Override
            public void onSuccess(StorageOutBean storageOutBean) {
                // A null order is reported as an error with no message, the same as an empty goods
                // list.
                if (storageOutBean != null) {
                    listener.onOrderInfo(storageOutBean);
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String result) {
                listener.showError(result);
            }

            @Override
            public void onFail(String message) {
                listener.showNoNetwork();
            }
        });
    }

    public void confirm(int id, int storageId, int deliverymanId, String remark) {
        // The goods JSON is built before the request is sent. Server errors and transport failures
        // both end in confirmFailture with their message.
        model.confirm(id, storageId, deliverymanId, remark, getGoodsListStr(), new OnServerListener<String>() {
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
                listener.confirmFailture(msg);
            }
        });
    }

    public void getStorageList() {
        model.getStorageList(STORAGETYPE, new OnServerListener<List<WarehouseBean>>() {
            @Override
            public void onSuccess(List<WarehouseBean> warehouseBeans) {
                // A null or empty reply keeps the earlier warehouse list and does not call the
                // view. The first warehouse is handed over only when it is not null.
                if (ListUtils.notEmpty(warehouseBeans)) {
                    warehouseBeanList.clear();
                    warehouseBeanList.addAll(warehouseBeans);
                    if (warehouseBeanList.get(0) != null) {
                        listener.getFirstWarehouseSuccess(warehouseBeanList.get(0));
                    }
                }
            }

            @Override
            public void onError(String result) {
                // Errors here show a toast instead of switching the view to an error state, so the
                // view's state is left untouched.
                ToastUtils.showToast(result);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showToast(CommonUtils.getString(R.string.net_error));
            }
        });
    }
}
