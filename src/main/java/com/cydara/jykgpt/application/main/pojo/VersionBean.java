/*
 * Holds the server's latest release: an integer version number, an Android download URL and its
 * content text, all settable with no validation; appVersion defaults to 0 and the strings to null.
 */
package com.cydara.jykgpt.application.main.pojo;

/**
 * 服务器上的最新版本
 */
public class VersionBean {

    private int appVersion;
    private String androidUrl;
    private String appContent;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }
}
