/*
 * Shows a bottom sheet with a number wheel from 1 to 7 and confirm and cancel buttons. The wheel's
 * change listener keeps selectedValue current. Confirm sends that value to the listener and closes
 * the popup, while cancel only closes it. Showing dims the host activity window, and dismiss
 * restores it.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnera.ddt.R;

public class NumberPickerPopup extends PopupWindow {
    private Activity activity;
    private View contentView;
    private TextView dismissButton;
    private TextView ensureButton;
    /**
     * Starts at 1 to match the picker's minimum, since the change listener fires only after the
     * wheel moves. It is kept between shows of the same popup.
     */
    private int selectedValue = 1;

    public NumberPickerPopup(Activity activity, NumberSelectListener listener) {
        super(activity);
        initView(activity, listener);
    }

    private void initView(Activity activity, final NumberSelectListener listener) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popwindow_number_selector, null);
        dismissButton = (TextView) contentView.findViewById(R.id.pick_dismiss);
        ensureButton = (TextView) contentView.findViewById(R.id.pick_ensure);

        NumberPicker numberPicker = (NumberPicker) contentView.findViewById(R.id.number_pick);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(7);
        // Stops the picker's inner text field from taking focus, so the value changes by scrolling
        // rather than typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int pre, int current) {
                selectedValue = current;
            }
        });
        //确定按钮
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onValueSelected(selectedValue);
                NumberPickerPopup.this.dismiss();
            }
        });
        //取消按钮
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the listener.
                NumberPickerPopup.this.dismiss();
            }
        });

        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims after the popup is shown, and dismiss sets the alpha back to 1.
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1f);
    }

    /**
     * Exactly 1 clears FLAG_DIM_BEHIND and any other alpha sets it. The attributes are written
     * back so the change applies.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 0x00000002
        }
        activity.getWindow().setAttributes(lp);
    }

    public interface NumberSelectListener {
        void onValueSelected(int selectedValue);
    }
}
