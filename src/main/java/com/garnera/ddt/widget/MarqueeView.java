/*
 * Flips through a list of styled text lines one at a time, using in and out animations. init reads
 * the interval, animation duration, text size and text color from XML attributes.
 * setNoticesAndStart stores a list, and buildViews turns each entry into a TextView child and
 * starts flipping when there is more than one entry.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garnera.ddt.R;
import com.garnera.ddt.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯 支持设置滚动动画的时长。
 */
public class MarqueeView extends ViewFlipper {

    private Context context;
    private List<SpannableString> notices;
    /**
     * True only when the XML sets mvAnimDuration; otherwise the animation resources keep their own
     * durations.
     */
    private boolean customDuration = false;//判断用户是否设置了动画时间

    /**
     * Defaults in milliseconds, used when the XML leaves the attribute out.
     */
    private int flipInterval = 2000;//翻页间隔
    private int animDuration = 200;//动画时长
    /**
     * Size in sp, passed straight to TextView.setTextSize.
     */
    private int textSize = 14;
    private int textColor = Color.WHITE;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // notices is created only when null, so init never replaces a list that is already
        // present.
        if (notices == null) {
            notices = new ArrayList<>();
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);
        this.flipInterval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, this.flipInterval);
        customDuration = a.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);//判断用户是否设置了动画时间

        this.animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, this.animDuration);
        if (a.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, so the value is converted back to sp for setTextSize,
            // and it is truncated to int at both steps.
            textSize = (int) a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = DimenUtil.pxToSp(this.context, textSize);
        }
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // The TypedArray must be recycled after reading and is not used after this line.
        a.recycle();

        setFlipInterval(flipInterval);
        Animation inAnim = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (customDuration) inAnim.setDuration(this.animDuration);
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (customDuration) outAnim.setDuration(this.animDuration);
        setOutAnimation(outAnim);
    }

    /**
     * Replaces the stored list and rebuilds the children. An empty or null list leaves the current
     * children as they are.
     */
    public void setNoticesAndStart(List<SpannableString> list) {
        setNotices(list);
        buildViews();
    }

    /**
     * 初始化ViewFlipper，并开启
     */
    public boolean buildViews() {
        // Returns false without touching existing children when there is nothing to show.
        if (this.notices == null || this.notices.size() == 0) {
            return false;
        } else {
            // Old children are cleared so that each entry appears once, in list order.
            removeAllViews();
            for (SpannableString notice : notices) {
                addView(createNoticeView(notice));
                getChildCount();
            }

            // A single entry is shown but not flipped.
            if (notices.size() > 1) {
                startFlipping();
            }
            return true;
        }
    }

    /**
     * 构建滚动内容时，TextView的样式
     *
     * @param content 滚动文字
     * @return textView
     */
    private TextView createNoticeView(SpannableString content) {
        TextView v = new TextView(this.context);
        v.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        v.setTextColor(this.textColor);
        v.setText(content);
        v.setTextSize(this.textSize);
        return v;
    }

    public List<SpannableString> getNotices() {
        return this.notices;
    }

    /**
     * Stores the given reference without copying, so later changes to the list show up on the next
     * buildViews.
     */
    public void setNotices(List<SpannableString> notices) {
        this.notices = notices;
    }
}
