/*
 * Hosts four order-list fragments in tabs and holds the date range they filter by. Tapping the
 * toolbar opens DatePickActivity for a result. A matching result stores START and END, then posts
 * EVENT_DATE_ALLOT on the default EventBus, and listeners can read the range through getStartDate
 * and getEndDate. Outstanding HTTP requests are cancelled through HttpUtils when the activity is
 * destroyed.
 */
package com.cydara.jykgpt.application.allot.ui.activity;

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
import com.cydara.jykgpt.application.allot.ui.fragment.HaveFinishFragment;
import com.cydara.jykgpt.application.allot.ui.fragment.NotAllotFragment;
import com.cydara.jykgpt.application.allot.ui.fragment.NotPassFragment;
import com.cydara.jykgpt.application.allot.ui.fragment.PassFragment;
import com.cydara.jykgpt.application.datepick.DatePickActivity;
import com.cydara.jykgpt.base.activity.BaseActivity;
import com.cydara.jykgpt.base.adapter.ViewPagerAdapter;
import com.cydara.jykgpt.base.http.HttpUtils;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllotActivity extends BaseActivity {

    /**
     * Both stay null until a date range has been picked, so the getters return null before that.
     */
    private String startDate;
    private String endDate;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * The body is empty and super is not called, so this activity saves no instance state; the
     * lint check for the missing super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_allot;
    }

    @Override
    public void initView() {

        setTitle(toolbar, "库存调拨", R.mipmap.icon_filter);

        // The fragment order must match the titles list below, because the adapter pairs them by
        // index: NotAllotFragment gets the first title, and so on.
        List<Fragment> fragments = new ArrayList<>();

        NotAllotFragment notAllotFragment = new NotAllotFragment();
        fragments.add(notAllotFragment);

        PassFragment passFragment = new PassFragment();
        fragments.add(passFragment);

        NotPassFragment notPassFragment = new NotPassFragment();
        fragments.add(notPassFragment);

        HaveFinishFragment haveFinishFragment = new HaveFinishFragment();
        fragments.add(haveFinishFragment);

        List<String> titles = new ArrayList<>(Arrays.asList("未完成", "已通过", "未通过", "已完成"));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so the tab labels come from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }


    @OnClick(R.id.toolbar)
    public void onViewClicked() {
        // Request code 0x01 is the one onActivityResult checks for.
        ActivityUtils.startActivityForResult(AllotActivity.this, DatePickActivity.class, 0x01);
    }

    /**
     * 接收日期筛选结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //日期选择返回
        if (requestCode == 0x01 && resultCode == 0x01) {

            startDate = data.getStringExtra("START");
            endDate = data.getStringExtra("END");
            // The fields are set before posting, so a subscriber that calls getStartDate in
            // response sees the new range.
            EventBus.getDefault().post(new MessageEvent(Constant.EVENT_DATE_ALLOT));
        }
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests through HttpUtils once super.onDestroy has run.
        HttpUtils.instance().cancelAll();
    }
}
