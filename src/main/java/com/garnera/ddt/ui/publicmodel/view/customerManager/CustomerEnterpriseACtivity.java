/*
 * Shows and edits one customer's enterprise record. start() packs the record, a customer id and an
 * option-list JSON into the launching intent, and initListener unpacks them, fills the form and
 * sorts the record's media into per-category image lists. Coded fields are kept as keys in
 * enterpriseBean but shown as labels looked up in the option lists, while free-text fields live
 * only in their edit boxes until save. Images, name and address are edited on sub-screens whose
 * answers arrive in onActivityResult. Saving copies the edit boxes into the bean, checks shares
 * and turnover, builds a media JSON array and hands both to the presenter, which answers through
 * onSaveSuccess or onSaveError.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.publicmodel.contract.form.EnterpriseContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerEnterpriseModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerEnterprisePresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CustomerUtil;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the enterprise view contract so the presenter can report the save outcome back
 * through onSaveSuccess and onSaveError.
 */
public class CustomerEnterpriseACtivity extends BaseActivity<CustomerEnterprisePresenter, CustomerEnterpriseModel> implements EnterpriseContract.EnterpriseView {

    /**
     * Request codes tell onActivityResult which sub-screen answered; they must stay distinct,
     * since a shared value would route one screen's result into another category's branch.
     */
    private static final int REQUEST_BUSINESS_LICENSE = 999;//营业执照
    private static final int REQUEST_NAME = 998; //单位名称
    private static final int REQUEST_ADDRESS = 997; //单位地址
    private static final int REQUEST_LEASE = 996;//租赁合同
    private static final int REQUEST_SHAREHOLDER1 = 995;//股东会决议
    private static final int REQUEST_SHAREHOLDER2 = 994; //股东会声明书
    private static final int REQUEST_SHAREHOLDER3 = 993; //签名股东身份证复印件

    @BindView(R.id.business_license_text)
    TextView mBusinessLicenseText;
    @BindView(R.id.enterprise_name_text)
    TextView mEnterpriseNameText;
    @BindView(R.id.enterprise_addrstr_text)
    TextView mEnterpriseAddrstrText;
    @BindView(R.id.enterprise_job_text)
    TextView mEnterpriseJobText;
    @BindView(R.id.enterprise_regdate_text)
    TextView mEnterpriseRegdateText;
    @BindView(R.id.enterpriseFieldType_text)
    TextView mEnterpriseFieldTypeText;
    @BindView(R.id.lease_contract_text)
    TextView mLeaseContractText;
    @BindView(R.id.Shareholder_information_text1)
    TextView mShareholderInformationText1;
    @BindView(R.id.Shareholder_information_text2)
    TextView mShareholderInformationText2;
    @BindView(R.id.Shareholder_information_text3)
    TextView mShareholderInformationText3;

    @BindView(R.id.layout_Lease)
    LinearLayout mLayoutLease;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.enterprise_phone_edit)
    EditText mEnterprisePhoneEdit;
    @BindView(R.id.enterprise_years_edit)
    EditText mEnterpriseYearsEdit;
    @BindView(R.id.enterprise_rent_edit)
    EditText mEnterpriseRentEdit;
    @BindView(R.id.enterpriseshares_edit)
    EditText mEnterprisesharesEdit;
    @BindView(R.id.enterprise_monthly_turnover_edit)
    EditText mEnterpriseMonthlyTurnoverEdit;
    @BindView(R.id.enterpriseType_text)
    TextView mEnterpriseTypeText;

    /**
     * Option lists parsed from the launch intent; each coded field is translated key-to-label on
     * load and label-to-key in its picker against the same list, so both directions must use one
     * list.
     */
    private OptionBean.DataBean optionData;
    /**
     * Static and assigned only when start() runs, so it is shared by all instances and stays null
     * if the activity was opened some other way.
     */
    private static Gson gson;

    /**
     * Working copy of the record: picker callbacks and result handlers write into it as the user
     * edits, and saveEnterpriseInfo2 fills in the rest before sending it.
     */
    private BaseEnterpriseBean enterpriseBean; // 企业信息

    /**
     * Each list holds the images of one category; it is handed to the upload screen as its
     * starting set and replaced by whatever that screen returns.
     */
    private ArrayList<ImageBaseBean> businessLicenseImages; // 营业执照
    private ArrayList<ImageBaseBean> shareholderImages1; // 股东会决议
    private ArrayList<ImageBaseBean> shareholderImages2; //股东会声明书
    private ArrayList<ImageBaseBean> shareholderImages3; //签名股东身份证复印件
    private ArrayList<ImageBaseBean> leaseImages; // 租赁合同
    private ArrayList<ImageBaseBean> extraImages;

    /**
     * Serializes the record with Gson so it can travel as a string extra; optionData must already
     * be JSON for OptionBean.DataBean, since initListener parses it into that type.
     */
    public static void start(Context context, BaseEnterpriseBean enterpriseBean, long customerId, String optionData) {
        gson = new Gson();
        String string = gson.toJson(enterpriseBean);
        Intent intent = new Intent(context, CustomerEnterpriseACtivity.class);
        intent.putExtra("enterpriseBean", string);
        intent.putExtra("customerId", customerId);
        intent.putExtra("optionData", optionData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound here, before super.onCreate; initParams and initListener both write to
        // bound views, so they rely on this binding being done first.
        setContentView(R.layout.activity_customer_enterprise);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        // The lists are created here rather than in initListener, which adds loaded media to them
        // and so needs them to exist already.
        extraImages = new ArrayList<>();
        businessLicenseImages = new ArrayList<>();
        leaseImages = new ArrayList<>();
        shareholderImages1 = new ArrayList<>();
        shareholderImages2 = new ArrayList<>();
        shareholderImages3 = new ArrayList<>();

        mTitleTextCustom.setText("企业信息");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("enterpriseBean");
        String optionData2 = intent.getStringExtra("optionData");
        // The option lists are parsed before the coded fields below, because each of their labels
        // is looked up in these lists.
        optionData = GsonUtil.fromJson(optionData2, OptionBean.DataBean.class);
        // A missing customer id reads as 0, and that value still ends up on the bean.
        long customerId = intent.getLongExtra("customerId", 0);
        // A local Gson instance is used here, because the static one is assigned only in start()
        // and is not there when the activity is recreated in a new process.
        BaseEnterpriseBean baseEnterpriseBean = new Gson().fromJson(stringExtra, BaseEnterpriseBean.class);
        // With no record in the intent an empty bean is used, and every row keeps its layout text.
        if (baseEnterpriseBean == null) {
            enterpriseBean = new BaseEnterpriseBean();
        } else {
            enterpriseBean = baseEnterpriseBean;
            List<ImageBaseBean> media = baseEnterpriseBean.getMedia();
            if (media != null && media.size() > 0) {
                // Each media item goes to the list whose type string it matches and marks that row
                // as uploaded. An item matching none of the five types is kept in no list, and
                // since save rebuilds the media array from the lists alone, such an item is not
                // sent back.
                for (ImageBaseBean imageBaseBean : media) {
                    if (TextUtils.equals(imageBaseBean.getType(), "19")) {
                        businessLicenseImages.add(imageBaseBean);
                        mBusinessLicenseText.setText("已上传");
                    }

                    if (TextUtils.equals(imageBaseBean.getType(), "20")) {
                        leaseImages.add(imageBaseBean);
                        mLeaseContractText.setText("已上传");

                    }
                    if (TextUtils.equals(imageBaseBean.getType(), "24")) {
                        shareholderImages1.add(imageBaseBean);
                        mShareholderInformationText1.setText("已上传");

                    }
                    if (TextUtils.equals(imageBaseBean.getType(), "25")) {
                        shareholderImages2.add(imageBaseBean);
                        mShareholderInformationText2.setText("已上传");
                    }
                    if (TextUtils.equals(imageBaseBean.getType(), "26")) {
                        shareholderImages3.add(imageBaseBean);
                        mShareholderInformationText3.setText("已上传");
                    }
                }
            }

            // Empty values are skipped so the layout's own text stays in place instead of being
            // blanked.
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseName())) {
                mEnterpriseNameText.setText(baseEnterpriseBean.getEnterpriseName());
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseType())) {
                // The stored key is turned into its display label here; the picker callback does
                // the reverse with findKeyByValue, so the bean keeps the key while the screen
                // shows the label.
                mEnterpriseTypeText.setText(DraftImageHelper.getInstance().findValueByKey(baseEnterpriseBean.getEnterpriseType(), optionData.getP20100023()));
            }

            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseAddrStr())) {
                mEnterpriseAddrstrText.setText(baseEnterpriseBean.getEnterpriseAddrStr());
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseJob())) {
                mEnterpriseJobText.setText(DraftImageHelper.getInstance().findValueByKey(baseEnterpriseBean.getEnterpriseJob(), optionData.getP20100019()));
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterprisePhone())) {
                mEnterprisePhoneEdit.setText(baseEnterpriseBean.getEnterprisePhone());
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseRegDateStr())) {
                mEnterpriseRegdateText.setText(baseEnterpriseBean.getEnterpriseRegDateStr());
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseYears())) {
                mEnterpriseYearsEdit.setText(baseEnterpriseBean.getEnterpriseYears());
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseFieldType())) {
                String e20300013 = baseEnterpriseBean.getEnterpriseFieldType();
                String value = DraftImageHelper.getInstance().findValueByKey(e20300013, optionData.getP20300013());
                mEnterpriseFieldTypeText.setText(value);
                // On load the lease row is only ever shown here, never hidden, so it stays in the
                // layout's state unless the label is the lease value.
                if (TextUtils.equals(value, "租赁")) {
                    mLayoutLease.setVisibility(View.VISIBLE);
                }
            }



            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseRent())) {
                mEnterpriseRentEdit.setText(baseEnterpriseBean.getEnterpriseRent());
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseShares())) {
                mEnterprisesharesEdit.setText(baseEnterpriseBean.getEnterpriseShares());
            }
            if (!AppUtils.isEmpty(baseEnterpriseBean.getEnterpriseMonthlyTurnover())) {
                mEnterpriseMonthlyTurnoverEdit.setText(baseEnterpriseBean.getEnterpriseMonthlyTurnover());
            }
        }
        // Set after both branches so a new, empty bean carries the customer id as well.
        enterpriseBean.setCustomerId(customerId);

    }

    @Override
    protected void initView() {
        // Links the presenter to this view and the model; saveEnterpriseInfo2 calls the presenter,
        // so this must run before any save.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.Shareholder_information3, R.id.customer_save, R.id.business_license, R.id.enterpriseType,R.id.lease_contract, R.id.enterprise_regdate, R.id.enterprise_name, R.id.enterprise_job, R.id.enterprise_addrstr, R.id.Shareholder_information1,
            R.id.title_left_custom, R.id.enterpriseFieldType, R.id.Shareholder_information2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom: // 返回键
                finish();
                break;

            case R.id.business_license:// 营业执照
                Intent bIntent = new Intent(this, EdraftPicUploadActivity.class);
                bIntent.putExtra("title", "营业执照");
                // The current list goes to the upload screen as its starting content, and the
                // image type string tags what it uploads; the other four image rows follow this
                // same pattern with their own type and request code.
                bIntent.putParcelableArrayListExtra("uploadImage", businessLicenseImages);
                bIntent.putExtra("imageType", "19");
                bIntent.putExtra("WHERE_FROM", "customer");

                startActivityForResult(bIntent, REQUEST_BUSINESS_LICENSE);
                break;
            case R.id.enterpriseType:
                new SinglePickerDialog(this, optionData.getP20100023(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mEnterpriseTypeText.setText(value);
                        // The chosen label is shown and its key from the same option list is
                        // stored, so display and stored value come from one lookup pair.
                        enterpriseBean.setEnterpriseType(DraftImageHelper.getInstance().findKeyByValue(value, optionData.getP20100023()));
                    }
                }).show();
                break;
            case R.id.Shareholder_information1:// 股东会决议
                Intent shareIntent1 = new Intent(this, EdraftPicUploadActivity.class);
                shareIntent1.putExtra("title", "股东会决议");
                shareIntent1.putParcelableArrayListExtra("uploadImage", shareholderImages1);
                shareIntent1.putExtra("imageType", "24");
                shareIntent1.putExtra("WHERE_FROM", "customer");

                startActivityForResult(shareIntent1, REQUEST_SHAREHOLDER1);
                break;
            case R.id.Shareholder_information2:// 股东会声明书
                Intent shareIntent2 = new Intent(this, EdraftPicUploadActivity.class);
                shareIntent2.putExtra("title", "股东会声明书");
                shareIntent2.putParcelableArrayListExtra("uploadImage", shareholderImages2);
                shareIntent2.putExtra("imageType", "25");
                shareIntent2.putExtra("WHERE_FROM", "customer");

                startActivityForResult(shareIntent2, REQUEST_SHAREHOLDER2);
                break;
            case R.id.Shareholder_information3:// 签名股东身份证复印件
                Intent shareIntent3 = new Intent(this, EdraftPicUploadActivity.class);
                shareIntent3.putExtra("title", "签名股东身份证复印件");
                shareIntent3.putParcelableArrayListExtra("uploadImage", shareholderImages3);
                shareIntent3.putExtra("imageType", "26");
                shareIntent3.putExtra("WHERE_FROM", "customer");

                startActivityForResult(shareIntent3, REQUEST_SHAREHOLDER3);
                break;
            case R.id.lease_contract:// 租赁合同
                Intent leaseIntent = new Intent(this, EdraftPicUploadActivity.class);
                leaseIntent.putExtra("title", "租赁合同");
                leaseIntent.putParcelableArrayListExtra("uploadImage", leaseImages);
                leaseIntent.putExtra("imageType", "20");
                leaseIntent.putExtra("WHERE_FROM", "customer");

                startActivityForResult(leaseIntent, REQUEST_LEASE);
                break;
            case R.id.enterprise_name: // 企业名称
                Intent nameIntent = new Intent(CustomerEnterpriseACtivity.this, GetTextActivity.class);
                nameIntent.putExtra("maxlen", 50);
                // If the label still shows the prompt text, an empty default is sent instead so
                // the prompt is never taken as a name; input is capped at 50 characters.
                nameIntent.putExtra("defvalue", "请输入".equals(mEnterpriseNameText.getText().toString()) ? ""
                        : mEnterpriseNameText.getText().toString());
                nameIntent.putExtra("title", "单位名称 ");

                startActivityForResult(nameIntent, REQUEST_NAME);
                break;
            case R.id.enterprise_addrstr: // 企业地址
                Intent addressIntent = new Intent(CustomerEnterpriseACtivity.this, AddrPickerActivity.class);
                addressIntent.putExtra("title", "单位地址 ");
                addressIntent.putExtra("ifcheck", false);
                addressIntent.putExtra("addr", "请输入".equals(mEnterpriseAddrstrText.getText().toString()) ? ""
                        : mEnterpriseAddrstrText.getText().toString());
                // The stored address key is passed along with the shown text; the text again falls
                // back to empty while the prompt is displayed.
                addressIntent.putExtra("addrcode", enterpriseBean.getEnterpriseAddr());

                startActivityForResult(addressIntent, REQUEST_ADDRESS);
                break;

            case R.id.enterprise_job:  // 企业行业
                new SinglePickerDialog(this, optionData.getP20100019(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mEnterpriseJobText.setText(value);
                        enterpriseBean.setEnterpriseJob(DraftImageHelper.getInstance().findKeyByValue(value, optionData.getP20100019()));
                    }
                }).show();
                break;
            case R.id.enterprise_regdate: // 注册日期
                new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Parts are joined without zero padding, so a single-digit month or day
                        // stays one digit, for example year-3-7 for month 3 and day 7. When
                        // DateUtil.isDateInvalid returns true, neither the label nor the bean
                        // changes.
                        String nowTime = year + "-" + month + "-" + day;
                        if (DateUtil.isDateInvalid(CustomerEnterpriseACtivity.this, nowTime)) {
                            return;
                        }
                        mEnterpriseRegdateText.setText(nowTime);
                        enterpriseBean.setEnterpriseRegDateStr(nowTime);
                    }
                }).show();
                break;
            case R.id.enterpriseFieldType://经营场所
                new SinglePickerDialog(this, optionData.getP20300013(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mEnterpriseFieldTypeText.setText(value);
                        enterpriseBean.setEnterpriseFieldType(DraftImageHelper.getInstance().findKeyByValue(value, optionData.getP20300013()));
                        // Choosing the lease value reveals the lease row; any other choice hides
                        // it and empties the rent.
                        if (TextUtils.equals(value, "租赁")) {
                            mLayoutLease.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutLease.setVisibility(View.GONE);
                            //如果不需要再清空租金
                            enterpriseBean.setEnterpriseRent("");
                            // The edit box is cleared as well as the bean because
                            // saveEnterpriseInfo2 reads rent back from this box and would
                            // otherwise restore the old amount.
                            mEnterpriseRentEdit.setText("");
                        }
                    }
                }).show();
                break;
            case R.id.customer_save:// 保存
                saveEnterpriseInfo2();
                break;
        }
    }

    /**
     * Copies the free-text boxes into the bean, then checks shares and turnover. A failed check
     * shows a message and returns before the presenter is called, though phone, years and rent
     * already written to the bean stay there until the next save overwrites them.
     */
    private void saveEnterpriseInfo2() {
        enterpriseBean.setEnterprisePhone(mEnterprisePhoneEdit.getText().toString().trim());
        enterpriseBean.setEnterpriseYears(mEnterpriseYearsEdit.getText().toString().trim());
        enterpriseBean.setEnterpriseRent(mEnterpriseRentEdit.getText().toString().trim());
        String shares = mEnterprisesharesEdit.getText().toString().trim();
        // An empty shares value skips the checks and is stored as an empty string. A filled one
        // must parse as a number from 0.01 to 100 inclusive: 0.005 and 100.5 are rejected, 0.01
        // and 100 pass, and text such as abc fails the parse with the same message.
        if (!TextUtils.isEmpty(shares)){
            double sharesDubouble;
            try {
                sharesDubouble = Double.parseDouble(shares);
            } catch (NumberFormatException e) {
                showToast("股份占比格式不正确");
                return;
            }
            if (sharesDubouble < 0.01||sharesDubouble > 100) {
                showToast("股份占比格式不正确");
                return;
            }
        }
        enterpriseBean.setEnterpriseShares(shares);

        String turnover = mEnterpriseMonthlyTurnoverEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(turnover)) {
            // A true result from validateAmount stops the save; it is given this activity, the
            // limit 9999 and the field's label, and an empty turnover skips the check.
            if (CustomerUtil.validateAmount(this, turnover, 9999, "月营业额"))
                return;
        }
        enterpriseBean.setEnterpriseMonthlyTurnover(turnover);

        // One JSON entry is added per non-empty category, in this fixed order; an empty category
        // adds nothing, so removing every image of a kind drops that kind from the array.
        JSONArray mediaArray = new JSONArray();
        if (businessLicenseImages.size() > 0)
            mediaArray.put(CustomerUtil.buildMediaJson(businessLicenseImages));
        if (extraImages.size() > 0)
            mediaArray.put(CustomerUtil.buildMediaJson(extraImages));
        if (leaseImages.size() > 0)
            mediaArray.put(CustomerUtil.buildMediaJson(leaseImages));
        if (shareholderImages1.size() > 0)
            mediaArray.put(CustomerUtil.buildMediaJson(shareholderImages1));
        if (shareholderImages2.size() > 0)
            mediaArray.put(CustomerUtil.buildMediaJson(shareholderImages2));
        if (shareholderImages3.size() > 0)
            mediaArray.put(CustomerUtil.buildMediaJson(shareholderImages3));
        presenter.saveEnterpriseInfo(enterpriseBean, mediaArray);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of a sub-screen, leaves the fields
        // and image lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME: // 企业名称
                    // The returned text becomes both the shown label and the bean's name, so what
                    // is displayed is what gets saved.
                    String nameStr = data.getStringExtra("result");
                    mEnterpriseNameText.setText(nameStr);
                    enterpriseBean.setEnterpriseName(nameStr);
                    break;
                case REQUEST_ADDRESS: // 企业地址
                    String addrStr = data.getStringExtra("result");
                    mEnterpriseAddrstrText.setText(addrStr);
                    enterpriseBean.setEnterpriseAddrStr(addrStr);
                    if (data.getStringExtra("codekey") != null)
                        enterpriseBean.setEnterpriseAddr(data.getStringExtra("code"));

                    break;
                case REQUEST_BUSINESS_LICENSE:// 营业执照
                    // The list is cleared and then refilled with the returned set, so the
                    // sub-screen's answer replaces the category rather than adding to it; a null
                    // or empty answer leaves the list empty and blanks the row's label. The four
                    // image cases below follow the same rule.
                    businessLicenseImages.clear();
                    ArrayList<ImageBaseBean> businessLicenseImages2 = data.getParcelableArrayListExtra("uploadImage");
                    if (businessLicenseImages2 != null && businessLicenseImages2.size() > 0) {
                        businessLicenseImages.addAll(businessLicenseImages2);
                        mBusinessLicenseText.setText("已上传");
                    }else {
                        mBusinessLicenseText.setText("");
                    }
                    break;
                case REQUEST_LEASE:// 租赁合同
                    leaseImages.clear();
                    ArrayList<ImageBaseBean> leaseImages2 = data.getParcelableArrayListExtra("uploadImage");
                    if (leaseImages2 != null && leaseImages2.size() > 0) {
                        leaseImages.addAll(leaseImages2);
                        mLeaseContractText.setText("已上传");
                    }else {
                        mLeaseContractText.setText("");
                    }
                    break;
                case REQUEST_SHAREHOLDER1:// 股东会决议
                    shareholderImages1.clear();
                    ArrayList<ImageBaseBean> shareholderImages12 = data.getParcelableArrayListExtra("uploadImage");
                    if (shareholderImages12 != null && shareholderImages12.size() > 0) {
                        shareholderImages1.addAll(shareholderImages12);
                        mShareholderInformationText1.setText("已上传");
                    }else {
                        mShareholderInformationText1.setText("");
                    }
                    break;
                case REQUEST_SHAREHOLDER2: // 股东会声明书
                    shareholderImages2.clear();
                    ArrayList<ImageBaseBean> shareholderImages22 = data.getParcelableArrayListExtra("uploadImage");
                    if (shareholderImages22 != null && shareholderImages22.size() > 0) {
                        shareholderImages2.addAll(shareholderImages22);
                        mShareholderInformationText2.setText("已上传");
                    }else {
                        mShareholderInformationText2.setText("");
                    }
                    break;
                case REQUEST_SHAREHOLDER3: // 签名股东身份证复印件
                    shareholderImages3.clear();
                    ArrayList<ImageBaseBean> shareholderImages32 = data.getParcelableArrayListExtra("uploadImage");
                    if (shareholderImages32 != null && shareholderImages32.size() > 0) {
                        shareholderImages3.addAll(shareholderImages32);
                        mShareholderInformationText3.setText("已上传");
                    }else {
                        mShareholderInformationText3.setText("");
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveSuccess(ModelBean info) {
        showToast("保存成功");
        // Once the presenter reports success, the details screen held in ActivityStack is closed
        // along with this one.
        ActivityStack.getInstance().finishActivity(CustomerDetailsActivity.class.getName());
        finish();
    }

    @Override
    public void onSaveError(String errMsg, int returnCode) {
        // On failure the form stays open with every edit intact, so the user can read the message
        // and save again.
        showToast(errMsg);
    }
}
