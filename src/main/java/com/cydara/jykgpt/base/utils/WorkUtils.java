/*
 * Helpers for hiding the keyboard on outside touches and for hashing text with MD5.
 */
package com.cydara.jykgpt.base.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WorkUtils {

    //有焦点的是EditText且点在它外面时收起键盘
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        // Touch coordinates are truncated to int and tested against the view's visible rect in
        // global coordinates.
        return !rect.contains((int) event.getX(), (int) event.getY());
    }

    //32位小写十六进制
    public static String getMd5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 digits; the
            // sign argument 1 keeps the number positive.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
