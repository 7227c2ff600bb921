package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;

/**
 * Called with the row position and goods item whose quantity is edited.
 */
public interface OnInCountListener {
    /**
     * 修改数量
     */
    void onModifyInCount(int position, AllotGoodsBean obj);
}
