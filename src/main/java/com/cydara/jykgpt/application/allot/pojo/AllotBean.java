/*
 * Holds the data of one transfer order, filled through its setters. It has no logic of its own,
 * and each getter returns the stored value unchanged.
 */
package com.cydara.jykgpt.application.allot.pojo;

/**
 * 调拨单：列表行和详情抬头。approveStatus 0 待审核，2 已通过，3 未通过，1 已完成。
 */
public class AllotBean {

    /**
     * id identifies the order, and an int field that is never set reads 0.
     */
    private int id;
    /**
     * number is a String, kept apart from the int id.
     */
    private String number;
    private String storageOutName;
    private String storageInName;
    /**
     * The time fields are kept as text and never parsed here, so a date shows exactly as received.
     */
    private String createTimeStr;
    private String approveUserName;
    private String approveTimeStr;
    private String operatorName;
    private String operatorTimeStr;
    /**
     * Stored as an int, and a value outside the listed codes is kept without any check.
     */
    private int approveStatus;
    /**
     * Manager ids of the outbound and inbound storage, which both read 0 when never set.
     */
    private int storageOutManagerId;
    private int storageInManagerId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStorageOutName() {
        return storageOutName;
    }

    public void setStorageOutName(String storageOutName) {
        this.storageOutName = storageOutName;
    }

    public String getStorageInName() {
        return storageInName;
    }

    public void setStorageInName(String storageInName) {
        this.storageInName = storageInName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public String getApproveTimeStr() {
        return approveTimeStr;
    }

    public void setApproveTimeStr(String approveTimeStr) {
        this.approveTimeStr = approveTimeStr;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTimeStr() {
        return operatorTimeStr;
    }

    public void setOperatorTimeStr(String operatorTimeStr) {
        this.operatorTimeStr = operatorTimeStr;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getStorageOutManagerId() {
        return storageOutManagerId;
    }

    public void setStorageOutManagerId(int storageOutManagerId) {
        this.storageOutManagerId = storageOutManagerId;
    }

    public int getStorageInManagerId() {
        return storageInManagerId;
    }

    public void setStorageInManagerId(int storageInManagerId) {
        this.storageInManagerId = storageInManagerId;
    }
}
