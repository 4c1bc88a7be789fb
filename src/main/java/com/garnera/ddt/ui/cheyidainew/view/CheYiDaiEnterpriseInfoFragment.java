/*
 * Shows and edits the enterprise section of an order kept by the hosting CheYiDaiOrderActivity. It
 * takes the order's BaseEnterpriseBean, fills the form from it, and writes user edits back into
 * that same bean. Pickers and the text and address screens write fields into the bean right away.
 * Image-upload screens return JSON lists that Gson parses into the bean's path map. Saving copies
 * the two edit-text values into the bean, stores the bean back on the activity's order data and
 * passes it to the presenter. initListener must run before any click or result handling, because
 * it sets both orderActivity and the enterprise bean that every handler dereferences.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidainew.model.EnterpriseInfoContract;
import com.garnera.ddt.ui.cheyidainew.model.EnterpriseInfoPresenterImpl;
import com.garnera.ddt.ui.cheyidainew.presenter.EnterpriseDelegate;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of EnterpriseInfoContract. The presenter and model fields are inherited
 * through BaseFragment's generic types and are wired together in initView.
 */
public class CheYiDaiEnterpriseInfoFragment extends BaseFragment<EnterpriseInfoPresenterImpl, EnterpriseDelegate> implements EnterpriseInfoContract.EnterpriseInfoView {
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.enterprise_name_text)
    TextView enterpriseNameText;
    @BindView(R.id.enterprise_property_text)
    TextView enterprisePropertyText;
    @BindView(R.id.enterprise_address_text)
    TextView enterpriseAddressText;
    @BindView(R.id.registration_date_text)
    TextView registrationDateText;
    @BindView(R.id.enterprise_position_text)
    TextView enterprisePositionText;
    @BindView(R.id.monthly_turnover_edit)
    EditText monthlyTurnoverEdit;
    @BindView(R.id.shareholder_cards_text)
    TextView shareholderCardsText;
    @BindView(R.id.shareholder_meeting_text)
    TextView shareholderMeetingText;
    @BindView(R.id.shareholder_statement_text)
    TextView shareholderStatementText;
    @BindView(R.id.enterprise_info_layout)
    LinearLayout enterpriseInfoLayout;

    @BindView(R.id.credit_report_text)
    TextView creditReportText;
    @BindView(R.id.enterprise_phone_edit)
    EditText enterprisePhoneEdit;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;

    /**
     * Holds the bean being edited. After showEnterpriseInfo it is non-null and its path map is
     * non-null, which the click and result handlers rely on without checking. It is reassigned
     * only in showEnterpriseInfo.
     */
    private BaseEnterpriseBean enterprise;
    /**
     * Holds the hosting activity, cast in initListener. It supplies draftId, orderData, optionData
     * and setTabPercent to almost every method here.
     */
    private CheYiDaiOrderActivity orderActivity;
    private Gson gson = new Gson();
    /**
     * Request codes for startActivityForResult. onActivityResult treats 998, 997 and 992 as text
     * results read from the "result" extra, and the remaining codes as JSON image lists read from
     * the "uploadImage" extra.
     */
    private static final int REQUEST_ENTERPRISE_ADDR = 998;
    private static final int REQUEST_ENTERPRISE_NAME = 997;
    private static final int REQUEST_CREDIT_REPORT = 996;
    private static final int REQUEST_SHAREHOLDER_CARDS = 995;
    private static final int REQUEST_SHAREHOLDER_STATEMENT = 994;
    private static final int REQUEST_SHAREHOLDER_MEETING = 993;
    private static final int REQUEST_ADDRESS_CODE = 992;
    /**
     * A new picker dialog is built on every click, so each one is created from the activity's
     * option lists as they are at that moment.
     */
    private SinglePickerDialog propertyPicker;
    private SinglePickerDialog positionPicker;
    private DatePickerDialog datePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_enterprise_info;
    }

    @Override
    public void initView() {
        // Hands this fragment and the inherited model to the presenter so that saveEnterpriseInfo
        // can report back through this view's callbacks.
        presenter.setVM(this, model);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (enterprise != null && enterpriseInfoLayout != null) {
            // the extra enterprise section is only shown (and required) for type "2"
            if (orderActivity != null && "2".equals(orderActivity.getSelectedCode())) {
                // Nine required keys are stored on the bean while the extra section is visible,
                // and seven while it is gone.
                enterprise.setMustKeyCount(9);
                enterpriseInfoLayout.setVisibility(View.VISIBLE);
            } else {
                enterprise.setMustKeyCount(7);
                enterpriseInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("企业信息");
    }

    @Override
    public void initData() {
        // Passes 9.99999999999E09, that is 9,999,999,999.99, to DecimalInputFilter as the turnover
        // input's limit.
        monthlyTurnoverEdit.setFilters(new InputFilter[]{new DecimalInputFilter(9.99999999999E09)});
    }

    @Override
    public void initListener() {
        // Sets orderActivity before showEnterpriseInfo runs, because that method reads draftId,
        // optionData and setTabPercent from it. The cast ties this fragment to
        // CheYiDaiOrderActivity as its host.
        orderActivity = (CheYiDaiOrderActivity) getActivity();

        showEnterpriseInfo(orderActivity.orderData.getCustomerEnterprise());
    }

    /**
     * Takes the given bean as the edited state, or a fresh bean when it is null, and renders every
     * field from it. A null bean skips the tab-percentage update. Each view is set to an empty
     * string when its value is blank, so no text from a previously shown bean stays on screen.
     */
    public void showEnterpriseInfo(BaseEnterpriseBean enterprise) {
        if (enterprise == null) {
            this.enterprise = new BaseEnterpriseBean();
        } else {
            this.enterprise = enterprise;
            orderActivity.setTabPercent(4, this.enterprise.getCompleteness());
        }
        // The draft id always comes from the activity, so a loaded bean is tied to the current
        // draft.
        this.enterprise.setDraftId(orderActivity.draftId);
        // Guarantees a non-null path map, which the upload clicks and onActivityResult dereference
        // directly.
        if (this.enterprise.getPathMap() == null) {
            this.enterprise.setPathMap(new BaseEnterpriseBean.PathMapEntity());
        }

        if (this.enterprise != null) {
            //企业名称
            if (!AppUtils.isBlank(this.enterprise.getEnterpriseName())) {
                enterpriseNameText.setText(this.enterprise.getEnterpriseName());
            } else {
                enterpriseNameText.setText("");
            }
            //单位地址
            if (!AppUtils.isBlank(this.enterprise.getEnterpriseAddr())) {
                // The address code decides whether anything is shown, but the text displayed is
                // the separate address string.
                enterpriseAddressText.setText(this.enterprise.getEnterpriseAddrStr());
            } else {
                enterpriseAddressText.setText("");
            }
            //Phone
            if (!AppUtils.isBlank(this.enterprise.getEnterprisePhone())) {
                enterprisePhoneEdit.setText(this.enterprise.getEnterprisePhone());
            } else {
                enterprisePhoneEdit.setText("");
            }
            //职务
            if (!AppUtils.isBlank(this.enterprise.getEnterpriseJob())) {
                // Job and type are stored as keys and shown as the matching values from the
                // activity's option lists. The pickers do the reverse mapping with findKeyByValue.
                enterprisePositionText.setText(DraftImageHelper.getInstance().findValueByKey(this.enterprise.getEnterpriseJob(), orderActivity.optionData.getP20100019()));
            } else {
                enterprisePositionText.setText("");
            }
            //单位性质
            if (!AppUtils.isBlank(this.enterprise.getEnterpriseType())) {
                enterprisePropertyText.setText(DraftImageHelper.getInstance().findValueByKey(this.enterprise.getEnterpriseType(), orderActivity.optionData.getP20100023()));
            } else {
                enterprisePropertyText.setText("");
            }
            //注册时间
            if (!AppUtils.isBlank(this.enterprise.getEnterpriseRegDateStr())) {
                registrationDateText.setText(this.enterprise.getEnterpriseRegDateStr());
            } else {
                registrationDateText.setText("");
            }
            //月均营业额
            if (!AppUtils.isBlank(this.enterprise.getEnterpriseMonthlyTurnover())) {
                String entTurnOver = this.enterprise.getEnterpriseMonthlyTurnover();
                monthlyTurnoverEdit.setText(entTurnOver);
                if (!AppUtils.isBlank(entTurnOver)) {
                    // Places the cursor after the restored turnover text.
                    monthlyTurnoverEdit.setSelection(monthlyTurnoverEdit.length());
                } else {
                    monthlyTurnoverEdit.setText("");
                }
            } else {
                monthlyTurnoverEdit.setText("");
            }
            BaseEnterpriseBean.PathMapEntity pathMap = this.enterprise.getPathMap();
            if (pathMap != null) {
                //上传营业执照
                if (pathMap.get$201_19() != null && pathMap.get$201_19().size() > 0) {
                    creditReportText.setText("已上传");
                } else {
                    creditReportText.setText("");
                }
                //上传股东会决议
                if (pathMap.get_$201_24() != null && pathMap.get_$201_24().size() > 0) {
                    shareholderMeetingText.setText("已上传");
                } else {
                    shareholderMeetingText.setText("");
                }
                //上传股东会声明书
                if (pathMap.get_$201_25() != null && pathMap.get_$201_25().size() > 0) {
                    shareholderStatementText.setText("已上传");
                } else {
                    shareholderStatementText.setText("");
                }
                //上传签名股东身份证
                if (pathMap.get_$201_26() != null && pathMap.get_$201_26().size() > 0) {
                    shareholderCardsText.setText("已上传");
                } else {
                    shareholderCardsText.setText("");
                }
            }
        }
    }

    /**
     * Requires a saved draft id and a non-blank turnover. If either is missing, a toast is shown
     * and the method returns before the bean is touched. The phone may be blank. The two edit
     * texts are read only here, so typing into them changes the bean only on save.
     */
    private void submitDraft() {
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return;
        }
        String entMonthTurnOver = monthlyTurnoverEdit.getText().toString();
        if (AppUtils.isBlank(entMonthTurnOver)) {
            CustomToast.getInstance().showMessage("请输入月营业额！");
            return;
        }
        String entPhone = enterprisePhoneEdit.getText().toString();
        enterprise.setEnterpriseMonthlyTurnover(entMonthTurnOver);
        enterprise.setEnterprisePhone(entPhone);
        enterprise.setDraftId(orderActivity.draftId);
        // Action, org id and product type are set to the same fixed values on every save.
        enterprise.setAction("U");
        enterprise.setOrgId("1");
        enterprise.setProdType("99201");

        // Stores the bean on the activity's order data before calling the presenter, so the
        // activity holds the edited bean whatever the save outcome.
        orderActivity.orderData.setCustomerEnterprise(enterprise);
        presenter.saveEnterpriseInfo(enterprise);
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.enterprise_name, R.id.enterprise_property, R.id.enterprise_address,
            R.id.registration_date, R.id.enterprise_position, R.id.draft_save,
            R.id.credit_report, R.id.shareholder_meeting, R.id.shareholder_statement, R.id.shareholder_cards})
    public void onClick(View view) {
        // Handles every bound click id. Name and address open screens whose results arrive in
        // onActivityResult. The property, position and date pickers write straight into the bean.
        // Upload rows launch the image screen with the current list for their image type.
        switch (view.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.enterprise_name:
                Intent enterpriseNameIntent = new Intent(getActivity(), GetTextActivity.class);
                enterpriseNameIntent.putExtra("maxlen", 100);
                // A label that still reads the placeholder text is sent as an empty default value
                // instead of being treated as a value.
                enterpriseNameIntent.putExtra("defvalue", ("请输入".equals(enterpriseNameText.getText().toString())) ? "" : enterpriseNameText.getText().toString());
                enterpriseNameIntent.putExtra("title", "单位名称 ");
                startActivityForResult(enterpriseNameIntent, REQUEST_ENTERPRISE_NAME);
                break;
            case R.id.enterprise_property:
                //单位性质
                propertyPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100023(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        enterprisePropertyText.setText(value);
                        enterprise.setEnterpriseType(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100023()));
                    }
                });
                propertyPicker.show();
                break;
            case R.id.enterprise_address:
                Intent enterpriseAddrIntent = new Intent(getActivity(), AddrPickerActivity.class);
                enterpriseAddrIntent.putExtra("title", "单位地址 ");
                enterpriseAddrIntent.putExtra("ifcheck", false);
                enterpriseAddrIntent.putExtra("addr", ("请输入".equals(enterpriseAddressText.getText().toString())) ? "" : enterpriseAddressText.getText().toString());
                // Sends both the displayed address text and the stored address code to the picker.
                enterpriseAddrIntent.putExtra("addrcode", enterprise.getEnterpriseAddr());
                startActivityForResult(enterpriseAddrIntent, REQUEST_ENTERPRISE_ADDR);
                break;
            case R.id.registration_date:
                //注册时间
                datePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int v1, int v2, int v3) {
                        // Joins the three values with hyphens and no zero padding, so single-digit
                        // parts stay one digit.
                        String dateStr = v1 + "-" + v2 + "-" + v3;
                        // The date is written only when DateUtil.isInvalidDate returns false.
                        // Otherwise the view and the bean keep their previous value.
                        boolean val = DateUtil.isInvalidDate(getActivity(), dateStr);
                        if (!val) {
                            registrationDateText.setText(dateStr);
                            enterprise.setEnterpriseRegDateStr(dateStr);
                        }
                    }
                });
                datePicker.show();
                break;
            case R.id.enterprise_position:
                //职务
                positionPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100019(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String value) {
                                enterprisePositionText.setText(value);
                                enterprise.setEnterpriseJob(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100019()));
                            }
                        });
                positionPicker.show();
                break;

            case R.id.credit_report:
                //征信报告
                Intent creditReportIntent = new Intent(getActivity(), MultiImageUploadActivity.class);
                creditReportIntent.putExtra("title", "营业执照");
                creditReportIntent.putExtra("prodType", "99201");
                creditReportIntent.putExtra("draftId", orderActivity.draftId);
                // Sends the current list for this image type, which may be null. The other upload
                // rows follow the same pattern, each with its own title, image type, list and
                // request code.
                creditReportIntent.putExtra("uploadImage", enterprise.getPathMap().get$201_19());
                creditReportIntent.putExtra("imageType", "19");
                creditReportIntent.putExtra("upload_type", "draft");
                startActivityForResult(creditReportIntent, REQUEST_CREDIT_REPORT);
                break;
            case R.id.shareholder_meeting:
                //股东会决议
                Intent shareholderMeetingIntent = new Intent(getActivity(), MultiImageUploadActivity.class);
                shareholderMeetingIntent.putExtra("title", "股东会决议");
                shareholderMeetingIntent.putExtra("prodType", "99201");
                shareholderMeetingIntent.putExtra("draftId", orderActivity.draftId);
                shareholderMeetingIntent.putExtra("uploadImage", enterprise.getPathMap().get_$201_24());
                shareholderMeetingIntent.putExtra("imageType", "24");
                shareholderMeetingIntent.putExtra("upload_type", "draft");
                startActivityForResult(shareholderMeetingIntent, REQUEST_SHAREHOLDER_MEETING);
                break;
            case R.id.shareholder_statement:
                //股东会声明书
                Intent shareholderStatementIntent = new Intent(getActivity(), MultiImageUploadActivity.class);
                shareholderStatementIntent.putExtra("title", "股东会声明书");
                shareholderStatementIntent.putExtra("prodType", "99201");
                shareholderStatementIntent.putExtra("draftId", orderActivity.draftId);
                shareholderStatementIntent.putExtra("uploadImage", enterprise.getPathMap().get_$201_25());
                shareholderStatementIntent.putExtra("imageType", "25");
                shareholderStatementIntent.putExtra("upload_type", "draft");
                startActivityForResult(shareholderStatementIntent, REQUEST_SHAREHOLDER_STATEMENT);
                break;
            case R.id.shareholder_cards:
                //签名股东身份证复印件
                Intent shareholderCardsIntent = new Intent(getActivity(), MultiImageUploadActivity.class);
                shareholderCardsIntent.putExtra("title", "签名股东身份证复印件");
                shareholderCardsIntent.putExtra("prodType", "99201");
                shareholderCardsIntent.putExtra("draftId", orderActivity.draftId);
                shareholderCardsIntent.putExtra("uploadImage", enterprise.getPathMap().get_$201_26());
                shareholderCardsIntent.putExtra("imageType", "26");
                shareholderCardsIntent.putExtra("upload_type", "draft");
                startActivityForResult(shareholderCardsIntent, REQUEST_SHAREHOLDER_CARDS);
                break;
            case R.id.draft_save:
                submitDraft();
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Shows the save-success message and refreshes tab 4's percentage from the bean's current
        // completeness.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(4, enterprise.getCompleteness());
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void onEnterpriseSaved() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results change nothing.
        if ((resultCode == Activity.RESULT_OK) && ((requestCode == REQUEST_ENTERPRISE_ADDR) || (requestCode == REQUEST_ENTERPRISE_NAME) || (requestCode == REQUEST_ADDRESS_CODE))) {
            String result = data.getStringExtra("result");
            // Any text result carrying a "codekey" extra overwrites the stored address code with
            // the "code" extra, whichever of the three text requests it came from.
            if (data.getStringExtra("codekey") != null) {
                enterprise.setEnterpriseAddr(data.getStringExtra("code"));
            }
            if (requestCode == REQUEST_ENTERPRISE_NAME) {
                enterpriseNameText.setText(result);
                enterprise.setEnterpriseName(result);
            } else if (requestCode == REQUEST_ENTERPRISE_ADDR) {
                enterpriseAddressText.setText(result);
                enterprise.setEnterpriseAddrStr(result);
            }
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_SHAREHOLDER_MEETING)) {
            String images = data.getStringExtra("uploadImage");
            // A blank JSON string means no images, so the row is cleared and the list is set to
            // null. Otherwise Gson parses the JSON into a list of ImageBaseBean.
            if (!AppUtils.isBlank(images)) {
                List<ImageBaseBean> txData = gson.fromJson(images, new TypeToken<List<ImageBaseBean>>() {
                }.getType());
                shareholderMeetingText.setText("已上传");
                // The cast relies on Gson building an ArrayList when asked for a List type.
                enterprise.getPathMap().set_$201_24((ArrayList<ImageBaseBean>) txData);
            } else {
                shareholderMeetingText.setText("");
                enterprise.getPathMap().set_$201_24(null);
            }
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_SHAREHOLDER_STATEMENT)) {
            // Same handling as the meeting result, applied to the statement list and its row.
            String images = data.getStringExtra("uploadImage");
            if (!AppUtils.isBlank(images)) {
                List<ImageBaseBean> txData = gson.fromJson(images, new TypeToken<List<ImageBaseBean>>() {
                }.getType());
                shareholderStatementText.setText("已上传");
                enterprise.getPathMap().set_$201_25((ArrayList<ImageBaseBean>) txData);
            } else {
                shareholderStatementText.setText("");
                enterprise.getPathMap().set_$201_25(null);
            }
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_SHAREHOLDER_CARDS)) {
            // Same handling, applied to the shareholder cards list and its row.
            String images = data.getStringExtra("uploadImage");
            if (!AppUtils.isBlank(images)) {
                List<ImageBaseBean> txData = gson.fromJson(images, new TypeToken<List<ImageBaseBean>>() {
                }.getType());
                shareholderCardsText.setText("已上传");
                enterprise.getPathMap().set_$201_26((ArrayList<ImageBaseBean>) txData);
            } else {
                shareholderCardsText.setText("");
                enterprise.getPathMap().set_$201_26(null);
            }
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CREDIT_REPORT)) {
            // Same handling, applied to the list read by the credit_report row and stored with
            // set$201_19.
            String images = data.getStringExtra("uploadImage");
            if (!AppUtils.isBlank(images)) {
                List<ImageBaseBean> txData = gson.fromJson(images, new TypeToken<List<ImageBaseBean>>() {
                }.getType());
                creditReportText.setText("已上传");
                enterprise.getPathMap().set$201_19((ArrayList<ImageBaseBean>) txData);
            } else {
                creditReportText.setText("");
                enterprise.getPathMap().set$201_19(null);
            }
        }
    }
}
