/*
 * Lists the goods lines of a storage-out order, with row number, brand, code, name, and receivable
 * and received amounts. The status fixed at construction decides whether the received-count cell
 * is editable. With status 0, the cell gets an edit-style background and a click that reports the
 * row's position and item to the OnChangeCountListener. With any other status, it gets a plain
 * white background.
 */
package com.cydara.jykgpt.application.storage_out.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_out.pojo.StorageOutOrderDetailGoodsItemBean;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StorageOutOrderDetailAdapter extends CommonAdapter<StorageOutOrderDetailGoodsItemBean> {
    /**
     * Copy of the isOut value passed to the constructor. Only the constructor assigns it.
     */
    private int status;

    public StorageOutOrderDetailAdapter(Context context, int layoutId, int isOut, List<StorageOutOrderDetailGoodsItemBean> datas) {
        super(context, layoutId, datas);
        status = isOut;
    }

    @Override
    protected void convert(ViewHolder holder, final StorageOutOrderDetailGoodsItemBean item, final int position) {
        // Row numbers start at 1, so position 0 shows "1".
        holder.setText(R.id.tv_storage_out_order_detail_no,String.valueOf(position + 1));
        holder.setText(R.id.tv_storage_out_order_detail_brand, item.getBrandName());
        holder.setText(R.id.tv_storage_out_order_detail_goods_no, item.getGoodsCode());
        holder.setText(R.id.tv_storage_out_order_detail_goods_name, item.getGoodsName());
        holder.setText(R.id.tv_storage_out_order_detail_should_out_count, item.getReceivableAmount()+"");
        holder.setText(R.id.tv_storage_out_order_detail_true_out_count, item.getReceiptsAmount()+"");
        if (status == 0) {//待出库：实收数量可修改
            // The background is set in both branches, so a recycled cell does not keep the
            // editable look of an earlier row.
            holder.setBackgroundRes(R.id.tv_storage_out_order_detail_true_out_count, R.drawable.bg_detail_goods_item_edittext);
            holder.setOnClickListener(R.id.tv_storage_out_order_detail_true_out_count, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is null until setOnChangeCountListener is called, so taps
                    // before that are ignored.
                    if (listener != null) {
                        listener.onModifyCount(position, item);
                    }
                }
            });
        } else {
            holder.setBackgroundColor(R.id.tv_storage_out_order_detail_true_out_count, CommonUtils.getColor(R.color.white));
        }
    }

    //修改数量
    public void setOnChangeCountListener(OnChangeCountListener onChangeCountListener) {
        listener = onChangeCountListener;
    }

    public OnChangeCountListener listener = null;

    public interface OnChangeCountListener {
        void onModifyCount(int position, StorageOutOrderDetailGoodsItemBean item);
    }
}
