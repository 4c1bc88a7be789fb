/*
 * Shows a notice naming a default manager, with one confirm button. init inflates and sizes the
 * layout once. showDefaultManager fills or hides the name, ties the button to the caller's
 * DialogView with a request code, and shows the dialog. Since back key and outside touches are
 * disabled, confirming is the only way to close it.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.util.AppUtils;

/**
 * @Describe 默认渠道经理提示弹出框
 */
public class DefaultManagerDialog extends Dialog {
    private ViewHolder viewHolder;
    private Context context;

    static class ViewHolder {
        @BindView(R.id.default_channel_manager)
        TextView default_channel_manager;
        @BindView(R.id.comfirm_bt)
        TextView comfirm_bt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public DefaultManagerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_default_manager, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is 80% of the screen, e.g. 1080 px becomes 864 px.
        params.width = (int) (AppUtils.getInstance().getScreenWidth() * 0.8);
        view.setLayoutParams(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Safe to call again on an open dialog: the overridden show skips re-showing, and the text and
     * click handler are simply replaced.
     */
    public void showDefaultManager(String defaultManager, final int requestCode, final DialogView listener) {
        if (!AppUtils.isBlank(defaultManager)) {
            viewHolder.default_channel_manager.setVisibility(View.VISIBLE);
            viewHolder.default_channel_manager.setText(defaultManager);
        } else {
            // A blank name hides the text view entirely instead of showing an empty line.
            viewHolder.default_channel_manager.setVisibility(View.GONE);

        }
        viewHolder.comfirm_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismisses first, then reports the caller's requestCode.
                listener.onDialogConfirm(requestCode);
            }
        });

        show();
    }


    @Override
    public void show() {
        if (!isShowing())
            super.show();

    }
}
