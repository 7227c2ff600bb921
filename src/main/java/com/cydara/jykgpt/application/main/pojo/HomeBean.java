/*
 * Holds nine integer counts that MainModel parses from the home request's JSON. MainPresenter
 * passes the object unchanged to the view's showInfo. Each field has a plain getter and setter and
 * nothing else.
 */
package com.cydara.jykgpt.application.main.pojo;

public class HomeBean {


    /**
     * All fields are primitive ints. A count that is never set reads as 0, not null, so a missing
     * value cannot be told apart from a real zero.
     */
    private int goodsQuantity;
    private int storageQuantity;
    /**
     * No setter checks its range. Negative or any other int values are stored as given.
     */
    private int inGoodsQuantity;
    private int inStorageQuantity;
    private int outGoodsQuantity;
    private int outStorageQuantity;
    private int profitQuantity;
    private int inOrderQuantity;
    private int outOrderQuantity;

    /**
     * Getters return the stored value with no conversion or rounding.
     */
    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public int getStorageQuantity() {
        return storageQuantity;
    }

    public void setStorageQuantity(int storageQuantity) {
        this.storageQuantity = storageQuantity;
    }

    public int getInGoodsQuantity() {
        return inGoodsQuantity;
    }

    public void setInGoodsQuantity(int inGoodsQuantity) {
        this.inGoodsQuantity = inGoodsQuantity;
    }

    public int getInStorageQuantity() {
        return inStorageQuantity;
    }

    public void setInStorageQuantity(int inStorageQuantity) {
        this.inStorageQuantity = inStorageQuantity;
    }

    public int getOutGoodsQuantity() {
        return outGoodsQuantity;
    }

    public void setOutGoodsQuantity(int outGoodsQuantity) {
        this.outGoodsQuantity = outGoodsQuantity;
    }

    public int getOutStorageQuantity() {
        return outStorageQuantity;
    }

    public void setOutStorageQuantity(int outStorageQuantity) {
        this.outStorageQuantity = outStorageQuantity;
    }

    public int getProfitQuantity() {
        return profitQuantity;
    }

    public void setProfitQuantity(int profitQuantity) {
        this.profitQuantity = profitQuantity;
    }

    public int getInOrderQuantity() {
        return inOrderQuantity;
    }

    public void setInOrderQuantity(int inOrderQuantity) {
        this.inOrderQuantity = inOrderQuantity;
    }

    public int getOutOrderQuantity() {
        return outOrderQuantity;
    }

    public void setOutOrderQuantity(int outOrderQuantity) {
        this.outOrderQuantity = outOrderQuantity;
    }
}
