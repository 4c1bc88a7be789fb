/*
 * Binds a date field of a dynamic form: name, value and hint are shown and related-field
 * conditions run in mode 1 on bind. When read-only is "2", tapping the value opens a
 * DatePickerDialog seeded with the current value, and the chosen date is written to the view, the
 * field and commitMap before conditions run again in mode 2.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.widget.DatePickerDialog;
import com.garnera.ddt.util.DateUtil;

import java.util.List;
import java.util.Map;

public class HolderTimeSelect extends DynamicFieldBaseHolder implements View.OnClickListener {

    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    TextView mFieldNameValue;

    private DatePickerDialog datePicker;
    private FieldsBean fieldBean;

    public HolderTimeSelect(View itemView, Fragment fragment, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter) {
        super(itemView, fragment, commitMap, baseAdapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldBean, List<FieldsBean> aroundFields) {
        this.fieldBean = fieldBean;
        this.fieldList = aroundFields;
        mFieldName.setText(fieldBean.getFieldName());
        mFieldNameValue.setText(fieldBean.getFieldValue());

        mFieldNameValue.setHint(TextUtils.isEmpty(fieldBean.getRequiredDesc()) ? "请选择" : fieldBean.getRequiredDesc());

        // fieldList was just set from aroundFields, so both refer to the same list here.
        handleRelativeConditions(1, fieldBean, fieldList, commitMap);
        if ("2".equals(fieldBean.getReadonly())) {
            mFieldNameValue.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Built on every click. Its starting value is the field value at that moment.
        datePicker = new DatePickerDialog(
                context,
                fieldBean.getFieldValue(),
                null,
                null,
                new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Joins year, month and day with hyphens after passing month and day
                        // through DateUtil.padTwoDigits; the month is used exactly as the listener
                        // delivers it.
                        String date = year + "-" + DateUtil.padTwoDigits(month) + "-" + DateUtil.padTwoDigits(day);
                        mFieldNameValue.setText(date);

                        // The field is updated before putCommitField and the condition run so both
                        // see the chosen date.
                        fieldBean.setFieldValue(date);
                        putCommitField(commitMap, fieldBean, date);//重点录入 commitMap
                        handleRelativeConditions(2, fieldBean, fieldList, commitMap);
                    }
                });
        datePicker.show();
    }




}
