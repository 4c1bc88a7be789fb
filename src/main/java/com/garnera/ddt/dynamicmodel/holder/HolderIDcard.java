/*
 * Manages two ID-card image slots: the front uses index 0 and the back uses index 1 of the first
 * data source's field values. Each slot keeps an image, a reference for the large view and a key.
 * The field value holds both keys as "front#back". onFieldChanged reads these and makes sure a
 * default list exists for each side. Clicks start the picker with pickFrontRequest or
 * pickBackRequest, or show a popup once an image exists. setPositiveImage and setBackImage record
 * the images in the beans. setPlaceholder uses DynamicOrderFragment.pendingImageKey to choose a
 * side, rewrites that half of the field value and commits.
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

public class HolderIDcard extends DynamicFieldBaseHolder {
  private FieldsBean fieldBean;
  private DataSourceBean dataSource;

  private String positiveImage;
  private String positiveReference;

  /**
   * Front and back beans and their lists are filled by onFieldChanged. setPlaceholder and the two
   * image setters add the beans to these lists, so they need onFieldChanged to have run first.
   */
  private DataSourceBean.FieldValuesBean.DefaultValuesBean positiveValueBean;
  private DataSourceBean.FieldValuesBean positiveFieldValues;//下标0

  private String backImage;
  private String backReference;

  private DataSourceBean.FieldValuesBean backFieldValues;//下标1
  private DataSourceBean.FieldValuesBean.DefaultValuesBean backValueBean;


  @BindView(R.id.notice) TextView mNotice;
  @BindView(R.id.id_card_positive) ImageView mIdCardPositive;
  @BindView(R.id.id_card_positive_status) ImageView mIdCardPositiveStatus;
  @BindView(R.id.id_card_back) ImageView mIdCardBack;
  @BindView(R.id.id_card_back_status) ImageView mIdCardBackStatus;

  public HolderIDcard(View itemView, Fragment fragment, Map<String, CommitBean> commitMap,
      BaseAdapter2 adapter) {
    super(itemView, fragment, commitMap,adapter);
    ButterKnife.bind(this, itemView);
  }

  @Override public void onFieldChanged(FieldsBean fieldBean, List<FieldsBean> fieldList) {
    this.fieldBean = fieldBean;
    this.fieldList=fieldList;
    // With no data source nothing is read, but the image loads at the end still run.
    if(fieldBean!=null && fieldBean.getDataSource()!=null && fieldBean.getDataSource().size()>0){
      dataSource  = fieldBean.getDataSource().get(0);
      // Any exception while reading the two sides is printed and ignored, and the image loads
      // below still run.
      try {
        if(dataSource!=null && dataSource.getFieldValues()!=null && dataSource.getFieldValues().size()>0){
          positiveFieldValues= dataSource.getFieldValues().get(0);
          if(positiveFieldValues!=null && positiveFieldValues.getDefaultValues()!=null && positiveFieldValues.getDefaultValues().size()>0){
            positiveValueBean=positiveFieldValues.getDefaultValues().get(0);
            if(positiveValueBean!=null){
              positiveImage=positiveValueBean.getDefaultValue();
              positiveReference=positiveValueBean.getDefaultReferenceValue();
              String fieldValue =positiveValueBean.getDefaultKey();
              if(!TextUtils.isEmpty(fieldValue)){
                // The front key is stored with a trailing '#'; for example, key "K1" gives "K1#",
                // which the back-side step below extends.
                this.fieldBean.setFieldValue(fieldValue+"#");
              }
            }
          }else{
            // An empty or missing default list is replaced with a new list, so setPlaceholder and
            // setPositiveImage can add to it.
            positiveFieldValues.setDefaultValues(new ArrayList());
          }

          // With only one field value the back side starts empty, so a back image still has a
          // list to go into.
          backFieldValues= dataSource.getFieldValues().size()>1 ? dataSource.getFieldValues().get(1) : new DataSourceBean.FieldValuesBean();
          if(backFieldValues!=null && backFieldValues.getDefaultValues()!=null && backFieldValues.getDefaultValues().size()>0){
            backValueBean=backFieldValues.getDefaultValues().get(0);
            if(backValueBean!=null){
              backImage=dataSource.getFieldValues().get(1).getDefaultValues().get(0).getDefaultValue();
              backReference= dataSource.getFieldValues().get(1).getDefaultValues().get(0).getDefaultReferenceValue();
              String fieldValue = dataSource.getFieldValues().get(1).getDefaultValues().get(0).getDefaultKey();
              if(!TextUtils.isEmpty(fieldValue)){
                // When a front key is present, as in "K1#", the back key "K2" is appended to give
                // "K1#K2". Otherwise the value is replaced by "#K2".
                if(this.fieldBean.getFieldValue()!=null && this.fieldBean.getFieldValue().endsWith("#")){
                  this.fieldBean.setFieldValue(this.fieldBean.getFieldValue()+fieldValue);
                }else{
                  this.fieldBean.setFieldValue("#"+fieldValue);
                }
              }
            }
          }else{
            backFieldValues.setDefaultValues(new ArrayList());
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    AppUtils.loadImage(context, mIdCardPositive, positiveImage, R.drawable.id_bg);
    AppUtils.loadImage(context, mIdCardBack, backImage, R.drawable.id_bg);
  }

  @Override public void setPlaceholder(String placeholder) {
    // The side is chosen by matching pendingImageKey against the front and back keys; if neither
    // matches, only the commit below runs.
    if(TextUtils.equals(DynamicOrderFragment.pendingImageKey,DynamicOrderFragment.idCardFrontKey)){
      String fieldValue;
      if(fieldBean.getFieldValue()!=null){
        // Keeps the back half. "K1#K2" with new front "N1" splits to ["K1","K2"] and gives
        // "N1#K2". "K1#" splits to ["K1"], because split drops trailing empty strings, and gives
        // "N1#".
        String[] fieldValues=fieldBean.getFieldValue().split("#");
        fieldValue = placeholder+"#"+(fieldValues.length==2?fieldValues[1]:"");
        fieldBean.setFieldValue(fieldValue);
      }else{
        fieldValue=placeholder+"#";
        fieldBean.setFieldValue(fieldValue);
      }
      if(positiveValueBean==null){
        positiveValueBean = new DataSourceBean.FieldValuesBean.DefaultValuesBean(placeholder);
      }else{
        positiveValueBean.setDefaultKey(placeholder);
      }
      // contains uses the bean's equals, so a bean already in the front list is not added a second
      // time.
      if(!positiveFieldValues.getDefaultValues().contains(positiveValueBean)){
        positiveFieldValues.getDefaultValues().add(positiveValueBean);
      }

    }else if(TextUtils.equals(DynamicOrderFragment.pendingImageKey,DynamicOrderFragment.idCardBackKey)){
      String fieldValue;
      if(fieldBean.getFieldValue()!=null){
        String [] fieldValues=fieldBean.getFieldValue().split("#");
        // Keeps the front half. "K1#K2" with new back "N2" gives "K1#N2". "K1#" splits to ["K1"]
        // and also gives "K1#N2".
        fieldValue = fieldValues[0]+"#"+placeholder;
        fieldBean.setFieldValue(fieldValue);
      }else{
        fieldValue="#"+placeholder;
        fieldBean.setFieldValue(fieldValue);
      }
      if(backValueBean==null){
        backValueBean = new DataSourceBean.FieldValuesBean.DefaultValuesBean(placeholder);
      }else{
        backValueBean.setDefaultKey(placeholder);
      }
      if(!backFieldValues.getDefaultValues().contains(backValueBean)){
        backFieldValues.getDefaultValues().add(backValueBean);
      }
    }
    // Runs for either side after the field value has been rewritten. Unlike the single-image
    // holders, it passes null as the value argument rather than the placeholder.
    putCommitField(commitMap, fieldBean, null);
  }

  @OnClick({R.id.id_card_positive, R.id.id_card_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_card_positive://身份证正面
        // With no front image yet, the picker opens directly; otherwise the popup offers the large
        // view of positiveReference or a new pick with the same request code.
        if (TextUtils.isEmpty(positiveImage)) {
          Navigator.pickImagesFromFragment(fragment, true, 1, false,
              DynamicOrderFragment.pickFrontRequest, 2);
        } else {
          PopupWindowUtil.showPopup(itemView.getContext(),LayoutInflater.from(itemView.getContext()).inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消",
              new PopupWindowUtil.PopupActionListener() {
                @Override protected void onFirstAction(View v) {
                  BigImagePagerActivity.launch(activity, positiveReference);
                }

                @Override protected void onSecondAction(View v) {
                  Navigator.pickImagesFromFragment(fragment, true, 1, false,
                      DynamicOrderFragment.pickFrontRequest, 2);
                }
              });
        }
        break;
      case R.id.id_card_back://身份证反面
        // Works the same way as the front, but with backImage, backReference and pickBackRequest.
        if (TextUtils.isEmpty(backImage)) {
          Navigator.pickImagesFromFragment(fragment, true, 1, false,
              DynamicOrderFragment.pickBackRequest, 2);
        } else {
          PopupWindowUtil.showPopup(itemView.getContext(),LayoutInflater.from(itemView.getContext()).inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消",
              new PopupWindowUtil.PopupActionListener() {
                @Override protected void onFirstAction(View v) {
                  BigImagePagerActivity.launch(activity, backReference);
                }

                @Override protected void onSecondAction(View v) {
                  Navigator.pickImagesFromFragment(fragment, true, 1, false,
                      DynamicOrderFragment.pickBackRequest, 2);
                }
              });
        }
        break;
    }
  }

  /**
   * Shows the new front image and keeps its values, so the next tap opens the popup. It creates
   * the front bean if none exists, or else updates it. The bean is added to the front default list
   * only when it is not already there.
   */
  public void setPositiveImage(String imageValue, String referenceValue) {
    AppUtils.loadImage(context, mIdCardPositive, imageValue, R.drawable.id_bg);
    positiveImage = imageValue;
    positiveReference = referenceValue;
    if (positiveValueBean == null) {
      positiveValueBean =
          new DataSourceBean.FieldValuesBean.DefaultValuesBean(imageValue, referenceValue);
    } else {
      positiveValueBean.setDefaultValue(imageValue);
      positiveValueBean.setDefaultReferenceValue(referenceValue);
    }
    if (!positiveFieldValues.getDefaultValues().contains(positiveValueBean)) {
      positiveFieldValues.getDefaultValues().add(positiveValueBean);
    }
  }


  /**
   * Does the same for the back side, using index 1's default list, or a list of its own when the
   * data source has no index 1.
   */
  public void setBackImage(String imageValue, String referenceValue) {
    AppUtils.loadImage(context, mIdCardBack, imageValue, R.drawable.id_bg);
    backImage = imageValue;
    backReference = referenceValue;
    if (backValueBean == null) {
      backValueBean =
          new DataSourceBean.FieldValuesBean.DefaultValuesBean(imageValue, referenceValue);
    } else {
      backValueBean.setDefaultValue(imageValue);
      backValueBean.setDefaultReferenceValue(referenceValue);
    }
    if (!backFieldValues.getDefaultValues().contains(backValueBean)) {
      backFieldValues.getDefaultValues().add(backValueBean);
    }
  }





}
