/*
 * Binds an editable text row of a dynamic form and keeps its FieldsBean and the shared commitMap
 * in step with what the user types. onFieldChanged fills the views, starts
 * DynamicModelUtil.loadDataSource, then sets read-only state, length and character filters, input
 * type and a text watcher. Each edit goes through afterTextChanged into commitTextValue, which
 * saves the trimmed text, commits it and reruns related-field conditions in mode 2; mode 1 is used
 * on bind.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.MoneyUtils;

import java.util.List;
import java.util.Map;

public class HolderText extends DynamicFieldBaseHolder {

    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    EditText mFieldNameValue;
    @BindView(R.id.unit)
    TextView mUnit;

    private FieldsBean fieldBean;
    /**
     * Kept across binds: a field with no parseable maxLength reuses the last parsed value, or 20
     * on a new holder.
     */
    private int maxLength = 20;//默认最大长度

    public HolderText(View itemView, Fragment fragment, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter) {
        super(itemView, fragment, commitMap, baseAdapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(final FieldsBean fieldBean, List<FieldsBean> aroundFields) {
        this.fieldBean = fieldBean;
        this.fieldList = aroundFields;
        //设置默认值
        mFieldName.setText(fieldBean.getFieldName());
        mFieldNameValue.setText(fieldBean.getFieldValue());
        loadRemoteValue();   //渲染查询接口的值

        mFieldNameValue.setHint(TextUtils.isEmpty(fieldBean.getRequiredDesc()) ? "请输入" : fieldBean.getRequiredDesc());
        //需要判断字段事件联动
        handleRelativeConditions(1, fieldBean, aroundFields, commitMap);

        //只读字段不可编辑
        if ("1".equals(fieldBean.getReadonly())) {
            // Read-only "1" only removes focus so the text cannot be typed into; other values
            // leave focusability as it was.
            mFieldNameValue.setFocusable(false);
        }

        if (!AppUtils.isBlank(fieldBean.getMaxLength())) {
            try {
                // A non-numeric maxLength throws NumberFormatException, which is logged and leaves
                // maxLength unchanged.
                maxLength = Integer.parseInt(fieldBean.getMaxLength());
            } catch (Exception e) {
                DebugLog.error(getClass().getName(), "输入框最大值##setdata##" + e.toString());

            }
        }
        /* ---- 可输入字符长度 ---- */
        InputFilter[] filters = {
                new InputFilter.LengthFilter(maxLength),
                new InputFilter() {
                    // Filters run in array order, so LengthFilter trims to maxLength first; each
                    // inserted chunk must then match the pattern in full, and returning "" drops
                    // the whole chunk, so one disallowed character rejects an entire paste. A
                    // deletion passes an empty source and still deletes.
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // 只允许字母、数字、汉字和部分标点
                        String reg = "^[\\u4e00-\\u9fa5a-zA-Z0-9-_，。！、……《》（）【】：；“‘”’？￥,\\.\\?:;'\"\\(\\)@]+$";
                        if (!RegexUtils.isMatch(reg, source)) {
                            return "";
                        }
                        return null;
                    }


                }
        };
        // setFilters replaces the filters from any earlier bind, so the limit follows the current
        // field.
        mFieldNameValue.setFilters(filters);

        if (fieldBean.getEditorStyle() != null) {
            switch (fieldBean.getEditorStyle()) {
                case "numberText":
                    mFieldNameValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "decimalText":
                    mFieldNameValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
            }
        }

        mUnit.setVisibility(View.VISIBLE);
        mUnit.setText(fieldBean.getUnit());
        mFieldNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.equals(fieldBean.getEditorStyle(), "decimalText")) {//如果编辑类型是decimalText，限制输入框输入文字
                    // The cap is 10^maxLength - 1, so a maxLength of 3 gives 999; 2 is passed as
                    // the last argument.
                    MoneyUtils.limitTextInputMax(mFieldNameValue, Math.pow(10, maxLength) - 1, 2);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setText from setPlaceholder or the remote callback once this
                // watcher is attached, so those values are committed again through
                // commitTextValue.
                commitTextValue(mFieldNameValue);
            }
        });

    }

    //从服务器获取值
    private void loadRemoteValue() {
        // Sends the field and the fragment's class name; on success the data is cast to ModelBean
        // and then to String, while failure and completion do nothing and the local value stays.
        DynamicModelUtil.loadDataSource(fieldBean, fragment.getClass().getName(), new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean data) {
                loadModelData((ModelBean) data);
            }

            public void loadModelData(ModelBean baseBean) {
                String fieldValue = (String) baseBean.getData();
                mFieldNameValue.setText(fieldValue);
                fieldBean.setFieldValue(fieldValue);
                putCommitField(commitMap, fieldBean, null);
            }

            @Override
            public void onFailure(String message, int flag) {

            }

            @Override
            public void onCompleted() {

            }
        });

    }


    @Override
    public void setPlaceholder(String text) {
        // Once onFieldChanged has attached its watcher, this setText also triggers commitTextValue
        // and a mode 2 condition run.
        mFieldNameValue.setText(text);
        fieldBean.setFieldValue(text);
        putCommitField(commitMap, fieldBean, null);
    }


    private void onFieldBound(FieldsBean fieldBean) {

    }

    private void commitTextValue(TextView textView) {
        // Trimmed before saving, so leading or trailing spaces reach neither the field nor
        // commitMap; conditions run after the save and receive the updated field.
        String value = getTrimmedText(textView);
        fieldBean.setFieldValue(value);
        putCommitField(commitMap, fieldBean, value);
        handleRelativeConditions(2, fieldBean, fieldList, commitMap);
    }
}
