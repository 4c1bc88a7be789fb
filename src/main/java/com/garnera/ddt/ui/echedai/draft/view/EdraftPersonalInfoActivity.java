/*
 * Provides the Android screen for editing the personal-information part of a loan draft.
 * initListener reads the draft id and asks the presenter to load it, and the loaded data comes
 * back through initPersonalView. Pickers and child screens write their choices straight into the
 * presenter's BasePersonalBean, and saveFormData copies the text boxes into that same bean before
 * an upload. Picked ID-card photos go to presenter.recognizeCard, and the result returns through
 * recognizedCardSuccess or recognizedCardFail, which refresh the fields, the two image lists and
 * the bean. A successful upload caches the bean under the draft id, closes the listed draft
 * screens and finishes.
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

import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftRecordActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TagFlowActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftPersonalInfoManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftPersonalInfoContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftPersonalInfoIPresenterImpl;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

public class EdraftPersonalInfoActivity extends BaseActivity<EdraftPersonalInfoIPresenterImpl,EdraftPersonalInfoManager> implements EdraftPersonalInfoContact.IView {


    /**
     * Request codes for startActivityForResult; each child screen or image picker gets its own
     * value, so onActivityResult can tell which result it is handling.
     */
    private static final int REQUEST_LOAN_USAGE = 999;
    private static final int REQUEST_RESIDENTIAL_ADDRESS = 998;
    private static final int REQUEST_PERMANENT_ADDRESS = 997;
    private static final int REQUEST_POSITIVE_ID_CARD = 996;
    private static final int REQUEST_ID_CARD_BACK = 995;
    private static final int REQUEST_SPARE = 994;
    @BindView(R.id.positive_id_card_status)
    ImageView positiveIdCardStatus;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.application_type_text)
    TextView applicationTypeText;
    @BindView(R.id.loan_money_edit)
    EditText loanMoneyEdit;
    @BindView(R.id.id_card_back_status)
    ImageView idCardBackStatus;
    /**
     * Holds the front-side ID image beans, with at most one entry after a recognition;
     * saveFormData copies it into pathMap under the front-side key, and onClick reads its first
     * path to choose between picking and the popup.
     */
    private ArrayList<ImageBaseBean> positiveIdImages;
    /**
     * Holds the back-side ID image beans, handled the same way as positiveIdImages but stored
     * under the back-side key.
     */
    private ArrayList<ImageBaseBean> idCardBackImages;
    private SinglePickerDialog picker;
    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;
    @BindView(R.id.loan_period_text)
    TextView loanPeriodText;
    @BindView(R.id.loan_usage_text)
    TextView loanUsageText;
    @BindView(R.id.rent_edit)
    EditText rentEdit;
    @BindView(R.id.person_name)
    EditText personName;
    @BindView(R.id.person_sex_text)
    TextView personSexText;
    @BindView(R.id.marital_status_text)
    TextView maritalStatusText;
    @BindView(R.id.education_text)
    TextView educationText;
    @BindView(R.id.date_of_birth_text)
    TextView dateOfBirthText;
    @BindView(R.id.children_number_edit)
    EditText childrenNumberEdit;
    @BindView(R.id.valid_date_text)
    TextView validDateText;
    @BindView(R.id.repayment_resource_text)
    TextView repaymentResourceText;
    @BindView(R.id.permanent_address_text)
    TextView permanentAddressText;
    @BindView(R.id.residential_address_text)
    TextView residentialAddressText;
    @BindView(R.id.residential_category_text)
    TextView residentialCategoryText;
    @BindView(R.id.rent_edit_layout)
    LinearLayout rentLayout;
    @BindView(R.id.person_phone)
    EditText personPhone;
    @BindView(R.id.mail_address)
    EditText mailAddress;
    @BindView(R.id.qq_number)
    EditText qqNumber;
    @BindView(R.id.identification_number)
    EditText identificationNumber;
    @BindView(R.id.professional_identity_text)
    TextView professionalIdentityText;
    @BindView(R.id.local_time_text)
    TextView localTimeText;
    @BindView(R.id.initial_residence_time_text)
    TextView initialResidenceTimeText;
    @BindView(R.id.positive_id_card)
    ImageView positiveIdCard;
    @BindView(R.id.id_card_back)
    ImageView idCardBack;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;
    @BindView(R.id.person_info_view)
    LinearLayout personInfoView;

    /**
     * Each picker is rebuilt on every tap, so a picker only holds the last dialog that was shown.
     */
    private DatePickerDialog birthDatePicker, validDatePicker, localTimePicker,initialResidenceTimePicker;
    /**
     * Arrives with the launching Intent and is replaced by the server's id after a successful
     * upload; an empty value means no id is sent with the bean.
     */
    private String draftId;
    /**
     * Gets recognition details (local and remote URL, size, success flag) written into it by
     * recognizedCardSuccess.
     */
    private ECheDaiCacheBean cacheBean;
    /**
     * The registered (card) address text and its code, kept so the residential-address picker can
     * offer them as its default; both are set from the loaded draft and from the permanent-address
     * result.
     */
    private String cardAddress = "";
    private String cardAddressCode = "";
    /**
     * Free text for an "other" loan purpose; it is passed to TagFlowActivity so that screen opens
     * with it filled in.
     */
    private String loanPurposesOther = "";
    /**
     * The image map attached to the bean and passed to uploadPersonalInfo; entries are only
     * overwritten when the matching list is non-empty, so an empty list keeps the earlier entry.
     */
    private BasePersonalBean.PathMapEntity pathMap = new BasePersonalBean.PathMapEntity();


    /**
     * The content view is set before the base onCreate, so whatever the base class does during
     * onCreate already sees this layout and its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_e_draft_personal);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter before any other presenter call on this
        // screen.
        presenter.setVM(this,model);
    }

    @Override
    public void initParams() {
        // The user header gets its display name but is then hidden, and the title is fixed text.
        user_info.setText(AppUtils.getUserDisplayName());
        headUserinfoLayout.setVisibility(View.GONE);
        titleTextCustom.setText("个人信息");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Both image lists are created before initPersonalInfo is called, so initPersonalView can
        // add to them whether the presenter answers at once or later.
        draftId = getIntent().getStringExtra("draftId");
        cacheBean = new ECheDaiCacheBean();
        positiveIdImages = new ArrayList<>();
        idCardBackImages = new ArrayList<>();
        presenter.initPersonalInfo(EdraftPersonalInfoActivity.this, draftId);
    }

    /**
     * Fills every field from a loaded draft, then restores the ID-card images and their status
     * icons, and finally keeps the card address and code for the residential picker.
     */
    @Override
    public void initPersonalView(BasePersonalBean bean) {
        image_recognize_tip.setVisibility(View.GONE);
        personInfoView.setVisibility(View.VISIBLE);
        //1贷款基本信息
        loanMoneyEdit.setText(bean.getLoanMoney());
        loanUsageText.setText(bean.getLoanPurposes()); //借款用途
        //2身份信息
        personName.setText(bean.getCardName());
        dateOfBirthText.setText(bean.getBirthday());
        identificationNumber.setText(bean.getCardNo());
        validDateText.setText(bean.getCardExpireDateShow());
        permanentAddressText.setText(bean.getCardAddrStr());
        childrenNumberEdit.setText(bean.getChildren());
        residentialAddressText.setText(bean.getAddressStr());
        personPhone.setText(bean.getMobileNo());
        rentEdit.setText(bean.getRent());
        mailAddress.setText(bean.getEmail());
        qqNumber.setText(bean.getIm1());
        localTimeText.setText(bean.getMoveToDateStr());
        initialResidenceTimeText.setText(bean.getSettledFromStr());
        loanPurposesOther = bean.getLoanPurposesOther();
        applicationTypeText.setText(DraftImageHelper.getInstance().transformLoanTypeInThread(bean.getApplyBuzType()));

        // Housing category "5" is the rented option, the only one that shows the rent row; the
        // same code decides whether saveFormData keeps the rent.
        if ("5".equals(bean.getHousingCategory())) {
            rentLayout.setVisibility(View.VISIBLE);
        }
        // The period is stored as a bare number and shown with a suffix, e.g. "12" is shown as
        // "12期"; showOptionPicker removes the suffix again when a new period is chosen.
        if (!TextUtils.isEmpty(bean.getInstallment())) {
            loanPeriodText.setText(bean.getInstallment() + "期");
        }


        //住房类别
        if (!AppUtils.isBlank(bean.getHousingCategory()) &&Integer.parseInt(bean.getHousingCategory()) <= DraftConstants.HOUSE_TYPES.length) {
            // The category code counts from 1, so code "3" shows HOUSE_TYPES[2]; the bound check
            // keeps a code above the array length from being read.
            residentialCategoryText.setText(DraftConstants.HOUSE_TYPES[Integer.parseInt(bean.getHousingCategory()) - 1]);
        }

        // Each side is only restored when its list has at least one entry; the first image is
        // loaded into the slot, and the flag "1" picks the uploaded icon while any other value
        // picks the fail icon.
        if(bean.getPathMap() != null){//身份证图片
            List<ImageBaseBean> imagePostiveBeans = bean.getPathMap().get_$203_12();
            List<ImageBaseBean> imageBackBeans = bean.getPathMap().get_$203_13();

            if(imagePostiveBeans != null && imagePostiveBeans.size()>0){
                personInfoView.setVisibility(View.VISIBLE);
                image_recognize_tip.setVisibility(View.VISIBLE);
                positiveIdImages.addAll(imagePostiveBeans);
                AppUtils.loadImage(EdraftPersonalInfoActivity.this, positiveIdCard, imagePostiveBeans.get(0).getPath(), R.drawable.upload_div);
                if("1".equals(bean.getCardFrontSuccess())){
                    positiveIdCardStatus.setImageResource(R.drawable.already_uploaded_ic);
                }else{
                    positiveIdCardStatus.setImageResource(R.drawable.fail_ic);
                }
            }

            if(imageBackBeans != null && imageBackBeans.size() > 0){
                personInfoView.setVisibility(View.VISIBLE);
                image_recognize_tip.setVisibility(View.VISIBLE);
                idCardBackImages.addAll(imageBackBeans);
                AppUtils.loadImage(EdraftPersonalInfoActivity.this, idCardBack, imageBackBeans.get(0).getPath(), R.drawable.upload_div);
                if("1".equals(bean.getCardBackSuccess())){
                    idCardBackStatus.setImageResource(R.drawable.already_uploaded_ic);
                }else{
                    idCardBackStatus.setImageResource(R.drawable.fail_ic);
                }
            }
        }

        // These become the default address and code when the residential-address picker opens.
        cardAddress = bean.getCardAddrStr();
        cardAddressCode = bean.getCardAddr();
    }

    /*保存个人信息表单*/
    private boolean saveFormData(boolean isSave) {
        // Copies the text boxes into the presenter's bean. With isSave true it checks name, ID
        // number and loan type in that order, and at the first empty one it shows a dialog, stops
        // copying and returns false. With isSave false no check can fail, so every field is copied
        // and the result is true.
        boolean flag = true;
        BasePersonalBean personalBean = presenter.getPersonalBean();

        //贷款基本信息录入
        String loanMoneyEditText = loanMoneyEdit.getText().toString();//贷款金额
        String applicationTypeTextText = applicationTypeText.getText().toString(); //贷款方式
        //身份信息
        String personNameText = personName.getText().toString();//姓名
        String identificationNumberText = identificationNumber.getText().toString();//身份证号
        String childrenNumberText = childrenNumberEdit.getText().toString();//子女数量
        String rentText = rentEdit.getText().toString();//租金
        String personPhoneText = personPhone.getText().toString();//本人手机
        String mailAddressText = mailAddress.getText().toString();//邮箱地址
        String qqNumberText = qqNumber.getText().toString();//QQ号
        String repayResourceText = repaymentResourceText.getText().toString();//还款来源


        if (TextUtils.isEmpty(personNameText) && isSave) {//姓名
            flag = false;
            DraftImageHelper.getInstance().showConfirmDialog(EdraftPersonalInfoActivity.this, "温馨提示", getResources().getString(R.string.e_personal_save_note));
        } else {
            personalBean.setCardName(personNameText);
            if (TextUtils.isEmpty(identificationNumberText) && isSave) {//身份证号码
                flag = false;
                DraftImageHelper.getInstance().showConfirmDialog(EdraftPersonalInfoActivity.this, "温馨提示", getResources().getString(R.string.e_personal_save_note));
            } else {
                personalBean.setCardNo(identificationNumberText);
                if (TextUtils.isEmpty(applicationTypeTextText) && isSave) {//贷款方式 未填写
                    flag = false;
                    DraftImageHelper.getInstance().showConfirmDialog(EdraftPersonalInfoActivity.this, "温馨提示", getResources().getString(R.string.e_personal_save_note));
                } else {
                    //数据字典转码，
                    personalBean.setApplyBuzType(DraftImageHelper.getInstance().transformLoanType(applicationTypeTextText));

                    personalBean.setLoanMoney(loanMoneyEditText);
                    personalBean.setMobileNo(personPhoneText);
                    personalBean.setRepayingSource(repayResourceText);

                    // Rent is kept only for housing category "5"; any other category clears it, so
                    // a rent typed before switching away from a rented home is not saved.
                    if (rentText != null && "5".equals(personalBean.getHousingCategory())) {//租金
                        personalBean.setRent(rentText);
                    }else{
                        personalBean.setRent("");
                    }
                    personalBean.setEmail(mailAddressText);//邮箱
                    personalBean.setIm1(qqNumberText);//qq号码


                    if (!TextUtils.isEmpty(draftId)) {
                        personalBean.setId(draftId);
                    }

                    // Fixed organization, product type and repayment method go out with every
                    // save.
                    personalBean.setOrgId("1");//user租户id
                    personalBean.setProdType("203");
                    personalBean.setLoanType("等额等息");

                    //1身份证正面
                    if (positiveIdImages.size() > 0) {
                        pathMap.set_$203_12(positiveIdImages);
                    }
                    //2身份证反面
                    if (idCardBackImages.size() > 0) {
                        pathMap.set_$203_13(idCardBackImages);
                    }
                    // The bean and the upload call both use the same pathMap field, so the images
                    // sent match those attached here.
                    personalBean.setPathMap(pathMap);
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Routes taps on the bound views: ID-card slots, option pickers, child screens for purpose and
     * addresses, date pickers, save and back.
     */
    @Override
    @OnClick({2131298046, 2131296340, 2131297336, 2131297688, 2131297339, 2131297675, 2131297072, 2131297637,
            2131296698, 2131298194, 2131297627, 2131296800, 2131297412, 2131297828, 2131297830, 2131297341, 2131297111,
            2131296753, 2131297818})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_back://身份证反面
                // With no image or a blank path the picker opens at once for one image; otherwise
                // a popup offers to view the stored image large or to pick a new one, and the new
                // pick arrives in onActivityResult under REQUEST_ID_CARD_BACK.
                if (idCardBackImages == null || idCardBackImages.size() <= 0 ||  AppUtils.isBlank(idCardBackImages.get(0).getPath())) {
                    Navigator.pickImages(this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                }else{
                    View rootView = LayoutInflater.from(this).inflate(R.layout.activity_e_draft_personal, null);
                    PopupWindowUtil.showPopup(this, rootView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View v) {
                            String imageUrl = idCardBackImages.get(0).getPath();
                            BigImagePagerActivity.launch(EdraftPersonalInfoActivity.this, imageUrl);
                        }

                        @Override
                        protected void onSecondAction(View v) {
                            Navigator.pickImages(EdraftPersonalInfoActivity.this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                        }
                    });
                }
                break;
            case R.id.positive_id_card://正面身份证
                // Same flow as the back side, using the front-side list and
                // REQUEST_POSITIVE_ID_CARD.
                if (positiveIdImages == null || positiveIdImages.size()<=0 || AppUtils.isBlank(positiveIdImages.get(0).getPath()) ) {
                    Navigator.pickImages(this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                }else{
                    View rootView = LayoutInflater.from(this).inflate(R.layout.activity_e_draft_personal, null);
                    PopupWindowUtil.showPopup(this, rootView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View v) {
                            String imageUrl = positiveIdImages.get(0).getPath();
                            BigImagePagerActivity.launch( EdraftPersonalInfoActivity.this, imageUrl);
                        }

                        @Override
                        protected void onSecondAction(View v) {
                            Navigator.pickImages( EdraftPersonalInfoActivity.this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                        }
                    });
                }

                break;
            case R.id.application_type://贷款方式
                // The second argument tells showOptionPicker which field the selected entry goes
                // to.
                showOptionPicker(DraftConstants.LOAN_TYPE_NAMES, 4);
                break;
            case R.id.loan_period_layout://贷款期数
                showOptionPicker(DraftConstants.LOAN_TERMS, 256);
                break;
            case R.id.loan_usage: {//借款用途
                // Sends the current purpose text and the "other" text so the tag screen opens with
                // the current choices selected; its answer comes back under REQUEST_LOAN_USAGE.
                Intent intent = new Intent(this, TagFlowActivity.class);
                intent.putExtra("title", "借款用途");
                intent.putExtra("taglist", DraftConstants.LIVING_EXPENSE_PURPOSES);
                intent.putExtra("intimechoice", loanUsageText.getText().toString());
                intent.putExtra("loanPurposesOther", loanPurposesOther);
                startActivityForResult(intent, REQUEST_LOAN_USAGE);
                break;
            }
            case R.id.person_sex://姓别
                showOptionPicker(DraftConstants.GENDERS, 16);
                break;
            case R.id.marital_status://婚姻状况
                showOptionPicker(DraftConstants.MARITAL_STATUSES, 64);
                break;
            case R.id.residential_category://住房类别
                showOptionPicker(DraftConstants.HOUSE_TYPES, 128);
                break;
            case R.id.permanent_address: {//户籍地址
                Intent intent = new Intent(this, AddrPickerActivity.class);
                intent.putExtra("title", "户籍地址");
                intent.putExtra("ifcheck", false);
                // The stored code has its last segment removed by
                // DraftImageHelper.removeLastSegment before it is sent as the picker's starting
                // code; ifcheck is false here and true for the residential picker.
                intent.putExtra("addr", presenter.getPersonalBean().getCardAddrStr());
                intent.putExtra("addrcode", DraftImageHelper.getInstance().removeLastSegment(presenter.getPersonalBean().getCardAddr()));
                startActivityForResult(intent, REQUEST_PERMANENT_ADDRESS);
                break;
            }
            case R.id.residential_address: {//住宅地址
                Intent intent = new Intent(this, AddrPickerActivity.class);
                intent.putExtra("title", "住宅地址");
                intent.putExtra("ifcheck", true);
                // The residential picker also gets the registered address and code as its default,
                // taken from the fields kept by initPersonalView and onActivityResult.
                intent.putExtra("defaultAddr", cardAddress);
                intent.putExtra("defaultCode", cardAddressCode);
                intent.putExtra("addr", presenter.getPersonalBean().getAddressStr());
                intent.putExtra("addrcode", DraftImageHelper.getInstance().removeLastSegment(presenter.getPersonalBean().getAddress()));
                startActivityForResult(intent, REQUEST_RESIDENTIAL_ADDRESS);
                break;
            }
            case R.id.date_of_birth://生日
                birthDatePicker = new DatePickerDialog(this, 1900, 2017, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // The date is built without zero padding, so year 1990, month 3, day 7
                        // gives "1990-3-7"; the same format is used by all four date pickers.
                        String date = year + "-" + (month) + "-" + (day);
                        dateOfBirthText.setText(date);
                        presenter.getPersonalBean().setBirthday(date);
                    }
                });
                birthDatePicker.show();


                break;
            case R.id.valid_date://证件有效期
                validDatePicker = new DatePickerDialog(this, 2017, 2067, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, final int day) {
                        String date = year + "-" + (month) + "-" + (day);
                        validDateText.setText(date);
                        presenter.getPersonalBean().setCardExpireDateShow(date);
                    }
                });
                validDatePicker.show();
                break;
            case R.id.local_time://迁入本地时间
                // This picker has an extra "clear" button that blanks both the label and the
                // bean's move-in date.
                localTimePicker = new DatePickerDialog(this,"清空已填", 1900, 2017, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        localTimeText.setText("");
                        presenter.getPersonalBean().setMoveToDateStr("");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, final int day) {
                        String date = year + "-" + (month) + "-" + (day);
                        localTimeText.setText(date);
                        presenter.getPersonalBean().setMoveToDateStr(date);
                    }
                });
                localTimePicker.show();
                break;
            case R.id.initial_residence_time://在当前居住地稳定居住时间
                // Same clear-or-set pattern as the move-in date, for the date the current
                // residence began.
                initialResidenceTimePicker = new DatePickerDialog(this,"清空已填", 1900, 2017, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initialResidenceTimeText.setText("");
                        presenter.getPersonalBean().setSettledFromStr("");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + (month) + "-" + (day);
                        initialResidenceTimeText.setText(date);
                        presenter.getPersonalBean().setSettledFromStr(date);
                    }
                });
                initialResidenceTimePicker.show();

                break;

            case R.id.education://文化程度
                showOptionPicker(DraftConstants.EDUCATION_LEVELS, 32);
                break;
            case R.id.draft_save://保存
                // Only a save that passes the checks in saveFormData reaches the upload; the
                // answer comes back through onUploadEpersonalInfoToServerSuccess or
                // onRequestFailed.
                if(saveFormData(true)){
                    presenter.uploadPersonalInfo(pathMap);
                }
                break;
            case R.id.title_left_custom:
                // Leaves only when canDiscardDraft allows it; otherwise the same confirm dialog as
                // onBackPressed is shown.
                if (canDiscardDraft())
                    finish();
                else
                    DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
                break;
            default:
                break;
        }
    }

    // 弹出选项列表，type 决定选中项写到哪一栏；代码取选项的序号（从 1 起，"女" 为 1，住房类别 "5" 为租用）
    private void showOptionPicker(final String[] strings, final int type) {
        // The chosen entry's position plus one becomes its code, e.g. the third entry gives "3"; a
        // string not found in the array gives indexOf -1, so the code is "0". Loan type only sets
        // its label, and the period stores the text with its suffix removed.
        new SinglePickerDialog(this, strings, new SinglePickerDialog.OnStringSelectedListener() {
            @Override
            public void onStringSelected(String content) {
                String code = String.valueOf(java.util.Arrays.asList(strings).indexOf(content) + 1);
                switch (type) {
                    case 4:
                        applicationTypeText.setText(content);
                        break;
                    case 16:
                        personSexText.setText(content);
                        presenter.getPersonalBean().setSex(code);
                        break;
                    case 32:
                        educationText.setText(content);
                        presenter.getPersonalBean().setEducation(code);
                        break;
                    case 64:
                        maritalStatusText.setText(content);
                        presenter.getPersonalBean().setMaritalStatus(code);
                        break;
                    case 128:
                        residentialCategoryText.setText(content);
                        presenter.getPersonalBean().setHousingCategory(code);
                        // Picking the rented category shows the rent row, and picking any other
                        // category hides it again.
                        rentLayout.setVisibility("5".equals(code) ? View.VISIBLE : View.GONE);
                        break;
                    case 256:
                        loanPeriodText.setText(content);
                        presenter.getPersonalBean().setInstallment(content.replace("期", ""));
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }


    /**
     * Handles results only when the result is RESULT_OK; a cancelled child screen leaves the bean
     * and the view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local loanPurposesOther holds the returned "other" text, which is stored in the bean
        // along with the chosen purposes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOAN_USAGE) {
            String result = data.getStringExtra("result");
            String loanPurposesOther = data.getStringExtra("loanPurposesOther");
            presenter.getPersonalBean().setLoanPurposes(result);
            presenter.getPersonalBean().setLoanPurposesOther(loanPurposesOther);
            loanUsageText.setText(result);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_POSITIVE_ID_CARD) {
            ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
            // An empty pick returns early; otherwise only the first image is sent for recognition,
            // with side "2" for the front and "3" for the back.
            if (images.size() < 1) {
                return;
            }

            ImageFile image = images.get(0);
            presenter.recognizeCard("2",image.getPath());

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ID_CARD_BACK) {
            ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
            if (images.size() < 1) {
                return;
            }

            ImageFile image = images.get(0);
            presenter.recognizeCard("3",image.getPath());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PERMANENT_ADDRESS) {
            String result = data.getStringExtra("result");
            presenter.getPersonalBean().setCardAddrStr(result);
            permanentAddressText.setText(result);
            cardAddress = result;
            // The address code is replaced only when the picker returns a "codekey" extra; without
            // it the old code stays even though the text changed.
            if (data.getStringExtra("codekey") != null) {
                presenter.getPersonalBean().setCardAddr(data.getStringExtra("code"));
                cardAddressCode = data.getStringExtra("code");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_RESIDENTIAL_ADDRESS) {
            String result = data.getStringExtra("result");
            presenter.getPersonalBean().setAddressStr(result);
            residentialAddressText.setText(result);
            if (data.getStringExtra("codekey") != null) {
                presenter.getPersonalBean().setAddress(data.getStringExtra("code"));
            }
        }
    }

    @Override
    public void recognizedCardSuccess(String side, String url, CardRecognitionBean cardRecognitionResultBean) {

        // The fields are filled or blanked first, even when the result has no data, so stale
        // values from an earlier card do not remain.
        showRecognizedInfo(side, cardRecognitionResultBean.getData());

        if ("2".equals(side)) {//2:正面，3:反面

            if (cardRecognitionResultBean.getData()!= null) {
                int residId;
                // Status 1 means recognized; any other status shows the fail icon, but the image
                // is still kept and the list is replaced with a single bean typed "12".
                if (cardRecognitionResultBean.getStatus() == 1) {
                    residId = R.drawable.already_uploaded_ic;
                } else {
                    residId = R.drawable.fail_ic;
                }
                positiveIdCardStatus.setImageResource(residId);
                cacheBean.setCardFrontUrl(url);
                AppUtils.loadImage(this, positiveIdCard, url, R.drawable.upload_div);
                CardRecognitionBean.DataBean cardData = cardRecognitionResultBean.getData();
                cacheBean.setCardFrontRemoteUrl(cardData.getUrl());//服务器地址
                cacheBean.setCardFrontSize(cardData.getFileSize()); //大小
                cacheBean.setCardFrontUrlOk(String.valueOf(1 == cardRecognitionResultBean.getStatus()));//成功状态
                positiveIdImages.clear();
                positiveIdImages.add(DraftImageHelper.getInstance().buildLoanImageBean(draftId, "12", cardData));

                //放入personalbean
                presenter.getPersonalBean().setCardFrontSuccess(String.valueOf(cardRecognitionResultBean.getStatus()==1 ? 1 :2 ));
                presenter.getPersonalBean().setCardName(cardData.getCardName());
                presenter.getPersonalBean().setCardNo(cardData.getCardNo());
                presenter.getPersonalBean().setBirthday(cardData.getBirthday());
            }

        } else if ("3".equals(side)) {
            if (cardRecognitionResultBean.getData() != null) {

                int residId;
                if (cardRecognitionResultBean.getStatus() == 1) {
                    residId = R.drawable.already_uploaded_ic;
                } else {
                    residId = R.drawable.fail_ic;
                }
                idCardBackStatus.setImageResource(residId);

                cacheBean.setCardFrontUrl(url);
                AppUtils.loadImage(this, idCardBack, url, R.drawable.upload_div);
                CardRecognitionBean.DataBean cardData = cardRecognitionResultBean.getData();
                cacheBean.setCardFrontRemoteUrl(cardData.getUrl());//服务器地址
                cacheBean.setCardFrontSize(cardData.getFileSize()); //大小
                cacheBean.setCardFrontUrlOk(String.valueOf(1 == cardRecognitionResultBean.getStatus() ? 1 : 2)); //成功状态
                idCardBackImages.clear();
                // The back image is stored as a single bean typed "13", and the raw status is
                // stored as the back-side success flag.
                idCardBackImages.add(DraftImageHelper.getInstance().buildLoanImageBean(draftId, "13", cardData));

                presenter.getPersonalBean().setCardBackSuccess(String.valueOf(cardRecognitionResultBean.getStatus()));
                //身份证过期时间
                presenter.getPersonalBean().setCardExpireDateShow(cardData.getCardExpireDateShow());
            }
        }

        // Status 1 with data shows "解析成功" and status 1 without data shows "解析失败"; any other status
        // shows the server's message.
        showToast(cardRecognitionResultBean.getStatus() == 1 ? (cardRecognitionResultBean.getData() == null ? "解析失败" : "解析成功") : cardRecognitionResultBean.getMessage());
    }

    @Override
    public void recognizedCardFail(String side, String url, int code) {
        // Blanks the fields of the failed side and sets its fail icon; the image list is left as
        // it was, so the slot keeps its earlier image.
        showRecognizedInfo(side, null);
        //识别失败
        if ("2".equals(side)) {
            positiveIdCardStatus.setImageResource(R.drawable.fail_ic);

        } else if ("3".equals(side)) {
            idCardBackStatus.setImageResource(R.drawable.fail_ic);
        }

    }

    /**
     * Shows the info area and hint, then for side "2" fills name, sex, birthday and ID number, and
     * for any other side fills only the expiry date; each field is blanked when the data is null
     * or the value is blank.
     */
    private void showRecognizedInfo(String where, CardRecognitionBean.DataBean dataBean) {
        personInfoView.setVisibility(View.VISIBLE);
        image_recognize_tip.setVisibility(View.VISIBLE);
        if ("2".equals(where))//识别正面照，数据填充在基本信息中
        {

            if (dataBean != null && !AppUtils.isBlank(dataBean.getCardName())) {//姓名
                personName.setText(dataBean.getCardName());
            } else {
                personName.setText("");
            }
            if (dataBean != null && !AppUtils.isBlank(dataBean.getSex())) {//性别
                personSexText.setText(dataBean.getSex());
            } else {
                personSexText.setText("");
            }
            if (dataBean != null && !AppUtils.isBlank(dataBean.getBirthday())) {//生日
                dateOfBirthText.setText(dataBean.getBirthday());
            } else {
                dateOfBirthText.setText("");
            }

            if (dataBean != null && !AppUtils.isBlank(dataBean.getCardNo())) {//身份证
                identificationNumber.setText(dataBean.getCardNo());
            } else {
                identificationNumber.setText("");
            }


        } else {
            if (dataBean != null && !AppUtils.isBlank(dataBean.getCardExpireDateShow())) {
                validDateText.setText(dataBean.getCardExpireDateShow());
            } else {
                validDateText.setText("");
            }

        }
    }

    /*---------------------------------个人信息单独提交---------------------------*/
    @Override
    public void onUploadEpersonalInfoToServerSuccess(ModelBean modelBean) {
        // The server returns the new draft id as a number, e.g. 1234.0 becomes "1234" through
        // intValue, and it is sent to the caller with result code 33. With an id, the bean is
        // cached under it and the listed draft screens are closed before this one finishes.
        if (modelBean.getData() != null && modelBean.getData() instanceof Number) {
            draftId = String.valueOf(((Number) modelBean.getData()).intValue());
            setResult(33, new Intent().putExtra("draftId", draftId));
        }


        CustomToast.getInstance().showMessage("保存成功！");
        if (!AppUtils.isBlank(draftId)) {
            ECheDaiCacheDaoOpe.getInstance(this).insertPersonalInfoDataEntityJson(draftId, presenter.getPersonalBean());
            ActivityStack.getInstance().finishActivities(new String[]{EdraftBoxActivity.class.getName(), DraftRecordActivity.class.getName()});
        }
        finish();
    }

    /**
     * Shows the message from a failed request and leaves the screen open, so the user can try
     * again.
     */
    @Override
    public void onRequestFailed(String message) {
        CustomToast.getInstance().showMessage(message);
    }

    /**
     * Back goes through the same check as the title's back button.
     */
    @Override
    public void onBackPressed() {
        if (canDiscardDraft()) {
            finish();
        } else {
            DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
        }
    }

    /**
     * First copies the text boxes into the bean without the dialog checks, then queries the cached
     * personal data for this draft; an exception from either step is printed and not passed on.
     */
    private boolean canDiscardDraft() {
        try {
            saveFormData(false);

            ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryPersonalInfoData(draftId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
 }
