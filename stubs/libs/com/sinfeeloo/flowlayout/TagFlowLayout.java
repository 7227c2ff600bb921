// Stand-in for the sinfeeloo TagFlowLayout: tags from a TagAdapter, a tap toggles one; XML attribute max_select (any or no namespace; 1 = single, default any number).
package com.sinfeeloo.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TagFlowLayout extends FlowLayout {
    private int maxSelect = -1;
    private TagAdapter adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                maxSelect = Integer.parseInt(attrs.getAttributeValue(i));
            }
        }
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
    }

    /** 点击切换选中；单选时先取消旧的，多选时不超过max_select */
    private void toggle(int position) {
        View tag = getChildAt(position);
        if (selected.remove(position)) {
            mark(tag, false);
            adapter.unSelected(position, tag);
            return;
        }
        if (maxSelect == 1 && !selected.isEmpty()) {
            toggle(selected.iterator().next());
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        }
        selected.add(position);
        mark(tag, true);
        adapter.onSelected(position, tag);
    }

    /** 选中状态同时给selector的state_selected和可勾选View的checked */
    private static void mark(View tag, boolean on) {
        tag.setSelected(on);
        if (tag instanceof Checkable) ((Checkable) tag).setChecked(on);
    }
}
