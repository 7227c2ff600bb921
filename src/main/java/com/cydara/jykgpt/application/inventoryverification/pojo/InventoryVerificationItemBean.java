/*
 * Holds one row of the stock-check list: id and check number, the status and balance codes, check
 * time and user name, an int profit-and-loss amount and a storage id. It implements Serializable
 * so a whole row can be passed to the detail screen. Every field is a primitive or a String, so
 * default serialization covers it all.
 */
package com.cydara.jykgpt.application.inventoryverification.pojo;

import java.io.Serializable;

/**
 * 盘点单列表一行，作为 "Serializable" 传给详情页
 */
public class InventoryVerificationItemBean implements Serializable {

    private int id;
    private String checkNumber;
    //1 待盘点 2 待调整 3 已完成
    private String status;
    //1 平衡 2 不平衡
    private String profiAndLoss;
    private String checkTimeStr;
    private String checkUserName;
    /**
     * Kept as an int, unlike the string-coded profiAndLoss flag, so arithmetic on it needs no
     * parsing.
     */
    private int amountProfiAndLoss;
    private int storageId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    /**
     * Returns the raw code string, which is null until set; compare it with equals against the
     * codes listed above, not with ==.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProfiAndLoss() {
        return profiAndLoss;
    }

    public void setProfiAndLoss(String profiAndLoss) {
        this.profiAndLoss = profiAndLoss;
    }

    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public int getAmountProfiAndLoss() {
        return amountProfiAndLoss;
    }

    public void setAmountProfiAndLoss(int amountProfiAndLoss) {
        this.amountProfiAndLoss = amountProfiAndLoss;
    }

    public int getStorageId() {
        return storageId;
    }

    public void setStorageId(int storageId) {
        this.storageId = storageId;
    }
}
