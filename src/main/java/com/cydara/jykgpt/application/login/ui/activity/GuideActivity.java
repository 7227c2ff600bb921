/*
 * Shows a three-page swipeable intro. It inflates three fixed layouts into pageview and serves
 * them to the ViewPager through an inline adapter. The adapter reads only that list, so list order
 * is page order. A skip button on the last page ends the activity.
 */
package com.cydara.jykgpt.application.login.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.activity.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pages in display order, filled once by initView; a second initView call would append three
     * more, and getCount would report six.
     */
    ArrayList<View> pageview = new ArrayList<>();

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_guide;
    }



    @Override
    public void initView() {
        LayoutInflater inflater = getLayoutInflater();

        View view1 = inflater.inflate(R.layout.view_guide0, null);

        View view2 = inflater.inflate(R.layout.view_guide1, null);

        View view3 = inflater.inflate(R.layout.view_guide2, null);

        pageview.add(view1);
        pageview.add(view2);
        pageview.add(view3);

        PagerAdapter mPagerAdapter = new PagerAdapter() {

            //获取当前窗体界面数
            @Override
            public int getCount() {
                return pageview.size();
            }

            //断是否由对象生成界面
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough to match a view to its key.
                return arg0 == arg1;
            }

            //是从ViewGroup中移出当前View
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // Detaches the cached view rather than the passed object, which is the same
                // instance here. The view stays in pageview, so it can be added again when the
                // page comes back.
                container.removeView(pageview.get(position));
            }

            //返回一个对象，这个对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same inflated view is reused for each visit to a position. addView throws if
                // the child still has a parent, so the view must already have been detached by
                // destroyItem.
                container.addView(pageview.get(position));
                return pageview.get(position);
            }
        };
        //绑定适配器
        viewPager.setAdapter(mPagerAdapter);
        // Only the third page gets a handler; finish() closes the guide and leaves the screen that
        // started it.
        view3.findViewById(R.id.skip_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
