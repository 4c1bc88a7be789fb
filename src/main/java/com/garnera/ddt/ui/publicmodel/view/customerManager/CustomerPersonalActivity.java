/*
 * Edits a customer's personal-information draft. launch serializes the draft into the intent,
 * initListener rebuilds a BasePersonalBean from it and fills the form, and pickers, address
 * screens and ID card photo recognition then update both the views and that bean. personalBean is
 * the state every handler writes into; submitForm validates the typed fields, copies them into it
 * and passes it with the two ID card media lists to the presenter. Card photos go from the image
 * picker through onActivityResult to presenter.recognizeCard, and answers come back through
 * showRecognizeResult or showRecognizeError, keyed by side "2" for the front and "3" for the back.
 * Select fields convert between display text and stored keys using the optionData lists.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.contract.form.PersonalContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerPersonalModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerPersonalPresenter;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.CustomerUtil;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

import org.json.JSONArray;

public class CustomerPersonalActivity extends BaseActivity<CustomerPersonalPresenter, CustomerPersonalModel> implements PersonalContract.PersonalView {

    @BindView(R.id.title_left_custom)
    TextView mTitleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.title_rignt_iv)
    ImageView mTitleRigntIv;
    @BindView(R.id.title_right_custom)
    TextView mTitleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout mTitlebar;
    @BindView(R.id.positive_id_card)
    ImageView mPositiveIdCard;
    @BindView(R.id.positive_id_card_status)
    ImageView mPositiveIdCardStatus;
    @BindView(R.id.id_card_back)
    ImageView mIdCardBack;
    @BindView(R.id.id_card_back_status)
    ImageView mIdCardBackStatus;
    @BindView(R.id.person_name)
    EditText mPersonName;
    @BindView(R.id.identification_number)
    EditText mIdentificationNumber;
    @BindView(R.id.valid_date_text)
    TextView mValidDateText;
    @BindView(R.id.permanent_address_text)
    TextView mPermanentAddressText;
    @BindView(R.id.form_uint3)
    TextView mFormUint3;
    @BindView(R.id.person_phone)
    EditText mPersonPhone;
    @BindView(R.id.mail_address)
    EditText mMailAddress;
    @BindView(R.id.im1)
    EditText mIm1;
    @BindView(R.id.education_text)
    TextView mEducationText;
    @BindView(R.id.marital_status_text)
    TextView mMaritalStatusText;
    @BindView(R.id.children_number)
    TextView mChildrenNumber;
    @BindView(R.id.children_number_edit)
    EditText mChildrenNumberEdit;
    @BindView(R.id.residential_address_text)
    TextView mResidentialAddressText;
    @BindView(R.id.residential_category_text)
    TextView mResidentialCategoryText;
    @BindView(R.id.rent_edit)
    EditText mRentEdit;
    @BindView(R.id.rent_layout)
    LinearLayout mRentLayout;
    @BindView(R.id.local_time_text)
    TextView mLocalTimeText;
    @BindView(R.id.initial_residence_time_text)
    TextView mInitialResidenceTimeText;
    @BindView(R.id.customer_save)
    Button mDraftSave;
    @BindView(R.id.image_recognize_tip)
    TextView mImageRecognizeTip;

    /**
     * The four request codes (999 to 996) are distinct, so onActivityResult can tell each
     * returning screen apart by requestCode alone.
     */
    private static int REQUEST_POSITIVE_ID_CARD = 999;
    private static int REQUEST_ID_CARD_BACK = 998;

    /**
     * Media entries for the front and back of the card. Each list is filled from draft entries of
     * type "12" or "13", and a recognition result replaces index 0. submitForm sends both lists.
     */
    private ArrayList<ImageBaseBean> positiveIdCardMedia;
    private ArrayList<ImageBaseBean> idCardBackMedia;
    /**
     * Path of the image currently shown for each card side. The big-image viewer opens it, and a
     * non-empty value, together with a non-empty media list, makes a tap show the view/re-upload
     * popup instead of opening the picker straight away.
     */
    private String positiveIdCardPath;
    private String idCardBackPath;

    private static final int REQUEST_PERMANENT_ADDRESS = 997;
    private static final int REQUEST_RESIDENTIAL_ADDRESS = 996;
    /**
     * The permanent address text and code are kept apart from personalBean so they can be offered
     * to the residential address picker as its default address.
     */
    private String permanentAddress;
    private String permanentAddressCode;

    /**
     * Single mutable draft that every picker callback, address result, recognition callback and
     * submitForm writes into. It is created in initListener, so no handler may run before that.
     */
    private BasePersonalBean personalBean;

    /**
     * Static and shared by all instances: launch creates it, and initListener creates it again if
     * it is null.
     */
    private static Gson gson;

    /**
     * Option lists that back the education, marital status and residential category pickers, and
     * that map stored keys to display text and back.
     */
    private OptionBean.DataBean optionData;

    public static void launch(Context context, BasePersonalBean personBaseDraft, long customerId, String optionDataJson) {
        // The draft travels as a JSON string extra and is parsed back in initListener. customerId
        // and the option data JSON are passed through unchanged.
        gson = new Gson();
        String personInfo = gson.toJson(personBaseDraft);
        Intent intent = new Intent(context, CustomerPersonalActivity.class);
        intent.putExtra("PersonInfo", personInfo);
        intent.putExtra("customerId", customerId);
        intent.putExtra("optionData", optionDataJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate runs, so any view access
        // made during the base class's onCreate already sees bound fields.
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("个人信息");
        // Both media lists start empty here and are filled in initListener, so that code must run
        // after this.
        positiveIdCardMedia = new ArrayList<>();
        idCardBackMedia = new ArrayList<>();
    }

    @Override
    public void initData() {
        AppUtils.limitIdCardInput(mIdentificationNumber);
    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        // A missing customerId extra gives 0L. That value is still written to personalBean at the
        // end of this method.
        long customerId = intent.getLongExtra("customerId", 0L);
        optionData = GsonUtil.fromJson(intent.getStringExtra("optionData"), OptionBean.DataBean.class);
        String personInfo = intent.getStringExtra("PersonInfo");
        // the static instance is gone when the activity is restored in a new process
        if (gson == null) {
            gson = new Gson();
        }
        BasePersonalBean baseDraft = gson.fromJson(personInfo, BasePersonalBean.class);
        // With no draft, the form stays blank and a fresh bean is used; otherwise the parsed draft
        // itself becomes personalBean, so its existing values persist unless a handler overwrites
        // them.
        if (baseDraft == null) {
            personalBean = new BasePersonalBean();
        } else {
            personalBean = baseDraft;
            if (baseDraft.getMedia() != null && baseDraft.getMedia().size() > 0) {
                // Every entry of type "12" is loaded and appended to the front list, and every
                // "13" entry to the back list. If several share a type, the last one decides the
                // shown image and the stored path.
                for (ImageBaseBean imageBaseBean : baseDraft.getMedia()) {
                    if (TextUtils.equals(imageBaseBean.getType(), "12")) {
                        AppUtils.loadImage(this, mPositiveIdCard, imageBaseBean.getPath(), R.drawable.id_bg);
                        positiveIdCardMedia.add(imageBaseBean);
                        positiveIdCardPath = imageBaseBean.getPath();
                    }
                    if (TextUtils.equals(imageBaseBean.getType(), "13")) {
                        AppUtils.loadImage(this, mIdCardBack, imageBaseBean.getPath(), R.drawable.id_bg);
                        idCardBackMedia.add(imageBaseBean);
                        idCardBackPath = imageBaseBean.getPath();
                    }
                }
                // The recognition tip is shown whenever the draft carries any media, even if none
                // of it is of type "12" or "13".
                mImageRecognizeTip.setVisibility(View.VISIBLE);
            } else {
                mImageRecognizeTip.setVisibility(View.GONE);
            }
            String isCardFrontSuccess = baseDraft.getCardFrontSuccess();
            if (!AppUtils.isBlank(isCardFrontSuccess)) {
                // "1" shows the uploaded icon. Any other non-blank value, such as the "2" written
                // after a failed recognition, shows the fail icon. A blank value leaves the icon
                // unchanged.
                mPositiveIdCardStatus.setImageResource(isCardFrontSuccess.equals("1") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            }
            String cardBackSuccess = baseDraft.getCardBackSuccess();
            if (!AppUtils.isBlank(cardBackSuccess)) {
                mIdCardBackStatus.setImageResource(cardBackSuccess.equals("1") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            }
            if (baseDraft.getCardName() != null) {
                mPersonName.setText(baseDraft.getCardName());
            }
            if (baseDraft.getCardNo() != null) {
                mIdentificationNumber.setText(baseDraft.getCardNo());
            }
            if (baseDraft.getCardExpireDateShow() != null) {
                mValidDateText.setText(baseDraft.getCardExpireDateShow());
            }
            if (baseDraft.getCardAddrStr() != null) {
                mPermanentAddressText.setText(baseDraft.getCardAddrStr());
                permanentAddress = baseDraft.getCardAddrStr();
                // The code is taken only when it is not blank, so permanentAddressCode can stay
                // null while the address text is set.
                if (!AppUtils.isBlank(baseDraft.getCardAddr()))
                    permanentAddressCode = baseDraft.getCardAddr();
            }

            if (baseDraft.getMobileNo() != null) {
                mPersonPhone.setText(baseDraft.getMobileNo());
            }
            if (baseDraft.getEmail() != null) {
                mMailAddress.setText(baseDraft.getEmail());
            }
            if (baseDraft.getIm1() != null) {
                mIm1.setText(baseDraft.getIm1());
            }
            if (baseDraft.getEducation() != null) {
                // Stored keys are turned back into display text through the matching option list.
                // This assumes optionData was parsed successfully from the intent.
                mEducationText.setText(DraftImageHelper.getInstance().findValueByKey(baseDraft.getEducation(), optionData.getP20100008()));
            }
            if (baseDraft.getMaritalStatus() != null) {
                mMaritalStatusText.setText(DraftImageHelper.getInstance().findValueByKey(baseDraft.getMaritalStatus(), optionData.getP20100007()));
            }
            if (baseDraft.getDependant() != null) {
                mChildrenNumberEdit.setText(baseDraft.getDependant());
            }
            if (baseDraft.getAddressStr() != null) {
                mResidentialAddressText.setText(baseDraft.getAddressStr());
            }
            if (baseDraft.getLivingType() != null) {
                String living = DraftImageHelper.getInstance().findValueByKey(baseDraft.getLivingType(), optionData.getP20100009());
                mResidentialCategoryText.setText(living);
                // The rent row is made visible only when the residential category maps to "租用".
                // This matches the rule the category picker and submitForm apply.
                if (TextUtils.equals("租用", living)) {
                    mRentLayout.setVisibility(View.VISIBLE);
                }
            }
            if (baseDraft.getRent() != null) {
                // Stored rent is shown without decimals by truncating: "2500.0" becomes 2500 and
                // "1999.9" becomes 1999. Double.parseDouble throws NumberFormatException on
                // non-numeric text.
                mRentEdit.setText(((int) Double.parseDouble(baseDraft.getRent()))+"");
            }
            if (baseDraft.getMoveToDateStr() != null) {
                mLocalTimeText.setText(baseDraft.getMoveToDateStr());
            }
            if (baseDraft.getSettledFromStr() != null) {
                mInitialResidenceTimeText.setText(baseDraft.getSettledFromStr());
            }
        }
        personalBean.setCustomerId(customerId);
    }

    @OnClick({2131298046, 2131297675, 2131297676, 2131297072, 2131297073, 2131298195, 2131297628, 2131296801,
            2131297413, 2131296496, 2131297829, 2131297831, 2131297342, 2131297112, 2131296680})
    public void onViewClicked(View view) {
        // Each case handles one tapped field. Pickers and dialogs update the view and personalBean
        // in their callbacks, and address and image screens return through onActivityResult.
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.customer_save:
                submitForm();
                break;
            case R.id.education_text:
                SinglePickerDialog singlePickerDialog = new SinglePickerDialog(this, optionData.getP20100008(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String education) {
                        // The "不填此项" option clears both the display and the stored key, so the
                        // field is saved as absent.
                        if (!"不填此项".equals(education)) {
                            mEducationText.setText(education);
                            personalBean.setEducation(DraftImageHelper.getInstance().findKeyByValue(education, optionData.getP20100008()));
                        } else {
                            mEducationText.setText("");
                            personalBean.setEducation(null);
                        }
                    }
                });
                singlePickerDialog.show();
                break;
            case R.id.marital_status_text:
                // Unlike education and residential category, this picker has no "不填此项" branch, so
                // whatever is selected is looked up as a key.
                SinglePickerDialog singlePickerDialog1 = new SinglePickerDialog(this, optionData.getP20100007(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String status) {
                        mMaritalStatusText.setText(status);
                        personalBean.setMaritalStatus(DraftImageHelper.getInstance().findKeyByValue(status, optionData.getP20100007()));
                    }
                });
                singlePickerDialog1.show();
                break;
            case R.id.permanent_address_text:
                Intent intent = new Intent(this, AddrPickerActivity.class);
                intent.putExtra("title", "户籍地址");
                // The permanent address picker gets ifcheck false and no default, whereas the
                // residential picker gets true plus the permanent address as its default.
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", personalBean.getCardAddrStr());
                intent.putExtra("addrcode", personalBean.getCardAddr());
                startActivityForResult(intent, REQUEST_PERMANENT_ADDRESS);
                break;
            case R.id.residential_category_text:
                SinglePickerDialog singlePickerDialog2 = new SinglePickerDialog(this, optionData.getP20100009(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String category) {
                        // Choosing any category other than "租用" hides the rent row and clears
                        // rent. Choosing "不填此项" clears both category and rent, so a rent value can
                        // only survive alongside a rental category.
                        if (!"不填此项".equals(category)) {
                            mResidentialCategoryText.setText(category);
                            String code = DraftImageHelper.getInstance().findKeyByValue(category, optionData.getP20100009());
                            if ("租用".equals(category)) {
                                mRentLayout.setVisibility(View.VISIBLE);
                            } else {
                                mRentLayout.setVisibility(View.GONE);
                                personalBean.setRent(null);
                            }
                            personalBean.setLivingType(code);
                        } else {
                            mResidentialCategoryText.setText("");
                            personalBean.setLivingType(null);
                            personalBean.setRent(null);
                        }
                    }
                });
                singlePickerDialog2.show();
                break;
            case R.id.residential_address_text:
                Intent intent2 = new Intent(this, AddrPickerActivity.class);
                intent2.putExtra("title", "住宅地址");
                intent2.putExtra("ifcheck", true);
                intent2.putExtra("addr", personalBean.getAddressStr());
                intent2.putExtra("addrcode", personalBean.getAddress());
                // permanentAddress and its code may still be null if neither the draft nor the
                // permanent picker has supplied them.
                intent2.putExtra("defaultAddr", permanentAddress);
                intent2.putExtra("defaultCode", permanentAddressCode);
                startActivityForResult(intent2, REQUEST_RESIDENTIAL_ADDRESS);
                break;
            case R.id.local_time_text:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // The parts are joined without zero padding, so month 3 and day 7 give
                        // "-3-7" rather than "-03-07".
                        String time = year + "-" + month + "-" + day;
                        // A date that DateUtil.isInvalidDate rejects leaves both the field and the
                        // bean unchanged. The card expiry picker below skips this check and
                        // accepts any date.
                        if (!DateUtil.isInvalidDate(CustomerPersonalActivity.this, time)) {
                            mLocalTimeText.setText(time);
                            personalBean.setMoveToDateStr(time);
                        }
                    }
                });
                datePickerDialog.show();
                break;
            case R.id.initial_residence_time_text:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String time = year + "-" + month + "-" + day;
                        if (!DateUtil.isInvalidDate(CustomerPersonalActivity.this, time)) {
                            mInitialResidenceTimeText.setText(time);
                            personalBean.setSettledFromStr(time);
                        }
                    }
                });
                datePickerDialog2.show();
                break;
            case R.id.valid_date_text:
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String time = year + "-" + month + "-" + day;
                        mValidDateText.setText(time);
                        personalBean.setCardExpireDateShow(time);
                    }
                });
                datePickerDialog3.show();
                break;
            case R.id.positive_id_card:
                // The popup appears only once an image exists for this side. Its re-upload action
                // reuses the same request code, so the new image goes through the same
                // onActivityResult branch as a first upload.
                if (positiveIdCardMedia != null && positiveIdCardMedia.size() > 0 && !TextUtils.isEmpty(positiveIdCardPath)) {
                    PopupWindowUtil.showPopup(this, LayoutInflater.from(this).inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {
                            BigImagePagerActivity.launch(CustomerPersonalActivity.this, positiveIdCardPath);
                        }

                        @Override
                        protected void onSecondAction(View view) {
                            Navigator.pickImages(CustomerPersonalActivity.this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                        }
                    });
                } else {
                    Navigator.pickImages(this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                }
                break;
            case R.id.id_card_back:
                if (idCardBackMedia != null && idCardBackMedia.size() > 0 && !TextUtils.isEmpty(idCardBackPath)) {
                    PopupWindowUtil.showPopup(this, LayoutInflater.from(this).inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {
                            BigImagePagerActivity.launch(CustomerPersonalActivity.this, idCardBackPath);
                        }

                        @Override
                        protected void onSecondAction(View view) {
                            Navigator.pickImages(CustomerPersonalActivity.this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                        }
                    });
                } else {
                    Navigator.pickImages(this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                }
                break;
        }
    }

    /**
     * 表单校检
     */
    private void submitForm() {
        // Checks run in order, and the first failure shows a toast and returns without saving.
        // Values already copied into personalBean before that failure stay there.
        String personName = mPersonName.getText().toString().trim();
        if (TextUtils.isEmpty(personName)) {
            showToast("请填写姓名");
            return;
        }
        // The name must be 1 to 10 characters from the CJK range 4E00 to 9FA5. A name containing a
        // Latin letter, a digit or a middle dot is rejected.
        if (!personName.matches("[\\u4E00-\\u9FA5]{1,10}")) {
            showToast("姓名仅支持10个以内中文字符");
            return;
        }
        personalBean.setCardName(personName);

        String idNumber = AppUtils.getTrimmedUpperText(mIdentificationNumber);
        // The ID number is optional: an empty value skips validation and is stored as an empty
        // string.
        if (!TextUtils.isEmpty(idNumber) && !CommonUtils.isValidIdCard(idNumber)) {
            showToast("证件号格式不正确");
            return;
        }
        personalBean.setCardNo(idNumber);

        String personPhone = mPersonPhone.getText().toString().trim();
        // When given, the phone must have 11 digits and a listed prefix: "13x" with any digit
        // passes, "14" only with 4, 5, 7 or 9, and "15" with any digit except 4. For example, a
        // number starting "144" passes and one starting "140" fails.
        if (!TextUtils.isEmpty(personPhone) && !personPhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
            showToast("移动电话格式不正确");
            return;
        }
        personalBean.setMobileNo(personPhone);

        String mailAddress = mMailAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(mailAddress) && !RegexUtils.isEmail(mailAddress)) {
            showToast("邮箱地址格式不正确");
            return;
        }
        personalBean.setEmail(mailAddress);
        personalBean.setIm1(mIm1.getText().toString().trim());
        // Rent is read from the input only while the category text shows "租用". Otherwise the bean
        // keeps whatever the category picker or the draft left there.
        if ("租用".equals(mResidentialCategoryText.getText().toString())) {
            personalBean.setRent(mRentEdit.getText().toString().trim());
        }
        String childNum = mChildrenNumberEdit.getText().toString().trim();
        // An empty children count does not clear a dependant value that came from the draft.
        if (!TextUtils.isEmpty(childNum)) {
            personalBean.setDependant(childNum);
        }

        // The array holds one entry per non-null list, front first and then back. Since initParams
        // creates both lists, it normally has two entries, even when a list is empty.
        JSONArray jsonArray = new JSONArray();
        if (positiveIdCardMedia != null)
            jsonArray.put(CustomerUtil.buildMediaJson(positiveIdCardMedia));
        if (idCardBackMedia != null)
            jsonArray.put(CustomerUtil.buildMediaJson(idCardBackMedia));
        // The save result comes back through onSaveSuccess, or through showError on failure.
        presenter.savePersonInfo(personalBean, jsonArray);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_POSITIVE_ID_CARD) {
            ArrayList<ImageFile> mImageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            // An empty pick list ends the method early. The request codes are distinct, so none of
            // the later branches would have applied anyway.
            if (mImageFiles.size() < 1) {
                return;
            }
            ImageFile imageFile = mImageFiles.get(0);
            // Only the first picked image is used. Side "2" is the value showRecognizeResult and
            // showRecognizeError treat as the card front, and "3" below as the back.
            presenter.recognizeCard("2", imageFile.getPath());
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_ID_CARD_BACK) {
            ArrayList<ImageFile> mImageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            if (mImageFiles.size() < 1) {
                return;
            }
            ImageFile imageFile = mImageFiles.get(0);
            presenter.recognizeCard("3", imageFile.getPath());
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_PERMANENT_ADDRESS) {
            String result = data.getStringExtra("result");
            mPermanentAddressText.setText(result);
            permanentAddress = result;
            personalBean.setCardAddrStr(result);
            // The returned "code" value is read only when a "codekey" extra is present. Otherwise
            // the previous code stays on both the field and the bean, even though the address text
            // has changed.
            if (data.getStringExtra("codekey") != null) {
                permanentAddressCode = data.getStringExtra("code");
                personalBean.setCardAddr(permanentAddressCode);
            }
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_RESIDENTIAL_ADDRESS) {
            String result = data.getStringExtra("result");
            mResidentialAddressText.setText(result);
            personalBean.setAddressStr(result);
            // Same rule as for the permanent address: without a "codekey" extra, only the address
            // text is updated.
            if (data.getStringExtra("codekey") != null) {
                personalBean.setAddress(data.getStringExtra("code"));
            }
        }
    }

    @Override
    public void showError(String msg, int code) {
        // The error code is ignored here; only the message is shown.
        showToast(msg);
    }

    @Override
    public void showRecognizeResult(final String cardSide, String imagePath, CardRecognitionBean cardRecognitionBean) {
        // The tip becomes visible for any result, even one whose data is null and returns early
        // below.
        mImageRecognizeTip.setVisibility(View.VISIBLE);
        if (TextUtils.equals(cardSide, "2")) {
            CardRecognitionBean.DataBean dataEntity = cardRecognitionBean.getData();
            if (dataEntity == null) {
                return;
            }
            //身份证正面
            AppUtils.loadImage(this, mPositiveIdCard, imagePath, R.drawable.id_bg);
            positiveIdCardPath = dataEntity.getContent();
            if (positiveIdCardMedia == null) {
                positiveIdCardMedia = new ArrayList<>();
            }
            ImageBaseBean imageBaseBean = new ImageBaseBean();
            imageBaseBean.setCategory("1");
            imageBaseBean.setContentSize(dataEntity.getFileSize());
            imageBaseBean.setContentUrl(dataEntity.getUrl());
            imageBaseBean.setIdx(0);
            imageBaseBean.setMediaName("身份证正面");
            imageBaseBean.setsContentUrl(dataEntity.getSmallUrl());
            imageBaseBean.setSubType(-1);
            imageBaseBean.setType("12");
            // Adding when the list is empty makes set(0) valid. A list that already has entries
            // gets only its first entry replaced, so repeated uploads do not make it grow.
            if (positiveIdCardMedia.size() == 0) {
                positiveIdCardMedia.add(imageBaseBean);
            }
            positiveIdCardMedia.set(0, imageBaseBean);
            // Success for the front is judged only by a non-blank recognized name. The name and
            // number go only into the EditTexts, and submitForm later copies them into
            // personalBean.
            if (!AppUtils.isBlank(dataEntity.getCardName())) {
                mPersonName.setText(dataEntity.getCardName());
                mPositiveIdCardStatus.setImageResource(R.drawable.already_uploaded_ic);
                personalBean.setCardFrontSuccess("1");
            } else {
                mPersonName.setText("");
                mPositiveIdCardStatus.setImageResource(R.drawable.fail_ic);
                personalBean.setCardFrontSuccess("2");
            }
            if (!AppUtils.isBlank(dataEntity.getCardNo())) {
                mIdentificationNumber.setText(dataEntity.getCardNo());
            } else {
                mIdentificationNumber.setText("");
            }
        }
        if (TextUtils.equals(cardSide, "3")) {
            CardRecognitionBean.DataBean dataEntity = cardRecognitionBean.getData();
            if (dataEntity == null) {
                return;
            }
            //身份证反面
            AppUtils.loadImage(this, mIdCardBack, imagePath, R.drawable.id2_bg);
            idCardBackPath = dataEntity.getContent();
            if (idCardBackMedia == null) {
                idCardBackMedia = new ArrayList<>();
            }
            ImageBaseBean imageBaseBean = new ImageBaseBean();
            imageBaseBean.setCategory("1");
            imageBaseBean.setContentSize(dataEntity.getFileSize());
            imageBaseBean.setContentUrl(dataEntity.getUrl());
            imageBaseBean.setIdx(0);
            imageBaseBean.setMediaName("身份证反面");
            imageBaseBean.setsContentUrl(dataEntity.getSmallUrl());
            imageBaseBean.setSubType(-1);
            imageBaseBean.setType("13");
            if (idCardBackMedia.size() == 0) {
                idCardBackMedia.add(imageBaseBean);
            }
            idCardBackMedia.set(0, imageBaseBean);
            // For the back, success depends on a recognized expiry date, which is written to both
            // the view and the bean. On failure both are cleared and the side is marked "2".
            if (!AppUtils.isBlank(dataEntity.getCardExpireDateShow())) {
                mValidDateText.setText(dataEntity.getCardExpireDateShow());
                personalBean.setCardExpireDateShow(dataEntity.getCardExpireDateShow());
                mIdCardBackStatus.setImageResource(R.drawable.already_uploaded_ic);
                personalBean.setCardBackSuccess("1");
            } else {
                mValidDateText.setText("");
                personalBean.setCardExpireDateShow("");
                mIdCardBackStatus.setImageResource(R.drawable.fail_ic);
                personalBean.setCardBackSuccess("2");
            }
        }
    }

    @Override
    public void showRecognizeError(String cardSide, String msg, int code) {
        mImageRecognizeTip.setVisibility(View.VISIBLE);
        // A failed recognition clears the fields that side would have filled and marks it "2", so
        // a later reload of the draft shows the fail icon. The media list and shown image are left
        // unchanged.
        if ("2".equals(cardSide)) {
            mPersonName.setText("");
            mIdentificationNumber.setText("");
            mPositiveIdCardStatus.setImageResource(R.drawable.fail_ic);
            personalBean.setCardFrontSuccess("2");
        }
        if ("3".equals(cardSide)) {
            mValidDateText.setText("");
            personalBean.setCardExpireDateShow("");
            mIdCardBackStatus.setImageResource(R.drawable.fail_ic);
            personalBean.setCardBackSuccess("2");
        }
        showToast(msg);
    }

    @Override
    public void onSaveSuccess(ModelBean modelBean) {
        showToast("保存成功");
        // The class names listed in CustomerDetailsActivity.activityClassNames are handed to
        // ActivityStack to finish, and then this screen finishes itself.
        ActivityStack.getInstance().finishActivities(CustomerDetailsActivity.activityClassNames);
        finish();
    }
}
