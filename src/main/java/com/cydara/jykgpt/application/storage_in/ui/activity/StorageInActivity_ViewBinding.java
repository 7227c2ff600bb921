/*
 * Binds StorageInActivity's tabLayout, viewPager (a NoScrollViewPager) and iconRight fields by id
 * under a root view, which defaults to the window decor view. Two views, action_img_right and
 * view_return, each get their own debouncing listener, and both call target.onViewClicked with the
 * clicked view, so that method must branch on its id. Both views are kept in fields so unbind can
 * detach their listeners after nulling the three fields. A second unbind throws because target is
 * already null.
 */
package com.cydara.jykgpt.application.storage_in.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.view.NoScrollViewPager;

public class StorageInActivity_ViewBinding implements Unbinder {
    private StorageInActivity target;

    private View actionImgRightView;
    private View viewReturnView;

    @UiThread
    public StorageInActivity_ViewBinding(StorageInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorageInActivity_ViewBinding(final StorageInActivity target, View source) {
        this.target = target;

        // One local is reused for both clickable views; each is copied to its own field before the
        // variable is reassigned.
        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The layout's view_pager must be a NoScrollViewPager, or binding throws.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.action_img_right, "method 'onViewClicked'");
        actionImgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A separate listener instance is created here, but it calls the same target method as the
        // one above.
        view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
        viewReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.iconRight = null;

        // Both listeners are detached so neither button keeps a reference to the activity after
        // unbind.
        actionImgRightView.setOnClickListener(null);
        actionImgRightView = null;
        viewReturnView.setOnClickListener(null);
        viewReturnView = null;
    }
}
