/*
 * Wraps a page number and the list of AllotBean rows, and data stays null, not empty, until it is
 * set.
 */
package com.cydara.jykgpt.application.allot.pojo;

import java.util.List;

/**
 * 调拨单列表的一页。
 */
public class AllotPojo {

    private int pageNo;
    private List<AllotBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<AllotBean> getData() {
        return data;
    }

    public void setData(List<AllotBean> data) {
        this.data = data;
    }
}
