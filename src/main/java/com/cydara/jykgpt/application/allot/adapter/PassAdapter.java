/*
 * Binds allot orders for the passed list into rows and decides for each row whether the current
 * user may start the allot. The role comes from comparing SPUtils' logged-in user id with the
 * order's outgoing and incoming storage manager ids. Row taps go to onDetail, and the right-side
 * icon, when shown, goes to onAllot.
 */
package com.cydara.jykgpt.application.allot.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.view.OnPassListener;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PassAdapter extends CommonAdapter<AllotBean> {
    private OnPassListener listener;

    public PassAdapter(Context context, int layoutId, List<AllotBean> datas, OnPassListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final AllotBean item, final int position) {
        holder.setText(R.id.number_tv, item.getNumber());
        holder.setText(R.id.storage_out_tv, item.getStorageOutName());
        holder.setText(R.id.out_perison_tv, item.getApproveUserName());
        holder.setText(R.id.date_tv, item.getCreateTimeStr());
        holder.setText(R.id.storage_in_tv, item.getStorageInName());
        holder.setText(R.id.in_perison_tv, item.getOperatorName());
        holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetail(position, item);
            }
        });
        // The outgoing manager check comes first, so a user who manages both storages never gets
        // the allot icon here.
        if (item.getStorageOutManagerId() == SPUtils.getUserInfo().getId()) {
            holder.setVisible(R.id.iv_inventory_allocation_right,false);
            holder.setVisible(R.id.iv_inventory_allocation_edit,false);
        } else if (item.getStorageInManagerId() == SPUtils.getUserInfo().getId()) {
            holder.setVisible(R.id.iv_inventory_allocation_edit,false);
            // Only the incoming manager of an order whose approveStatus is 2 sees the allot icon;
            // e.g. status 2 shows it and any other value hides it.
            if (item.getApproveStatus()==2){
                holder.setVisible(R.id.iv_inventory_allocation_right,true);
                holder.setOnClickListener(R.id.iv_inventory_allocation_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAllot(position, item);
                    }
                });
            }else {
                holder.setVisible(R.id.iv_inventory_allocation_right,false);
            }


        } else {
            holder.setVisible(R.id.iv_inventory_allocation_right,false);
            holder.setVisible(R.id.iv_inventory_allocation_edit,false);
        }
    }
}
