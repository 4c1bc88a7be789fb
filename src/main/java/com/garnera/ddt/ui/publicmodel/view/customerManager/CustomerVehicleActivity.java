/*
 * Edits one customer's vehicle record. start packs the vehicle, its car photos, the customer id
 * and the enum options into intent extras, and initListener fills the form from them. The user
 * then changes fields through picker dialogs, child screens and a driving licence scan. Child
 * screen answers return through onActivityResult, keyed by request code; the licence photo goes to
 * the presenter for recognition, and the answer arrives in showRecognizeResult or
 * showRecognizeError. The record lives in vehicle, six per-category image lists and the static
 * carMediaList; validateAndSave checks the text inputs and hands the bean plus a JSON array of all
 * media to the presenter, which replies through onSaveSuccess or showError.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.publicmodel.contract.form.VehicleContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerVehicleModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerVehiclePresenter;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CustomerUtil;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the VehicleView callbacks that CustomerVehiclePresenter calls; initView links the
 * presenter to this view and the model.
 */
public class CustomerVehicleActivity extends BaseActivity<CustomerVehiclePresenter, CustomerVehicleModel> implements VehicleContract.VehicleView {

    /**
     * Each request code tags one child screen, and onActivityResult compares requestCode against
     * them, so the values must stay distinct.
     */
    public static final int REQUEST_CODE_CUSTOMER_CAR_EXTRA = 989;
    public static final int REQUEST_CODE_CUSTOMER_CAR_MEDIA = 990;

    public static final int REQUEST_CODE_CAR_PHOTO = 991;//车辆照片
    public static final int REQUEST_CODE_COMMERCIAL_INSURANCE = 992;//商业保险合同
    public static final int REQUEST_CODE_CONTRACT_OF_INSURANCE = 993;//交强险保单合同
    public static final int REQUEST_CODE_MORTGAGE_FLOW = 994;//车辆按揭流水
    public static final int REQUEST_CODE_CAR_SERIES = 995;//车系
    public static final int REQUEST_CODE_CAR_REGISTER = 996;//车辆登记证
    public static final int REQUEST_CODE_DRIVING_VICE = 997;//行驶证副页
    public static final int REQUEST_CODE_PLATE_NO = 998;//车牌号码
    public static final int REQUEST_CODE_DRIVING_LICENSE = 999;//行驶证主页

    /**
     * Car photo media, shared by every instance because it is static. initListener replaces it
     * from the intent, onActivityResult swaps its type "9" entries for the returned photos, and
     * validateAndSave sends it as one media group.
     */
    private static List<ImageBaseBean> carMediaList;
    /**
     * Created when the class loads and replaced in start(). The parsing in initListener and
     * onActivityResult uses it.
     */
    private static Gson gson = new Gson();
    /**
     * ButterKnife binds these view fields in onCreate; they are null before that.
     */
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;

    @BindView(R.id.car_info_layout)
    LinearLayout mCarInfoLayout;//车辆信息布局

    @BindView(R.id.driving_license_page)
    ImageView mDrivingLicensePage;//行驶证主页
    /**
     * Shows the already-uploaded icon when carCardSuccess is "1" and the fail icon otherwise.
     */
    @BindView(R.id.driving_license_page_status)
    ImageView mDrivingLicensePageStatus;
    @BindView(R.id.driving_vice_text)
    TextView mDrivingViceText;//行驶证副页
    @BindView(R.id.car_register_text)
    TextView mCarRegisterText;//车辆登记证
    @BindView(R.id.mortgage_flow_text)
    TextView mMortgageFlowText;//车辆按揭流水
    @BindView(R.id.contract_of_insurance_text)
    TextView mContractOfInsuranceText;//交强险保单合同
    @BindView(R.id.commercial_insurance_contract_text)
    TextView mCommercialInsuranceContractText;//商业保险合同
    @BindView(R.id.plateNo_text)
    TextView mPlateNoText;//车牌号码
    @BindView(R.id.cardRegDate_text)
    TextView mCardRegDateText;//注册日期
    @BindView(R.id.cardPublishDate_text)
    TextView mCardPublishDateText;//发证日期
    @BindView(R.id.cardType_text)
    TextView mCardTypeText;//车辆种类
    @BindView(R.id.carSeries_text)
    TextView mCarSeriesText;//车系
    @BindView(R.id.carOwnership_text)
    TextView mCarOwnershipText;//车辆所有权
    @BindView(R.id.carUseType_text)
    TextView mCarUseTypeText;//使用性质
    @BindView(R.id.carPurchaseDate_text)
    TextView mCarPurchaseDateText;//购车时间
    @BindView(R.id.car1stRegDate_text)
    TextView mCar1stRegDateText;//初登时间
    @BindView(R.id.carPhoto_text)
    TextView mCarPhotoText;//照片
    @BindView(R.id.cardVin_edit)
    EditText mCardVinEdit;//车辆识别代码
    @BindView(R.id.cardVen_edit)
    EditText mCardVenEdit;//发动机号码
    @BindView(R.id.carPurchasePrice_edit)
    EditText mCarPurchasePriceEdit;//购车价格
    @BindView(R.id.carTimes_edit)
    EditText mCarTimesEdit;//过户次数
    /**
     * Made visible once a main page image is loaded or any recognition answer arrives.
     */
    @BindView(R.id.image_recognize_tip)
    TextView mImageRecognizeTip;

    /**
     * Each list holds the media of one category. initListener sorts incoming media into them by
     * type string, onActivityResult replaces them wholesale, and validateAndSave turns each
     * non-empty one into one JSON array element.
     */
    private ArrayList<ImageBaseBean> drivingLicenseImages;//行驶证主页集合
    private ArrayList<ImageBaseBean> drivingViceImages;//行驶证副页集合
    private ArrayList<ImageBaseBean> carRegisterImages;//车辆登记证集合
    private ArrayList<ImageBaseBean> mortgageFlowImages;//车辆按揭流水集合
    private ArrayList<ImageBaseBean> insuranceContractImages;//交强险保单合同集合
    private ArrayList<ImageBaseBean> commercialInsuranceImages;//商业保险合同集合

    /**
     * Null or empty means there is no main page image, so a tap opens the picker instead of the
     * preview popup. The value comes from the stored media path or from the recognition content.
     */
    private String drivingLicensePath;//行驶证大图path地址

    /**
     * Working copy of the record: pickers, child screens and recognition write into it, and
     * validateAndSave sends it. It is never null after initListener.
     */
    private BaseVehicleBean vehicle;//车辆信息
    /**
     * Read from the intent, or 0 if the extra is absent. It is stamped onto vehicle and passed to
     * the car photo screen.
     */
    private long customerId;
    /**
     * Parsed from the optionData extra. Its P20100022, P20100010 and P20100017 lists back the car
     * type, ownership and use type pickers and the key-to-label lookup.
     */
    private OptionBean.DataBean optionData;//枚举数据

    /**
     * Serialises the vehicle and media to JSON strings because the Intent carries them as String
     * extras; initListener parses them back with the same static gson. optionData is already JSON
     * text and is passed through unchanged. A null data or media becomes the JSON literal null,
     * which initListener treats as absent.
     */
    public static void start(Context context, BaseVehicleBean data, List<ImageBaseBean> media, long customerId, String optionData) {
        gson = new Gson();
        String vehicle = gson.toJson(data);
        String medias = gson.toJson(media);
        Intent intent = new Intent(context, CustomerVehicleActivity.class);
        intent.putExtra("customerVehicle", vehicle);
        intent.putExtra("carMedia", medias);
        intent.putExtra("customerId", customerId);
        intent.putExtra("optionData", optionData);
        context.startActivity(intent);
    }

    /**
     * initListener reassigns carMediaList from the intent extras when the screen initialises,
     * replacing the value set here.
     */
    public static void cacheCarMedia(List<ImageBaseBean> carList) {
        carMediaList = carList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate. Any setup the base class runs from
        // there therefore already finds the bound views that initParams and initListener
        // dereference.
        setContentView(R.layout.activity_cuetomer_vehicle);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        // These lists must exist before initListener adds the incoming media to them and before
        // validateAndSave reads their sizes.
        drivingLicenseImages = new ArrayList<>();
        drivingViceImages = new ArrayList<>();
        carRegisterImages = new ArrayList<>();
        mortgageFlowImages = new ArrayList<>();
        insuranceContractImages = new ArrayList<>();
        commercialInsuranceImages = new ArrayList<>();
        mTitleTextCustom.setText("车辆信息");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        customerId = intent.getLongExtra("customerId", 0);
        optionData = GsonUtil.fromJson(intent.getStringExtra("optionData"), OptionBean.DataBean.class);

        String carData = intent.getStringExtra("customerVehicle");
        // Gson returns null for a null or "null" string, and the branch below turns that into a
        // fresh empty bean.
        BaseVehicleBean vehicleBean = gson.fromJson(carData, BaseVehicleBean.class);

        String extra = intent.getStringExtra("carMedia");
        // The anonymous TypeToken subclass keeps the generic type List<ImageBaseBean> at runtime,
        // so Gson builds ImageBaseBean elements rather than maps.
        Type type = new TypeToken<List<ImageBaseBean>>() {
        }.getType();
        List<ImageBaseBean> carPhotos = gson.fromJson(extra, type);

        if (vehicleBean == null) {
            vehicle = new BaseVehicleBean();
        } else {
            vehicle = vehicleBean;
            // Each media item goes to one category list according to its type string, and items of
            // any other type are ignored here. Type "14" also loads the main page preview, reveals
            // the info layout and tip, and sets the status icon from carCardSuccess.
            List<ImageBaseBean> media = vehicle.getMedia();
            if (media != null && media.size() > 0) {
                for (ImageBaseBean mediaBean : media) {
                    if (TextUtils.equals(mediaBean.getType(), "14")) {
                        drivingLicenseImages.add(mediaBean);
                        AppUtils.loadImage(this, mDrivingLicensePage, mediaBean.getPath(), R.drawable.id_bg);
                        mCarInfoLayout.setVisibility(View.VISIBLE);
                        mImageRecognizeTip.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(vehicleBean.getCarCardSuccess(), "1"))
                            mDrivingLicensePageStatus.setImageResource(R.drawable.already_uploaded_ic);
                        else mDrivingLicensePageStatus.setImageResource(R.drawable.fail_ic);

                        // If several type "14" items arrive, every one is added to the list but
                        // the last one's path wins.
                        drivingLicensePath = mediaBean.getPath();
                    }
                    if (TextUtils.equals(mediaBean.getType(), "11")) {
                        drivingViceImages.add(mediaBean);
                        mDrivingViceText.setText("已上传");
                    }
                    if (TextUtils.equals(mediaBean.getType(), "2")) {
                        carRegisterImages.add(mediaBean);
                        mCarRegisterText.setText("已上传");
                    }
                    if (TextUtils.equals(mediaBean.getType(), "16")) {
                        mortgageFlowImages.add(mediaBean);
                        mMortgageFlowText.setText("已上传");
                    }
                    if (TextUtils.equals(mediaBean.getType(), "3")) {
                        insuranceContractImages.add(mediaBean);
                        mContractOfInsuranceText.setText("已上传");
                    }
                    if (TextUtils.equals(mediaBean.getType(), "4")) {
                        commercialInsuranceImages.add(mediaBean);
                        mCommercialInsuranceContractText.setText("已上传");
                    }
                }
            }
            // Each field is written only when non-blank, so otherwise the layout's default text
            // stays.
            if (!AppUtils.isBlank(vehicle.getCarCardPlateNo()))
                mPlateNoText.setText(vehicle.getCarCardPlateNo());
            if (!AppUtils.isBlank(vehicle.getCarCardRegDateStr()))
                mCardRegDateText.setText(vehicle.getCarCardRegDateStr());
            if (!AppUtils.isBlank(vehicle.getCarCardPublishDateStr()))
                mCardPublishDateText.setText(vehicle.getCarCardPublishDateStr());
            if (!AppUtils.isBlank(vehicle.getCarCardVin()))
                mCardVinEdit.setText(vehicle.getCarCardVin());
            if (!AppUtils.isBlank(vehicle.getCarCardVen()))
                mCardVenEdit.setText(vehicle.getCarCardVen());
            // Stored values are keys; findValueByKey turns each into its label from the matching
            // optionData list, the reverse of what the pickers store.
            if (!AppUtils.isBlank(vehicle.getCarCardType()))
                mCardTypeText.setText(DraftImageHelper.getInstance().findValueByKey(vehicle.getCarCardType(), optionData.getP20100022()));
            // Shown as brand and series separated by a space, the same format onActivityResult
            // builds from the series screen's result.
            if (!AppUtils.isBlank(vehicle.getCarSeries()))
                mCarSeriesText.setText(vehicle.getCarBrand() + " " + vehicle.getCarSeries());
            if (!AppUtils.isBlank(vehicle.getCarOwnership()))
                mCarOwnershipText.setText(DraftImageHelper.getInstance().findValueByKey(vehicle.getCarOwnership(), optionData.getP20100010()));
            if (!AppUtils.isBlank(vehicle.getCarProperties()))
                mCarUseTypeText.setText(DraftImageHelper.getInstance().findValueByKey(vehicle.getCarProperties(), optionData.getP20100017()));
            if (!AppUtils.isBlank(vehicle.getCarPurchaseDateStr()))
                mCarPurchaseDateText.setText(vehicle.getCarPurchaseDateStr());
            if (!AppUtils.isBlank(vehicle.getCar1stRegDateStr()))
                mCar1stRegDateText.setText(vehicle.getCar1stRegDateStr());
            if (!AppUtils.isBlank(vehicle.getCarPurchasePrice()))
                mCarPurchasePriceEdit.setText(vehicle.getCarPurchasePrice());
            if (!AppUtils.isBlank(vehicle.getCarTimes()))
                mCarTimesEdit.setText(vehicle.getCarTimes());
        }
        // A null or empty photo list still yields a fresh empty list, so validateAndSave and
        // removeCarPhotoImages can call methods on carMediaList without a null check.
        if (carPhotos != null && carPhotos.size() > 0) {
            mCarPhotoText.setText("已上传");
            carMediaList = carPhotos;
        } else carMediaList = new ArrayList<>();
        // Runs in both branches, so a newly created bean also carries the customer id.
        vehicle.setCustomerId(customerId);
    }

    @Override
    protected void initView() {
        // Gives the presenter this view and the model; the recognition and save calls below go
        // through it.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.title_left_custom, R.id.driving_license_page, R.id.carSeries, R.id.carUseType, R.id.carOwnership,
            R.id.car1stRegDate, R.id.carPurchaseDate, R.id.cardRegDate, R.id.cardPublishDate, R.id.cardType,
            R.id.car_register, R.id.commercial_insurance_contract, R.id.contract_of_insurance, R.id.mortgage_flow,
            R.id.plateNo, R.id.carPhoto, R.id.driving_vice_page, R.id.customer_save})
    public void onViewClicked(View view) {
        // Each case handles one tappable row. Rows whose value comes from another screen use
        // startActivityForResult and finish in onActivityResult, while picker dialogs write both
        // the label and vehicle at once.
        switch (view.getId()) {
            case R.id.title_left_custom://返回
                finish();
                break;
            case R.id.driving_license_page://行驶证主页
                // With no stored main page image or path, the picker opens directly; otherwise a
                // popup offers preview, re-upload or cancel. Both pick paths use
                // REQUEST_CODE_DRIVING_LICENSE, so a re-upload goes through recognition again.
                if (drivingLicenseImages == null || drivingLicenseImages.size() <= 0 || TextUtils.isEmpty(drivingLicensePath)) {
                    //上传
                    Navigator.pickImages(this, true, 1, false, REQUEST_CODE_DRIVING_LICENSE, 2);
                    break;
                }
                //大图预览、重新上传、取消
                final View inflate = LayoutInflater.from(this).inflate(R.layout.activity_examine_personal_info, null);
                PopupWindowUtil.showPopup(this, inflate, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                    @Override
                    protected void onFirstAction(View view) {//查看大图
                        // After a recognition, drivingLicensePath holds the content value from the
                        // recognition result, not the local file.
                        BigImagePagerActivity.launch(CustomerVehicleActivity.this, drivingLicensePath);
                    }

                    @Override
                    protected void onSecondAction(View view) {//重新上传
                        Navigator.pickImages(CustomerVehicleActivity.this, true, 1, false, REQUEST_CODE_DRIVING_LICENSE, 2);
                    }
                });

                break;
            case R.id.driving_vice_page://行驶证副页
                // The upload screen gets the current list to edit and returns the new list under
                // the same "uploadImage" key. imageType "11" matches the type that initListener
                // sorts into drivingViceImages.
                Intent intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putParcelableArrayListExtra("uploadImage", drivingViceImages);
                intent.putExtra("title", "行驶证副页");
                intent.putExtra("imageType", "11");
                intent.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent, REQUEST_CODE_DRIVING_VICE);
                break;
            case R.id.plateNo://车牌号码
                Intent nnint = new Intent(this, LicencePickerActivity.class);
                nnint.putExtra("title", "车牌号码");
                // The "请输入" label text is treated as no value, so the plate picker starts empty
                // instead of with that prompt.
                nnint.putExtra("licence", "请输入".equals(mPlateNoText.getText().toString()) ? "" : mPlateNoText.getText().toString());
                startActivityForResult(nnint, REQUEST_CODE_PLATE_NO);
                break;
            case R.id.cardRegDate://注册日期
                new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Built without zero padding from the values the picker reports, e.g.
                        // 2021, 3, 7 gives "2021-3-7". When DateUtil.isInvalidDate returns true,
                        // neither the label nor vehicle changes; the other date rows follow the
                        // same pattern.
                        String date = year + "-" + month + "-" + day;
                        if (DateUtil.isInvalidDate(CustomerVehicleActivity.this, date))
                            return;
                        mCardRegDateText.setText(date);
                        vehicle.setCarCardRegDateStr(date);
                    }
                }).show();
                break;
            case R.id.cardPublishDate://发证日期
                new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        if (DateUtil.isInvalidDate(CustomerVehicleActivity.this, date))
                            return;
                        mCardPublishDateText.setText(date);
                        vehicle.setCarCardPublishDateStr(date);
                    }
                }).show();
                break;
            case R.id.cardType://车辆种类
                // The dialog lists labels. The chosen label goes on screen, while findKeyByValue
                // stores its key on vehicle, mirroring initListener's key-to-label lookup.
                new SinglePickerDialog(this, optionData.getP20100022(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mCardTypeText.setText(value);
                        vehicle.setCarCardType(DraftImageHelper.getInstance().findKeyByValue(value, optionData.getP20100022()));
                    }
                }).show();
                break;
            case R.id.carSeries://车系
                // CarFKActivity answers with brand and series joined by "#", which
                // onActivityResult splits.
                Intent intent1 = new Intent(this, CarFKActivity.class);
                intent1.putExtra("title", "车系");
                startActivityForResult(intent1, REQUEST_CODE_CAR_SERIES);
                break;
            case R.id.carOwnership://车辆产权
                new SinglePickerDialog(this, optionData.getP20100010(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mCarOwnershipText.setText(value);
                        vehicle.setCarOwnership(DraftImageHelper.getInstance().findKeyByValue(value, optionData.getP20100010()));
                    }
                }).show();
                break;
            case R.id.carUseType://使用性质
                new SinglePickerDialog(this, optionData.getP20100017(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mCarUseTypeText.setText(value);
                        vehicle.setCarProperties(DraftImageHelper.getInstance().findKeyByValue(value, optionData.getP20100017()));
                    }
                }).show();
                break;
            case R.id.carPurchaseDate://购车时间
                new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        if (DateUtil.isInvalidDate(CustomerVehicleActivity.this, date))
                            return;
                        mCarPurchaseDateText.setText(date);
                        vehicle.setCarPurchaseDateStr(date);
                    }
                }).show();
                break;
            case R.id.car1stRegDate://初登时间
                new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        if (DateUtil.isInvalidDate(CustomerVehicleActivity.this, date))
                            return;
                        mCar1stRegDateText.setText(date);
                        vehicle.setCar1stRegDateStr(date);
                    }
                }).show();
                break;
            case R.id.carPhoto://照片
                // Passes the shared carMediaList; the answer arrives as REQUEST_CODE_CAR_PHOTO
                // with a count and a JSON list.
                CustomerCarPhotoActivity.start2(this, REQUEST_CODE_CAR_PHOTO, carMediaList, customerId);
                break;
            case R.id.car_register://车辆登记证
                // Same upload flow as the driving licence side page. The imageType here and in the
                // cases below ("2", "16", "3", "4") is the type that initListener uses to sort
                // stored media into each list.
                Intent intent5 = new Intent(this, EdraftPicUploadActivity.class);
                intent5.putParcelableArrayListExtra("uploadImage", carRegisterImages);
                intent5.putExtra("title", "车辆登记证");
                intent5.putExtra("imageType", "2");
                intent5.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent5, REQUEST_CODE_CAR_REGISTER);
                break;
            case R.id.mortgage_flow://车辆按揭流水
                Intent intent6 = new Intent(this, EdraftPicUploadActivity.class);
                intent6.putParcelableArrayListExtra("uploadImage", mortgageFlowImages);
                intent6.putExtra("title", "车辆按揭流水");
                intent6.putExtra("imageType", "16");
                intent6.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent6, REQUEST_CODE_MORTGAGE_FLOW);
                break;
            case R.id.contract_of_insurance://交强险保单合同
                Intent intent7 = new Intent(this, EdraftPicUploadActivity.class);
                intent7.putParcelableArrayListExtra("uploadImage", insuranceContractImages);
                intent7.putExtra("title", " 交强险保单合同");
                intent7.putExtra("imageType", "3");
                intent7.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent7, REQUEST_CODE_CONTRACT_OF_INSURANCE);
                break;
            case R.id.commercial_insurance_contract://商业保险合同
                Intent intent8 = new Intent(this, EdraftPicUploadActivity.class);
                intent8.putParcelableArrayListExtra("uploadImage", commercialInsuranceImages);
                intent8.putExtra("title", " 商业险保单合同");
                intent8.putExtra("imageType", "4");
                intent8.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent8, REQUEST_CODE_COMMERCIAL_INSURANCE);
                break;
            case R.id.customer_save://保存
                // Nothing is sent to the presenter unless every check in validateAndSave passes.
                validateAndSave();
                break;
        }
    }

    private void validateAndSave() {
        // An empty VIN is allowed. A non-empty one must be exactly 17 letters or digits, so a
        // 16-character value gets a toast and the save stops.
        String vin = mCardVinEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(vin)) {

            if (!(vin.matches("^[a-zA-Z0-9]+$") && vin.length() == 17)) {
                showToast("车辆识别代码格式不正确");
                return;
            }
        }
        vehicle.setCarCardVin(vin);

        // The engine number may be empty; otherwise it needs at least 4 letters or digits. For
        // example, "AB1" fails on length and "AB-12" on the hyphen.
        String ven = mCardVenEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(ven)) {
            if (!(ven.matches("^[a-zA-Z0-9]+$") && ven.length() >= 4)) {
                showToast("发动机号码格式不正确");
                return;
            }
        }
        vehicle.setCarCardVen(ven);

        String price = mCarPurchasePriceEdit.getText().toString().trim();
        // validateAmount gets a limit of 9999 and the field name; a true result stops the save.
        // The price is stored as the entered text.
        if (!TextUtils.isEmpty(price) && CustomerUtil.validateAmount(this, price, 9999, "购买价格"))
            return;

        vehicle.setCarPurchasePrice(price);

        // The transfer count is stored as typed, with no format check.
        String times = mCarTimesEdit.getText().toString().trim();

        vehicle.setCarTimes(times);


        // Each non-empty category becomes one element built by CustomerUtil.buildMediaJson, in
        // this fixed order, and empty categories add nothing. With only car photos present, the
        // array has a single element.
        JSONArray jsonArray = new JSONArray();
        if (drivingLicenseImages.size() > 0)
            jsonArray.put(CustomerUtil.buildMediaJson(drivingLicenseImages));
        if (drivingViceImages.size() > 0)
            jsonArray.put(CustomerUtil.buildMediaJson(drivingViceImages));
        if (carRegisterImages.size() > 0)
            jsonArray.put(CustomerUtil.buildMediaJson(carRegisterImages));
        if (mortgageFlowImages.size() > 0)
            jsonArray.put(CustomerUtil.buildMediaJson(mortgageFlowImages));
        if (insuranceContractImages.size() > 0)
            jsonArray.put(CustomerUtil.buildMediaJson(insuranceContractImages));
        if (commercialInsuranceImages.size() > 0)
            jsonArray.put(CustomerUtil.buildMediaJson(commercialInsuranceImages));
        if (carMediaList.size() > 0)
            jsonArray.put(CustomerUtil.buildMediaJson(carMediaList));

        // The reply comes back through onSaveSuccess or showError.
        presenter.saveVehicleInfo(vehicle, jsonArray);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request-code checks are separate ifs, but each tests a distinct constant, so at most
        // one branch runs per result.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DRIVING_LICENSE) {
            // Only the first picked file is used. Its path goes to recognizeCard with type "6",
            // the same type that showRecognizeResult and showRecognizeError test.
            ArrayList<ImageFile> resultPickImages = data.getParcelableArrayListExtra("ResultPickImage");
            if (resultPickImages.size() < 1) return;
            ImageFile imageFile = resultPickImages.get(0);
            showLoadingMessage("正在解析行驶证照片数据");
            presenter.recognizeCard("6", imageFile.getPath());
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PLATE_NO) {
            // The returned plate number is stored as is, with no further check.
            String plateNo = data.getStringExtra("result");
            mPlateNoText.setText(plateNo);
            vehicle.setCarCardPlateNo(plateNo);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DRIVING_VICE) {
            // Each upload result replaces its list wholesale. A null or empty answer clears both
            // the list and the label, so removing every image on the child screen removes them
            // here too.
            ArrayList<ImageBaseBean> uploads = data.getParcelableArrayListExtra("uploadImage");
            drivingViceImages.clear();
            if (uploads != null && uploads.size() > 0) {
                drivingViceImages.addAll(uploads);
                mDrivingViceText.setText("已上传");
            } else mDrivingViceText.setText("");

        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAR_REGISTER) {
            ArrayList<ImageBaseBean> uploads = data.getParcelableArrayListExtra("uploadImage");
            carRegisterImages.clear();
            if (uploads != null && uploads.size() > 0) {
                carRegisterImages.addAll(uploads);
                mCarRegisterText.setText("已上传");
            } else mCarRegisterText.setText("");
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAR_SERIES) {
            String szResult = data.getStringExtra("result");
            String carBrand = "", carSeries = "";
            // For "A#B", brand becomes "A", series "B" and the label "A B". Without a "#", both
            // stay empty while the label still shows the raw text.
            String[] split = szResult.split("#");
            if (split.length > 1) {
                carBrand = split[0];
                carSeries = split[1];
            }
            mCarSeriesText.setText(szResult.replace("#", " "));
            vehicle.setCarBrand(carBrand);
            vehicle.setCarSeries(carSeries);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MORTGAGE_FLOW) {
            ArrayList<ImageBaseBean> uploads = data.getParcelableArrayListExtra("uploadImage");
            mortgageFlowImages.clear();
            if (uploads != null && uploads.size() > 0) {
                mortgageFlowImages.addAll(uploads);
                mMortgageFlowText.setText("已上传");
            } else mMortgageFlowText.setText("");
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CONTRACT_OF_INSURANCE) {
            ArrayList<ImageBaseBean> uploads = data.getParcelableArrayListExtra("uploadImage");
            insuranceContractImages.clear();
            if (uploads != null && uploads.size() > 0) {
                insuranceContractImages.addAll(uploads);
                mContractOfInsuranceText.setText("已上传");
            } else mContractOfInsuranceText.setText("");
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_COMMERCIAL_INSURANCE) {
            ArrayList<ImageBaseBean> uploads = data.getParcelableArrayListExtra("uploadImage");
            commercialInsuranceImages.clear();
            if (uploads != null && uploads.size() > 0) {
                commercialInsuranceImages.addAll(uploads);
                mCommercialInsuranceContractText.setText("已上传");
            } else mCommercialInsuranceContractText.setText("");
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAR_PHOTO) {
            // The count arrives as a string; "0" blanks the label, and any other number marks it
            // uploaded.
            String count = data.getStringExtra("result");
            int i = Integer.parseInt(count);
            mCarPhotoText.setText(i == 0 ? "" : "已上传");
            String json = data.getStringExtra("list");
            Type type = new TypeToken<List<ImageBaseBean>>() {
            }.getType();
            List<ImageBaseBean> list = gson.fromJson(json, type);
            //去除旧照片
            removeCarPhotoImages();
            // Only type "9" entries are dropped before the new list is appended, so other media in
            // carMediaList survive each round trip.
            carMediaList.addAll(list);
        }
    }

    /**
     * Collects matches first and removes them afterwards, because removing inside the for-each
     * loop would throw ConcurrentModificationException.
     */
    private void removeCarPhotoImages() {
        List<ImageBaseBean> removeMedia = new ArrayList<>();
        for (ImageBaseBean mediaBean : carMediaList) {
            if (TextUtils.equals(mediaBean.getType(), "9"))
                removeMedia.add(mediaBean);
        }
        carMediaList.removeAll(removeMedia);
    }

    @Override
    public void showRecognizeResult(String type, String imagePath, CardRecognitionBean bean) {
        // The tip is shown for every recognition answer, even when data is missing.
        mImageRecognizeTip.setVisibility(View.VISIBLE);
        // Only type "6", the main page request made in onActivityResult, is handled; other types
        // only reveal the tip.
        if (TextUtils.equals(type, "6")) {
            CardRecognitionBean.DataBean data = bean.getData();
            if (data == null) return;
            AppUtils.loadImage(this, mDrivingLicensePage, imagePath, R.drawable.id_bg);
            // The preview loads the local file, but drivingLicensePath takes the content value
            // from the result, and the preview popup later shows that value.
            drivingLicensePath = data.getContent();
            ImageBaseBean imageBaseBean = new ImageBaseBean();
            imageBaseBean.setCategory("1");
            imageBaseBean.setContentSize(data.getFileSize());
            imageBaseBean.setContentUrl(data.getUrl());
            imageBaseBean.setIdx(0);
            imageBaseBean.setMediaName("行驶证主页");
            imageBaseBean.setsContentUrl(data.getSmallUrl());
            imageBaseBean.setSubType(-1);
            imageBaseBean.setType("14");
            // Add followed by set keeps index 0 current. An empty list gains one item and set
            // rewrites that same item; a filled list has its first item replaced.
            if (drivingLicenseImages.size() == 0)
                drivingLicenseImages.add(imageBaseBean);
            drivingLicenseImages.set(0, imageBaseBean);
            // A recognised plate number is the only test of success: it sets carCardSuccess to "1"
            // and shows the success icon. Without it, the value becomes "2" and the fail icon
            // shows, even if other fields were read.
            if (!AppUtils.isBlank(data.getCarCardPlateNo())) {
                mPlateNoText.setText(data.getCarCardPlateNo());
                vehicle.setCarCardPlateNo(data.getCarCardPlateNo());
                mDrivingLicensePageStatus.setImageResource(R.drawable.already_uploaded_ic);
                vehicle.setCarCardSuccess("1");
            } else {
                mDrivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
                vehicle.setCarCardSuccess("2");
            }
            if (!AppUtils.isBlank(data.getCarCardRegDate())) {
                mCardRegDateText.setText(data.getCarCardRegDate());
                vehicle.setCarCardRegDateStr(data.getCarCardRegDate());
            }
            if (!AppUtils.isBlank(data.getCarCardPublishDate())) {
                mCardPublishDateText.setText(data.getCarCardPublishDate());
                vehicle.setCarCardPublishDateStr(data.getCarCardPublishDate());
            }
            // VIN and engine number only go into the edit boxes. They reach vehicle when
            // validateAndSave reads them back and they pass its format checks.
            if (!AppUtils.isBlank(data.getCarCardVin()))
                mCardVinEdit.setText(data.getCarCardVin());
            if (!AppUtils.isBlank(data.getCarCardVen()))
                mCardVenEdit.setText(data.getCarCardVen());
            // The info layout is revealed after any recognition that returns data, including for a
            // new record.
            mCarInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecognizeError(String type, String msg, int code) {
        mImageRecognizeTip.setVisibility(View.VISIBLE);
        showToast(msg);
        // Only main page errors set carCardSuccess to "2", the same failure value used when no
        // plate number is read.
        if ("6".equals(type)) {
            mDrivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
            vehicle.setCarCardSuccess("2");
        }
    }

    @Override
    public void onSaveSuccess(ModelBean data) {
        showToast("保存成功");
        // Finishes the customer details screen as well as this one; ActivityStack finds that
        // screen by class name.
        ActivityStack.getInstance().finishActivity(CustomerDetailsActivity.class.getName());
        finish();
    }

    @Override
    public void showError(String msg, int code) {
        // A failed save only shows the message; the form keeps its values, so the user can try
        // again.
        showToast(msg);
    }
}
