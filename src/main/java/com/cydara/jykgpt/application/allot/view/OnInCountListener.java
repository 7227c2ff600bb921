package com.cydara.jykgpt.application.allot.view;

import com.cydara.jykgpt.application.allot.pojo.AllotGoodsBean;

/**
 * Called with the row position and goods item whose inbound quantity is edited.
 */
public interface OnInCountListener {
    /**
     * 修改入库数量
     */
    void onModifyInCount(int position, AllotGoodsBean obj);
}
