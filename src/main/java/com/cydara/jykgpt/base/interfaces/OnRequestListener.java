/*
 * Single-method callback that receives a request's HTTP response text on success.
 */
package com.cydara.jykgpt.base.interfaces;

public interface OnRequestListener {
    public void onSucess(String httpInfo);
}
