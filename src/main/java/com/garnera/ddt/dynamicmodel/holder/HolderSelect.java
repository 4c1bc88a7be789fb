/*
 * Binds a dictionary dropdown row. Options come from the first data source entry's field values.
 * When that list is empty and a dynamic value exists, they are fetched once from its URL through
 * DraftRequest, with the department names becoming options. A WheelPickerDialog, built on the
 * first tap and reused afterwards, shows the options. A pick writes the value, the option code and
 * the option key into the bean, commits it, and evaluates related conditions in mode 2, where
 * binding uses mode 1.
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
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.widget.pickerutil.picker.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据字典
 */

public class HolderSelect extends DynamicFieldBaseHolder implements View.OnClickListener {
    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    TextView mFieldNameValue;
    private FieldsBean fieldsBean;
    /**
     * Created lazily in showPicker and kept for the holder's life, so later taps reuse the same
     * dialog.
     */
    private WheelPickerDialog picker;
    /**
     * Shared list: fetched options are appended to it, and the picker holds this same reference.
     */
    private ArrayList<DataSourceBean.FieldValuesBean> fieldValues;
    /**
     * True while a fetch is running; it stops repeated taps from starting parallel requests.
     */
    private boolean loading;

    public HolderSelect(View itemView, Fragment fragment, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter2) {
        super(itemView, fragment, commitMap, baseAdapter2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(final FieldsBean fieldsBean, List<FieldsBean> fields) {
        //保存
        this.fieldsBean = fieldsBean;
        this.fieldList = fields;
        mFieldName.setText(fieldsBean.getFieldName());
        mFieldNameValue.setText(fieldsBean.getFieldValue());
        mFieldNameValue.setHint(TextUtils.isEmpty(fieldsBean.getRequiredDesc()) ? "请选择" : fieldsBean.getRequiredDesc());
        handleRelativeConditions(1, fieldsBean, fields, this.commitMap);
        if ("2".equals(fieldsBean.getReadonly()))
            mFieldNameValue.setOnClickListener(this);
        // A field without a data source throws here; only the field name is logged, and
        // fieldValues keeps its earlier value.
        try {
            fieldValues = fieldsBean.getDataSource().get(0).getFieldValues();
        } catch (Exception e) {
            System.out.println("error:" + fieldsBean.getFieldName());
        }
    }


    @Override
    public void onClick(View v) {
        // Replaces null with an empty list, so the size check and the appends in loadOptions work.
        if (fieldValues == null)
            fieldValues = new ArrayList<>();
        // Fetches only when there are no static options and the first data source entry has at
        // least one dynamic value; otherwise the picker opens directly, even with zero options.
        if (fieldValues.size() == 0 && fieldsBean.getDataSource() != null && !fieldsBean.getDataSource().isEmpty()
                && fieldsBean.getDataSource().get(0).getDynamicValues() != null && !fieldsBean.getDataSource().get(0).getDynamicValues().isEmpty()) {
            // While a request is pending, taps are ignored.
            if (loading)
                return;
            loading = true;
            DataSourceBean.DynamicValuesBean dynamicValuesBean = fieldsBean.getDataSource().get(0).getDynamicValues().get(0);
            // Uses the URL of the first dynamic value only, and passes the fragment's class name
            // as the first argument.
            DraftRequest.getInstance().fetchVirtualManagerById(fragment.getClass().getName(), dynamicValuesBean.getUrl(),
                    new RequestCallback() {
                        @Override
                        public void onSuccessful(BaseBean result) {
                            // loading is cleared before the options are built, so another tap
                            // after success is handled normally.
                            loading = false;
                            loadOptions((VirtualManagerBean) result);
                        }

                        @Override
                        public void onFailure(String errorMsg, int statusCode) {
                            // On failure the flag is cleared and no picker opens; the next tap
                            // retries the request.
                            loading = false;
                        }

                        @Override
                        public void onCompleted() {

                        }

                        // Each department name becomes an option with only optionValue set, so a
                        // pick from fetched options stores null code and key.
                        public void loadOptions(VirtualManagerBean virtualManagerBean) {
                            for (VirtualManagerBean.DataBean dataBean : virtualManagerBean.getData()) {
                                DataSourceBean.FieldValuesBean fieldValues = new DataSourceBean.FieldValuesBean();
                                fieldValues.setOptionValue(dataBean.getDeptName());
                                HolderSelect.this.fieldValues.add(fieldValues);
                            }
                            // Writes the filled list back into the data source, so the next bind
                            // reads it as static options and skips the fetch.
                            HolderSelect.this.fieldsBean.getDataSource().get(0).setFieldValues(HolderSelect.this.fieldValues);
                            showPicker();
                        }
                    });
        } else {
            showPicker();
        }
    }

    private void showPicker() {
        if (picker == null)
            picker = new WheelPickerDialog(context, fieldValues, fieldValues, new WheelPickerDialog.StringPickListener() {
                @Override
                public void onStringSelected(String s) {
                    mFieldNameValue.setText(s);
                    fieldsBean.setFieldValue(s);
                    // Matches the picked text against optionValue. With duplicate labels the first
                    // match wins; if nothing matches, the value is set but not committed.
                    for (DataSourceBean.FieldValuesBean fieldValuesBean : fieldValues) {
                        if (s.equals(fieldValuesBean.getOptionValue())) {
                            fieldsBean.setFieldCode(fieldValuesBean.getOptionCode());
                            //单独记录 code和 key的保存
                            fieldsBean.setOptionKey(fieldValuesBean.getOptionKey());
                            putCommitField(commitMap, fieldsBean, null);
                            break;
                        }
                    }
                    // Mode 2 evaluates related conditions after a user pick.
                    handleRelativeConditions(2, fieldsBean, fieldList, commitMap);
                }
            });
        picker.show();
    }
}
