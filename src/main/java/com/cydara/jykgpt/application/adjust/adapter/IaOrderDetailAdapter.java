/*
 * Fills one read-only row per goods line of an adjustment order with a running number, the brand,
 * the goods name, and the profit-and-loss count and amount.
 */
package com.cydara.jykgpt.application.adjust.adapter;

import android.content.Context;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.pojo.InventoryAdjustmentGoodsItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 调整单商品行（只读）
 */
public class IaOrderDetailAdapter extends CommonAdapter<InventoryAdjustmentGoodsItemBean> {

    public IaOrderDetailAdapter(Context context, int layoutId, List<InventoryAdjustmentGoodsItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InventoryAdjustmentGoodsItemBean bean, int position) {
        // Row numbers are 1-based, so position 0 shows "1" and position 4 shows "5".
        holder.setText(R.id.tv_ia_detail_no, String.valueOf(position + 1));
        holder.setText(R.id.tv_ia_detail_brand, bean.getBrandName());
        holder.setText(R.id.tv_ia_detail_goods_name, bean.getGoodsName());
        holder.setText(R.id.tv_ia_detail_profitAndLossCount, "" + bean.getQuantityProfiAndLoss());
        // Both figures are ints turned into text by empty-string concatenation, with no number
        // format applied.
        holder.setText(R.id.tv_ia_detail_profitAndLossAmount, "" + bean.getAmountProfiAndLoss());
    }
}
