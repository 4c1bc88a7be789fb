package com.garnera.ddt.widget.dialog;

import android.content.Context;

import com.garnera.ddt.base.DialogView;

/**
 * Told when the account logged in on another device: "重新登录" reports onDialogConfirm, "取消"
 * onDialogDismiss, both with the id given to showWithCallback. It cannot be cancelled otherwise.
 */
public class MultiLoginDialog extends CustomDialog {

    public MultiLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showWithCallback(int dialogId, DialogView dialogView) {
        showDialog("下线通知", "您的账号已在其他设备登录，如非本人操作，请及时修改密码", "重新登录", "取消", dialogId, dialogView);
    }
}
