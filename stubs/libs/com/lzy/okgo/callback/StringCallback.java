// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback: the reply body as a String.
package com.lzy.okgo.callback;

public abstract class StringCallback implements Callback<String> {
}
