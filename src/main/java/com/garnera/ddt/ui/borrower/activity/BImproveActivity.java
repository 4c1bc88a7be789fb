/*
 * Collects a borrower's name, car plate, car model, first registration date, mileage and loan city
 * for the collectId passed in the intent. Selection rows send their clicks to onClick, which
 * matches the row's tag against its label. Depending on the row it opens a plate picker, a car
 * model picker, a date dialog or an address selector. The two pickers return through
 * onActivityResult, and the dialogs write their results straight into the rows. submitInfo checks
 * the gathered values, splits the car model tag into brand and series, and hands the parameters to
 * the presenter. onPerfectInfoSuccess then shows a toast and closes the screen.
 */
package com.garnera.ddt.ui.borrower.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.borrower.bean.PerfectInfoParams;
import com.garnera.ddt.ui.borrower.contract.PerfectInfoContract;
import com.garnera.ddt.ui.borrower.model.BImproveAModelImpl;
import com.garnera.ddt.ui.borrower.presenter.BImproveAPresenterImpl;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.presenter.FKAddressSimpleProvider;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.OptionItemView;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;

import java.text.SimpleDateFormat;

public class BImproveActivity extends BaseActivity<BImproveAPresenterImpl, BImproveAModelImpl> implements PerfectInfoContract.PerfectInfoView {
    @BindView(R.id.item_name)
    OptionItemView itemName;
    @BindView(R.id.item_license)
    OptionItemView itemLicense;
    @BindView(R.id.item_brand)
    OptionItemView itemBrand;
    @BindView(R.id.item_time)
    OptionItemView itemTime;
    @BindView(R.id.item_legend)
    OptionItemView itemLegend;
    @BindView(R.id.item_city)
    OptionItemView itemCity;
    /**
     * The request codes tell onActivityResult which picker a result comes from.
     */
    private static final int REQUEST_CODE_LICENSE = 1;
    private static final int REQUEST_CODE_BRAND = 2;
    public static void start(Context context, String collectId) {
        Intent intent = new Intent(context, BImproveActivity.class);
        intent.putExtra("collectId", collectId);
        context.startActivity(intent);
    }

    private String collectId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bimprove);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initParams() {
        collectId = getIntent().getStringExtra("collectId");
        itemName.setIconText("真实姓名").setHint("请输入").setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME).setMaxLength(6);
        // onClick switches on the clicked view's tag using these same label strings, so each label
        // must match a case there.
        itemLicense.setIconText("车牌号码").setEnterTextAndHint("", "请输入", false).setEnterClickListener("车牌号码",this);
        itemBrand.setIconText("车辆型号").setEnterTextAndHint("", "请选择", false).setEnterClickListener("车辆型号",this);
        itemTime.setIconText("首次上牌").setEnterTextAndHint("", "请选择", false).setEnterClickListener("首次上牌",this);
        // Mileage is entered in units of 10,000 km, as a decimal number of at most 7 characters.
        itemLegend.setIconText("行程里程").setHint("请输入").setContentAndUnit("", "万公里").setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).setMaxLength(7);
        itemCity.setIconText("借款城市").setEnterTextAndHint("", "请选择", false).setEnterClickListener("借款城市",this);
        // Limits the mileage field to one decimal place, so the smallest value above zero that can
        // be entered is 0.1.
        AppUtils.limitDecimalPlaces((EditText) itemLegend.findViewById(R.id.et_content),1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {

        // The presenter must be given this view and the model here, before any submit reaches
        // presenter.perfectInfo.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                submitInfo();
                break;
        }
    }

    private void submitInfo() {
        PerfectInfoParams params = new PerfectInfoParams();
        params.collectId = collectId;
        params.name = itemName.getEditTextContent();
        params.carPlateNo = itemLicense.getEnterContent();
        // The tag is set only in onActivityResult after a model is picked, so it is null until
        // then.
        params.carBrand = (String) itemBrand.getTag();
        params.carRegDate = itemTime.getEnterContent();
        params.travelMileage = itemLegend.getEditTextContent();
        params.loanCity = itemCity.getEnterContent();
        // isComplete returns a message naming the first missing item, or null when every item is
        // present.
        String miss = params.isComplete();
        if (miss != null) {
            showToast(miss);
        } else {
            // RegexUtils.isZh accepts only Chinese characters, so names with Latin letters or
            // spaces are rejected.
            if (!RegexUtils.isZh(params.name)) {
                showToast("真实姓名格式不符，请重新输入");
                return;
            }
            // The accepted range is 0.1 to 99999 inclusive; for example "12.5" passes, while "0.0"
            // is below 0.1 and is rejected.
            Double legend = Double.parseDouble(params.travelMileage);
            if (legend < 0.1 || legend > 99999) {
                showToast("请输入正确的数值");
                return;
            }
            // the brand tag holds "brand#series"
            String _brand = params.carBrand.split("#")[0];
            // This code expects the tag to contain a '#'; for example a tag of "A#B" sends
            // carBrand "A" and carSeries "B".
            String brand = params.carBrand.split("#")[1];
            params.carBrand = _brand;
            params.carSeries = brand;
            // The city code is the '#'-joined chain of region ids that the address selector stored
            // in the row's tag.
            params.loanCityCode = (String) itemCity.getTag();
            presenter.perfectInfo(params);
        }
    }
    /**
     * The format is used both to parse the picked date and to turn today's date into milliseconds,
     * so the two values can be compared.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public void onClick(View v) {
        String flag = (String) v.getTag();
        switch (flag) {
            case "车牌号码":
                // The plate picker is seeded with the current plate so an existing entry can be
                // edited.
                LicencePickerActivity.start(this, "车牌号码",itemLicense.getEnterContent(), -1, REQUEST_CODE_LICENSE);
                break;
            case "车辆型号":
                CarFKActivity.start(this, "车辆型号", -1, REQUEST_CODE_BRAND);
                break;
            case "首次上牌":
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // The parts are joined without zero padding, for example "2015-3-7"; that
                        // same unpadded text is stored in the row.
                        String ts = year + "-" + month + "-" + day;
                        long time = TimeUtils.string2Millis(ts, dateFormat);
                        // Parsing today's date string gives today's midnight, so picking today
                        // counts as time >= now and is rejected; only earlier days are accepted.
                        long now = TimeUtils.string2Millis(TimeUtils.getNowString(dateFormat), dateFormat);
                        TimeUtils.getDateByNow(System.currentTimeMillis(), 0);
                        if (time>=now) {
                            showToast("不能超过当前时间");
                        } else {
                            itemTime.setEnterText(ts);
                        }
                    }
                });
                datePickerDialog.show();
                break;
            case "借款城市":
                AddressSelector addressSelector = new AddressSelector(this);
                addressSelector.setAddressProvider(new FKAddressSimpleProvider(this));
                addressSelector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County district, Street street) {
                        // The address text joins names with spaces and the id joins ids with '#';
                        // for example province "P" (id 1) and city "C" (id 2) give "P C" and
                        // "1#2".
                        String addressText = "";
                        String addressId = "";
                        if (province != null) {
                            addressText += province.name;
                            addressId += province.id;
                        }
                        if (city != null) {
                            addressText = addressText + " " + city.name;
                            addressId = addressId + "#" + city.id;
                        }
                        if (district != null) {
                            addressText = addressText + " " + district.name;
                            addressId = addressId + "#" + district.id;
                        }
                        if (street != null) {
                            addressText = addressText + " " + street.name;
                            addressId = addressId + "#" + street.id;
                        }
                        itemCity.setEnterText(addressText);
                        itemCity.setTag(addressId);
                        // addressDialog is assigned when the dialog is shown, before any selection
                        // can fire this callback, so it is set here.
                        addressDialog.dismiss();
                    }
                });
                View addressView = addressSelector.getView();
                // The dialog is kept in a field so the selection callback can dismiss it.
                addressDialog = new AlertDialog.Builder(this).setView(addressView).show();
                break;
        }
    }

    private AlertDialog addressDialog = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled picker leaves the row as it was.
        if (requestCode == REQUEST_CODE_LICENSE && resultCode == RESULT_OK) {
            String license = data.getStringExtra("result");
            itemLicense.setEnterText(license);
        } else if (requestCode == REQUEST_CODE_BRAND && resultCode == RESULT_OK) {
            String brand = data.getStringExtra("result");
            // The row shows the model with '#' replaced by spaces, while the raw text stays in the
            // tag for submitInfo to split.
            itemBrand.setEnterText(brand.replace("#", " "));
            itemBrand.setTag(brand);
        }
    }

    @Override
    public void onPerfectInfoSuccess() {
        showToast("您的申请已提交，已为您分配专属客户经理，请保持电话畅通！");
        finish();
    }
}
