/*
 * Holds the detail of one inventory adjustment order: a header in AdjustMainBean, three int totals
 * and the list of goods lines in adjustGoods, all as plain fields with getters and setters.
 * IaOrderDetailPresenter copies adjustGoods into its own list and recomputes quantity and amount
 * sums itself, so in the shown code these total fields are not read.
 */
package com.cydara.jykgpt.application.adjust.pojo;

import java.util.List;

public class InventoryAdjustmentOrderDetailBean {

    private AdjustMainBean adjustMain;
    /**
     * All three totals are ints, so fractional amounts cannot be represented and an absent value
     * reads as 0.
     */
    private int totalQuantityProfiAndLoss;
    private int totalEnterPrice;
    private int totalAmountProfiAndLoss;
    /**
     * May be null or empty; the detail presenter then keeps whatever rows it already had instead
     * of clearing them.
     */
    private List<InventoryAdjustmentGoodsItemBean> adjustGoods;

    public AdjustMainBean getAdjustMain() {
        return adjustMain;
    }

    public void setAdjustMain(AdjustMainBean adjustMain) {
        this.adjustMain = adjustMain;
    }

    public int getTotalQuantityProfiAndLoss() {
        return totalQuantityProfiAndLoss;
    }

    public void setTotalQuantityProfiAndLoss(int totalQuantityProfiAndLoss) {
        this.totalQuantityProfiAndLoss = totalQuantityProfiAndLoss;
    }

    public int getTotalEnterPrice() {
        return totalEnterPrice;
    }

    public void setTotalEnterPrice(int totalEnterPrice) {
        this.totalEnterPrice = totalEnterPrice;
    }

    public int getTotalAmountProfiAndLoss() {
        return totalAmountProfiAndLoss;
    }

    public void setTotalAmountProfiAndLoss(int totalAmountProfiAndLoss) {
        this.totalAmountProfiAndLoss = totalAmountProfiAndLoss;
    }

    public List<InventoryAdjustmentGoodsItemBean> getAdjustGoods() {
        return adjustGoods;
    }

    public void setAdjustGoods(List<InventoryAdjustmentGoodsItemBean> adjustGoods) {
        this.adjustGoods = adjustGoods;
    }

    /**
     * Header fields of the order; id is an int and defaults to 0 when absent, and the other fields
     * stay null.
     */
    public static class AdjustMainBean {

        private String checkNumber;
        private String adjustNumber;
        private int id;
        private String remarks;
        private String storageName;

        public String getCheckNumber() {
            return checkNumber;
        }

        public void setCheckNumber(String checkNumber) {
            this.checkNumber = checkNumber;
        }

        public String getAdjustNumber() {
            return adjustNumber;
        }

        public void setAdjustNumber(String adjustNumber) {
            this.adjustNumber = adjustNumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }
    }

}
