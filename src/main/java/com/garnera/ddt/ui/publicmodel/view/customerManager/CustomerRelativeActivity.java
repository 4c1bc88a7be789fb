/*
 * Shows and edits up to three contacts of a customer record (spouse, relative and colleague),
 * keyed by relative type "1", "2" and "3", and submits them through the presenter. start
 * serializes a BaseRelativeBean to JSON in the intent. initData parses that bean and the option
 * data, makes sure one contact exists per type, and fills the matching section's fields. Tapping a
 * row opens either a picker fed from the option lists or GetTextActivity for free text; the edited
 * text comes back in onActivityResult, routed by request code. Saving reads each section back into
 * its contact, validates name, phone and ID number, and hands mRelativeBean to
 * presenter.saveRelativeInfo, whose outcome arrives in onSaveSuccess or onSaveError.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.contract.form.RelativeContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerRelativeModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerRelativePresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人信息页面（未使用）
 */
@Deprecated
public class CustomerRelativeActivity extends BaseActivity<CustomerRelativePresenter, CustomerRelativeModel>
        implements RelativeContract.RelativeView {
    /**
     * Request codes for GetTextActivity; each must stay distinct because onActivityResult routes
     * the returned text to a field by this code alone.
     */
    private static final int REQUEST_RELATIVE_WORK_UNIT = 999;//修改配偶工作信息
    private static final int REQUEST_RELATIVE_REMARKS = 998;//修改配偶备注
    private static final int REQUEST_FAMILY_WORK = 997;//修改亲属工作信息
    private static final int REQUEST_FAMILY_REMARK = 996;//修改亲属备注信息
    private static final int REQUEST_COLLEAGUE_REMARK = 995;//修改同事备注信息
    /**
     * Accepts 2 to 20 characters, each an ASCII letter or a character in U+4E00 to U+9FA5; for
     * example 张三 passes, while a one-letter name or one with an inner space or digit fails. It is
     * checked for all three name fields, and only when the field is not blank.
     */
    private static final String NAME_PATTERN = "[a-zA-Z\\u4E00-\\u9FA5]{2,20}";
    private static Gson gson = new Gson();
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.relative_name_edit)
    EditText mRelativeNameEdit;
    @BindView(R.id.relative_phone_edit)
    EditText mRelativePhoneEdit;
    @BindView(R.id.relative_card_id_edti)
    EditText mRelativeCardIdEdti;
    @BindView(R.id.relative_work_unit_text)
    TextView mRelativeWorkUnitText;
    @BindView(R.id.relative_loan_known_text)
    TextView mRelativeLoanKnownText;
    @BindView(R.id.relativeRemarks_text)
    TextView mRelativeRemarksText;
    @BindView(R.id.relativeRemarks)
    LinearLayout mRelativeRemarks;
    @BindView(R.id.family_name_edit)
    EditText mFamilyNameEdit;
    @BindView(R.id.family_phone_edit)
    EditText mFamilyPhoneEdit;
    @BindView(R.id.family_relationship_text)
    TextView mFamilyRelationshipText;
    @BindView(R.id.family_work_text)
    TextView mFamilyWorkText;
    @BindView(R.id.family_loan_known_text)
    TextView mFamilyLoanKnownText;
    @BindView(R.id.family_remark_text)
    TextView mFamilyRemarkText;
    @BindView(R.id.family_remark)
    LinearLayout mFamilyRemark;
    @BindView(R.id.colleague_name_edit)
    EditText mColleagueNameEdit;
    @BindView(R.id.colleague_phone_edit)
    EditText mColleaguePhoneEdit;
    @BindView(R.id.colleague_loan_known_text)
    TextView mColleagueLoanKnownText;
    @BindView(R.id.colleague_remark_text)
    TextView mColleagueRemarkText;
    @BindView(R.id.colleague_remark)
    LinearLayout mColleagueRemark;
    /**
     * Set in initData so it holds at least one contact for each of types 1 to 3; validateAndSave
     * writes the screen values into these objects before submitting mRelativeBean.
     */
    private List<BaseContactBean> mContacts;//联系人集合
    /**
     * Parsed from the optionData extra; its getP20100016() and getP20100020() lists feed every
     * picker and every key/text lookup on this screen.
     */
    private OptionBean.DataBean mOptionData;//数据字典对象
    private BaseRelativeBean mRelativeBean;//联系人实体对象

    /**
     * @param context      上下文对象
     * @param relativeBean 联系人对象
     */
    public static void start(Context context, BaseRelativeBean relativeBean, long customerId, String optionData) {
        // The static gson is also set where it is declared, so initData can read it even when
        // the activity was not opened through start() in the same process.
        gson = new Gson();
        // Gson writes a null relativeBean as the string null, which initData parses back to null
        // and then replaces with a new bean.
        String relativeBeanJson = gson.toJson(relativeBean);
        Intent intent = new Intent(context, CustomerRelativeActivity.class);
        intent.putExtra("relativeBean", relativeBeanJson);
        // initData reads customerId only when no bean arrives, to tag the freshly created one.
        intent.putExtra("customerId", customerId);
        intent.putExtra("optionData", optionData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_relative);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("联系人信息");
    }

    @Override
    public void initView() {

    }

    /**
     * Parses the intent extras, ensures mContacts has a contact for each relative type 1 to 3, and
     * fills the three sections. mOptionData must be parsed first, since the display code below
     * looks values up in it.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; it is applied only to a bean created here.
        long customerId = intent.getLongExtra("customerId", 0);
        String optionData = intent.getStringExtra("optionData");
        mOptionData = GsonUtil.fromJson(optionData, OptionBean.DataBean.class);
        //获取上级页面传过来的联系人简要信息，并进行页面数据展示
        String relativeBeans = intent.getStringExtra("relativeBean");

        // A missing extra or JSON null both give null here and fall into the check below.
        mRelativeBean = gson.fromJson(relativeBeans, BaseRelativeBean.class);

        if (mRelativeBean == null) {
            mRelativeBean = new BaseRelativeBean();
            mRelativeBean.setCustomerId(customerId);
        }
        // With no contacts at all, three empty ones with types "1", "2" and "3" are created, so
        // validateAndSave has a target for every section; the form then keeps its layout defaults.
        if (mRelativeBean.getRelative() == null || mRelativeBean.getRelative().size() == 0) {
            //没有关联人信息
            mContacts = new ArrayList<>();
            for (int i = 1; i < 4; i++) {
                BaseContactBean baseContactBean = new BaseContactBean();
                baseContactBean.setRelativeType("" + i);
                mContacts.add(baseContactBean);
            }
            mRelativeBean.setRelative(mContacts);
        } else {
            //有关联人信息
            mContacts = mRelativeBean.getRelative();
            // Adds an empty contact for each section type the record does not have yet, so data
            // entered in that section is saved too.
            for (int i = 1; i < 4; i++) {
                // Example: a record holding types "1" and "3" gets one new empty contact of type
                // "2" appended; a type that is already present, even twice, adds nothing.
                boolean found = false;
                for (BaseContactBean contact : mContacts) {
                    if (("" + i).equals(contact.getRelativeType())) {
                        found = true;
                    }
                }
                if (!found) {
                    BaseContactBean baseContactBean = new BaseContactBean();
                    baseContactBean.setRelativeType("" + i);
                    mContacts.add(baseContactBean);
                }
            }
            // Every contact with a type is shown, but newly appended empty contacts change nothing
            // because blank values are skipped. If two contacts share a type, the later one's
            // non-blank values end up on screen.
            for (BaseContactBean contact : mRelativeBean.getRelative()) {
                if (AppUtils.isBlank(contact.getRelativeType())) {
                    continue;
                }
                // Types other than "1", "2" and "3" match no case and are left untouched, both
                // here and when saving.
                switch (contact.getRelativeType()) {
                    case "1":
                        //配偶
                        if (!AppUtils.isBlank(contact.getRelativeName())) {
                            mRelativeNameEdit.setText(contact.getRelativeName());
                        }
                        if (!AppUtils.isBlank(contact.getRelativePhone())) {
                            mRelativePhoneEdit.setText(contact.getRelativePhone());
                        }
                        if (!AppUtils.isBlank(contact.getRelativeCardNo())) {
                            mRelativeCardIdEdti.setText(contact.getRelativeCardNo());
                        }
                        if (!AppUtils.isBlank(contact.getRelativeWorkUnit())) {
                            mRelativeWorkUnitText.setText(contact.getRelativeWorkUnit());
                        }
                        if (!AppUtils.isBlank(contact.getRelativeKnown())) {
                            // The stored key is turned into display text with findValueByKey
                            // against the getP20100016() list, and validateAndSave reverses it
                            // with findKeyByValue on the same list, so both sides must use the
                            // same options.
                            String s = DraftImageHelper.getInstance().findValueByKey(contact.getRelativeKnown(), mOptionData.getP20100016());
                            mRelativeLoanKnownText.setText(s);
                            // The remark row is shown only when the displayed answer is 否,
                            // matching the pickers below, which hide and clear it for 是; a stored
                            // remark under any other answer is not loaded.
                            if ("否".equals(s)) {
                                mRelativeRemarks.setVisibility(View.VISIBLE);
                                if (!AppUtils.isBlank(contact.getRelativeRemarks())) {
                                    mRelativeRemarksText.setText(contact.getRelativeRemarks());
                                }
                            }
                        }
                        break;
                    case "2":
                        //亲属
                        if (!AppUtils.isBlank(contact.getRelativeName())) {
                            mFamilyNameEdit.setText(contact.getRelativeName());
                        }
                        if (!AppUtils.isBlank(contact.getRelativePhone())) {
                            mFamilyPhoneEdit.setText(contact.getRelativePhone());
                        }
                        if (!AppUtils.isBlank(contact.getRelativeWorkUnit())) {
                            mFamilyWorkText.setText(contact.getRelativeWorkUnit());
                        }
                        if (!AppUtils.isBlank(contact.getRelativeRelationship())) {
                            // Relationship uses the getP20100020() list here, in the
                            // family_relationship picker and when saving.
                            String s = DraftImageHelper.getInstance().findValueByKey(contact.getRelativeRelationship(), mOptionData.getP20100020());
                            mFamilyRelationshipText.setText(s);
                        }
                        if (!AppUtils.isBlank(contact.getRelativeKnown())) {
                            String s = DraftImageHelper.getInstance().findValueByKey(contact.getRelativeKnown(), mOptionData.getP20100016());
                            mFamilyLoanKnownText.setText(s);
                            if ("否".equals(s)) {
                                mFamilyRemark.setVisibility(View.VISIBLE);
                                if (!AppUtils.isBlank(contact.getRelativeRemarks())) {
                                    mFamilyRemarkText.setText(contact.getRelativeRemarks());
                                }
                            }
                        }
                        break;
                    case "3":
                        //同事
                        if (!AppUtils.isBlank(contact.getRelativeName())) {
                            mColleagueNameEdit.setText(contact.getRelativeName());
                        }
                        if (!AppUtils.isBlank(contact.getRelativePhone())) {
                            mColleaguePhoneEdit.setText(contact.getRelativePhone());
                        }
                        if (!AppUtils.isBlank(contact.getRelativeKnown())) {
                            String s = DraftImageHelper.getInstance().findValueByKey(contact.getRelativeKnown(), mOptionData.getP20100016());
                            mColleagueLoanKnownText.setText(s);
                            if ("否".equals(s)) {
                                mColleagueRemark.setVisibility(View.VISIBLE);
                                if (!AppUtils.isBlank(contact.getRelativeRemarks())) {
                                    mColleagueRemarkText.setText(contact.getRelativeRemarks());
                                }
                            }
                        }
                        break;
                }
            }
        }

    }

    @Override
    public void initListener() {
        // Binds this view and the model into the presenter; the presenter.saveRelativeInfo call in
        // validateAndSave depends on it, and the outcome comes back through onSaveSuccess or
        // onSaveError.
        presenter.setVM(this, model);
    }


    /**
     * One handler serves every tappable row. Text rows open GetTextActivity with the current text,
     * choice rows open a SinglePickerDialog over a list from mOptionData, and customer_save starts
     * validation.
     */
    @OnClick({R.id.title_left_custom, R.id.relativeRemarks, R.id.relative_work_unit,
            R.id.family_work, R.id.family_relationship, R.id.family_remark, R.id.relative_loan_known,
            R.id.family_loan_known, R.id.colleague_loan_known,
            R.id.colleague_remark, R.id.customer_save
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.relative_work_unit:
                //修改配偶工作信息
                Intent intent_work_unit_relative = new Intent(this, GetTextActivity.class);
                // GetTextActivity gets maxlen 100 for work units and 50 for remarks.
                intent_work_unit_relative.putExtra("maxlen", 100);
                // The text 请输入 counts as no value, so the editor opens empty rather than prefilled
                // with it; every text row makes the same check.
                String substring = mRelativeWorkUnitText.getText().toString().trim();
                if ("请输入".equals(substring)) {
                    substring = "";
                }
                intent_work_unit_relative.putExtra("defvalue", substring);
                intent_work_unit_relative.putExtra("title", "工作单位");
                startActivityForResult(intent_work_unit_relative, REQUEST_RELATIVE_WORK_UNIT);
                break;
            case R.id.relativeRemarks:
                //修改配偶备注
                Intent intent_relative = new Intent(this, GetTextActivity.class);
                intent_relative.putExtra("maxlen", 50);
                String substring_relative = mRelativeRemarksText.getText().toString().trim();
                if ("请输入".equals(substring_relative)) {
                    substring_relative = "";
                }
                intent_relative.putExtra("defvalue", substring_relative);
                intent_relative.putExtra("title", "备注");
                startActivityForResult(intent_relative, REQUEST_RELATIVE_REMARKS);
                break;
            // The picker gets the getP20100016() list, and the chosen display text is put straight
            // into the field; it is turned back into a key only on save.
            case R.id.relative_loan_known:
                //配偶是否知道借款
                new SinglePickerDialog(this, mOptionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selectedItem) {
                        mRelativeLoanKnownText.setText(selectedItem);
                        // Choosing 是 hides the spouse remark row and clears its text, so an old
                        // remark is not saved; any other choice shows the row. The family and
                        // colleague pickers follow the same rule.
                        if ("是".equals(selectedItem)) {
                            mRelativeRemarks.setVisibility(View.GONE);
                            mRelativeRemarksText.setText("");
                        } else {
                            mRelativeRemarks.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
                break;
            case R.id.family_work:
                //修改亲属工作信息
                Intent intent_work_family = new Intent(this, GetTextActivity.class);
                intent_work_family.putExtra("maxlen", 100);
                String substring_work_family = mFamilyWorkText.getText().toString().trim();
                if ("请输入".equals(substring_work_family)) {
                    substring_work_family = "";
                }
                intent_work_family.putExtra("defvalue", substring_work_family);
                intent_work_family.putExtra("title", "工作单位");
                startActivityForResult(intent_work_family, REQUEST_FAMILY_WORK);
                break;
            // Only the text is set; no row's visibility depends on the relationship choice.
            case R.id.family_relationship:
                //与亲属关系
                new SinglePickerDialog(this, mOptionData.getP20100020(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selectedItem) {
                        mFamilyRelationshipText.setText(selectedItem);
                    }
                }).show();
                break;
            case R.id.family_remark:
                //修改亲属备注信息
                Intent intent_remark_family = new Intent(this, GetTextActivity.class);
                intent_remark_family.putExtra("maxlen", 50);
                String substring_remark_family = mFamilyRemarkText.getText().toString().trim();
                if ("请输入".equals(substring_remark_family)) {
                    substring_remark_family = "";
                }
                intent_remark_family.putExtra("defvalue", substring_remark_family);
                intent_remark_family.putExtra("title", "备注");
                startActivityForResult(intent_remark_family, REQUEST_FAMILY_REMARK);
                break;
            case R.id.family_loan_known:
                //亲属是否知道借款
                new SinglePickerDialog(this, mOptionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selectedItem) {
                        mFamilyLoanKnownText.setText(selectedItem);
                        if ("是".equals(selectedItem)) {
                            mFamilyRemark.setVisibility(View.GONE);
                            mFamilyRemarkText.setText("");
                        } else {
                            mFamilyRemark.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
                break;

            case R.id.colleague_loan_known:
                //同事是否知道借款
                new SinglePickerDialog(this, mOptionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selectedItem) {
                        mColleagueLoanKnownText.setText(selectedItem);
                        if ("是".equals(selectedItem)) {
                            mColleagueRemark.setVisibility(View.GONE);
                            mColleagueRemarkText.setText("");
                        } else {
                            mColleagueRemark.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
                break;

            case R.id.colleague_remark:
                //修改同事备注信息
                Intent intent_remark = new Intent(this, GetTextActivity.class);
                intent_remark.putExtra("maxlen", 50);
                String substring_remark_colleague = mColleagueRemarkText.getText().toString().trim();
                if ("请输入".equals(substring_remark_colleague)) {
                    substring_remark_colleague = "";
                }
                intent_remark.putExtra("defvalue", substring_remark_colleague);
                intent_remark.putExtra("title", "备注");
                startActivityForResult(intent_remark, REQUEST_COLLEAGUE_REMARK);
                break;
            case R.id.customer_save:
                //保存
                validateAndSave();
                break;
        }
    }

    /**
     * Copies each section's fields into the contact with the matching type, checking formats on
     * the way, then submits mRelativeBean. Blank name, phone and ID number are accepted, and only
     * non-blank values are checked. The first failing check shows a toast and returns before the
     * save call, but contacts already processed keep the values just written, and the next save
     * rewrites them.
     */
    private void validateAndSave() {
        //数据收集
        for (BaseContactBean baseContactBean : mContacts) {
            // Contacts without a type are skipped and keep the values they had.
            if (AppUtils.isBlank(baseContactBean.getRelativeType())) {
                continue;
            }
            switch (baseContactBean.getRelativeType()) {
                case "1":
                    //配偶
                    String relativeName = mRelativeNameEdit.getText().toString().trim();
                    if (!AppUtils.isBlank(relativeName) && !relativeName.matches(NAME_PATTERN)) {
                        showToast("配偶姓名格式不准确");
                        return;
                    }
                    baseContactBean.setRelativeName(relativeName);
                    String relativePhone = mRelativePhoneEdit.getText().toString().trim();
                    // The phone must be 11 digits: a three-digit prefix from the listed ranges
                    // followed by eight digits. Example: 13812345678 passes; 14612345678 fails
                    // because 14 is followed only by 4, 5, 7 or 9; a number starting with +86
                    // fails as well. The same pattern is repeated for the relative and colleague
                    // phones.
                    if (!AppUtils.isBlank(relativePhone) && !relativePhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                        showToast("配偶联系电话格式不正确");
                        return;
                    }
                    baseContactBean.setRelativePhone(relativePhone);
                    String relativeCardNo = mRelativeCardIdEdti.getText().toString().trim();
                    //验证身份证号规则
                    if (!AppUtils.isBlank(relativeCardNo) && !CommonUtils.isValidIdCard(relativeCardNo)) {
                        showToast("配偶身份证号格式不正确");
                        return;
                    }
                    baseContactBean.setRelativeCardNo(relativeCardNo);
                    // Work unit and remarks are saved as shown, with no check; after a 是 choice
                    // the hidden remark row holds empty text, so an empty remark is saved.
                    baseContactBean.setRelativeWorkUnit(mRelativeWorkUnitText.getText().toString().trim());
                    String relativeKnown = mRelativeLoanKnownText.getText().toString().trim();
                    // Display text goes back to its key with findKeyByValue on the same
                    // getP20100016() list that was used to show it.
                    baseContactBean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnown, mOptionData.getP20100016()));
                    baseContactBean.setRelativeRemarks(mRelativeRemarksText.getText().toString().trim());
                    break;
                case "2":
                    //亲属
                    String relativeName1 = mFamilyNameEdit.getText().toString().trim();
                    if (!AppUtils.isBlank(relativeName1) && !relativeName1.matches(NAME_PATTERN)) {
                        showToast("亲属姓名格式不准确");
                        return;
                    }
                    baseContactBean.setRelativeName(relativeName1);
                    String relativePhone1 = mFamilyPhoneEdit.getText().toString().trim();
                    //验证电话号码格式
                    if (!AppUtils.isBlank(relativePhone1) && !relativePhone1.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                        showToast("亲属联系电话格式不正确");
                        return;
                    }
                    baseContactBean.setRelativePhone(relativePhone1);
                    baseContactBean.setRelativeWorkUnit(mFamilyWorkText.getText().toString().trim());
                    String relativeRelationship = mFamilyRelationshipText.getText().toString().trim();
                    // Relationship goes back to its key through the getP20100020() list, as it was
                    // shown.
                    baseContactBean.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(relativeRelationship, mOptionData.getP20100020()));
                    String relativeKnown1 = mFamilyLoanKnownText.getText().toString().trim();
                    baseContactBean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnown1, mOptionData.getP20100016()));
                    baseContactBean.setRelativeRemarks(mFamilyRemarkText.getText().toString().trim());
                    break;
                case "3":
                    //同事
                    String relativeName2 = mColleagueNameEdit.getText().toString().trim();
                    if (!AppUtils.isBlank(relativeName2) && !relativeName2.matches(NAME_PATTERN)) {
                        showToast("同事姓名格式不准确");
                        return;
                    }
                    baseContactBean.setRelativeName(relativeName2);
                    String relativePhone2 = mColleaguePhoneEdit.getText().toString().trim();
                    if (!AppUtils.isBlank(relativePhone2) && !relativePhone2.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                        showToast("同事联系电话格式不正确");
                        return;
                    }
                    baseContactBean.setRelativePhone(relativePhone2);
                    String relativeKnown2 = mColleagueLoanKnownText.getText().toString().trim();
                    baseContactBean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnown2, mOptionData.getP20100016()));
                    baseContactBean.setRelativeRemarks(mColleagueRemarkText.getText().toString().trim());
                    break;
            }
        }
        // The second argument is passed as null; success and failure come back through the view
        // callbacks below.
        presenter.saveRelativeInfo(mRelativeBean, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled edits leave the field unchanged; only RESULT_OK applies the text returned
        // under the result extra.
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            // The request code picks the target field; the codes are the ones onViewClicked passes
            // to startActivityForResult.
            switch (requestCode) {
                case REQUEST_RELATIVE_WORK_UNIT:
                    mRelativeWorkUnitText.setText(result);
                    break;
                case REQUEST_RELATIVE_REMARKS:
                    mRelativeRemarksText.setText(result);
                    break;
                case REQUEST_FAMILY_WORK:
                    mFamilyWorkText.setText(result);
                    break;
                case REQUEST_FAMILY_REMARK:
                    //加载亲属备注信息
                    mFamilyRemarkText.setText(result);
                    break;
                case REQUEST_COLLEAGUE_REMARK:
                    mColleagueRemarkText.setText(result);
                    break;
            }
        }
    }

    @Override
    public void onSaveSuccess(ModelBean model) {
        //关闭客户详情页面
        showToast("保存成功");
        // The customer detail screen is closed through ActivityStack by its class name, and then
        // this screen finishes as well.
        ActivityStack.getInstance().finishActivity(CustomerDetailsActivity.class.getName());
        finish();
    }

    /**
     * Shows the error text; the form stays open with its edits, so saving can be tried again.
     */
    @Override
    public void onSaveError(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

}
