/*
 * Immutable row sent when a stock check is saved: the constructor sets all three fields once and
 * only getters follow, so a changed count means building a new object.
 */
package com.cydara.jykgpt.application.inventoryverification.pojo;

/**
 * 保存盘点单时上传的一行：{checkNum, goodsCode, id}
 */
public class VerificationGoodsBean {

    private int id;
    private String goodsCode;
    private int checkNum;

    public VerificationGoodsBean(int id, String goodsCode, int checkNum) {
        this.id = id;
        this.goodsCode = goodsCode;
        this.checkNum = checkNum;
    }

    public int getId() {
        return id;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public int getCheckNum() {
        return checkNum;
    }
}
