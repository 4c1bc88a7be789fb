/*
 * Runs the vehicle-information step of an examine flow inside ExamineActivity. That activity's
 * shared formData map is both the draft the form is filled from and the data that is uploaded.
 * Each time the fragment is shown, onHiddenChanged rebuilds the OptItemBean rows, fills them from
 * formData and sets the commercial-insurance hint. A licence photo picked with request code 66
 * goes to the presenter for recognition, whose callback inserts or fills six leading recognition
 * rows; other rows open pickers or child activities whose results return through onActivityResult
 * and update both the row and formData. Next runs validateForm, saves the rows in onPageLoaded,
 * uploads, then checks the plate number before moving to the next page.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.bean.OptItemBean.ContentBean;
import com.garnera.ddt.bean.OptItemBean.EtBean;
import com.garnera.ddt.bean.OptItemBean.TitleBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.CarInfoManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarInfoContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarInfoPresenterCompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.DimenUtil;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.pickerutil.AddressDataLoader;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view for upload, plate-check and card-recognition callbacks, and as a
 * RetryListener so that a retry saves the form again.
 */
public class CarInfoFragment extends BaseFragment<CarInfoPresenterCompl, CarInfoManager> implements RetryListener,
        CarInfoContact.IView {

    @BindView(R.id.rcv_1) RecyclerView    recyclerView;
    @BindView(R.id.tv_next)               TextView        tvNext;
    @BindView(R.id.tv_last)               TextView        tvLast;
    @BindView(R.id.iv_vehicle)            ImageView       ivVehicle;
    @BindView(R.id.iv_vehicle_badge)      ImageView       ivVehicleBadge;
    @BindView(R.id.image_recognize_tip)   TextView        image_recognize_tip;
    @BindView(R.id.head_userinfo_layout)  RelativeLayout  head_userinfo_layout;
    @BindView(R.id.user_info)             TextView        user_info;

    /**
     * Cast from getActivity() in onCreate, so this fragment works only inside ExamineActivity; its
     * formData map is read and written by almost every method here.
     */
    private ExamineActivity         examineActivity;
    /**
     * Licence main-page images parsed from the media-14 entry or set after a recognition; only
     * index 0 is used, and an empty list makes validateForm fail and drops the six recognition
     * rows on the next rebuild.
     */
    private ArrayList<ImageBaseBean> imageList;
    /**
     * Replaced on every rebuild and after each recognition; methods that call it assume
     * onHiddenChanged(false) or fillFromCardRecognition has already created it.
     */
    private OptListAdapter          optAdapter;

    /**
     * Request codes for the child activities, distinct from each other and from 66 (the licence
     * photo picker), so onActivityResult can tell the results apart.
     */
    private final int requestCodeTravelCopy         = 998;
    private final int requestCodeRegistrationCert   = 997;
    private final int requestCodeCompulsoryInsurance= 996;
    private final int requestCodeCommercialInsurance= 995;
    private final int requestCodeCarSeries          = 994;
    private final int requestCodePlateNo            = 993;

    /**
     * Rows in display order; when a licence image exists the first six are the recognition rows,
     * so index 0 is the plate-number row that onUploadVehicleInfoToServerSuccess reads.
     */
    private ArrayList<OptItemBean>    optItems  = new ArrayList<>();

    private DatePickerDialog datePicker;
    private SinglePickerDialog ownerPicker;
    /**
     * Choices for the ownership picker, appended in initParams.
     */
    private List<String> ownerTypes = new ArrayList<>();
    /**
     * Brand and series are kept apart from the series row, which shows them joined by a space;
     * onPageLoaded stores them under their own keys and fillFormFromDraft reads them back.
     */
    private String carBrand;
    private String carSeries;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 解析图片列表
        imageList = new ArrayList<>();

        examineActivity = (ExamineActivity) getActivity();
        // Only an existing draft can carry the media-14 JSON; when it is blank or formData is
        // empty the list stays empty.
        if (examineActivity.formData.size() != 0) {
            Gson gson = new Gson();
            String imageJson = examineActivity.formData.get("media-14");
            if (!AppUtils.isBlank(imageJson)) {
                imageList.clear();
                // Replaces the list with a new one parsed by Gson as a List of ImageBaseBean.
                imageList = gson.fromJson(imageJson, new TypeToken<List<ImageBaseBean>>() {
                }.getType());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info;
    }

    @Override
    public void initView() {
        // Links the view and model into the presenter before any request is made.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        recyclerView.addItemDecoration(new DividerItemDecoration(examineActivity, DividerItemDecoration.VERTICAL, DimenUtil.dp2px(getActivity(), 15f), R.drawable.item_break_shape));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(examineActivity));
        // The user header stays hidden here even though its text is set just below.
        head_userinfo_layout.setVisibility(View.GONE);

        user_info.setText(AppUtils.getUserDisplayName());

        ownerTypes.add("个人名下");
        ownerTypes.add("企业名下");

        // Hidden until a licence image exists; onHiddenChanged, fillFormFromDraft and
        // fillFromCardRecognition show it.
        image_recognize_tip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_vehicle, R.id.tv_next, R.id.tv_last})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_vehicle: {

                // With a photo that has a path, a popup offers full-size viewing or a new pick;
                // with none, the picker opens at once.
                if (imageList != null && imageList.size() > 0 && !EmptyUtils.isEmpty(imageList.get(0).getPath())) {
                    View contentView = View.inflate(examineActivity, R.layout.fragment_car_info, null);
                    PopupWindowUtil.showPopup(examineActivity, contentView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {

                        @Override
                        protected void onFirstAction(View button) {
                            String url = imageList.get(0).getPath();
                            BigImagePagerActivity.launch(examineActivity, url);
                        }

                        @Override
                        protected void onSecondAction(View button) {
                            // Request code 66 sends the picked image back to onActivityResult,
                            // which starts recognition.
                            Navigator.pickImagesFromFragment(CarInfoFragment.this, true, 1, false, 66, 2);
                        }
                    });
                } else {
                    Navigator.pickImagesFromFragment(CarInfoFragment.this, true, 1, false, 66, 2);
                }
                break;
            }
            case R.id.tv_next: {

                // Rows are written to formData only after validation passes, so the upload carries
                // the current values and a failed check leaves formData unchanged.
                if (validateForm()) {
                    onPageLoaded();
                    // 提交表单到服务器
                    presenter.uploadVehicleInfoToServer(examineActivity.formData);
                }

                break;
            }
            case R.id.tv_last: {
                // Saves current input before leaving, so coming back restores it through
                // fillFormFromDraft.
                onPageLoaded();
                examineActivity.switchFragment(this, -1);
                break;
            }
            case R.id.item_option: {
                // The row view's tag carries the OptItemBean it shows.
                OptItemBean optItem = (OptItemBean) view.getTag();
                onOptItemClick(optItem);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies draft values from formData into the freshly built rows; it must run after the rows
     * and optAdapter exist, because it ends by refreshing the adapter.
     */
    private void fillFormFromDraft() {
        // 从草稿填充表单内容
        if (examineActivity.formData.size() != 0) {

            carBrand = examineActivity.formData.get("carBrand");
            carSeries = examineActivity.formData.get("carSeries");
            DebugLog.warn(logTag, "carBrand = "+carBrand);
            DebugLog.warn(logTag, "carSeries = "+carSeries);
            DebugLog.warn(logTag, "vehicleUrl = "+ examineActivity.formData.get("vehicleUrl"));

            if (imageList != null && imageList.size() > 0) {
                image_recognize_tip.setVisibility(View.VISIBLE);
                AppUtils.loadImage(examineActivity, ivVehicle, imageList.get(0).getPath(),
                        R.drawable.upload_div);
                // Badge shows success only when carCardSuccess is "1", which
                // onCardRecognitionSuccess sets for a status of 1; any other value shows the fail
                // icon.
                ivVehicleBadge.setImageResource("1".equals(examineActivity.formData.get("carCardSuccess")) ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            }

            for (OptItemBean bean : optItems) {
                // Each row's key comes from its title through FormValueConverter, the same mapping
                // onPageLoaded uses to write it, so saved values land back on the same row.
                String bizKey = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());

                String bizValue = "";
                if (examineActivity.formData.containsKey(bizKey)) {
                    bizValue = examineActivity.formData.get(bizKey);
                }

                // A row holds its value either in the edit part or in the content part; a key that
                // is absent gives "" and clears the row.
                if (bean.getEtBean().isIfEditText()) {
                    bean.getEtBean().setContent(bizValue);
                } else if (bean.getCtBean().isIfContent()) {
                    bean.getCtBean().setContent(bizValue);
                }

                // Upload rows show "已上传" or "" based only on whether their media key is present,
                // overriding the value read above; the same pattern follows for media-2, media-3
                // and media-4.
                if ("行驶证副页".equals(bean.getTtBean().getTitle())) {
                    if (examineActivity.formData.containsKey("media-11")) {
                        bean.getCtBean().setContent("已上传");
                    }else{
                        bean.getCtBean().setContent("");
                    }
                }

                if ("车辆登记证".equals(bean.getTtBean().getTitle())) {
                    if (examineActivity.formData.containsKey("media-2")) {
                        bean.getCtBean().setContent("已上传");
                    }else{
                        bean.getCtBean().setContent("");
                    }
                }

                if ("交强险保单合同".equals(bean.getTtBean().getTitle())) {
                    if (examineActivity.formData.containsKey("media-3")) {
                        bean.getCtBean().setContent("已上传");
                    }else{
                        bean.getCtBean().setContent("");
                    }
                }

                if ("商业险保单合同".equals(bean.getTtBean().getTitle())) {
                    if (examineActivity.formData.containsKey("media-4")) {
                        bean.getCtBean().setContent("已上传");
                    }else{
                        bean.getCtBean().setContent("");
                    }
                }

                if ("车系".equals(bean.getTtBean().getTitle())) {

                    // Shown only when both parts are set, e.g. brand "A" and series "B" give "A
                    // B"; otherwise the row keeps the value read under its own key.
                    if (!AppUtils.isBlank(carBrand) && !AppUtils.isBlank(carSeries)) {
                        bean.getCtBean().setContent((AppUtils.isBlank(carBrand) ? "" : carBrand) + " " + (AppUtils.isBlank(carSeries) ? "" : carSeries));
                    }
                }
            }

            optAdapter.refreshDataSetChanged();
        }
    }

    /**
     * Checks the rows in display order and stops at the first failure with one toast; returns true
     * only if every check passes.
     */
    private boolean validateForm() {
        // Pulls typed text from the adapter into the rows first, or the checks would see stale
        // content.
        optAdapter.saveEditContent();

        // A licence main-page photo is required whatever the rows contain.
        if(imageList == null || imageList.size() == 0){
            showToast("请上传行驶证主页照片");
            return false;
        }

        for (OptItemBean bean : optItems) {
            // An empty edit row fails unless its hint contains "选填".
            if (bean.getEtBean().isIfEditText() &&
                    (bean.getEtBean().getContent() == null || bean.getEtBean().getContent().length() < 1) &&
                    !bean.getEtBean().getHint().contains("选填")) {
                showToast("请输入" + bean.getTtBean().getTitle());
                return false;
            }

            // An empty content row fails unless its content hint contains "选填"; the toast is built
            // from the hint, e.g. hint "请选择" and title "车系" give "请选择车系".
            if (bean.getCtBean().isIfContent() &&
                    (bean.getCtBean().getContent() == null || bean.getCtBean().getContent().length() < 1) &&
                    !bean.getCtBean().getContent_hint().contains("选填")) {
                if ("请上传".equals(bean.getCtBean().getContent_hint())) {
                    showToast("请上传" + bean.getTtBean().getTitle()+"照片");
                }else{
                    showToast(bean.getCtBean().getContent_hint()+bean.getTtBean().getTitle());
                }

                return false;
            }

            // Price is checked after the required-field tests, so empty input has already been
            // rejected; a content that is still null or unparsable fails in the catch.
            if ("购买价格".equals(bean.getTtBean().getTitle())) {
                try {

                    // At most two decimal places: "12.5" passes, "12.345" splits into "12" and
                    // "345" and throws an exception with no message.
                    String[] strs = bean.getEtBean().getContent().split("\\.");
                    if (strs.length > 1 && strs[1].length() > 2) {
                        throw new Exception();
                    }

                    // "10000" exceeds 9999 and throws with message "1", which selects the
                    // out-of-range toast.
                    if (Double.valueOf(bean.getEtBean().getContent()) > 9999) {
                        throw new Exception("1");
                    }
                } catch (Exception e) {
                    // A NumberFormatException from Double.valueOf does not have the message "1",
                    // so bad numbers also get the format toast.
                    showToast("1".equals(e.getMessage()) ? "购买价格不能超出范围" : "购买价格格式不正确");
                    return false;
                }
            }

            if ("发动机号码".equals(bean.getTtBean().getTitle())) {
                String content = bean.getEtBean().getContent();
                // Fewer than 4 characters, or none, is rejected.
                if (content == null || content.length() < 4) {
                    showToast("发动机号码格式不正确");
                    return false;
                }
            }

            if("购车时间".equals(bean.getTtBean().getTitle())){

                // 购车时间距今不超过30天的不符合进件标准
                String dateStr = bean.getCtBean().getContent();

                // A result of 30 or less, as computed by DateUtil.daysBetween from the row's date
                // to today, fails the check.
                int day = DateUtil.daysBetween(dateStr, DateUtil.getToday());
                DebugLog.warn(logTag, "dateStr = "+dateStr+"-- day = "+day);

                if (day <= 30) {
                    showToast("购车时间小于等于一个月，不符合进件标准");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Chooses the action for a tapped row by its title; titles not listed do nothing.
     */
    private void onOptItemClick(final OptItemBean optItem) {

        switch (optItem.getTtBean().getTitle()) {

            case "车牌号码":{
                Intent intent = new Intent(examineActivity, LicencePickerActivity.class);
                intent.putExtra("title", "车牌号码");
                // The row's position travels with the intent so onActivityResult can update the
                // same row.
                intent.putExtra("index", optItems.indexOf(optItem));
                intent.putExtra("licence", optItem.getCtBean().getContent());
                startActivityForResult(intent, requestCodePlateNo);
                break;
            }

            case "初次登记时间":
            case "购车时间":
            case "注册日期":
            case "发证日期": {

                datePicker = new DatePickerDialog(examineActivity, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Parts are joined without zero padding: 2020, 3, 5 gives "2020-3-5".
                        String dateString = year + "-" + month + "-"
                                + day;

                        // An invalid date leaves the row unchanged.
                        if (!DateUtil.isInvalidDate(examineActivity, dateString)) {

                            optItem.getCtBean().setContent(dateString);
                            optAdapter.refreshDataSetChanged();
                        }
                    }
                });
                datePicker.show();
                break;
            }

            case "车系": {
                Intent intent = new Intent(examineActivity, CarFKActivity.class);
                intent.putExtra("title", "车系");
                intent.putExtra("index", optItems.indexOf(optItem));
                startActivityForResult(intent, requestCodeCarSeries);
                break;
            }

            case "车辆归属": {
                // Opens with the current value selected, using AddressDataLoader.indexOfOrDefault
                // to find its position in ownerTypes.
                ownerPicker = new SinglePickerDialog(examineActivity, ownerTypes,
                        AddressDataLoader.indexOfOrDefault(ownerTypes, optItem.getCtBean().getContent()),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String string) {
                                optItem.getCtBean().setContent(string);
                                optAdapter.refreshDataSetChanged();
                            }
                        });
                ownerPicker.show();
                break;
            }

            case "行驶证副页": {
                // Each upload activity gets the stored value of its media key, an imageType
                // matching that key's number, and the row index; the returned value is handled in
                // onActivityResult.
                Intent intent = new Intent(examineActivity, MultiImageUploadActivity.class);
                intent.putExtra("title", "行驶证副页");
                intent.putExtra("draftId", examineActivity.formData.get("draftId"));
                intent.putExtra("loanId", examineActivity.formData.get("loanId"));
                intent.putExtra("uploadImage", examineActivity.formData.get("media-11"));
                intent.putExtra("imageType", "11");
                intent.putExtra("index", optItems.indexOf(optItem));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "regular");
                startActivityForResult(intent, requestCodeTravelCopy);
                break;
            }

            case "车辆登记证": {
                Intent intent = new Intent(examineActivity, MultiImageUploadActivity.class);
                intent.putExtra("title", "车辆登记证");
                intent.putExtra("draftId", examineActivity.formData.get("draftId"));
                intent.putExtra("loanId", examineActivity.formData.get("loanId"));
                intent.putExtra("uploadImage", examineActivity.formData.get("media-2"));
                intent.putExtra("imageType", "2");
                intent.putExtra("index", optItems.indexOf(optItem));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "regular");
                startActivityForResult(intent, requestCodeRegistrationCert);
                break;
            }
            case "交强险保单合同": {
                Intent intent = new Intent(examineActivity, MultiImageUploadActivity.class);
                intent.putExtra("title", "交强险保单合同");
                intent.putExtra("draftId", examineActivity.formData.get("draftId"));
                intent.putExtra("loanId", examineActivity.formData.get("loanId"));
                intent.putExtra("uploadImage", examineActivity.formData.get("media-3"));
                intent.putExtra("imageType", "3");
                intent.putExtra("index", optItems.indexOf(optItem));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "regular");
                startActivityForResult(intent, requestCodeCompulsoryInsurance);
                break;
            }
            case "商业险保单合同": {
                Intent intent = new Intent(examineActivity, MultiImageUploadActivity.class);
                intent.putExtra("title", "商业险保单合同");
                intent.putExtra("draftId", examineActivity.formData.get("draftId"));
                intent.putExtra("loanId", examineActivity.formData.get("loanId"));
                intent.putExtra("uploadImage", examineActivity.formData.get("media-4"));
                intent.putExtra("imageType", "4");
                intent.putExtra("index", optItems.indexOf(optItem));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "regular");
                startActivityForResult(intent, requestCodeCommercialInsurance);
                break;
            }

            default:
                break;
        }
    }

    /**
     * 用行驶证识别结果填充车辆信息表单
     */
    private void fillFromCardRecognition(CardRecognitionBean.DataBean recognitionData) {
        // The rebuild without an image adds exactly 10 rows, so a size of 10 means the six
        // recognition rows are missing and must be inserted at the front before they are filled by
        // index.
        if (optItems.size() == 10) {

            image_recognize_tip.setVisibility(View.VISIBLE);
            optItems.add(0, new OptItemBean(new TitleBean("车牌号码"), new EtBean(), new ContentBean("请选择"), true));
            optItems.add(1, new OptItemBean(new TitleBean("注册日期"), new EtBean(), new ContentBean("请选择"), true));
            optItems.add(2, new OptItemBean(new TitleBean("发证日期"), new EtBean(), new ContentBean("请选择"), true));
            optItems.add(3, new OptItemBean(new TitleBean("车辆识别代码"), new EtBean("请输入",17,-1), new ContentBean(), false));
            optItems.add(4, new OptItemBean(new TitleBean("发动机号码"), new EtBean("请输入",20,-1), new ContentBean(), false));
            optItems.add(5, new OptItemBean(new TitleBean("车辆类型"), new EtBean("请输入",20,-1), new ContentBean(), false));
        }

        // Each of the six rows takes the recognized field when present, or "" when recognition
        // failed or returned no value, so stale values from an earlier photo are cleared.
        if (recognitionData != null && recognitionData.getCarCardPlateNo() != null) {
            optItems.get(0).getCtBean().setContent(recognitionData.getCarCardPlateNo());
        } else {
            optItems.get(0).getCtBean().setContent("");
        }

        if (recognitionData != null && recognitionData.getCarCardRegDate() != null) {
            optItems.get(1).getCtBean().setContent(recognitionData.getCarCardRegDate());
        } else {
            optItems.get(1).getCtBean().setContent("");
        }

        if (recognitionData != null && recognitionData.getCarCardPublishDate() != null) {
            optItems.get(2).getCtBean().setContent(recognitionData.getCarCardPublishDate());
        } else {
            optItems.get(2).getCtBean().setContent("");
        }

        if (recognitionData != null && recognitionData.getCarCardVin() != null) {
            optItems.get(3).getEtBean().setContent(recognitionData.getCarCardVin());
        } else {
            optItems.get(3).getEtBean().setContent("");
        }

        if (recognitionData != null && recognitionData.getCarCardVen() != null) {
            optItems.get(4).getEtBean().setContent(recognitionData.getCarCardVen());
        } else {
            optItems.get(4).getEtBean().setContent("");
        }

        if (recognitionData != null && recognitionData.getCarCardType() != null) {
            optItems.get(5).getEtBean().setContent(recognitionData.getCarCardType());
        } else {
            optItems.get(5).getEtBean().setContent("");
        }

        // A new adapter is needed because rows may have been inserted at the front.
        optAdapter = new OptListAdapter(examineActivity, optItems, this);
        recyclerView.setAdapter(optAdapter);
    }

    /**
     * Fragment 显示/隐藏切换时调用，显示时重建表单
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Rebuilds the whole form each time the fragment becomes visible; all shown values come
        // back from formData, so input must have been saved by onPageLoaded to survive.
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // A stale image list is cleared when formData no longer has media-14, so the
            // recognition rows are left out below.
            if (EmptyUtils.isEmpty(examineActivity.formData.get("media-14"))) {
                imageList.clear();
            }
            // Registers this fragment with RequestController each time it is shown.
            RequestController.getInstance().setTarget(this);
            examineActivity.setTitleText("车辆信息");

            optItems.clear();
            if (imageList != null && imageList.size() > 0) {
                image_recognize_tip.setVisibility(View.VISIBLE);
                optItems.add(new OptItemBean(new TitleBean("车牌号码"), new EtBean(), new ContentBean("请选择"), true));
                optItems.add(new OptItemBean(new TitleBean("注册日期"), new EtBean(), new ContentBean("请选择"), true));
                optItems.add(new OptItemBean(new TitleBean("发证日期"), new EtBean(), new ContentBean("请选择"), true));
                optItems.add(new OptItemBean(new TitleBean("车辆识别代码"), new EtBean("请输入",17,-1), new ContentBean(), false));
                optItems.add(new OptItemBean(new TitleBean("发动机号码"), new EtBean("请输入",20,-1), new ContentBean(), false));
                optItems.add(new OptItemBean(new TitleBean("车辆类型"), new EtBean("请输入",20,-1), new ContentBean(), false));
            }

            // These 10 rows are always present; fillFromCardRecognition relies on that count.
            optItems.add(new OptItemBean(new TitleBean("行驶证副页"), new EtBean(), new ContentBean("请上传"), true));
            optItems.add(new OptItemBean(new TitleBean("车辆登记证"), new EtBean(), new ContentBean("请上传"), true));
            optItems.add(new OptItemBean(new TitleBean("车系"), new EtBean(), new ContentBean("请选择"), true));
            optItems.add(new OptItemBean(new TitleBean("车辆归属"), new EtBean(), new ContentBean("请选择"), true));
            optItems.add(new OptItemBean(new TitleBean("购车时间"), new EtBean(), new ContentBean("请选择"), true));
            optItems.add(new OptItemBean(new TitleBean("初次登记时间"), new EtBean(), new ContentBean("请选择"), true));

            // Price is entered in units of 万 with decimal input and is range-checked in
            // validateForm.
            optItems.add(new OptItemBean(new TitleBean("购买价格"), new EtBean("万","请输入",7, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL), new ContentBean(), false));
            optItems.add(new OptItemBean(new TitleBean("1年内抵押/质押和过户次数"), new EtBean("次","请输入",4,InputType.TYPE_CLASS_NUMBER), new ContentBean(), false));
            optItems.add(new OptItemBean(new TitleBean("交强险保单合同"), new EtBean(), new ContentBean("请上传"), true));
            // Starts as optional; updateContentHints then sets its final hint from the loan
            // amount.
            optItems.add(new OptItemBean(new TitleBean("商业险保单合同"), new EtBean(), new ContentBean("选填"), true));

            optAdapter = new OptListAdapter(examineActivity, optItems, this);
            recyclerView.setAdapter(optAdapter);

            // Draft values are filled before the hints are set, and both need the adapter created
            // just above.
            fillFormFromDraft();
            updateContentHints();
        }
    }

    @Override
    public String getPageTitle() {
        return "车辆信息";
    }

    @Override
    public void onPageLoaded() {
        // Saves typed text into the rows, then copies every row into formData under its field key.
        optAdapter.saveEditContent();

        for (OptItemBean bean : optItems) {
            String bizKey = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());

            String bizValue = "";
            if (bean.getEtBean().isIfEditText()) {
                bizValue = bean.getEtBean().getContent();
            } else if (bean.getCtBean().isIfContent()) {
                bizValue = bean.getCtBean().getContent();
            }
            // Rows that are neither edit nor content rows are stored as "".
            examineActivity.formData.put(bizKey, bizValue);
        }

        // Brand and series are saved separately, then the whole map is stored under "examine_temp"
        // by the next call.
        examineActivity.formData.put("carBrand", carBrand);
        examineActivity.formData.put("carSeries", carSeries);

        // 暂存表单内容
        FormValueConverter.reportHawkState("examine_temp", examineActivity.formData);
    }

    /**
     * Sets whether the commercial-insurance row is required from formData's loanMoney.
     */
    private void updateContentHints() {
        // 贷款金额不超过30时商业险保单合同为选填，否则为请上传
        double loanMoney;
        try {
            // A missing or non-numeric amount throws and falls back to 100, which makes the row
            // required.
            loanMoney = Double.valueOf(examineActivity.formData.get("loanMoney"));
        } catch (Exception e) {
            loanMoney = 100;
        }

        // For example, 30 makes the row optional and 30.5 makes it required.
        if (loanMoney <= 30) {
            for (OptItemBean bean : optItems) {
                if(bean.getTtBean().getTitle().contains("商业险保单合同")){
                    bean.getCtBean().setContent_hint("选填");
                }
            }
        } else {
            for (OptItemBean bean : optItems) {
                if(bean.getTtBean().getTitle().contains("商业险保单合同")){
                    bean.getCtBean().setContent_hint("请上传");
                }
            }
        }

        optAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckPlateNoSuccess(CarInfoBean bean) {
        // The next page index comes from the plate check's status before switching forward.
        examineActivity.setPageIndex(bean.getStatus());
        examineActivity.switchFragment(this, 1);
    }

    @Override
    public void onCheckPlateNoFail(String desc, int errorCode) {

        showToast(desc);
    }

    @Override
    public void onUploadVehicleInfoToServerSuccess(ModelBean bean) {
        // Plate check runs only after a successful upload, reading row 0, which is the
        // plate-number row whenever validateForm has passed.
        presenter.checkPlateNo(optItems.get(0).getCtBean().getContent());
    }

    @Override
    public void onUploadVehicleInfoToServerFail(String desc, int errorCode) {
        CustomToast.getInstance().showMessage(desc);
    }

    @Override
    public void onCardRecognitionSuccess(String step, String localUrl, CardRecognitionBean response) {

        // Rows are filled before the step check, so any step updates the six recognition rows.
        fillFromCardRecognition(response.getData());

        if ("6".equals(step)) { //vehicle

            if (response.getData() != null) {
                // With data present, the photo, its badge and its formData entries are replaced
                // together.
                AppUtils.loadImage(examineActivity, ivVehicle, localUrl, R.drawable.upload_div);
                ivVehicleBadge.setImageResource(response.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                examineActivity.formData.put("vehicleUrl", localUrl);
                examineActivity.formData.put("vehicleUrlOK", String.valueOf(response.getStatus() == 1));
                // Stores "1" for a status of 1 and "2" otherwise; fillFormFromDraft reads it to
                // pick the badge.
                examineActivity.formData.put("carCardSuccess", 1 == response.getStatus() ? "1":"2");
                examineActivity.formData.put("vehicleRemoteUrl", response.getData().getUrl());
                examineActivity.formData.put("carCardSize", response.getData().getFileSize());
                examineActivity.formData.put("vehicleUrlOK", String.valueOf(1 == response.getStatus()));

                ImageBaseBean imageBaseBean = DraftImageHelper.getInstance().buildDefaultImageBean(examineActivity.formData.get("draftId"), "14", response.getData());
                // The new image replaces media-14 as a one-item JSON array, and imageList is set
                // to the same single bean so later checks see the photo.
                examineActivity.formData.put("media-14", DraftImageHelper.getInstance().toJsonArray(imageBaseBean).toString());
                imageList.clear();
                imageList.add(imageBaseBean);
            }

            // A status of 1 gives "解析成功" with data or "解析失败" without; any other status shows the
            // server's message.
            showToast(response.getStatus() == 1 ? (response.getData() == null ? "解析失败":"解析成功") : response.getMessage());
        }
    }

    @Override
    public void onCardRecognitionFail(String step, String bizCategory, String desc, int errorCode) {
        // Clears the six recognition rows, inserting them first if they are missing.
        fillFromCardRecognition(null);
        if ("6".equals(step)) { //vehicle
            ivVehicleBadge.setImageResource(R.drawable.fail_ic);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 66 is the licence photo picker started from onClick.
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == 66) { //======行驶证识别
            ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
            // Only the first picked file is used.
            if (list.size() >= 1) {
                ImageFile file = list.get(0);
                showLoading();

                // Step "6" is the value the recognition callbacks check before updating the
                // vehicle photo.
                presenter.cardRecognition("6", file.getPath());
            }
        }else if (resultCode == AppCompatActivity.RESULT_OK &&
                (requestCode == requestCodeTravelCopy || requestCode == requestCodeRegistrationCert || requestCode == requestCodeCompulsoryInsurance || requestCode == requestCodeCommercialInsurance)) {

            // A non-blank result means at least one image is uploaded; a blank one means none.
            String result = data.getStringExtra("uploadImage");
            //成功或者失败 result不为空 代表已上传  否则代表未上传

            int index = data.getIntExtra("index", -1);

            //选择完点按钮回来 需判断当前图片按照imageType来区分 更换formdata对应kv 还要设置listdata对应的item中已上传/请上传
            if (requestCode == requestCodeTravelCopy) { //行驶证副页
                // A blank result removes the media key, so later rebuilds show the row as not
                // uploaded; the same rule holds for the other three keys.
                if (!AppUtils.isBlank(result)) {
                    examineActivity.formData.put("media-11",result);
                }else{
                    examineActivity.formData.remove("media-11");
                }
            } else if (requestCode == requestCodeRegistrationCert) { //车辆登记证
                if (!AppUtils.isBlank(result)) {
                    examineActivity.formData.put("media-2",result);
                }else{
                    examineActivity.formData.remove("media-2");
                }
            } else if (requestCode == requestCodeCompulsoryInsurance) { //交强险保单合同
                if (!AppUtils.isBlank(result)) {
                    examineActivity.formData.put("media-3",result);
                }else{
                    examineActivity.formData.remove("media-3");
                }
            } else if (requestCode == requestCodeCommercialInsurance) { //商业险保单合同
                if (!AppUtils.isBlank(result)) {
                    examineActivity.formData.put("media-4",result);
                }else{
                    examineActivity.formData.remove("media-4");
                }
            }

            if (optItems != null && optItems.size() > 0) {
                // The row is updated only if the returned index is below the row count.
                if (optItems.size() > index) {
                    if (!AppUtils.isBlank(result)) {
                        optItems.get(index).getCtBean().setContent("已上传");
                    }else{
                        optItems.get(index).getCtBean().setContent("");
                    }
                }
            }

            // Refreshes the list so the upload status appears at once.
            optAdapter.refreshDataSetChanged();
        }else if (resultCode == AppCompatActivity.RESULT_OK && (requestCode == requestCodeCarSeries || requestCode == requestCodePlateNo)) {
            // 车系结果以#拼接品牌和车系
            String result = data.getStringExtra("result");
            DebugLog.warn(logTag, "result = "+result);

            if (requestCode == requestCodeCarSeries) {

                // The series picker returns "brand#series", e.g. "A#B" sets carBrand "A" and
                // carSeries "B"; a result without '#' leaves both unchanged.
                String[] strings = result.split("#");
                if (strings.length > 1) {

                    carBrand = strings[0];
                    carSeries = strings[1];
                }
            }

            int index = data.getIntExtra("index", -1);

            if (optItems != null && optItems.size() > 0) {
                if (optItems.size() > index) {
                    // The row shows the result with '#' replaced by a space, so "A#B" appears as
                    // "A B"; a plate number is shown as returned.
                    optItems.get(index).getCtBean().setContent(result.replace("#", " "));
                }
            }

            optAdapter.refreshDataSetChanged();
        }
    }

    @Override
    public void onRetry() {
        // A retry saves the current form into formData again.
        onPageLoaded();
    }
}
