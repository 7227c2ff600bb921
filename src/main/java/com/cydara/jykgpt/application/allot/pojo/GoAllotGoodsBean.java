/*
 * Holds four fields for each goods line: an int id, the goods code, quantity and realQuantity.
 * AllotGoodsBean and GoAllotSubBean both extend it.
 */
package com.cydara.jykgpt.application.allot.pojo;

/**
 * 详情页调拨入库提交的一行商品（fastjson 按 getter 输出）。
 */
public class GoAllotGoodsBean {

    private int id;
    private String goodsCode;
    /**
     * quantity and realQuantity are separate ints, so the two counts can differ on one line, for
     * example 10 and 8.
     */
    private int quantity;
    private int realQuantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRealQuantity() {
        return realQuantity;
    }

    public void setRealQuantity(int realQuantity) {
        this.realQuantity = realQuantity;
    }
}
