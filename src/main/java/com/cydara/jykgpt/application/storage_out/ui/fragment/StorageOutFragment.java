/*
 * Builds the storage-out pager of three StorageOutChildFragment tabs under one set of titles. The
 * "key" argument picks the set of status flags, and each child gets its flag as its own "key"
 * argument. Tabs pair with titles by list position.
 */
package com.cydara.jykgpt.application.storage_out.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.activity.BaseFragment;
import com.cydara.jykgpt.base.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageOutFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_storage_out;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // A key of 0 gives children flags 0, 1 and 3; any other value gives 4, 5 and 7. A missing
        // key reads as 0.
        if(getArguments().getInt("key") == 0){
            StorageOutChildFragment fragment1 = new StorageOutChildFragment();
            // Each child gets a new Bundle so that each one keeps its own flag.
            Bundle bundle = new Bundle();
            bundle.putInt("key", 0);
            fragment1.setArguments(bundle);
            fragments.add(fragment1);

            StorageOutChildFragment fragment2 = new StorageOutChildFragment();
            bundle = new Bundle();
            bundle.putInt("key", 1);
            fragment2.setArguments(bundle);
            fragments.add(fragment2);

            StorageOutChildFragment fragment3 = new StorageOutChildFragment();
            bundle = new Bundle();
            bundle.putInt("key", 3);
            fragment3.setArguments(bundle);
            fragments.add(fragment3);

        }else {
            StorageOutChildFragment fragment1 = new StorageOutChildFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 4);
            fragment1.setArguments(bundle);
            fragments.add(fragment1);

            StorageOutChildFragment fragment2 = new StorageOutChildFragment();
            bundle = new Bundle();
            bundle.putInt("key", 5);
            fragment2.setArguments(bundle);
            fragments.add(fragment2);

            StorageOutChildFragment fragment3 = new StorageOutChildFragment();
            bundle = new Bundle();
            bundle.putInt("key", 7);
            fragment3.setArguments(bundle);
            fragments.add(fragment3);
        }
        // The order of these titles must match the order of the fragments: the first title goes
        // with flag 0 or 4, the second with 1 or 5, the third with 3 or 7.
        List<String> titles = new ArrayList<>(Arrays.asList("全部", "待出库", "已完成"));
        // The child fragment manager is used because these pages live inside this fragment, not
        // directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        // viewpager加载adapter
        viewPager.setAdapter(adapter);
        // TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewPager);
    }
}
