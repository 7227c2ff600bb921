/*
 * Adapter for the stock-in order list. It fills each row from a StorageBean: number, status text
 * and colour, source order, date and handler. The isIn and inType fields pick the status and the
 * party shown. A tap anywhere on the row's item_layout passes that row's bean to the
 * OnStorageItemClickListener given to the constructor.
 */
package com.cydara.jykgpt.application.storage_in.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.pojo.StorageBean;
import com.cydara.jykgpt.application.storage_in.view.OnStorageItemClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 入库单列表
 */
public class StorageInAdapter extends CommonAdapter<StorageBean> {
    private OnStorageItemClickListener onStorageItemClickListener;

    public StorageInAdapter(Context context, int layoutId, List<StorageBean> datas,
                            OnStorageItemClickListener onStorageItemClickListener) {
        super(context, layoutId, datas);
        this.onStorageItemClickListener = onStorageItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final StorageBean item, int position) {
        holder.setText(R.id.number_tv, item.getNumber());
        // Only isIn 0 counts as pending; any other value, such as 1 or 2, shows as stocked in and
        // in green.
        holder.setText(R.id.status_tv, item.getIsIn() == 0 ? "待入库" : "已入库");
        holder.setTextColorRes(R.id.status_tv, item.getIsIn() == 0 ? R.color.noCompleteColor : R.color.colorGreen);
        holder.setText(R.id.order_tv, item.getSourceNum());
        holder.setText(R.id.date_tv, item.getCreateTimeStr());
        // inType "2" is a returned-goods entry; the constant comes first so a null inType safely
        // falls to the supplier branch.
        if ("2".equals(item.getInType())) {//退货入库
            holder.setText(R.id.custom_tv, "客户:");
            holder.setText(R.id.supplier_tv, item.getCustomerName());
            // Visibility is set in both branches because recycled rows keep what an earlier item
            // left; without the false below, a supplier row could show a stale salesman.
            holder.setVisible(R.id.salesman_layout, true);
            holder.setText(R.id.salesman_tv, item.getSalesman());
        } else {
            holder.setText(R.id.custom_tv, "供应商:");
            holder.setText(R.id.supplier_tv, item.getProviderName());
            holder.setVisible(R.id.salesman_layout, false);
        }
        holder.setText(R.id.perison_tv, item.getInUserName());
        // The click listener is set again on every bind so it captures this row's item, not
        // whatever item the recycled holder showed before.
        holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStorageItemClickListener.onClick(item);
            }
        });
    }
}
