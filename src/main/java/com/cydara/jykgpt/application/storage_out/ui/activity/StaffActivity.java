/*
 * Shows the staff list fetched by StaffPresenter and returns the chosen person's id to the screen
 * that opened it. initView shows the loading state and asks the presenter for data, and the
 * presenter answers through showDetail with the list to display. The retry button on the status
 * view repeats that same request. A tap on a row ends the activity with result code 1 and the id
 * in the "key" extra.
 */
package com.cydara.jykgpt.application.storage_out.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_out.pojo.StaffBean;
import com.cydara.jykgpt.application.storage_out.presenter.StaffPresenter;
import com.cydara.jykgpt.application.storage_out.view.StaffView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.lqr.recyclerview.LQRRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 职员列表
 */
public class StaffActivity extends BaseMvpActivity<StaffPresenter> implements StaffView {
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.content_view)
    LQRRecyclerView recyclerView;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public StaffPresenter createPresenter() {
        return new StaffPresenter(this);
    }

    @Override
    protected MultipleStatusView getMultipleStatusView() {
        return muView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_staff;
    }

    @Override
    public void initView() {
        setTitle(toolbar, "送货员");
        // Loading is shown before the request so the status view stays busy until showDetail or an
        // error state replaces it.
        muView.showLoading();
        presenter.getStaff();
        // Retry repeats exactly the first load's two steps, so a failed fetch can be tried again
        // without leaving the screen.
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.showLoading();
                presenter.getStaff();
            }
        });
    }

    @Override
    public void showDetail(List<StaffBean> list) {
        // A new adapter is built on every call, so a second load replaces the rows instead of
        // adding to them.
        recyclerView.setAdapter(new CommonAdapter<StaffBean>(this, R.layout.item_staff, list) {
            @Override
            protected void convert(ViewHolder holder, StaffBean staffBean, int position) {
                holder.setText(R.id.staff_tv, staffBean.getRealName());
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("key", staffBean.getId()); //key：职员id
                        // Result code 1 with the id under "key" is exactly what
                        // StorageOutOrderDetailActivity checks in onActivityResult; any other code
                        // is ignored there and no delivery person is taken.
                        setResult(1, intent);
                        finish();
                    }
                });
            }
        });

    }
}
