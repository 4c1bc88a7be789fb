/*
 * Shows the credit-information step of a loan order. It marks which image groups of the shared
 * order data already hold uploads, opens an upload screen for each group, and folds each returned
 * list back into creditBean before submitting it through the presenter. It reads and writes the
 * host CheYiDaiOrderActivity's orderData, draftId and tab percentage, so initListener must set
 * orderActivity before visibility changes, clicks or results are handled. Becoming visible
 * recomputes highLoan and reloads the QR data, and showQrcode then sets creditBean's keyCount from
 * highLoan and the returned flags. Refreshing ends through a two-signal handshake between
 * hideLoading and handler.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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
import com.garnera.ddt.ui.cheyidainew.model.CreditInfoContract;
import com.garnera.ddt.ui.cheyidainew.model.CreditInfoPresenterImpl;
import com.garnera.ddt.ui.cheyidainew.presenter.CreditDelegate;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.QrCodeUtils;
import com.garnera.ddt.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

import com.google.zxing.WriterException;

public class CheYiDaiCreditInfoFragment extends BaseFragment<CreditInfoPresenterImpl, CreditDelegate>
        implements CreditInfoContract.CreditInfoView {

    /**
     * Unbinder returned by ButterKnife.bind and released in onDestroyView; unbinding it a second
     * time throws IllegalStateException.
     */
    Unbinder unbinder4;


    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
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
    @BindView(R.id.credit_authorization_text)
    TextView creditAuthorizationText;
    @BindView(R.id.central_bank_credit_text)
    TextView centralBankCreditText;
    @BindView(R.id.field_survey_data_text)
    TextView fieldSurveyDataText;
    @BindView(R.id.central_bank_credit)
    RelativeLayout centralBankCredit;
    @BindView(R.id.bank_statement_text)
    TextView bankStatementText;
    @BindView(R.id.house_info_text)
    TextView houseInfoText;
    @BindView(R.id.social_security_text)
    TextView socialSecurityText;
    @BindView(R.id.social_security)
    RelativeLayout socialSecurity;

    /**
     * Request codes for startActivityForResult; onActivityResult matches each one against the
     * constant that onViewClicked used to open the screen.
     */
    public static final int REQUEST_CREDIT_AUTH = 998;
    public static final int REQUEST_CENTRAL_BANK = 997;
    public static final int REQUEST_FIELD_SURVEY = 996;
    private static final int REQUEST_SOCIAL_SECURITY = 994;
    private static final int REQUEST_BANK_STATEMENT = 990;
    private static final int REQUEST_HOUSE_INFO = 992;
    /**
     * Credit draft being edited; bindCreditBean makes sure both it and its path map are non-null,
     * and later code relies on that.
     */
    private BaseCreditBean creditBean;
    private CheYiDaiOrderActivity orderActivity;
    private QRcodeBean qrCodeBean;
    private Gson gson = new Gson();
    /**
     * Loan amount parsed from the customer info in setUserVisibleHint and compared against 30 to
     * decide highLoan.
     */
    private double loanMoney = 0;
    private String job;
    /**
     * Set by a counted upload: central bank, social security, bank statement, or house info at
     * full completeness. Passed to updateCreditStatus, but submitCredit clears it unless highLoan.
     */
    private boolean hasUploadedImage = false;
    /**
     * pendingRefresh and fragmentVisible record which of the two stop signals arrived first;
     * stopRefreshing clears both.
     */
    private boolean pendingRefresh = false;
    private boolean fragmentVisible = false;
    private String creditDraftNo;
    private String creditFieldA;
    private String creditFieldB;
    private String creditFieldC;

    /**
     * True when the loan amount exceeds 30 and job is not "0"; it adds one to every keyCount set
     * in showQrcode.
     */
    private boolean highLoan;


    /**
     * Binds the views of the inflated layout to the annotated fields and keeps the unbinder for
     * onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unbinder4 = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs on every visibility change, including the replay from initListener, and does nothing
     * until orderActivity and the bound socialSecurity view both exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && orderActivity != null && socialSecurity != null) {
            if (orderActivity.orderData != null) {
                if (orderActivity.orderData.getCustomerInfo() != null) {
                    // Only a non-empty loan amount triggers the recalculation; otherwise job,
                    // loanMoney and highLoan keep their earlier values.
                    if (!AppUtils.isEmpty(orderActivity.orderData.getCustomerInfo().getLoanMoney())) {
                        job = orderActivity.orderData.getCustomerInfo().getJob();
                        loanMoney = Double.parseDouble(orderActivity.orderData.getCustomerInfo().getLoanMoney());

                        // Example: loan "50" with job "1" gives highLoan true and keyCount 1,
                        // while loan "30" or job "0" gives false and keyCount 0; showQrcode later
                        // overwrites keyCount from the QR flags.
                        if (!(loanMoney <= 30) && !"0".equals(job)) {
                            highLoan = true;
                            if (creditBean != null) {
                                creditBean.setKeyCount(1);
                            }
                        } else {
                            highLoan = false;
                            if (creditBean != null) {
                                creditBean.setKeyCount(0);
                            }

                        }

                        // Job "2" hides the social security entry; any other job shows it.
                        if ("2".equals(job)) {
                            socialSecurity.setVisibility(View.GONE);
                        } else {
                            socialSecurity.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
            // getRootView() is null before the layout exists, so no reload is requested then.
            if (getRootView() != null) {
                // MODE_SILENT marks the reload triggered by becoming visible. The refresh button
                // passes MODE_BLOCKING. The presenter receives the flag unchanged.
                refreshQrCode(CreditInfoContract.MODE_SILENT);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_info;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and the model before any presenter call made below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("信用信息");

    }

    @Override
    public void initData() {
    }

    /**
     * Requests QR data only when the order has a draft id; without one nothing loads and the QR
     * panels keep their current state.
     */
    private void refreshQrCode(int flag) {
        if (!AppUtils.isEmpty(orderActivity.draftId)) {
            presenter.loadQrcode(orderActivity.draftId, flag);
        }
    }

    @Override
    public void initListener() {
        // Caches the host activity, and the cast requires the fragment to sit in
        // CheYiDaiOrderActivity. This must come before bindCreditBean, which reads the activity.
        orderActivity = (CheYiDaiOrderActivity) getActivity();
        bindCreditBean(orderActivity.orderData.getCustomerCredit());
        // If the fragment became visible before orderActivity was set, that earlier
        // setUserVisibleHint call did nothing, so it is replayed here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }


    /**
     * Adopts the given bean, or a new one when null, stamps the current draft id and sets every
     * status label from the bean's image lists and the order's house completeness.
     * hasUploadedImage is reset first, then set only by central bank, social security, bank
     * statement and complete house info; credit authorization and field survey update their labels
     * without counting.
     */
    public void bindCreditBean(BaseCreditBean creditBean) {
        hasUploadedImage = false;
        if (creditBean != null) {
            this.creditBean = creditBean;
            // Tab 2's percentage is updated only when an existing bean is supplied.
            orderActivity.setTabPercent(2, this.creditBean.getCompleteness());
        } else {
            this.creditBean = new com.garnera.ddt.bean.BaseCreditBean();
        }

        this.creditBean.setDraftId(orderActivity.draftId);
        // A missing path map is replaced so that onActivityResult can call its setters without a
        // null check.
        if (this.creditBean.getPathMap() == null) {
            this.creditBean.setPathMap(new com.garnera.ddt.bean.BaseCreditBean.PathMapEntity());
        }

        if (orderActivity.orderData.getCustomerHouse() != null) {
            // Both the ASCII and the full-width percent sign count as complete.
            if ("100%".equals(orderActivity.orderData.getCustomerHouse().getCompleteness()) ||
                    "100％".equals(orderActivity.orderData.getCustomerHouse().getCompleteness())) {
                hasUploadedImage = true;
                houseInfoText.setText("已上传");
            }
        }

        if (this.creditBean != null) {
            if (this.creditBean.getPathMap() != null) {

                // A group counts as uploaded only when its list is non-null and non-empty;
                // otherwise its label is cleared.
                if (this.creditBean.getPathMap().get_$201_17() != null
                        && this.creditBean.getPathMap().get_$201_17().size() > 0) {
                    socialSecurityText.setText("已上传");
                    hasUploadedImage = true;
                } else {
                    socialSecurityText.setText("");
                }

                if (this.creditBean.getPathMap().get_$201_18() != null
                        && this.creditBean.getPathMap().get_$201_18().size() > 0) {
                    bankStatementText.setText("已上传");
                    hasUploadedImage = true;
                } else {
                    bankStatementText.setText("");
                }

                if (this.creditBean.getPathMap().get_$201_6() != null
                        && this.creditBean.getPathMap().get_$201_6().size() > 0) {
                    centralBankCreditText.setText("已上传");
                    hasUploadedImage = true;
                } else {
                    centralBankCreditText.setText("");
                }

                if (this.creditBean.getPathMap().get_$201_21() != null
                        && this.creditBean.getPathMap().get_$201_21().size() > 0) {
                    creditAuthorizationText.setText("已上传");
                } else {
                    creditAuthorizationText.setText("");
                }

                if (this.creditBean.getPathMap().get_$201_23() != null
                        && this.creditBean.getPathMap().get_$201_23().size() > 0) {
                    fieldSurveyDataText.setText("已上传");
                } else {
                    fieldSurveyDataText.setText("");
                }
            }

        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each upload entry opens MultiImageUploadActivity with the draft id, the group's current
     * image list and an image type code, under the request code that onActivityResult matches
     * later.
     */
    @OnClick({R.id.field_survey_data, R.id.central_bank_credit, R.id.credit_authorization,
            R.id.bank_statement, R.id.house_info, R.id.social_security,
            R.id.title_left_custom, R.id.refresh_qr, R.id.next_step
    })
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.social_security:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "社保/公积金");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                // When the path map is null the current-image extra is left out and the upload
                // screen opens without it.
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_17());
                }
                intent.putExtra("imageType", "17");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_SOCIAL_SECURITY);
                break;

            case R.id.bank_statement: //银行流水
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "银行流水");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_18());
                }
                intent.putExtra("imageType", "18");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_BANK_STATEMENT);
                break;
            case R.id.central_bank_credit: //央行征信
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "央行征信");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_6());
                }
                intent.putExtra("imageType", "6");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CENTRAL_BANK);
                break;

            case R.id.credit_authorization:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "征信查询授权书");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_21());
                }
                intent.putExtra("prodType", "99201");
                intent.putExtra("imageType", "21");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CREDIT_AUTH);
                break;

            case R.id.field_survey_data:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "实地考察资料");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                if (creditBean.getPathMap() != null) {
                    intent.putExtra("uploadImage", creditBean.getPathMap().get_$201_23());
                }
                intent.putExtra("imageType", "23");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_FIELD_SURVEY);
                break;
            case R.id.next_step:
                submitCredit();
                break;
            // House info is edited in HouseModelInfoActivity with the order's option data and
            // house bean; its result comes back under REQUEST_HOUSE_INFO as the "entity" extra.
            case R.id.house_info:
                startActivityForResult(new Intent(getActivity(), HouseModelInfoActivity.class)
                                .putExtra("option", orderActivity.optionData).putExtra("draftID", orderActivity.draftId)
                                .putExtra("houseBean", orderActivity.orderData.getCustomerHouse())
                        , REQUEST_HOUSE_INFO);
                break;
            case R.id.refresh_qr:
                refreshQrCode(CreditInfoContract.MODE_BLOCKING);
                break;
            default:
                break;
        }
    }

    /**
     * Stops with a toast when the order has no draft id, or when the central bank list
     * (get_$201_6) is null or empty. Otherwise it stamps fixed action, organisation and product
     * values, stores the bean back into the shared order data and calls the presenter.
     */
    private void submitCredit() {
        if (AppUtils.isEmpty(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return;
        }
        if (creditBean.getPathMap() != null) {
            if (creditBean.getPathMap().get_$201_6() == null || creditBean.getPathMap().get_$201_6().size() == 0) {
                CustomToast.getInstance().showMessage("请先上传央行征信！");
                return;
            }
        } else {
            CustomToast.getInstance().showMessage("请先上传央行征信！");
            return;
        }

        creditBean.setDraftId(orderActivity.draftId);
        creditBean.setAction("U");
        creditBean.setOrgId("1");
        creditBean.setProdType("99201");

        orderActivity.orderData.setCustomerCredit(creditBean);
        // A high loan needs at least one key, so a count of 0 is raised to 1. For other loans the
        // hasUploadedImage field itself is cleared, not only the value passed to the presenter.
        if (highLoan) {
            if (highLoan && creditBean.getKeyCount() == 0) {
                creditBean.setKeyCount(1);
            }
        } else {
            hasUploadedImage = false;
        }
        presenter.updateCreditStatus(creditBean, hasUploadedImage);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs non-null data. Credit authorization, central bank and field survey
        // also need RESULT_OK, while house info, social security and bank statement are handled
        // for any result code.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREDIT_AUTH) {
                // Returned images arrive as a JSON array of ImageBaseBean. An empty string means
                // the group was cleared, so the list is set to null and the label emptied.
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isEmpty(uploadImage)) {
                    List<ImageBaseBean> cameras = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    creditAuthorizationText.setText("已上传");
                    creditBean.getPathMap().set_$201_21((ArrayList) cameras);
                } else {
                    creditAuthorizationText.setText("");
                    creditBean.getPathMap().set_$201_21(null);
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CENTRAL_BANK) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isEmpty(uploadImage)) {
                    List<ImageBaseBean> cameras = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    hasUploadedImage = true;
                    centralBankCreditText.setText("已上传");
                    creditBean.getPathMap().set_$201_6((ArrayList) cameras);
                } else {
                    centralBankCreditText.setText("");
                    creditBean.getPathMap().set_$201_6(null);
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FIELD_SURVEY) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isEmpty(uploadImage)) {
                    List<ImageBaseBean> cameras = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    fieldSurveyDataText.setText("已上传");
                    creditBean.getPathMap().set_$201_23((ArrayList) cameras);
                } else {
                    fieldSurveyDataText.setText("");
                    creditBean.getPathMap().set_$201_23(null);
                }
            } else if (requestCode == REQUEST_HOUSE_INFO) {
                // The returned house bean replaces the one in the shared order data, so later
                // screens see the edited house.
                BaseHouseBean houseBean = (BaseHouseBean) data.getSerializableExtra("entity");
                orderActivity.orderData.setCustomerHouse(houseBean);
                // Completeness "100%" or "100％" counts as uploaded, as in bindCreditBean.
                if ("100%".equals(houseBean.getCompleteness()) || "100％".equals(houseBean.getCompleteness())) {
                    hasUploadedImage = true;
                    houseInfoText.setText("已上传");
                }
            } else if (requestCode == REQUEST_SOCIAL_SECURITY) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isEmpty(uploadImage)) {
                    List<ImageBaseBean> cameras = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    // For job "3" a social security upload updates the list and label but does not
                    // count toward hasUploadedImage.
                    if (!("3".equals(job))) {
                        hasUploadedImage = true;
                    }
                    socialSecurityText.setText("已上传");
                    creditBean.getPathMap().set_$201_17((ArrayList) cameras);
                } else {
                    socialSecurityText.setText("");
                    creditBean.getPathMap().set_$201_17(null);
                }
            } else if (requestCode == REQUEST_BANK_STATEMENT) {
                String uploadImage = data.getStringExtra("uploadImage");
                if (!AppUtils.isEmpty(uploadImage)) {
                    List<ImageBaseBean> cameras = gson.fromJson(uploadImage, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    hasUploadedImage = true;
                    bankStatementText.setText("已上传");
                    creditBean.getPathMap().set_$201_18((ArrayList) cameras);
                } else {
                    bankStatementText.setText("");
                    creditBean.getPathMap().set_$201_18(null);
                }
            }
        }
    }

    /**
     * Draws up to two QR codes and sets creditBean's keyCount. The first encodes the agreement
     * URL. The second needs credit-open flag "1" and a non-empty second URL, and also reports
     * whether the customer has submitted.
     */
    @Override
    public void showQrcode(QRcodeBean qrcodeBeanData) {
        qrCodeBean = qrcodeBeanData;
        QRcodeBean.DataEntity dataEntity = qrcodeBeanData.getData();
        if (dataEntity != null) {
            try {
                String agreementUrl = dataEntity.getAgreementUrl();


                if (!AppUtils.isEmpty(agreementUrl)) {
                    // Display metrics are initialised before 150 dp is converted to the bitmap's
                    // pixel size.
                    AppUtils.initDisplayMetrics();
                    Bitmap bitmap = QrCodeUtils.createQrBitmap(agreementUrl, AppUtils.dpToPx(150f));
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
                if ("1".equals(dataEntity.getCreditOpenFlag()) && !AppUtils.isEmpty(dataEntity.getQuckloanUrl())) {
                    String quckloanUrl = dataEntity.getQuckloanUrl();
                    AppUtils.initDisplayMetrics();
                    Bitmap qr2 = QrCodeUtils.createQrBitmap(quckloanUrl, AppUtils.dpToPx(150f));
                    QBLayout2.setVisibility(View.VISIBLE);
                    // keyCount trace: with the second code shown it is 2 for a high loan and 1
                    // otherwise; without it, 1 or 0; with no data at all, 0.
                    if (highLoan) {
                        creditBean.setKeyCount(2);
                    } else {
                        creditBean.setKeyCount(1);
                    }
                    infoAuth2.setImageBitmap(qr2);
                    // Submit flag "1" marks the credit authorization as done on the bean and picks
                    // the submitted label; any other value gives the not-submitted label.
                    boolean submitted = TextUtils.equals(dataEntity.getCreditSubmitFlag(), "1");
                    infoAuth2State.setText(submitted ? "(客户已提交)" : "(未提交)");
                    creditBean.setCreditAuth(submitted);
                } else {
                    QBLayout2.setVisibility(View.GONE);
                    if (highLoan) {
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


    /**
     * First of the two stop signals: if the handler's message already came, refreshing stops now;
     * otherwise it only records that loading is hidden.
     */
    @Override
    public void hideLoading() {
        if (pendingRefresh) {
            stopRefreshing();
        } else {
            fragmentVisible = true;
        }
    }

    // Refreshing stops only after both this message and hideLoading() have arrived.
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // If hideLoading came first it stops at once; otherwise it sets pendingRefresh for
            // hideLoading to act on.
            if (fragmentVisible) {
                stopRefreshing();
            } else {
                pendingRefresh = true;
            }
            return true;
        }
    });

    /**
     * Clearing both flags after stopping makes the next refresh wait for both signals again.
     */
    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
        pendingRefresh = false;
        fragmentVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the fragment's view fields and click listeners after the superclass
        // tears down the view.
        unbinder4.unbind();
    }

    @Override
    public void onCreditSaved() {

    }

    /**
     * After a status change, tab 2's percentage is refreshed from the bean's completeness.
     */
    @Override
    public void onCreditStatusChanged() {
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(2, creditBean.getCompleteness());
    }

    @Override
    public void showError(String errorMsg, int code) {
        CustomToast.getInstance().showMessage(errorMsg);
    }
}
