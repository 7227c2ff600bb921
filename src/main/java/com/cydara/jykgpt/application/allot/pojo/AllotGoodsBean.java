/*
 * Adds the goods name and brand to the inherited id, goods code, quantity and real quantity, so
 * one object can be both shown and submitted.
 */
package com.cydara.jykgpt.application.allot.pojo;

/**
 * 调拨单的一行商品；合计行 id 为 0。
 */
public class AllotGoodsBean extends GoAllotGoodsBean {

    private String goodsName;
    private String brandName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
