/*
 * Stand-in for hongyang FlowLayout (not served): a FlowLayout of the adapter's tags. Each tag sits
 * in a checkable frame, so state_checked selectors on the tag view show the selected tags.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView frame = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tlp = tagView.getLayoutParams();
            MarginLayoutParams lp = tlp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tlp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frame.addView(tagView, new FrameLayout.LayoutParams(tlp == null ? LayoutParams.WRAP_CONTENT : tlp.width,
                    tlp == null ? LayoutParams.WRAP_CONTENT : tlp.height));
            frame.setChecked(adapter.setSelected(i, adapter.getItem(i)));
            // Unlike the library, where a click on a tag also toggles its checked state (within
            // the maximum selection count), a click here only calls the listener, so each tag
            // keeps the checked state that setSelected gave it when setAdapter ran.
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) onTagClickListener.onTagClick(frame.getChildAt(0), position, TagFlowLayout.this);
                }
            });
            addView(frame, lp);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}
