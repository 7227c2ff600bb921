package com.cydara.jykgpt.application.storage_out.pojo;

public class StorageOutOrderDetailGoodsItemBean {
    private int id;
    private String brandName;
    private String goodsCode;
    private String goodsName;
    private int receivableAmount;
    private int receiptsAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(int receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public int getReceiptsAmount() {
        return receiptsAmount;
    }

    public void setReceiptsAmount(int receiptsAmount) {
        this.receiptsAmount = receiptsAmount;
    }
}
