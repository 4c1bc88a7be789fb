/*
 * Runs the preliminary vehicle check. The user picks a city, a car model and a first-registration
 * date and enters a mileage; each choice fills one slot of assessParams and then calls
 * recalculateAssessment. When all seven slots are filled, the mileage check and the product's
 * vehicle-age limit pass, and the presenter requests a valuation; onAssessResultVer2Success shows
 * the price range and enables Next only if the upper bound meets the product's minimum. Next opens
 * the order page chosen by productType (read from the launch URI), either right after an
 * authentication check for one sub-user type or after the presenter's start-audit-time call
 * succeeds.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.examine.model.PreAuditManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.Car300AddressProvider;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAuditContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAuditPresenterCompl;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiOrderActivity;
import com.garnera.ddt.ui.echedai.draft.view.ECheDaiOrderActivity;
import com.garnera.ddt.ui.publicmodel.util.OrderNavigator;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CustomerUtil;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PreAuditActivityV2 extends BaseActivity<PreAuditPresenterCompl, PreAuditManager> implements PreAuditContact.IView {
    @BindView(R.id.title_left_custom)
    TextView mTitleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView mTitleRightCustom;
    @BindView(R.id.city_text)
    TextView mCityText;
    @BindView(R.id.type_text)
    TextView mTypeText;
    @BindView(R.id.firstPlate_text)
    TextView mFirstPlateText;
    @BindView(R.id.mileage_edit)
    EditText mMileageEdit;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.layout_money)
    LinearLayout mLayoutMoney;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.toolow)
    TextView mTooLow;

    /**
     * Options returned by queryOptionsFromServer; stays null until that call succeeds, and
     * openOrderPage passes it on as it is.
     */
    private OptionBean.DataBean optionData;
    /**
     * Request code matched in onActivityResult to receive the model chosen in Car300Activity.
     */
    private static final int REQUEST_CODE_CAR_MODEL = 999;
    private static final int REQUEST_CODE_RESERVED = 998;
    /**
     * The address dialog and the date picker are each built on first use and then reused, so
     * earlier choices stay in them when they are reopened.
     */
    private AlertDialog addressDialog;
    private DatePickerDialog platePicker;

    /**
     * Valuation inputs in fixed slots: 0 province code, 1 city code, 2 brand id, 3 series id, 4
     * model id, 5 first-plate date, 6 mileage. Any empty slot stops the valuation from being
     * requested.
     */
    private String[] assessParams = new String[7];

    /**
     * These start empty so that a city not yet picked, or one that failed to read, counts as
     * missing in assessParams.
     */
    private String provinceCode = "", cityCode = "";

    /**
     * Product code from the launch URI. "201", "203" and "99201" select the age limit, the price
     * minimum and the order page; null or any other value gets the fallback branch in each place.
     */
    private String productType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate because initParams and initView use
        // the bound title views and the presenter, in case the base class calls them from
        // onCreate.
        setContentView(R.layout.activity_pre_audit_v2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        mTitleLeftCustom.setText("");
        mTitleTextCustom.setText("资质初审");
        mTitleRightCustom.setText("产品介绍");
        mTitleRightCustom.setVisibility(View.VISIBLE);
        // Without a URI, or without the query parameter, productType stays null.
        Uri uri = getIntent().getData();
        if (uri != null) {
            productType = uri.getQueryParameter(AppConstants.XF_MODE_KEY);
        }
        // The options result arrives in queryOptionsSuccess and is later passed on by
        // openOrderPage.
        presenter.queryOptionsFromServer(null, null);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter; the callback methods below are how its
        // results come back.
        presenter.setVM(this, model);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        registerKeyboardListener();
    }

    @OnClick({R.id.city, R.id.title_right_custom, R.id.type, R.id.firstPlate, R.id.title_left_custom, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.city:
                showCityPicker();
                break;
            case R.id.type:
                // The chosen model comes back in onActivityResult under REQUEST_CODE_CAR_MODEL.
                startActivityForResult(new Intent(PreAuditActivityV2.this, Car300Activity.class), REQUEST_CODE_CAR_MODEL);
                break;
            case R.id.firstPlate:
                if (platePicker == null) {
                    platePicker = new DatePickerDialog(this, new TripleValueListener() {
                        @Override
                        public void onValuesChanged(int year, int month, int day) {
                            // The date is built without zero padding, so month 3 gives "3" rather
                            // than "03". The "yyyy-MM-dd" parser in isFirstPlateDateValid reads
                            // single-digit fields as well.
                            String date = year + "-" + month + "-" + day;
                            // The date is stored and a valuation attempted only when
                            // DateUtil.isValidDate returns false for it.
                            if (!DateUtil.isValidDate(PreAuditActivityV2.this, date)) {
                                mFirstPlateText.setText(date);
                                assessParams[5] = date;
                                recalculateAssessment();
                            }
                        }
                    });
                }
                platePicker.show();
                break;
            case R.id.title_right_custom:
                Navigator.openLoanExplain(this,"","","",productType);
                break;
            case R.id.tv_next:
                // Shows the loading indicator; the authentication branch stops it in onDone before
                // opening the order page.
                showLoading();
                // Users whose pending sub-type is Warrior skip the start-audit-time request and go
                // through OrderNavigator's authentication check instead.
                if (SubUserTypeEnum.getSubType(AppUtils.getPendingCode()) == SubUserTypeEnum.Warrior) {
                    OrderNavigator.getInstance().checkAuthentication(logTag, this, new OrderNavigator.AuditCallback() {
                        @Override
                        public void onDone() {
                            stopRefreshing();
                            openOrderPage();
                        }
                    });
                } else {
                    // The result lands in onGetStartAuditTimeSuccess, which opens the order page
                    // when the response carries data.
                    presenter.getStartAuditTime();
                }
                break;
        }
    }

    /**
     * 重新计算估价
     */
    private void recalculateAssessment() {
        // Mileage is read fresh on every call rather than stored on edit, so each trigger (picker,
        // dialog, keyboard closing) sees the current text.
        assessParams[6] = mMileageEdit.getText().toString().trim();

        // Any missing input hides the price and disables Next, so a range from earlier inputs is
        // not left showing.
        for (String assessParam : assessParams) {
            if (TextUtils.isEmpty(assessParam)) {
                resetAssessmentUi();
                return;
            }
        }

        // Continues only when validateAmount returns false for the mileage checked against 9999;
        // otherwise the UI is left as it was.
        if (!CustomerUtil.validateAmount(PreAuditActivityV2.this, assessParams[6], 9999, "行驶里程")) {
            // The age check can show a toast and return false, in which case the price area is
            // cleared.
            if (isFirstPlateDateValid()) {
                presenter.assessResultVer2(assessParams);
            } else {
                resetAssessmentUi();
            }
        }
    }

    /**
     * 重设估价ui
     */
    private void resetAssessmentUi() {
        // Hides both the too-low warning and the price range and disables Next: the state that
        // incomplete or rejected input returns to.
        mTooLow.setVisibility(View.GONE);
        mLayoutMoney.setVisibility(View.GONE);
        mTvNext.setEnabled(false);
    }

    private void showCityPicker() {
        if (addressDialog == null) {
            AddressSelector builder = new AddressSelector(this);
            // Car300AddressProvider supplies the province and city lists that the selector shows.
            builder.setAddressProvider(new Car300AddressProvider(this));
            builder.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    String cityStr = "";
                    // Any exception while reading names or ids clears both codes and leaves the
                    // label empty, so recalculateAssessment then treats the city as missing.
                    try {
                        cityStr = province.name + " " + city.name;
                        provinceCode = province.id + "";
                        cityCode = city.id + "";
                    } catch (Exception e) {
                        provinceCode = "";
                        cityCode = "";
                    }
                    assessParams[0] = provinceCode;
                    assessParams[1] = cityCode;
                    mCityText.setText(cityStr);
                    recalculateAssessment();
                    // addressDialog is assigned below, before the dialog can be seen, so it is
                    // already set when a selection fires this callback.
                    addressDialog.dismiss();
                }
            });
            View view = builder.getView();
            addressDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .show();
        } else {
            addressDialog.show();
        }
    }

    private void registerKeyboardListener() {
        // Listens on the first child of the content frame, the root of the inflated layout, whose
        // bottom moves when the window resizes around the keyboard.
        final ViewGroup root = (ViewGroup) ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        final int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // A change in the bottom edge larger than a third of the screen counts as the keyboard; on
        // a 1920-pixel screen that means more than 640 pixels.
        final int screenThreshold = screenHeight / 3;

        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // the layout grows back by more than a third of the screen when the keyboard is hidden
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > screenThreshold) {

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > screenThreshold) {
                    // The bottom moving down past the threshold means the layout grew, so the
                    // mileage just typed is fed into a new valuation.
                    recalculateAssessment();
                }
            }
        });
    }

    /**
     * Works out the vehicle's age in whole days, from the date in slot 5 to today, and checks it
     * against the product's limit.
     */
    public boolean isFirstPlateDateValid(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date d1 = new Date();
        // Formatting today and parsing it back drops the time of day, so both dates fall at
        // midnight and their difference is a whole number of days.
        String now = format.format(d1);
        Date d2 = null;
        try {
            d1 = format.parse(now);
            d2 = format.parse(assessParams[5]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = d1.getTime() - d2.getTime();
        // Integer division by 86,400,000 ms truncates, so a difference of 1.9 days counts as 1.
        long days = diff / (1000 * 60 * 60 * 24);
        return checkVehicleAge(days);
    }

    /**
     * Returns false with a toast when the age reaches 3650 days for 201 or 99201, or 2920 days for
     * 203. Leap days are not counted, so the limit is hit a few days before the calendar
     * anniversary. Any other product type returns true.
     */
    public  boolean checkVehicleAge(long days){
        //车辆年限: 201、99201 小于10年, 203 小于8年
        if ("201".equals(productType)) {
            if (days >= 365 * 10) {
                showToast(R.string.pre_audit_notyet);
                return false;
            }
        }else if ("203".equals(productType)) {
            if (days >= 365 * 8) {
                showToast(R.string.pre_audit_notyet);
                return false;
            }
        }else if ("99201".equals(productType)){
            if (days >= 365 * 10) {
                showToast(R.string.pre_audit_notyet);
                return false;
            }
        }

        return true;
    }

    private void openOrderPage(){
        Intent intent;
        // A null productType is mapped to "" because a switch on a null string throws; any unknown
        // code uses the 201 page.
        switch (productType == null ? "" : productType) {
            case "201":
                intent = new Intent(this, XinDiDaiOrderActivity.class);
                break;
            case "203":
                intent = new Intent(this, ECheDaiOrderActivity.class);
                break;
            case "99201":
                intent = new Intent(this, CheYiDaiOrderActivity.class);
                break;
            default:
                intent = new Intent(this, XinDiDaiOrderActivity.class);
        }
        // The order page gets the raw productType, which may be null, and the options loaded at
        // start, which are null if that query has not succeeded.
        intent.putExtra("type",productType);
        intent.putExtra("optionBeanData", optionData);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the fields untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAR_MODEL) {
            ModelSeriesBean series = (ModelSeriesBean) data.getSerializableExtra("result");
            mTypeText.setText(series.getModel_name());
            // Brand, series and model ids fill slots 2 to 4 together, so a new model replaces all
            // three.
            assessParams[2] = series.getBrandId();
            assessParams[3] = series.getSeriesId();
            assessParams[4] = series.getModel_id();
            recalculateAssessment();
        }
    }

    @Override
    public void onAssessResultVer2Success(AssessResultVer2Bean assessResultVer2Bean) {
        AssessResultVer2Bean.DataBean assessData = assessResultVer2Bean.getData();
        if (assessData != null) {
            // The minimum is judged on the upper bound. With max under 4.0 for 201 and 99201, or
            // under 3.0 for 203, the range is still shown but Next stays disabled; these limits
            // match the 4万 and 3万 in the warning texts.
            double low = assessData.getMin();
            double heigh = assessData.getMax();
            if ("201".equals(productType) && heigh < 4.0) {
                mTooLow.setVisibility(View.VISIBLE);
                mTooLow.setText("请提供评估价4万以上的车辆进行申请");
                mLayoutMoney.setVisibility(View.VISIBLE);
                mTvNext.setEnabled(false);
            } else if ("203".equals(productType) && heigh < 3.0) {
                mTooLow.setVisibility(View.VISIBLE);
                mTooLow.setText("请提供评估价3万以上的车辆进行申请");
                mLayoutMoney.setVisibility(View.VISIBLE);
                mTvNext.setEnabled(false);
            }else if ("99201".equals(productType) && heigh < 4.0) {
                mTooLow.setVisibility(View.VISIBLE);
                mTooLow.setText("请提供评估价4万以上的车辆进行申请");
                mLayoutMoney.setVisibility(View.VISIBLE);
                mTvNext.setEnabled(false);
            } else {
                mTooLow.setVisibility(View.GONE);
                mLayoutMoney.setVisibility(View.VISIBLE);
                mTvNext.setEnabled(true);
            }

            // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding to one
            // place. So 3.25 shows as 3.3, but 3.15, stored slightly below, shows as 3.1.
            BigDecimal bgLow = new BigDecimal(low);
            BigDecimal bgHeigh = new BigDecimal(heigh);
            double scaleLow = bgLow.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            double scaleHeigh = bgHeigh.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            mTvValue.setText(scaleLow + " - " + scaleHeigh);
        } else {
            // A response without data is handled like missing input.
            resetAssessmentUi();
            showToast("暂无报价");
        }
    }

    @Override
    public void onAssessResultVer2Fail(String msg, int code) {
        resetAssessmentUi();
        showToast(msg);
        // After clearing, Next is enabled again 100 ms later, so the user can still continue past
        // a failed valuation.
        mTvNext.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvNext.setEnabled(true);
            }
        }, 100);
    }

    @Override
    public void onClearSeverEditDataSuccess(ModelBean modelBean) {

    }

    @Override
    public void onClearSeverEditDataFail(String msg, int code) {

    }

    @Override
    public void onGetStartAuditTimeSuccess(AuditTimeBean otherBean) {
        //打开订单
        if (otherBean.getData() != null) {
            // Only a response carrying data opens the order page; otherwise nothing happens here.
            openOrderPage();
        }
    }

    @Override
    public void onGetStartAuditTimeFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void queryOptionsSuccess(OptionBean optionBean) {
        if (optionBean != null) {
            if (optionBean.getData() != null) {
                // Options are saved as JSON as well as kept in optionData; a null response or null
                // data leaves both untouched.
                SharedPrefsStore.getInstance(this).
                        saveOptions(JsonHelper.toJson(optionBean.getData()));
                optionData = optionBean.getData();
            }
        }
    }

    @Override
    public void queryOptionsFailed(String msg, int code) {

    }
}
