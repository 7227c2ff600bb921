/*
 * Holds a single int, storageInId, which reads 0 when never set.
 */
package com.cydara.jykgpt.application.allot.pojo;

/**
 * 调拨单信息（getById），调拨列表的入库流程只读调入仓库 id。
 */
public class AllotInfoBean {

    private int storageInId;

    public int getStorageInId() {
        return storageInId;
    }

    public void setStorageInId(int storageInId) {
        this.storageInId = storageInId;
    }
}
