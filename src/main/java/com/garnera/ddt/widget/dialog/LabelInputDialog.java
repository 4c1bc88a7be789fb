/*
 * Collects one line of label text from the user. init inflates and sizes the layout.
 * showWithListener focuses the field, schedules the soft keyboard, wires the close and save views
 * and shows the dialog. Save hands the current text to OnSaveListener and then dismisses. Unlike
 * the other dialogs in this package, back-key cancel is left on; only outside touches are
 * disabled, in showWithListener.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe: 标签输入框
 */

public class LabelInputDialog extends Dialog {
    private ViewHolder viewHolder;
    /**
     * Holds the listener from the latest showWithListener call; the save click uses the method
     * parameter, which is the same object.
     */
    private OnSaveListener listener;
    private Context context;

    static class ViewHolder {
        @BindView(R.id.close_btn)
        ImageView closeBtn;
        @BindView(R.id.input_label_edittext)
        EditText inputLabelEdittext;
        @BindView(R.id.save_btn)
        TextView saveBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public LabelInputDialog(Context context) {
        super(context);
        init(context);
    }

    public LabelInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.label_input_dialog_view, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // 80% of the screen width, truncated.
        params.width = (int) (AppUtils.getInstance().getScreenWidth() * 0.8);
        view.setLayoutParams(params);
    }

    public void showWithListener(final OnSaveListener listener) {
        this.listener = listener;
        // Focus goes to the field first, so the keyboard request below has a focused target.
        viewHolder.inputLabelEdittext.requestFocus();
        //设置延时显示软件盘
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(viewHolder.inputLabelEdittext, 0);
            }
        }, 100);
        viewHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        viewHolder.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is never cleared, so reopening the same instance shows the previous
                // input; an empty field passes "" to onSave.
                listener.onSave(viewHolder.inputLabelEdittext.getText().toString());
                dismiss();

            }
        });
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * Receives the label text as typed, before the dialog closes.
     */
    public interface OnSaveListener {
        void onSave(String label);
    }
}
