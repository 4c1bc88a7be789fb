/*
 * Shows a form field whose value is chosen on another screen: binding fills name, value and hint
 * and runs related-field conditions in mode 1, and a read-only value of "2" makes the value
 * tappable. A tap opens RepmentResourceActivity through the fragment with the field number as
 * request code, and setPlaceholder writes a given text into the view, the field and commitMap.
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
import com.garnera.ddt.ui.publicmodel.view.RepmentResourceActivity;
import com.garnera.ddt.widget.pickerutil.picker.WheelPickerDialog;

import java.util.List;
import java.util.Map;

public class HolderTextInput extends DynamicFieldBaseHolder implements View.OnClickListener {
  @BindView(R.id.fieldName)
  TextView mFieldName;
  @BindView(R.id.fieldNameValue)
  TextView mFieldNameValue;

  private WheelPickerDialog pickerDialog;
  private FieldsBean fieldBean;
  private List<DataSourceBean.FieldValuesBean> fieldValues;
  private Activity activity3;

  public HolderTextInput(View itemView, Fragment fragment, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter) {
    super(itemView, fragment, commitMap, baseAdapter);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void onFieldChanged(FieldsBean fieldBean, List<FieldsBean> aroundFields) {
    this.fieldBean = fieldBean;
    this.fieldList = aroundFields;
    mFieldName.setText(fieldBean.getFieldName());
    mFieldNameValue.setText(fieldBean.getFieldValue());
    mFieldNameValue.setHint(TextUtils.isEmpty(fieldBean.getRequiredDesc()) ? "请填写": fieldBean.getRequiredDesc());

    handleRelativeConditions(1, fieldBean, aroundFields, commitMap);
    if ("2".equals(fieldBean.getReadonly())) {
      //只读字段可点击
      mFieldNameValue.setOnClickListener(this);
    } else {
      // onFieldChanged can run again for another field, and without this a listener set for an
      // earlier "2" field would stay attached.
      mFieldNameValue.setOnClickListener(null);
    }
  }

@Override
public void onClick(View v) {
  Intent intent=new Intent(context, RepmentResourceActivity.class);
  // Started from the fragment, so the result comes back to its onActivityResult under the field
  // number, which must fit in the lower 16 bits as support Fragment request codes require.
  fragment.startActivityForResult(intent,fieldBean.getFieldNo());
}


  @Override
  public void setPlaceholder(String text) {
    mFieldNameValue.setText(text);
    fieldBean.setFieldValue(text);
    putCommitField(commitMap, fieldBean, null);
  }


}
