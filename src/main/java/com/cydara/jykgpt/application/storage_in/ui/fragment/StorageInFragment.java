/*
 * Hosts three StorageInChildFragment tabs in a ViewPager linked to a TabLayout, and chooses their
 * filter flags from this fragment's own "key" argument. A key of 0 gives the children flags 0, 1
 * and 3; any other key gives 4, 5 and 7. Titles are paired with fragments by list index, so the
 * first child appears under the first title. Both lists must stay the same length and order.
 */
package com.cydara.jykgpt.application.storage_in.ui.fragment;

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

public class StorageInFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_storage_in;
    }

    @Override
    public void initView() {
        List<Fragment>fragments = new ArrayList<>();
        List<String>titles;
        // getArguments() must be non-null here. getInt returns 0 for a missing key, and that also
        // selects this first set.
        if(getArguments().getInt("key")==0){
            StorageInChildFragment allFragment = new StorageInChildFragment();
            Bundle bundle0 = new Bundle();
//      将要传递的值放入bundle中
            bundle0.putInt("key",0);
            allFragment.setArguments(bundle0);
            fragments.add(allFragment);
            StorageInChildFragment waitFragment = new StorageInChildFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("key",1);
            waitFragment.setArguments(bundle1);
            fragments.add(waitFragment);
            StorageInChildFragment completeFragment = new StorageInChildFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("key",3);
            completeFragment.setArguments(bundle2);
            fragments.add(completeFragment);
        }else {
            StorageInChildFragment allFragment = new StorageInChildFragment();
            Bundle bundle0 = new Bundle();
            bundle0.putInt("key",4);
            allFragment.setArguments(bundle0);
            fragments.add(allFragment);
            StorageInChildFragment waitFragment = new StorageInChildFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("key",5);
            waitFragment.setArguments(bundle1);
            fragments.add(waitFragment);
            StorageInChildFragment completeFragment = new StorageInChildFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("key",7);
            completeFragment.setArguments(bundle2);
            fragments.add(completeFragment);
        }

        // Both branches share this title list, so each title labels the same position whichever
        // flag set was chosen.
        titles = new ArrayList<>(Arrays.asList("全部","待入库","已完成"));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }


}
