package com.cydara.jykgpt.base.http;

/**
 * http请求类型
 */
public enum HTTP {
    /** GET */
    GET,
    /** POST */
    POST,
    /** PUT */
    PUT,
    /** PATCH */
    PATCH,
    /** HEAD */
    HEAD,
    /** DELETE */
    DELETE,
    /** 对象 **/
    OBJECT,
    /** json **/
    JSON,
    /** 上传文件 **/
    FILE
}
