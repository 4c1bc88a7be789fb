/*
 * Binds a label-selection form row. onFieldChanged shows the field name and evaluates related
 * conditions. It then displays only the text before the first '#' of the stored value and enables
 * taps when readonly is "2". onClick opens LabelSelectActivity with the current value, the first
 * data source entry's options and the max length. setPlaceholder keeps the part of the returned
 * text after its first '#' and stores it in the bean and the commit map.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.ui.LabelSelectActivity;

import java.util.List;
import java.util.Map;

/**
 * 标签选择
 */

public class HolderLableSelect extends DynamicFieldBaseHolder implements View.OnClickListener {
    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    TextView mFieldNameValue;
    private FieldsBean fieldsBean;

    public HolderLableSelect(View itemView, Fragment activity, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter2) {
        super(itemView, activity, commitMap, baseAdapter2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldsBean, List<FieldsBean> fields) {
        this.fieldsBean = fieldsBean;
        this.fieldList = fields;

        mFieldName.setText(fieldsBean.getFieldName());
        String fieldValue = fieldsBean.getFieldValue();
        // Related conditions are evaluated on the full stored value, before the display text is
        // cut.
        handleRelativeConditions(1, fieldsBean, fields, this.commitMap);
        // For "12#Red" only "12" is shown. A value without '#' is shown whole.
        if (!TextUtils.isEmpty(fieldValue) && fieldValue.contains("#"))
            fieldValue = fieldValue.substring(0, fieldValue.indexOf("#"));
        mFieldNameValue.setText(fieldValue);
        mFieldNameValue.setHint(TextUtils.isEmpty(fieldsBean.getRequiredDesc()) ? "请选择" : fieldsBean.getRequiredDesc());
        if ("2".equals(fieldsBean.getReadonly()))
            mFieldNameValue.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, LabelSelectActivity.class);
        intent.putExtra("title", fieldsBean.getFieldName());
        intent.putExtra("fieldCode", fieldsBean.getFieldCode());
        intent.putExtra("value", fieldsBean.getFieldValue());
        // Needs at least one data source entry; an empty list throws here.
        intent.putExtra("taglist", fieldsBean.getDataSource().get(0).getFieldValues());
        intent.putExtra("maxLength", fieldsBean.getMaxLength());
        fragment.startActivityForResult(intent, fieldsBean.getFieldNo());
    }

    @Override
    public void setPlaceholder(String v) {
        // Keeps everything after the first '#', so "12#Red" becomes "Red". v must be non-null or
        // contains throws.
        if (v.contains("#"))
            v = v.substring(v.indexOf("#") + 1, v.length());
        mFieldNameValue.setText(v);
        fieldsBean.setFieldValue(v);
        // Commits from the updated bean, passing null instead of a separate raw value.
        putCommitField(commitMap, fieldsBean, null);
    }
}
