/*
 * Edits the vehicle section of a loan order. The host CheYiDaiOrderActivity holds the order data,
 * the option lists and the draft id, and this fragment reads and writes all three. initListener
 * takes the host and fills the form from the order's stored vehicle through showVehicleInfo. Date
 * dialogs, option pickers and launched screens then write straight into the shared vehicleInfo
 * bean, and onActivityResult folds returned images, car series and plate back into it. Saving is
 * two steps: next-step validates and asks the presenter for car info by plate, and only the
 * showCarInfo callback copies the edit fields into the bean and asks the presenter to save it.
 * Licence photos are sent for recognition, and showCardRecognition fills the fields from the
 * result.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.cheyidainew.model.VehicleInfoContract;
import com.garnera.ddt.ui.cheyidainew.model.VehicleInfoPresenterImpl;
import com.garnera.ddt.ui.cheyidainew.presenter.VehicleDelegate;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.ui.recordmodule.view.CheYiDaiCarPhotoActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the vehicle view contract, so the presenter reports save, car-info, model and
 * recognition outcomes back through the callbacks at the end of the class.
 */
public class CheYiDaiVehicleInfoFragment extends BaseFragment<VehicleInfoPresenterImpl, VehicleDelegate> implements VehicleInfoContract.VehicleInfoView {
    /**
     * Request codes that onActivityResult uses to tell which launched screen is returning, so
     * every value must stay distinct. 999 is the image picker for the licence main page, and 998
     * to 995 are the four multi-image document uploads, whose results arrive as JSON strings.
     */
    public static final int REQUEST_PICK_IMAGE = 999;
    public static final int REQUEST_DRIVING_VICE = 998;
    public static final int REQUEST_VEHICLE_REGISTRATION = 997;
    public static final int REQUEST_CONTRACT_OF_INSURANCE = 996;
    public static final int REQUEST_COMMERCIAL_INSURANCE = 995;


    /**
     * Codes for the car-series chooser, the plate entry screen and the car photo screen. The car
     * photo result (992) comes back as a parcelable list rather than a JSON string.
     */
    public static final int REQUEST_CAR_BRAND = 994;
    public static final int REQUEST_LICENSE_PLATE = 993;
    public static final int REQUEST_CAR_PHOTO = 992;


    /**
     * The bean being edited. showVehicleInfo replaces it, picker callbacks and activity results
     * mutate it in place, and submitVehicleInfo hands it to the order. After initListener it is
     * never null, because showVehicleInfo creates an empty one for null input.
     */
    private BaseVehicleBean vehicleInfo;


    /**
     * Each dialog field is rebuilt on every click and holds only the last instance; apart from
     * calling show, nothing else in the class reads these fields.
     */
    private DatePickerDialog registrationDatePicker;//注册日期
    private DatePickerDialog dateOfIssuePicker;    //发证日期
    private DatePickerDialog buyingTimePicker;     //购买时间
    private DatePickerDialog initialRegistrationPicker;   //初次登记日期
    private SinglePickerDialog ownershipPicker;    //个人名下或公户名下
    private SinglePickerDialog vehicleTypePicker;    //车辆类型
    private SinglePickerDialog usePropertiesPicker;  //使用性质
    private SinglePickerDialog fuelTypePicker;    //燃料种类
    private SinglePickerDialog vehiclePropertyPicker;  //车辆属性
    private SinglePickerDialog carColorPicker;  //车身颜色
    private SinglePickerDialog drivingPositionPicker; //行驶区域


    @BindView(R.id.vehicle_ownership_text)
    TextView vehicleOwnershipText;

    @BindView(R.id.vehicle_registration_certificate_text)
    TextView vehicleRegistrationCertificateText;

    @BindView(R.id.car_photo_text)
    TextView carPhotoText;

    @BindView(R.id.driving_vice_text)
    TextView drivingViceText;

    @BindView(R.id.contract_of_insurance_text)
    TextView contractOfInsuranceText;

    @BindView(R.id.commercial_insurance_contract_text)
    TextView commercialInsuranceContractText;

    @BindView(R.id.registration_date_text)
    TextView registrationDateText;  //注册日期

    @BindView(R.id.date_of_issue_text)
    TextView dateOfIssueText; //发证日期

    @BindView(R.id.buying_time_text)
    TextView buyingTimeText;  //购买时间

    @BindView(R.id.initial_registration_time_text)
    TextView initialRegistrationTimeText; //初次登记时间

    @BindView(R.id.use_properties_text)
    TextView usePropertiesText; //使用性质

    @BindView(R.id.fuel_type_text)
    TextView fuelTypeText; //燃料种类

    @BindView(R.id.vehicle_property_text)
    TextView vehiclePropertyText; //车辆属性

    @BindView(R.id.car_color_text)
    TextView carColorText; //车身颜色

    @BindView(R.id.driving_position_text)
    TextView drivingPositionText; //行驶区域

    @BindView(R.id.authorized_passenger_edit)
    EditText authorizedPassengerEdit; //核定载客人数

    @BindView(R.id.registration_number_edit)
    EditText registrationNumberEdit; //登记编号

    @BindView(R.id.mortgage_number_edit)
    EditText mortgageNumberEdit; //抵押次数

    @BindView(R.id.purchase_price_edit)
    EditText purchasePriceEdit; //购买价格

    @BindView(R.id.engine_number_edit)
    EditText engineNumberEdit; //发动机号

    @BindView(R.id.vehicle_identification_code_edit)
    EditText vehicleIdentificationCodeEdit; //车辆识别码

    /**
     * Revealed when a licence image exists or a recognition result or error arrives; no code in
     * this class hides it again.
     */
    @BindView(R.id.car_info_layout)
    LinearLayout carInfoLayout;

    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;

    @BindView(R.id.user_info)
    TextView user_info;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    /**
     * Shows the first licence main-page image, or the upload_div placeholder when there is none.
     * The status icon beside it switches between the success and fail drawables.
     */
    @BindView(R.id.driving_license_page)
    ImageView drivingLicensePageImage;

    @BindView(R.id.driving_license_page_status)
    ImageView drivingLicensePageStatus;

    @BindView(R.id.car_text)
    TextView carText;

    @BindView(R.id.license_plate_text)
    TextView licensePlateText;

    @BindView(R.id.vehicle_type_text)
    TextView vehicleTypeText;

    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;

    /**
     * Images of the licence main page. The first entry's path decides whether a tap opens the
     * picker or the view/re-upload popup. showCardRecognition also stores this same list object as
     * pathMap slot 14.
     */
    private ArrayList<ImageBaseBean> drivingLicenseImages;

    /**
     * Host activity, set in initListener. It stays null until then, which is why
     * setUserVisibleHint checks it before use.
     */
    private CheYiDaiOrderActivity orderActivity;

    /**
     * Customer job code from the order. "0" lets the user choose the ownership; any other
     * non-blank value fixes the ownership to 个人名下.
     */
    private String customerJob;
    /**
     * Decodes the JSON image lists returned by the multi-image upload screens.
     */
    private Gson gson = new Gson();


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the tab becomes visible, so the loan amount and job are re-read from the
        // current order. Before initListener has run it does nothing; initListener repeats it
        // for the visible page.
        if (isVisibleToUser && orderActivity != null && orderActivity.orderData != null && orderActivity.orderData.getCustomerInfo() != null) {
            // The loan amount arrives as a decimal string; a non-numeric value makes parseDouble
            // throw NumberFormatException.
            String amountString = orderActivity.orderData.getCustomerInfo().getLoanMoney();
            customerJob = orderActivity.orderData.getCustomerInfo().getJob();
            if (!AppUtils.isBlank(amountString)) {
                Double loanMoney = Double.parseDouble(amountString);
                vehicleInfo.setLoanMoney(loanMoney);
                // Above 30 the commercial insurance upload is requested, otherwise it is optional.
                // For example, "30.5" gives 请上传 and "30" gives 选填. Only the hint changes, and it
                // is visible only while the label text is empty.
                if (loanMoney > 30) {
                    commercialInsuranceContractText.setHint("请上传");
                } else {
                    commercialInsuranceContractText.setHint("选填");
                }
            }

            // Any non-blank job other than "0" fixes the ownership to 个人名下 and stores the matching
            // key from option list P20100010. The ownership click branch refuses to open its
            // picker in the same case.
            if (!AppUtils.isBlank(customerJob) && !"0".equals(customerJob) && orderActivity.optionData != null) {
                vehicleOwnershipText.setText("个人名下");
                vehicleInfo.setCarOwnership(DraftImageHelper.getInstance().findKeyByValue("个人名下", orderActivity.optionData.getP20100010()));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicie_info;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and the model before any request is made.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("车辆信息");
        // Must exist before showVehicleInfo runs, since that method clears and refills this list.
        drivingLicenseImages = new ArrayList<>();//初始化
        // The recognition tip stays hidden until a licence image is shown or recognized.
        image_recognize_tip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The cast assumes the host is always CheYiDaiOrderActivity; any other host throws
        // ClassCastException here.
        orderActivity = (CheYiDaiOrderActivity) getActivity();
        // Fills the form from the order's stored vehicle, or from a fresh empty bean when the
        // order has none.
        showVehicleInfo(orderActivity.orderData.getCustomerVehicle());
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

    }

    @Override
    @OnClick({R.id.car_photo, R.id.driving_vice_page, R.id.head_report_return_rl, R.id.registration_date, R.id.date_of_issue, R.id.buying_time, R.id.initial_registration_time, R.id.use_properties, R.id.driving_license_page, R.id.vehicle_type, R.id.vehicle_property, R.id.car_color, R.id.driving_position, R.id.fuel_type, R.id.vehicle_ownership, R.id.vehicle_registration_certificate, R.id.contract_of_insurance, R.id.commercial_insurance_contract, R.id.license_plate, R.id.car, R.id.next_step})
    public void onClick(View view) {
        // A single ButterKnife handler serves every bound view. Each branch either opens a dialog
        // whose callback writes both the label and the matching vehicleInfo field, or starts an
        // activity whose result is handled in onActivityResult.
        switch (view.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.registration_date://注册日期
                // The date string is built as year-month-day without zero padding, so 2020, 3, 5
                // gives "2020-3-5". It is kept only if DateUtil does not judge it later than
                // today; a rejected pick leaves the old value on screen and in the bean.
                registrationDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int date) {
                        String dateString = year + "-" + month + "-" + date;
                        if (!DateUtil.isAfterToday(getActivity(), dateString)) {
                            registrationDateText.setText(dateString);
                            vehicleInfo.setCarCardRegDateStr(dateString);
                        }
                    }
                });
                registrationDatePicker.show();
                break;
            case R.id.date_of_issue: //发证时间
                // Same construction and today check as the registration date, stored as the
                // certificate issue date.
                dateOfIssuePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int date) {
                        String dateString = year + "-" + month + "-" + date;
                        if (!DateUtil.isAfterToday(getActivity(), dateString)) {
                            dateOfIssueText.setText(dateString);
                            vehicleInfo.setCarCardPublishDateStr(dateString);
                        }
                    }
                });
                dateOfIssuePicker.show();
                break;
            case R.id.buying_time://购买时间
                // Same rule again, stored as the purchase date. validateInput later reads this
                // label to enforce the 30-day minimum.
                buyingTimePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int date) {
                        String dateString = year + "-" + month + "-" + date;
                        if (!DateUtil.isAfterToday(getActivity(), dateString)) {
                            buyingTimeText.setText(dateString);
                            vehicleInfo.setCarPurchaseDateStr(dateString);
                        }
                    }
                });
                buyingTimePicker.show();
                break;
            case R.id.initial_registration_time://初次登记时间
                // Same rule again, stored as the first registration date.
                initialRegistrationPicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int date) {
                        String dateString = year + "-" + month + "-" + date;
                        if (!DateUtil.isAfterToday(getActivity(), dateString)) {
                            initialRegistrationTimeText.setText(dateString);
                            vehicleInfo.setCar1stRegDateStr(dateString);
                        }
                    }
                });
                initialRegistrationPicker.show();
                break;
            case R.id.car_photo://车辆照片
                // Car photos use their own screen, seeded with pathMap slot 9 as a parcelable
                // list. Its result returns under "upload_car_photo" rather than as a JSON string.
                Intent intent = new Intent(getActivity(), CheYiDaiCarPhotoActivity.class);
                intent.putExtra("title", "车辆照片");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putParcelableArrayListExtra("uploadImage", vehicleInfo.getPathMap().get_$201_9());
                intent.putExtra("imageType", "9");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CAR_PHOTO);
                break;
            case R.id.driving_vice_page: //行驶证副页
                // The other four document uploads share MultiImageUploadActivity and differ only
                // in title, imageType and the pathMap slot they pass in. imageType always equals
                // the slot number, here 11, 2, 3 and 4, just as car photos use 9.
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "行驶证副页");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleInfo.getPathMap().get_$201_11());
                intent.putExtra("imageType", "11");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_DRIVING_VICE);
                break;
            case R.id.vehicle_registration_certificate: //车辆登记证
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "车辆登记证");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleInfo.getPathMap().get_$201_2());
                intent.putExtra("imageType", "2");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_VEHICLE_REGISTRATION);
                break;
            case R.id.contract_of_insurance://交强险保单合同
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "交强险保单合同");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleInfo.getPathMap().get_$201_3());
                intent.putExtra("imageType", "3");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CONTRACT_OF_INSURANCE);
                break;
            case R.id.commercial_insurance_contract://商业险保单合同
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "商业险保单合同");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", vehicleInfo.getPathMap().get_$201_4());
                intent.putExtra("imageType", "4");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_COMMERCIAL_INSURANCE);
                break;
            case R.id.vehicle_ownership: //个人名下或公户名下
                // Ownership can be chosen only when the job is exactly "0"; otherwise the tap does
                // nothing.
                if (!AppUtils.isBlank(customerJob) && "0".equals(customerJob)) {
                    ownershipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100010(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String value) {
                            vehicleOwnershipText.setText(value);
                            // Choosing an ownership sets the host's tab 4 progress to 0% and
                            // passes the selected ownership key to the host.
                            orderActivity.setTabPercent(4, "0%");
                            vehicleInfo.setCarOwnership(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100010()));
                            orderActivity.setSelectedCode(vehicleInfo.getCarOwnership());
                        }
                    });
                    ownershipPicker.show();
                }
                break;
            case R.id.vehicle_type: //车辆类型
                // Every single picker lists display strings from one option list. On selection the
                // label gets the string and the bean gets the key that findKeyByValue maps it to,
                // so the bean stores codes while the screen shows text. showVehicleInfo must do
                // the reverse lookup with the same list: type P20100022, use P20100017, fuel
                // P20100027, property P20100025, colour P20100024, driving area P20100026.
                vehicleTypePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100022(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        vehicleTypeText.setText(value);
                        vehicleInfo.setCarCardType(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100022()));
                    }
                });
                vehicleTypePicker.show();
                break;
            case R.id.use_properties: //使用性质
                usePropertiesPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100017(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        usePropertiesText.setText(value);
                        vehicleInfo.setCarProperties(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100017()));
                    }
                });
                usePropertiesPicker.show();
                break;
            case R.id.fuel_type: //燃料种类
                fuelTypePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100027(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        fuelTypeText.setText(value);
                        vehicleInfo.setCarFuel(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100027()));
                    }
                });
                fuelTypePicker.show();
                break;
            case R.id.vehicle_property: //车辆属性
                vehiclePropertyPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100025(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        vehiclePropertyText.setText(value);
                        vehicleInfo.setCarNature(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100025()));
                    }
                });
                vehiclePropertyPicker.show();
                break;
            case R.id.car_color: //车身颜色
                carColorPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100024(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        carColorText.setText(value);
                        vehicleInfo.setCarColor(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100024()));
                    }
                });
                carColorPicker.show();
                break;
            case R.id.driving_position: //行驶区域
                drivingPositionPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100026(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        drivingPositionText.setText(value);
                        vehicleInfo.setCarDrivingPosition(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100026()));
                    }
                });
                drivingPositionPicker.show();
                break;
            case R.id.driving_license_page://行驶证主页
                // With no first image path, the tap goes straight to the picker for a single image
                // under REQUEST_PICK_IMAGE. Otherwise a popup offers a full-size view of that path
                // or a fresh pick.
                if (drivingLicenseImages == null || drivingLicenseImages.size() <= 0 || EmptyUtils.isEmpty(drivingLicenseImages.get(0).getPath())) {
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_PICK_IMAGE, 2);
                    return;
                }
                PopupWindowUtil.showPopup(getActivity(), (LayoutInflater.from(getActivity()).inflate(R.layout.activity_vehicie_info, null)), "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                    @Override
                    protected void onFirstAction(View v) {
                        String url = drivingLicenseImages.get(0).getPath();
                        BigImagePagerActivity.launch(getActivity(), url);
                    }

                    @Override
                    protected void onSecondAction(View v) {
                        Navigator.pickImagesFromFragment(CheYiDaiVehicleInfoFragment.this, true, 1, false, REQUEST_PICK_IMAGE, 2);
                    }
                });
                break;
            case R.id.car: //车系
                // The car-series chooser returns "brand#series" under "result"; onActivityResult
                // splits it.
                intent = new Intent(getActivity(), CarFKActivity.class);
                intent.putExtra("title", "车系");
                startActivityForResult(intent, REQUEST_CAR_BRAND);
                break;
            case R.id.license_plate: //车牌号码
                intent = new Intent(getActivity(), LicencePickerActivity.class);
                intent.putExtra("prodType", "99201");
                intent.putExtra("title", "车牌号码");
                // The plate screen is seeded with the current plate, except when the label still
                // reads the placeholder 请输入, which is sent as an empty string.
                intent.putExtra("licence", "请输入".equals(licensePlateText.getText().toString()) ? "" : licensePlateText.getText().toString());
                startActivityForResult(intent, REQUEST_LICENSE_PLATE);
                break;
            case R.id.next_step://下一步
                // Validation gates only the car-info request for the trimmed plate. The save
                // itself happens later, in showCarInfo; showCarInfoError just shows a toast.
                if (validateInput()) {
                    presenter.loadCarInfo(licensePlateText.getText().toString().trim(), "99201");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Rebinds every view from a bean. A null bean is replaced by a fresh empty one and leaves the
     * tab percent untouched; otherwise tab 1's percent comes from the bean's completeness. Each
     * blank value clears its view, so stale text never survives a rebind.
     */
    public void showVehicleInfo(BaseVehicleBean info) {
        if (info == null) {
            vehicleInfo = new BaseVehicleBean();
        } else {
            vehicleInfo = info;
            orderActivity.setTabPercent(1, vehicleInfo.getCompleteness());
        }

        // The draft id always comes from the host, which ties a bean loaded from the order to the
        // current draft.
        vehicleInfo.setDraftId(orderActivity.draftId);
        // A pathMap must exist from here on, because the click branches and result handlers call
        // getPathMap() and use it directly.
        if (vehicleInfo.getPathMap() == null) {
            vehicleInfo.setPathMap(new BaseVehicleBean.PathMapEntity());
        }

        if (vehicleInfo == null) return;
        if (!AppUtils.isBlank(vehicleInfo.getCarCardPlateNo())) {
            licensePlateText.setText(vehicleInfo.getCarCardPlateNo());
        } else {
            licensePlateText.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarCardRegDateStr())) {
            registrationDateText.setText(vehicleInfo.getCarCardRegDateStr());
        } else {
            registrationDateText.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarCardPublishDateStr())) {
            dateOfIssueText.setText(vehicleInfo.getCarCardPublishDateStr());
        } else {
            dateOfIssueText.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarCardVin())) {
            vehicleIdentificationCodeEdit.setText(vehicleInfo.getCarCardVin());
        } else {
            vehicleIdentificationCodeEdit.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarCardVen())) {
            engineNumberEdit.setText(vehicleInfo.getCarCardVen());
        } else {
            engineNumberEdit.setText("");
        }
        // Coded fields are stored as keys and shown as text by reverse lookup in their picker's
        // option list. These lookups need orderActivity.optionData to be loaded; only the
        // ownership branch checks for it.
        if (!AppUtils.isBlank(vehicleInfo.getCarCardType())) {
            vehicleTypeText.setText(DraftImageHelper.getInstance().findValueByKey(vehicleInfo.getCarCardType(), orderActivity.optionData.getP20100022()));
        } else {
            vehicleTypeText.setText("");
        }

        if (!AppUtils.isBlank(vehicleInfo.getCarProperties())) {
            usePropertiesText.setText(DraftImageHelper.getInstance().findValueByKey(vehicleInfo.getCarProperties(), orderActivity.optionData.getP20100017()));
        } else {
            usePropertiesText.setText("");
        }

        // Car text appears only when both brand and series are set and uses two spaces between
        // them, while the series chooser result is shown with a single space.
        if (!AppUtils.isBlank(vehicleInfo.getCarSeries()) && !AppUtils.isBlank(vehicleInfo.getCarBrand())) {
            carText.setText(vehicleInfo.getCarBrand() + "  " + vehicleInfo.getCarSeries());
        } else {
            carText.setText("");
        }

        // Restoring the ownership also passes its key to the host, as a fresh pick does.
        if (!AppUtils.isBlank(vehicleInfo.getCarOwnership()) && orderActivity.optionData != null) {
            orderActivity.setSelectedCode(vehicleInfo.getCarOwnership());
            vehicleOwnershipText.setText(DraftImageHelper.getInstance().findValueByKey(vehicleInfo.getCarOwnership(), orderActivity.optionData.getP20100010()));
        } else {
            vehicleOwnershipText.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarPurchaseDateStr())) {
            buyingTimeText.setText(vehicleInfo.getCarPurchaseDateStr());
        } else {
            buyingTimeText.setText("");
        }

        if (!AppUtils.isBlank(vehicleInfo.getCar1stRegDateStr())) {
            initialRegistrationTimeText.setText(vehicleInfo.getCar1stRegDateStr());
        } else {
            initialRegistrationTimeText.setText("");
        }

        if (!AppUtils.isBlank(vehicleInfo.getCarPurchasePrice())) {
            purchasePriceEdit.setText(vehicleInfo.getCarPurchasePrice());
        } else {
            purchasePriceEdit.setText("");
        }

        if (!AppUtils.isBlank(vehicleInfo.getCarTimes())) {
            mortgageNumberEdit.setText(vehicleInfo.getCarTimes());
        } else {
            mortgageNumberEdit.setText("");
        }

        if (!AppUtils.isBlank(vehicleInfo.getCarRegModel())) {
            registrationNumberEdit.setText(vehicleInfo.getCarRegModel());
        } else {
            registrationNumberEdit.setText("");
        }

        if (!AppUtils.isBlank(vehicleInfo.getCarApprovedPassenger())) {
            authorizedPassengerEdit.setText(vehicleInfo.getCarApprovedPassenger());
        } else {
            authorizedPassengerEdit.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarColor())) {
            carColorText.setText(DraftImageHelper.getInstance().findValueByKey(vehicleInfo.getCarColor(), orderActivity.optionData.getP20100024()));
        } else {
            carColorText.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarNature())) {
            vehiclePropertyText.setText(DraftImageHelper.getInstance().findValueByKey(vehicleInfo.getCarNature(), orderActivity.optionData.getP20100025()));
        } else {
            vehiclePropertyText.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarDrivingPosition())) {
            drivingPositionText.setText(DraftImageHelper.getInstance().findValueByKey(vehicleInfo.getCarDrivingPosition(), orderActivity.optionData.getP20100026()));
        } else {
            drivingPositionText.setText("");
        }
        if (!AppUtils.isBlank(vehicleInfo.getCarFuel())) {
            fuelTypeText.setText(DraftImageHelper.getInstance().findValueByKey(vehicleInfo.getCarFuel(), orderActivity.optionData.getP20100027()));
        } else {
            fuelTypeText.setText("");
        }

        // A document label shows 已上传 when its slot holds at least one image. Car photos are the
        // exception and need at least 12, so 11 photos leave the label blank.
        BaseVehicleBean.PathMapEntity pathMapEntity = vehicleInfo.getPathMap();
        if (pathMapEntity != null) {
            if (pathMapEntity.get_$201_11() != null && pathMapEntity.get_$201_11().size() > 0) {
                drivingViceText.setText("已上传");
            } else {
                drivingViceText.setText("");
            }
            if (pathMapEntity.get_$201_2() != null && pathMapEntity.get_$201_2().size() > 0) {
                vehicleRegistrationCertificateText.setText("已上传");
            } else {
                vehicleRegistrationCertificateText.setText("");
            }
            if (pathMapEntity.get_$201_3() != null && pathMapEntity.get_$201_3().size() > 0) {
                contractOfInsuranceText.setText("已上传");
            } else {
                contractOfInsuranceText.setText("");
            }
            if (pathMapEntity.get_$201_4() != null && pathMapEntity.get_$201_4().size() > 0) {
                commercialInsuranceContractText.setText("已上传");
            } else {
                commercialInsuranceContractText.setText("");
            }
            if (pathMapEntity.get_$201_9() != null && pathMapEntity.get_$201_9().size() >= 12) {
                carPhotoText.setText("已上传");
            } else {
                carPhotoText.setText("");
            }
            // The licence image list is refilled from slot 14. When it has an image, the first
            // path is loaded, the layout and tip are shown, and the status icon is the success
            // icon only when carCardSuccess is "1"; any other value shows the fail icon.
            drivingLicenseImages.clear();
            drivingLicenseImages.addAll(pathMapEntity.get_$201_14());
            if (drivingLicenseImages == null || drivingLicenseImages.size() <= 0) {
                drivingLicensePageStatus.setVisibility(View.INVISIBLE);
                drivingLicensePageImage.setImageResource(R.drawable.upload_div);
            } else {
                image_recognize_tip.setVisibility(View.VISIBLE);
                AppUtils.loadImage(getActivity(), drivingLicensePageImage, drivingLicenseImages.get(0).getPath(), R.drawable.upload_div);
                carInfoLayout.setVisibility(View.VISIBLE);
                drivingLicensePageStatus.setVisibility(View.VISIBLE);
                drivingLicensePageStatus.setImageResource("1".equals(vehicleInfo.getCarCardSuccess()) ?
                        R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            }

        } else {
            carPhotoText.setText("");
            drivingViceText.setText("");
            contractOfInsuranceText.setText("");
            commercialInsuranceContractText.setText("");
            vehicleRegistrationCertificateText.setText("");
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a saved draft, then price,
     * passenger count and purchase date. A blank price, count or date is accepted as is.
     */
    private boolean validateInput() {
        String draftId = orderActivity.draftId;
        if (AppUtils.isBlank(draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return false;
        }
        String purchasePrice = purchasePriceEdit.getText().toString();
        String passengerNum = authorizedPassengerEdit.getText().toString();
        if (!AppUtils.isBlank(purchasePrice)) {
            try {
                // Price may have at most two decimals and must not exceed 9999. "12.345" fails the
                // format check, "10000" and "9999.99" fail the range check, and "9999" passes. The
                // exception message "1" selects the range toast; any other exception, including a
                // parse failure, gives the format toast.
                String[] strings = purchasePrice.split("\\.");
                if ((strings.length > 1) && (strings[1].length() > 2)) {
                    throw new Exception();
                }
                if (Double.valueOf(purchasePrice) > 9999) {
                    throw new Exception("1");
                }
            } catch (Exception ex) {
                String error = ex.getMessage();
                showToast("1".equals(error) ? "购买价格不能超出范围" : "购买价格格式不正确");
                return false;
            }
        }
        if (!AppUtils.isBlank(passengerNum)) {
            try {
                // Passenger count must parse as an integer from 1 to 60. "0" or "61" gives the
                // range toast, and "5.5" fails parsing and gives the format toast.
                Integer integer = Integer.parseInt(passengerNum);
                if (integer > 60 || integer <= 0) {
                    showToast("核定载客人数超出范围");
                    return false;
                }
            } catch (Exception ex) {
                showToast("核定载客人数格式不对");
                return false;
            }
        }

        String purchaseTime = buyingTimeText.getText().toString();
        if (!AppUtils.isBlank(purchaseTime)) {
            // The purchase must be more than 30 days before today: exactly 30 days gives the toast
            // and 31 passes. The date is the label text, in the unpadded year-month-day form the
            // picker writes.
            int duration = DateUtil.daysBetween(purchaseTime, DateUtil.getToday());
            if (duration <= 30) {
                showToast("购车时间小于等于一个月，不符合进件标准");
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the free-text edits and date labels into the bean; coded fields, car series and
     * images are already in it from their pickers and results. The fixed orgId, action "U" and
     * product type 99201 are set on every save. The bean is then stored on the order before the
     * presenter saves it.
     */
    private void submitVehicleInfo() {
        String carLicence = licensePlateText.getText().toString();
        String registrationDateString = registrationDateText.getText().toString();
        String issueDateString = dateOfIssueText.getText().toString();
        String vin = vehicleIdentificationCodeEdit.getText().toString();
        String ven = engineNumberEdit.getText().toString();
        String price = purchasePriceEdit.getText().toString();
        String mortgageCount = mortgageNumberEdit.getText().toString();
        String regNo = registrationNumberEdit.getText().toString();
        String passengerCount = authorizedPassengerEdit.getText().toString();
        vehicleInfo.setCarCardPlateNo(carLicence);
        vehicleInfo.setCarCardRegDateStr(registrationDateString);
        vehicleInfo.setCarCardPublishDateStr(issueDateString);
        vehicleInfo.setCarCardVin(vin);
        vehicleInfo.setCarCardVen(ven);
        vehicleInfo.setCarPurchasePrice(price);
        vehicleInfo.setCarTimes(mortgageCount);
        vehicleInfo.setCarRegModel(regNo);
        vehicleInfo.setCarApprovedPassenger(passengerCount);

        vehicleInfo.setDraftId(orderActivity.draftId);
        vehicleInfo.setOrgId("1");
        vehicleInfo.setAction("U");
        vehicleInfo.setProdType("99201");
        showLoading();

        orderActivity.orderData.setCustomerVehicle(vehicleInfo);
        presenter.loadVehicleModel(vehicleInfo);
    }

    /**
     * Copies recognized licence fields into the views only; the bean is updated here just for the
     * file size, and showCardRecognition updates the rest. With null data it only reveals the
     * layout and tip, leaving every field as it was.
     */
    private void showRecognizedInfo(CardRecognitionBean.DataBean data) {
        carInfoLayout.setVisibility(View.VISIBLE);
        image_recognize_tip.setVisibility(View.VISIBLE);
        if (null != data) {
            if (!AppUtils.isBlank(data.getCarCardPlateNo())) {
                licensePlateText.setText(data.getCarCardPlateNo());
            } else {
                licensePlateText.setText("");
            }
            if (!AppUtils.isBlank(data.getCarCardRegDate())) {
                registrationDateText.setText(data.getCarCardRegDate());
            } else {
                registrationDateText.setText("");
            }
            if (!AppUtils.isBlank(data.getCarCardPublishDate())) {
                dateOfIssueText.setText(data.getCarCardPublishDate());
            } else {
                dateOfIssueText.setText("");
            }
            if (!AppUtils.isBlank(data.getCarCardVin())) {
                vehicleIdentificationCodeEdit.setText(data.getCarCardVin());
            } else {
                vehicleIdentificationCodeEdit.setText("");
            }
            if (!AppUtils.isBlank(data.getCarCardVen())) {
                engineNumberEdit.setText(data.getCarCardVen());
            } else {
                engineNumberEdit.setText("");
            }
            if (!AppUtils.isBlank(data.getCarCardType())) {
                // This reverse lookup needs optionData loaded, as the ones in showVehicleInfo do.
                vehicleTypeText.setText(DraftImageHelper.getInstance().findValueByKey(data.getCarCardType(), orderActivity.optionData.getP20100022()));
            } else {
                vehicleTypeText.setText("");
            }
            if (!AppUtils.isBlank(data.getFileSize())) {
                vehicleInfo.setCarCardSize(data.getFileSize());
            } else {
                vehicleInfo.setCarCardSize("");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled screen leaves labels and bean
        // unchanged.
        if (Activity.RESULT_OK == resultCode && REQUEST_PICK_IMAGE == requestCode) {
            // Only the first picked image is sent for recognition, as type "6" with action "U".
            // The presenter answers through showCardRecognition or showRecognitionError.
            ArrayList<ImageFile> files = data.getParcelableArrayListExtra("ResultPickImage");
            if (files.size() >= 1) {
                final ImageFile imageFile = files.get(0);
                showLoadingMessage("正在解析行驶证照片数据");
                presenter.recognizeVehicle("6", imageFile.getPath(), "U");
            }
        } else if (Activity.RESULT_OK == resultCode
                && (REQUEST_DRIVING_VICE == requestCode
                || REQUEST_VEHICLE_REGISTRATION == requestCode
                || REQUEST_CONTRACT_OF_INSURANCE == requestCode
                || REQUEST_COMMERCIAL_INSURANCE == requestCode
                || REQUEST_CAR_PHOTO == requestCode)) {
            // The multi-image screens return their images as a JSON array string. A blank string
            // means every image was removed, so the slot is set to null and its label cleared.
            String imgString = data.getStringExtra("uploadImage");
            if (requestCode == REQUEST_DRIVING_VICE) {  //行驶证副页
                if (!AppUtils.isBlank(imgString)) {
                    List<ImageBaseBean> imgList = gson.fromJson(imgString, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    drivingViceText.setText("已上传");
                    vehicleInfo.getPathMap().set_$201_11((ArrayList<ImageBaseBean>) imgList);
                } else {
                    drivingViceText.setText("");
                    vehicleInfo.getPathMap().set_$201_11(null);
                }
            } else if (requestCode == REQUEST_VEHICLE_REGISTRATION) {  //车辆登记证
                if (!AppUtils.isBlank(imgString)) {
                    List<ImageBaseBean> imgList = gson.fromJson(imgString, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    vehicleRegistrationCertificateText.setText("已上传");
                    vehicleInfo.getPathMap().set_$201_2((ArrayList<ImageBaseBean>) imgList);
                } else {
                    vehicleRegistrationCertificateText.setText("");
                    vehicleInfo.getPathMap().set_$201_2(null);
                }
            } else if (requestCode == REQUEST_CONTRACT_OF_INSURANCE) {  //交强险保单合同
                if (!AppUtils.isBlank(imgString)) {
                    List<ImageBaseBean> imgList = gson.fromJson(imgString, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    contractOfInsuranceText.setText("已上传");
                    vehicleInfo.getPathMap().set_$201_3((ArrayList<ImageBaseBean>) imgList);
                } else {
                    contractOfInsuranceText.setText("");
                    vehicleInfo.getPathMap().set_$201_3(null);
                }
            } else if (requestCode == REQUEST_CAR_PHOTO) {  //车辆照片
                // The car photo screen returns a parcelable list instead. Any non-empty list is
                // stored, but the label changes to 已上传 only at 12 or more photos and is left as it
                // was for 1 to 11.
                ArrayList<ImageBaseBean> imgs = data.getParcelableArrayListExtra("upload_car_photo");
                if (imgs != null && imgs.size() > 0) {
                    vehicleInfo.getPathMap().set_$201_9(imgs);
                    if (imgs.size() >= 12) {
                        carPhotoText.setText("已上传");
                    }
                } else {
                    carPhotoText.setText("");
                    vehicleInfo.getPathMap().set_$201_9(null);
                }
            } else if (requestCode == REQUEST_COMMERCIAL_INSURANCE) {  //商业险保单合同
                if (!AppUtils.isBlank(imgString)) {
                    List<ImageBaseBean> imgList = gson.fromJson(imgString, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    commercialInsuranceContractText.setText("已上传");
                    vehicleInfo.getPathMap().set_$201_4((ArrayList<ImageBaseBean>) imgList);
                } else {
                    commercialInsuranceContractText.setText("");
                    vehicleInfo.getPathMap().set_$201_4(null);
                }
            }
        } else if (Activity.RESULT_OK == resultCode && (REQUEST_CAR_BRAND == requestCode || REQUEST_LICENSE_PLATE == requestCode)) {
            String result = data.getStringExtra("result");
            if (requestCode == REQUEST_CAR_BRAND) {//车系
                String brand = "";
                String series = "";
                // The result is split on '#': "A#B" gives brand A and series B and shows "A B".
                // Without a '#', both stay empty while the raw text is still shown.
                String[] temp = result.split("#");
                if (temp.length > 1) {
                    brand = temp[0];
                    series = temp[1];
                }
                carText.setText(result.replace("#", " "));
                vehicleInfo.setCarBrand(brand);
                vehicleInfo.setCarSeries(series);
            } else {
                //车牌号码
                licensePlateText.setText(result);
                // The plate is stored in the bean at once, so the next-step request reads the same
                // value from the label.
                vehicleInfo.setCarCardPlateNo(result);
            }
        }
    }

    @Override
    public void onVehicleSaved() {
        // Called after the presenter saves; the form is rebound from a fresh empty bean.
        showVehicleInfo(null);
    }

    @Override
    public void showError(String error, int errorCode) {
        showToast(error);
    }

    @Override
    public void showModel(ModelBean modelBean) {
        // A successful save shows a toast and refreshes tab 1's percent from the completeness of
        // the local bean.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(1, vehicleInfo.getCompleteness());

    }

    @Override
    public void showModelError(String error, int errorCode) {
    }

    @Override
    public void showCarInfoError(String error, int errorCode) {
        showToast(error);

    }

    @Override
    public void showCardRecognition(String model, String imagePath, CardRecognitionBean bean) {
        // Recognized fields go to the views first. The bean and image slot 14 are updated only for
        // the licence main page ("6") and only when data is present.
        showRecognizedInfo(bean.getData());
        if ("6".equals(model) && bean.getData() != null) { //行驶证主页
            AppUtils.loadImage(getActivity(), drivingLicensePageImage, imagePath, R.drawable.upload_div);
            // Status 1 means success: it gives the success icon and carCardSuccess "1". Any other
            // status gives the fail icon and "2", which showVehicleInfo later reads back.
            drivingLicensePageStatus.setImageResource(1 == bean.getStatus() ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);

            vehicleInfo.setCarCardUrl("");
            vehicleInfo.setCarCardSize(bean.getData().getFileSize());
            vehicleInfo.setCarCardSuccess(1 == bean.getStatus() ? "1" : "2");
            vehicleInfo.setCarCardPlateNo(bean.getData().getCarCardPlateNo());
            vehicleInfo.setCarCardVin(bean.getData().getCarCardVin());
            vehicleInfo.setCarCardVen(bean.getData().getCarCardVen());
            vehicleInfo.setCarCardType(bean.getData().getCarCardType());
            vehicleInfo.setCarCardRegDateStr(bean.getData().getCarCardRegDate());
            vehicleInfo.setCarCardPublishDateStr(bean.getData().getCarCardPublishDate());
            // The recognized image becomes the only entry of drivingLicenseImages, and that list
            // is stored as slot 14, so the next tap offers view or re-upload.
            ImageBaseBean baseBean = DraftImageHelper.getInstance().buildExamineImageBean(orderActivity.draftId, "14", bean.getData());
            drivingLicenseImages.clear();
            drivingLicenseImages.add(baseBean);
            vehicleInfo.getPathMap().set_$201_14(drivingLicenseImages);
        }
        // Status 1 with data shows 解析成功, status 1 without data shows 解析失败, and any other status
        // shows the server's message.
        showToast(bean.getStatus() == 1 ? (bean.getData() == null ? "解析失败" : "解析成功") : bean.getMessage());
    }

    @Override
    public void showRecognitionError(String errorType, String imagePath, String error, int errorCode) {
        // On failure the layout and tip are revealed with the fields left unchanged, and for the
        // licence main page the status icon turns to fail. The bean is not changed.
        showRecognizedInfo(null);
        if ("6".equals(errorType)) {
            drivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
        }
    }

    @Override
    public void showCarInfo(CarInfoBean carInfoBean) {
        // Car info for the plate arrived, so the real save proceeds; carInfoBean itself is not
        // read.
        submitVehicleInfo();
    }

}
