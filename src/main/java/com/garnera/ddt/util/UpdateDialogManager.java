/*
 * Shows the app's update prompts. One is a blocking AlertDialog for a new app version that, when
 * forced, lets the user only update or quit the process. The other is a PopupDialog for a new H5
 * package that opens UpdateActivity. One lazily created instance, obtained through a synchronized
 * getter, holds the last dialog of each kind, and both dialogs can be closed only through their
 * buttons.
 */
package com.garnera.ddt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.Releasable;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.view.UpdateActivity;
import com.garnera.ddt.widget.dialog.PopupDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 更新提示的dialog管理类
 */
public class UpdateDialogManager {

    private PopupDialog updateDialog;

    private AlertDialog forceUpdateDialog;

    private static UpdateDialogManager INSTANCE;

    private UpdateDialogManager() {

    }

    public static synchronized UpdateDialogManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UpdateDialogManager();
        }
        return INSTANCE;
    }

    public AlertDialog showForceUpdateDialog(final Activity activity, final Releasable releasable,
                                             final String message, final String downloadUrl, final boolean isForceUpdate) {
        // Only one force-update dialog is kept: a visible previous one is dismissed before the
        // field is overwritten.
        if (forceUpdateDialog != null && forceUpdateDialog.isShowing()) {
            forceUpdateDialog.dismiss();
        }

        String cancleTitle = "取消";
        // In forced mode the negative button reads 退出 and ends the app; otherwise it reads 取消 and
        // hands control back through releasable.
        if (isForceUpdate) {
            cancleTitle = "退出";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("您有新的版本,请下载更新!");
        builder.setTitle("提示");

        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A blank URL only closes the dialog, with no download started.
                if (!AppUtils.isBlank(downloadUrl)) {
                    Navigator.startDownload(activity, downloadUrl, "中...");
                }
            }
        });
        builder.setNegativeButton(cancleTitle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A forced exit clears the token, stops the location service when it exists,
                // resets the field, clears CacheManager and reports the process kill to
                // MobclickAgent, all before System.exit ends the process.
                if (isForceUpdate) {
                    AppUtils.getInstance().clearToken();
                    if (AppContext.getInstance().locationService != null) {
                        AppContext.getInstance().locationService.stop();
                    }
                    //关闭dialog
                    forceUpdateDialog = null;
                    CacheManager.getInstance().clear();
                    //退出umeng
                    MobclickAgent.onKillProcess(activity);
                    //退出程序
                    System.exit(0);
                }else{
                    releasable.release();
                }
            }
        });

        forceUpdateDialog = builder.create();
        // Neither the back key nor an outside touch closes it.
        forceUpdateDialog.setCancelable(false);
        forceUpdateDialog.setCanceledOnTouchOutside(false);
        forceUpdateDialog.show();

        return forceUpdateDialog;
    }

    /**
     * 提示更新.
     */
    public void showUpdateDialog(final Activity activity, final int zipCode, final String downUrl) {
        // Nothing is shown on a destroyed activity; otherwise the field is simply replaced.
        if (activity.isDestroyed()) {
            return;
        }
        final PopupDialog dialog = new PopupDialog(activity, "提示", "检测到新的版本,请下载更新!", "更新", null);
        updateDialog = dialog;
        // The callbacks close the local dialog, not the field, so a later call that replaces
        // updateDialog does not redirect these buttons.
        updateDialog.setListener(new PopupDialog.PopupCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // UpdateActivity receives the download URL and zipCode as extras named downUrl and
                // zipCode.
                Intent intent = new Intent(activity, UpdateActivity.class);
                intent.putExtra("downUrl", downUrl);
                intent.putExtra("zipCode", zipCode);
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

        });
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }
}
