/*
 * One page of records: a page number and its list. data stays null until set, so callers check it
 * before iterating, for example with ListUtils.notEmpty.
 */
package com.cydara.jykgpt.application.storage_out.pojo;

import java.util.List;

public class StorageOutPojo {
    private int pageNo;
    private List<StorageOutBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<StorageOutBean> getData() {
        return data;
    }

    public void setData(List<StorageOutBean> data) {
        this.data = data;
    }
}
