/*
 * Loads the brand and goods type filter lists in two independent requests. The view's content is
 * shown only once both have answered, whatever the outcome. Every callback sets its request's
 * finish flag and calls isRefresh, which fires showContent when both flags are set and then clears
 * them. Goods types are kept in mList for the view; brands go straight to the view.
 */
package com.cydara.jykgpt.application.query.presenter;

import com.cydara.jykgpt.application.query.model.FilterModel;
import com.cydara.jykgpt.application.query.pojo.BrandBean;
import com.cydara.jykgpt.application.query.pojo.GoodsTypeBean;
import com.cydara.jykgpt.application.query.pojo.OneLevelBean;
import com.cydara.jykgpt.application.query.view.FilterView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;
import com.cydara.jykgpt.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter extends BasePresenter<FilterView, FilterModel> {
    /**
     * Finish flags for the current pair of requests; only isRefresh clears them.
     */
    private boolean IS_BRAND_FINISH = false;
    private boolean IS_GOODS_TYPE_FINISH = false;

    /**
     * The same list object is handed out by getGoodsTypeData, so the view sees its contents change
     * after notifyData.
     */
    private List<OneLevelBean> mList = new ArrayList<>();

    public FilterPresenter(FilterView listener) {
        super(listener);
    }

    @Override
    public FilterModel createModel() {
        return new FilterModel();
    }

    /**
     * 获取品牌列表
     */
    public void getBrandList() {
        model.getBrandList(new OnServerListener<List<BrandBean>>() {

            @Override
            public void onSuccess(List<BrandBean> response) {
                IS_BRAND_FINISH = true;
                // isRefresh runs before the brands are shown, so when this is the second reply,
                // showContent comes before showBrand.
                isRefresh();

                if (ListUtils.notEmpty(response)) {
                    listener.showBrand(response);
                }
            }

            @Override
            public void onError(String msg) {
                IS_BRAND_FINISH = true;
                isRefresh();
            }

            @Override
            public void onFail(String msg) {
                IS_BRAND_FINISH = true;
                isRefresh();
            }
        });
    }

    /**
     * 获取商品数据
     */
    public List<OneLevelBean> getGoodsTypeData() {
        return mList;
    }

    /**
     * 获取商品类型列表
     */
    public void getGoodsType() {
        model.getGoodsTypeList(new OnServerListener<List<GoodsTypeBean>>() {

            @Override
            public void onSuccess(List<GoodsTypeBean> datas) {
                IS_GOODS_TYPE_FINISH = true;
                isRefresh();

                if (ListUtils.notEmpty(datas)) {
                    // Only the first element is read, and its inner list holds the first-level
                    // types. If that element or its list is empty, mList keeps its old contents.
                    GoodsTypeBean goodsTypeBean = datas.get(0);
                    if(goodsTypeBean != null) {
                        if(ListUtils.notEmpty(goodsTypeBean.getList())) {
                            mList.clear();
                            mList.addAll(goodsTypeBean.getList());
                            listener.notifyData();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                IS_GOODS_TYPE_FINISH = true;
                isRefresh();
            }

            @Override
            public void onFail(String msg) {
                IS_GOODS_TYPE_FINISH = true;
                isRefresh();
            }
        });
    }

    /**
     * Example: brands answer first, so the flags are true and false and nothing happens. Then
     * goods types answer, both flags are true, showContent runs, and both reset to false.
     */
    private void isRefresh() {
        if(IS_BRAND_FINISH && IS_GOODS_TYPE_FINISH) {
            listener.showContent();
            IS_BRAND_FINISH = false;
            IS_GOODS_TYPE_FINISH = false;
        }
    }
}
