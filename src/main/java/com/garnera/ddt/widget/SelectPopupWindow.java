/*
 * A focusable popup that shows two text choices, hands the tapped one to the hosting activity and
 * dims the activity window while it is visible. The constructor inflates popwindow_picker, labels
 * the two items from the array and registers the popup as their click listener. onClick reports
 * the choice and dismisses, and the show and dismiss overrides switch the window alpha between 0.6
 * and 1.0.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

/**
 * 选择日期的PopupWindow
 */
public class SelectPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private String[] items;
    private OnDateSelectListener listener;

    public SelectPopupWindow(Activity activity, String[] items) {
        super(activity);
        this.items = items;
        init(activity);
    }

    private void init(Activity activity) {
        this.activity = activity;
        // The activity must implement OnDateSelectListener or this cast throws ClassCastException;
        // items must hold at least two entries for the lines below.
        this.listener = (OnDateSelectListener) activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_picker, null);
        ViewHolder holder = new ViewHolder(view);
        holder.dateItem1.setText(items[0]);
        holder.dateItem2.setText(items[1]);
        holder.dateItem1.setOnClickListener(this);
        holder.dateItem2.setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.FadeWithSizeAnimation);
        // A background drawable, even a transparent one, lets the focusable popup close on touches
        // outside it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    class ViewHolder {
        @BindView(R.id.date_item1)
        TextView dateItem1;
        @BindView(R.id.date_item2)
        TextView dateItem2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming is applied before showing here but after showing in showAsDropDown; dismiss
        // undoes either.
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
        setBackgroundAlpha(1.0f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Exactly 1 counts as fully restored and removes the dim flag; any other value, such as
        // 0.6, keeps it set.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_item1:
                selectItem(0);
                break;
            case R.id.date_item2:
                selectItem(1);
                break;
        }
        // Runs for any clicked id, so a click reports at most one item and always closes the
        // popup.
        dismiss();
    }

    private void selectItem(int index) {
        listener.onDateSelected(items[index]);
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }
}
