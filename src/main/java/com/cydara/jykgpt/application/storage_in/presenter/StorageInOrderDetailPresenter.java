/*
 * Drives the stock-in order detail screen: it loads the order's goods lines and the warehouse list
 * through the model, keeps both lists in memory, and reports totals and the first warehouse to the
 * view. The goods list is the shared state: a load fills it, calculate sums it, and confirm
 * serializes it at the moment confirm is called. Any received amounts edited on the items must
 * therefore be in this list before confirm runs.
 */
package com.cydara.jykgpt.application.storage_in.presenter;

import com.alibaba.fastjson.JSON;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.model.StorageInOrderDetailModel;
import com.cydara.jykgpt.application.storage_in.pojo.StorageInGoodsBean;
import com.cydara.jykgpt.application.storage_in.pojo.StorageInOrderDetailGoodsItemBean;
import com.cydara.jykgpt.application.storage_in.pojo.WarehouseBean;
import com.cydara.jykgpt.application.storage_in.view.StorageInOrderDetailView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StorageInOrderDetailPresenter extends BasePresenter<StorageInOrderDetailView, StorageInOrderDetailModel> {
    /**
     * getDatas returns this list by reference, so the view and this presenter share it. It is
     * cleared and refilled in place, never replaced.
     */
    List<StorageInOrderDetailGoodsItemBean> datas = new ArrayList<>();
    List<WarehouseBean> warehouseBeanList = new ArrayList<>();

    public StorageInOrderDetailPresenter(StorageInOrderDetailView listener) {
        super(listener);
    }

    @Override
    public StorageInOrderDetailModel createModel() {
        return new StorageInOrderDetailModel();
    }

    public List<StorageInOrderDetailGoodsItemBean> getDatas() {
        return datas;
    }

    public List<WarehouseBean> getWarehouseList() {
        return warehouseBeanList;
    }


    /**
     * Null items are skipped. Received amounts add into trueSum and receivable amounts into
     * shouldSum; for example, items (received 3, receivable 5) and (received 2, receivable 2) give
     * showTotal(7, 5).
     */
    public void calculate() {
        int trueSum = 0;
        int shouldSum = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                trueSum = trueSum + datas.get(i).getReceiptsAmount();
                shouldSum = shouldSum + datas.get(i).getReceivableAmount();
            }
        }
        // The receivable total goes first and the received total second.
        listener.showTotal(shouldSum, trueSum);
    }

    /**
     * Builds one entry per goods item, carrying only its id and received amount. Fastjson writes
     * each entry through its getters, giving for example [{"id":12,"receiptsAmount":3}].
     */
    public String getGoodsListStr() {
        List<StorageInGoodsBean> list = new ArrayList<>();
        for (StorageInOrderDetailGoodsItemBean bean: datas) {
            list.add(new StorageInGoodsBean(bean.getId(),bean.getReceiptsAmount()));
        }
        return JSON.toJSONString(list);
    }

    public void getOrderDetailListData(int inId) {
        model.getOrderDetailListData(inId, new OnServerListener<List<StorageInOrderDetailGoodsItemBean>>() {
            @Override
            public void onSuccess(List<StorageInOrderDetailGoodsItemBean> _datas) {
                // An empty or null reply leaves the previous list, totals and adapter untouched.
                if (ListUtils.notEmpty(_datas)) {
                    datas.clear();
                    datas.addAll(_datas);
                    // Totals are recomputed before the adapter is told to refresh.
                    calculate();
                    listener.notifyData();
                }
            }
            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
            }

            // A network failure shows a fixed string resource instead of the failure message.
            @Override
            public void onFail(String message) {
                ToastUtils.showToast(CommonUtils.getString(R.string.net_error));
            }
        });
    }


    public void confirm(int id,int storageId,String remark) {
        // Both server errors and network failures reach the view through confirmFailture, along
        // with the given message.
        model.confirm(id,storageId,remark,getGoodsListStr(), new OnServerListener<String>() {
            @Override
            public void onSuccess(String message) {
                listener.confirmSuccess(message);
            }

            @Override
            public void onError(String message) {
                listener.confirmFailture(message);
            }

            @Override
            public void onFail(String message) {
                listener.confirmFailture(message);
            }
        });
    }


    public void getStorageList() {
        model.getStorageList(new OnServerListener<List<WarehouseBean>>() {
            @Override
            public void onSuccess(List<WarehouseBean> data) {
                // With no warehouses, nothing reaches the view. Otherwise the entry at index 0, if
                // not null, is passed to getFirstWarehouseSuccess.
                if (ListUtils.notEmpty(data)) {
                    warehouseBeanList.clear();
                    warehouseBeanList.addAll(data);
                    if (warehouseBeanList.get(0)!=null) {
                        listener.getFirstWarehouseSuccess(warehouseBeanList.get(0));
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showToast(CommonUtils.getString(R.string.net_error));
            }
        });
    }
}
