/*
 * Hosts two tabs of the same StorageOutFragment, told apart only by the int "key" argument, 0 or
 * 1, with a filter icon that opens DatePickActivity. A picked range is kept in startDate and
 * endDate and announced by posting an EVENT_DATE_STORAGE_OUT MessageEvent on the default EventBus.
 * The event carries no dates, so the range is read back through getStartDate and getEndDate.
 * Leaving the screen asks HttpUtils to cancel its pending requests.
 */
package com.cydara.jykgpt.application.storage_out.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.datepick.DatePickActivity;
import com.cydara.jykgpt.application.storage_out.ui.fragment.StorageOutFragment;
import com.cydara.jykgpt.base.activity.BaseActivity;
import com.cydara.jykgpt.base.adapter.ViewPagerAdapter;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.cydara.jykgpt.base.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 出库管理Activity
 */
public class StorageOutActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.icon_right)
    ImageView iconRight;
    //Intent传递的订单开始时间
    private String startDate;
    //Intent传递的订单结束时间
    private String endDate;

    @Override
    public int getLayoutID() {
        return R.layout.activity_storage_out;
    }

    @Override
    public void initView() {
        iconRight.setImageResource(R.mipmap.icon_filter);
        List<Fragment> fragments = new ArrayList<>();
        StorageOutFragment purchaseFragment = new StorageOutFragment();
        Bundle pB = new Bundle();
        // The fragment reads this "key" argument to tell which list it shows; both tabs share one
        // fragment class, so this value is their only difference.
        pB.putInt("key", 0); //0:订单出库
        purchaseFragment.setArguments(pB);
        fragments.add(purchaseFragment);

        StorageOutFragment returnFragment = new StorageOutFragment();
        Bundle rB = new Bundle();
        rB.putInt("key", 1); //1:退货出库
        returnFragment.setArguments(rB);
        fragments.add(returnFragment);
        // Titles are given in the same order as the fragments list, so index 0 labels the "key" 0
        // fragment and index 1 labels the "key" 1 fragment; reordering one list without the other
        // mislabels the tabs.
        List<String> titles = new ArrayList<>(Arrays.asList("订单出库","退货出库"));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.action_img_right, R.id.view_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_img_right: //选择日期
                // Request code 1 is the one onActivityResult checks for the date result.
                ActivityUtils.startActivityForResult(this, DatePickActivity.class, 1);
                break;
            case R.id.view_return: //退回
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1; backing out of the date picker gives a different result code, so
        // the previous range and the lists stay as they were.
        if (requestCode == 1 && resultCode == 1) {
            startDate = data.getStringExtra("START");
            endDate = data.getStringExtra("END");
            // The message holds only the event constant; whoever handles it must fetch the new
            // range through the getters below.
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_OUT));
        }
    }

    /**
     * Null until the first date pick that returns result code 1; after that it holds the "START"
     * extra of the latest pick.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }


    /**
     * The body is empty and super is not called, so nothing is written to outState.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpUtils.instance().cancelAll();
    }
}
