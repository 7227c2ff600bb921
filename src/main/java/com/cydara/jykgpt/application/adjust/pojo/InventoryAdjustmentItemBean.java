/*
 * Describes one row of the inventory adjustment list as plain, serializable fields with getters
 * and setters. IaAllPresenter appends these rows, taken from InventoryAdjustmentBean.getData, to
 * the list it shares with its adapter, so each instance is one displayed entry.
 */
package com.cydara.jykgpt.application.adjust.pojo;

import java.io.Serializable;

/**
 * Serializable works because every field is a primitive or a String; adding a field of a
 * non-serializable type would make serializing a row fail at runtime.
 */
public class InventoryAdjustmentItemBean implements Serializable {

    private int id;
    private String adjustNumber;
    private String checkNumber;
    private String adjustTime;
    /**
     * Numeric here, while SearchBean holds storageId as a String, so matching rows against a
     * search value needs a conversion.
     */
    private int storageId;
    private String storageName;
    private String profiAndLoss;
    /**
     * An int that defaults to 0 when absent; its sign is not constrained, so it can hold negative
     * values.
     */
    private int quantityProfiAndLoss;
    private String status;
    private String storageUserName;
    private String adjustUserName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdjustNumber() {
        return adjustNumber;
    }

    public void setAdjustNumber(String adjustNumber) {
        this.adjustNumber = adjustNumber;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public String getAdjustTime() {
        return adjustTime;
    }

    public void setAdjustTime(String adjustTime) {
        this.adjustTime = adjustTime;
    }

    public int getStorageId() {
        return storageId;
    }

    public void setStorageId(int storageId) {
        this.storageId = storageId;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getProfiAndLoss() {
        return profiAndLoss;
    }

    public void setProfiAndLoss(String profiAndLoss) {
        this.profiAndLoss = profiAndLoss;
    }

    public int getQuantityProfiAndLoss() {
        return quantityProfiAndLoss;
    }

    public void setQuantityProfiAndLoss(int quantityProfiAndLoss) {
        this.quantityProfiAndLoss = quantityProfiAndLoss;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStorageUserName() {
        return storageUserName;
    }

    public void setStorageUserName(String storageUserName) {
        this.storageUserName = storageUserName;
    }

    public String getAdjustUserName() {
        return adjustUserName;
    }

    public void setAdjustUserName(String adjustUserName) {
        this.adjustUserName = adjustUserName;
    }

}
