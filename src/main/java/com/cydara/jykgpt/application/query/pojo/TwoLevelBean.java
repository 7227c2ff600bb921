/*
 * Leaf of the goods-type tree: a name and a typeCode string, both null until set and stored
 * without checks.
 */
package com.cydara.jykgpt.application.query.pojo;

/**
 * 二级商品类型，typeCode 为筛选时上传的编码。
 */
public class TwoLevelBean {
    private String name;
    private String typeCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
