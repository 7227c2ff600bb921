/*
 * Binds each adjustment order to one list row: its numbers, time, operator and profit-and-loss
 * count, plus a status label whose text and color come from the status string. A tap on the row
 * background goes to the listener stored by setOnCommonItemClickListener, together with the
 * position captured when the row was bound. The listener can be set before or after binding,
 * because it is read only when a tap happens.
 */
package com.cydara.jykgpt.application.adjust.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentItemBean;
import com.cydara.jykgpt.base.interfaces.OnCommonItemClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 调整单列表
 */
public class IaAllAdapter extends CommonAdapter<InventoryAdjustmentItemBean> {

    /**
     * Stays null until set, and while it is null, row taps do nothing.
     */
    private OnCommonItemClickListener listener = null;

    public IaAllAdapter(Context context, int layoutId, List<InventoryAdjustmentItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InventoryAdjustmentItemBean bean, final int position) {
        // Only position 0 shows the top margin view, so the gap appears above the first card and
        // no other.
        holder.setVisible(R.id.view_top_margin, position == 0);
        holder.setText(R.id.tv_ia_FBillNo, bean.getAdjustNumber());
        //0 待调整 1 已完成
        if ("0".equals(bean.getStatus())) {
            holder.setTextColorRes(R.id.tv_ia_status, R.color.colorAccent);
            holder.setText(R.id.tv_ia_status, "待调整");
        } else if ("1".equals(bean.getStatus())) {
            holder.setTextColorRes(R.id.tv_ia_status, R.color.colorPrimary);
            holder.setText(R.id.tv_ia_status, "已完成");
        } else {
            // A null or unknown status lands here without error, because the literal-first equals
            // calls cannot throw, and the label is left blank.
            holder.setText(R.id.tv_ia_status, "");
        }
        holder.setText(R.id.tv_ia_ivOrderNo, bean.getCheckNumber());
        holder.setText(R.id.tv_ia_create_time, bean.getAdjustTime());
        holder.setText(R.id.tv_ia_operator, bean.getAdjustUserName());
        // Prefixing an empty string turns the int into text, so -2 shows as "-2".
        holder.setText(R.id.tv_ia_profitAndLossCount, "" + bean.getQuantityProfiAndLoss());

        //进入详情
        holder.setOnClickListener(R.id.ll_ia_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
        this.listener = onCommonItemClickListener;
    }
}
