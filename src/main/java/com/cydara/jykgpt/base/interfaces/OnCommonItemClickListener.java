/*
 * Callback interface reporting which list item view was clicked and its position.
 */
package com.cydara.jykgpt.base.interfaces;

import android.view.View;

public interface OnCommonItemClickListener {
    public void onItemClick(View view, int position);
}
