/*
 * Binds first-level goods types to list rows. Each row shows the type's name and shows its
 * second-level types as tags in a nested flow layout through GoodsTypeTagAdapter. A new tag
 * adapter is built on each bind rather than reused.
 */
package com.cydara.jykgpt.application.query.adapter;

import android.content.Context;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.pojo.OneLevelBean;
import com.cydara.jykgpt.base.utils.ListUtils;
import com.sinfeeloo.flowlayout.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsTypeAdapter extends CommonAdapter<OneLevelBean>{

    public GoodsTypeAdapter(Context context, int layoutId, List<OneLevelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OneLevelBean item, int position) {
        holder.setText(R.id.tv_one_level_name,item.getName());
        TagFlowLayout mFlowLayout = holder.getView(R.id.id_flowlayout);
        // If the second-level list is null or empty, the flow layout drops the tags a recycled row
        // left in it.
        if (ListUtils.notEmpty(item.getList())){
            // mContext comes from the base adapter and must be a FilterActivity, because the tag
            // adapter casts it when a tag is selected or deselected.
            mFlowLayout.setAdapter(new GoodsTypeTagAdapter(mContext,item.getList()));
        } else {
            mFlowLayout.removeAllViews();
        }
    }
}
