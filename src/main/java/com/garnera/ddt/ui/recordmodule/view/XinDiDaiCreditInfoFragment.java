/*
 * Drives the credit-information step of an order held by XinDiDaiOrderActivity. It marks which
 * material groups have images, opens the upload and house screens, and writes their results back
 * into a BaseCreditBean. initListener captures the activity and seeds state through
 * updateCreditInfo. setUserVisibleHint derives job, loan amount and needsKey from the order's
 * customer info, then requests QR data, which showQrCode turns into bitmaps and a key count on the
 * bean. submit needs a draft id, a non-null _$201_6 list and hasUploadedMaterials before handing
 * the bean to presenter.confirmCredit. hideProgress and handler each set one of two flags, and
 * stopRefreshing runs when the second signal arrives.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.recordmodule.impl.CreditQrModel;
import com.garnera.ddt.ui.recordmodule.presenter.CreditContract;
import com.garnera.ddt.ui.recordmodule.presenter.CreditPresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.QrCodeUtils;
import com.garnera.ddt.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

import com.google.zxing.WriterException;

// 信用信息
public class XinDiDaiCreditInfoFragment extends BaseFragment<CreditPresenterImpl, CreditQrModel>
        implements CreditContract.CreditView {

    /**
     * Each request code tells onActivityResult which screen returned. The six values are distinct,
     * so every result takes exactly one branch.
     */
    public static final int REQUEST_AUTH = 998;//征信查询授权书
    public static final int REQUEST_CENTRAL_BANK = 997;//央行征信
    public static final int REQUEST_FIELD_SURVEY = 996;//实地考察资料
    private static final int REQUEST_SOCIAL_SECURITY = 994;//社保公积金
    private static final int REQUEST_BANK_STATEMENT = 990;//银行流水
    private static final int REQUEST_HOUSE_INFO = 992;//房产信息

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.house_info_text)
    TextView houseInfoText;
    @BindView(R.id.social_security_text)
    TextView socialSecurityText;
    @BindView(R.id.bank_statement_text)
    TextView bankStatementText;
    @BindView(R.id.central_bank_credit_text)
    TextView centralBankCreditText;
    @BindView(R.id.credit_authorization_text)
    TextView creditAuthorizationText;
    @BindView(R.id.field_survey_data_text)
    TextView fieldSurveyDataText;
    @BindView(R.id.social_security)
    RelativeLayout socialSecurity;
    @BindView(R.id.central_bank_credit)
    RelativeLayout centralBankCredit;
    @BindView(R.id.qb_layout)
    LinearLayout QBLayout;
    @BindView(R.id.info_auth)
    ImageView infoAuth;
    @BindView(R.id.qb_layout2)
    LinearLayout QBLayout2;
    @BindView(R.id.info_auth2)
    ImageView infoAuth2;
    @BindView(R.id.info_auth2_state)
    TextView infoAuth2State;
    /**
     * Kept so that onDestroyView can release the ButterKnife bindings.
     */
    Unbinder binding;

    /**
     * Assigned in initListener. refreshQrCode, updateCreditInfo and the click handlers dereference
     * it, so they assume initListener has already run.
     */
    private XinDiDaiOrderActivity orderActivity;
    /**
     * Null until updateCreditInfo runs, and non-null afterwards. showQrCode and submit write key
     * counts and flags into it.
     */
    private BaseCreditBean creditBean;
    private Gson gson = new Gson();
    /**
     * Compared against "0", "2" and "3": "0" turns off needsKey, "2" hides the social security
     * row, and "3" stops social security images from counting.
     */
    private String job;//职业
    private double loanMoney = 0;

    /**
     * True once at least one counting item is present: house info at full completeness, or social
     * security, bank statement or central bank credit images. Authorization and field survey
     * images never set it. It is set to false only in updateCreditInfo.
     */
    private boolean hasUploadedMaterials = false;
    /**
     * True only when the parsed loan money exceeds 30 and job is not "0". It decides the key count
     * and whether submit passes the upload flag.
     */
    private boolean needsKey;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The ButterKnife binding is stored so that onDestroyView can release it.
        binding = ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before initListener sets orderActivity. In that case this block is
        // skipped, and initListener replays the hint later.
        if (isVisibleToUser && orderActivity != null) {
            // A blank loan amount skips the whole key and visibility update, so needsKey keeps its
            // previous value. A non-blank value that is not numeric makes parseDouble throw.
            if (orderActivity.orderInfo != null && orderActivity.orderInfo.getCustomerInfo() != null && !AppUtils.isBlank(orderActivity.orderInfo.getCustomerInfo().getLoanMoney())) {
                job = orderActivity.orderInfo.getCustomerInfo().getJob();
                loanMoney = Double.parseDouble
                        (orderActivity.orderInfo.getCustomerInfo().getLoanMoney());

                // Example: "30" parses to 30.0, which is at most 30, so needsKey is false and the
                // key count is 0. "50" with job "1" gives needsKey true and a key count of 1. "50"
                // with job "0" gives false and 0.
                if (loanMoney <= 30) {
                    needsKey = false;
                    if (creditBean != null) {
                        creditBean.setKeyCount(0);
                    }
                } else {
                    if ("0".equals(job)) {
                        needsKey = false;
                        if (creditBean != null) {
                            creditBean.setKeyCount(0);
                        }
                    } else {
                        needsKey = true;
                        if (creditBean != null) {
                            creditBean.setKeyCount(1);
                        }
                    }
                }

                // For job "2" the social security row is hidden. For any other job, including a
                // null job, it is shown.
                if ("2".equals(job)) {
                    socialSecurity.setVisibility(View.GONE);
                } else {
                    socialSecurity.setVisibility(View.VISIBLE);
                }
            }

            // The QR request needs the view in place, and visibility hints can arrive before it is
            // created. MODE_SILENT is used here, MODE_SHOW_PROGRESS for the refresh button.
            if (getRootView() != null) {
                refreshQrCode(CreditContract.MODE_SILENT);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_info;
    }

    @Override
    public void initView() {
        // Wires the view and model into the presenter. This must happen before any presenter call
        // such as loadQrCode.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("信用信息");
    }

    @Override
    public void initData() {

    }

    private void refreshQrCode(int isRefresh) {
        // With no draft id there is nothing to request, so the call is skipped. The mode constant
        // is passed through unchanged.
        if (!AppUtils.isBlank(orderActivity.draftId)) {
            presenter.loadQrCode(orderActivity.draftId, isRefresh);
        }
    }

    @Override
    public void initListener() {
        // The fragment must be hosted by XinDiDaiOrderActivity, or this cast throws
        // ClassCastException.
        orderActivity = (XinDiDaiOrderActivity) getActivity();
        updateCreditInfo(orderActivity.orderInfo.getCustomerCredit());
        // Replays the visibility hint, because one delivered earlier may have been skipped while
        // orderActivity was still null.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Rebuilds hasUploadedMaterials from scratch: it is reset, then set again from house
     * completeness and the three counting image lists. With null info a fresh bean is used and the
     * tab percent is left unchanged.
     */
    public void updateCreditInfo(BaseCreditBean info) {
        hasUploadedMaterials = false;
        if (info != null) {
            creditBean = info;
            orderActivity.setTabPercent(2, creditBean.getCompleteness());
        } else {
            creditBean = new BaseCreditBean();
        }
        // The draft id is copied into the bean, new or existing, so later presenter calls carry
        // it.
        creditBean.setDraftId(orderActivity.draftId);

        // A non-null path map lets the image branches of onActivityResult call its setters without
        // checking.
        if (creditBean.getPathMap() == null) {
            creditBean.setPathMap(new BaseCreditBean.PathMapEntity());
        }

        if (orderActivity.orderInfo.getCustomerHouse() != null) {
            // Both an ASCII and a full-width percent sign are accepted as full completeness.
            if ("100%".equals(orderActivity.orderInfo.getCustomerHouse().getCompleteness()) || "100％".equals
                    (orderActivity.orderInfo.getCustomerHouse().getCompleteness())) {
                hasUploadedMaterials = true;
                houseInfoText.setText("已上传");
            }
        }

        if (creditBean != null) {
            BaseCreditBean.PathMapEntity pathMap = creditBean.getPathMap();
            if (pathMap != null) {
                // A list with at least one element sets the row label and the flag. A null or
                // empty list clears the label.
                if (pathMap.get_$201_17() != null && pathMap.get_$201_17().size() > 0) {
                    socialSecurityText.setText("已上传");
                    hasUploadedMaterials = true;
                } else {
                    socialSecurityText.setText("");
                }

                if (pathMap.get_$201_18() != null && pathMap.get_$201_18().size() > 0) {
                    bankStatementText.setText("已上传");
                    hasUploadedMaterials = true;
                } else {
                    bankStatementText.setText("");
                }

                if (pathMap.get_$201_6() != null && pathMap.get_$201_6().size() > 0) {
                    centralBankCreditText.setText("已上传");
                    hasUploadedMaterials = true;
                } else {
                    centralBankCreditText.setText("");
                }

                // Authorization and field survey images update only their labels and never count
                // toward hasUploadedMaterials.
                if (pathMap.get_$201_21() != null && pathMap.get_$201_21().size() > 0) {
                    creditAuthorizationText.setText("已上传");
                } else {
                    creditAuthorizationText.setText("");
                }

                if (pathMap.get_$201_23() != null && pathMap.get_$201_23().size() > 0) {
                    fieldSurveyDataText.setText("已上传");
                } else {
                    fieldSurveyDataText.setText("");
                }
            }
        }
    }

    @OnClick({R.id.house_info, R.id.social_security, R.id.bank_statement, R.id.central_bank_credit, R.id
            .credit_authorization, R.id.field_survey_data, R.id.next_step, R.id.refresh_qr, 2131298046})
    public void onViewClicked(View view) {
        // title_left_custom is handled by id here even though it is not named symbolically in the
        // annotation's id list.
        switch (view.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.refresh_qr:
                // A manual refresh shows progress, unlike the silent request made when the tab
                // becomes visible.
                refreshQrCode(CreditContract.MODE_SHOW_PROGRESS);
                break;
            case R.id.house_info://房产信息
                Intent intent = new Intent(getActivity(), HouseModelInfoActivity.class);
                // The house screen gets option data, the draft id and the current house bean. It
                // returns the edited bean as the "entity" extra.
                intent.putExtra("option", orderActivity.optionData);
                intent.putExtra("draftID", orderActivity.draftId);
                intent.putExtra("houseBean", orderActivity.orderInfo.getCustomerHouse());
                startActivityForResult(intent, REQUEST_HOUSE_INFO);
                break;
            case R.id.social_security://社保
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "社保/公积金");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    // The current list is passed so the upload screen starts from the existing
                    // images. Each imageType string matches the _$201_ suffix of the list passed
                    // with it, for example "17" with _$201_17.
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_17());
                }
                intent.putExtra("imageType", "17");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_SOCIAL_SECURITY);
                break;
            case R.id.bank_statement://银行流水
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "银行流水");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_18());
                }
                intent.putExtra("imageType", "18");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_BANK_STATEMENT);
                break;
            case R.id.central_bank_credit://央行征信
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "央行征信");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_6());
                }
                intent.putExtra("imageType", "6");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CENTRAL_BANK);
                break;
            case R.id.credit_authorization://征信查询授权书
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "征信查询授权书");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_21());
                }
                intent.putExtra("imageType", "21");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_AUTH);
                break;
            case R.id.field_survey_data://实地考察资料
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "实地考察资料");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_23());
                }
                intent.putExtra("imageType", "23");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_FIELD_SURVEY);
                break;
            case R.id.next_step://下一步
                submit();
                break;
        }
    }

    /**
     * The order must already have a draft id, meaning personal info was saved. Otherwise only a
     * toast is shown.
     */
    private void submit() {
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
        } else {
            // Only non-null is checked here, so an empty _$201_6 list passes, but
            // hasUploadedMaterials must still be true from some counting item.
            if (creditBean != null && creditBean.getPathMap() != null && creditBean.getPathMap().get_$201_6() != null && hasUploadedMaterials) {
                creditBean.setDraftId(orderActivity.draftId);
                // Fixed action, org and product values are written on every submit. The bean is
                // stored on the order before the request, so the order holds it whatever the
                // response.
                creditBean.setAction("U");
                creditBean.setOrgId("1");
                creditBean.setProdType("201");
                orderActivity.orderInfo.setCustomerCredit(creditBean);

                // Example: with needsKey false the flag sent is false even if materials were
                // uploaded. With needsKey true it equals hasUploadedMaterials, and a key count of
                // 0 is raised to 1 first.
                boolean uploadFlag = hasUploadedMaterials;
                if (!needsKey) {
                    uploadFlag = false;
                } else if (needsKey && creditBean.getKeyCount() == 0) {
                    creditBean.setKeyCount(1);
                }

                // The outcome comes back through showConfirmSuccess or showError.
                presenter.confirmCredit(creditBean,uploadFlag);

            } else {
                CustomToast.getInstance().showMessage("请先上传央行征信！");
            }
        }
    }


    /**
     * Authorization, central bank and field survey results apply only with Activity.RESULT_OK.
     * House, social security and bank statement results apply whenever data is non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, such as when the user leaves the screen without returning data, is
        // ignored for every request code.
        if (data != null) {

            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_AUTH) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isBlank(uploadImage)) {
                    // The extra is a JSON array parsed into a list of ImageBaseBean. A blank
                    // string instead clears both the label and the stored list.
                    ArrayList<ImageBaseBean> list = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    creditAuthorizationText.setText("已上传");
                    creditBean.getPathMap().set_$201_21(list);
                } else {
                    creditAuthorizationText.setText("");
                    creditBean.getPathMap().set_$201_21(null);
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CENTRAL_BANK) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isBlank(uploadImage)) {
                    ArrayList<ImageBaseBean> list = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    // A non-blank central bank result sets the counting flag. Authorization and
                    // field survey results do not.
                    hasUploadedMaterials = true;
                    centralBankCreditText.setText("已上传");
                    creditBean.getPathMap().set_$201_6(list);
                } else {
                    centralBankCreditText.setText("");
                    creditBean.getPathMap().set_$201_6(null);
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FIELD_SURVEY) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isBlank(uploadImage)) {
                    ArrayList<ImageBaseBean> list = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>
                            >() {
                    }.getType());
                    fieldSurveyDataText.setText("已上传");
                    creditBean.getPathMap().set_$201_23(list);
                } else {
                    fieldSurveyDataText.setText("");
                    creditBean.getPathMap().set_$201_23(null);
                }
            } else if (requestCode == REQUEST_HOUSE_INFO) {
                // The returned house bean replaces the order's copy. Completeness "100%" or "100％"
                // counts as uploaded.
                BaseHouseBean houseBean = (BaseHouseBean) data.getSerializableExtra("entity");
                // The order's house bean is replaced even when it is incomplete. In that case the
                // label and the flag are left as they were.
                orderActivity.orderInfo.setCustomerHouse(houseBean);
                if ("100%".equals(houseBean.getCompleteness()) || "100％".equals(houseBean.getCompleteness())) {
                    hasUploadedMaterials = true;
                    houseInfoText.setText("已上传");

                }
            } else if (requestCode == REQUEST_SOCIAL_SECURITY) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isBlank(uploadImage)) {
                    ArrayList<ImageBaseBean> list = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>
                            >() {
                    }.getType());
                    // For job "3", social security images update the label and list but do not
                    // count as uploaded materials.
                    if (!"3".equals(job)) {
                        hasUploadedMaterials = true;
                    }
                    socialSecurityText.setText("已上传");
                    creditBean.getPathMap().set_$201_17(list);
                } else {
                    socialSecurityText.setText("");
                    creditBean.getPathMap().set_$201_17(null);
                }
            } else if (requestCode == REQUEST_BANK_STATEMENT) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isBlank(uploadImage)) {
                    ArrayList<ImageBaseBean> list = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>
                            >() {
                    }.getType());
                    hasUploadedMaterials = true;
                    bankStatementText.setText("已上传");
                    creditBean.getPathMap().set_$201_18(list);
                } else {
                    bankStatementText.setText("");
                    creditBean.getPathMap().set_$201_18(null);
                }
            }
        }

    }

    private QRcodeBean qrCode;
    private boolean refreshPending = false;
    private boolean resumePending = false;

    @Override
    public void showQrCode(QRcodeBean bean) {
        qrCode = bean;
        QRcodeBean.DataEntity des = bean.getData();
        if (des != null) {

            // Each QR is encoded in its own try, so a WriterException on the first code still lets
            // the second code and the key count be processed.
            try {
                String qrContent = des.getAgreementUrl();

                if (!AppUtils.isBlank(qrContent)) {
                    AppUtils.getInstance();
                    Bitmap bitmap = QrCodeUtils.createQrBitmap(qrContent, AppUtils.dpToPx(150.0F));
                    QBLayout.setVisibility(View.VISIBLE);
                    infoAuth.setImageBitmap(bitmap);
                } else {
                    QBLayout.setVisibility(View.GONE);
                }
            } catch (WriterException e) {
                e.printStackTrace();
                showToast("二维码解析出错");
            }

            try {
                // The second code appears only when creditOpenFlag is "1" and the URL is
                // non-blank.
                if ("1".equals(des.getCreditOpenFlag()) && !AppUtils.isBlank(des.getQuckloanUrl())) {
                    String quckloanUrl = des.getQuckloanUrl();
                    AppUtils.getInstance();
                    Bitmap bitmap = QrCodeUtils.createQrBitmap(quckloanUrl, AppUtils.dpToPx(150.0F));
                    QBLayout2.setVisibility(View.VISIBLE);
                    if (needsKey) {
                        creditBean.setKeyCount(2);//2个key
                    } else {
                        creditBean.setKeyCount(1);
                    }

                    infoAuth2.setImageBitmap(bitmap);
                    // A submit flag of "1" shows the submitted label and sets creditAuth true. Any
                    // other value, including null, sets it false.
                    boolean isSubmitted = TextUtils.equals(des.getCreditSubmitFlag(), "1");
                    infoAuth2State.setText(isSubmitted ? "(客户已提交)" : "(未提交)");
                    creditBean.setCreditAuth(isSubmitted);

                } else {
                    QBLayout2.setVisibility(View.GONE);
                    if (needsKey) {
                        creditBean.setKeyCount(1);
                    } else {
                        creditBean.setKeyCount(0);
                    }

                }
            } catch (WriterException e) {
                e.printStackTrace();
                showToast("二维码解析出错");
            }

        } else {
            QBLayout.setVisibility(View.GONE);
            QBLayout2.setVisibility(View.GONE);
            creditBean.setKeyCount(0);
        }
    }

    @Override
    public void hideProgress() {
        // hideProgress and the handler each mark one of two signals. Whichever arrives second
        // calls stopRefreshing.
        if (refreshPending) {
            stopRefreshing();
        } else {
            resumePending = true;
        }
    }

    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showConfirmSuccess() {
        // After a successful confirm, the tab percent is refreshed from the bean's completeness.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(2, creditBean.getCompleteness());
    }

    @Override
    public void showError(String message, int flag) {
        CustomToast.getInstance().showMessage(message);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void stopRefreshing() {
        // Both flags are reset so the next refresh cycle again waits for both signals.
        super.stopRefreshing();
        refreshPending = false;
        resumePending = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife throws if the same binding is unbound twice, so this relies on onDestroyView
        // running once per binding.
        binding.unbind();
    }

    /**
     * The message content is ignored; only its arrival counts as one of the two signals. Returning
     * true marks the message as handled.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (resumePending) {
                stopRefreshing();
            } else {
                refreshPending = true;
            }
            return true;
        }
    });
}
