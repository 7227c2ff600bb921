/*
 * Hosts two StorageInFragment pages in a non-swiping tabbed pager, one created with key 0 and one
 * with key 1. Tapping the right toolbar icon opens DatePickActivity for request code 1. A matching
 * result stores the START and END extras, then posts EVENT_DATE_STORAGE_IN on the default
 * EventBus, and the two getters expose the stored range. Outstanding HttpUtils requests are
 * cancelled when the activity is destroyed.
 */
package com.cydara.jykgpt.application.storage_in.ui.activity;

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
import com.cydara.jykgpt.application.storage_in.ui.fragment.StorageInFragment;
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

public class StorageInActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.icon_right)
    ImageView iconRight;
    /**
     * Both stay null until the first accepted date pick, and afterwards hold the last range
     * returned.
     */
    private String startDate;
    private String endDate;
    @Override
    public int getLayoutID() {
        return R.layout.activity_storage_in;
    }

    @Override
    public void initView() {
        this.iconRight.setImageResource(R.mipmap.icon_filter);
        List<Fragment> fragments = new ArrayList<>();
        StorageInFragment purchaseFragment = new StorageInFragment();
        Bundle pB = new Bundle();
        // The int under "key" is the only difference between the two pages: 0 for the first tab, 1
        // for the second.
        pB.putInt("key", 0);
        purchaseFragment.setArguments(pB);
        fragments.add(purchaseFragment);
        StorageInFragment returnFragment = new StorageInFragment();
        Bundle rB = new Bundle();
        rB.putInt("key", 1);
        returnFragment.setArguments(rB);
        fragments.add(returnFragment);
        // Titles are paired with fragments by position, so this order must match the order of the
        // fragment list above.
        List<String> titles = new ArrayList<>(Arrays.asList("采购入库", "退货入库"));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.action_img_right,R.id.view_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.action_img_right:
                ActivityUtils.startActivityForResult(this, DatePickActivity.class, 1);
                break;

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is checked, not RESULT_OK, so DatePickActivity must finish with 1 for the
        // range to be taken. Anything else, including a back press, keeps the previous dates.
        if(requestCode == 1 && resultCode == 1){
            startDate = data.getStringExtra("START");
            endDate = data.getStringExtra("END");
            // Posted only after both fields are set, so a receiver calling the getters on this
            // event sees the new range.
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_STORAGE_IN));
        }
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * With an empty body, nothing is written to outState, so no saved state of the activity or its
     * fragments is kept for recreation.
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
