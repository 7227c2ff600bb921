/*
 * Passes the tab fragments and their titles to ViewPagerAdapter, wrapping the title array with
 * Arrays.asList, which gives a fixed-size list backed by that same array.
 */
package com.cydara.jykgpt.application.adjust.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydara.jykgpt.base.adapter.ViewPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 调整状态页签，标题取自 R.array.ia_tab_text
 */
public class InventoryAdjustmentTabAdapter extends ViewPagerAdapter {

    public InventoryAdjustmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, Arrays.asList(titles));
    }
}
