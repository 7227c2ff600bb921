/*
 * Binds stock query results to list rows: a running number, a cover picture, the goods and bar
 * codes, the name and four quantities (total, main, vehicle and reserved). A click on a row passes
 * that row's item to the listener given in the constructor, which decides what happens next.
 */
package com.cydara.jykgpt.application.query.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.pojo.StorageQueryBean;
import com.cydara.jykgpt.application.query.view.OnQueryItemClickListener;
import com.cydara.jykgpt.base.utils.GlideUtils;
import com.cydara.jykgpt.base.view.RoundImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class QueryAdapter extends CommonAdapter<StorageQueryBean> {

    private Context context;
    /**
     * Required: the row click calls it directly, so a null listener would throw a
     * NullPointerException on the first tap.
     */
    private OnQueryItemClickListener onQueryItemClickListener;

    public QueryAdapter(Context context, int layoutId, List<StorageQueryBean> datas,
                        OnQueryItemClickListener onQueryItemClickListener) {
        super(context, layoutId, datas);
        this.context = context;
        this.onQueryItemClickListener = onQueryItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final StorageQueryBean item, int position) {
        RoundImageView riv = holder.getView(R.id.cover_iv);
        // Rows are numbered from 1, so position 0 shows "1" and position 9 shows "10".
        holder.setText(R.id.number_tv, String.valueOf(position+1));
        // Loads the picture address into the rounded image view through the shared Glide helper.
        GlideUtils.loadSquare(context,item.getGoodsPic(),riv);
        holder.setText(R.id.coding_tv, item.getGoodsCode());
        holder.setText(R.id.code_tv, item.getBarCode());
        holder.setText(R.id.name_tv, item.getGoodsName());
        holder.setText(R.id.total_storage_tv, String.valueOf(item.getTotalQuantity()));
        holder.setText(R.id.main_storage_tv, String.valueOf(item.getMainQuantity()));
        holder.setText(R.id.car_storage_tv, String.valueOf(item.getVehicleQuantity()));
        holder.setText(R.id.lock_storage_tv, String.valueOf(item.getReserve()));
        // item is final so the anonymous listener captures this row's own item. Rebinding a
        // recycled view replaces the listener with one for the new item, because a view holds a
        // single click listener.
        holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQueryItemClickListener.onClick(item);
            }
        });
    }
}
