/*
 * Collects the inputs for a quota estimate into the seven-slot estimateParams array. The
 * address-selector dialog fills the two codes, Car300Activity returns the brand, series and model
 * ids, the date picker fills the date, and the mileage comes from a text field. The next button
 * runs submitEstimate, which checks the slots in order, stops at the first gap with a toast, and
 * otherwise hands the array to the presenter. The presenter answers through returnEstimateSuccess,
 * which opens EstimateResultActivity with the result data and the same array, or toasts when no
 * data came back.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.examine.model.QuotaEstimateModel;
import com.garnera.ddt.ui.cheyidai.examine.presenter.Car300AddressProvider;
import com.garnera.ddt.ui.cheyidai.examine.presenter.QuotaEstimateContract;
import com.garnera.ddt.ui.cheyidai.examine.presenter.QuotaEstimatePresenter;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;

/**
 * 额度预估
 */

public class QuotaEstimateActivity extends BaseActivity<QuotaEstimatePresenter, QuotaEstimateModel> implements QuotaEstimateContract.View {

    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.city_text)
    TextView mCityText;
    @BindView(R.id.type_text)
    TextView mTypeText;
    @BindView(R.id.firstPlate_text)
    TextView mFirstPlateText;
    @BindView(R.id.mileage_edit)
    EditText mMileageEdit;


    private AlertDialog cityDialog;
    private DatePickerDialog datePicker;
    /**
     * These hold the province and city ids from the last selection. Both fall back to "" when
     * reading the selection throws, which makes submitEstimate stop at the city prompt.
     */
    private String cityCode = "";
    private String districtCode = "";
    /**
     * Slots start as null, and TextUtils.isEmpty treats null like "". Slot 6 is filled only when
     * the next button is pressed.
     */
    private String[] estimateParams = new String[7];//0城市code，1区县code，2bandid，3serisid，4modelid，5上牌时间，6行驶里程

    private static final int REQUEST_CODE_SERIES = 999;

    public static void start(Context context) {
        Intent intent = new Intent(context, QuotaEstimateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set up before super.onCreate, so any work the base class
        // starts there already sees the bound views.
        setContentView(R.layout.activity_quota_estimate);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Links this view and the model to the presenter, which later delivers
        // returnEstimateSuccess or returnEstimateFail.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {

        mTitleTextCustom.setText("额度预估");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_left_custom, R.id.city, R.id.type, R.id.firstPlate, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.city:
                showCityPicker();
                break;
            case R.id.type:
                Intent intent = new Intent(this, Car300Activity.class);
                startActivityForResult(intent, REQUEST_CODE_SERIES);
                break;
            case R.id.firstPlate:
                // The picker is created once and reused, so every later opening writes into slot 5
                // through the same listener.
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(this, new TripleValueListener() {
                        @Override
                        public void onValuesChanged(int year, int month, int day) {
                            // The parts are joined without zero padding, e.g. year 2019, month 3,
                            // day 7 gives "2019-3-7".
                            String time = year + "-" + month + "-" + day;
                            // A date that DateUtil rejects is neither shown nor stored, so the
                            // previous value in slot 5 stays.
                            if (!DateUtil.isDateInvalid(QuotaEstimateActivity.this, time)) {
                                mFirstPlateText.setText(time);
                                estimateParams[5] = time;
                            }
                        }
                    });
                }
                datePicker.show();
                break;
            case R.id.tv_next:
                //下一步
                submitEstimate();
                break;
        }
    }

    private void showCityPicker() {
        // The dialog is built on the first click and reshown afterwards, so the same selector and
        // listener serve every opening.
        if (cityDialog == null) {
            AddressSelector selector = new AddressSelector(this);
            selector.setAddressProvider(new Car300AddressProvider(this));

            selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    String cityName = "";
                    // If province or city is null, the catch clears both codes and leaves the
                    // label empty. Otherwise ids 11 and 1101 become the codes "11" and "1101".
                    try {
                        cityName = province.name + " " + city.name;
                        cityCode = province.id + "";
                        districtCode = city.id + "";
                    } catch (Exception e) {
                        cityCode = "";
                        districtCode = "";
                    }

                    estimateParams[0] = cityCode;
                    estimateParams[1] = districtCode;
                    mCityText.setText(cityName);
                    // The field is assigned by the show() call below before any selection can
                    // fire, so this hides the dialog that is reopened later.
                    cityDialog.dismiss();
                }
            });
            View view = selector.getView();
            cityDialog = new AlertDialog.Builder(this).setView(view).show();
        } else {
            cityDialog.show();
        }
    }

    /**
     * Checks run city, model, date, mileage, and only the first missing item is reported. Nothing
     * is sent until all seven slots hold text.
     */
    private void submitEstimate() {

        if (TextUtils.isEmpty(estimateParams[0]) || TextUtils.isEmpty(estimateParams[1])) {
            showToast("请选择所在城市");
            return;
        }
        if (TextUtils.isEmpty(estimateParams[2]) || TextUtils.isEmpty(estimateParams[3]) || TextUtils.isEmpty(estimateParams[4])) {
            showToast("请选择车辆型号");
            return;
        }
        if (TextUtils.isEmpty(estimateParams[5])) {
            showToast("请选择上牌时间");
            return;
        }
        // Mileage is read only here and trimmed, so a field holding only spaces counts as empty.
        estimateParams[6] = mMileageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(estimateParams[6])) {
            showToast("请输入行驶里程");
            return;
        }
        presenter.getEstimate(estimateParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request leaves the previous model and ids in
        // place.
        if (resultCode == RESULT_OK&&requestCode==REQUEST_CODE_SERIES) {
            // Expects a Serializable ModelSeriesBean under "result". The label shows its model
            // name, while slots 2 to 4 take its brand, series and model ids.
            ModelSeriesBean bean = (ModelSeriesBean) data.getSerializableExtra("result");
            mTypeText.setText(bean.getModel_name());
            estimateParams[2] = bean.getBrandId();
            estimateParams[3] = bean.getSeriesId();
            estimateParams[4] = bean.getModel_id();
        }
    }

    @Override
    public void returnEstimateSuccess(AssessResultVer2Bean body) {
        // A null body and a body without data both lead to the no-quote toast instead of the
        // result page.
        if (body != null && body.getData() != null) {
            EstimateResultActivity.start(this, body.getData(), estimateParams);
        } else {
            showToast("暂无报价");
        }
    }

    @Override
    public void returnEstimateFail(String msg, int statusFlag) {
    }

}
