/*
 * Static startup helpers. initSdk registers the push services, turns on analytics logging and
 * initialises sharing. On first run, or when the saved version name differs from the installed
 * one, it resets the H5 package counters and starts an UnzipThread. requestPermissions gathers
 * only the permissions not yet held and asks for them in one system request. checkUpdate and
 * checkH5Update read a server update response, fall back through up to three download URLs and
 * pass the result to the UpdateDialogManager singleton.
 */
package com.garnera.ddt.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.igexin.sdk.PushManager;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.callback.UnzipThread;
import com.garnera.ddt.service.GeTuiIntentService;
import com.garnera.ddt.service.GeTuiPushService;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.PermissionUtils;
import com.garnera.ddt.util.PreferenceUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.util.UpdateDialogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用启动时的一些初始化方法
 */
public class AppBootstrap {

    /**
     * Log tag used by requestPermissions.
     */
    public static final String TAG = "SdkInit";

    /**
     * 初始化第三方SDK或者服务
     */
    public static void initSdk(Context context) {
        //个推初始化
        PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiPushService.class);
        // Both push registrations use the application context rather than the context passed in,
        // so the services are not bound to a short-lived Activity.
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), GeTuiIntentService.class);
        PushManager.getInstance().getClientid(context);
        File file = new File(context.getApplicationInfo().nativeLibraryDir + File.separator + "libgetuiext2.so");

        //初始化诸葛统计
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().openLog();
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().openDebug();
        // The first-run flag comes from PreferenceUtils, while the saved version name comes from
        // SharedPrefsStore. The reset below runs if the flag is false or the saved name differs
        // from AppUtils.getVersionName.
        boolean isInit = PreferenceUtils.getBooleanPref(context, "isInit");
        String versionSp = SharedPrefsStore.getInstance(context).getVersionName();
        String version = AppUtils.getVersionName(context);
        ShareSDK.initSDK(context);
        // version.equals(versionSp) is simply false when the saved name is null, but version
        // itself must not be null. The two counters are zeroed before the thread starts, so the
        // unzip begins from a reset state.
        if (!isInit || !version.equals(versionSp)) {
            PreferenceUtils.putIntPref(context, "zipCode", 0);
            SharedPrefsStore.getInstance(context).setH5Version(0);
            new UnzipThread(context).start();
        }

    }


    /**
     * 获取权限的请求码
     */
    private static final int REQUEST_CODE = 0;

    /**
     * 请求用户给予定位和存储卡权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Activity activity) {
        Log.i(TAG, "getPersimmions--VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        // Only permissions not already held are added, so the dialog never re-asks for granted
        // ones.
        List<String> permissions = new ArrayList<>();
        // The camera, location and storage group is checked only on API 23 and above. The
        // phone-state group below is checked at every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < PermissionUtils.CAMERA_LOCATION_STORAGE_PERMISSIONS.length; i++) {
                if (!PermissionUtils.hasPackagePermission(activity, PermissionUtils.CAMERA_LOCATION_STORAGE_PERMISSIONS[i])) {
                    permissions.add(PermissionUtils.CAMERA_LOCATION_STORAGE_PERMISSIONS[i]);
                }
            }
        }

        for (int i = 0; i < PermissionUtils.PHONE_STATE_PERMISSIONS.length; i++) {
            if (!PermissionUtils.hasPackagePermission(activity, PermissionUtils.PHONE_STATE_PERMISSIONS[i])) {
                permissions.add(PermissionUtils.PHONE_STATE_PERMISSIONS[i]);
            }
        }
        // When everything is already held the list is empty and no request is made. Otherwise the
        // answer reaches the Activity's onRequestPermissionsResult with REQUEST_CODE 0.
        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
        }
    }

    /**
     * 版本更新
     */
    public static void checkUpdate(UpdateBean updateBean, Activity activity, final Releasable releasable, View view) {
        // If any layer is missing (bean, data, needUpdate or currentVersion), the method returns
        // without showing a dialog or releasing releasable.
        if (updateBean == null || updateBean.getData() == null) {
            return;
        }
        String needUpdate = updateBean.getData().getNeedUpdate();
        if (needUpdate == null) {
            return;
        }
        // needUpdate counts as yes for "true" or "yes" in any case, or exactly "1", and as no for
        // "false" or "no" in any case, or "0". Any other value, such as "2", matches neither
        // branch, so nothing happens.
        if (needUpdate.toLowerCase().equals("true") || needUpdate.equals("1") || needUpdate.toLowerCase().equals("yes")) {
            if (updateBean.getData().getCurrentVersion() == null) {
                return;
            }
            String url = updateBean.getData().getCurrentVersion().getUpgradeUrl();
            // The (String) casts mean the second and third URLs must be strings or null, otherwise
            // a ClassCastException is thrown.
            String url2 = (String) updateBean.getData().getCurrentVersion().getUpgradeUrl2();
            String url3 = (String) updateBean.getData().getCurrentVersion().getUpgradeUrl3();
            // URL fallback: url is kept unless blank, then url2 unless blank, otherwise url3, even
            // if url3 is blank too. For example, url "" with url2 "u2" gives "u2", and url "" with
            // url2 "" gives url3.
            if (AppUtils.isBlank(url)) {
                if (AppUtils.isBlank(url2)) {
                    url = url3;
                } else {
                    url = url2;
                }
            }
            // 是否强制更新
            String isForce = updateBean.getData().getForceUpdate();
            boolean force = false;
            // forceUpdate uses the same yes rule as needUpdate. A blank or null value means the
            // update is optional.
            if (!AppUtils.isBlank(isForce) && (isForce.toLowerCase().equals("true") || isForce.equals("1") || isForce.toLowerCase().equals("yes"))) {
                force = true;
            }
            if (force) {
                // A forced update always shows the dialog and, if a view was given, makes that
                // view visible.
                UpdateDialogManager.getInstance().showForceUpdateDialog(activity, releasable, updateBean.getData().getCurrentVersion().getVersionCode(), url, force);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                // An optional update prompts only when AppUtils.checkUpdateDate() returns true.
                // Otherwise nothing is shown and releasable is not released here.
                if (AppUtils.checkUpdateDate()) {
                    UpdateDialogManager.getInstance().showForceUpdateDialog(activity, releasable, updateBean.getData().getCurrentVersion().getVersionCode(), url, force);
                }
            }
        } else if (needUpdate.toLowerCase().equals("false") || needUpdate.equals("0") || needUpdate.toLowerCase().equals("no")) {
            // Only an explicit no-update answer releases the caller immediately.
            releasable.release();
        }
    }

    /**
     * Uses the same yes rule and URL fallback as checkUpdate, but for the H5 package. It has no
     * force flag, no releasable and no handling of a no answer.
     */
    public static void checkH5Update(UpdateH5Bean updateBean, Activity activity) {
        if (updateBean == null || updateBean.getData() == null) {
            return;
        }
        String needUpdate = updateBean.getData().getNeedUpdate();
        if (needUpdate == null) {
            return;
        }
        if (needUpdate.toLowerCase().equals("true") || needUpdate.equals("1") || needUpdate.toLowerCase().equals("yes")) {
            if (updateBean.getData().getCurrentVersion() == null) {
                return;
            }
            String url = updateBean.getData().getCurrentVersion().getUpgradeUrl();
            String url2 = (String) updateBean.getData().getCurrentVersion().getUpgradeUrl2();
            String url3 = (String) updateBean.getData().getCurrentVersion().getUpgradeUrl3();
            if (AppUtils.isBlank(url)) {
                if (AppUtils.isBlank(url2)) {
                    url = url3;
                } else {
                    url = url2;
                }
            }
            // The dialog is shown only while the activity is not destroyed. Integer.parseInt
            // throws NumberFormatException if the version code is null or not a plain integer.
            if (!activity.isDestroyed()) {
                UpdateDialogManager.getInstance().showUpdateDialog(activity, Integer.parseInt(updateBean.getData().getCurrentVersion().getVersionCode()), url);
            }
        }
    }

    public static void reportEvent(String eventId, int type) {

    }

}
