/*
 * Holds one warehouse's stock line: storageName, manageName and two int counts, quantity and
 * reserve, each 0 until set.
 */
package com.cydara.jykgpt.application.query.pojo;

/**
 * 库存详情的一行：一个仓库里的库存。
 */
public class QueryItemBean {
    private String storageName;
    private String manageName;
    /**
     * Separate from reserve; nothing here ties the two together or checks that either is
     * non-negative.
     */
    private int quantity;
    private int reserve;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getManageName() {
        return manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }
}
