/*
 * Binds not-yet-allotted orders into list rows and decides for each row which action icons to
 * show. It does this by comparing the logged-in user's id, read through SPUtils, with the order's
 * outgoing and incoming storage manager ids. A row tap opens the detail via onDetail. Only the
 * outgoing storage manager gets the right-side icon, and tapping it calls onAudit.
 */
package com.cydara.jykgpt.application.allot.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.view.OnNotAllotClickListener;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NotAllotAdapter extends CommonAdapter<AllotBean> {
    private OnNotAllotClickListener onNotAllotClickListener;

    public NotAllotAdapter(Context context, int layoutId, List<AllotBean> datas, OnNotAllotClickListener onNotAllotClickListener) {
        super(context, layoutId, datas);
        this.onNotAllotClickListener = onNotAllotClickListener;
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
                onNotAllotClickListener.onDetail(position, item);
            }
        });
        // The outgoing manager check comes first, so a user who manages both storages gets the
        // audit icon; in this branch the edit icon ends up hidden.
        if (item.getStorageOutManagerId() == SPUtils.getUserInfo().getId()) {
            holder.setVisible(R.id.iv_inventory_allocation_right,true);
            holder.setVisible(R.id.iv_inventory_allocation_edit,true);
            holder.setOnClickListener(R.id.iv_inventory_allocation_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNotAllotClickListener.onAudit(position, item);
                }
            });
            holder.setVisible(R.id.iv_inventory_allocation_edit,false);

        } else if (item.getStorageInManagerId() == SPUtils.getUserInfo().getId()) {
            holder.setVisible(R.id.iv_inventory_allocation_edit,false);
            holder.setVisible(R.id.iv_inventory_allocation_right,false);
        } else {
            holder.setVisible(R.id.iv_inventory_allocation_edit,false);
            holder.setVisible(R.id.iv_inventory_allocation_right,false);
        }
    }
}
