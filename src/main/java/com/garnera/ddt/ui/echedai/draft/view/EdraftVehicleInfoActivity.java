/*
 * Edits the vehicle section of a loan draft: the plate, card dates, VIN, engine number, type,
 * brand, purchase data and five groups of images. The presenter loads the draft by its id and
 * calls initVehicleView to fill the fields and the image lists. Pickers and sub-screens write
 * their results both to the views and to the presenter's cached vehicle bean. A chosen
 * driving-license image goes through card recognition, whose callbacks fill the card fields. On
 * save, fillVehicleInfo copies the typed fields and non-empty image lists into that bean and
 * pathMap, the presenter uploads them, and on success the bean is written to the local cache
 * before the screen closes.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftVehicleInfoManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftVehicleInfoContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftVehicleInfoIPresenterImpl;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:车辆照片
 */
public class EdraftVehicleInfoActivity extends BaseActivity<EdraftVehicleInfoIPresenterImpl, EdraftVehicleInfoManager> implements EdraftVehicleInfoContact.IView {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to choose which list or
     * field a result updates, and REQUEST_DRIVING_LICENSE is the code for the image picker rather
     * than a sub-screen.
     */
    public static final int REQUEST_DRIVING_LICENSE = 999;
    public static final int REQUEST_LICENCE_PLATE = 993;
    public static final int REQUEST_MORTGAGE_FLOW = 994;
    public static final int REQUEST_CAR_IMAGE = 995;
    public static final int REQUEST_BILL_FLOW = 996;
    public static final int REQUEST_VEHICLE_BRAND = 997;
    public static final int REQUEST_DRIVING_PERMIT_SUB_PAGE = 998;

    @BindView(R.id.car_info_layout)
    LinearLayout carInfoLayout;
    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;
    @BindView(R.id.buying_time_text)
    TextView buyingTimeText;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.engine_number_edit)
    EditText engineNumberEdit;
    @BindView(R.id.initial_registration_time_text)
    TextView initialRegistrationTimeText;
    @BindView(R.id.vehicle_type_text)
    TextView vehicleTypeText;
    @BindView(R.id.vehicle_identification_code_edit)
    EditText vehicleIdentificationCodeEdit;
    @BindView(R.id.date_of_issue_text)
    TextView dateOfIssueText;
    @BindView(R.id.registration_date_text)
    TextView registrationDateText;
    @BindView(R.id.license_plate_text)
    TextView licensePlateText;
    @BindView(R.id.driving_permit_sub_page_text)
    TextView drivingPermitSubPageText;
    @BindView(R.id.mortgage_flow_text)
    TextView mortgageFlowText;
    @BindView(R.id.bill_flow_text)
    TextView billFlowText;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.vehicle_properties_text)
    TextView vehiclePropertiesText;
    @BindView(R.id.driving_license_page_status)
    ImageView drivingLicensePageStatus;
    @BindView(R.id.purchase_price_edit)
    EditText purchasePriceEdit;
    @BindView(R.id.vehicle_brand_text)
    TextView vehicleBrandText;
    @BindView(R.id.car_image_text)
    TextView carImageText;
    @BindView(R.id.bill_flow)
    RelativeLayout billFlowLayout;
    @BindView(R.id.mortgage_flow)
    RelativeLayout mortgageFlowLayout;
    @BindView(R.id.driving_license_page)
    ImageView drivingLicensePage;
    @BindView(R.id.next_step)
    TextView nextStep;

    /**
     * Read from the "draftId" intent extra. It is passed to each upload sub-screen, used as the
     * key for the local cache, and set on the bean only when it is non-empty.
     */
    private String draftId;
    /**
     * Receives the card-front URL, remote URL, size and success flag after each recognized license
     * image.
     */
    private ECheDaiCacheBean cacheBean;

    // 图片
    private ArrayList<ImageBaseBean> carImages;
    /**
     * These lists, together with carImages, start empty in initListener, are filled from the
     * loaded draft and replaced by sub-screen results. They are passed to the sub-screens as the
     * "uploadImage" extra and copied into pathMap on save.
     */
    private ArrayList<ImageBaseBean> drivingPermitSubPages;
    private ArrayList<ImageBaseBean> drivingLicensePages;
    private ArrayList<ImageBaseBean> billFlowImages;
    private ArrayList<ImageBaseBean> mortgageFlowImages;

    /**
     * Each dialog field is replaced by a new dialog on every click, so it only holds the most
     * recent one.
     */
    private DatePickerDialog registrationDatePicker;
    private DatePickerDialog dateOfIssuePicker;
    private DatePickerDialog buyingTimePicker;
    private DatePickerDialog initialRegistrationPicker;
    private SinglePickerDialog vehiclePropertiesPicker;

    /**
     * The same instance is filled by fillVehicleInfo, attached to the cached bean and then handed
     * to uploadVechicleInfo, so entries set in an earlier save stay in it for later saves.
     */
    private BaseVehicleBean.PathMapEntity pathMap = new BaseVehicleBean.PathMapEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_e_draft_vehicle);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Links the presenter to this view and model before any presenter call such as
        // initVehicleInfo.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // The header with user info and the recognition tip start hidden; the tip appears only
        // once a license image is loaded or recognized.
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("车辆照片");
        headUserinfoLayout.setVisibility(View.GONE);
        nextStep.setText("保存");
        image_recognize_tip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // initVehicleView appends to the five image lists, so they must be created before
        // initVehicleInfo can deliver data.
        draftId = getIntent().getStringExtra("draftId");
        carImages = new ArrayList<>();
        drivingPermitSubPages = new ArrayList<>();
        drivingLicensePages = new ArrayList<>();
        billFlowImages = new ArrayList<>();
        mortgageFlowImages = new ArrayList<>();
        cacheBean = new ECheDaiCacheBean();
        presenter.initVehicleInfo(draftId);
    }

    /**
     * Fills the views from the saved draft and appends its stored images to the local lists, so
     * later saves resend them. Only the license group shows its image and status here. The
     * car-photo label appears only when there are at least four photos.
     */
    @Override
    public void initVehicleView(BaseVehicleBean baseVehicleBean) {
        licensePlateText.setText(baseVehicleBean.getCarCardPlateNo());
        registrationDateText.setText(baseVehicleBean.getCarCardRegDateStr());
        dateOfIssueText.setText(baseVehicleBean.getCarCardPublishDateStr());
        vehicleIdentificationCodeEdit.setText(baseVehicleBean.getCarCardVin());
        engineNumberEdit.setText(baseVehicleBean.getCarCardVen());
        vehicleTypeText.setText(baseVehicleBean.getCarCardType());
        buyingTimeText.setText(baseVehicleBean.getCarPurchaseDateStr());
        initialRegistrationTimeText.setText(baseVehicleBean.getCar1stRegDateStr());
        purchasePriceEdit.setText(baseVehicleBean.getCarPurchasePrice());
        // The brand label is set only when both brand and series are present; otherwise the view
        // keeps its layout text.
        if (!AppUtils.isBlank(baseVehicleBean.getCarBrand()) && !AppUtils.isBlank(baseVehicleBean.getCarSeries())) {
            vehicleBrandText.setText(baseVehicleBean.getCarBrand() + " " + baseVehicleBean.getCarSeries());
        }
        // 照片添加
        if (baseVehicleBean.getPathMap() != null) {
            // Each image group comes from a separate pathMap getter, and the suffix matches the
            // imageType extra the matching sub-screen gets, for example "11" for the sub-page.
            List<ImageBaseBean> carImageList = baseVehicleBean.getPathMap().get_$203_9();
            List<ImageBaseBean> drivingPermitSubPageList = baseVehicleBean.getPathMap().get_$203_11();
            List<ImageBaseBean> drivingLicenseList = baseVehicleBean.getPathMap().get_$203_14();
            List<ImageBaseBean> billFlowList = baseVehicleBean.getPathMap().get_$203_15();
            List<ImageBaseBean> mortgageFlowList = baseVehicleBean.getPathMap().get_$203_16();

            // One to three car photos are kept in the list but don't show the uploaded label; with
            // four or more the label is set. The same rule applies in onActivityResult.
            if (carImageList != null && carImageList.size() > 0) {
                if (carImageList.size() >= 4) {
                    carImageText.setText("已上传");
                }
                carImages.addAll(carImageList);
            }

            if (drivingPermitSubPageList != null && drivingPermitSubPageList.size() > 0) {
                drivingPermitSubPageText.setText("已上传");
                drivingPermitSubPages.addAll(drivingPermitSubPageList);
            }

            if (drivingLicenseList != null && drivingLicenseList.size() > 0) {
                drivingLicensePages.addAll(drivingLicenseList);
                carInfoLayout.setVisibility(View.VISIBLE);
                image_recognize_tip.setVisibility(View.VISIBLE);
                // Only the first license image is shown. Its status icon is the success icon only
                // when getCarCardSuccess is exactly "1", and the fail icon for any other value,
                // including null.
                AppUtils.loadImage(this, drivingLicensePage, drivingLicenseList.get(0).getPath(), R.drawable.upload_div);
                if ("1".equals(baseVehicleBean.getCarCardSuccess())) {
                    drivingLicensePageStatus.setImageResource(R.drawable.already_uploaded_ic);
                } else {
                    drivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
                }
            }

            if (billFlowList != null && billFlowList.size() > 0) {
                billFlowText.setText("已上传");
                billFlowImages.addAll(billFlowList);
            }

            if (mortgageFlowList != null && mortgageFlowList.size() > 0) {
                mortgageFlowText.setText("已上传");
                mortgageFlowImages.addAll(mortgageFlowList);
            }
        }
    }

    /**
     * Reveals the card section even when info is null, then leaves the fields untouched in that
     * case. Otherwise each field is overwritten, and a blank recognized value clears the field so
     * no value from an earlier recognition remains.
     */
    private void fillCardInfo(CardRecognitionBean.DataBean info) {
        carInfoLayout.setVisibility(View.VISIBLE);
        image_recognize_tip.setVisibility(View.VISIBLE);
        // With no data the fields keep whatever they held, and only the layout and tip are made
        // visible.
        if (info == null) {
            return;
        }
        // A blank plate number sets "" rather than keeping the old text, and the same pattern
        // follows for every field below.
        if (!AppUtils.isBlank(info.getCarCardPlateNo())) {
            licensePlateText.setText(info.getCarCardPlateNo());
        } else {
            licensePlateText.setText("");
        }

        if (!AppUtils.isBlank(info.getCarCardRegDate())) {
            registrationDateText.setText(info.getCarCardRegDate());
        } else {
            registrationDateText.setText("");
        }

        if (!AppUtils.isBlank(info.getCarCardPublishDate())) {
            dateOfIssueText.setText(info.getCarCardPublishDate());
        } else {
            dateOfIssueText.setText("");
        }
        if (!AppUtils.isBlank(info.getCarCardVin())) {
            vehicleIdentificationCodeEdit.setText(info.getCarCardVin());
        } else {
            vehicleIdentificationCodeEdit.setText("");
        }

        if (!AppUtils.isBlank(info.getCarCardVen())) {
            engineNumberEdit.setText(info.getCarCardVen());
        } else {
            engineNumberEdit.setText("");
        }

        if (!AppUtils.isBlank(info.getCarCardType())) {
            vehicleTypeText.setText(info.getCarCardType());
        } else {
            vehicleTypeText.setText("");
        }

    }

    /**
     * Runs after the presenter's upload succeeds. It stores the cached bean locally under draftId,
     * closes the draft box screen if it is on the stack, and finishes this screen.
     */
    @Override
    public void onUploadEvechicleInfoToServerSuccess() {
        // The presenter's cached bean is what fillVehicleInfo and the pickers have been writing,
        // so the local copy matches what was just uploaded.
        ECheDaiCacheDaoOpe.getInstance(this).insertVehicleInfoDataEntityJson(draftId, presenter.getCacheVehicleBean());
        ActivityStack.getInstance().finishActivity(EdraftBoxActivity.class.getName());
        CustomToast.getInstance().showMessage("保存成功！");
        this.finish();
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        CustomToast.getInstance().showMessage(errorMessage);
    }

    /**
     * The fields are always refilled from the result data. The image, status icon, cacheBean and
     * the cached vehicle bean are updated only for card type "6" with non-null data, which is the
     * type onActivityResult requests.
     */
    @Override
    public void recognizedCardSuccess(String cardType, String cardId, CardRecognitionBean model) {
        fillCardInfo(model.getData());
        // cardId is loaded as the image, so a status other than 1 still shows the new picture, but
        // with the fail icon.
        if ("6".equals(cardType) && model.getData() != null) {
            AppUtils.loadImage(this, drivingLicensePage, cardId, R.drawable.upload_div);
            drivingLicensePageStatus.setImageResource(model.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            cacheBean.setCardFrontUrl(cardId);
            cacheBean.setCardFrontUrlOk(String.valueOf(model.getStatus() == 1 ? 1 : 2));

            CardRecognitionBean.DataBean dataBean = model.getData();
            cacheBean.setCardFrontRemoteUrl(dataBean.getUrl());
            cacheBean.setCardFrontSize(dataBean.getFileSize());
            // This later call replaces the "1" or "2" set above, so the stored flag ends as
            // String.valueOf(boolean), "true" or "false".
            cacheBean.setCardFrontUrlOk(String.valueOf(1 == model.getStatus()));

            // The license group holds exactly one image: the new recognized bean replaces any
            // earlier one, built with image code "14" to match the pathMap slot.
            drivingLicensePages.clear();
            drivingLicensePages.add(DraftImageHelper.getInstance().buildLoanImageBean(draftId, "14", dataBean));

            // The recognized values are written into the cached bean directly, so they are kept
            // even if the user never edits the fields. Status 1 becomes "1", which initVehicleView
            // later reads as success.
            presenter.getCacheVehicleBean().setCarCardSuccess(String.valueOf(model.getStatus()));
            presenter.getCacheVehicleBean().setCarCardPlateNo(dataBean.getCarCardPlateNo());
            presenter.getCacheVehicleBean().setCarCardPublishDateStr(dataBean.getCarCardPublishDate());
            presenter.getCacheVehicleBean().setCarCardVen(dataBean.getCarCardVen());
            presenter.getCacheVehicleBean().setCarCardVin(dataBean.getCarCardVin());
            presenter.getCacheVehicleBean().setCarCardRegDateStr(dataBean.getCarCardRegDate());
            presenter.getCacheVehicleBean().setCarCardType(dataBean.getCarCardType());
        }
        // Status 1 with data shows the success text; status 1 with null data shows the
        // parse-failed text; any other status shows the server message.
        showToast(model.getStatus() == 1 ? (model.getData() == null ? "解析失败" : "解析成功") : model.getMessage());
    }

    /**
     * Shows the card section without changing its fields and marks the license image as failed.
     * The lists and cached bean are left as they were.
     */
    @Override
    public void recognizedCardFail(String cardType, String cardId, int code) {
        fillCardInfo((CardRecognitionBean.DataBean) null);
        drivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
    }

    /**
     * 解析界面输入到mapping对象
     */
    public boolean fillVehicleInfo() {
        // Only the four typed fields are read back here; dates, plate, brand and properties were
        // already written to the cached bean when their pickers returned. Image lists go into
        // pathMap only when draftId is non-empty.
        BaseVehicleBean cacheVehicleBean = presenter.getCacheVehicleBean();
        String carCardVin = vehicleIdentificationCodeEdit.getText().toString();
        String carCardVen = engineNumberEdit.getText().toString();
        String carCardType = vehicleTypeText.getText().toString();
        String carPurchasePrice = purchasePriceEdit.getText().toString();

        cacheVehicleBean.setCarCardVin(carCardVin);
        cacheVehicleBean.setCarCardVen(carCardVen);
        cacheVehicleBean.setCarCardType(carCardType);
        cacheVehicleBean.setCarPurchasePrice(carPurchasePrice);

        // With an empty draftId the bean gets none of the ids or images, and only the typed fields
        // change.
        if (!TextUtils.isEmpty(draftId)) {
            cacheVehicleBean.setDraftId(draftId);
            cacheVehicleBean.setOrgId("1");
            cacheVehicleBean.setProdType("203");

            // 车辆照片  "9"
            if (carImages.size() > 0) {
                pathMap.set_$203_9(carImages);
            }

            // An empty list is skipped rather than written, so a group emptied in a sub-screen
            // keeps the entry pathMap got on an earlier save. Bill flow images are not put into
            // pathMap here.
            if (drivingPermitSubPages.size() > 0) {
                pathMap.set_$203_11(drivingPermitSubPages);
            }

            if (drivingLicensePages.size() > 0) {
                pathMap.set_$203_14(drivingLicensePages);
            }

            // When mortgage images exist, any bill flow list already held in pathMap is emptied in
            // place.
            if (mortgageFlowImages.size() > 0) {
                pathMap.set_$203_16(mortgageFlowImages);
                if (pathMap.get_$203_15() != null) {
                    pathMap.get_$203_15().clear();
                }
            }

            cacheVehicleBean.setPathMap(pathMap);
        }
        // Returns true on every path, so next_step always goes on to upload.
        return true;
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.license_plate, R.id.registration_date, R.id.date_of_issue, R.id.vehicle_brand,
            R.id.vehicle_properties, R.id.buying_time, R.id.initial_registration_time,
            R.id.driving_permit_sub_page, R.id.mortgage_flow, R.id.car_image, R.id.bill_flow, R.id.driving_license_page, R.id.next_step})
    public void onClick(View view) {
        // The date and property pickers write straight to the cached bean. The image groups and
        // the plate and brand screens return through onActivityResult.
        switch (view.getId()) {
            case R.id.title_left_custom:
                // trySaveDraft returns false, so this branch always shows the confirm dialog and
                // the screen is not finished here.
                if (trySaveDraft()) {
                    finish();
                } else {
                    DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
                }
                break;
            case R.id.license_plate:
                String licenseText = licensePlateText.getText().toString();
                Intent intent = new Intent(this, LicencePickerActivity.class);
                intent.putExtra("title", "车牌号码");
                // The placeholder text is sent as an empty plate, so the picker starts blank
                // rather than showing the prompt as a plate.
                intent.putExtra("licence", "请输入".equals(licenseText) ? "" : licenseText);
                startActivityForResult(intent, REQUEST_LICENCE_PLATE);
                break;
            case R.id.registration_date:
                // The year range 1980 to 2017 is passed to the dialog. The field and the cached
                // bean change only when DateUtil.isInvalidDate returns false for the built string.
                registrationDatePicker = new DatePickerDialog(this, 1980, 2017, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int value1, int value2, int value3) {
                        // Parts are joined without zero padding, for example values 2015, 3 and 7
                        // give "2015-3-7".
                        String result = value1 + "-" + value2 + "-" + value3;
                        if (!DateUtil.isInvalidDate(EdraftVehicleInfoActivity.this, result)) {
                            registrationDateText.setText(result);
                            presenter.getCacheVehicleBean().setCarCardRegDateStr(result);
                        }
                    }
                });
                registrationDatePicker.show();
                break;
            case R.id.date_of_issue:
                dateOfIssuePicker = new DatePickerDialog(this, 1980, 2017, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int value1, int value2, int value3) {
                        String result = value1 + "-" + value2 + "-" + value3;
                        if (!DateUtil.isInvalidDate(EdraftVehicleInfoActivity.this, result)) {
                            dateOfIssueText.setText(result);
                            presenter.getCacheVehicleBean().setCarCardPublishDateStr(result);
                        }
                    }
                });
                dateOfIssuePicker.show();
                break;
            case R.id.vehicle_brand:
                // The result comes back as "brand#series" and is split in onActivityResult.
                Intent intent1 = new Intent(this, CarFKActivity.class);
                intent1.putExtra("title", "车系");
                startActivityForResult(intent1, REQUEST_VEHICLE_BRAND);
                break;
            case R.id.vehicle_properties:
                // The stored value is the chosen item's index in DraftConstants.REPAY_METHODS plus
                // one, so the first item gives "1" and the third gives "3".
                vehiclePropertiesPicker = new SinglePickerDialog(this, DraftConstants.REPAY_METHODS, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        vehiclePropertiesText.setText(value);
                        presenter.getCacheVehicleBean().setCarProperties(String.valueOf(DraftImageHelper.getInstance().getSelectionIndex(DraftConstants.REPAY_METHODS, value) + 1));
                    }
                });
                vehiclePropertiesPicker.show();
                break;
            case R.id.buying_time:
                buyingTimePicker = new DatePickerDialog(this, 1980, 2017, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int value1, int value2, int value3) {
                        String result = value1 + "-" + value2 + "-" + value3;
                        if (!DateUtil.isInvalidDate(EdraftVehicleInfoActivity.this, result)) {
                            buyingTimeText.setText(result);
                            presenter.getCacheVehicleBean().setCarPurchaseDateStr(result);
                        }
                    }
                });
                buyingTimePicker.show();
                break;
            case R.id.initial_registration_time:
                initialRegistrationPicker = new DatePickerDialog(this, 1980, 2017, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int value1, int value2, int value3) {
                        String result = value1 + "-" + value2 + "-" + value3;
                        if (!DateUtil.isInvalidDate(EdraftVehicleInfoActivity.this, result)) {
                            initialRegistrationTimeText.setText(result);
                            presenter.getCacheVehicleBean().setCar1stRegDateStr(result);
                        }
                    }
                });
                initialRegistrationPicker.show();
                break;
            case R.id.driving_permit_sub_page:
                // The three document screens share EdraftPicUploadActivity and differ only by
                // title, request code and imageType. The current list is sent so the screen starts
                // from the images already held.
                Intent intent2 = new Intent(this, EdraftPicUploadActivity.class);
                intent2.putExtra("title", "行驶证副页");
                intent2.putExtra("draftId", draftId);
                intent2.putParcelableArrayListExtra("uploadImage", drivingPermitSubPages);
                intent2.putExtra("imageType", "11");
                startActivityForResult(intent2, REQUEST_DRIVING_PERMIT_SUB_PAGE);
                break;
            case R.id.mortgage_flow:
                Intent intent3 = new Intent(this, EdraftPicUploadActivity.class);
                intent3.putExtra("title", "车辆按揭流水");
                intent3.putExtra("draftId", draftId);
                intent3.putParcelableArrayListExtra("uploadImage", mortgageFlowImages);
                intent3.putExtra("imageType", "16");
                startActivityForResult(intent3, REQUEST_MORTGAGE_FLOW);
                break;
            case R.id.bill_flow:
                Intent intent4 = new Intent(this, EdraftPicUploadActivity.class);
                intent4.putExtra("title", "账单流水");
                intent4.putExtra("draftId", draftId);
                intent4.putParcelableArrayListExtra("uploadImage", billFlowImages);
                intent4.putExtra("imageType", "15");
                startActivityForResult(intent4, REQUEST_BILL_FLOW);
                break;
            case R.id.car_image:
                // Car photos use their own screen, which gets no title extra; its result is the
                // list whose size decides the uploaded label.
                Intent intent5 = new Intent(this, EdraftCarPhotoActivity.class);
                intent5.putExtra("draftId", draftId);
                intent5.putParcelableArrayListExtra("uploadImage", carImages);
                intent5.putExtra("imageType", "9");
                startActivityForResult(intent5, REQUEST_CAR_IMAGE);
                break;
            case R.id.driving_license_page:
                // When a first license image with a path exists, a popup offers a full-size view
                // or a new upload; otherwise the picker opens directly.
                if (drivingLicensePages != null && drivingLicensePages.size() > 0 && !EmptyUtils.isEmpty(drivingLicensePages.get(0).getPath())) {
                    PopupWindowUtil.showPopup(this, LayoutInflater.from(this).inflate(R.layout.activity_e_draft_vehicle, null), "查看大图", "重新上传", "取消",
                            new PopupWindowUtil.PopupActionListener() {
                                @Override
                                protected void onFirstAction(View v) {
                                    String path = drivingLicensePages.get(0).getPath();
                                    BigImagePagerActivity.launch(EdraftVehicleInfoActivity.this, path);
                                }

                                @Override
                                protected void onSecondAction(View v) {
                                    // The picker result comes back with REQUEST_DRIVING_LICENSE,
                                    // which starts recognition again and replaces the single
                                    // license image.
                                    Navigator.pickImages(EdraftVehicleInfoActivity.this, true, 1, false, REQUEST_DRIVING_LICENSE, 2);
                                }
                            });
                } else {
                    Navigator.pickImages(this, true, 1, false, REQUEST_DRIVING_LICENSE, 2);
                }
                break;

            case R.id.next_step:
                if (fillVehicleInfo()) {
                    // pathMap was just filled and attached to the bean by fillVehicleInfo; success
                    // arrives in onUploadEvechicleInfoToServerSuccess and failure in
                    // onRequestFailed.
                    presenter.uploadVechicleInfo(pathMap);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled sub-screen leaves the lists and fields as
        // they were.
        if (resultCode == RESULT_OK && requestCode == REQUEST_DRIVING_LICENSE) {

            // Only the first picked image is sent for recognition, with card type "6". The lists
            // change later, in recognizedCardSuccess.
            ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
            if (list.size() >= 1) {
                ImageFile imageFile = list.get(0);
                presenter.recognizeCard("6", imageFile.getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_BILL_FLOW) {
            ArrayList<ImageBaseBean> images = data.getParcelableArrayListExtra("uploadImage");
            // Each returned list replaces the old one rather than adding to it; a null or empty
            // result clears both the list and the uploaded label.
            billFlowImages.clear();
            if (images != null && images.size() > 0) {
                billFlowImages.addAll(images);
                billFlowText.setText("已上传");
            } else {
                billFlowText.setText("");
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_MORTGAGE_FLOW) {
            ArrayList<ImageBaseBean> images = data.getParcelableArrayListExtra("uploadImage");
            mortgageFlowImages.clear();
            if (images != null && images.size() > 0) {
                mortgageFlowImages.addAll(images);
                mortgageFlowText.setText("已上传");
            } else {
                mortgageFlowText.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_DRIVING_PERMIT_SUB_PAGE) {
            ArrayList<ImageBaseBean> images = data.getParcelableArrayListExtra("uploadImage");
            drivingPermitSubPages.clear();
            if (images != null && images.size() > 0) {
                drivingPermitSubPages.addAll(images);
                drivingPermitSubPageText.setText("已上传");
            } else {
                drivingPermitSubPageText.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAR_IMAGE) {
            ArrayList<ImageBaseBean> images = data.getParcelableArrayListExtra("uploadImage");
            carImages.clear();
            if (images != null && images.size() > 0) {
                carImages.addAll(images);
                // Fewer than four returned photos are still kept, but the label is cleared; for
                // example three photos stay in carImages with an empty label.
                if (images.size() >= 4) {
                    carImageText.setText("已上传");
                } else {
                    carImageText.setText("");
                }
            } else {
                carImageText.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VEHICLE_BRAND) {
            String result = data.getStringExtra("result");
            // "A#B" gives brand A, series B and label "A B". A result without '#' shows the text
            // unchanged but stores empty brand and series.
            String[] strings = result.split("#");
            String carBrand = "";
            String carSeries = "";
            if (strings.length > 1) {
                carBrand = strings[0];
                carSeries = strings[1];
            }
            vehicleBrandText.setText(result.replace("#", " "));
            presenter.getCacheVehicleBean().setCarBrand(carBrand);
            presenter.getCacheVehicleBean().setCarSeries(carSeries);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_LICENCE_PLATE) {
            // The returned plate replaces both the label and the cached value, with no check on
            // its content.
            String result = data.getStringExtra("result");
            licensePlateText.setText(result);
            presenter.getCacheVehicleBean().setCarCardPlateNo(result);
        }
    }

    @Override
    public void onBackPressed() {
        // Same path as the title back button: trySaveDraft returns false, so the confirm dialog is
        // shown and finishing is left to that dialog.
        if (trySaveDraft()) {
            finish();
        } else {
            DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
        }
    }

    /**
     * Copies the form into the cached bean and queries the local cache for this draft, but does
     * not use the result. Any exception is printed and swallowed.
     */
    private boolean trySaveDraft() {
        try {
            fillVehicleInfo();
            ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryVehicleInfoData(draftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false on every path, so both callers fall through to the confirm dialog.
        return false;
    }
}
