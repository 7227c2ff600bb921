/*
 * Binds each StorageOutBean to a list row. It picks the status text and colour from the out flag
 * and the party shown from the out type, and it forwards row taps to the listener given at
 * construction.
 */
package com.cydara.jykgpt.application.storage_out.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;
import com.cydara.jykgpt.application.storage_out.view.OnStorageItemClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StorageOutAdapter extends CommonAdapter<StorageOutBean> {
    private OnStorageItemClickListener onStorageItemClickListener;

    public StorageOutAdapter(Context context, int layoutId, List<StorageOutBean> datas,
                             OnStorageItemClickListener onStorageItemClickListener) {
        super(context, layoutId, datas);
        this.onStorageItemClickListener = onStorageItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final StorageOutBean item, int position) {
        holder.setText(R.id.number_tv, item.getNumber());
        // An isOut of 0 shows the pending label in the incomplete colour. Any other value shows
        // the done label in green.
        holder.setText(R.id.status_tv, item.getIsOut() == 0 ? "待出库" : "已出库");
        holder.setTextColorRes(R.id.status_tv, item.getIsOut() == 0 ? R.color.noCompleteColor : R.color.colorGreen);
        holder.setText(R.id.order_tv, item.getSourceNum());
        holder.setText(R.id.date_tv, item.getCreateTimeStr());
        // The null check comes first, so equals is never called on null. A null type, or any type
        // other than "1", takes the supplier branch.
        if (item.getOutType() != null && item.getOutType().equals("1")) {
            holder.setText(R.id.custom_tv, "客户:");
            holder.setText(R.id.supplier_tv, item.getCustomerName());
            // Both branches set the salesman row's visibility, so a recycled holder never keeps
            // the state of the previous item.
            holder.setVisible(R.id.salesman_layout, true);
            holder.setText(R.id.salesman_tv, item.getSalesman());
        } else {
            holder.setText(R.id.custom_tv, "供应商:");
            holder.setText(R.id.supplier_tv, item.getSupplierName());
            holder.setVisible(R.id.salesman_layout, false);
        }
        holder.setText(R.id.perison_tv, item.getOutUserName());
        holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's click captures its own bound item. The listener is called with no
                // null check, so the constructor must receive one.
                onStorageItemClickListener.onClick(item);
            }
        });
    }
}
