/*
 * Builds a share dialog with two image buttons and a cancel button, all inflated from one layout.
 * Each constructor passes its theme or cancel settings to Dialog and then runs the same setup.
 * That setup wires the clicks to the caller's StartStopListener and sizes the content to a share
 * of the screen width. Callers then show the dialog through showSafely.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.garnera.ddt.R;
import com.garnera.ddt.callback2.StartStopListener;
import com.garnera.ddt.util.AppUtils;

public class ContractShareDialog extends Dialog{

    private ImageView qqButton;
    private ImageView wechatButton;
    private Button cancelButton;

    public ContractShareDialog(@NonNull Context context, StartStopListener startStopListener) {
        super(context);
        initView(context,startStopListener);
    }

    public ContractShareDialog(@NonNull Context context, StartStopListener startStopListener, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context,startStopListener);
    }

    protected ContractShareDialog(@NonNull Context context,StartStopListener startStopListener, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context,startStopListener);
    }

    private void initView(Context context,final StartStopListener listener) {
        View contentView = AppUtils.getInstance().getLayoutInflater().inflate(R.layout.dialog_contract_share,null);
        qqButton = (ImageView) contentView.findViewById(R.id.share_qq);
        wechatButton = (ImageView) contentView.findViewById(R.id.share_wechat);
        cancelButton = (Button) contentView.findViewById(R.id.share_cancel);
        // This must run before the layout params are read below. The view was inflated with no
        // parent, so it has no layout params until setContentView attaches it to the window.
        setContentView(contentView);
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first icon reports onStart and the second reports onStop, and each then
                // dismisses the dialog. The listener is dereferenced on click, so it must not be
                // null.
                listener.onStart();
                dismiss();
            }
        });
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStop();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is fixed at 80% of the screen, truncated to an int, so a 1080-pixel-wide
        // screen gives 864.
        layoutParams.width = (int) (AppUtils.getInstance().getScreenWidth() * 0.8);
        contentView.setLayoutParams(layoutParams);

    }

    /**
     * show is called only when the dialog is not already visible, so repeated calls leave a single
     * visible dialog.
     */
    public void showSafely() {
        if (!isShowing()) {
            show();
        }
    }
}
