/*
 * Shows and edits a customer's credit details: five amount fields plus five categories of uploaded
 * images. start() passes the bean as JSON and the customer id as intent extras, and initListener
 * decodes them, sorts the bean's media into per-category lists by type code and fills the form.
 * Each image row opens EdraftPicUploadActivity with its current list, and onActivityResult
 * replaces that list with whatever comes back. Saving validates the fields, copies them into
 * creditBean, groups the non-empty image lists into a JSON array and hands both to the presenter,
 * whose callbacks report success or failure.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.publicmodel.contract.form.CreditContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerCreditModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerCreditPresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CustomerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCreditActivity extends BaseActivity<CustomerCreditPresenter, CustomerCreditModel> implements CreditContract.CreditView {

    /**
     * Distinct request codes for the five upload screens; onActivityResult compares against them
     * to decide which image list the returned images replace.
     */
    private static final int REQUEST_AUTHORIZATION = 0x03e0;//征信授权书
    private static final int REQUEST_CENTRAL_BANK = 0x03e1;//央行征信
    private static final int REQUEST_FIELD_SURVEY = 0x03e2;//实地考察资料
    private static final int REQUEST_BANK_FLOW = 0x03e3;//银行流水
    private static final int REQUEST_SOCIAL_SECURITY = 0x03e4;//社保/公积金明细

    @BindView(R.id.credit_authorization)
    TextView mCreditAuthorization;
    @BindView(R.id.central_bank_credit)
    TextView mCentralBankCredit;
    @BindView(R.id.field_survey_data)
    TextView mFieldSurveyData;
    @BindView(R.id.Bank_flow_text)
    TextView mBankFlowText;
    @BindView(R.id.social_security_details_text)
    TextView mSocialSecurityDetailsText;
    @BindView(R.id.creditTotalLoan)
    EditText mCreditTotalLoan;
    @BindView(R.id.creditMonthlyRepayment)
    EditText mCreditMonthlyRepayment;
    @BindView(R.id.creditCardsCount)
    EditText mCreditCardsCount;
    @BindView(R.id.creditTotalAmount)
    EditText mCreditTotalAmount;
    @BindView(R.id.creditMaxCreditLimit)
    EditText mCreditMaxCreditLimit;
    @BindView(R.id.customer_save)
    Button mCustomerSave;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    /**
     * Current images for each upload category: created empty in initParams, seeded from the
     * incoming bean in initListener, replaced by upload results and serialized by saveCredit.
     */
    private ArrayList<ImageBaseBean> authorizationImages;
    private ArrayList<ImageBaseBean> centralBankImages;
    private ArrayList<ImageBaseBean> fieldSurveyImages;
    private ArrayList<ImageBaseBean> bankFlowImages;
    private ArrayList<ImageBaseBean> socialSecurityImages;
    /**
     * Bean that saveCredit fills and sends; it is never null once initListener has run, and its
     * customer id is always set from the intent.
     */
    private BaseCreditBean creditBean;
    /**
     * Customer id read from the intent, or 0 when the extra is absent.
     */
    private long customerId;
    /**
     * This is created when the class loads, assigned again in start() and read in initListener.
     */
    private static Gson gson = new Gson();

    /**
     * Puts the bean, serialized to JSON, under customerCredit and the id under customerId;
     * initListener reads these same two keys, so renaming one side breaks loading.
     */
    public static void start(Context context, BaseCreditBean creditBean, long customerId) {
        Intent intent = new Intent(context, CustomerCreditActivity.class);
        gson = new Gson();
        String json = gson.toJson(creditBean);
        intent.putExtra("customerCredit", json);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and ButterKnife binds before super.onCreate, so the bound view
        // fields are already set when the superclass's onCreate runs.
        setContentView(R.layout.activity_customer_credit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and to the model, so its save results reach
        // onSaveSuccess and onSaveError.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // initListener and onActivityResult add to these lists without creating them, so they are
        // allocated here.
        centralBankImages = new ArrayList<>();
        authorizationImages = new ArrayList<>();
        fieldSurveyImages = new ArrayList<>();
        bankFlowImages = new ArrayList<>();
        socialSecurityImages = new ArrayList<>();

        mTitleTextCustom.setText("信用信息");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Loads the passed data rather than wiring listeners. If the JSON extra is missing, Gson
        // returns null, and a fresh empty bean is used instead.
        Intent intent = getIntent();
        String customerCredit = intent.getStringExtra("customerCredit");
        BaseCreditBean bean = gson.fromJson(customerCredit, BaseCreditBean.class);
        customerId = intent.getLongExtra("customerId", 0);

        if (bean == null) {
            creditBean = new BaseCreditBean();
        } else {
            creditBean = bean;
            List<ImageBaseBean> mediaList = bean.getMedia();
            // Each media item is compared with five type codes and added to the list for its code,
            // and that row's label is set to uploaded. An item of any other type goes into no list
            // and is shown nowhere.
            for (ImageBaseBean media : mediaList) {
                if (TextUtils.equals(media.getType(), "21")) {//征信授权
                    authorizationImages.add(media);
                    mCreditAuthorization.setText("已上传");
                }
                if (TextUtils.equals(media.getType(), "6")) {//央行征信
                    centralBankImages.add(media);
                    mCentralBankCredit.setText("已上传");
                }
                if (TextUtils.equals(media.getType(), "23")) {//实地考察
                    fieldSurveyImages.add(media);
                    mFieldSurveyData.setText("已上传");
                }
                if (TextUtils.equals(media.getType(), "18")) {//银行流水
                    bankFlowImages.add(media);
                    mBankFlowText.setText("已上传");
                }
                if (TextUtils.equals(media.getType(), "17")) {//社保公积金明细
                    socialSecurityImages.add(media);
                    mSocialSecurityDetailsText.setText("已上传");
                }
            }

            // Each field is filled only when AppUtils.isEmpty says the value is non-empty;
            // otherwise the layout's own text stays.
            if (!AppUtils.isEmpty(bean.getCreditTotalLoan())) {
                mCreditTotalLoan.setText(bean.getCreditTotalLoan());
            }
            if (!AppUtils.isEmpty(bean.getCreditMonthlyRepayment())) {
                mCreditMonthlyRepayment.setText(bean.getCreditMonthlyRepayment());
            }
            if (!AppUtils.isEmpty(bean.getCreditCardsCount())) {
                mCreditCardsCount.setText(bean.getCreditCardsCount());
            }
            if (!AppUtils.isEmpty(bean.getCreditTotalAmount())) {
                mCreditTotalAmount.setText(bean.getCreditTotalAmount());
            }
            if (!AppUtils.isEmpty(bean.getCreditMaxCreditLimit())) {
                mCreditMaxCreditLimit.setText(bean.getCreditMaxCreditLimit());
            }
        }
        // This runs for both branches, so a newly created bean also carries the customer id.
        creditBean.setCustomerId(customerId);
    }

    @OnClick({R.id.field_survey_data_layout, R.id.social_security_details, R.id.Bank_flow, R.id.central_bank_credit_layout, R.id.customer_save, R.id.credit_authorization_layout, R.id.title_left_custom})
    public void onViewClicked(View view) {
        // Each upload row opens the shared upload screen with its category's title, current
        // images, type code and a WHERE_FROM of customer, under its own request code. The edited
        // list comes back through onActivityResult.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_left_custom:
                // The back button closes the screen without saving, so unsaved edits are
                // discarded.
                finish();
                break;
            case R.id.credit_authorization_layout://征信授权书
                intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "征信授权书");
                intent.putParcelableArrayListExtra("uploadImage", authorizationImages);
                intent.putExtra("imageType", "21");
                intent.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent, REQUEST_AUTHORIZATION);
                break;
            case R.id.central_bank_credit_layout://央行征信
                intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "央行征信报告");
                intent.putParcelableArrayListExtra("uploadImage", centralBankImages);
                intent.putExtra("imageType", "6");
                intent.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent, REQUEST_CENTRAL_BANK);
                break;
            case R.id.field_survey_data_layout://实地考察
                intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "实地考察资料");
                intent.putParcelableArrayListExtra("uploadImage", fieldSurveyImages);
                intent.putExtra("imageType", "23");
                intent.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent, REQUEST_FIELD_SURVEY);
                break;
            case R.id.Bank_flow://银行流水
                intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "银行流水");
                intent.putParcelableArrayListExtra("uploadImage", bankFlowImages);
                intent.putExtra("imageType", "18");
                intent.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent, REQUEST_BANK_FLOW);
                break;
            case R.id.social_security_details://公积金社保
                intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "社保/公积金明细");
                intent.putParcelableArrayListExtra("uploadImage", socialSecurityImages);
                intent.putExtra("imageType", "17");
                intent.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent, REQUEST_SOCIAL_SECURITY);
                break;
            case R.id.customer_save:
                saveCredit();
                break;
        }
    }

    private void saveCredit() {
        // Each field is trimmed and validated only when non-empty, and 999999 is passed as the
        // upper bound. A true result from CustomerUtil.validateAmount aborts the save. Empty
        // fields are still stored, as empty strings.
        String creditTotalLoan = mCreditTotalLoan.getText().toString().trim();
        if (!TextUtils.isEmpty(creditTotalLoan)) {
            if (CustomerUtil.validateAmount(this, creditTotalLoan, 999999, "信用贷款总额"))
                return;
        }
        // Setters run as each field passes. If a later field fails, the earlier values have
        // already been written to creditBean, even though nothing is sent.
        creditBean.setCreditTotalLoan(creditTotalLoan);

        String creditMonthlyRepayment = mCreditMonthlyRepayment.getText().toString().trim();
        if (!TextUtils.isEmpty(creditMonthlyRepayment)) {
            if (CustomerUtil.validateAmount(this, creditMonthlyRepayment, 999999, "月还款金额"))
                return;
        }
        creditBean.setCreditMonthlyRepayment(creditMonthlyRepayment);

        String creditCardsCount = mCreditCardsCount.getText().toString().trim();
        if (!TextUtils.isEmpty(creditCardsCount)) {
            // The card count is parsed as an integer and capped at 19: a value of 19 passes, while
            // 20 shows the over-limit toast and stops the save.
            if (Integer.parseInt(creditCardsCount) > 19) {
                showToast("信用卡张数超出限制");
                return;
            }
        }
        creditBean.setCreditCardsCount(creditCardsCount);

        String creditTotalAmount = mCreditTotalAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(creditTotalAmount)) {
            if (CustomerUtil.validateAmount(this, creditTotalAmount, 999999, "总额度"))
                return;
        }
        creditBean.setCreditTotalAmount(creditTotalAmount);

        String creditMaxCreditLimit = mCreditMaxCreditLimit.getText().toString().trim();
        if (!TextUtils.isEmpty(creditMaxCreditLimit)) {
            if (CustomerUtil.validateAmount(this, creditMaxCreditLimit, 999999, "最高授信额度"))
                return;
        }
        creditBean.setCreditMaxCreditLimit(creditMaxCreditLimit);


        // One JSON object is added per non-empty category, in a fixed order: authorization,
        // central bank, field survey, bank flow, social security. Empty categories add nothing, so
        // the array can be empty.
        JSONArray jsonArray = new JSONArray();//媒体信息
        if (authorizationImages.size() > 0) {
            jsonArray.put(buildMediaJson(authorizationImages));
        }
        if (centralBankImages.size() > 0) {
            jsonArray.put(buildMediaJson(centralBankImages));
        }
        if (fieldSurveyImages.size() > 0) {
            jsonArray.put(buildMediaJson(fieldSurveyImages));
        }
        if (bankFlowImages.size() > 0) {
            jsonArray.put(CustomerUtil.buildMediaJson(bankFlowImages));
        }
        if (socialSecurityImages.size() > 0) {
            jsonArray.put(CustomerUtil.buildMediaJson(socialSecurityImages));
        }

        // The presenter receives both the bean and the media array; its outcome arrives in
        // onSaveSuccess or onSaveError.
        presenter.saveCreditInfo(creditBean, jsonArray);
    }

    /**
     * Wraps one category's images as {"media":[...]}, each entry carrying eight image properties
     * under fixed keys. For example, two images give one object whose media array has two entries.
     */
    private JSONObject buildMediaJson(ArrayList<ImageBaseBean> uploadImageInfos) {
        JSONObject objectJson = new JSONObject();
        JSONArray mediaString = new JSONArray();
        for (ImageBaseBean imageBean : uploadImageInfos) {
            try {
                JSONObject media = new JSONObject();
                media.put("category", imageBean.getCategory());
                media.put("contentSize", imageBean.getContentSize());
                media.put("contentUrl", imageBean.getContentUrl());
                media.put("idx", imageBean.getIdx());
                media.put("mediaName", imageBean.getMediaName());
                media.put("sContentUrl", imageBean.getsContentUrl());
                media.put("subType", imageBean.getSubType());
                media.put("type", imageBean.getType());

                mediaString.put(media);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            objectJson.put("media", mediaString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objectJson;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are used, so a cancelled upload screen leaves the list and its
        // label unchanged. The returned list replaces the old one entirely, and an absent or empty
        // list clears the category and blanks its label.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_AUTHORIZATION) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            authorizationImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                authorizationImages.addAll(uploadImage);
                mCreditAuthorization.setText("已上传");
            } else {
                mCreditAuthorization.setText("");
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CENTRAL_BANK) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            centralBankImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                centralBankImages.addAll(uploadImage);
                mCentralBankCredit.setText("已上传");
            } else {
                mCentralBankCredit.setText("");
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FIELD_SURVEY) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            fieldSurveyImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                fieldSurveyImages.addAll(uploadImage);
                mFieldSurveyData.setText("已上传");
            } else {
                mFieldSurveyData.setText("");
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BANK_FLOW) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            bankFlowImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                bankFlowImages.addAll(uploadImage);
                mBankFlowText.setText("已上传");
            } else {
                mBankFlowText.setText("");
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SOCIAL_SECURITY) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            socialSecurityImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                socialSecurityImages.addAll(uploadImage);
                mSocialSecurityDetailsText.setText("已上传");
            } else {
                mSocialSecurityDetailsText.setText("");
            }
        }
    }

    @Override
    public void onSaveSuccess(ModelBean bean) {
        showToast("保存成功");
        // Closes CustomerDetailsActivity through ActivityStack as well as this screen.
        ActivityStack.getInstance().finishActivity(CustomerDetailsActivity.class.getName());
        finish();
    }

    @Override
    public void onSaveError(String msg, int type) {
        // Only the message is shown; the screen stays open with its input intact so the user can
        // retry.
        showToast(msg);

    }


}
