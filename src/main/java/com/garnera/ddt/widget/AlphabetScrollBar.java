/*
 * Extends SideBar by overriding its onLetter and onLetterReleased methods: a letter is shown in
 * the notice view and then passed to the listener, and on release the notice view is hidden. The
 * listener and notice view are both optional and can be set in any order.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index bar that also shows the touched letter in a notice TextView while the finger is
 * down.
 */
public class AlphabetScrollBar extends SideBar {

    public interface OnTouchBarListener {
        void onLetterSelected(String value);
    }

    private OnTouchBarListener touchBarListener;
    private TextView noticeView;

    public AlphabetScrollBar(Context context) {
        super(context);
    }

    public AlphabetScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchBarListener(OnTouchBarListener listener) {
        this.touchBarListener = listener;
    }

    public void setTextView(TextView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    protected void onLetter(String letter) {
        // Each null check lets the bar work with no notice view, no listener, or neither.
        if (noticeView != null) {
            noticeView.setText(letter);
            noticeView.setVisibility(View.VISIBLE);
        }
        if (touchBarListener != null) {
            touchBarListener.onLetterSelected(letter);
        }
    }

    @Override
    protected void onLetterReleased() {
        // Only hides the view; the last letter's text stays in it until the next onLetter replaces
        // it.
        if (noticeView != null) {
            noticeView.setVisibility(View.GONE);
        }
    }
}
