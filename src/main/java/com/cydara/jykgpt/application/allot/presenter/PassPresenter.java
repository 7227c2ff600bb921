/*
 * Loads a paged list of AllotBean for a date range into a list that the view reads through
 * getDatas, and sets the view's state from each reply: content, empty, error, no network, and the
 * refresh and load-more indicators. A first-page load or a refresh replaces the list and records
 * the reply in pagePojo. getMore asks for the page after pagePojo's page number and appends it. A
 * separate chain finishes one order: getAllotInfo(position, allotId) fetches the order info,
 * getGoodsInfo fetches its goods using the returned storageInId, and goAllot submits them, then
 * reports the row position back on success. Each failing step hides the dialog with a message.
 */
package com.cydara.jykgpt.application.allot.presenter;

import com.alibaba.fastjson.JSON;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.model.AllotModel;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;
import com.cydara.jykgpt.application.allot.pojo.AllotInfoBean;
import com.cydara.jykgpt.application.allot.pojo.AllotPojo;
import com.cydara.jykgpt.application.allot.pojo.GoAllotSubBean;
import com.cydara.jykgpt.application.allot.view.PassView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PassPresenter extends BasePresenter<PassView, AllotModel> {

    /**
     * The list the view's adapter works from; it is cleared and refilled in place and never
     * reassigned here, so a reference taken from getDatas stays current across reloads.
     */
    private List<AllotBean> datas = new ArrayList<>();

    /**
     * Last non-empty page reply; its page number is the base for getMore. It stays null until the
     * first non-empty reply arrives.
     */
    private AllotPojo pagePojo;

    public PassPresenter(PassView listener) {
        super(listener);
    }

    @Override
    public AllotModel createModel() {
        return new AllotModel();
    }

    public List<AllotBean> getDatas() {
        return datas;
    }

    /**
     * 请求调拨单列表
     */
    public void getAllotInfo(String startDate, String endDate) {

        // Requests page 1 with the fixed first argument 2, which getRefresh and getMore also pass.
        // There are three outcomes: non-empty data replaces the list and shows content, an empty
        // list clears it and shows the empty state, and a null reply or null data shows an error
        // with a null message.
        model.getAllotInfo(2, 1,startDate,endDate, new OnServerListener<AllotPojo>() {
            @Override
            public void onSuccess(AllotPojo allotPojo) {

                if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() > 0) {

                    pagePojo = allotPojo;
                    datas.clear();
                    datas.addAll(allotPojo.getData());

                    listener.notifyAdapter();
                    listener.showContent();
                } else if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() == 0) {
                    // Clearing before the notify stops earlier rows from staying on screen when
                    // the range now matches nothing; pagePojo keeps the older page.
                    datas.clear();
                    listener.notifyAdapter();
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
     * This is the same page-1 request as getAllotInfo, but it ends the pull-to-refresh, on every reply,
     * instead of switching to content.
     */
    public void getRefresh(String startDate, String endDate) {
        model.getAllotInfo(2, 1,startDate,endDate, new OnServerListener<AllotPojo>() {
            @Override
            public void onSuccess(AllotPojo allotPojo) {
                // Called first, so the pull-to-refresh indicator stops whatever the reply holds.
                listener.finishRefresh();
                if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() > 0) {

                    pagePojo = allotPojo;
                    datas.clear();
                    datas.addAll(allotPojo.getData());

                    // showContent is not called here, unlike the first load, so the view keeps the
                    // state it was already in.
                    listener.notifyAdapter();
                } else if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() == 0) {
                    datas.clear();
                    listener.notifyAdapter();
                    listener.showEmpty();
                } else {
                    listener.showError(null);
                }
            }

            @Override
            public void onError(String msg) {
                listener.finishRefresh();
                listener.showError(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.finishRefresh();
                listener.showNoNetwork();
            }
        });
    }

    /**
     * Reads pagePojo.getPageNo(), so a non-empty page-1 reply must have arrived first. For
     * example, after page 3 this requests page 4. Pass the same date range as the earlier load,
     * since the new rows are appended to its results.
     */
    public void getMore(String startDate, String endDate) {

        int page = pagePojo.getPageNo() + 1;

        model.getAllotInfo(2, page,startDate,endDate, new OnServerListener<AllotPojo>() {
            @Override
            public void onSuccess(AllotPojo allotPojo) {
                if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() > 0) {

                    pagePojo = allotPojo;
                    // Appends without clearing, and pagePojo moves to the new page so the next
                    // call asks for the one after it.
                    datas.addAll(allotPojo.getData());

                    listener.notifyAdapter();
                    listener.finishLodaMore();
                } else if (allotPojo != null && allotPojo.getData() != null && allotPojo.getData().size() == 0) {
                    // An empty page, a null reply, an error and a network failure all end the
                    // loading indicator and mark the list as having no more pages.
                    listener.finishLodaMore();
                    listener.loadMoreEnd();
                } else {
                    listener.finishLodaMore();
                    listener.loadMoreEnd();
                }
            }

            @Override
            public void onError(String msg) {
                listener.finishLodaMore();
                listener.loadMoreEnd();
            }

            @Override
            public void onFail(String msg) {
                listener.finishLodaMore();
                listener.loadMoreEnd();
            }
        });
    }


    /**
     * 获取调拨信息 最后调拨
     */
    public void getAllotInfo(final int position, final int allotId) {
        // Opens the progress dialog that the whole three-step chain shares; every branch below
        // either calls hideDialog or moves on to the next step.
        listener.showDialog();
        model.getAllotInfo(allotId, new OnServerListener<AllotInfoBean>() {
            @Override
            public void onSuccess(AllotInfoBean allotInfoBean) {
                if (allotInfoBean != null) {
                    // The storage-in id from the order info is needed to ask for the goods; a null
                    // info ends the chain with the do_fail string.
                    getGoodsInfo(position, allotId, allotInfoBean.getStorageInId());
                } else {
                    listener.hideDialog(CommonUtils.getString(R.string.do_fail));
                }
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

    /**
     * 获取商品信息
     */
    private void getGoodsInfo(final int position, final int allotId, final int storageInId) {
        // Only a non-empty goods list moves on to submission; a null or empty list ends the chain
        // with the do_fail message.
        model.getGoodsInfo(allotId, storageInId, new OnServerListener<List<AllotGoodsBean>>() {
            @Override
            public void onSuccess(List<AllotGoodsBean> allotList) {

                if (allotList != null && allotList.size() > 0) {
                    goAllot(position, allotId, allotList);
                } else {
                    listener.hideDialog(CommonUtils.getString(R.string.do_fail));
                }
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

    //保存
    public void goAllot(final int position,int id, List<AllotGoodsBean> allotList) {
        // Shows the submit-progress dialog. goAllot is public, so it can also be called without
        // the two earlier steps.
        listener.showDialog("正在提交，请稍候...");

        List<GoAllotSubBean> list = new ArrayList<>();
        for (AllotGoodsBean goodsBean : allotList) {
            GoAllotSubBean bean = new GoAllotSubBean();
            bean.setGoodsCode(goodsBean.getGoodsCode());
            bean.setId(goodsBean.getId());
            bean.setQuantity(goodsBean.getQuantity());
            // realQuantity gets the fetched quantity unchanged, so every line is submitted at its
            // full quantity.
            bean.setRealQuantity(goodsBean.getQuantity());
            list.add(bean);
        }
        // fastjson turns the lines into one JSON array string, with one object per goods line, and
        // that string is sent.
        String goodsList = JSON.toJSONString(list);
        model.goAllot(id, goodsList, new OnServerListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The server's success string is passed to hideDialog as the message, then
                // approveSuccess tells the view which row was finished.
                listener.hideDialog(s);
                listener.approveSuccess(position);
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
