/*
 * Turns a list of brands into tags for a flow layout and remembers the code of the selected brand
 * as a string. Selecting a tag stores its brand code, deselecting clears it to an empty string,
 * and getBrandId returns whatever is stored at that moment.
 */
package com.cydara.jykgpt.application.query.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.query.pojo.BrandBean;
import com.sinfeeloo.flowlayout.FlowLayout;
import com.sinfeeloo.flowlayout.TagAdapter;

import java.util.List;

public class BrandTagAdapter extends TagAdapter<BrandBean> {

    private Context mContext;
    /**
     * Null until the first selection or deselection; after that it holds the selected brand's code
     * as text or is empty.
     */
    private String brandId;

    public BrandTagAdapter(Context context, List<BrandBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, BrandBean brandBean) {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow_brand,
                parent, false);
        if (brandBean != null){
            tv.setText(brandBean.getBrandName());
        }
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Concatenating with "" converts the code to its string form, so a code of 12 becomes
        // "12". The most recent selection overwrites any earlier one.
        brandId = ""+getItem(position).getBrandCode();
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        brandId = "";
    }

    public String getBrandId(){
        return brandId;
    }
}
