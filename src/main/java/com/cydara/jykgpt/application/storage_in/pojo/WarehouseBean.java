/*
 * Storage location with id and name; its toString returns the name, which is null if none was set.
 */
package com.cydara.jykgpt.application.storage_in.pojo;

public class WarehouseBean {
    private int id;
    private String storageName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    // 仓库选择器按toString显示名称
    @Override
    public String toString() {
        return storageName;
    }
}
