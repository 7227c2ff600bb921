/*
 * Holds one goods line of an inventory check: id, goods code, name, brand, the counted quantity
 * and the profit-and-loss total, each with a plain getter and setter.
 */
package com.cydara.jykgpt.application.inventoryverification.pojo;

/**
 * 盘点单的一行商品
 */
public class InventoryVerificationGoodsItemBean {

    /**
     * Unset int fields, id included, read 0, so a line with no id cannot be told apart from one
     * with id 0.
     */
    private int id;
    private String goodsCode;
    private String goodsName;
    private String brandName;
    //实盘数量
    private int checkNum;
    //盈亏数量
    private int profiAndLossTotal;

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

    /**
     * The counted quantity and the profit-and-loss total are stored separately, and neither is
     * derived from the other here.
     */
    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getProfiAndLossTotal() {
        return profiAndLossTotal;
    }

    public void setProfiAndLossTotal(int profiAndLossTotal) {
        this.profiAndLossTotal = profiAndLossTotal;
    }
}
