/*
 * Shows a drop-down menu of centred text rows, optionally with left icons, separated by divider
 * lines, and reports the tapped label and index to a listener. The constructors differ only in
 * whether icons are given and whether labels come as an array or a list. Rows are built into an
 * inner container of the inflated layout, and each row's view id is its index. Showing dims the
 * host activity window, and dismiss clears the dim.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garnera.ddt.R;

import java.util.List;

public class OptionMenuPopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private String[] items;
    /**
     * Null when the popup is built without icons, and then every row is text only.
     */
    private int[] icons;
    private LinearLayout container;
    private MenuItemListener listener;
    private int paddingSize;
    private int dividerMargin;
    private LinearLayout.LayoutParams itemLayoutParams;
    private LinearLayout.LayoutParams dividerLayoutParams;
    /**
     * The inflated root set as the popup content. Rows go into its child container, not into this
     * view directly.
     */
    private LinearLayout contentView;

    public OptionMenuPopup(Activity context, String[] items, MenuItemListener listener) {
        super(context);
        this.items = items;
        initView(context, listener);
    }

    public OptionMenuPopup(Activity context, String[] items, int[] icons,
                           MenuItemListener listener) {
        super(context);
        this.items = items;
        this.icons = icons;
        initView(context, listener);
    }

    /**
     * The list is copied into a new array, so later changes to the list do not reach the popup.
     */
    public OptionMenuPopup(Activity activity, List<String> items, MenuItemListener listener) {
        this(activity, items.toArray(new String[0]), listener);
    }

    private void initView(Activity activity, final MenuItemListener listener) {
        this.activity = activity;
        this.listener = listener;

        contentView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.popwindow_mysaleman, null);

        container = (LinearLayout) contentView.findViewById(R.id.layout);
        paddingSize = SizeUtils.dp2px(12);
        // Dividers get 6dp margins on both sides, and rows get 12dp padding all round unless they
        // carry an icon.
        dividerMargin = SizeUtils.dp2px(6);
        itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dividerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));

        dividerLayoutParams.setMargins(dividerMargin, 0, dividerMargin, 0);

        addItemViews();

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.FadeWithSizeAnimation);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addItemViews() {
        for (int i = 0; i < items.length; i++) {
            TextView tv = new TextView(activity);
            tv.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(activity.getResources().getColor(R.color.xf_title_color));
            // onClick reads this view id back as the row index.
            tv.setId(i);
            tv.setText(items[i]);

            // icons may be null. When given, 0 means no icon for that row, and rows past its end
            // get none. Rows with an icon get five times the right padding, 12dp x 5 = 60dp.
            if (icons != null && i < icons.length && icons[i] != 0) { // 生成图标
                Drawable drawable = activity.getResources().getDrawable(icons[i]);
                // The bounds use the drawable's own minimum size, because setCompoundDrawables
                // draws only within the bounds already set.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
                tv.setCompoundDrawablePadding(SizeUtils.dp2px(10));
                tv.setPadding(paddingSize, paddingSize, paddingSize * 5, paddingSize);
            }

            tv.setLayoutParams(itemLayoutParams);
            tv.setOnClickListener(this);
            container.addView(tv);

            TextView tvDiv = new TextView(activity);
            tvDiv.setBackgroundColor(Color.parseColor("#EBEBEB"));
            tvDiv.setLayoutParams(dividerLayoutParams);
            container.addView(tvDiv);
        }

        // 删除最后一个分割线
        if (container.getChildCount() > 0) {
            // Every pass adds a row and then a divider, so the last child is always a divider. For
            // example, 2 items give 4 children, then 3.
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    /**
     * Rebuilds the rows but keeps the icons array given at construction, still matched by index;
     * rows past its end get no icon.
     */
    public void setItems(List<String> items) {
        this.items = items.toArray(new String[0]);
        container.removeAllViews();
        addItemViews();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Here the window is dimmed before the popup shows, while showAsDropDown dims it after.
        setBackgroundAlpha(0.6f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1f);
    }

    /**
     * Changes the activity window, not the popup. It sets alpha on the window attributes, clears
     * FLAG_DIM_BEHIND only for exactly 1 and adds it otherwise, then writes the attributes back.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;

        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 0x00000002
        }

        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The view id is the row index, so items[position] is the tapped label. The listener runs
        // before the popup is dismissed.
        notifySelected(v.getId());
        dismiss();
    }

    private void notifySelected(int position) {
        listener.onItemSelected(items[position], position); // Notify the listener
    }

    public interface MenuItemListener {
        void onItemSelected(String item, int position);
    }
}
