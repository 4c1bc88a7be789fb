/*
 * Shows a confirmation box with an optional title, a body that may hold HTML, and a single button.
 * init inflates and sizes the layout once. setContent fills the views, ties the button to the
 * caller's DialogView with the given request code, and shows the dialog. Back key and outside
 * touches are disabled, so the button is the only way to close it.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Html;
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
 * Describe: 确认提示弹出框
 */
public class ComfirmDialog extends Dialog {
    private ViewHolder viewHolder;
    private Context context;

    static class ViewHolder {

        @BindView(R.id.dialog_comfirm_title)
        TextView dialogComfirmTitle;
        @BindView(R.id.dialog_comfirm_content)
        TextView dialogComfirmContent;
        @BindView(R.id.dialog_comfirm_btn)
        TextView dialogComfirmBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ComfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comfirm_view, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // 80% of the screen width, truncated: a 720 px screen gives 576 px.
        params.width = (int) (AppUtils.getInstance().getScreenWidth() * 0.8);
        view.setLayoutParams(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setContent(String title, String content, String buttonTitle, final int requestCode, final DialogView listener) {
        // Content counts as HTML only when it contains both "<" and "</": "<b>Done</b>" is parsed,
        // while "a < b" is shown as typed.
        if (content.contains("<") && content.contains("</")) {
            viewHolder.dialogComfirmContent.setText(Html.fromHtml(content));
        } else {
            viewHolder.dialogComfirmContent.setText(content);
        }
        if (!AppUtils.isBlank(title)) {
            viewHolder.dialogComfirmTitle.setVisibility(View.VISIBLE);
            viewHolder.dialogComfirmTitle.setText(title);
        } else {
            // GONE rather than INVISIBLE, so a missing title takes up no space.
            viewHolder.dialogComfirmTitle.setVisibility(View.GONE);
        }
        viewHolder.dialogComfirmBtn.setText(buttonTitle);
        // Replaced on every call; the click dismisses before passing requestCode back, letting one
        // caller tell several prompts apart.
        viewHolder.dialogComfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onDialogConfirm(requestCode);
            }
        });
        show();
    }


    @Override
    public void show() {
        if (!isShowing()) {
            super.show(); //在显示dialog方法中加入判断，判断如果不在显示时则显示dialog，避免报错
        }
    }
}
