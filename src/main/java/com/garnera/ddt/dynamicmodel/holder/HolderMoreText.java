/*
 * Binds a multi-line text form row. onFieldChanged shows the label, the stored text and a hint,
 * evaluates related conditions, and enables taps when readonly is "2". onClick opens
 * GetTextActivity with the title, the current text and, when configured, a numeric max length.
 * setPlaceholder writes the text that comes back into the view, the bean and the commit map.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.app.Activity;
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
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.widget.pickerutil.picker.WheelPickerDialog;

import java.util.List;
import java.util.Map;

public class HolderMoreText extends DynamicFieldBaseHolder implements View.OnClickListener {
    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    TextView mFieldNameValue;
    private FieldsBean fieldsBean;
    private WheelPickerDialog picker;
    private List<DataSourceBean.FieldValuesBean> fieldValues;
    private Activity activity2;

    public HolderMoreText(View itemView, Fragment activity, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter2) {
        super(itemView, activity, commitMap, baseAdapter2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldsBean, List<FieldsBean> fields) {
        this.fieldsBean = fieldsBean;
        this.fieldList = fields;
        mFieldName.setText(fieldsBean.getFieldName());
        mFieldNameValue.setText(fieldsBean.getFieldValue());
        mFieldNameValue.setHint(TextUtils.isEmpty(fieldsBean.getRequiredDesc()) ? "请输入" : fieldsBean.getRequiredDesc());
        handleRelativeConditions(1, fieldsBean, fields, this.commitMap);
        if ("2".equals(fieldsBean.getReadonly()))
            mFieldNameValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, GetTextActivity.class);
        // maxLength is sent only when it parses as an int. Null or non-numeric text leaves
        // the editor with its own limit.
        try {
            int maxlen = Integer.parseInt(fieldsBean.getMaxLength());
            intent.putExtra("maxlen", maxlen);
        } catch (NumberFormatException e) {
            // no usable max length configured
        }
        // A null or empty value is sent as "", so the editor always receives a string default.
        intent.putExtra("defvalue", TextUtils.isEmpty(fieldsBean.getFieldValue()) ? "" : fieldsBean.getFieldValue());
        intent.putExtra("title", fieldsBean.getFieldName());
        // The field number is used as the request code for the returned text.
        fragment.startActivityForResult(intent, this.fieldsBean.getFieldNo());
    }

    @Override
    public void setPlaceholder(String v) {
        // The display, the bean value and the commit entry are updated in that order, so the
        // commit is built from the new text.
        mFieldNameValue.setText(v);
        fieldsBean.setFieldValue(v);
        putCommitField(commitMap, fieldsBean, null);
    }
}
