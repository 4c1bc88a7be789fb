/*
 * Helpers for patch loading: a device description string, delivery of patch status codes to
 * callbacks, and a check of whether the running process is the app's main process. The check
 * caches both process names in static fields and overwrites them on each call.
 */
package com.taobao.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.android.SophixManager;
import com.taobao.android.aidl.IPatchStatusCallback;

public class PatchControlUtils {
    private static String currentProcessName;
    private static String mainProcessName;

    /**
     * 构建描述设备的信息
     */
    public static String buildDeviceInfo() {
        StringBuilder sb = new StringBuilder(32);
        // Produces comma-separated key=value pairs in a fixed order, such as
        // osversion=<release>,manufacturer=<maker>,brand=<brand>,model=<model>,os=android; the
        // builder grows past its initial 32 characters as needed.
        sb.append("osversion").append("=").append(Build.VERSION.RELEASE).append(",")
                .append("manufacturer").append("=").append(Build.MANUFACTURER).append(",")
                .append("brand").append("=").append(Build.BRAND).append(",")
                .append("model").append("=").append(Build.MODEL).append(",")
                .append("os").append("=").append("android");

        return sb.toString();
    }

    /**
     * 归集对应的补丁状态回调
     */
    public static void notifyPatchStatus(IPatchStatusCallback txtPatchCallback,
                                         int code,
                                         String msg) {
        // Shortcut that delivers the status with mode 0.
        notifyPatchStatusWithMode(txtPatchCallback, code, msg, 0);
    }

    public static void notifyPatchStatusWithMode(IPatchStatusCallback txtPatchCallback,
                                                 int code,
                                                 String msg,
                                                 int mode) {
        if (txtPatchCallback != null) {
            // The callback's version argument is PatchConstants.mode, while the mode parameter
            // goes in the last position.
            int version = PatchConstants.mode;
            try {
                txtPatchCallback.onload(version, code, msg, mode);
            } catch (Exception e) {
                LogTool.logError("ControlFlowUtils", "handlePatchCallback exception", e);
            }
        }
        // The manager's registered stub is also notified unless it is the same object as the given
        // callback, so that callback does not get the same status twice; exceptions from the stub
        // are ignored without logging.
        if (SophixManager.getInstance().mPatchLoadStatusStub != null &&
                SophixManager.getInstance().mPatchLoadStatusStub != txtPatchCallback) {
            try {
                SophixManager.getInstance().mPatchLoadStatusStub.onload(PatchConstants.mode, code, msg, mode);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 判断进程名是否是主进程名
     */

    public static boolean isMainProcess(Context context) {

        boolean res;
        try {
            // If either lookup throws, the static fields keep what they held before, which is null
            // on the first call.
            currentProcessName = getCurrentProcessName(context);
            mainProcessName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.processName;
        } catch (Throwable throwable) {

        }
        LogTool.logDebug("ControlFlowUtils", "check is main process or not. ", "curProcess", currentProcessName, "mainProcess", mainProcessName);
        // When the current name is unknown (null or empty), the process is treated as the main
        // one.
        if (!TextUtils.isEmpty(currentProcessName)) {
            res = currentProcessName.equals(mainProcessName);
        } else {
            res = true;
        }
        return res;

    }

    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return null;
        // Picks the running-process entry whose pid matches this process; the result is null if
        // the activity service is missing or no entry matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
