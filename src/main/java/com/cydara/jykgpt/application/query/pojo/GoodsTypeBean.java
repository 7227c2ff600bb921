/*
 * Top of a three-level tree: this list holds OneLevelBean nodes, each holding TwoLevelBean leaves;
 * null until set.
 */
package com.cydara.jykgpt.application.query.pojo;

import java.util.List;

/**
 * 商品类型树的根，list 为一级类型。
 */
public class GoodsTypeBean {
    private List<OneLevelBean> list;

    public List<OneLevelBean> getList() {
        return list;
    }

    public void setList(List<OneLevelBean> list) {
        this.list = list;
    }
}
