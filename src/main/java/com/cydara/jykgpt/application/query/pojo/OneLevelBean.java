/*
 * Middle level of the type tree: a name plus its TwoLevelBean children; the setter stores the
 * caller's list reference as given.
 */
package com.cydara.jykgpt.application.query.pojo;

import java.util.List;

/**
 * 一级商品类型，list 为其二级类型。
 */
public class OneLevelBean {
    private String name;
    private List<TwoLevelBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TwoLevelBean> getList() {
        return list;
    }

    public void setList(List<TwoLevelBean> list) {
        this.list = list;
    }
}
