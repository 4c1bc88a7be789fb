/*
 * Shows a fixed-width modal dialog with a message, an optional title, confirm and cancel buttons
 * and an optional input box. MessageDialogBuilder fills a DialogParams, create attaches it to a
 * new dialog, and onCreate lays out the views from it when the dialog is first shown. Button
 * clicks go to the listener, or dismiss the dialog if none is set; confirming with the input shown
 * also saves the typed text.
 */
package com.garnera.ddt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.util.DimenUtil;
import com.garnera.ddt.util.PreferenceUtils;

public class MessageDialog extends Dialog {
	private TextView confirmButton;
	private Context context;
	private DialogParams params;
	private EditText inputView;

    /**
     * params must be set before the dialog is shown, since setupViews reads it; only this path
     * sets it.
     */
    private static MessageDialog create(DialogParams params) {
		MessageDialog dialog = new MessageDialog(params.context);
		dialog.setParams(params);
		return dialog;
	}

	private void setParams(DialogParams params) {
		this.params = params;
	}

	public MessageDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	public void setupViews() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
		setContentView(contentView);
		TextView titleView = (TextView) contentView
				.findViewById(R.id.dialog_title);
		confirmButton = (TextView) contentView.findViewById(R.id.confirm);
		TextView cancelButton = (TextView) contentView.findViewById(R.id.cancel);
		TextView contentTextView = (TextView) contentView
				.findViewById(R.id.txt_content);
		inputView = (EditText) contentView.findViewById(R.id.et_content);
		View line = contentView.findViewById(R.id.line);
		contentTextView.setText(params.message);

		if (!TextUtils.isEmpty(params.confirmText)) {
			confirmButton.setText(params.confirmText);
		}

		// Three layouts: cancel text with no title hides the title and pads the message 20 dp on
		// top; a title shows it; neither hides it and pads the message 20 dp above and below.
		if (!TextUtils.isEmpty(params.cancelText) && TextUtils.isEmpty(params.title)) {
			contentTextView.setPadding(0,DimenUtil.dpToPx(context,20),0,0);
			titleView.setVisibility(View.GONE);
		} else if (!TextUtils.isEmpty(params.title)) {
			titleView.setText(params.title);
			titleView.setVisibility(View.VISIBLE);
		} else {
			contentTextView.setPadding(0,DimenUtil.dpToPx(context,20),0,DimenUtil.dpToPx(context,20));
			titleView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(params.cancelText)) {
			cancelButton.setText(params.cancelText);
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			// Without cancel text the divider line is hidden along with the button.
			cancelButton.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		if (params.showInput) {
			inputView.setVisibility(View.VISIBLE);
			// Places the cursor at the length of the space-stripped text, which is the end
			// whenever the text has no spaces.
			inputView.setSelection(getInputText(inputView).length());
		} else
			inputView.setVisibility(View.GONE);
		ButtonClickListener clickListener = new ButtonClickListener();
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		Window dialogWindow = this.getWindow();
		// Neither an outside touch nor the back key closes the dialog, so the buttons are the only
		// way out.
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
		dialogWindow.setAttributes(p);
	}

	private class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.confirm:
					// The input is stored under the "serviceUrl" preference before the listener
					// runs.
					if (params.showInput)
						PreferenceUtils.putStringPref(context, "serviceUrl", getInputText(inputView));
					// With a listener set the dialog stays open; onConfirm or onCancel must
					// dismiss it.
					if (params.listener != null) {
						params.listener.onConfirm();
					} else
						dismiss();
					break;
				case R.id.cancel:
					if (params.listener != null) {
						params.listener.onCancel();
					} else
						dismiss();
					break;
			}
		}
	}

	private String getInputText(TextView input) {
		// Removes every space, then trims other leading and trailing whitespace; " a b " becomes
		// "ab".
		return input.getText().toString().replaceAll(" ", "").trim();
	}

	public interface DialogListener {
		void onConfirm();

		void onCancel();
	}

	public static class MessageDialogBuilder {
		DialogParams params;

		public MessageDialogBuilder(Context context) {
			params = new DialogParams(context);
		}

		public MessageDialogBuilder setTitle(String title) {
			params.title = title;
			return this;
		}

		public MessageDialogBuilder setConfirmText(String confirmText) {
			params.confirmText = confirmText;
			return this;
		}

		public MessageDialogBuilder setCancelText(String cancelText) {
			params.cancelText = cancelText;
			return this;
		}

		public MessageDialogBuilder setMessage(String message) {
			params.message = message;
			return this;
		}

		public MessageDialogBuilder setListener(DialogListener listener) {
			params.listener = listener;
			return this;
		}

		/**
		 * The Boolean is unboxed on assignment, so it must not be null.
		 */
		public MessageDialogBuilder setShowInput(Boolean showInput) {
			params.showInput = showInput;
			return this;
		}

		public MessageDialog create() {
			return MessageDialog.create(params);
		}

	}
}
