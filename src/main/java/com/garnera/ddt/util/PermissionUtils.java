/*
 * Wraps Android runtime permissions: it defines permission groups, requests a group or a list, and
 * offers two ways to check a grant. Below API 23 (M) permissions are granted at install, so the
 * request methods and hasPermission return true without asking. Requests are asynchronous, and the
 * outcome arrives in the activity's onRequestPermissionsResult with the request code passed here.
 */
package com.garnera.ddt.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

/**
 * 动态权限申请工具
 */

public class PermissionUtils {
    private static final String TAG = "AppPermission";

    public static String[] CAMERA_LOCATION_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static String[] PHONE_STATE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
    };

    // 拨打电话权限
    public static String[] CALL_PHONE_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };

    public static String[] CONTACTS_PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS,
    };


    /**
     * 当前权限申请方法只适用于SDK23及以上
     */
    public static boolean requestPermissions(Activity activity, String[] permissions, int code) {
        // true means the platform needs no runtime request; false means a request was started, not
        // that it was denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        activity.requestPermissions(permissions, code);
        return false;
    }

    /**
     * 批量申请权限,始终返回true
     */
    public static boolean requestPermissionList(Activity activity, ArrayList<String> permissionsList, int code) {
        String[] premission;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Copies the list into an array in iteration order, because Activity.requestPermissions
        // takes a String array.
        premission = new String[permissionsList.size()];
        int i = 0;
        for (String item : permissionsList) {
            premission[i] = item;
            i = i + 1;
        }

        // An empty list sends no request.
        if (premission.length != 0) {
            activity.requestPermissions(premission, code);
        }

        return true;
    }

    /**
     * Android 6.0以下默认开启权限
     *
     * @return 是否有权限
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // checkSelfPermission reports the runtime grant state for this app's own package.
        int result = context.checkSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    //检查是否有某权限
    public static boolean hasPackagePermission(Context context, String permission) {
        // Asks PackageManager about this package by name, with no API-level branch, so the same
        // check runs on every platform version.
        PackageManager pm = context.getPackageManager();
        boolean hasMicPermission = (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (hasMicPermission) {
            return true;
        }
        return false;
    }

}
