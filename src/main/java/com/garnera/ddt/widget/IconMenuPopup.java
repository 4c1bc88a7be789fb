/*
 * Shows a drop-down menu of text rows, each with a left icon, separated by thin divider lines, and
 * reports the tapped row to a listener. Rows are built from the parallel items and icons arrays.
 * Each row's view id is set to its index, so the shared click handler can look the label back up.
 * Showing the popup dims the host activity's window, and dismiss undoes the dim.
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

public class IconMenuPopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private String[] items;
    private int[] icons;
    private LinearLayout container;
    private MenuItemListener listener;
    private int horizontalPadding;
    private int dividerMargin;
    private LinearLayout.LayoutParams itemLayoutParams;
    private LinearLayout.LayoutParams dividerLayoutParams;

    public IconMenuPopup(Activity context, String[] items, int[] icons, MenuItemListener listener) {
        super(context);
        this.items = items;
        this.icons = icons;
        initView(context, listener);
    }

    /**
     * Stores the host activity and listener and builds the rows into the inflated container. It
     * then sets the popup to wrap its content, take focus and use a transparent background.
     */
    private void initView(Activity context, final MenuItemListener listener) {
        this.activity = context;
        this.listener = listener;

        container = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.popwindow, null);
        // Row padding is 12dp on the top, left and bottom, and 48dp on the right, four times the
        // base.
        horizontalPadding = SizeUtils.dp2px(12);
        dividerMargin = SizeUtils.dp2px(12);
        itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dividerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));

        // Dividers are 1dp tall and indented 12dp on the left side only.
        dividerLayoutParams.setMargins(dividerMargin, 0, 0, 0);

        addItemViews();

        this.setContentView(container);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.FadeWithSizeAnimation);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Needs icons to hold at least as many entries as items, since each row reads icons[i]. Each
     * pass adds a row and then a divider, and the trailing divider is removed so dividers sit only
     * between rows. For example, 3 items give 6 children, then 5.
     */
    private void addItemViews() {
        for (int i = 0; i < items.length; i++) {
            TextView tv = new TextView(activity);
            tv.setPadding(horizontalPadding, horizontalPadding, horizontalPadding * 4, horizontalPadding);
            tv.setGravity(Gravity.LEFT);
            tv.setTextColor(activity.getResources().getColor(R.color.xf_title_color));
            // onClick turns this view id back into the item's position.
            tv.setId(i);
            tv.setText(items[i]);

            Drawable drawable = activity.getResources().getDrawable(icons[i]);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, SizeUtils.dp2px(17), SizeUtils.dp2px(20));
            // The icon is drawn at the fixed 17 x 20dp bounds set above, whatever the drawable's
            // own size.
            tv.setCompoundDrawables(drawable, null, null, null);
            tv.setCompoundDrawablePadding(SizeUtils.dp2px(10));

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
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    /**
     * Swaps the labels and rebuilds every row, but the icons array stays the same, so it must
     * still cover the new item count.
     */
    public void setItems(List<String> items) {
        this.items = items.toArray(new String[0]);
        container.removeAllViews();
        addItemViews();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Here the window is dimmed before the popup appears, while showAsDropDown dims it after.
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
     * Sets the alpha of the whole activity window and toggles FLAG_DIM_BEHIND: exactly 1 clears
     * the flag and any other value adds it. The changed attributes are applied by writing them
     * back with setAttributes.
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
        // The listener is told before the popup closes, so it runs while the window is still
        // dimmed.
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
