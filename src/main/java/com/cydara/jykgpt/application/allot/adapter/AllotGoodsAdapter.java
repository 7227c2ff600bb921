/*
 * Binds allot goods lines into a RecyclerView, treating the last list element as a totals row
 * rather than a goods line. Ordinary rows show a 1-based index, brand, name and quantity. When
 * modification is enabled, tapping the quantity passes the position and item to the
 * OnInCountListener so the caller can change the count.
 */
package com.cydara.jykgpt.application.allot.adapter;

import android.content.Context;
import android.view.View;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;
import com.cydara.jykgpt.application.allot.view.OnInCountListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AllotGoodsAdapter extends CommonAdapter<AllotGoodsBean> {
    /**
     * Read only while a row is bound, so set it before binding or refresh the adapter afterwards
     * for rows already on screen.
     */
    private boolean isCanModify;
    private OnInCountListener onInCountListener;
    private List<AllotGoodsBean> datas;

    public AllotGoodsAdapter(Context context, int layoutId, List<AllotGoodsBean> datas, OnInCountListener onInCountListener) {
        super(context, layoutId, datas);
        this.onInCountListener = onInCountListener;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final AllotGoodsBean item, final int position) {
        // Every position except the last is a goods line; e.g. with 4 elements, positions 0 to 2
        // show numbers 1 to 3 and position 3 is the total row.
        if (position < datas.size() - 1) {
            holder.setText(R.id.number_tv, String.valueOf(position + 1));
            holder.setText(R.id.brand_tv, item.getBrandName());
            holder.setText(R.id.name_tv, item.getGoodsName());
            holder.setText(R.id.allot_tv, String.valueOf(item.getQuantity()));
            if (isCanModify) {
                holder.setOnClickListener(R.id.allot_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onInCountListener.onModifyInCount(position, item);
                    }
                });
            }
        } else {
            holder.setOnClickListener(R.id.allot_tv, null);//合计行不能改
            holder.setText(R.id.number_tv, "合计");
            holder.setText(R.id.brand_tv, "");
            holder.setText(R.id.name_tv, "");
            holder.setText(R.id.allot_tv, String.valueOf(item.getQuantity()));
        }
    }

    public void setIsCanModify(boolean isCanModify) {
        this.isCanModify = isCanModify;
    }
}
