/*
 * Exposes only the list of check orders on a page, and data stays null until it is set.
 */
package com.cydara.jykgpt.application.inventoryverification.pojo;

import java.util.List;

/**
 * 盘点单分页，只读 data
 */
public class InventoryVerificationBean {

    private List<InventoryVerificationItemBean> data;

    public List<InventoryVerificationItemBean> getData() {
        return data;
    }

    public void setData(List<InventoryVerificationItemBean> data) {
        this.data = data;
    }
}
