/*
 * Binds inventory-check records into list rows. Each row shows the check number, a status label
 * and colour, a balance result, the check time, the user and the profit-and-loss amount. A tap on
 * a row is passed on, with its position, to an optional OnCommonItemClickListener that is set
 * through setOnCommonItemClickListener.
 */
package com.cydara.jykgpt.application.inventoryverification.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationItemBean;
import com.cydara.jykgpt.base.interfaces.OnCommonItemClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IvAllAdapter extends CommonAdapter<InventoryVerificationItemBean> {

    /**
     * Stays null until the setter is called, and taps are ignored while it is null.
     */
    private OnCommonItemClickListener listener = null;

    public IvAllAdapter(Context context, int layoutId, List<InventoryVerificationItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final InventoryVerificationItemBean bean, final int position) {

        // Only the first row gets the top spacer. Both branches set visibility explicitly because
        // a reused row view may still carry the previous setting.
        if (position == 0) {
            holder.setVisible(R.id.view_top_margin, true);
        } else {
            holder.setVisible(R.id.view_top_margin, false);
        }

        holder.setText(R.id.tv_iv_FBillNo, bean.getCheckNumber());

        // Status codes "1", "2" and "3" map to pending count, pending adjustment and completed.
        // Comparing against the literal means a null status falls through to the empty text.
        if("1".equals(bean.getStatus())){
            holder.setTextColorRes(R.id.tv_iv_status, R.color.colorAccent);
            holder.setText(R.id.tv_iv_status, "待盘点");
        }else if("2".equals(bean.getStatus())){
            holder.setTextColorRes(R.id.tv_iv_status, R.color.colorAccent);
            holder.setText(R.id.tv_iv_status, "待调整");
        }else if("3".equals(bean.getStatus())){
            holder.setTextColorRes(R.id.tv_iv_status, R.color.colorPrimary);
            holder.setText(R.id.tv_iv_status, "已完成");
        } else {
            holder.setText(R.id.tv_iv_status, "");
        }

        // "1" is shown as balanced and "2" as unbalanced; any other value, including null, leaves
        // the field empty.
        if("1".equals(bean.getProfiAndLoss())){
            holder.setText(R.id.tv_iv_result, "平衡");
        }else if("2".equals(bean.getProfiAndLoss())){
            holder.setText(R.id.tv_iv_result, "不平衡");
        } else {
            holder.setText(R.id.tv_iv_result, "");
        }

        holder.setText(R.id.tv_iv_create_time, bean.getCheckTimeStr());
        holder.setText(R.id.tv_iv_person, bean.getCheckUserName());
        // Concatenating with "" turns the numeric amount into display text.
        holder.setText(R.id.tv_iv_profitAndLossCount, ""+bean.getAmountProfiAndLoss());

        //进入详情
        holder.setOnClickListener(R.id.ll_iv_bg, new View.OnClickListener() {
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
