/*
 * Pairs a page number with that page's rows; data is null, not empty, until set, so callers must
 * check it before iterating.
 */
package com.cydara.jykgpt.application.query.pojo;

import java.util.List;

/**
 * 库存列表的一页。pageNo 为服务器回传的页码，默认 0，所以首次加载更多请求第 1 页。
 */
public class StorageQueryPojo {
    private int pageNo;
    private List<StorageQueryBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<StorageQueryBean> getData() {
        return data;
    }

    public void setData(List<StorageQueryBean> data) {
        this.data = data;
    }
}
