package com.garnera.ddt.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup with two actions and a cancel button, e.g. "查看大图" / "重新上传" / "取消" for an
 * uploaded picture.
 */
public class PopupWindowUtil {

    /**
     * Hears the popup's two actions; a screen overrides the ones it needs.
     */
    public abstract static class PopupActionListener {

        protected void onFirstAction(View view) {
        }

        protected void onSecondAction(View view) {
        }
    }

    /**
     * Shows the popup at the bottom of the screen (the activity's window when context is one,
     * else parent's). Each button closes it; the first two then tell the listener.
     */
    public static PopupWindow showPopup(Context context, View parent, String first, String second,
                                        String cancel, final PopupActionListener listener) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        addButton(context, content, first, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.onFirstAction(v);
            }
        });
        addButton(context, content, second, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.onSecondAction(v);
            }
        });
        addButton(context, content, cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : parent;
        popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return popup;
    }

    private static void addButton(Context context, LinearLayout content, String text, View.OnClickListener click) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#333333"));
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        button.setOnClickListener(click);
    }
}
