/*
 * Lets the user choose a brand and goods types, or type a search name, and sends the choice back
 * to the caller with result code 200. initView shows the loading state and asks the presenter for
 * brands and goods types. The presenter answers through showBrand, which builds the brand tag
 * adapter, and notifyData, which redraws the goods-type list. Goods-type ids are gathered in
 * idList through addId and removeId. Confirm then returns the chosen brand id and the ids joined
 * into one string, while the toolbar's right text returns only the typed search name.
 */
package com.cydara.jykgpt.application.query.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.adapter.BrandTagAdapter;
import com.cydara.jykgpt.application.query.adapter.GoodsTypeAdapter;
import com.cydara.jykgpt.application.query.pojo.BrandBean;
import com.cydara.jykgpt.application.query.presenter.FilterPresenter;
import com.cydara.jykgpt.application.query.view.FilterView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.lqr.recyclerview.LQRRecyclerView;
import com.sinfeeloo.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseMvpActivity<FilterPresenter> implements FilterView {

    @BindView(R.id.recyclerView)
    LQRRecyclerView recyclerView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_filter_search)
    EditText etFilterSearch;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    private GoodsTypeAdapter adapter;
    private BrandTagAdapter brandTagAdapter;

    @Override
    public FilterPresenter createPresenter() {
        return new FilterPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        muView.showLoading();
        // idList has to exist before any addId or removeId call; it is created here, before the
        // adapters that can call back are built.
        idList = new ArrayList<>();
        presenter.getBrandList();
        presenter.getGoodsType();
        // The adapter is built over the list returned by getGoodsTypeData, and notifyData redraws
        // it once the presenter has loaded goods types.
        adapter = new GoodsTypeAdapter(this, R.layout.item_filter_goods_type, presenter.getGoodsTypeData());
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Retry repeats both requests, because either one may be the one that failed.
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.getBrandList();
                presenter.getGoodsType();
            }
        });
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @OnClick({R.id.view_return, R.id.btn_cancel, R.id.btn_confirm, R.id.action_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                // A fast second tap is ignored, so the result is not set and finish is not called
                // twice.
                if(isFastDoubleClick()){
                    return;
                }
                Intent intent2 = new Intent();
                // This needs showBrand to have run already, because brandTagAdapter is only
                // assigned there.
                intent2.putExtra("brandId", brandTagAdapter.getBrandId());
                intent2.putExtra("goodsTypeIds", getIdStr());
                // QueryActivity takes code 200 as a filter result when its request code is 1.
                setResult(200, intent2);
                finish();
                break;
            case R.id.action_text_right:
                // Only searchName is put in this result, so the caller reads null for brandId and
                // goodsTypeIds.
                Intent intent1 = new Intent();
                intent1.putExtra("searchName", etFilterSearch.getText().toString());
                setResult(200, intent1);
                finish();
                break;
        }
    }

    @Override
    public void showBrand(List<BrandBean> brandData) {
        brandTagAdapter = new BrandTagAdapter(this, brandData);
        mFlowLayout.setAdapter(brandTagAdapter);
    }

    @Override
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    private List<String> idList;

    public void addId(String id) {
        idList.add(id);
    }

    /**
     * Entries are matched with id.equals, so id must not be null. Matching entries are removed by
     * index while the loop walks the list.
     */
    public void removeId(String id) {
        if (ListUtils.notEmpty(idList)) {
            for (int i = 0; i < idList.size(); i++) {
                if (id.equals(idList.get(i))) {
                    idList.remove(i);
                }
            }
        }
    }

    /**
     * Each id is followed by a comma, so ["3","7"] gives "3,7," with a trailing comma. An empty
     * list gives "".
     */
    private String getIdStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String tempId : idList) {
            stringBuilder.append(tempId + ",");
        }
        return stringBuilder.toString();
    }

    private StringBuilder stringBuilder;
}
