/*
 * Runs the inventory verification list screen: four status fragments in a ViewPager with matching
 * tabs, plus a toolbar filter icon that opens DatePickActivity. A picked start and end date are
 * kept in this activity, and an EVENT_DATE_STORAGE_VERIFICATION message is posted on the default
 * EventBus. The event carries no dates, so anything that needs them reads getStartDate and
 * getEndDate. When the activity is destroyed, it asks the shared HttpUtils instance to cancel its
 * requests.
 */
package com.cydara.jykgpt.application.inventoryverification.ui.activity;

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
import com.cydara.jykgpt.application.datepick.DatePickActivity;
import com.cydara.jykgpt.application.inventoryverification.adapter.InventoryVerificationTabAdapter;
import com.cydara.jykgpt.application.inventoryverification.presenter.InventoryVerificationPresenter;
import com.cydara.jykgpt.application.inventoryverification.ui.fragment.IvAllFragment;
import com.cydara.jykgpt.application.inventoryverification.ui.fragment.IvHaveFinishFragment;
import com.cydara.jykgpt.application.inventoryverification.ui.fragment.IvWaitAdjustFragment;
import com.cydara.jykgpt.application.inventoryverification.ui.fragment.IvWaitVerificationFragment;
import com.cydara.jykgpt.application.inventoryverification.view.InventoryVerificationView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InventoryVerificationActivity extends BaseMvpActivity<InventoryVerificationPresenter> implements InventoryVerificationView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled once in initView in tab order: all, waiting verification, waiting adjustment,
     * finished. The adapter gets this list together with R.array.iv_tab_text, so a page and its
     * title pair up by position.
     */
    List<Fragment> fragmentList=new ArrayList<>();
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    //搜索条件 开始时间
    private String startDate;
    //搜索条件 结束时间
    private String endDate;

    @Override
    public InventoryVerificationPresenter createPresenter() {
        return new InventoryVerificationPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(InventoryVerificationActivity.this, null);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_inventory_verification;
    }

    @Override
    public void initView() {
        // The third argument gives the toolbar a filter icon; taps on R.id.action_img_right are
        // handled by onViewClicked below.
        setTitle(toolbar, CommonUtils.getString(R.string.inventory_verification),R.mipmap.icon_filter);

        IvAllFragment allFragment=new IvAllFragment();
        fragmentList.add(allFragment);
        IvWaitVerificationFragment ivWaitVerificationFragment=new IvWaitVerificationFragment();
        fragmentList.add(ivWaitVerificationFragment);
        IvWaitAdjustFragment ivWaitAdjustFragment=new IvWaitAdjustFragment();
        fragmentList.add(ivWaitAdjustFragment);
        IvHaveFinishFragment ivHaveFinishFragment=new IvHaveFinishFragment();
        fragmentList.add(ivHaveFinishFragment);
        // Changing the order of the add calls above also changes which title from iv_tab_text each
        // page gets.
        InventoryVerificationTabAdapter inventoryVerificationTabAdapter=new InventoryVerificationTabAdapter(getSupportFragmentManager(), fragmentList, CommonUtils.getStringArray(R.array.iv_tab_text));
        viewpager.setAdapter(inventoryVerificationTabAdapter);
        // setupWithViewPager builds one tab per adapter page and keeps tab selection and the
        // current page in step.
        tabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.action_img_right)
    public void onViewClicked() {
        // Request code 1 must match the requestCode check in onActivityResult, or the picked range
        // is ignored.
        ActivityUtils.startActivityForResult(InventoryVerificationActivity.this, DatePickActivity.class, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code 1 is not Activity.RESULT_OK (-1). Any other request or result, such as
        // backing out of the picker, leaves the current dates unchanged and posts nothing.
        if (requestCode == 1 && resultCode == 1) {
            startDate = data.getStringExtra("START");
            endDate = data.getStringExtra("END");
            // Posted only after both fields are updated, so a listener that reads the getters sees
            // the new range.
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_VERIFICATION));
        }
    }

    /**
     * Returns null until a range has been picked in this activity instance.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * super is not called, so nothing is written to the bundle, including view and fragment state.
     * The lint check that wants the super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class tear-down, for every way the activity is destroyed.
        HttpUtils.instance().cancelAll();
    }
}
