/*
 * Data for one stock-in order as listed by StorageInAdapter: ids, status, numbers, date, entry
 * type, parties and handler. It is Serializable, so whole instances can be written by Java
 * serialization, for example into an Intent extra.
 */
package com.cydara.jykgpt.application.storage_in.pojo;

import java.io.Serializable;

public class StorageBean implements Serializable {
    private int id;
    /**
     * 0 means pending; StorageInAdapter treats any other value as stocked in.
     */
    private int isIn;
    private String number;
    private String sourceNum;
    private String createTimeStr;
    /**
     * Kept as a string; "2" marks a returned-goods entry, which shows the customer and salesman
     * instead of the provider.
     */
    private String inType;
    /**
     * Shown only when inType is not "2"; customerName and salesman are shown only when it is.
     */
    private String providerName;
    private String customerName;
    private String salesman;
    private String inUserName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsIn() {
        return isIn;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getInType() {
        return inType;
    }

    public void setInType(String inType) {
        this.inType = inType;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getInUserName() {
        return inUserName;
    }

    public void setInUserName(String inUserName) {
        this.inUserName = inUserName;
    }
}
