/*
 * Binds per-store stock rows for one queried item: the store name, the manager name, the quantity
 * and the reserved quantity.
 */
package com.cydara.jykgpt.application.query.adapter;

import android.content.Context;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.pojo.QueryItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class QueryDetailAdapter extends CommonAdapter<QueryItemBean> {

    public QueryDetailAdapter(Context context, int layoutId, List<QueryItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QueryItemBean item, int position) {
        holder.setText(R.id.storage_tv, item.getStorageName());
        holder.setText(R.id.persion_tv, item.getManageName());
        // The numbers go through String.valueOf so setText shows them as text.
        holder.setText(R.id.count_tv, String.valueOf(item.getQuantity()));
        holder.setText(R.id.lock_tv, String.valueOf(item.getReserve()));
    }
}
