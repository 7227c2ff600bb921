// Stand-in for the sinfeeloo TagAdapter: makes one view per tag and hears of (un)selection.
package com.sinfeeloo.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> tags;

    public TagAdapter(List<T> datas) {
        tags = datas;
    }

    public int getCount() {
        return tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
