/*
 * Loads one allot document's header and goods lines from AllotDetailModel and pushes the results
 * into AllotDetailView, then submits edited quantities or an audit decision. The goods list in
 * datas is what the view is given. getAllotDetail fills it with the server rows plus one trailing
 * summary row of column totals, calculate rebuilds that summary after quantities change, and
 * goAllot reads the rows back to build the submission. Each server call answers through
 * OnServerListener: onError reports the server's message and onFail is shown as a network problem.
 */
package com.cydara.jykgpt.application.allot.presenter;

import com.alibaba.fastjson.JSON;
import com.cydara.jykgpt.application.allot.model.AllotDetailModel;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;
import com.cydara.jykgpt.application.allot.pojo.GoAllotGoodsBean;
import com.cydara.jykgpt.application.allot.view.AllotDetailView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AllotDetailPresenter extends BasePresenter<AllotDetailView, AllotDetailModel> {
    /**
     * Holds goods rows followed by one summary row once getAllotDetail has succeeded with data,
     * and is empty otherwise; getDatas returns this same instance.
     */
    private List<AllotGoodsBean> datas = new ArrayList<>();

    public AllotDetailPresenter(AllotDetailView listener) {
        super(listener);
    }

    @Override
    public AllotDetailModel createModel() {
        return new AllotDetailModel();
    }

    public List<AllotGoodsBean> getDatas() {
        return datas;
    }

    /**
     * 获取调拨单基本信息
     *
     * @param id
     */
    public void getAllotInfo(String id) {
        model.getAllotInfo(id, new OnServerListener<AllotBean>() {
            @Override
            public void onSuccess(final AllotBean bean) {
                // A successful call with no body is shown as a generic error with a null message.
                if (bean != null) {
                    listener.allotInfo(bean);
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String msg) {
                listener.showError(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.showNoNetwork();
            }
        });
    }

    /**
     * 获取调拨单详情
     *
     * @param id
     */
    public void getAllotDetail(int id) {
        // Cleared before the request goes out, so a failed, empty or null response leaves the list
        // empty instead of keeping the previous rows.
        datas.clear();
        model.getAllotDetail(id, new OnServerListener<List<AllotGoodsBean>>() {
            @Override
            public void onSuccess(List<AllotGoodsBean> allotGoodsBeans) {
                if (allotGoodsBeans != null && allotGoodsBeans.size() > 0) {
                    datas.addAll(allotGoodsBeans);
                    // Totals for the summary row. For example, rows with quantity 5 and 3 and real
                    // quantity 4 and 3 give a summary row with quantity 8 and real quantity 7.
                    int allotCount = 0;
                    int inCount = 0;
                    for (AllotGoodsBean bean : allotGoodsBeans) {
                        inCount += bean.getRealQuantity();
                        allotCount += bean.getQuantity();
                    }
                    AllotGoodsBean lastBean = new AllotGoodsBean();
                    lastBean.setRealQuantity(inCount);
                    lastBean.setQuantity(allotCount);
                    datas.add(lastBean);
                    listener.notifyAdapter();
                    listener.showContent();
                } else if (allotGoodsBeans != null && allotGoodsBeans.size() == 0) {
                    listener.showEmpty();
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String msg) {
                listener.showError(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.showNoNetwork();
            }
        });
    }

    /**
     * 重新计算总数
     */
    public void calculate() {
        // Drops the existing summary row first so the totals do not count themselves. This expects
        // a non-empty list whose last element is that row, as left by getAllotDetail or an earlier
        // calculate.
        datas.remove(datas.size()-1);
        int allotCount = 0;
        int inCount = 0;
        for (AllotGoodsBean bean : datas) {
            inCount += bean.getRealQuantity();
            allotCount += bean.getQuantity();
        }
        AllotGoodsBean lastBean = new AllotGoodsBean();
        lastBean.setRealQuantity(inCount);
        lastBean.setQuantity(allotCount);
        datas.add(lastBean);
    }

    /**
     * 提交调拨商品
     *
     * @param id
     */
    public void goAllot(int id) {
        List<GoAllotGoodsBean> list = new ArrayList<>();
        for (AllotGoodsBean bean : datas) {
            // Only rows with a positive quantity and a non-zero id are submitted.
            if (bean.getQuantity() > 0 && bean.getId() != 0) {
                GoAllotGoodsBean goodsBean = new GoAllotGoodsBean();
                goodsBean.setId(bean.getId());
                // Both realQuantity and quantity of the submitted item are filled from the row's
                // quantity value.
                goodsBean.setRealQuantity(bean.getQuantity());
                goodsBean.setGoodsCode(bean.getGoodsCode());
                goodsBean.setQuantity(bean.getQuantity());
                list.add(goodsBean);
            }
        }
        // When no row qualified, a toast is shown and the method returns before any dialog or
        // request is started.
        if (list.size() == 0) {
            listener.showToast("您未设置入库数量");
            return;
        }
        // The selected items reach the model as one JSON array string built by fastjson.
        final String goodsList = JSON.toJSONString(list);
        // Every callback below closes this dialog before the result or message is shown.
        listener.showDialog();
        model.goAllot(id, goodsList, new OnServerListener<String>() {
            @Override
            public void onSuccess(String s) {
                listener.hideDialog();
                listener.allotSuccess(s);
            }

            @Override
            public void onError(String msg) {
                listener.hideDialog();
                listener.showToast(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.hideDialog();
                listener.showToast(msg);
            }
        });
    }

    /**
     * 审核
     *
     * @param id
     * @param approveStatus
     */
    public void audit(int id, final int approveStatus) {
        listener.showDialog();
        // approveStatus is sent unchanged and handed back to the view on success; failures only
        // close the dialog with the message.
        model.audit(id, approveStatus, new OnServerListener<String>() {
            @Override
            public void onSuccess(String s) {
                listener.hideDialog("操作成功");
                listener.auditSuccess(approveStatus);
            }

            @Override
            public void onError(String msg) {
                listener.hideDialog(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.hideDialog(msg);
            }
        });
    }
}
