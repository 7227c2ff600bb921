/*
 * Plain data holder for one record: an int id, an int isOut value and eight strings such as
 * numbers, a type, party names and a creation time. Every property has a matching getter and
 * setter with no checks, conversion or derived values, so whatever is set comes back unchanged.
 */
package com.cydara.jykgpt.application.storage_out.pojo;

public class StorageOutBean {
    private int id;
    /**
     * Kept as a raw int with no range enforced here, so callers decide what each value means.
     */
    private int isOut;
    private String number;
    private String sourceNum;
    /**
     * The creation time stays a ready-made string; nothing here parses or formats it.
     */
    private String createTimeStr;
    private String outType;
    /**
     * customerName and supplierName are separate fields; each stays null until set.
     */
    private String customerName;
    private String supplierName;
    private String salesman;
    private String outUserName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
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

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getOutUserName() {
        return outUserName;
    }

    public void setOutUserName(String outUserName) {
        this.outUserName = outUserName;
    }
}
