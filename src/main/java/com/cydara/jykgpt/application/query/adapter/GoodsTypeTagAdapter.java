/*
 * Shows second-level goods types as tags in a flow layout and tells the hosting FilterActivity of
 * every selection change. Selecting a tag passes its type code to addId, and deselecting passes it
 * to removeId, so the activity is told of each change as it happens.
 */
package com.cydara.jykgpt.application.query.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.pojo.TwoLevelBean;
import com.cydara.jykgpt.application.query.ui.activity.FilterActivity;
import com.sinfeeloo.flowlayout.FlowLayout;
import com.sinfeeloo.flowlayout.TagAdapter;

import java.util.List;

public class GoodsTypeTagAdapter extends TagAdapter<TwoLevelBean> {

    /**
     * Must be a FilterActivity: both selection callbacks cast it, and any other context would
     * throw ClassCastException on the first tap.
     */
    private Context mContext;

    public GoodsTypeTagAdapter(Context context,List<TwoLevelBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TwoLevelBean twoLevelBean) {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow_goods_type,
                parent, false);
        if (twoLevelBean != null){
            tv.setText(twoLevelBean.getName());
        }
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base call runs first, then the code is sent on. position indexes the list given to
        // the constructor.
        super.onSelected(position, view);
        ((FilterActivity)mContext).addId(getItem(position).getTypeCode());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ((FilterActivity)mContext).removeId(getItem(position).getTypeCode());
    }
}
