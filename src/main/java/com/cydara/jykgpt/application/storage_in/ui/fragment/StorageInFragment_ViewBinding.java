/*
 * Connects a fragment's tab strip and pager to views under its layout root, and later detaches
 * them. A lookup fails at bind time when an id is missing or the view is not of the declared type.
 * unbind clears both fields and the held target, and throws if run twice.
 */
package com.cydara.jykgpt.application.storage_in.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;

public class StorageInFragment_ViewBinding implements Unbinder {
    private StorageInFragment target;

    @UiThread
    public StorageInFragment_ViewBinding(StorageInFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
