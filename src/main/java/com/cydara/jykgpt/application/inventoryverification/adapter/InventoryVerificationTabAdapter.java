/*
 * Passes the inventory-check tab fragments and their titles to ViewPagerAdapter, wrapping the
 * title array with Arrays.asList, a fixed-size list backed by that array.
 */
package com.cydara.jykgpt.application.inventoryverification.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydara.jykgpt.base.adapter.ViewPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 盘点状态页签，标题取自 R.array.iv_tab_text
 */
public class InventoryVerificationTabAdapter extends ViewPagerAdapter {

    public InventoryVerificationTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, Arrays.asList(titles));
    }
}
