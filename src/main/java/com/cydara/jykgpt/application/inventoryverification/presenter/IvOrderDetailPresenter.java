/*
 * Holds the goods items of one verification order, totals them for the view, and turns them into
 * the JSON list sent when the order is confirmed. getOrderDetailListData fills datas and runs
 * calculate. confirm builds its goods list from whatever datas holds at that moment, so the loaded
 * items are only included after the detail request has succeeded. Until then datas is empty and
 * the goods list sent is an empty JSON array.
 */
package com.cydara.jykgpt.application.inventoryverification.presenter;

import com.alibaba.fastjson.JSON;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.inventoryverification.model.IvOrderDetailModel;
import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationGoodsItemBean;
import com.cydara.jykgpt.application.inventoryverification.pojo.VerificationGoodsBean;
import com.cydara.jykgpt.application.inventoryverification.view.IvOrderDetailView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IvOrderDetailPresenter extends BasePresenter<IvOrderDetailView, IvOrderDetailModel> {

    /**
     * getDatas returns this same list, so calculate and getGoodsListStr later read any changes
     * made through it.
     */
    List<InventoryVerificationGoodsItemBean> datas = new ArrayList<>();

    public IvOrderDetailPresenter(IvOrderDetailView listener) {
        super(listener);
    }

    @Override
    public IvOrderDetailModel createModel() {
        return new IvOrderDetailModel();
    }

    public List<InventoryVerificationGoodsItemBean> getDatas() {
        return datas;
    }

    /**
     * Adds the checkNum and profit-and-loss totals over all non-null items; for example, items
     * with 3 and 5 checked and -1 and 2 profit or loss give showTotal(8, 1). An empty list gives 0
     * and 0.
     */
    public void calculate(){
        int sum = 0;
        int sySum = 0;
        for(int i=0;i<datas.size();i++){
            if(datas.get(i) != null){
                sum += datas.get(i).getCheckNum();
                sySum += datas.get(i).getProfiAndLossTotal();
            }
        }
        listener.showTotal(sum,sySum);
    }


    public void getOrderDetailListData(int checkId) {
        model.getOrderDetailListData(checkId, new OnServerListener<List<InventoryVerificationGoodsItemBean>>() {
            @Override
            public void onSuccess(List<InventoryVerificationGoodsItemBean> data) {
                listener.hideDialog();
                // A null or empty result leaves datas, the totals and the adapter as they were.
                if (ListUtils.notEmpty(data)) {
                    datas.clear();
                    datas.addAll(data);
                    // Totals are recomputed before notifyAdapter so they match the new list.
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
                // Failures show a fixed network-error string instead of the given message.
                ToastUtils.showToast(CommonUtils.getString(R.string.net_error));
            }
        });
    }

    public String getGoodsListStr() {
        List<VerificationGoodsBean> list = new ArrayList<>();
        for (InventoryVerificationGoodsItemBean bean: datas) {
            // Only id, goods code and checked number are sent for each item.
            list.add(new  VerificationGoodsBean(bean.getId(),bean.getGoodsCode(),bean.getCheckNum()));
        }
        return JSON.toJSONString(list);
    }

    public void confirm(int id, String storageId, String checkNumber) {
        model.confirm(id, storageId, checkNumber, getGoodsListStr(), new OnServerListener<String>() {
            @Override
            public void onSuccess(String str) {
                listener.confirmSuccess(str);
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

}
