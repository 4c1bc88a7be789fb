/*
 * Shows a second-version loan confirmation screen and submits the confirmation through the
 * presenter. start packs the order's extra data and ids into an intent. initListener reads them
 * back, asks the presenter for lending rates, and fills in the amount, type, optional rate,
 * consultation percentage, period and deadline notice. Pressing confirm sends pushType, the ids,
 * the rate and the fee to the presenter. A success callback with status 1 or 6001 closes the
 * detail and list screens, opens the share screen with the same data and finishes this one.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.GPSOptionBean;
import com.garnera.ddt.bean.InterestRateBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.NewOrderDetailBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderCommitConformManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitConfirmPresenterCompl;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitConformContact;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderCommitConfirmV2Activity extends BaseActivity<OrderCommitConfirmPresenterCompl, OrderCommitConformManager>
        implements OrderCommitConformContact.IView {

  @BindView(R.id.order_confirm_money)
  TextView orderConfirmMoney;
  @BindView(R.id.order_confirm_type)
  TextView orderConfirmType;
  @BindView(R.id.order_confirm_rate)
  TextView orderConfirmRate;
  @BindView(R.id.layout_confirm_rate)
  LinearLayout layoutConfirmRate;
  @BindView(R.id.order_confirm_percent)
  TextView orderConfirmPercent;
  @BindView(R.id.layout_confirm_percent)
  LinearLayout layoutConfirmPercent;
  @BindView(R.id.order_confirm_period)
  TextView orderConfirmPeriod;
  @BindView(R.id.order_confirm_notice)
  TextView orderConfirmNotice;
  private String productId;
  private String orderId;
  private String pushType;
  private String informationFee;//信息咨询费
  private String lendRate;
  /**
   * Read from the "data" extra; if it is null, no summary field is filled, and the null is passed
   * on unchanged to the share screen.
   */
  private NewOrderDetailBean.DataBean.ExtraDataBean extraData;
  private SinglePickerDialog pickerDialog;

  /**
   * Filled by onGetLendRateSuccess; each success appends to the list, so repeated responses
   * accumulate.
   */
  private List<String> rateList = new ArrayList<>();//利率

  /**
   * The extra keys must match the ones read in initListener, and data goes in as a Serializable so
   * that getSerializableExtra can restore it.
   */
  public static void start(Context context, NewOrderDetailBean.DataBean.ExtraDataBean data
          , String productId, String orderId,String pushType) {
    Intent starter = new Intent(context, OrderCommitConfirmV2Activity.class);
    starter.putExtra("data", data)
            .putExtra("productId", productId)
            .putExtra("orderId", orderId)
            .putExtra("pushType", pushType);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate, so it is in place when the base class's onCreate
    // runs.
    setContentView(R.layout.activity_ordercommit_confirm_v2);
    super.onCreate(savedInstanceState);

  }

  @Override
  public void initParams() {

  }

  @Override
  public void initData() {
  }

  @Override
  public void initListener() {
    extraData = (NewOrderDetailBean.DataBean.ExtraDataBean) getIntent().getSerializableExtra("data");
    productId = getIntent().getStringExtra("productId");
    orderId = getIntent().getStringExtra("orderId");
    pushType = getIntent().getStringExtra("pushType");
    // The rate request is sent even when extraData is null; its result arrives in
    // onGetLendRateSuccess or onGetLendRateFailed.
    presenter.getLendingRatePresenter(orderId);

    if (extraData != null) {
      informationFee = extraData.getInformationFee();
      orderConfirmMoney.setText(extraData.getLoanQuota());
      orderConfirmType.setText(extraData.getLoanType());
      // Only pushType "2" shows the rate row and sets lendRate; otherwise lendRate stays null and
      // is sent as null on confirm.
      if (TextUtils.equals(pushType,"2")) {
        lendRate = extraData.getLendRate();
        orderConfirmRate.setText(lendRate + "%");
        layoutConfirmRate.setVisibility(View.VISIBLE);
      }
      // User source "1" hides the consultation percentage; any other source shows it, so an
      // informationFee of "2.5" becomes "2.5%".
      if("1".equals(AppUtils.getInstance().getUserStatusData().getUserSource())){
        layoutConfirmPercent.setVisibility(View.GONE);
      }else{
        layoutConfirmPercent.setVisibility(View.VISIBLE);
        orderConfirmPercent.setText(informationFee + "%");
      }

      // A period of "12" is displayed as "12期".
      orderConfirmPeriod.setText(extraData.getLoanPeriod() + "期");
      orderConfirmNotice.setText("请在" + extraData.getDeadlineStr() + "前确认，以免失效");
    }
  }


  @Override
  protected void initView() {
    presenter.setVM(this, model);
  }

  @OnClick({R.id.back_btn, R.id.order_confirm_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.order_confirm_button:
          // informationFee and lendRate are the values captured in initListener, not anything the
          // user typed on this screen.
          presenter.orderCommitConform(pushType,orderId, lendRate,productId, informationFee, "","");
        break;
    }
  }

  @Override
  public void onOrderCommitConformSuccess(ModelBean result) {
    // Statuses 1 and 6001 both count as success; any other status, or a null result, leaves the
    // screen open with no message.
    if (result!=null&&(result.getStatus()==1||result.getStatus()==6001)){
      ActivityStack.getInstance().finishActivities(new String[]{OrderCommitDetailActivity.class.getName(), FragmentOrder.class.getName()});
      startActivity(new Intent(this, OrderShareActivity.class).putExtra("data", extraData));
      finish();
    }
  }

  @Override
  public void onOrderCommitConformFail(String message, int status) {
    CustomToast.getInstance().showMessage(message);
  }

  @Override
  public void onGetGPSOptionsSuccess(GPSOptionBean result) {

  }

  @Override
  public void onGetGPSOptionsFail(String message, int status) {

  }

  @Override
  public void onGetLendRateSuccess(InterestRateBean result) {
    // result and its data must be non-null, because both are dereferenced without a check.
    rateList.addAll(result.getData());
  }

  @Override
  public void onGetLendRateFailed(String message, int status) {

  }
}
