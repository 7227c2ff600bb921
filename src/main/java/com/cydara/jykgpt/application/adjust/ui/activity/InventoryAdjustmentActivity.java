/*
 * Hosts three tab pages of inventory adjustment orders and keeps the date range the user picks for
 * them. initView builds the pages in a fixed order and attaches them to a ViewPager and a
 * TabLayout. The toolbar's right icon opens a date picker. When the picker returns a range, the
 * dates are stored here, an EventBus event is posted, and the range is available through
 * getStartDate and getEndDate. Destroying the screen asks HttpUtils to cancel all requests.
 */
package com.cydara.jykgpt.application.adjust.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.adapter.InventoryAdjustmentTabAdapter;
import com.cydara.jykgpt.application.adjust.presenter.InventoryAdjustmentPresenter;
import com.cydara.jykgpt.application.adjust.ui.fragment.IaAllFragment;
import com.cydara.jykgpt.application.adjust.ui.fragment.IaHaveFinishFragment;
import com.cydara.jykgpt.application.adjust.ui.fragment.IaWaitAdjustFragment;
import com.cydara.jykgpt.application.adjust.view.InventoryAdjustmentView;
import com.cydara.jykgpt.application.datepick.DatePickActivity;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 库存调整 Activity
 */
public class InventoryAdjustmentActivity extends BaseMvpActivity<InventoryAdjustmentPresenter> implements InventoryAdjustmentView {


    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Page order is the order of the add calls in initView. It must line up, index by index, with
     * the titles in R.array.ia_tab_text.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String startDate;
    private String endDate;
    @Override
    public InventoryAdjustmentPresenter createPresenter() {
        return new InventoryAdjustmentPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_inventory_adjustment;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);

    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.inventory_adjustment), R.mipmap.icon_filter);
        IaAllFragment iaAllFragment = new IaAllFragment();
        fragmentList.add(iaAllFragment);
        IaWaitAdjustFragment iaWaitAdjustFragment = new IaWaitAdjustFragment();
        fragmentList.add(iaWaitAdjustFragment);
        IaHaveFinishFragment iaHaveFinishFragment = new IaHaveFinishFragment();
        fragmentList.add(iaHaveFinishFragment);
        InventoryAdjustmentTabAdapter fragmentAdapter = new InventoryAdjustmentTabAdapter(getSupportFragmentManager(), fragmentList,
                CommonUtils.getStringArray(R.array.ia_tab_text));
        viewpager.setAdapter(fragmentAdapter);
        // Called after the adapter is set, so the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewpager);
    }


    @OnClick(R.id.action_img_right)
    public void onViewClicked() {
        // Request code 1 is the value onActivityResult checks to recognise this picker's reply.
        ActivityUtils.startActivityForResult(this, DatePickActivity.class, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1. Any other reply, such as a cancel
        // that returns 0, leaves the previous range untouched.
        if (requestCode == 1 && resultCode == 1) {
            startDate = data.getStringExtra("START");
            endDate = data.getStringExtra("END");
            // Posted only after both dates are stored, so anything reading the getters on this
            // event sees the new range.
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_ADJUST));
        }
    }

    /**
     * 获取当前筛选的日期范围
     */
    public String getStartDate() {
        // Returns null until the first accepted pick.
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpUtils.instance().cancelAll();
    }

    /**
     * Because super is not called, nothing is written to outState, so the system keeps no saved
     * view or fragment state for this screen to restore.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
