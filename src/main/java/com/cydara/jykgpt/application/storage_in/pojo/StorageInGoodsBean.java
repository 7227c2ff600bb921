/*
 * Holds one goods line's id and received amount. The detail presenter serializes a list of these
 * with fastjson into the goodsJson string sent on confirm.
 */
package com.cydara.jykgpt.application.storage_in.pojo;

public class StorageInGoodsBean {
    private int id;
    private int receiptsAmount;

    public StorageInGoodsBean(int id, int receiptsAmount) {
        this.id = id;
        this.receiptsAmount = receiptsAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReceiptsAmount() {
        return receiptsAmount;
    }

    public void setReceiptsAmount(int receiptsAmount) {
        this.receiptsAmount = receiptsAmount;
    }
}
