/*
 * Manages one driving-license image slot backed by the first default value of the first field
 * value of the field's first data source. onFieldChanged reads the image and reference from that
 * default value and loads the image. If the default value is missing, it puts an empty default
 * into the data source so there is still something to write to. Tapping the image either starts
 * the image picker with pickLicenseRequest or, once an image exists, shows a popup to view it
 * large or pick again. setImageValues and setPlaceholder write their results into that same
 * default bean, so the data source carries them.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderFragment;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.PopupWindowUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HolderDLOCR extends DynamicFieldBaseHolder {
  private FieldsBean fieldBean;
  private DataSourceBean dataSource;
  private String imageValue;
  private String referenceValue;
  private DataSourceBean.FieldValuesBean fieldValue;
  /**
   * The bean that setImageValues and setPlaceholder change; it must be set by onFieldChanged
   * before either of them is called.
   */
  private DataSourceBean.FieldValuesBean.DefaultValuesBean defaultValueBean;
  @BindView(R.id.notice) TextView mNotice;
  @BindView(R.id.driving_license) ImageView mDrivingLicense;
  @BindView(R.id.driving_license_status) ImageView mDrivingLicenseStatus;

  public HolderDLOCR(View itemView, Fragment fragment, Map<String, CommitBean> commitMap,
      BaseAdapter2 adapter) {
    super(itemView, fragment, commitMap,adapter);
    ButterKnife.bind(this, itemView);
  }

  @Override public void onFieldChanged(FieldsBean fieldBean, List<FieldsBean> fieldList) {
    this.fieldBean = fieldBean;
    // Each get(0) throws if its list is null or empty, and the catch below handles every such case
    // the same way.
    try {
      dataSource= fieldBean.getDataSource().get(0);
      defaultValueBean=dataSource.getFieldValues().get(0).getDefaultValues().get(0);
      imageValue=defaultValueBean.getDefaultValue();
      referenceValue= defaultValueBean.getDefaultReferenceValue();
    } catch (Exception e) {
      // Without a usable data source or first field value there is nothing to attach a default to,
      // so the method returns before loading the image.
      try {
        fieldValue = dataSource.getFieldValues().get(0);
      }catch (Exception ex){
        return;
      }
      // Gives the field value a fresh list holding one empty default bean, so later image and key
      // writes have a place to go.
      ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean> defaultValuesBeen=  new ArrayList<>();
      fieldValue.setDefaultValues(defaultValuesBeen);
      defaultValueBean=new DataSourceBean.FieldValuesBean.DefaultValuesBean();
      defaultValuesBeen.add(defaultValueBean);
    }
    AppUtils.loadImage(context, mDrivingLicense, imageValue, R.drawable.id_bg);
  }

  /**
   * Stores the placeholder as the default key and as the field's value, and commits it.
   */
  @Override public void setPlaceholder(String placeholder) {
    defaultValueBean.setDefaultKey(placeholder);
    fieldBean.setFieldValue(placeholder);
    putCommitField(commitMap, fieldBean, placeholder);
  }

  @OnClick(R.id.driving_license)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.driving_license://驾驶证
        // An empty image means nothing has been uploaded yet, so the picker opens directly;
        // otherwise the popup offers a large view or a new upload.
        if (TextUtils.isEmpty(imageValue)) {
          Navigator.pickImagesFromFragment(fragment, true, 1, false, DynamicOrderFragment.pickLicenseRequest, 2);
        } else {
          PopupWindowUtil.showPopup(itemView.getContext(),
              LayoutInflater.from(itemView.getContext())
                  .inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消",
              new PopupWindowUtil.PopupActionListener() {
                @Override protected void onFirstAction(View v) {
                  // The large view opens referenceValue, not imageValue.
                  BigImagePagerActivity.launch(activity, referenceValue);
                }

                @Override protected void onSecondAction(View v) {
                  Navigator.pickImagesFromFragment(fragment, true, 1, false, DynamicOrderFragment.pickLicenseRequest, 2);
                }
              });
        }
        break;
    }
  }

  /**
   * Shows the new image and keeps both values in the fields, so the next tap opens the popup. It
   * also writes them into defaultValueBean, which must already have been set by onFieldChanged.
   */
  public void setImageValues(String imageValue, String referenceValue) {
    AppUtils.loadImage(context, mDrivingLicense, imageValue, R.drawable.id_bg);
    this.imageValue=imageValue;
    this.referenceValue=referenceValue;
    defaultValueBean.setDefaultValue(imageValue);
    defaultValueBean.setDefaultReferenceValue(referenceValue);
  }

}
