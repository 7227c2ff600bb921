/*
 * Holds one stock-list row: picture, goods code, bar code and name strings plus four int counts.
 * It is Serializable so a row can be passed whole to the detail screen; with no serialVersionUID
 * the JVM derives one from the class shape, so adding or removing a field changes it.
 */
package com.cydara.jykgpt.application.query.pojo;

import java.io.Serializable;

/**
 * 库存列表的一行，作为 "Serializable" 传给详情页。
 */
public class StorageQueryBean implements Serializable {
    private String goodsPic;
    private String goodsCode;
    private String barCode;
    private String goodsName;
    /**
     * Stored as set; the class never sums mainQuantity and vehicleQuantity into it, so the three
     * may disagree.
     */
    private int totalQuantity;
    private int mainQuantity;
    private int vehicleQuantity;
    /**
     * A separate count from totalQuantity, also stored without checks.
     */
    private int reserve;

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getMainQuantity() {
        return mainQuantity;
    }

    public void setMainQuantity(int mainQuantity) {
        this.mainQuantity = mainQuantity;
    }

    public int getVehicleQuantity() {
        return vehicleQuantity;
    }

    public void setVehicleQuantity(int vehicleQuantity) {
        this.vehicleQuantity = vehicleQuantity;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }
}
