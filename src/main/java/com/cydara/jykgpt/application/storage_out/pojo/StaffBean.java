/*
 * Plain holder for a staff entry: an int id and a real name, read and written only through getters
 * and setters.
 */
package com.cydara.jykgpt.application.storage_out.pojo;

public class StaffBean {
    private int id;
    private String realName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
