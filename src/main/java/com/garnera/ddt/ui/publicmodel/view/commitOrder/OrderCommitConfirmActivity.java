/*
 * Shows a loan confirmation screen built from intent extras and lets the user pick GPS install and
 * service fees offered by the server. initParams fills the summary text from the serialized
 * loanInfo and hides the GPS rows. initListener then asks the presenter for GPS options by loanId,
 * and onGetGPSOptionsSuccess reveals each fee row only when its list is non-empty, storing that
 * list for the picker. Tapping a row opens a single-choice picker, and the chosen item is written
 * back into that row's text. Commit callbacks either finish every tracked activity or show the
 * error, and they close everything when the status is 6001.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ComfirmOrderInfoBean;
import com.garnera.ddt.bean.GPSOptionBean;
import com.garnera.ddt.bean.InterestRateBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderCommitConformManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitConfirmPresenterCompl;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitConformContact;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.List;

public class OrderCommitConfirmActivity extends BaseActivity<OrderCommitConfirmPresenterCompl, OrderCommitConformManager>
        implements OrderCommitConformContact.IView {
  /**
   * Failure status from the commit call that also closes every tracked activity and this one.
   */
  private static final int STATUS_CLOSE_PAGE = 6001;
  @BindView(R.id.title_text_custom)
  TextView titleTextCustom;

  @BindView(R.id.loan_money)
  TextView loanMoney;
  @BindView(R.id.repayment_type)
  TextView repaymentType;
  @BindView(R.id.repayment_number_of_periods)
  TextView repaymentNumberOfPeriods;
  @BindView(R.id.deal_time)
  TextView dealTime;
  private ComfirmOrderInfoBean loanInfo;
  private String loanId = "";
  @BindView(R.id.gps_layout)LinearLayout gps_layout;//GPS选配布局
  @BindView(R.id.zixunfei_et)EditText zixunfei_et;//信息咨询费

  /**
   * "-1" is the default kept until validateInput reads a value; the install and service fees stay
   * "-1" while their fields are blank.
   */
  private String zixunfeiFee = "-1";//信息咨询费
  private String anzhuangFee = "-1";//安装费
  private String fuwuFee = "-1";//服务费
  @BindView(R.id.anzhuang_relayout)
  RelativeLayout anzhuang_relayout;
  @BindView(R.id.anzhuang_et)
  TextView anzhuang_et;
  @BindView(R.id.fuwu_relayout)
  RelativeLayout fuwu_relayout;
  @BindView(R.id.fuwu_et)
  TextView fuwu_et;
  private String orderType;
  private SinglePickerDialog pickerDialog;//选择器（GPS）

  /**
   * Both arrays start empty and are replaced only by a non-empty server list; the rows that open
   * the pickers stay hidden until then.
   */
  private String[] gpsInstallFees = new String[0];
  private String[] gpsServiceFees = new String[0];
  /**
   * These codes tell the shared picker callback which TextView receives the selection.
   */
  private final int requestCodeAnzhuang = 100;
  private final int requestCodeFuwu = 101;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate, so the content view already exists when the base
    // class's onCreate runs.
    setContentView(R.layout.activity_ordercommit_confirm);
    super.onCreate(savedInstanceState);
  }


  @Override
  protected void initView() {
    presenter.setVM(this, model);
  }

  @Override
  public void initParams() {

    titleTextCustom.setText("确认借款");
    // loanInfo must be present in the intent: it is dereferenced below without a null check, and
    // its deadline string is spliced into the validity notice.
    loanInfo = (ComfirmOrderInfoBean) getIntent().getSerializableExtra("loanInfo");

    orderType = getIntent().getStringExtra("orderType");
    DebugLog.warn(logTag , "orderType = "+orderType);

    loanId = getIntent().getStringExtra("loanId");

    loanMoney.setText((loanInfo.getLoanQuota()));
    repaymentType.setText((loanInfo.getLoanType()));
    repaymentNumberOfPeriods.setText((loanInfo.getLoanPeriod()));
    dealTime.setText("此笔申请在" + loanInfo.getDeadlineStr() + "前有效，逾期作废。 若您接受，请点击下方确认按钮");

    // All GPS rows start hidden; only onGetGPSOptionsSuccess can show the two fee rows again, and
    // this class never makes gps_layout visible.
    gps_layout.setVisibility(View.GONE);
    anzhuang_relayout.setVisibility(View.GONE);
    fuwu_relayout.setVisibility(View.GONE);
  }

  @Override
  public void initData() {
    // Installs a filter built with a bound of 5, matching the 5.00% cap that validateInput
    // enforces on the same field.
    zixunfei_et.setFilters(new InputFilter[]{new DecimalInputFilter(5d)});
  }

  @Override
  public void initListener() {
    // The GPS options request uses the loanId taken from the intent; its result arrives in
    // onGetGPSOptionsSuccess or onGetGPSOptionsFail.
    showLoading();
    presenter.getGPSOptions(loanId);
  }


  @Override
  @OnClick({R.id.title_left_custom, R.id.commit,R.id.anzhuang_relayout,R.id.fuwu_relayout})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_left_custom:
        closeActivity();
        break;
      case R.id.anzhuang_relayout:
        // The picker shows whatever fee array is current; the row that opens it becomes visible
        // only after that array has been filled from a non-empty list.
        this.showPicker(gpsInstallFees, requestCodeAnzhuang);
        break;
      case R.id.fuwu_relayout:
        this.showPicker(gpsServiceFees, requestCodeFuwu);
        break;
      case R.id.commit:
        showLoading();
        break;
    }
  }

  /**
   * Reads the consultation fee and accepts at most two decimal places and a value of at most 5. A
   * blank field fails first with its own toast. For "3.456" the split gives "3" and "456"; the
   * three-digit fraction throws an exception with no message, which shows the format toast. For
   * "6" the exception carries the message "1", which shows the maximum toast. For "abc",
   * Double.valueOf throws, which also shows the format toast.
   */
  private boolean validateInput() {
    zixunfeiFee = zixunfei_et.getText().toString().trim();
    if(AppUtils.isBlank(zixunfeiFee)){
      showToast("请输入放款手续费");
      return false;
    }
    if(!AppUtils.isBlank(zixunfeiFee)){
      try {
        String[] rates = zixunfeiFee.split("\\.");
        if(rates.length > 1){
          if(rates[1].length() > 2){
            throw new Exception();
          }
        }
        double s = Double.valueOf(zixunfeiFee);
        if(s>5){
          throw new Exception("1");
        }
      } catch (Exception e) {
        showToast("1".equals(e.getMessage()) ? "咨询费最大为5.00%" : "咨询费格式不正确");
        return false;
      }
    }

    // Install and service fees are optional: a blank field keeps the previous value, which is
    // initially "-1".
    if(!AppUtils.isBlank(anzhuang_et.getText().toString().trim())){
      anzhuangFee = anzhuang_et.getText().toString().trim();
    }
    if(!AppUtils.isBlank(fuwu_et.getText().toString().trim())){
      fuwuFee = fuwu_et.getText().toString().trim();
    }

    return true;
  }
  /**
   * Each call builds a new dialog and replaces pickerDialog; the listener captures requestCode to
   * choose which TextView gets the selection.
   */
  private void showPicker(String[] items, final int requestCode) {
    pickerDialog = new SinglePickerDialog(this, items, new SinglePickerDialog.OnStringSelectedListener() {
      @Override
      public void onStringSelected(String selectedItem) {
        switch (requestCode) {
          case requestCodeAnzhuang:
            anzhuang_et.setText(selectedItem);
            break;
          case requestCodeFuwu:
            fuwu_et.setText(selectedItem);
            break;
        }
      }
    });
    pickerDialog.show();
  }

  @Override
  public void onOrderCommitConformSuccess(ModelBean result) {
    // Closes every activity tracked by ActivityStack.
    ActivityStack.getInstance().finishAll();
  }

  @Override
  public void onOrderCommitConformFail(String message , int status) {
    showToast(message);
    // Only status 6001 closes the pages; any other failure shows the message and leaves this
    // screen open.
    if(status == STATUS_CLOSE_PAGE){
      ActivityStack.getInstance().finishAll();
      finish();
    }
  }

  @Override
  public void onGetGPSOptionsSuccess(GPSOptionBean result) {
    // for gps install fee
    if(result != null && result.getData() != null){
      // A null result or null data leaves both rows as they were. For a list such as ["100",
      // "200"], the row is shown and a two-element array is filled in place by toArray. A null or
      // empty list hides the row and keeps the previous array.
      List<String> gpsInstallEt = result.getData().getGpsInstallFee();
      if(gpsInstallEt == null|| gpsInstallEt.size() == 0){
        anzhuang_relayout.setVisibility(View.GONE);
      }else{
        anzhuang_relayout.setVisibility(View.VISIBLE);
        gpsInstallFees = new String[gpsInstallEt.size()];
        gpsInstallEt.toArray(gpsInstallFees);
      }
      List<String> gpsServiceFee = result.getData().getGpsServiceFee();
      if(gpsServiceFee == null|| gpsServiceFee.size() == 0){
        fuwu_relayout.setVisibility(View.GONE);
      }else{
        fuwu_relayout.setVisibility(View.VISIBLE);
        gpsServiceFees = new String[gpsServiceFee.size()];
        gpsServiceFee.toArray(gpsServiceFees);
      }
    }

  }
  @Override
  public void onGetGPSOptionsFail(String message, int status) {
    showToast(message);
  }

  @Override
  public void onGetLendRateSuccess(InterestRateBean result) {

  }

  @Override
  public void onGetLendRateFailed(String message, int status) {

  }


  private void closeActivity() {
    finish();
  }

  @Override
  public void onBackPressed() {
    closeActivity();
  }
}
