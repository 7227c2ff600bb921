/*
 * One page of stock-in orders: the page number and that page's StorageBean list.
 */
package com.cydara.jykgpt.application.storage_in.pojo;

import java.util.List;

public class StoragePojo {
    private int pageNo;
    private List<StorageBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<StorageBean> getData() {
        return data;
    }

    public void setData(List<StorageBean> data) {
        this.data = data;
    }
}
