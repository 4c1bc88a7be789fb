/*
 * Lets the user edit the vehicle section of a loan draft, keeping every value in a string map
 * whose keys are the field names sent to the server. initParams copies the draft map from
 * DraftBoxActivity into vehicleInfoMap, fills the views, and asks the presenter to query the
 * server unless the draft carries the vehicle cache flag. Date and ownership pickers and the child
 * screens for plate, car series and attachment uploads write their results into the map, while a
 * picked driving-license photo goes to the presenter for card recognition. On the next step the
 * price is validated, the text fields are copied into the map and the draft map is replaced in
 * place before upload; success closes the screen.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.draft.model.VehicleInfoManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.VehicleInfoContact;
import com.garnera.ddt.ui.cheyidai.draft.presenter.VehicleInfoPresenterCompl;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 车辆信息
 */
public class  VehicleInfoActivity extends BaseActivity<VehicleInfoPresenterCompl, VehicleInfoManager> implements VehicleInfoContact.IView {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell which
     * child screen returned, so each must stay distinct.
     */
    public static final int REQUEST_CODE_DRIVING_LICENSE = 999;
    public static final int REQUEST_CODE_DRIVING_VICE = 998;
    public static final int REQUEST_CODE_REGISTRATION_CERT = 997;
    public static final int REQUEST_CODE_INSURANCE_CONTRACT = 996;
    public static final int REQUEST_CODE_COMMERCIAL_INSURANCE = 995;
    public static final int REQUEST_CODE_CAR_MODEL = 994;
    public static final int REQUEST_CODE_LICENSE_PLATE = 993;
    @BindView(R.id.commercial_insurance_contract_text)
    TextView commercialInsuranceContractText;//商业保单

    @BindView(R.id.contract_of_insurance_text)
    TextView contractOfInsuranceText;//交强保单合同

    @BindView(R.id.vehicle_registration_certificate_text)
    TextView vehicleRegistrationCertificateText;//车辆登记证

    @BindView(R.id.purchase_price_edit)
    EditText purchasePriceEdit;//购买价格

    @BindView(R.id.mortgage_number_edit)
    EditText mortgageNumberEdit;//按揭次数


    @BindView(R.id.driving_vice_text)
    TextView drivingViceText;

    @BindView(R.id.driving_license_page_status)
    ImageView drivingLicensePageStatus;

    @BindView(R.id.vehicle_type_text)
    TextView vehicleTypeText;

    @BindView(R.id.engine_number_edit)
    EditText engineNumberEdit;

    @BindView(R.id.vehicle_identification_code_edit)
    EditText vehicleIdentificationCodeEdit;

    @BindView(R.id.date_of_issue_text)
    TextView dateOfIssueText;

    @BindView(R.id.initial_registration_time_text)
    TextView initialRegistrationTimeText;

    @BindView(R.id.vehicle_ownership_text)
    TextView vehicleOwnershipText;

    @BindView(R.id.buying_time_text)
    TextView buyingTimeText;

    @BindView(R.id.registration_date_text)
    TextView registrationDateText;

    @BindView(R.id.license_plate_text)
    TextView licensePlateText;

    @BindView(R.id.car_text)
    TextView carText;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.user_info)
    TextView user_info;

    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;

    @BindView(R.id.driving_license_page)
    ImageView drivingLicensePageImage;

    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;

    @BindView(R.id.car_info_layout)
    LinearLayout carInfoLayout;

    /**
     * Working copy of every form value; pickers, child screens and recognition write here, and
     * nothing reaches the draft map until submitVehicleInfo.
     */
    public Map<String, String> vehicleInfoMap;//车辆信息

    /**
     * The map returned by DraftBoxActivity.getDraftData(); it is only read at start-up and is
     * cleared and refilled in place on submit, so backing out without submitting leaves it
     * unchanged.
     */
    public Map<String, String> cachedVehicleInfo;//缓存校验

    /**
     * Holds the recognized driving-license main page image; whether its first entry has a path
     * decides if tapping the thumbnail opens the image picker directly or the view/re-upload
     * popup.
     */
    private ArrayList<ImageBaseBean> recognizedImages;

    /**
     * Each picker is recreated on every tap, so a field keeps no picker state between taps.
     */
    private DatePickerDialog buyingTimePicker;
    private DatePickerDialog registrationDatePicker;
    private DatePickerDialog initialRegistrationPicker;
    private DatePickerDialog dateOfIssuePicker;
    private SinglePickerDialog ownershipPicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that it is already in place when the base
        // class runs its own setup.
        setContentView(R.layout.activity_vehicie_info);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Connects this view and the base-class model to the presenter; its query, upload and
        // recognition calls report back through the IView callbacks below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("车辆信息");
        // Fetched before anything else, because every later step in this method reads it.
        cachedVehicleInfo = DraftBoxActivity.getDraftData();
        vehicleInfoMap = new HashMap<>();
        recognizedImages = new ArrayList<>();
        // A copy, so edits go to vehicleInfoMap while cachedVehicleInfo keeps the draft as it was
        // until submit.
        vehicleInfoMap.putAll(cachedVehicleInfo);
        // Logs each cached key with its value.
        Set set = cachedVehicleInfo.keySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            DebugLog.warn(logTag, "key= " + key + " and value= " + vehicleInfoMap.get(key) + "\n");
        }
        // An empty draft leaves the views at their layout defaults.
        if (!cachedVehicleInfo.isEmpty()) {
            fillFormFromCache();
        }

        //是否由缓存得来
        if (!(cachedVehicleInfo.containsKey("vehicle_cache_flag") && "true".equals(cachedVehicleInfo.get("vehicle_cache_flag")))) {
            showLoading();
            presenter.queryVehicleInfo(vehicleInfoMap, "Q", 1, "201");
        }
        image_recognize_tip.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * One handler for every clickable row; each case either opens a picker that writes straight
     * into vehicleInfoMap or starts a child screen whose result is handled in onActivityResult.
     */
    @OnClick({R.id.next_step, R.id.title_left_custom, R.id.buying_time, R.id.driving_license_page, R.id.car, R.id.initial_registration_time, R.id.driving_vice_page, R.id.vehicle_ownership, R.id.vehicle_registration_certificate, R.id.contract_of_insurance, R.id.commercial_insurance_contract, R.id.registration_date, R.id.date_of_issue, R.id.license_plate})
    @Override
    public void onClick(View v) {
        // Shared by the cases that launch a child screen.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.title_left_custom:
                confirmExitEdit();
                break;
            //下一步
            case R.id.next_step:
                // A blank price passes validation, so only a malformed or too-large price blocks
                // submission.
                if (validatePurchasePrice()) {
                    submitVehicleInfo();
                }
                break;
            //购买时间
            case R.id.buying_time:
                buyingTimePicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Year, month and day are joined with dashes and no zero-padding, so
                        // single-digit months or days give one-digit fields.
                        String dateStr = year + "-" + month + "-" + day;

                        // An out-of-range date is dropped with neither the label nor the map
                        // changed.
                        if (DateUtil.isDateOutOfRange(VehicleInfoActivity.this, dateStr)) {
                            return;
                        }
                        buyingTimeText.setText(dateStr);

                        vehicleInfoMap.put("carPurchaseDateStr", dateStr);
                    }
                });
                buyingTimePicker.show();
                break;
            //车牌照号码
            case R.id.license_plate:
                intent = new Intent(this, LicencePickerActivity.class);
                intent.putExtra("title", "车牌号码");
                // The placeholder text counts as no plate, so the plate screen opens empty instead
                // of showing the prompt as a value.
                intent.putExtra("licence", "请输入".equals(licensePlateText.getText().toString()) ? "" : licensePlateText.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_LICENSE_PLATE);
                break;
            //车系
            case R.id.car:
                intent = new Intent(this, CarFKActivity.class);
                intent.putExtra("title", "车系");
                // The car screen returns "brand#series" under "result", which onActivityResult
                // splits.
                startActivityForResult(intent, REQUEST_CODE_CAR_MODEL);
                break;
            //发证日期
            case R.id.date_of_issue:
                dateOfIssuePicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String dateStr = year + "-" + month + "-" + day;

                        if (DateUtil.isDateOutOfRange(VehicleInfoActivity.this, dateStr)) {
                            return;
                        }
                        dateOfIssueText.setText(dateStr);

                        vehicleInfoMap.put("carCardPublishDateStr", dateStr);
                    }
                });
                dateOfIssuePicker.show();
                break;
            //行驶证主页
            case R.id.driving_license_page:
                // With no recognized image, or one without a path, there is nothing to preview, so
                // the photo picker opens at once and the popup is skipped.
                if (recognizedImages == null || recognizedImages.size() <= 0 || EmptyUtils.isEmpty(recognizedImages.get(0)
                        .getPath())) {
                    Navigator.pickImages(VehicleInfoActivity.this, true, 1, false, REQUEST_CODE_DRIVING_LICENSE, 2);
                    return;
                }
                // The inflated layout serves only as the view the popup is shown against.
                View viewContainer = LayoutInflater.from(this).inflate(R.layout.activity_vehicie_info, null);

                PopupWindowUtil.PopupActionListener actionListener = new PopupWindowUtil.PopupActionListener() {

                    // Opens the stored image full screen.
                    @Override
                    protected void onFirstAction(View vView) {
                        String url = recognizedImages.get(0).getPath();
                        BigImagePagerActivity.launch(VehicleInfoActivity.this, url);
                    }

                    // Re-picking uses the same request code, so the new photo goes through
                    // recognition again.
                    @Override
                    protected void onSecondAction(View view) {
                        Navigator.pickImages(VehicleInfoActivity.this, true, 1, false, REQUEST_CODE_DRIVING_LICENSE, 2);
                    }
                };
                PopupWindowUtil.showPopup(this, viewContainer, "查看大图", "重新上传", "取消", actionListener);

                break;
            //注册时间
            case R.id.registration_date:
                registrationDatePicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String dateStr = year + "-" + month + "-" + day;

                        if (DateUtil.isDateOutOfRange(VehicleInfoActivity.this, dateStr)) {
                            return;
                        }
                        registrationDateText.setText(dateStr);
                        vehicleInfoMap.put("carCardRegDateStr", dateStr);
                    }
                });
                registrationDatePicker.show();
                break;
            //商业保单合同
            case R.id.commercial_insurance_contract:
                // Each attachment screen receives the draft id, the current value of its media key
                // and its image type; type 4 pairs with media-4 here, as 3, 2 and 11 pair with
                // media-3, media-2 and media-11 below.
                intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "商业险保单合同");
                intent.putExtra("draftId", vehicleInfoMap.get("draftId"));
                intent.putExtra("uploadImage", vehicleInfoMap.get("media-4"));
                intent.putExtra("imageType", "4");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_COMMERCIAL_INSURANCE);
                break;
            //交强险保单合同
            case R.id.contract_of_insurance:
                intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "交强险保单合同");
                intent.putExtra("draftId", vehicleInfoMap.get("draftId"));
                intent.putExtra("uploadImage", vehicleInfoMap.get("media-3"));
                intent.putExtra("imageType", "3");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_INSURANCE_CONTRACT);
                break;
            //车辆登记证
            case R.id.vehicle_registration_certificate:
                intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "车辆登记证");
                intent.putExtra("draftId", vehicleInfoMap.get("draftId"));
                intent.putExtra("uploadImage", vehicleInfoMap.get("media-2"));
                intent.putExtra("imageType", "2");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_REGISTRATION_CERT);
                break;
            //初次登记日期
            case R.id.initial_registration_time:
                initialRegistrationPicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String dateStr = year + "-" + month + "-" + day;

                        if (DateUtil.isDateOutOfRange(VehicleInfoActivity.this, dateStr)) {
                            return;
                        }

                        initialRegistrationTimeText.setText(dateStr);
                        vehicleInfoMap.put("car1stRegDateStr", dateStr);
                    }
                });
                initialRegistrationPicker.show();
                break;
            //所有权性质
            case R.id.vehicle_ownership:
                // The chosen label text itself is stored as carOwnership, and fillFormFromCache
                // shows it back unchanged.
                ownershipPicker = new SinglePickerDialog(this, DraftFormConstants.PROPERTY_OWNERSHIP_TYPES, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String picker) {
                        vehicleOwnershipText.setText(picker);
                        vehicleInfoMap.put("carOwnership", picker);
                    }
                });
                ownershipPicker.show();
                break;
            //行驶证副页
            case R.id.driving_vice_page:
                intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "行驶证副页");
                intent.putExtra("draftId", vehicleInfoMap.get("draftId"));
                intent.putExtra("uploadImage", vehicleInfoMap.get("media-11"));
                intent.putExtra("imageType", "11");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_DRIVING_VICE);
                break;
            default:
                break;
        }
    }


    /**
     * Paints the views from vehicleInfoMap: an absent text key leaves its view untouched, while
     * the four attachment labels are set or cleared purely by whether their media key is present.
     */
    private void fillFormFromCache() {
        if (vehicleInfoMap.containsKey("carCardPlateNo")) {
            licensePlateText.setText(vehicleInfoMap.get("carCardPlateNo"));
        }

        if (vehicleInfoMap.containsKey("carCardRegDateStr")) {
            registrationDateText.setText(vehicleInfoMap.get("carCardRegDateStr"));
        }

        if (vehicleInfoMap.containsKey("carCardPublishDateStr")) {
            dateOfIssueText.setText(vehicleInfoMap.get("carCardPublishDateStr"));
        }

        if (vehicleInfoMap.containsKey("carCardVin")) {
            vehicleIdentificationCodeEdit.setText(vehicleInfoMap.get("carCardVin"));
        }

        if (vehicleInfoMap.containsKey("carCardVen")) {
            engineNumberEdit.setText(vehicleInfoMap.get("carCardVen"));
        }

        if (vehicleInfoMap.containsKey("carCardType")) {
            vehicleTypeText.setText(vehicleInfoMap.get("carCardType"));
        }

        // Shown only when both parts exist, joined by two spaces; a fresh pick in onActivityResult
        // shows them with one space instead.
        if (vehicleInfoMap.containsKey("carSeries") && vehicleInfoMap.containsKey("carBrand")) {
            carText.setText(vehicleInfoMap.get("carBrand") + "  " + vehicleInfoMap.get("carSeries"));
        }

        if (vehicleInfoMap.containsKey("carOwnership")) {
            vehicleOwnershipText.setText(vehicleInfoMap.get("carOwnership"));
        }

        if (vehicleInfoMap.containsKey("carPurchaseDateStr")) {
            buyingTimeText.setText(vehicleInfoMap.get("carPurchaseDateStr"));
        }

        if (vehicleInfoMap.containsKey("car1stRegDateStr")) {
            initialRegistrationTimeText.setText(vehicleInfoMap.get("car1stRegDateStr"));
        }

        if (vehicleInfoMap.containsKey("carPurchasePrice")) {
            purchasePriceEdit.setText(vehicleInfoMap.get("carPurchasePrice"));
        }
        if (vehicleInfoMap.containsKey("carTimes")) {
            mortgageNumberEdit.setText(vehicleInfoMap.get("carTimes"));
        }

        // Presence of the key alone means uploaded; the stored string is not inspected.
        if (vehicleInfoMap.containsKey("media-11")) {
            drivingViceText.setText("已上传");
        } else {
            drivingViceText.setText("");
        }

        if (vehicleInfoMap.containsKey("media-2")) {
            vehicleRegistrationCertificateText.setText("已上传");
        } else {
            vehicleRegistrationCertificateText.setText("");
        }

        if (vehicleInfoMap.containsKey("media-3")) {
            contractOfInsuranceText.setText("已上传");
        } else {
            contractOfInsuranceText.setText("");
        }

        if (vehicleInfoMap.containsKey("media-4")) {
            commercialInsuranceContractText.setText("已上传");
        } else {
            commercialInsuranceContractText.setText("");
        }
        // media-14 holds a JSON array of image beans, written by onCardRecognitionSuccess; a blank
        // value keeps the current list.
        Gson gson = new Gson();
        String media_14_Json = vehicleInfoMap.get("media-14");
        if (!AppUtils.isBlank(media_14_Json)) {
            recognizedImages.clear();
            // The parsed list replaces the field, and Gson can yield null for a literal "null",
            // which the check below guards against.
            recognizedImages = gson.fromJson(media_14_Json, new TypeToken<List<ImageBaseBean>>() {
            }.getType());
        }
        if (recognizedImages != null && recognizedImages.size() > 0) {
            image_recognize_tip.setVisibility(View.VISIBLE);
            AppUtils.loadImage(this, drivingLicensePageImage, recognizedImages.get(0).getPath(), R.drawable.upload_div);
            carInfoLayout.setVisibility(View.VISIBLE);
            // The status icon follows carCardSuccess: "1" shows the uploaded icon, any other value
            // or a missing key shows the failure icon.
            drivingLicensePageStatus.setImageResource(("1".equals(vehicleInfoMap.get("carCardSuccess"))) ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
        }
    }

    /**
     * Returns true for a blank price or one with at most two decimals and not above 9999;
     * otherwise shows a toast and returns false.
     */
    private boolean validatePurchasePrice() {

        String purchasePrice = purchasePriceEdit.getText().toString();
        if (AppUtils.isBlank(purchasePrice)) {
            return true;
        }
        try {
            // The split finds the decimal part: "12.345" gives ["12", "345"], three decimals, so
            // it fails as a bad format.
            String[] parts = purchasePrice.split("\\.");
            if (parts.length > 1) {
                if (parts[1].length() > 2) {
                    throw new Exception();
                }
            }
            // "10000" passes the decimal check but exceeds 9999 and throws with message "1"; "abc"
            // or "1.2.3" makes Double.valueOf throw a NumberFormatException instead.
            if (Double.valueOf(purchasePrice) > 9999) {
                throw new Exception("1");
            }
        } catch (Exception msg) {
            // Only the message "1" selects the range text; every other exception, parse errors
            // included, gets the format text.
            showToast("1".equals(msg.getMessage()) ? "购买价格不能超出范围" : "购买价格格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Copies the values a user can type or that recognition filled into the map; dates, ownership
     * and car series set by pickers are already there.
     */
    private void submitVehicleInfo() {
        String licensePlate = licensePlateText.getText().toString();
        String registrationDate = registrationDateText.getText().toString();
        String dateOfIssue = dateOfIssueText.getText().toString();
        String vehicleIdentificationCode = vehicleIdentificationCodeEdit.getText().toString();
        String engineNumber = engineNumberEdit.getText().toString();
        String vehicleType = vehicleTypeText.getText().toString();
        String purchasePrice = purchasePriceEdit.getText().toString();
        String mortgageNumber = mortgageNumberEdit.getText().toString();

        vehicleInfoMap.put("carCardPlateNo", licensePlate);
        vehicleInfoMap.put("carCardRegDateStr", registrationDate);
        vehicleInfoMap.put("carCardPublishDateStr", dateOfIssue);
        vehicleInfoMap.put("carCardVin", vehicleIdentificationCode);
        vehicleInfoMap.put("carCardVen", engineNumber);
        vehicleInfoMap.put("carCardType", vehicleType);
        vehicleInfoMap.put("carPurchasePrice", purchasePrice);
        vehicleInfoMap.put("carTimes", mortgageNumber);


        // Clearing first means keys removed from vehicleInfoMap, such as deleted attachments, also
        // vanish from the draft map, and the flag makes the next visit skip the server query.
        cachedVehicleInfo.clear();
        vehicleInfoMap.put("vehicle_cache_flag", "true");
        cachedVehicleInfo.putAll(vehicleInfoMap);
        showLoading();
        // Success finishes the activity, failure only shows a toast, so the user stays on the form
        // with the draft map already updated.
        presenter.uploadVehicleInfoToServer(cachedVehicleInfo);
    }

    /**
     * 显示当前已识别数据
     *
     * @param dataBean
     */
    private void showRecognizedData(CardRecognitionBean.DataBean dataBean) {
        // The layout and tip are shown even for null data; with null no field changes.
        carInfoLayout.setVisibility(View.VISIBLE);
        image_recognize_tip.setVisibility(View.VISIBLE);
        if (dataBean != null) {
            // Each blank recognized value clears its field, so values from an earlier photo do not
            // stay beside new ones.
            if (!AppUtils.isBlank(dataBean.getCarCardPlateNo())) {
                licensePlateText.setText(dataBean.getCarCardPlateNo());
            } else {
                licensePlateText.setText("");
            }

            if (!AppUtils.isBlank(dataBean.getCarCardRegDate())) {
                registrationDateText.setText(dataBean.getCarCardRegDate());
            } else {
                registrationDateText.setText("");
            }

            if (!AppUtils.isBlank(dataBean.getCarCardPublishDate())) {
                dateOfIssueText.setText(dataBean.getCarCardPublishDate());
            } else {
                dateOfIssueText.setText("");
            }

            if (!AppUtils.isBlank(dataBean.getCarCardVin())) {
                vehicleIdentificationCodeEdit.setText(dataBean.getCarCardVin());
            } else {
                vehicleIdentificationCodeEdit.setText("");
            }

            if (!AppUtils.isBlank(dataBean.getCarCardVen())) {
                engineNumberEdit.setText(dataBean.getCarCardVen());
            } else {
                engineNumberEdit.setText("");
            }

            if (!AppUtils.isBlank(dataBean.getCarCardType())) {
                vehicleTypeText.setText(dataBean.getCarCardType());
            } else {
                vehicleTypeText.setText("");
            }
            // Only the file size goes into the map here; onCardRecognitionSuccess writes the other
            // recognized values itself.
            if (!AppUtils.isBlank(dataBean.getFileSize())) {
                vehicleInfoMap.put("carCardSize", dataBean.getFileSize());
            } else {
                vehicleInfoMap.put("carCardSize", "");
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results come back in three groups: the driving-license photo, the four attachment
        // screens and the car series or plate screens; anything cancelled is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //解析行驶证
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DRIVING_LICENSE) {
            // Only the first picked image is used; type "6" is the same value that
            // onCardRecognitionSuccess checks before storing the result.
            ArrayList<ImageFile> pickedList = data.getParcelableArrayListExtra("ResultPickImage");
            if (pickedList.size() >= 1) {
                ImageFile pickedImage = pickedList.get(0);
                showLoadingMessage("正在解析行驶证照片数据");
                presenter.cardRecognition("6", pickedImage.getPath(), "U");
            }
        }
        //附件图片上传返回
        else if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_DRIVING_VICE || requestCode == REQUEST_CODE_REGISTRATION_CERT || requestCode == REQUEST_CODE_INSURANCE_CONTRACT || requestCode == REQUEST_CODE_COMMERCIAL_INSURANCE)) {
            // A blank result means the attachments were all removed, so the key is deleted rather
            // than stored empty, which keeps the presence checks in fillFormFromCache correct.
            String result = data.getStringExtra("uploadImage");
            if (requestCode == REQUEST_CODE_DRIVING_VICE) {//行驶证副页
                if (AppUtils.isBlank(result)) {
                    drivingViceText.setText("");
                    vehicleInfoMap.remove("media-11");
                } else {
                    drivingViceText.setText("已上传");
                    vehicleInfoMap.put("media-11", result);
                }

            } else if (requestCode == REQUEST_CODE_REGISTRATION_CERT) {//车辆登记证
                if (AppUtils.isBlank(result)) {
                    vehicleRegistrationCertificateText.setText("");
                    vehicleInfoMap.remove("media-2");
                } else {
                    vehicleRegistrationCertificateText.setText("已上传");
                    vehicleInfoMap.put("media-2", result);
                }

            } else if (requestCode == REQUEST_CODE_INSURANCE_CONTRACT) {//交强险保单合同
                if (AppUtils.isBlank(result)) {
                    contractOfInsuranceText.setText("");
                    vehicleInfoMap.remove("media-3");
                } else {
                    contractOfInsuranceText.setText("已上传");
                    vehicleInfoMap.put("media-3", result);
                }

            } else if (requestCode == REQUEST_CODE_COMMERCIAL_INSURANCE) {//商业险保单合同
                if (AppUtils.isBlank(result)) {
                    commercialInsuranceContractText.setText("");
                    vehicleInfoMap.remove("media-4");
                } else {
                    commercialInsuranceContractText.setText("已上传");
                    vehicleInfoMap.put("media-4", result);
                }

            }
        } else if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_CAR_MODEL || requestCode == REQUEST_CODE_LICENSE_PLATE)) {
            // The car and plate screens both return their value under "result".
            String result = data.getStringExtra("result");
            if (requestCode == REQUEST_CODE_CAR_MODEL) {//车系
                String brand, series;

                brand = series = "";
                // "A#B" gives brand A and series B with label "A B"; with no "#" both stay empty
                // while the label still shows the raw result.
                String[] modelArray = result.split("#");

                if (modelArray.length > 1) {
                    brand = modelArray[0];
                    series = modelArray[1];
                }
                carText.setText(result.replace("#", " "));
                vehicleInfoMap.put("carBrand", brand);
                vehicleInfoMap.put("carSeries", series);

            } else if (requestCode == REQUEST_CODE_LICENSE_PLATE) {//车牌号码
                licensePlateText.setText(result);

                // Kept in the map as well as the label, though submit copies the label text over
                // it again.
                vehicleInfoMap.put("carCardPlateNo", result);
            }
        }
    }


    /**
     * Repaints from vehicleInfoMap, the map handed to queryVehicleInfo in initParams.
     */
    @Override
    public void onQueryVehicleInfoSuccess() {
        fillFormFromCache();
    }

    @Override
    public void onQueryVehicleInfoFail(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void onUploadVehicleInfoToServerSuccess(ModelBean modelBean) {
        // Closes the screen only after the server accepted the upload.
        finish();
    }

    @Override
    public void onUploadVehicleInfoToServerFail(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    /**
     * Fills the views first, then for type "6" with data stores the image and every recognized
     * field in the map so that submit and a later visit see them.
     */
    @Override
    public void onCardRecognitionSuccess(String type, String imagePath, CardRecognitionBean resultBean) {
        showRecognizedData(resultBean.getData());
        if ("6".equals(type)) {
            if (resultBean.getData() != null) {
                AppUtils.loadImage(this, drivingLicensePageImage, imagePath, R.drawable.upload_div);
                // Status 1 shows the uploaded icon; any other status shows the failure icon while
                // the image is still displayed and its values stored.
                drivingLicensePageStatus.setImageResource(1 == resultBean.getStatus() ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                vehicleInfoMap.put("vehicleUrl", imagePath);
                vehicleInfoMap.put("vehicleRemoteUrl", resultBean.getData().getUrl());
                vehicleInfoMap.put("carCardSize", resultBean.getData().getFileSize());
                // Stored as the string "true" or "false".
                vehicleInfoMap.put("vehicleUrlOK", String.valueOf(1 == resultBean.getStatus()));
                vehicleInfoMap.put("carCardPlateNo", resultBean.getData().getCarCardPlateNo());
                vehicleInfoMap.put("carCardVin", resultBean.getData().getCarCardVin());
                vehicleInfoMap.put("carCardVen", resultBean.getData().getCarCardVen());
                vehicleInfoMap.put("carCardType", resultBean.getData().getCarCardType());
                vehicleInfoMap.put("carCardRegDateStr", resultBean.getData().getCarCardRegDate());
                vehicleInfoMap.put("carCardPublishDateStr", resultBean.getData().getCarCardPublishDate());

                // Builds an image bean of type "14" for this draft, stored as a JSON array string
                // so fillFormFromCache can parse it back into recognizedImages.
                ImageBaseBean media_14 = DraftImageHelper.getInstance().buildDefaultImageBean(vehicleInfoMap.get("draftId"), "14", resultBean.getData());

                vehicleInfoMap.put("media-14", DraftImageHelper.getInstance().toJsonArray(media_14).toString());

                // Replacing the list makes the next thumbnail tap open the popup instead of the
                // picker.
                recognizedImages.clear();
                recognizedImages.add(media_14);

            }
        }
        // Status 1 with data reports success, status 1 without data reports a parse failure, and
        // any other status shows the server's message.
        showToast(resultBean.getStatus() == 1 ? (resultBean.getData() == null ? "解析失败" : "解析成功") : resultBean.getMessage());
    }

    @Override
    public void onCardRecognitionFail(String type, String imagePath, String errorMsg, int errorCode) {
        // With null data this only reveals the recognition area; fields keep their current values.
        showRecognizedData((CardRecognitionBean.DataBean) null);
        if ("6".equals(type)) {
            drivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the title-bar back button.
        confirmExitEdit();
    }

    /**
     * Confirming finishes without saving; since the draft map is written only in
     * submitVehicleInfo, unsaved edits in vehicleInfoMap are dropped, and dismissing leaves the
     * user on the form.
     */
    private void confirmExitEdit() {
        CommonUtils.showConfirmDialogForActivity(VehicleInfoActivity.this, new DialogView() {
            @Override
            public void onDialogConfirm(int which) {
                VehicleInfoActivity.this.finish();
            }

            @Override
            public void onDialogDismiss(int which) {

            }
        }, "提示", "是否放弃本次编辑内容？", "确定", "取消", 1, true);
    }
}
