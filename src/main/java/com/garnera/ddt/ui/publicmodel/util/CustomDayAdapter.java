/*
 * Plugs a custom day cell into the calendar selector library. inflateDayView inflates
 * layout_dayview_custom and wraps it in a DayViewHolder. That holder draws current-month days with
 * a selection state and a bounce animation, and days from neighbouring months in fixed colours.
 * mLayoutInflater and mContext come from the library base classes.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.tubb.calendarselector.library.FullDay;

public class CustomDayAdapter extends com.tubb.calendarselector.custom.DayViewInflater {
    public CustomDayAdapter(Context context) {
        super(context);
    }

    @Override
    public com.tubb.calendarselector.custom.DayViewHolder inflateDayView(ViewGroup parent) {
        // With attachToRoot false the view is returned unattached; parent only supplies layout
        // parameters.
        View itemView = mLayoutInflater.inflate(R.layout.layout_dayview_custom, parent, false);
        return new DayViewHolder(itemView);
    }

    public static class DayViewHolder extends com.tubb.calendarselector.custom.DayViewHolder {
        protected TextView dayText;

        private int normalTextColor;
        private int dimTextColor;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.tvDay);
            // Both colours are resolved once per holder, so the previous- and next-month setters
            // do no resource lookup.
            normalTextColor = ContextCompat.getColor(mContext, R.color.c_999999);
            dimTextColor = ContextCompat.getColor(mContext, R.color.c_dddddd);
        }

        @Override
        public void setCurrentMonthDayText(FullDay day, boolean selected) {
            // The old state is read before setSelected overwrites it, so the animation runs only
            // on a change to selected: a day already selected and redrawn as selected reads true
            // here and does not animate.
            boolean isSelected = dayText.isSelected();
            dayText.setText(String.valueOf(day.getDay()));
            dayText.setSelected(selected);
            if (!isSelected && selected) {
                //选中状态改变，且为选中状态下执行动画，这里使用属性动画实现，有兴趣可以继续美化
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(AnimationUtils.loadInterpolator(mContext, android.R.anim.bounce_interpolator));
                // Both axes grow from half to full size together over 500 ms with a bounce
                // interpolator.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(dayText, "scaleX", 0.5f, 1.0f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(dayText, "scaleY", 0.5f, 1.0f);
                animatorSet.play(objectAnimator1).with(objectAnimator2);
                animatorSet.setDuration(500).start();
            }
        }

        @Override
        public void setPrevMonthDayText(FullDay day) {
            // This override and setNextMonthDayText differ only in text colour: c_999999 here,
            // c_dddddd in setNextMonthDayText.
            dayText.setTextColor(normalTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }

        @Override
        public void setNextMonthDayText(FullDay day) {
            dayText.setTextColor(dimTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }
    }
}
