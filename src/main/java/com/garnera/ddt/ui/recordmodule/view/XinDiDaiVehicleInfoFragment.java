/*
 * Collects a vehicle's details for a loan order in a fragment hosted by XinDiDaiOrderActivity,
 * keeping them in one BaseVehicleBean that is loaded from the order's saved vehicle and written
 * back before saving. Dictionary fields are chosen from option lists held by the host; the bean
 * stores their keys while the views show their labels. Dates, plate, car series and document
 * photos come from dialogs or child activities, and the child results land in onActivityResult. A
 * driving-license front photo goes to the presenter for recognition, and showCardResult copies the
 * recognized fields into the form and the bean. Saving runs in steps: validateInput, then a car
 * info request for the plate, then showCarInfo calls submitVehicleInfo, which copies the edit
 * fields into the bean, stores it in the host order and asks the presenter to save it.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.ui.recordmodule.impl.VehicleModel;
import com.garnera.ddt.ui.recordmodule.presenter.VehicleContract;
import com.garnera.ddt.ui.recordmodule.presenter.VehiclePresenterImpl;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息
 */
public class XinDiDaiVehicleInfoFragment extends BaseFragment<VehiclePresenterImpl, VehicleModel> implements VehicleContract.VehicleView {

    /**
     * 行驶证正页
     */
    public static final int REQUEST_DRIVING_LICENSE_PAGE = 999;
    /**
     * 行驶证副页
     */
    public static final int REQUEST_DRIVING_VICE_PAGE = 998;
    /**
     * 机动车登记证书
     */
    public static final int REQUEST_VEHICLE_REGISTRATION = 997;

    /**
     * 交强险保单
     */
    public static final int REQUEST_CONTRACT_OF_INSURANCE = 996;

    /**
     * 商业险保单合同
     */
    public static final int REQUEST_COMMERCIAL_INSURANCE = 995;
    /**
     * 车系
     */
    public static final int REQUEST_CAR_SERIES = 994;
    /**
     * 车牌号
     */
    public static final int REQUEST_LICENSE_PLATE = 993;

    /**
     * 车辆照片
     */
    public static final int REQUEST_CAR_PHOTO = 992;
    /**
     * ButterKnife injects these views by id from the layout returned by getLayoutId, so they can
     * only be used after binding, which is why all form work starts in the init callbacks and not
     * in field initializers.
     */
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.car_photo_text)
    TextView carPhotoText;
    @BindView(R.id.driving_vice_text)
    TextView drivingViceText;
    @BindView(R.id.vehicle_registration_certificate_text)
    TextView vehicleRegistrationCertificateText;
    @BindView(R.id.vehicle_ownership_text)
    TextView vehicleOwnershipText;
    @BindView(R.id.car_text)
    TextView carText;
    @BindView(R.id.car_info_layout)
    LinearLayout carInfoLayout;
    @BindView(R.id.driving_license_page_status)
    ImageView drivingLicensePageStatus;
    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;
    @BindView(R.id.registration_date_text)
    TextView registrationDateText;
    @BindView(R.id.date_of_issue_text)
    TextView dateOfIssueText;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    /**
     * 车牌号
     */
    @BindView(R.id.license_plate_text)
    TextView licensePlateText;

    @BindView(R.id.vehicle_type_text)
    TextView vehicleTypeText;

    @BindView(R.id.vehicle_identification_code_edit)
    EditText vehicleIdentificationCodeEdit;

    @BindView(R.id.engine_number_edit)
    EditText engineNumberEdit;

    @BindView(R.id.use_properties_text)
    TextView usePropertiesText;

    /**
     * 购车时间
     */
    @BindView(R.id.buying_time_text)
    TextView buyingTimeText;

    /**
     * 购买价格
     */
    @BindView(R.id.purchase_price_edit)
    EditText purchasePriceEdit;

    @BindView(R.id.mortgage_number_edit)
    EditText mortgageNumberEdit;

    @BindView(R.id.registration_number_edit)
    EditText registrationNumberEdit;

    /**
     * 核定载客
     */
    @BindView(R.id.authorized_passenger_edit)
    EditText authorizedPassengerEdit;

    /**
     * 上牌时间
     */
    @BindView(R.id.initial_registration_time_text)
    TextView initialRegistrationTimeText;
    /**
     * 行驶证正面照
     */
    @BindView(R.id.driving_license_page)
    ImageView drivingLicensePageImage;

    @BindView(R.id.contract_of_insurance_text)
    TextView contractOfInsuranceText;

    @BindView(R.id.commercial_insurance_contract_text)
    TextView commercialInsuranceContractText;

    @BindView(R.id.car_color_text)
    TextView carColorText;

    @BindView(R.id.vehicle_property_text)
    TextView vehiclePropertyText;

    @BindView(R.id.driving_position_text)
    TextView drivingPositionText;

    @BindView(R.id.fuel_type_text)
    TextView fuelTypeText;


    /**
     * Single Gson instance reused by onActivityResult to turn the JSON image lists returned by
     * MultiImageUploadActivity into ImageBaseBean lists.
     */
    private Gson gson = new Gson();


    /**
     * Each picker field gets a new dialog on every click of its row and is read nowhere else, so
     * it only keeps the most recent dialog and nothing is reused between clicks.
     */
    private SinglePickerDialog usePropertiesPicker;

    private SinglePickerDialog vehicleOwnershipPicker;


    /**
     * Customer job read from the host order in setUserVisibleHint; the value "0" is the only one
     * that lets the ownership row open its picker, and any other non-empty value fixes the
     * ownership.
     */
    private String job;

    private DatePickerDialog buyingTimePicker;

    private SinglePickerDialog vehicleTypePicker;

    private DatePickerDialog initialRegistrationPicker;

    private DatePickerDialog registrationDatePicker;

    private DatePickerDialog dateOfIssuePicker;

    /**
     * Draft being edited; dictionary fields hold keys from the host's option lists, date fields
     * hold the strings built by the pickers, and getPathMap keeps the uploaded image lists per
     * slot.
     */
    private BaseVehicleBean vehicleBean;

    /**
     * Driving-license front images; showCardResult puts exactly one entry here and showVehicleInfo
     * rebuilds it from path-map slot _$201_14, and the first entry's path decides whether a tap
     * re-picks or offers the popup.
     */
    private ArrayList<ImageBaseBean> drivingLicenseImages;
    /**
     * 车身颜色
     */
    private SinglePickerDialog carColorPicker;
    /**
     * 车辆性质
     */
    private SinglePickerDialog vehiclePropertyPicker;
    /**
     * 驾驶种类
     */
    private SinglePickerDialog drivingPositionPicker;
    /**
     * 燃料种类
     */
    private SinglePickerDialog fuelTypePicker;

    /**
     * Host activity, source of draftId, orderInfo, optionData and the tab progress setters; it
     * stays null until initListener runs.
     */
    private XinDiDaiOrderActivity orderActivity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, so the loan amount and job are reread each time the
        // page is shown. Before initListener has set orderActivity and showVehicleInfo has created
        // vehicleBean it does nothing; initListener repeats it for the visible page.
        if (isVisibleToUser && orderActivity != null && orderActivity.orderInfo != null && orderActivity.orderInfo.getCustomerInfo() != null) {
            // The loan amount is kept as a string on the customer info; when it is not empty it
            // must parse as a double for Double.parseDouble.
            String loam = orderActivity.orderInfo.getCustomerInfo().getLoanMoney();
            job = orderActivity.orderInfo.getCustomerInfo().getJob();

            if (!AppUtils.isEmpty(loam)) {
                Double loanMoney = Double.parseDouble(loam);
                vehicleBean.setLoanMoney(loanMoney);
                // Sets only the hint, which a TextView shows while its text is empty; for example
                // "30" gives the "选填" (optional) hint and "30.5" gives "请上传" (please upload), and
                // an uploaded contract overwrites either with "已上传".
                if (loanMoney > 30.0) {
                    commercialInsuranceContractText.setHint("请上传");
                } else {
                    commercialInsuranceContractText.setHint("选填");
                }
            }
            // For any job other than "0" the ownership is set to "个人名下" (in personal name) without
            // asking, and the onClick branch for the ownership row then does nothing.
            if (!AppUtils.isEmpty(job) && !"0".equals(job)) {
                if (orderActivity.optionData != null) {
                    vehicleOwnershipText.setText("个人名下");
                    // The bean stores the key whose label is "个人名下" in the list from getP20100010,
                    // the same list the ownership picker offers.
                    vehicleBean.setCarOwnership(DraftImageHelper.getInstance().findKeyByValue("个人名下", orderActivity.optionData.getP20100010()));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout is also inflated a second time in onClick to hand a view to the
        // driving-license popup.
        return R.layout.activity_vehicie_info;
    }

    @Override
    public void initView() {
        // Hands this view and the model to the presenter; every presenter call in this class
        // (fetchCarInfo, recognizeVehicleCard, fetchVehicleModel) depends on this binding.
        presenter.setVM(this, model);
    }


    @Override
    public void initParams() {
        // Hides the user header, fills the user's display name and sets the page title.
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("车辆信息");
        // showVehicleInfo clears and refills this list and the driving-license click reads it, so
        // it has to exist before initListener calls showVehicleInfo.
        drivingLicenseImages = new ArrayList<>();

        // The recognition tip stays hidden until a driving-license image is loaded from the draft
        // or a recognition result arrives.
        image_recognize_tip.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The cast requires the fragment to be hosted by XinDiDaiOrderActivity; any other host
        // makes it throw ClassCastException.
        orderActivity = (XinDiDaiOrderActivity) getActivity();
        // Fills the form from the vehicle already saved on the order; a null vehicle starts a
        // fresh bean.
        showVehicleInfo(orderActivity.orderInfo.getCustomerVehicle());
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * One handler for all form rows; each branch either opens a picker dialog that writes both the
     * label and the bean, or starts a child activity whose result comes back through
     * onActivityResult with the matching request code.
     */
    @Override
    @OnClick({R.id.car_photo, R.id.driving_vice_page, R.id.vehicle_registration_certificate, R.id.contract_of_insurance, R.id.commercial_insurance_contract,
            R.id.car, R.id.next_step, R.id.initial_registration_time, R.id.vehicle_type, R.id.buying_time, R.id.use_properties,
            R.id.driving_license_page, R.id.registration_date, R.id.date_of_issue, R.id.vehicle_ownership,
            R.id.license_plate, R.id.car_color, R.id.vehicle_property, R.id.driving_position, R.id.fuel_type, 2131298046})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.car:
                // CarFKActivity returns its choice under "result" as brand and series joined by
                // '#', which onActivityResult splits for REQUEST_CAR_SERIES.
                intent = new Intent(getActivity(), CarFKActivity.class);

                intent.putExtra("title", "车系");
                startActivityForResult(intent, REQUEST_CAR_SERIES);
                break;
            case R.id.next_step://下一步
                // Validation happens first; nothing is saved here, since the bean is only filled
                // and submitted once showCarInfo receives the car info for this plate.
                if (validateInput()) {
                    // Looks up car info for the trimmed plate text with product type "201", the
                    // same value submitVehicleInfo writes into the bean and the plate picker
                    // receives.
                    presenter.fetchCarInfo(licensePlateText.getText().toString().trim(), "201");
                }
                break;
            case R.id.car_photo://车辆照片
                // The car photo screen receives the photos already in slot _$201_9 so it opens
                // with them, and returns the new list as a parcelable list under
                // "upload_car_photo".
                intent = new Intent(getActivity(), CheYiDaiCarPhotoActivity.class);

                intent.putExtra("title", "车辆照片");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putParcelableArrayListExtra("uploadImage", vehicleBean.getPathMap().get_$201_9());
                // The imageType string matches the path-map slot suffix it edits: "9" for _$201_9
                // here, and likewise "11", "2", "3" and "4" below.
                intent.putExtra("imageType", "9");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CAR_PHOTO);
                break;
            case R.id.driving_vice_page://行驶证副页
                // The four document rows that follow share this pattern, differing only in title,
                // imageType and slot; their result comes back as a JSON string under "uploadImage"
                // and is parsed in onActivityResult.
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);

                intent.putExtra("title", "行驶证副页");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleBean.getPathMap().get_$201_11());
                intent.putExtra("imageType", "11");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_DRIVING_VICE_PAGE);
                break;
            case R.id.vehicle_registration_certificate://机动车登记证书
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);

                intent.putExtra("title", "车辆登记证");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleBean.getPathMap().get_$201_2());
                intent.putExtra("imageType", "2");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_VEHICLE_REGISTRATION);
                break;

            case R.id.contract_of_insurance: //交强险保单合同
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);

                intent.putExtra("title", "交强险保单合同");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleBean.getPathMap().get_$201_3());
                intent.putExtra("imageType", "3");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CONTRACT_OF_INSURANCE);
                break;
            case R.id.commercial_insurance_contract: //商业险保单合同
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);

                intent.putExtra("title", "商业险保单合同");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleBean.getPathMap().get_$201_4());
                intent.putExtra("imageType", "4");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_COMMERCIAL_INSURANCE);
                break;

            case R.id.buying_time:  //估计购买时间
                // Each date row builds a string from the picked year, month and day with no zero
                // padding, so month 3 and day 5 end as "-3-5"; when DateUtil.isInvalidDate rejects
                // it, neither the label nor the bean changes.
                buyingTimePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isInvalidDate(getActivity(), date)) {
                            buyingTimeText.setText(date);
                            vehicleBean.setCarPurchaseDateStr(date);
                        }
                    }
                });
                buyingTimePicker.show();
                break;

            case R.id.license_plate: //车牌号码选择
                intent = new Intent(getActivity(), LicencePickerActivity.class);
                intent.putExtra("title", "车牌号码");
                intent.putExtra("prodType", "201");
                // The plate picker gets the current plate as its starting value unless the label
                // still shows the placeholder "请输入" (please enter), in which case it starts empty.
                intent.putExtra("licence", "请输入".equals(licensePlateText.getText().toString()) ? "" : licensePlateText.getText().toString());
                startActivityForResult(intent, REQUEST_LICENSE_PLATE);
                break;
            case R.id.initial_registration_time: //初次上牌时间
                initialRegistrationPicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isInvalidDate(getActivity(), date)) {
                            initialRegistrationTimeText.setText(date);
                            vehicleBean.setCar1stRegDateStr(date);
                        }
                    }
                });
                initialRegistrationPicker.show();
                break;
            case R.id.driving_license_page: // 行驶证正页
                // With no image yet, or a first image without a path, the tap goes straight to the
                // image picker and returns before the popup code.
                if (drivingLicenseImages == null || drivingLicenseImages.size() <= 0 || EmptyUtils.isEmpty(drivingLicenseImages.get(0).getPath())) {
                    // Picks one image for REQUEST_DRIVING_LICENSE_PAGE; onActivityResult then
                    // sends that image to recognition.
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_DRIVING_LICENSE_PAGE, 2);
                    return;
                }

                // A fresh copy of this page's layout is inflated only to hand a view to
                // PopupWindowUtil.showPopup.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_vehicie_info, null);
                // The popup offers "查看大图" (view large image), "重新上传" (upload again) and "取消"
                // (cancel); only the first two actions are overridden, so cancel does nothing
                // here.
                PopupWindowUtil.showPopup(getActivity(), contentView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                    @Override
                    protected void onFirstAction(View v) {
                        // Shows the first stored image, the same one whose path the guard above
                        // checked.
                        String url = drivingLicenseImages.get(0).getPath();
                        BigImagePagerActivity.launch(getActivity(), url);
                    }

                    @Override
                    protected void onSecondAction(View view) {
                        // Upload again uses the same picker call and request code as the first
                        // upload, so the result goes through recognition again.
                        Navigator.pickImagesFromFragment(XinDiDaiVehicleInfoFragment.this, true, 1, false, REQUEST_DRIVING_LICENSE_PAGE, 2);
                    }
                });
                break;
            case R.id.vehicle_ownership: //车辆归属
                // Only job "0" opens the picker; for other jobs setUserVisibleHint has already
                // fixed the ownership, and an empty job leaves the row inert.
                if (!AppUtils.isEmpty(job) && "0".equals(job)) {
                    vehicleOwnershipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100010(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String selected) {
                            vehicleOwnershipText.setText(selected);
                            // After a new ownership choice the host's tab 4 progress is reset to
                            // "0%" and the chosen key is passed on through setExtraInfo, the same
                            // call showVehicleInfo makes with the saved key.
                            orderActivity.setTabPercent(4, "0%");
                            vehicleBean.setCarOwnership(DraftImageHelper.getInstance().findKeyByValue(selected, orderActivity.optionData.getP20100010()));
                            orderActivity.setExtraInfo(vehicleBean.getCarOwnership());
                        }
                    });
                    vehicleOwnershipPicker.show();
                }
                break;

            case R.id.use_properties: //使用性质选择
                // Like every dictionary row, the picker shows the labels of one host option list
                // and the bean stores the key that findKeyByValue finds for the chosen label in
                // that same list.
                usePropertiesPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100017(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selected) {
                        usePropertiesText.setText(selected);
                        vehicleBean.setCarProperties(DraftImageHelper.getInstance().findKeyByValue(selected, orderActivity.optionData.getP20100017()));
                    }
                });
                usePropertiesPicker.show();
                break;
            case R.id.vehicle_type:
                // The getP20100022 list is also what showVehicleInfo and showRecognizedInfo use to
                // turn a stored or recognized key back into the label shown here.
                vehicleTypePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100022(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selected) {
                        vehicleTypeText.setText(selected);
                        vehicleBean.setCarCardType(DraftImageHelper.getInstance().findKeyByValue(selected, orderActivity.optionData.getP20100022()));
                    }
                });
                vehicleTypePicker.show();
                break;
            case R.id.registration_date: //注册日期
                // Same date format and validation as the other date rows; the picked string
                // replaces whatever recognition wrote into setCarCardRegDateStr.
                registrationDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isInvalidDate(getActivity(), date)) {
                            registrationDateText.setText(date);
                            vehicleBean.setCarCardRegDateStr(date);
                        }
                    }
                });
                registrationDatePicker.show();
                break;
            case R.id.date_of_issue: //发证日期
                // Same as the registration date row, but the result goes to
                // setCarCardPublishDateStr, which showCardResult also writes from recognition.
                dateOfIssuePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isInvalidDate(getActivity(), date)) {
                            dateOfIssueText.setText(date);
                            vehicleBean.setCarCardPublishDateStr(date);
                        }
                    }
                });
                dateOfIssuePicker.show();
                break;
            case R.id.car_color: //车身颜色
                // Colour, vehicle nature, driving type and fuel rows each pair one getP2010002x
                // list with one bean setter, and showVehicleInfo maps the stored key back with the
                // same list.
                carColorPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100024(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selected) {
                        carColorText.setText(selected);
                        vehicleBean.setCarColor(DraftImageHelper.getInstance().findKeyByValue(selected, orderActivity.optionData.getP20100024()));
                    }
                });
                carColorPicker.show();
                break;
            case R.id.vehicle_property: //车辆性质
                vehiclePropertyPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100025(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selected) {
                        vehiclePropertyText.setText(selected);
                        vehicleBean.setCarNature(DraftImageHelper.getInstance().findKeyByValue(selected, orderActivity.optionData.getP20100025()));
                    }
                });
                vehiclePropertyPicker.show();
                break;
            case R.id.driving_position: //准驾种类
                drivingPositionPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100026(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selected) {
                        drivingPositionText.setText(selected);
                        vehicleBean.setCarDrivingPosition(DraftImageHelper.getInstance().findKeyByValue(selected, orderActivity.optionData.getP20100026()));
                    }
                });
                drivingPositionPicker.show();
                break;
            case R.id.fuel_type: //燃料种类
                fuelTypePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100027(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selected) {
                        fuelTypeText.setText(selected);
                        vehicleBean.setCarFuel(DraftImageHelper.getInstance().findKeyByValue(selected, orderActivity.optionData.getP20100027()));
                    }
                });
                fuelTypePicker.show();
                break;
        }
    }

    /**
     * Loads a bean into the form and makes it the one being edited; onVehicleSubmitted calls it
     * with null to blank the form.
     */
    public void showVehicleInfo(BaseVehicleBean vehicleBean) {
        // A null bean starts a new draft without touching the tab progress; a saved bean reports
        // its completeness to tab 1 of the host.
        if (vehicleBean == null) {
            this.vehicleBean = new BaseVehicleBean();
        } else {
            this.vehicleBean = vehicleBean;
            orderActivity.setTabPercent(1, this.vehicleBean.getCompleteness());
        }
        // The draft id is taken from the host each time, overriding whatever the loaded bean
        // carried.
        this.vehicleBean.setDraftId(orderActivity.draftId);
        // Ensures a path map, so the click handlers and onActivityResult can call getPathMap() and
        // its setters without their own null checks.
        if (this.vehicleBean.getPathMap() == null) {
            this.vehicleBean.setPathMap(new BaseVehicleBean.PathMapEntity());
        }
        if (this.vehicleBean != null) {
            // Every field follows the same rule: the stored value when non-empty, otherwise an
            // empty string, so loading a new or empty bean also wipes values left from the
            // previous one.
            if (!AppUtils.isEmpty(this.vehicleBean.getCarCardPlateNo())) {
                licensePlateText.setText(this.vehicleBean.getCarCardPlateNo());
            } else {
                licensePlateText.setText("");
            }

            if (!AppUtils.isEmpty(this.vehicleBean.getCarCardRegDateStr())) {
                registrationDateText.setText(this.vehicleBean.getCarCardRegDateStr());
            } else {
                registrationDateText.setText("");
            }

            if (!AppUtils.isEmpty(this.vehicleBean.getCarCardPublishDateStr())) {
                dateOfIssueText.setText(this.vehicleBean.getCarCardPublishDateStr());
            } else {
                dateOfIssueText.setText("");
            }

            if (!AppUtils.isEmpty(this.vehicleBean.getCarCardVin())) {
                vehicleIdentificationCodeEdit.setText(this.vehicleBean.getCarCardVin());
            } else {
                vehicleIdentificationCodeEdit.setText("");
            }
            if (!AppUtils.isEmpty(this.vehicleBean.getCarCardVen())) {
                engineNumberEdit.setText(this.vehicleBean.getCarCardVen());
            } else {
                engineNumberEdit.setText("");
            }
            if (!AppUtils.isEmpty(this.vehicleBean.getCarCardType())) {
                // Dictionary fields store keys, so the label is looked up with findValueByKey in
                // the same option list the picker uses.
                vehicleTypeText.setText(DraftImageHelper.getInstance().findValueByKey(this.vehicleBean.getCarCardType(), orderActivity.optionData.getP20100022()));
            } else {
                vehicleTypeText.setText("");
            }

            if (!AppUtils.isEmpty(this.vehicleBean.getCarProperties())) {
                usePropertiesText.setText(DraftImageHelper.getInstance().findValueByKey(this.vehicleBean.getCarProperties(), orderActivity.optionData.getP20100017()));
            } else {
                usePropertiesText.setText("");
            }
            // Both brand and series must be present; they are shown with two spaces between them,
            // while a fresh choice in onActivityResult shows them with one.
            if (!AppUtils.isEmpty(this.vehicleBean.getCarSeries()) && !AppUtils.isEmpty(this.vehicleBean.getCarBrand())) {
                carText.setText(this.vehicleBean.getCarBrand() + "  " + this.vehicleBean.getCarSeries());
            } else {
                carText.setText("");
            }
            //车辆归属
            if (!AppUtils.isEmpty(this.vehicleBean.getCarOwnership()) && orderActivity.optionData != null) {
                orderActivity.setExtraInfo(this.vehicleBean.getCarOwnership());
                vehicleOwnershipText.setText(DraftImageHelper.getInstance().findValueByKey(this.vehicleBean.getCarOwnership(), orderActivity.optionData.getP20100010()));
            } else {
                vehicleOwnershipText.setText("");
            }

            if (!AppUtils.isEmpty(this.vehicleBean.getCarPurchaseDateStr())) {
                buyingTimeText.setText(this.vehicleBean.getCarPurchaseDateStr());
            } else {
                buyingTimeText.setText("");
            }
            if (!AppUtils.isEmpty(this.vehicleBean.getCar1stRegDateStr())) {
                initialRegistrationTimeText.setText(this.vehicleBean.getCar1stRegDateStr());
            } else {
                initialRegistrationTimeText.setText("");
            }

            if (!AppUtils.isEmpty(this.vehicleBean.getCarPurchasePrice())) {
                purchasePriceEdit.setText(this.vehicleBean.getCarPurchasePrice());
            } else {
                purchasePriceEdit.setText("");
            }


            if (!AppUtils.isEmpty(this.vehicleBean.getCarTimes())) {
                mortgageNumberEdit.setText(this.vehicleBean.getCarTimes());
            } else {
                mortgageNumberEdit.setText("");
            }
            if (!AppUtils.isEmpty(this.vehicleBean.getCarRegModel())) {
                registrationNumberEdit.setText(this.vehicleBean.getCarRegModel());
            } else {
                registrationNumberEdit.setText("");
            }
            if (!AppUtils.isEmpty(this.vehicleBean.getCarApprovedPassenger())) {
                authorizedPassengerEdit.setText(this.vehicleBean.getCarApprovedPassenger() );
            } else {
                authorizedPassengerEdit.setText("");
            }


            //车身颜色
            if (!AppUtils.isEmpty(this.vehicleBean.getCarColor())) {
                carColorText.setText(DraftImageHelper.getInstance().findValueByKey(this.vehicleBean.getCarColor(), orderActivity.optionData.getP20100024()));
            } else {
                carColorText.setText("");
            }

            //车辆性质
            if (!AppUtils.isEmpty(this.vehicleBean.getCarNature())) {
                vehiclePropertyText.setText(DraftImageHelper.getInstance().findValueByKey(this.vehicleBean.getCarNature(), orderActivity.optionData.getP20100025()));
            } else {
                vehiclePropertyText.setText("");
            }
            //准驾种类
            if (!AppUtils.isEmpty(this.vehicleBean.getCarDrivingPosition())) {
                drivingPositionText.setText(DraftImageHelper.getInstance().findValueByKey(this.vehicleBean.getCarDrivingPosition(), orderActivity.optionData.getP20100026()));
            } else {
                drivingPositionText.setText("");
            }
            //燃料种类
            if (!AppUtils.isEmpty(this.vehicleBean.getCarFuel())) {
                fuelTypeText.setText(DraftImageHelper.getInstance().findValueByKey(this.vehicleBean.getCarFuel(), orderActivity.optionData.getP20100027()));
            } else {
                fuelTypeText.setText("");
            }


            BaseVehicleBean.PathMapEntity pathMap = this.vehicleBean.getPathMap();
            if (pathMap != null) {


                // A slot counts as uploaded when its list holds at least one image; a null or
                // empty list leaves the label blank.
                if (pathMap.get_$201_11() != null && pathMap.get_$201_11().size() > 0) {
                    drivingViceText.setText("已上传");
                } else {
                    drivingViceText.setText("");
                }
                if (pathMap.get_$201_2() != null && pathMap.get_$201_2().size() > 0) {
                    vehicleRegistrationCertificateText.setText("已上传");
                } else {
                    vehicleRegistrationCertificateText.setText("");
                }
                if (pathMap.get_$201_3() != null && pathMap.get_$201_3().size() > 0) {
                    contractOfInsuranceText.setText("已上传");
                } else {
                    contractOfInsuranceText.setText("");
                }
                if (pathMap.get_$201_4() != null && pathMap.get_$201_4().size() > 0) {
                    commercialInsuranceContractText.setText("已上传");
                } else {
                    commercialInsuranceContractText.setText("");
                }

                // Car photos need at least 12 images before the label shows "已上传", so 11 saved
                // photos still leave it blank.
                if (pathMap.get_$201_9()!=null && pathMap.get_$201_9().size() >= 12) {
                    carPhotoText.setText("已上传");
                } else {
                    carPhotoText.setText("");
                }
                // The front-page list is rebuilt from slot _$201_14, so the tap guard and the
                // popup see the draft's saved image.
                drivingLicenseImages.clear();
                drivingLicenseImages.addAll(pathMap.get_$201_14());
                // A saved image reveals the tip, the recognized-info layout and the status icon,
                // and loads the first image with upload_div as placeholder.
                if (drivingLicenseImages != null && drivingLicenseImages.size() > 0) {
                    image_recognize_tip.setVisibility(View.VISIBLE);
                    AppUtils.loadImage(getActivity(), drivingLicensePageImage, drivingLicenseImages.get(0).getPath(), R.drawable.upload_div);
                    carInfoLayout.setVisibility(View.VISIBLE);
                    drivingLicensePageStatus.setVisibility(View.VISIBLE);
                    // carCardSuccess is written by showCardResult as "1" for a successful
                    // recognition and "2" otherwise; only "1" shows the uploaded icon.
                    drivingLicensePageStatus
                            .setImageResource("1".equals(this.vehicleBean.getCarCardSuccess())
                                    ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                } else {
                    // INVISIBLE hides the status icon but keeps its space, so the layout does not
                    // shift when an image arrives later.
                    drivingLicensePageStatus.setVisibility(View.INVISIBLE);
                    drivingLicensePageImage.setImageResource(R.drawable.upload_div);
                }
            } else {
                carPhotoText.setText("");
                drivingViceText.setText("");
                contractOfInsuranceText.setText("");
                commercialInsuranceContractText.setText("");
                vehicleRegistrationCertificateText.setText("");
            }

        }

    }

    /**
     * 校验输入信息
     *
     * @return boolean
     */
    private boolean validateInput() {
        // Without a draft id the page cannot be saved; the toast asks the user to save personal
        // info first.
        if (AppUtils.isEmpty(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return false;
        }
        String purchasePrice = purchasePriceEdit.getText().toString();
        String authorizedPassenger = authorizedPassengerEdit.getText().toString();

        // The purchase price is optional; when present it may have at most two decimals and must
        // be at most 9999.
        if (!AppUtils.isEmpty(purchasePrice)) {
            try {
                // The dot is escaped because split takes a regular expression; "12.345" gives a
                // fraction part "345" of length 3 and fails.
                String[] split = purchasePrice.split("\\.");
                if (split.length > 1 && split[1].length() > 2) {
                    // An exception without a message means a format error, while message "1" means
                    // out of range; a NumberFormatException from Double.valueOf on input like
                    // "abc" or "1.5.3" also lands on the format toast.
                    throw new Exception();
                }

                // For example "10000" passes the decimal check, exceeds 9999 and shows the
                // out-of-range toast, while "9999.99" passes both checks.
                if (Double.valueOf(purchasePrice) > 9999) {
                    throw new Exception("1");
                }
            } catch (Exception e) {
                showToast("1".equals(e.getMessage()) ? "购买价格不能超出范围" : "购买价格格式不正确");
                return false;
            }

        }
        // Approved passengers, when given, must be a whole number from 1 to 60: "0" and "61" show
        // the range toast, "5.5" shows the format toast.
        if (!AppUtils.isEmpty(authorizedPassenger)) {
            try {
                Integer intAuthorizedPassenger = Integer.parseInt(authorizedPassenger);
                if (intAuthorizedPassenger > 60||intAuthorizedPassenger<=0) {
                    showToast("核定载客人数超出范围");
                    return false;
                }
            } catch (Exception e) {
                showToast("核定载客人数格式不对");
                return false;
            }

        }

        // 购车时间距今须超过30天
        boolean isCorrect = true;

        // The purchase date is read from the label, which holds either the picker's string or the
        // value loaded by showVehicleInfo; an empty label skips the check.
        String carPurchaseDate = buyingTimeText.getText().toString();

        if (!AppUtils.isEmpty(carPurchaseDate)) {
            // A day count of 30 or less, as returned by DateUtil.getDaysBetween against today,
            // blocks the save, so a count of 30 fails and 31 passes.
            if (DateUtil.getDaysBetween(carPurchaseDate, DateUtil.getCurrentDate()) <= 30) {
                showToast("购车时间小于等于一个月，不符合进件标准");
                isCorrect = false;
            }

        }

        // The date check is the only one that reports through isCorrect; the earlier checks return
        // false at once.
        return isCorrect;
    }


    /**
     * 提交车辆信息
     */
    private void submitVehicleInfo() {
        // Text typed into the edit fields reaches the bean only here; plate and the two card dates
        // are read back from their labels, while dictionary keys and the other dates were written
        // when picked.
        String carCardPlateNo = licensePlateText.getText().toString();
        String carCardRegDateStr = registrationDateText.getText().toString();
        String carCardPublishDateStr = dateOfIssueText.getText().toString();
        String carCardVin = vehicleIdentificationCodeEdit.getText().toString();
        String carCardVen = engineNumberEdit.getText().toString();
        String carPurchasePrice = purchasePriceEdit.getText().toString();
        String carTimes = mortgageNumberEdit.getText().toString();
        String carRegModel = registrationNumberEdit.getText().toString();
        String carApprovedPassenger = authorizedPassengerEdit.getText().toString();
        vehicleBean.setCarCardPlateNo(carCardPlateNo);
        vehicleBean.setCarCardRegDateStr(carCardRegDateStr);
        vehicleBean.setCarCardPublishDateStr(carCardPublishDateStr);
        vehicleBean.setCarCardVin(carCardVin);
        vehicleBean.setCarCardVen(carCardVen);
        vehicleBean.setCarPurchasePrice(carPurchasePrice);
        vehicleBean.setCarTimes(carTimes);
        vehicleBean.setCarRegModel(carRegModel);
        vehicleBean.setCarApprovedPassenger(carApprovedPassenger);
        // The draft id is reapplied from the host, matching the check that validateInput made
        // before the car info request.
        vehicleBean.setDraftId(orderActivity.draftId);
        //机构编号
        vehicleBean.setOrgId("1");
        // Action "U" and product type "201" are fixed for every save from this page, the same
        // strings used for recognition and for the car info request.
        vehicleBean.setAction("U");
        vehicleBean.setProdType("201");

        // The loading indicator is raised before the save request is sent.
        showLoading();

        // The bean is attached to the host's order before the request, so the order holds these
        // edits whatever the save outcome.
        orderActivity.orderInfo.setCustomerVehicle(vehicleBean);
        // showVehicleModel reports success and refreshes tab 1 from the bean's completeness.
        presenter.fetchVehicleModel(vehicleBean);
    }


    /**
     * 显示行驶证识别信息
     */
    private void showRecognizedInfo(CardRecognitionBean.DataBean data) {

        // The info layout and tip are shown even with null data, which is how showCardError
        // reveals an untouched form.
        carInfoLayout.setVisibility(View.VISIBLE);
        image_recognize_tip.setVisibility(View.VISIBLE);
        // Null data leaves every field as it was; otherwise each field takes the recognized value
        // or is blanked when none was recognized.
        if (data != null) {

            if (!AppUtils.isEmpty(data.getCarCardPlateNo())) {
                licensePlateText.setText(data.getCarCardPlateNo());
            } else {
                licensePlateText.setText("");
            }

            if (!AppUtils.isEmpty(data.getCarCardRegDate())) {
                registrationDateText.setText(data.getCarCardRegDate());
            } else {
                registrationDateText.setText("");
            }

            if (!AppUtils.isEmpty(data.getCarCardPublishDate())) {
                dateOfIssueText.setText(data.getCarCardPublishDate());
            } else {
                dateOfIssueText.setText("");
            }

            if (!AppUtils.isEmpty(data.getCarCardVin())) {
                vehicleIdentificationCodeEdit.setText(data.getCarCardVin());
            } else {
                vehicleIdentificationCodeEdit.setText("");
            }
            if (!AppUtils.isEmpty(data.getCarCardVen())) {
                engineNumberEdit.setText(data.getCarCardVen());
            } else {
                engineNumberEdit.setText("");
            }
            if (!AppUtils.isEmpty(data.getCarCardType())) {
                // Recognition returns a key, so the label comes from the same getP20100022 list
                // the vehicle type picker uses.
                vehicleTypeText.setText(DraftImageHelper.getInstance().findValueByKey(data.getCarCardType(), orderActivity.optionData.getP20100022()));
            } else {
                vehicleTypeText.setText("");
            }


            // Only the file size is written to the bean here; showCardResult copies the other
            // recognized fields into the bean itself.
            if (!AppUtils.isEmpty(data.getFileSize())) {
                vehicleBean.setCarCardSize(data.getFileSize());
            } else {
                vehicleBean.setCarCardSize("");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String image = "uploadImage";
        // A result from the image picker for the driving-license front page; with RESULT_OK the
        // data intent is read without a null check.
        if (Activity.RESULT_OK == resultCode && REQUEST_DRIVING_LICENSE_PAGE == requestCode) {
            ArrayList<ImageFile> selectedFiles = data.getParcelableArrayListExtra("ResultPickImage");
            // 行驶证正面照片上传识别
            if (selectedFiles.size() >= 1) {
                ImageFile imageFile = selectedFiles.get(0);
                showLoadingMessage("正在解析行驶证照片数据");
               /* 从相册选取到的图片 */
                presenter.recognizeVehicleCard("6", imageFile.getPath(), "U");
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_DRIVING_VICE_PAGE
                || requestCode == REQUEST_VEHICLE_REGISTRATION
                || requestCode == REQUEST_CONTRACT_OF_INSURANCE
                || requestCode == REQUEST_COMMERCIAL_INSURANCE || requestCode == REQUEST_CAR_PHOTO)) {
            // The four multi-image screens return their images as one JSON string under
            // "uploadImage"; the car photo screen returns a parcelable list instead.
            String uploadImage = data.getStringExtra(image);
            if (requestCode == REQUEST_DRIVING_VICE_PAGE) {
                if (!AppUtils.isEmpty(uploadImage)) {
                    // A TypeToken is needed because a plain class literal cannot carry the List
                    // element type for Gson.
                    Type type = new TypeToken<List<ImageBaseBean>>() {
                    }.getType();
                    ArrayList<ImageBaseBean> arrayList = (ArrayList<ImageBaseBean>) gson.fromJson(uploadImage, type);
                    drivingViceText.setText("已上传");
                    vehicleBean.getPathMap().set_$201_11(arrayList);
                } else {
                    drivingViceText.setText("");
                    // An empty result clears the slot to null, which showVehicleInfo and the label
                    // both treat as not uploaded.
                    vehicleBean.getPathMap().set_$201_11(null);
                }


            } else if (requestCode == REQUEST_VEHICLE_REGISTRATION) {
                if (!AppUtils.isEmpty(uploadImage)) {
                    Type type = new TypeToken<List<ImageBaseBean>>() {
                    }.getType();
                    ArrayList<ImageBaseBean> arrayList = (ArrayList<ImageBaseBean>) gson.fromJson(uploadImage, type);
                    vehicleRegistrationCertificateText.setText("已上传");
                    vehicleBean.getPathMap().set_$201_2(arrayList);
                } else {
                    vehicleRegistrationCertificateText.setText("");
                    vehicleBean.getPathMap().set_$201_2(null);
                }

            } else if (requestCode == REQUEST_CONTRACT_OF_INSURANCE) {
                if (!AppUtils.isEmpty(uploadImage)) {
                    Type type = new TypeToken<List<ImageBaseBean>>() {
                    }.getType();
                    ArrayList<ImageBaseBean> arrayList = (ArrayList<ImageBaseBean>) gson.fromJson(uploadImage, type);
                    contractOfInsuranceText.setText("已上传");
                    vehicleBean.getPathMap().set_$201_3(arrayList);
                } else {
                    contractOfInsuranceText.setText("");
                    vehicleBean.getPathMap().set_$201_3(null);
                }
            } else if (requestCode == REQUEST_CAR_PHOTO) {
                // Any non-empty photo list is stored, but the label only turns to "已上传" at 12 or
                // more photos, the same threshold showVehicleInfo uses; fewer leave the label as
                // it was.
                ArrayList<ImageBaseBean> arrayList = data.getParcelableArrayListExtra("upload_car_photo");
                if (arrayList != null && arrayList.size() > 0) {
                    vehicleBean.getPathMap().set_$201_9(arrayList);
                    if (arrayList.size() >= 12) {
                        carPhotoText.setText("已上传");

                    }
                } else {
                    carPhotoText.setText("");
                    vehicleBean.getPathMap().set_$201_9(null);
                }
            } else if (requestCode == REQUEST_COMMERCIAL_INSURANCE) {
                if (!AppUtils.isEmpty(uploadImage)) {
                    Type type = new TypeToken<List<ImageBaseBean>>() {
                    }.getType();
                    ArrayList<ImageBaseBean> arrayList = (ArrayList<ImageBaseBean>) gson.fromJson(uploadImage, type);
                    commercialInsuranceContractText.setText("已上传");
                    vehicleBean.getPathMap().set_$201_4(arrayList);
                } else {
                    commercialInsuranceContractText.setText("");
                    vehicleBean.getPathMap().set_$201_4(null);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CAR_SERIES
                || requestCode == REQUEST_LICENSE_PLATE)) {
            // Both the car series and plate screens return their value as a string under "result".
            String result = data.getStringExtra("result");
            if (requestCode == REQUEST_CAR_SERIES) {
                String brand = "", series = "";
                // For "A#B" the split gives brand "A" and series "B" and the label shows "A B"; a
                // result without '#' keeps both bean fields empty while the label still shows the
                // whole string.
                String[] split = result.split("#");
                if (split.length > 1) {
                    brand = split[0];
                    series = split[1];
                }
                carText.setText(result.replace("#", " "));
                vehicleBean.setCarBrand(brand);
                vehicleBean.setCarSeries(series);
            } else if (requestCode == REQUEST_LICENSE_PLATE) {
                // The picked plate goes to both the label and the bean, and submitVehicleInfo
                // later reads it back from the label.
                licensePlateText.setText(result);
                vehicleBean.setCarCardPlateNo(result);
            }
        }
    }

    @Override
    public void onVehicleSubmitted() {
        // After a submit the form is reset to a new empty bean tied to the current draft id.
        showVehicleInfo((BaseVehicleBean) null);
    }

    @Override
    public void showError(String s, int code) {
        showToast(s);
    }

    @Override
    public void showVehicleModel(ModelBean modelBean) {
        // Shows the save success message and refreshes tab 1 from the bean's completeness, as
        // showVehicleInfo does for a loaded vehicle.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(1, this.vehicleBean.getCompleteness());

    }

    @Override
    public void showSelectError(String s, int code) {
        showToast(s);
    }

    @Override
    public void showCardResult(String type, String fileUrl, CardRecognitionBean cardBean) {
        // The form is filled from the recognition data before the status is checked, so a
        // non-success status with data still fills the fields.
        showRecognizedInfo(cardBean.getData());
        // 行驶证识别结果
        if ("6".equals(type) && cardBean.getData() != null) {
            AppUtils.loadImage(getActivity(), drivingLicensePageImage, fileUrl, R.drawable.upload_div);
            // Status 1 shows the uploaded icon and any other status the fail icon, matching the
            // "1"/"2" stored in carCardSuccess below.
            drivingLicensePageStatus.setImageResource(1 == cardBean.getStatus() ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            // The card URL is cleared; the recognized image is kept through the image bean in slot
            // _$201_14 instead.
            vehicleBean.setCarCardUrl("");
            vehicleBean.setCarCardSize(cardBean.getData().getFileSize());
            vehicleBean.setCarCardSuccess(1 == cardBean.getStatus() ? "1" : "2");
            vehicleBean.setCarCardPlateNo(cardBean.getData().getCarCardPlateNo());
            vehicleBean.setCarCardVin(cardBean.getData().getCarCardVin());
            vehicleBean.setCarCardVen(cardBean.getData().getCarCardVen());
            vehicleBean.setCarCardType(cardBean.getData().getCarCardType());
            vehicleBean.setCarCardRegDateStr(cardBean.getData().getCarCardRegDate());
            vehicleBean.setCarCardPublishDateStr(cardBean.getData().getCarCardPublishDate());
            // The image bean is built from the draft id, slot "14" and the recognition data.
            ImageBaseBean imageBaseBean = DraftImageHelper.getInstance().buildDefaultImageBean(orderActivity.draftId, "14", cardBean.getData());
            // 单个图片上传适配
            drivingLicenseImages.clear();
            drivingLicenseImages.add(imageBaseBean);
            // The one-entry list goes into slot _$201_14, which showVehicleInfo reads back when
            // the draft is loaded again.
            vehicleBean.getPathMap().set_$201_14(drivingLicenseImages);
        }

        // Status 1 with data toasts "解析成功" (parsed), status 1 without data toasts "解析失败" (parse
        // failed), and any other status toasts the server message.
        showToast(cardBean.getStatus() == 1 ?
                (cardBean.getData() == null ? "解析失败" : "解析成功") : cardBean.getMessage());

    }

    @Override
    public void showCardError(String type, String fileUrl, String s, int code) {
        // 解析失败时显示空的识别信息
        showRecognizedInfo((CardRecognitionBean.DataBean) null);
        // Only a driving-license recognition (type "6") marks the front page status icon as
        // failed.
        if ("6".equals(type)) {
            drivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
        }
    }

    /**
     * Reached once the car info request set off by the next-step click succeeds; the returned bean
     * is not read and the page goes straight on to saving.
     */
    @Override
    public void showCarInfo(CarInfoBean carInfoBean) {
        //填充车辆信息然后提交
        submitVehicleInfo();
    }

    @Override
    public void showModelError(String s, int code) {
        // A failed save only shows the message; the form and bean keep their values so the user
        // can try again.
        showToast(s);
    }
}
