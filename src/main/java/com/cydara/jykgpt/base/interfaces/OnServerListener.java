/*
 * Generic server-call callback: one typed success result, or a fail or error message.
 */
package com.cydara.jykgpt.base.interfaces;

public interface OnServerListener<T> {

    public void onSuccess(T t);

    public void onFail(String msg);

    public void onError(String msg);
}
