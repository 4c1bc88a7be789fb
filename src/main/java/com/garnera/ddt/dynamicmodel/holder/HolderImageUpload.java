/*
 * Renders an image-upload form row. onFieldChanged shows the label and hint, joins any default
 * values found in the first data source entry into a '#'-separated key string that it stores and
 * commits, evaluates related conditions, and makes the row tappable when readonly is "2". onClick
 * opens PicUploadActivity2 for a result. setPlaceholder takes a '#'-joined value, shows an
 * uploaded or empty status, and records the raw value in the commit map. The holder must be hosted
 * by a DynamicOrderFragment, because each bind casts the fragment to read the product ID.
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
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderActivity;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderFragment;
import com.garnera.ddt.dynamicmodel.ui.PicUploadActivity2;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HolderImageUpload extends DynamicFieldBaseHolder implements View.OnClickListener {
    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    TextView mFieldNameValue;
    private FieldsBean fieldsBean;

    /**
     * Product ID read from the host fragment's page config on every bind and passed on to the
     * upload screen.
     */
    private String productId;

    public HolderImageUpload(View itemView, Fragment activity, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter2) {
        super(itemView, activity, commitMap, baseAdapter2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldsBean, List<FieldsBean> fields) {
        this.fieldsBean = fieldsBean;
        this.fieldList = fields;
        // Throws ClassCastException if this holder's fragment is not a DynamicOrderFragment.
        this.productId = ((DynamicOrderFragment) fragment).getPageConfig().getProductId();
        mFieldName.setText(fieldsBean.getFieldName());
        mFieldNameValue.setHint(TextUtils.isEmpty(fieldsBean.getRequiredDesc()) ? "请上传" : fieldsBean.getRequiredDesc());
        // Each link of the chain is checked, so a missing data source, a null first entry or empty
        // field values skips the defaults block without throwing.
        if (fieldsBean.getDataSource() != null && !fieldsBean.getDataSource().isEmpty() && fieldsBean.getDataSource().get(0) != null && fieldsBean.getDataSource().get(0).getFieldValues() != null && fieldsBean.getDataSource().get(0).getFieldValues().size() > 0)
            // only the first option that carries default values is used
            for (DataSourceBean.FieldValuesBean fieldValuesBean : fieldsBean.getDataSource().get(0).getFieldValues()) {
                if (fieldValuesBean != null && fieldValuesBean.getDefaultValues() != null && fieldValuesBean.getDefaultValues().size() > 0) {
                    mFieldNameValue.setText("已上传");
                    ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean> defaultValues = fieldValuesBean.getDefaultValues();
                    StringBuffer value = new StringBuffer();
                    for (DataSourceBean.FieldValuesBean.DefaultValuesBean defaultValue : defaultValues)
                        value.append(defaultValue.getDefaultKey()).append("#");
                    // Drops the trailing '#': keys "a" and "b" build "a#b#", which becomes "a#b".
                    // The list is non-empty here, so the length is at least 1.
                    String fieldValue = value.substring(0, value.length() - 1);
                    fieldsBean.setFieldValue(fieldValue);
                    // The joined keys go both into the bean and into the commit map, so preset
                    // uploads count as filled before any tap.
                    putCommitField(commitMap, fieldsBean, fieldValue);
                    break;
                }
            }
        // Uses the commitMap of the holder's activity cast to DynamicOrderActivity rather than
        // this holder's own map, so the host activity must be of that type.
        handleRelativeConditions(1, fieldsBean, fields, ((DynamicOrderActivity) activity).commitMap);

        if ("2".equals(fieldsBean.getReadonly()))
            mFieldNameValue.setOnClickListener(this);
    }

    @Override
    public void setPlaceholder(String v) {
        // Null or empty v gives the prompt. "k1#k2" splits into two parts and gives 已上传. A value
        // made only of '#' splits to an empty array and falls back to the prompt.
        String s = AppUtils.isEmpty(v) ? "请上传" : v.split("#").length > 0 ? "已上传" : "请上传";
        // Clearing the text instead of writing the prompt lets the hint from onFieldChanged show.
        if ("请上传".equals(s))
            mFieldNameValue.setText("");
        else
            mFieldNameValue.setText(s);
        // The bean keeps the status text, while the commit map receives the raw '#'-joined value
        // v.
        fieldsBean.setFieldValue(s);
        putCommitField(commitMap, fieldsBean, v);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, PicUploadActivity2.class);
        intent.putExtra("title", this.fieldsBean.getFieldName());
        intent.putExtra("productId", this.productId);
        intent.putParcelableArrayListExtra("dataSource", (ArrayList) this.fieldsBean.getDataSource());
        // The field number is used as the request code.
        fragment.startActivityForResult(intent, this.fieldsBean.getFieldNo());
    }
}
