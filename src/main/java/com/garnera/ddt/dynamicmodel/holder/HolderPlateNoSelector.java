/*
 * Binds a licence-plate form row. onFieldChanged shows the label, the stored plate and a hint,
 * evaluates related conditions, and enables taps when readonly is "2". onClick opens
 * LicencePickerActivity with the current plate. setPlaceholder writes the plate that comes back
 * into the view, the bean and the commit map.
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
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;

import java.util.List;
import java.util.Map;

/**
 * 车牌获取
 */

public class HolderPlateNoSelector extends DynamicFieldBaseHolder implements View.OnClickListener {
    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    TextView mFieldNameValue;
    private FieldsBean fieldsBean;

    public HolderPlateNoSelector(View itemView, Fragment activity, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter2) {
        super(itemView, activity, commitMap, baseAdapter2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldsBean, List<FieldsBean> fields) {
        this.fieldsBean = fieldsBean;
        fieldList = fields;

        mFieldName.setText(fieldsBean.getFieldName());
        mFieldNameValue.setText(fieldsBean.getFieldValue());
        mFieldNameValue.setHint(TextUtils.isEmpty(fieldsBean.getRequiredDesc()) ? "请选择" : fieldsBean.getRequiredDesc());
        handleRelativeConditions(1, fieldsBean, fields, this.commitMap);
        if ("2".equals(fieldsBean.getReadonly()))
            mFieldNameValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, LicencePickerActivity.class);
        // The picker title is fixed and does not follow the field's configured name.
        intent.putExtra("title", "车牌号码");
        // The current plate is sent so the picker can start from it; it may be null for an empty
        // field.
        intent.putExtra("licence", this.fieldsBean.getFieldValue());
        // The field number is used as the request code.
        fragment.startActivityForResult(intent, this.fieldsBean.getFieldNo());
    }

    @Override
    public void setPlaceholder(String v) {
        mFieldNameValue.setText(v);
        // The bean is updated before putCommitField, so the commit entry carries the new plate.
        fieldsBean.setFieldValue(v);
        putCommitField(commitMap, fieldsBean, null);
    }
}
