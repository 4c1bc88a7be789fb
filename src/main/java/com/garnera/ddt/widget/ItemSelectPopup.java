/*
 * Shows a full-width list of text rows, each with a check icon, below an anchor view. It reports
 * the tapped row along with the request code given at construction. The tapped index is kept in
 * selectedIndex, and the next showAsDropDown shows the check on that row only. An overlay view
 * supplied by the caller is made visible while the popup shows and is hidden on dismiss.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnera.ddt.R;

import java.util.ArrayList;

public class ItemSelectPopup extends PopupWindow {
    private ItemSelectListener listener;
    private ArrayList<ImageView> checkIcons;
    /**
     * Row 0 shows as checked until a row is tapped.
     */
    private int selectedIndex = 0; // 默认选中第一个
    /**
     * Passed back unchanged, so one listener can tell several popups apart.
     */
    private int requestCode;
    private View overlayView;

    public ItemSelectPopup(Activity context, ItemSelectListener listener, String[] items
            , View overlayView, int requestCode) {
        super(context);
        this.listener = listener;
        this.overlayView = overlayView;
        this.requestCode = requestCode;
        buildItems(context, items);
    }

    private void buildItems(Context context, String[] items) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(
                R.layout.popwindow_linearlayout, null);

        checkIcons = new ArrayList<>();

        for (int index = 0; index < items.length; index++) {
            final View itemView = LayoutInflater.from(context).inflate(R.layout.popwindow_loan_type, null);
            final TextView textView = (TextView) itemView.findViewById(R.id.popwindow_loan_item_text);
            final ImageView checkIcon = (ImageView) itemView.findViewById(R.id.popwindow_loan_item_image);

            // The tag holds the row index. The click handler reads it back both as the new
            // selection and as the tag string sent to the listener, for example "2" for the third
            // row.
            itemView.setTag(index);
            // checkIcons is filled in row order, so its list index matches each row's tag.
            checkIcons.add(checkIcon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = Integer.parseInt(itemView.getTag().toString());
                    listener.onItemSelected(requestCode,
                            textView.getText().toString(), itemView.getTag().toString());
                    ItemSelectPopup.this.dismiss();
                }
            });

            textView.setText(items[index]);
            linearLayout.addView(itemView);
        }

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        this.setContentView(linearLayout);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.select_window_anim);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only the icon at selectedIndex is visible. The others are INVISIBLE, which keeps their space
     * in the layout.
     */
    private void updateCheckState() {
        for (int index = 0; index < checkIcons.size(); index++) {
            if (index == selectedIndex) {
                checkIcons.get(index).setVisibility(View.VISIBLE);
            } else {
                checkIcons.get(index).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only this show method refreshes the checks and makes the overlay visible.
        super.showAsDropDown(anchor, xoff, yoff);
        updateCheckState();

        overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the overlay on every dismiss, including the one that follows a row tap.
        overlayView.setVisibility(View.GONE);
    }

    public interface ItemSelectListener {
        void onItemSelected(int requestCode, String itemName, String itemTag);
    }
}
