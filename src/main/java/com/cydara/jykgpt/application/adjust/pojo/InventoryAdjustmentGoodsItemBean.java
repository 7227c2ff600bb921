/*
 * Carries the fields that the read-only adjustment detail rows show for one goods line: name,
 * brand, and the profit-and-loss count and amount.
 */
package com.cydara.jykgpt.application.adjust.pojo;

/**
 * 调整单的一行商品（InventoryAdjustmentOrderDetailBean.adjustGoods）
 */
public class InventoryAdjustmentGoodsItemBean {

    /**
     * String fields that are never set stay null, while the two int figures default to 0, so a
     * goods line with no data shows 0 for both.
     */
    private String goodsName;
    private String brandName;
    //盈亏数量
    private int quantityProfiAndLoss;
    //盈亏金额
    private int amountProfiAndLoss;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getQuantityProfiAndLoss() {
        return quantityProfiAndLoss;
    }

    public void setQuantityProfiAndLoss(int quantityProfiAndLoss) {
        this.quantityProfiAndLoss = quantityProfiAndLoss;
    }

    public int getAmountProfiAndLoss() {
        return amountProfiAndLoss;
    }

    public void setAmountProfiAndLoss(int amountProfiAndLoss) {
        this.amountProfiAndLoss = amountProfiAndLoss;
    }
}
