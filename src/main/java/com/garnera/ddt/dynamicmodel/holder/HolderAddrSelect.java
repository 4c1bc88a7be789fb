/*
 * Shows an address field as a label and a value, with the '#' separators in the stored value shown
 * as spaces. When the field's readonly flag is "2", tapping the value starts AddrPickerActivity2
 * through the hosting fragment, using the field's number as the request code. The picked value
 * reaches the holder through setPlaceholder, which stores it unchanged, shows it and writes it
 * into the shared commit map.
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
import com.garnera.ddt.dynamicmodel.ui.AddrPickerActivity2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HolderAddrSelect extends DynamicFieldBaseHolder implements View.OnClickListener {

  /**
   * Set by onFieldChanged and read by onClick and setPlaceholder, so the holder must be bound
   * before either of them runs.
   */
  private FieldsBean fieldBean;

  @BindView(R.id.fieldName)
  TextView mFieldName;

  @BindView(R.id.fieldNameValue)
  TextView mFieldNameValue;


  public HolderAddrSelect(View itemView, Fragment fragment, Map<String, CommitBean> commitMap,
      BaseAdapter2 adapter) {
    super(itemView, fragment, commitMap,adapter);
    ButterKnife.bind(this, itemView);
  }

  @Override public void onFieldChanged(FieldsBean fieldBean, List<FieldsBean> list) {
    this.fieldBean = fieldBean;
    this.fieldList=list;
    mFieldName.setText(fieldBean.getFieldName());
    // The '#' to space swap is for display only, so the bean keeps the raw value; for example
    // "A#B#C" is shown as "A B C".
    if(fieldBean!=null && fieldBean.getFieldValue()!=null){
      mFieldNameValue.setText(fieldBean.getFieldValue().replace("#"," "));
    }else{
      mFieldNameValue.setText(fieldBean.getFieldValue());
    }
    // Falls back to a fixed hint when the field gives no required-description text.
    mFieldNameValue.setHint(TextUtils.isEmpty(fieldBean.getRequiredDesc()) ? "请选择" : fieldBean.getRequiredDesc());
    handleRelativeConditions(1,fieldBean,list,commitMap);
    // The click listener is attached only for readonly "2"; any other value leaves the field
    // display-only.
    if ("2".equals(fieldBean.getReadonly())){
      mFieldNameValue.setOnClickListener(this);
    }
  }

  @Override public void onClick(View v) {
    ArrayList<DataSourceBean.DynamicValuesBean> list_provinces;
    // Any failure while reading the first data source's dynamic values, such as a null or empty
    // list, gives an empty list, so the picker still opens.
    try {
      list_provinces = fieldBean.getDataSource().get(0).getDynamicValues();
    } catch (Exception e) {
      list_provinces = new ArrayList<>();
    }
    Intent intent = new Intent(context, AddrPickerActivity2.class);
    intent.putExtra("title", fieldBean.getFieldName());
    intent.putExtra("result", fieldBean.getFieldValue());    //fieldValue
    intent.putExtra("fieldCode", fieldBean.getFieldCode());
    intent.putExtra("minLength", fieldBean.getMinLength());
    intent.putExtra("maxLength", fieldBean.getMaxLength());
    intent.putParcelableArrayListExtra("urlList", list_provinces);

    // Using the field number as the request code lets the result be matched back to this field.
    fragment.startActivityForResult(intent, fieldBean.getFieldNo());
  }

  @Override public void setPlaceholder(String placeholder) {
    fieldBean.setFieldValue(placeholder);
    // The bean and the commit keep the '#' form; only the displayed text uses spaces.
    String showValue = placeholder.replace("#"," ");
    mFieldNameValue.setText(showValue);
    putCommitField(commitMap, fieldBean, placeholder);
  }
}
