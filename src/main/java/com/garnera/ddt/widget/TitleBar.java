/*
 * Lays out a bar with a horizontal row pinned to its right edge and centred vertically; addAction
 * appends one image button per Action to that row. Each button shows the action's drawable
 * resource and passes its clicks to performAction with the tapped view.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Title bar whose right side holds a row of actions; each added action shows as an image button
 * that runs {@link Action#performAction(View)} when tapped.
 */
public class TitleBar extends RelativeLayout {

    public interface Action {
        int getDrawable();

        void performAction(View view);
    }

    /**
     * Base for actions that only keep a fixed drawable resource id; subclasses supply
     * performAction.
     */
    public static abstract class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }

    private final LinearLayout rightLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightLayout, lp);
    }

    public View addAction(final Action action) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(action.getDrawable());
        // Converts 12 dp to pixels for the left and right padding that spaces the buttons apart,
        // e.g. 36 px at density 3.
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Buttons are appended, so later actions appear further right, and each fills the row's
        // height. The view is returned so callers can change or hide it.
        rightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}
