/*
 * Shows the credit-information step of a draft: three rows for uploading image sets, a QR code
 * image, and a next-step button. On start it copies the map from DraftBoxActivity.getDraftData
 * into creditInfoData and marks which image sets are already present. It then asks the presenter
 * for the QR bitmap and, unless the draft carries a cached-credit flag, for a credit query. Each
 * upload row opens MultiImageUploadActivity for a result, and the returned value is stored in or
 * removed from creditInfoData under a media key. Only next step writes creditInfoData back into
 * draftData and sends it to the server.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.ui.cheyidai.draft.model.CreditInfoManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CreditInfoContact;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CreditInfoPresentCompl;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.HashMap;
import java.util.Map;

public class CreditInfoActivity extends BaseActivity<CreditInfoPresentCompl, CreditInfoManager> implements CreditInfoContact.IView {

  /**
   * These request codes tell onActivityResult which upload row answered, so the three values must
   * stay distinct.
   */
  public static final int creditAuthRequestCode = 998;
  public static final int centralBankRequestCode = 997;
  public static final int fieldSurveyRequestCode = 996;
  private static final String[] tabNames = {"工作信息", "企业信息", "征信报告", "房产信息"};

  @BindView(R.id.title_text_custom)
  TextView titleTextCustom;
  @BindView(R.id.info_auth)
  ImageView infoAuth;
  @BindView(R.id.credit_authorization_text)
  TextView creditAuthorizationText;
  @BindView(R.id.central_bank_credit_text) TextView centralBankCreditText;
  @BindView(R.id.field_survey_data_text) TextView fieldSurveyDataText;
  private SinglePickerDialog picker;
  public Map<String,String> draftData;//车亿贷中进入传过来的数据
  public Map<String,String> creditInfoData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_credit_info);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    // Presenter callbacks such as gotQRUrl and gotDataFail reach this activity through the view
    // passed here.
    presenter.setVM(this, model);
  }

  @Override
  public void initParams() {
    titleTextCustom.setText("信用信息");
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {
    // creditInfoData starts as a full copy of the draft. Later puts and removes therefore leave
    // draftData untouched until uploadCreditInfo.
    draftData = DraftBoxActivity.getDraftData();
    creditInfoData = new HashMap<>();
    creditInfoData.putAll(draftData);
    // For an empty draft, the three labels keep whatever text the layout gives them.
    if(!draftData.isEmpty()){
      refreshUploadStatus();
    }
    String name = draftData.get("cardName");
    String cardNo = draftData.get("cardNo");
    presenter.getQRUrl(cardNo,name);
    // The credit query runs unless credit_cache_flag holds exactly the string "true". A missing
    // key, or a value such as "false" or "TRUE", triggers it.
    if (!draftData.containsKey("credit_cache_flag") || !"true".equals(draftData.get("credit_cache_flag"))){
      presenter.queryCreditInfo(creditInfoData, "Q", 1, "201");
    }
  }

  /**
   * Each media key matches an imageType sent to MultiImageUploadActivity: media-21 for 21, media-6
   * for 6 and media-23 for 23. Only the key's presence decides the label, set to uploaded when
   * present and blank when absent.
   */
  private void refreshUploadStatus(){
    if (creditInfoData.containsKey("media-21")){
      creditAuthorizationText.setText("已上传");
    }else {
      creditAuthorizationText.setText("");
    }
    if (creditInfoData.containsKey("media-6")){
      centralBankCreditText.setText("已上传");
    }else {
      centralBankCreditText.setText("");
    }
    if (creditInfoData.containsKey("media-23")){
      fieldSurveyDataText.setText("已上传");
    }else {
      fieldSurveyDataText.setText("");
    }
  }

  @OnClick({R.id.title_left_custom, R.id.credit_authorization, R.id.central_bank_credit,
      R.id.field_survey_data, R.id.next_step})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_left_custom:
        showExitDialog();
        break;
      case R.id.credit_authorization:
        // Each upload row sends the draft id, the current value under its media key (null if
        // absent) and its image type. It then waits for the result under its own request code.
        Intent intent = new Intent(this,MultiImageUploadActivity.class);
        intent.putExtra("title", "征信查询授权书");
        intent.putExtra("draftId",creditInfoData.get("draftId"));
        intent.putExtra("uploadImage",creditInfoData.get("media-21"));
        intent.putExtra("imageType","21");
        intent.putExtra("upload_type","draft");
        this.startActivityForResult(intent, creditAuthRequestCode);
        break;
      case R.id.central_bank_credit:
        Intent intent1 = new Intent(this,MultiImageUploadActivity.class);
        intent1.putExtra("title", "央行征信");
        intent1.putExtra("draftId",creditInfoData.get("draftId"));
        intent1.putExtra("uploadImage",creditInfoData.get("media-6"));
        intent1.putExtra("imageType","6");
        intent1.putExtra("upload_type","draft");
        this.startActivityForResult(intent1, centralBankRequestCode);
        break;
      case R.id.field_survey_data:
        Intent intent2 = new Intent(this,MultiImageUploadActivity.class);
        intent2.putExtra("title", "实地考察资料");
        intent2.putExtra("draftId",creditInfoData.get("draftId"));
        intent2.putExtra("uploadImage",creditInfoData.get("media-23"));
        intent2.putExtra("imageType","23");
        intent2.putExtra("upload_type","draft");
        this.startActivityForResult(intent2, fieldSurveyRequestCode);
        break;
      case R.id.next_step:
        uploadCreditInfo();
        break;
      default:break;
    }
  }

  private void uploadCreditInfo(){
    // draftData is cleared before copying so that keys removed here also vanish from the draft.
    // For example, media-6 dropped after a blank upload result would otherwise survive from the
    // old map.
    draftData.clear();
    draftData.putAll(creditInfoData);
    presenter.uploadCreditInfoToServer(draftData);
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled, so cancelling the upload screen keeps the previous label and key.
    // On RESULT_OK, a blank uploadImage clears the label and removes the media key.
    if(resultCode == Activity.RESULT_OK && requestCode == creditAuthRequestCode){
      String uploadImage = data.getStringExtra("uploadImage");
      if(!AppUtils.isBlank(uploadImage)){
        creditAuthorizationText.setText("已上传");
        creditInfoData.put("media-21",uploadImage);
      }else {
        creditAuthorizationText.setText("");
        creditInfoData.remove("media-21");
      }
    }else if(resultCode == Activity.RESULT_OK && requestCode == centralBankRequestCode){
      String uploadImage = data.getStringExtra("uploadImage");
      if(!AppUtils.isBlank(uploadImage)){
        centralBankCreditText.setText("已上传");
        creditInfoData.put("media-6",uploadImage);
      }else {
        centralBankCreditText.setText("");
        creditInfoData.remove("media-6");
      }
    }else if(resultCode == Activity.RESULT_OK && requestCode == fieldSurveyRequestCode){
      String uploadImage = data.getStringExtra("uploadImage");
      if(!AppUtils.isBlank(uploadImage)){
        fieldSurveyDataText.setText("已上传");
        creditInfoData.put("media-23",uploadImage);
      }else {
        fieldSurveyDataText.setText("");
        creditInfoData.remove("media-23");
      }
    }
  }

  @Override
  public void gotQRUrl(Bitmap qrBitmap) {
    infoAuth.setImageBitmap(qrBitmap);
  }

  @Override
  public void onQueryCreditInfoSuccess() {

  }

  @Override
  public void onUploadCreditInfoToServerSuccess() {
    finish();
  }

  @Override
  public void gotDataFail(String msg, int requestType) {
    CustomToast.getInstance().showMessage(msg);
  }

  /**
   * 当点击返回键时响应
   */
  @Override
  public void onBackPressed() {
    // The back key goes through the same confirmation as the title's back button instead of
    // closing at once.
    showExitDialog();
  }

  /**
   * 展示退出dialog.
   */
  private void showExitDialog() {
    // Confirming finishes without writing creditInfoData back into draftData. Dismissing leaves
    // the screen as it was.
    CommonUtils
        .showConfirmDialogForActivity(this, new DialogView() {
          @Override
          public void onDialogConfirm(int which) {
            finish();
          }
          @Override
          public void onDialogDismiss(int which) {
          }
        }, "提示", "是否放弃本次编辑内容？", "确定", "取消", 1, true);
  }

}
