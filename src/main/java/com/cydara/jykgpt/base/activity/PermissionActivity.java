/*
 * Requests runtime permissions for subclasses and calls back once all of them are held.
 * checkPermission stores the listener and an explanation resource, then either calls back at once
 * when every permission is granted or requests them. The result handler checks the permissions
 * again and either calls back or shows the explanation in a dialog.
 */
package com.cydara.jykgpt.base.activity;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * 运行时权限
 */
public class PermissionActivity extends AppCompatActivity {
    private static final int RC_PERM = 100;
    private CheckPermListener mListener;
    /**
     * String resource id shown in the refusal dialog; each checkPermission call replaces it.
     */
    private int mResString;

    public interface CheckPermListener {
        void superPermission();//权限都已获得
    }

    public void checkPermission(CheckPermListener listener, int resString, String... mPerms) {
        mListener = listener;
        mResString = resString;
        if (hasPermissions(mPerms)) {
            listener.superPermission();
        } else {
            ActivityCompat.requestPermissions(this, mPerms, RC_PERM);
        }
    }

    private boolean hasPermissions(String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_PERM) {
            return;
        }
        // An empty permissions array, as when the request is interrupted, falls through to the
        // dialog. The granted state is checked again here rather than read from grantResults.
        if (permissions.length > 0 && hasPermissions(permissions)) {
            mListener.superPermission();
            return;
        }
        //被拒绝：说明原因
        new AlertDialog.Builder(this).setMessage(mResString).setPositiveButton("确定", null).show();
    }
}
