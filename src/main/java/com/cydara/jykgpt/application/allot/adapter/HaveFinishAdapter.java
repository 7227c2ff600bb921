/*
 * Binds allot orders into list rows showing the number, outgoing and incoming storage, two people
 * and the creation time. Tapping a row passes its position and order to
 * HaveFinishListener.onDetail. Both action icons are hidden, so opening the detail is the only
 * interaction in this list.
 */
package com.cydara.jykgpt.application.allot.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.pojo.AllotBean;
import com.cydara.jykgpt.application.allot.view.HaveFinishListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HaveFinishAdapter extends CommonAdapter<AllotBean> {
    private HaveFinishListener listener;

    public HaveFinishAdapter(Context context, int layoutId, List<AllotBean> datas, HaveFinishListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final AllotBean item, final int position) {
        holder.setText(R.id.number_tv, item.getNumber());
        holder.setText(R.id.storage_out_tv, item.getStorageOutName());
        // The outgoing-person column is filled from the approver's name, and the incoming-person
        // column from the operator's name.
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
        // Icons are hidden on every bind, so no row in this list offers the audit or edit action.
        holder.setVisible(R.id.iv_inventory_allocation_right,false);
        holder.setVisible(R.id.iv_inventory_allocation_edit,false);
    }
}
