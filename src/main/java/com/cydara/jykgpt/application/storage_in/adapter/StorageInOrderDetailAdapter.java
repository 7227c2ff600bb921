/*
 * Adapter for the goods lines of one stock-in order. Each row shows a 1-based line number, brand,
 * code, name, and the expected and actually received quantities. When the order is pending (isIn
 * 0), the received-quantity cell gets an edit-style background, and a tap on it passes the row
 * position and item to the OnChangeCountListener, if one is set. Otherwise that cell just gets a
 * white background.
 */
package com.cydara.jykgpt.application.storage_in.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.storage_in.pojo.StorageInOrderDetailGoodsItemBean;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 入库单商品明细，待入库时实收数量可修改
 */
public class StorageInOrderDetailAdapter extends CommonAdapter<StorageInOrderDetailGoodsItemBean> {
    /**
     * Copied from isIn in the constructor and never changed, so every row of one adapter takes the
     * same branch below; recycled rows cannot carry a listener meant for the other state.
     */
    private int status;
    /**
     * Starts null; taps do nothing until setOnChangeCountListener is called.
     */
    public OnChangeCountListener listener = null;

    public StorageInOrderDetailAdapter(Context context, int layoutId, int isIn, List<StorageInOrderDetailGoodsItemBean> datas) {
        super(context, layoutId, datas);
        status = isIn;
    }

    @Override
    protected void convert(ViewHolder holder, final StorageInOrderDetailGoodsItemBean item, final int position) {
        // Positions are zero-based, so the first line reads "1" and the fifth reads "5".
        holder.setText(R.id.tv_storage_in_order_detail_no, String.valueOf(position + 1));
        holder.setText(R.id.tv_storage_in_order_detail_brand, item.getBrandName());
        holder.setText(R.id.tv_storage_in_order_detail_goods_no, item.getGoodsCode());
        holder.setText(R.id.tv_storage_in_order_detail_goods_name, item.getGoodsName());
        // Appending "" turns the int into text; passing the int alone would be taken as a resource
        // id.
        holder.setText(R.id.tv_storage_in_order_detail_should_receive_count, item.getReceivableAmount() + "");
        holder.setText(R.id.tv_storage_in_order_detail_true_receive_count, item.getReceiptsAmount() + "");
        if (status == 0) {//待入库
            holder.setBackgroundRes(R.id.tv_storage_in_order_detail_true_receive_count, R.drawable.bg_detail_goods_item_edittext);
            holder.setOnClickListener(R.id.tv_storage_in_order_detail_true_receive_count, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a listener set after the rows were drawn still
                    // receives taps.
                    if (listener != null) {
                        listener.onModifyCount(position, item);
                    }
                }
            });
        } else {
            holder.setBackgroundColor(R.id.tv_storage_in_order_detail_true_receive_count, CommonUtils.getColor(R.color.white));
        }
    }

    //修改数量
    public void setOnChangeCountListener(OnChangeCountListener onChangeCountListener) {
        listener = onChangeCountListener;
    }

    public interface OnChangeCountListener {
        void onModifyCount(int position, StorageInOrderDetailGoodsItemBean item);
    }
}
