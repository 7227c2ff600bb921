/*
 * Plain holder for the signed-in user: ids, real and company names and a verify token, each
 * readable and writable with no checks; the ints default to 0 and the strings to null until set.
 */
package com.cydara.jykgpt.application.login.pojo;

/**
 * 登录用户
 */
public class UserBean {

    private int id;
    private int companyId;
    private String realName;
    private String companyName;
    private String verifyToken;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns whatever token was last stored, or null before setVerifyToken is called.
     */
    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
