/*
 * Builds an alert or action sheet as an overlay view added inside the activity's content frame,
 * not as a separate window. The constructor must run its steps in order: style is stored before
 * setData reads it, setData builds the button list that view setup consumes, and createViews sets
 * the gravity that createAnimations turns into animations. show attaches the overlay and plays the
 * show animation. dismiss plays the reverse animation, removes the overlay when it ends and then
 * notifies the DismissListener.
 */
package com.garnera.ddt.widget.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加到Activity内容视图上的自定义提示框，提供的功能：
 * 1. 标题：可选
 * 2. 描述：可选
 * 3. destructive，other按钮：可选
 * 4. cancel按钮：可选
 * 支持样式：
 * 1. 顶部弹出
 * 2. 底部弹出ActionSheet
 * 3. 居中Alert
 */

public class VolumePopup {

	public enum AlertStyle {
		ActionSheet, Alert, AlertTop,ActionSheet_di
	}

	public static final String TITLE = "title";
	public static final String MSG = "msg";
	public static final String CANCEL = "cancel";
	public static final String DESTRUCTIVE = "destructive";
	public static final String OTHERS = "others";

	public static final int MAX_HORIZONTAL_BUTTONS = 2;

	private Context context;
	private PickListener listener;
	private DismissListener dismissListener;
	private Animation showAnimation;
	private Animation dismissAnimation;
	private boolean isDismissing;

	//view
	private ViewGroup contentRoot;
	private ViewGroup alertRoot;
	private ViewGroup contentContainer;
	private ViewGroup headerContainer;
	/**
	 * A single shared LayoutParams object; each style branch in createViews, and setBottomMargin,
	 * edits it in place and reapplies it to contentContainer.
	 */
	private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

	//data
	private String title, message, cancelText;
	private List<String> destructiveItems, otherItems;
	/**
	 * Initialized with the field so setData, called from the constructor, can append to it. The
	 * order is destructive labels, then other labels, with cancel possibly at the front.
	 */
	private ArrayList<String> buttons = new ArrayList<>();
	private AlertStyle style = AlertStyle.Alert;
	/**
	 * Set in createViews from the style and read by createShowAnimation and
	 * createDismissAnimation.
	 */
	private int gravity = Gravity.CENTER;

	/**
	 * The context is cast to Activity in createViews, so it must be one; a null style keeps the
	 * default Alert.
	 */
	public VolumePopup(String title, String message, String cancelText, String[] destructiveItems, String[] otherItems, Context context, AlertStyle style,PickListener listener) {
		super();
		this.context = context;
		if (style != null) {
			this.style = style;
		}
		this.listener = listener;
		setData(title,message,cancelText,destructiveItems,otherItems);
		createViews();
		createAnimations();
		onInitialized();
	}

	/**
	 * Empty hook that runs last in the constructor, after the views and animations exist.
	 */
	protected void onInitialized() {

	}

	protected void setData(String title, String message, String cancelText, String[] destructiveItems, String[] otherItems) {
		this.title = title;
		this.message = message;

		if (destructiveItems != null) {
			this.destructiveItems = Arrays.asList(destructiveItems);
			buttons.addAll(this.destructiveItems);
		}
		if (otherItems != null) {
			this.otherItems = Arrays.asList(otherItems);
			buttons.addAll(this.otherItems);
		}
		if (cancelText != null) {
			this.cancelText = cancelText;
			// Cancel joins the list only for Alert with fewer than two other buttons, so it can
			// sit beside them horizontally. Example: cancel plus one other gives [Cancel, OK].
			// Cancel plus two others leaves the list unchanged, and cancel becomes a list footer
			// in setupButtons. Other styles show cancel in the separate tvAlertCancel view.
			if (style == AlertStyle.Alert) {
				if (buttons.size() < MAX_HORIZONTAL_BUTTONS) {
					buttons.add(0, cancelText);
				}
			}
		}
	}

	protected void createViews() {
		// inflate views

		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		// android.R.id.content is the frame holding the activity's layout; the overlay is added to
		// it on show.
		contentRoot = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
		// Inflated against contentRoot only for layout parameters and not attached; show attaches
		// it later.
		alertRoot = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview, contentRoot, false);
		alertRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		contentContainer = (ViewGroup) alertRoot.findViewById(R.id.content_container);

		switch (style) {
			case ActionSheet:
				layoutParams.gravity = Gravity.BOTTOM;
				// The action sheet uses this one dimension for the left, right and bottom margins.
				int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_actionsheet_left_right);
				layoutParams.setMargins(bottomMargin, 0, bottomMargin, bottomMargin);
				contentContainer.setLayoutParams(layoutParams);

				gravity = Gravity.BOTTOM;
				setupActionSheet(layoutInflater);
				break;
			case Alert:
				layoutParams.gravity = Gravity.CENTER;
				int leftRgihtMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_alert_left_right);
				layoutParams.setMargins(leftRgihtMargin, 0, leftRgihtMargin, 0);
				contentContainer.setLayoutParams(layoutParams);

				gravity = Gravity.CENTER;
				setupAlert(layoutInflater);
				break;
			case AlertTop:
				layoutParams.gravity = Gravity.TOP;
				// A top offset of 100 pixels, with no side margins.
				layoutParams.setMargins(0, 100, 0,0);
				contentContainer.setLayoutParams(layoutParams);

				gravity = Gravity.TOP;
				setupActionSheet(layoutInflater);
				break;
			case ActionSheet_di:
				layoutParams.gravity = Gravity.BOTTOM;
				layoutParams.setMargins(0, 0, 0, 0);
				contentContainer.setLayoutParams(layoutParams);

				gravity = Gravity.BOTTOM;
				setupActionSheet(layoutInflater);
				break;
		}
	}

	protected void setupHeader(ViewGroup layoutView) {
		headerContainer = (ViewGroup) layoutView.findViewById(R.id.loAlertHeader);
		TextView tvTitle = (TextView) layoutView.findViewById(R.id.tvAlertTitle);
		TextView tvMsg = (TextView) layoutView.findViewById(R.id.tvAlertMsg);
		if (title != null) {
			tvTitle.setText(title);
		} else {
			tvTitle.setVisibility(View.GONE);
		}
		if (message != null) {
			tvMsg.setText(message);
		} else {
			tvMsg.setVisibility(View.GONE);
		}
	}

	protected void setupButtons() {
		// Positions reported by onItemClick index into buttons, so for [Delete, Share] Delete
		// reports 0 and Share reports 1.
		ListView listView = (ListView) contentContainer.findViewById(R.id.alertButtonListView);
		// add cancel button
		if (cancelText != null && style == AlertStyle.Alert) {
			// Footer rows fall outside the adapter, so the cancel tap is handled by its own
			// NO_INDEX listener rather than onItemClick.
			View footerView = LayoutInflater.from(context).inflate(R.layout.item_alertbutton, null);
			TextView tvCancel = (TextView) footerView.findViewById(R.id.tvAlert);
			tvCancel.setText(cancelText);
			tvCancel.setClickable(true);
			tvCancel.setTypeface(Typeface.DEFAULT_BOLD);
			tvCancel.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
			tvCancel.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
			tvCancel.setOnClickListener(new ButtonClickListener(NO_INDEX));
			listView.addFooterView(footerView);
		}
		AlertButtonAdapter adapter = new AlertButtonAdapter(buttons, destructiveItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onPick(VolumePopup.this, position);
				}
				dismiss();
			}
		});
	}
	public static final int NO_INDEX = -1;

	protected void setupActionSheet(LayoutInflater layoutInflater) {
		ViewGroup layoutView = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview_actionsheet, contentContainer);
		setupHeader(layoutView);
		setupButtons();

		// add cancel view
		final TextView tvCancel = (TextView) contentContainer.findViewById(R.id.tvAlertCancel);
		// With no cancelText the view keeps its layout visibility, but it still gets the
		// NO_INDEX listener.
		if (cancelText != null) {
			tvCancel.setVisibility(View.VISIBLE);
			tvCancel.setText(cancelText);
		}
		tvCancel.setOnClickListener(new ButtonClickListener(NO_INDEX));
	}

	protected void setupAlert(LayoutInflater layoutInflater) {
		ViewGroup layoutView = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview_alert, contentContainer);
		setupHeader(layoutView);
		// The horizontal layout is used for at most two buttons when cancel is absent or first; ==
		// compares against the same String object that setData inserted.
		if (buttons.size() <= MAX_HORIZONTAL_BUTTONS && (cancelText == null || buttons.get(0) == cancelText)) {
			((ViewStub) contentContainer.findViewById(R.id.viewStubHorizontal)).inflate();
			final LinearLayout layout = (LinearLayout) contentContainer.findViewById(R.id.loAlertButtons);
			// i walks the views while index counts only non-cancel buttons, so picks report
			// positions among the destructive and other labels.
			for (int i = 0, index = 0; i < buttons.size(); i++, index++) {
				if (i != 0) {
					// add divier
					View verticalDivider = new View(context);
					verticalDivider.setBackgroundColor(context.getResources().getColor(R.color.bgColor_divier));
					layout.addView(verticalDivider, new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.size_divier), LinearLayout.LayoutParams.MATCH_PARENT));
				}

				// add button
				final View buttonView = LayoutInflater.from(context).inflate(R.layout.item_alertbutton, null);
				TextView tvButton = (TextView) buttonView.findViewById(R.id.tvAlert);
				tvButton.setClickable(true);
				// The background depends on position: a lone button gets the bottom shape, the
				// first button the left shape and the last the right shape.
				if (buttons.size() == 1) {
					tvButton.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
				} else if (i == 0) {
					tvButton.setBackgroundResource(R.drawable.bg_alertbutton_left);
				} else if (i == buttons.size() - 1) {
					tvButton.setBackgroundResource(R.drawable.bg_alertbutton_right);
				}
				String text = buttons.get(i);
				tvButton.setText(text);
				if (text == cancelText) {
					tvButton.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
					tvButton.setOnClickListener(new ButtonClickListener(NO_INDEX));
					// Decremented before the listener below is built, so a cancel button at
					// position 0 ends with index -1, the same as NO_INDEX. Example: [Cancel, OK]
					// gives Cancel -1 and OK 0.
					index--;
				} else if (destructiveItems != null && destructiveItems.contains(text)) {
					tvButton.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_destructive));
				}
				tvButton.setOnClickListener(new ButtonClickListener(index));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				layout.addView(buttonView, params);
			}
		} else {
			((ViewStub) contentContainer.findViewById(R.id.viewStubVertical)).inflate();
			setupButtons();
		}
	}

	protected void createAnimations() {
		showAnimation = createShowAnimation();
		dismissAnimation = createDismissAnimation();
	}

	public VolumePopup addCustomView(View view) {
		// headerContainer is set by setupHeader, which runs from the constructor for every style.
		headerContainer.addView(view);
		return this;
	}

	private void attachView(View view) {
		contentRoot.addView(view);
		contentContainer.startAnimation(showAnimation);
	}

	public void show() {
		// Prevents adding alertRoot twice, since addView rejects a view that already has a parent.
		if (!isShowing()) {
			attachView(alertRoot);
		}
	}

	public boolean isShowing() {
		// Finds outmost_container only while alertRoot, which contains it, is attached to the
		// content frame.
		return contentRoot.findViewById(R.id.outmost_container) != null;
	}

	public void dismiss() {
		// isDismissing blocks a second dismiss while the animation runs; it is cleared after
		// removal, so the popup can be shown and dismissed again.
		if (!isDismissing) {
			dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The removal is posted so it runs after the animation callback returns rather
					// than inside it.
					contentRoot.post(new Runnable() {
						@Override
						public void run() {
							contentRoot.removeView(alertRoot);
							isDismissing = false;
							if (dismissListener != null) {
								dismissListener.onDismiss(VolumePopup.this);
							}
						}
					});
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			contentContainer.startAnimation(dismissAnimation);
			isDismissing = true;
		}
	}

	public Animation createShowAnimation() {
		int animRes = AnimationHelper.getAnimRes(gravity, true);
		return AnimationUtils.loadAnimation(context, animRes);
	}

	public Animation createDismissAnimation() {
		int animRes = AnimationHelper.getAnimRes(gravity, false);
		return AnimationUtils.loadAnimation(context, animRes);
	}

	public VolumePopup setDismissListener(DismissListener listener) {
		dismissListener = listener;
		return this;
	}

	public void setBottomMargin(int margin) {
		// Reuses the Alert side margin whatever the style.
		int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_alert_left_right);
		layoutParams.setMargins(leftMargin, 0, leftMargin, margin);
		contentContainer.setLayoutParams(layoutParams);
	}

	public VolumePopup setCancelable(boolean cancelable) {
		View outsideView = alertRoot.findViewById(R.id.outmost_container);
		if (cancelable) {
			outsideView.setOnTouchListener(outsideTouchListener);
		} else {
			outsideView.setOnTouchListener(null);
		}
		return this;
	}

	private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Dismisses on the first touch down outside the content; returning false leaves the
			// event unconsumed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				dismiss();
			}
			return false;
		}
	};

	class ButtonClickListener implements View.OnClickListener {

		private int buttonIndex;

		public ButtonClickListener(int buttonIndex) {
			this.buttonIndex = buttonIndex;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// Reports the index fixed at construction, then dismisses whether or not a
				// listener is set.
				listener.onPick(VolumePopup.this, buttonIndex);
			}
			dismiss();
		}
	}
}
