/*
 * Attaches a fragment's pager and tab strip to views under its layout root and detaches them on
 * unbind. A missing id or a view of another type fails at bind time. unbind nulls both fields and
 * the target, so calling it twice throws.
 */
package com.cydara.jykgpt.application.storage_out.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;

public class StorageOutFragment_ViewBinding implements Unbinder {
    private StorageOutFragment target;

    @UiThread
    public StorageOutFragment_ViewBinding(StorageOutFragment target, View source) {
        this.target = target;

        // This is a plain ViewPager, so swiping between pages stays possible here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageOutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
