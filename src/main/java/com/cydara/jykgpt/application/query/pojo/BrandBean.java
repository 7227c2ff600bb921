/*
 * Brand used for filtering: a code and a name, both plain strings that stay null until set.
 */
package com.cydara.jykgpt.application.query.pojo;

/**
 * 筛选用的品牌。
 */
public class BrandBean {
    private String brandCode;
    private String brandName;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
