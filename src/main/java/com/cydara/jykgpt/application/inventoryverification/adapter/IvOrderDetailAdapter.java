package com.cydara.jykgpt.application.inventoryverification.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.inventoryverification.pojo.InventoryVerificationGoodsItemBean;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds the goods lines of one inventory check into rows showing a 1-based number, brand, goods
 * name, counted quantity and profit-and-loss total. The status passed to the constructor is fixed
 * for the adapter's lifetime. When it is "1", the count cell is styled as editable and a tap on it
 * is forwarded to OnChangeCountListener with the row position and its bean.
 */
public class IvOrderDetailAdapter extends CommonAdapter<InventoryVerificationGoodsItemBean> {

    /**
     * Status of the whole check, compared against "1" for every row.
     */
    private String status;
    /**
     * Can be assigned directly or through setOnChangeCountListener; taps do nothing while it is
     * null.
     */
    public OnChangeCountListener listener = null;

    public IvOrderDetailAdapter(Context context, int layoutId, String status, List<InventoryVerificationGoodsItemBean> datas) {
        super(context, layoutId, datas);
        this.status = status;
    }
    @Override
    protected void convert(ViewHolder holder, final InventoryVerificationGoodsItemBean bean, final int position) {
        // The row number is position + 1, so the first row shows "1".
        holder.setText(R.id.tv_iv_detail_no, String.valueOf(position + 1));
        holder.setText(R.id.tv_iv_detail_brand, bean.getBrandName());
        holder.setText(R.id.tv_iv_detail_goods_name, bean.getGoodsName());
        holder.setText(R.id.tv_iv_detail_firm_offer_count, ""+bean.getCheckNum());
        holder.setText(R.id.tv_iv_detail_profitAndLossCount, ""+bean.getProfiAndLossTotal());

        if("1".equals(status)){ //待盘点
            holder.setBackgroundRes(R.id.tv_iv_detail_firm_offer_count, R.drawable.bg_detail_goods_item_edittext);
            holder.setOnClickListener(R.id.tv_iv_detail_firm_offer_count, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onModifyCount(position, bean);
                    }
                }
            });
        } else {
            // Any other status, null included, gives the count cell a plain white background, and
            // no click handler is attached in this branch.
            holder.setBackgroundColor(R.id.tv_iv_detail_firm_offer_count, CommonUtils.getColor(R.color.white));
        }
    }

    public void setOnChangeCountListener(OnChangeCountListener onInCountListener) {
        this.listener = onInCountListener;
    }

    /**
     * Receives the row position and goods bean when the counted quantity cell is tapped.
     */
    public interface OnChangeCountListener{
        /**
         * 修改盘点数量
         */
        void onModifyCount(int position, InventoryVerificationGoodsItemBean obj);
    }

}
