/*
 * Carries one goods line's id and received amount, the pair serialized into the goodsJson array
 * when a stock-out order is confirmed.
 */
package com.cydara.jykgpt.application.storage_out.pojo;

public class StorageOutGoodsBean {
    private int id;
    private int receiptsAmount;

    public StorageOutGoodsBean(int id, int receiptsAmount) {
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
