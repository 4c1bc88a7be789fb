/*
 * A settings-style row that inflates layout_option_item and exposes its icon label, editable
 * field, read-only value with unit, checkbox and tappable entry text through chained setters, each
 * returning the same view. Callers build a row with calls such as setIcon, setHint and
 * setEnterClickListener, then read it back with getEditTextContent, getEnterContent and isChecked.
 * All access goes through the ViewHolder, whose fields ButterKnife fills once in the constructor.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

/**
 * 选项view
 */
public class OptionItemView extends FrameLayout {
    private FrameLayout itemLayout;
    private ViewHolder holder;

    public OptionItemView(@NonNull Context context) {
        this(context, null);
    }

    public OptionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false so layout params are generated against this parent,
        // then added explicitly as the only child.
        itemLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_option_item, this, false);
        holder = new ViewHolder(itemLayout);
        addView(itemLayout);
    }

    public OptionItemView setIconText(String iconTxt) {
        holder.tvIcon.setText(iconTxt);
        return this;
    }

    public OptionItemView setIcon(int resId, String iconTxt) {
        Drawable image = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's current bounds, so they must be set
        // first; both width and height here use the minimum width.
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumWidth());
        holder.tvIcon.setCompoundDrawables(image, null, null, null);
        return setIconText(iconTxt);
    }

    public OptionItemView setHint(String hint) {
        return setEditText(hint, "");
    }

    public OptionItemView setEditText(String hint, String content) {
        holder.etContent.setVisibility(VISIBLE);
        holder.etContent.setHint(hint);
        holder.etContent.setText(content);
        return this;
    }

    public OptionItemView setInputType(int inputType) {
        holder.etContent.setInputType(inputType);
        return this;
    }

    public OptionItemView setMaxLength(int maxlength) {
        // Replaces any existing filters on the field, so only this length limit remains.
        holder.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
        return this;
    }

    public OptionItemView setContent(String content) {
        return setContentAndUnit(content, "");
    }

    public OptionItemView setContentAndUnit(String content, String unit) {
        // Only an exact empty string hides a view; a null content or unit is not equal to "" and
        // leaves the view visible.
        holder.tvContent.setVisibility("".equals(content) ? GONE : VISIBLE);
        holder.tvUnit.setVisibility("".equals(unit) ? GONE : VISIBLE);
        holder.tvContent.setText(content);
        holder.tvUnit.setText(unit);
        return this;
    }

    public OptionItemView showCheckBox() {
        holder.cbCheck.setVisibility(VISIBLE);
        return this;
    }

    public OptionItemView setEnterText(String txt) {
        return setEnterTextAndHint(txt, "", false);
    }

    public OptionItemView setEnterTextAndHint(String txt, String hint, boolean disable) {
        holder.tvJin.setText(txt);
        holder.tvJin.setHint(hint);

        // Clearing the compound drawables removes any icon on the entry text; passing false never
        // restores one removed earlier.
        if (disable) {
            holder.tvJin.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }

    public OptionItemView setEnterClickListener(String tag, View.OnClickListener l) {
        // The tag lets one listener shared by several rows tell which row was tapped, by reading
        // v.getTag().
        holder.tvJin.setTag(tag);
        holder.tvJin.setOnClickListener(l);
        holder.tvJin.setVisibility(VISIBLE);
        return this;
    }

    public String getEditTextContent() {
        // Returns the typed text even when the field was never made visible by setHint or
        // setEditText.
        return holder.etContent.getText().toString();
    }

    public String getEnterContent() {
        return holder.tvJin.getText().toString();
    }

    public boolean isChecked() {
        return holder.cbCheck.isChecked();
    }

    static class ViewHolder {
        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_jin)
        TextView tvJin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
