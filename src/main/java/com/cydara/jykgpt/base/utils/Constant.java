/*
 * Shared constants: preference keys, broadcast action names, file and key names, and integer codes
 * grouped under EVENT_ names.
 */
package com.cydara.jykgpt.base.utils;

public class Constant {

    public static final int NUM = 20;


    /**
     * The allocation codes 7 to 10 sit apart from the codes 0 to 4 and 6 below, so the two groups
     * never share a value.
     */
    public static final int EVENT_ALLOCATION_NOT_ALLOT = 7;//已通过 未配货
    public static final int EVENT_ALLOCATION_ALREAD_PASS = 8;//已通过 已配货
    public static final int EVENT_ALLOCATION_NOT_PASS = 9;// 未通过
    public static final int EVENT_ALLOCATION_ALREADY_ALLOT = 10;// 已配货


    public static final String USERNAME = "userName";
    public static final String ACCESS_TOKEN = "access_token";
    /**
     * AppUtils.getIMEI uses this as the SPUtils key that caches the device ID.
     */
    public static final String IMEI = "imei";// 唯一标识符
    public static final String KEY = "key";//H5
    public static final String FIRST_IN = "first_in";// 是否首次进入
    public static final String TELPHONE = "4000000000";
    public static final String ACTION_BINDING_JPUSH = "com.bingding.jpush";
    public static final String ACTION_UNBINGDING_JPUSH = "com.bingding.jpushout";
    public static final String APK = "storage.apk";
    public static final String JPUSH = "jpush_key";
    public static final String crab_appKey = "YOUR_CRAB_APP_KEY";

    // event
    public static final int EVENT_DATE_ALLOT = 0;//配货
    public static final int EVENT_DATE_STORAGE_IN = 1;//入库
    public static final int EVENT_DATE_STORAGE_OUT = 2;//出库
    public static final int EVENT_DATE_STORAGE_VERIFICATION = 3;//库存盘点
    public static final int EVENT_DATE_STORAGE_ADJUST = 4;//库存调整

    public static final int EVENT_MAIN = 6;
}
