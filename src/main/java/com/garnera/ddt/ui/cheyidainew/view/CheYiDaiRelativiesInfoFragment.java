/*
 * Shows and edits three contacts of a loan order, a spouse or lineal relative and two other
 * contacts, and saves them as a draft list. The host CheYiDaiOrderActivity supplies the order
 * data, option lists, draft id and relativeFlag. initListener loads the saved contacts into three
 * BaseContactBean fields through fillRelatives and paints the form, and setUserVisibleHint
 * switches between spouse mode and lineal-relative mode from the customer's marital status.
 * Pickers and the GetTextActivity text screen write edits into both the views and the beans. On
 * save, collectInputs copies the visible fields back into the beans in a fixed order and the
 * presenter saves them against the draft id; onContactListSaved then updates tab 3 on the host.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidainew.model.ContactInfoContract;
import com.garnera.ddt.ui.cheyidainew.model.ContactInfoPresenterImpl;
import com.garnera.ddt.ui.cheyidainew.presenter.ContactDelegate;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;

/**
 * Implements ContactInfoView so the presenter can report list saves and errors back to this
 * fragment. The three BaseContactBean fields are the working state, and the bound views mirror
 * them. Handlers in this class update the view and the bean together wherever they can, and
 * collectInputs reconciles the two before a save.
 */
public class CheYiDaiRelativiesInfoFragment extends BaseFragment<ContactInfoPresenterImpl, ContactDelegate>implements ContactInfoContract.ContactInfoView {

    /**
     * Values for the type argument of fillRelatives; initListener passes
     * orderActivity.relativeFlag. MODE_LINEAL reads contacts by list position, and MODE_OTHER
     * sorts them by relative type. Any other value assigns no contacts from the list, and
     * fillRelatives only creates defaults for missing beans.
     */
    public static  int MODE_LINEAL = 1;
    public static  int MODE_OTHER = 2;

    /**
     * Request codes for GetTextActivity. onActivityResult compares against them to decide which
     * text view and which bean receive the returned text, so the six values must stay distinct.
     */
    private static final int REQUEST_LINEAL_COMPANY = 990;
    private static final int REQUEST_OTHER1_COMPANY = 991;
    private static final int REQUEST_OTHER2_COMPANY = 992;
    private static final int REQUEST_OTHER2_REMARK = 996;
    private static final int REQUEST_LINEAL_REMARK = 997;
    private static final int REQUEST_OTHER1_REMARK = 998;

    /**
     * Known-loan, relationship, company and remark rows are TextViews filled from pickers or from
     * GetTextActivity. Name and phone are EditTexts that are read directly when the draft is
     * saved.
     */
    @BindView(R.id.lineal_relative_known_loan_text)
    TextView linealRelativeKnownLoanText;

    @BindView(R.id.lineal_relative_name_edit)
    EditText linealRelativeNameEdit;

    @BindView(R.id.lineal_relative_phone_edit)
    EditText linealRelativePhoneEdit;

    @BindView(R.id.lineal_relative_company_text)
    TextView linealRelativeCompanyText;

    @BindView(R.id.lineal_relative_remark_text)
    TextView linealRelativeRemarkText;

    @BindView(R.id.lineal_relative_relationship_text)
    TextView linealRelativeRelationshipText;


    @BindView(R.id.other_relative1_known_loan_text)
    TextView otherRelative1KnownLoanText;

    @BindView(R.id.other_relative1_name_edit)
    EditText otherRelative1NameEdit;

    @BindView(R.id.other_relative1_phone_edit)
    EditText otherRelative1PhoneEdit;

    @BindView(R.id.other_relative1_company_text)
    TextView otherRelative1CompanyText;

    @BindView(R.id.other_relative1_remark_text)
    TextView otherRelative1RemarkText;

    @BindView(R.id.other_relative1_relationship_text)
    TextView otherRelative1RelationshipText;

    @BindView(R.id.other_relative2_known_loan_text)
    TextView otherRelative2KnownLoanText;

    @BindView(R.id.other_relative2_name_edit)
    EditText otherRelative2NameEdit;

    @BindView(R.id.other_relative2_phone_edit)
    EditText otherRelative2PhoneEdit;

    @BindView(R.id.other_relative2_company_text)
    TextView otherRelative2CompanyText;

    @BindView(R.id.other_relative2_remark_text)
    TextView otherRelative2RemarkText;

    @BindView(R.id.other_relative2_relationship_text)
    TextView otherRelative2RelationshipText;

    /**
     * Row containers. The lineal relationship row is hidden in spouse mode, and each remark row is
     * shown or hidden according to the known-loan value.
     */
    @BindView(R.id.lineal_relative_relationship)
    RelativeLayout linealRelativeRelationship;

    @BindView(R.id.lineal_relative_remark)
    RelativeLayout linealRelativeRemark;

    @BindView(R.id.other_relative1_remark)
    RelativeLayout otherRelative1Remark;

    @BindView(R.id.other_relative2_remark)
    RelativeLayout otherRelative2Remark;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.relative_sub_title)
    TextView relativeSubTitle;

    /**
     * Pickers are rebuilt with the current option list on every click, so these fields hold only
     * the latest dialog. otherKnownPicker is shared by both other contacts, and relationshipPicker
     * is shared by all three.
     */
    private SinglePickerDialog linealKnownPicker;
    private SinglePickerDialog otherKnownPicker;
    private SinglePickerDialog relationshipPicker;

    /**
     * Working copies of the three contacts. After fillRelatives returns, none of them is null.
     * Picker callbacks, onActivityResult and collectInputs write into them, and these same objects
     * are placed in contactList and handed to the presenter.
     */
    private BaseContactBean linealRelative;
    private BaseContactBean otherRelative1;
    private BaseContactBean otherRelative2;

    /**
     * Rebuilt by collectInputs on every save in the order lineal, other 1, other 2.
     */
    private ArrayList<BaseContactBean> contactList = new ArrayList();
    Unbinder unbinder;
    /**
     * Marital status code taken from the customer info. fillRelatives and setUserVisibleHint
     * refresh it, and MODE_OTHER uses it to decide which relative type counts as the lineal
     * contact.
     */
    private String maritalStatus;
    /**
     * Host activity, set in initListener; until then setUserVisibleHint skips its mode switch. The
     * click handlers, validateInputs, collectInputs and onContactListSaved dereference it
     * directly, so they rely on initListener having run first.
     */
    private CheYiDaiOrderActivity orderActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // super returns the root view. ButterKnife then binds the @BindView fields and the
        // @OnClick handler to it, and the returned Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_relatives_info;
    }


    @Override
    public void initView() {
        // Hands the presenter this fragment as its view together with the model field inherited
        // from BaseFragment.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // The section title is fixed; the subtitle below it changes with the mode chosen in
        // setUserVisibleHint.
        titleTextCustom.setText("配偶/直系亲属信息");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && orderActivity != null) {

            // The marital status is re-read each time the page becomes visible, not once. Status
            // "2" or "5" selects spouse mode: the relationship row is hidden, 3 keys are required
            // and the relative type is "1". Any other status shows the relationship row, requires
            // 4 keys and uses type "2". Before initListener has set orderActivity and filled
            // linealRelative it does nothing; initListener repeats it for the visible page.
            if(orderActivity.orderData != null && orderActivity.orderData.getCustomerInfo() != null) {
                maritalStatus = orderActivity.orderData.getCustomerInfo().getMaritalStatus();
                if("2".equals(maritalStatus) || "5".equals(maritalStatus)) {
                    linealRelativeRelationship.setVisibility(View.GONE);
                    linealRelative.setMustKeyCount(3);
                    linealRelative.setRelativeType("1");
                    relativeSubTitle.setText("配偶信息(必填)");
                } else {
                    linealRelativeRelationship.setVisibility(View.VISIBLE);
                    linealRelative.setMustKeyCount(4);
                    linealRelative.setRelativeType("2");
                    relativeSubTitle.setText("直系亲属信息(必填)");
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The cast throws ClassCastException if another activity hosts this fragment. orderData is
        // dereferenced without a check here, so it must already be set when the listener setup
        // runs.
        orderActivity = (CheYiDaiOrderActivity)getActivity();
        fillRelatives(orderActivity.orderData.getCustomerRelative(), orderActivity.relativeFlag);
        // fillRelatives must run first. setUserVisibleHint writes mustKeyCount and relativeType
        // into linealRelative, and fillRelatives guarantees that bean is non-null. This replays
        // the visibility call for a page that was already visible before orderActivity existed.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Picks contacts out of relativeBean according to type and then paints the form. If
     * relativeBean is null, all three beans are replaced by empty ones and no view is touched.
     * Otherwise, each bean still null after picking becomes an empty bean, and each non-null
     * bean's fields are written to its views. Both other contacts end with relative type "3",
     * whatever type they were loaded with.
     */
    public void fillRelatives(BaseRelativeBean relativeBean, int type){
        if(relativeBean != null){

            // Refreshed here because the MODE_OTHER matching below compares against the current
            // status, and setUserVisibleHint may not have run yet.
            if(orderActivity !=null && orderActivity.orderData != null && orderActivity.orderData.getCustomerInfo() != null) {
                maritalStatus = orderActivity.orderData.getCustomerInfo().getMaritalStatus();
            }
            // A null or empty list skips assignment, but the form is still painted from whatever
            // beans were already held.
            if(relativeBean.getRelative() != null && relativeBean.getRelative().size() > 0){
                if(type == MODE_LINEAL){
                    linealRelative = relativeBean.getRelative().get(0);
                    if (relativeBean.getRelative().size() > 1) otherRelative1 = relativeBean.getRelative().get(1);
                    // MODE_LINEAL reads the list by position: index 0 is the lineal relative, 1
                    // and 2 are the other two contacts. This is the same order collectInputs saves
                    // them in; a shorter list leaves the missing contacts as they are.
                    if (relativeBean.getRelative().size() > 2) otherRelative2 = relativeBean.getRelative().get(2);
                }else if(type == MODE_OTHER){
                    int other = 0;
                    for(BaseContactBean baseContactBean:relativeBean.getRelative()){
                        // Spouse statuses "2" and "5" take the type "1" entry as the lineal
                        // contact, and any other non-blank status takes the type "2" entry. With a
                        // blank status neither branch matches, so linealRelative keeps its
                        // previous value. If several entries match, the last one wins. Example
                        // with status "1" and types ["1","3","2","3"]: the "1" entry is skipped,
                        // the first "3" becomes otherRelative1, the "2" becomes linealRelative,
                        // and the second "3" becomes otherRelative2.
                        if("1".equals(baseContactBean.getRelativeType()) && !AppUtils.isBlank(maritalStatus) &&
                                ("2".equals(this.maritalStatus) || "5".equals(this.maritalStatus))) {
                            linealRelative = baseContactBean;
                        }else if ("2".equals(baseContactBean.getRelativeType()) && !AppUtils.isBlank(maritalStatus) &&
                                !"2".equals(this.maritalStatus) && !"5".equals(this.maritalStatus)){
                            linealRelative = baseContactBean;
                        }else if("3".equals(baseContactBean.getRelativeType())){
                            // The first type "3" entry goes to otherRelative1, the second to
                            // otherRelative2; any later ones are ignored.
                            if(other==0){
                                otherRelative1 = baseContactBean;
                                other++;
                            }else if(other==1){
                                otherRelative2 = baseContactBean;
                                other++;
                            }
                        }
                    }
                }

            }

            // The known-loan key is shown as its label from option list P20100016. Key "1" opens
            // the remark row and any other key closes it. When the key is blank or the options are
            // missing, the label is cleared but the remark row keeps its current visibility. Name,
            // phone and company fall back to empty text so no value from an earlier fill remains;
            // remark text is left as it was when blank.
            if(linealRelative!=null){
                String linealRelativeKnownLoan = linealRelative.getRelativeKnown();
                String linealRelativeRemarks = linealRelative.getRelativeRemarks();
                String linealRelativeRelationship = linealRelative.getRelativeRelationship();
                String relativeNameEditText = linealRelative.getRelativeName();
                String relativePhoneEditText = linealRelative.getRelativePhone();
                String relativeCompanyText = linealRelative.getRelativeWorkUnit();

                if (!AppUtils.isBlank(linealRelativeKnownLoan) && orderActivity.optionData !=null) {
                    linealRelativeKnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(linealRelativeKnownLoan, orderActivity.optionData.getP20100016()));
                    if("1".equals(linealRelative.getRelativeKnown())) {
                        linealRelativeRemark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(linealRelativeRemarks)) {
                            linealRelativeRemarkText.setText(linealRelativeRemarks);
                        }
                    }else {
                        linealRelativeRemark.setVisibility(View.GONE);
                    }

                } else {
                    linealRelativeKnownLoanText.setText("");
                }
                // The lineal relationship label comes from option list P20100020, the same list
                // the lineal relationship picker in onClick uses.
                if (!AppUtils.isBlank(linealRelativeRelationship) && orderActivity.optionData !=null) {
                    linealRelativeRelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(linealRelativeRelationship, orderActivity.optionData.getP20100020()));
                } else {
                    linealRelativeRelationshipText.setText("");
                }
                if (!AppUtils.isBlank(relativeNameEditText)) {
                    linealRelativeNameEdit.setText(relativeNameEditText);
                } else {
                    linealRelativeNameEdit.setText("");
                }
                if (!AppUtils.isBlank(relativePhoneEditText)) {
                    linealRelativePhoneEdit.setText(relativePhoneEditText);
                } else {
                    linealRelativePhoneEdit.setText("");
                }
                if (!AppUtils.isBlank(relativeCompanyText)) {
                    linealRelativeCompanyText.setText(relativeCompanyText);
                } else {
                    linealRelativeCompanyText.setText("");
                }
            }else{
                // No lineal contact was found, so an empty bean is created to give the picker
                // callbacks, onActivityResult and collectInputs a target. The lineal views are
                // left as they are.
                linealRelative = new BaseContactBean();
            }

            // Rendered like the lineal contact, except that relationship labels come from
            // P20100021, the list used by the other-contact pickers.
            if(otherRelative1!=null){
                String otherRelative1KnownLoan = otherRelative1.getRelativeKnown();
                String otherRelative1Remarks = otherRelative1.getRelativeRemarks();
                String otherRelative1Relationship = otherRelative1.getRelativeRelationship();
                String otherRelative1NameEditText = otherRelative1.getRelativeName();
                String otherRelative1PhoneEditText = otherRelative1.getRelativePhone();
                String otherRelative1Company = otherRelative1.getRelativeWorkUnit();

                if (!AppUtils.isBlank(otherRelative1KnownLoan)  && orderActivity.optionData !=null) {
                    otherRelative1KnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(otherRelative1KnownLoan, orderActivity.optionData.getP20100016()));
                    if("1".equals(otherRelative1.getRelativeKnown())) {
                        otherRelative1Remark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(otherRelative1Remarks)) {
                            otherRelative1RemarkText.setText(otherRelative1Remarks);
                        }
                    }else {
                        otherRelative1Remark.setVisibility(View.GONE);
                    }
                } else {
                    otherRelative1KnownLoanText.setText("");
                }
                if (!AppUtils.isBlank(otherRelative1Relationship) && orderActivity.optionData !=null) {
                    otherRelative1RelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(otherRelative1Relationship, orderActivity.optionData.getP20100021()));
                } else {
                    otherRelative1RelationshipText.setText("");
                }
                if (!AppUtils.isBlank(otherRelative1NameEditText)) {
                    otherRelative1NameEdit.setText(otherRelative1NameEditText);
                } else {
                    otherRelative1NameEdit.setText("");
                }
                if (!AppUtils.isBlank(otherRelative1PhoneEditText)) {
                    otherRelative1PhoneEdit.setText(otherRelative1PhoneEditText);
                } else {
                    otherRelative1PhoneEdit.setText("");
                }
                if (!AppUtils.isBlank(otherRelative1Company)) {
                    otherRelative1CompanyText.setText(otherRelative1Company);
                } else {
                    otherRelative1CompanyText.setText("");
                }
            }else{
                // Same fallback as for the lineal contact: an empty bean is created and the views
                // are not changed.
                otherRelative1 = new BaseContactBean();
            }

            if(otherRelative2!=null){
                String otherRelative2KnownLoan = otherRelative2.getRelativeKnown();
                String otherRelative2Remarks = otherRelative2.getRelativeRemarks();
                String otherRelative2Relationship = otherRelative2.getRelativeRelationship();
                String otherRelative2NameEditText = otherRelative2.getRelativeName();
                String otherRelative2PhoneEditText = otherRelative2.getRelativePhone();
                String otherRelative2Company = otherRelative2.getRelativeWorkUnit();

                if (!AppUtils.isBlank(otherRelative2KnownLoan)  && orderActivity.optionData !=null) {
                    otherRelative2KnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(otherRelative2KnownLoan, orderActivity.optionData.getP20100016()));
                    if("1".equals(otherRelative2.getRelativeKnown())) {
                        otherRelative2Remark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(otherRelative2Remarks)) {
                            otherRelative2RemarkText.setText(otherRelative2Remarks);
                        }
                    }else {
                        otherRelative2Remark.setVisibility(View.GONE);
                    }
                } else {
                    otherRelative2KnownLoanText.setText("");
                }
                if (!AppUtils.isBlank(otherRelative2Relationship) && orderActivity.optionData !=null) {
                    otherRelative2RelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(otherRelative2Relationship, orderActivity.optionData.getP20100021()));
                } else {
                    otherRelative2RelationshipText.setText("");
                }
                if (!AppUtils.isBlank(otherRelative2NameEditText)) {
                    otherRelative2NameEdit.setText(otherRelative2NameEditText);
                } else {
                    otherRelative2NameEdit.setText("");
                }
                if (!AppUtils.isBlank(otherRelative2PhoneEditText)) {
                    otherRelative2PhoneEdit.setText(otherRelative2PhoneEditText);
                } else {
                    otherRelative2PhoneEdit.setText("");
                }
                if (!AppUtils.isBlank(otherRelative2Company)) {
                    otherRelative2CompanyText.setText(otherRelative2Company);
                } else {
                    otherRelative2CompanyText.setText("");
                }
            }else{
                // Same fallback for the second other contact.
                otherRelative2 = new BaseContactBean();
            }
        }else {
            // No relative data at all: every contact starts empty, and the views keep whatever
            // they show.
            linealRelative = new BaseContactBean();
            otherRelative1 = new BaseContactBean();
            otherRelative2 = new BaseContactBean();
        }
        // Set after filling so that even a contact loaded with a different type is saved as type
        // "3".
        otherRelative1.setRelativeType("3");
        otherRelative2.setRelativeType("3");
    }

    /**
     * Dispatches on the clicked view id. Picker rows open a SinglePickerDialog over an option list
     * from orderActivity.optionData. Text rows launch GetTextActivity for a result. The save row
     * validates the form, collects it and passes contactList to the presenter with the draft id.
     * Ids that match no case do nothing.
     */
    @Override
    @OnClick({R.id.lineal_relative_known_loan, R.id.lineal_relative_relationship,R.id.lineal_relative_company, R.id.lineal_relative_remark,
            R.id.draft_save, R.id.other_relative1_known_loan, R.id.other_relative1_relationship,R.id.other_relative1_company, R.id.other_relative1_remark,
                R.id.other_relative2_known_loan, R.id.other_relative2_relationship,R.id.other_relative2_company, R.id.other_relative2_remark, 2131298046})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.lineal_relative_known_loan:
                // 选择是否知晓借款
                linealKnownPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        linealRelativeKnownLoanText.setText(value);
                        linealRelative.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                        // 选择是时隐藏备注
                        if("是".equals(value)) {
                            linealRelativeRemark.setVisibility(View.GONE);
                            linealRelative.setRelativeRemarks("");
                            linealRelativeRemarkText.setText("");
                        }else {
                            linealRelativeRemark.setVisibility(View.VISIBLE);
                        }
                    }
                });
                linealKnownPicker.show();
                break;
            case R.id.lineal_relative_relationship:
                // 选择关系
                relationshipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100020(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        linealRelativeRelationshipText.setText(value);
                        linealRelative.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100020()));
                    }
                });
                relationshipPicker.show();
                break;
            case R.id.lineal_relative_company:
                // 填写单位
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue", "请输入".equals(linealRelativeCompanyText.getText().toString())?"":linealRelativeCompanyText.getText().toString());
                intent.putExtra("title", "工作单位");
                startActivityForResult(intent, REQUEST_LINEAL_COMPANY);
                break;
            case R.id.lineal_relative_remark:
                // 填写备注
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 50);
                intent.putExtra("defvalue", "请输入".equals(linealRelativeRemarkText.getText().toString())?"":linealRelativeRemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, REQUEST_LINEAL_REMARK);
                break;
            case R.id.other_relative1_known_loan:
                // 选择是否知晓借款
                otherKnownPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {

                    @Override
                    public void onStringSelected(String value) {
                        otherRelative1KnownLoanText.setText(value);
                        otherRelative1.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                        // 选择是时隐藏备注
                        if("是".equals(value)) {
                            otherRelative1Remark.setVisibility(View.GONE);
                            otherRelative1.setRelativeRemarks("");
                            otherRelative1RemarkText.setText("");
                        }else {
                            otherRelative1Remark.setVisibility(View.VISIBLE);
                        }
                    }
                });
                otherKnownPicker.show();
                break;
            case R.id.other_relative1_relationship:
                // 选择关系
                relationshipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100021(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        otherRelative1RelationshipText.setText(value);
                        otherRelative1.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100021()));
                    }
                });
                relationshipPicker.show();
                break;
            case R.id.other_relative1_company:
                // 填写单位
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue", "请输入".equals(otherRelative1CompanyText.getText().toString())?"":otherRelative1CompanyText.getText().toString());
                intent.putExtra("title", "工作单位");
                startActivityForResult(intent, REQUEST_OTHER1_COMPANY);
                break;
            case R.id.other_relative1_remark:
                // 填写备注
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 50);
                intent.putExtra("defvalue", "请输入".equals(otherRelative1RemarkText.getText().toString())?"":otherRelative1RemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, REQUEST_OTHER1_REMARK);
                break;
            case R.id.other_relative2_known_loan:
                // 选择是否知晓借款
                otherKnownPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {

                    @Override
                    public void onStringSelected(String value) {
                        otherRelative2KnownLoanText.setText(value);
                        otherRelative2.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                        // 选择是时隐藏备注
                        if("是".equals(value)) {
                            otherRelative2Remark.setVisibility(View.GONE);
                            otherRelative2.setRelativeRemarks("");
                            otherRelative2RemarkText.setText("");
                        }else {
                            otherRelative2Remark.setVisibility(View.VISIBLE);
                        }
                    }
                });
                otherKnownPicker.show();
                break;
            case R.id.other_relative2_relationship:
                // 选择关系
                relationshipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100021(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        otherRelative2RelationshipText.setText(value);
                        otherRelative2.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100021()));
                    }
                });
                relationshipPicker.show();
                break;
            case R.id.other_relative2_company:
                // 填写单位
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue", "请输入".equals(otherRelative2CompanyText.getText().toString())?"":otherRelative2CompanyText.getText().toString());
                intent.putExtra("title", "工作单位");
                startActivityForResult(intent, REQUEST_OTHER2_COMPANY);
                break;
            case R.id.other_relative2_remark:
                // 填写备注
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 50);
                intent.putExtra("defvalue", "请输入".equals(otherRelative2RemarkText.getText().toString())?"":otherRelative2RemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, REQUEST_OTHER2_REMARK);
                break;
            case R.id.draft_save:                        // 暂存草稿
                // 校验输入信息
                if(validateInputs()){
                    collectInputs();
                    presenter.saveContactList(contactList,orderActivity.draftId);
                }
                break;

        }

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. First a draft
     * id must exist. Then each non-blank phone must match the mobile pattern, and each non-blank
     * name must be 1 to 10 characters in U+4E00–U+9FA5. Blank fields pass, so required fields are
     * not enforced here.
     */
    private boolean validateInputs() {
        if(AppUtils.isBlank(orderActivity.draftId)){
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return false;
        }
        String linealMsisdn = linealRelativePhoneEdit.getText().toString();
        // The whole string must be a three-digit prefix from the listed set followed by eight
        // digits, 11 digits in total. Example: "13812345678" passes as 138 plus 12345678.
        // "14612345678" fails because after 14 only 4, 5, 7 or 9 are allowed, and a 12-digit
        // number fails on the $ anchor.
        if(!AppUtils.isBlank(linealMsisdn) && !linealMsisdn.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")){
            showToast("手机号格式不正确");
            return false;
        }
        String msisdn2 = otherRelative1PhoneEdit.getText().toString();
        // Both other contacts share one error message, so the toast does not say which of the two
        // phones failed.
        if(!AppUtils.isBlank(msisdn2) && !msisdn2.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")){
            showToast("其他联系人手机号格式不正确");
            return false;
        }
        String msisdn3 = otherRelative2PhoneEdit.getText().toString();
        if(!AppUtils.isBlank(msisdn3) && !msisdn3.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")){
            showToast("其他联系人手机号格式不正确");
            return false;
        }

        String linealNameEditText = linealRelativeNameEdit.getText().toString();
        // RegexUtils.isMatch tests the whole string. A single character outside the range, or an
        // 11th character, therefore fails; "张三" passes.
        if(!AppUtils.isBlank(linealNameEditText) && !RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", linealNameEditText)) {
            showToast(getResources().getString(R.string.person_name) +"格式不正确");
            return false;
        }
        String relativeName2 = otherRelative1NameEdit.getText().toString();
        if(!AppUtils.isBlank(relativeName2) && !RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", relativeName2)) {
            showToast(getResources().getString(R.string.person_name) +"格式不正确");
            return false;
        }
        String relativeName3 = otherRelative2NameEdit.getText().toString();
        if(!AppUtils.isBlank(relativeName3) && !RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", relativeName3)) {
            showToast(getResources().getString(R.string.person_name) +"格式不正确");
            return false;
        }
        return true;
    }
    /**
     * Copies the form back into the three beans and rebuilds contactList. Name, phone, company and
     * remark are taken from the views as shown. The known-loan label is converted back to its key
     * through P20100016, so a label not in that list yields whatever findKeyByValue returns for a
     * miss. Relationship and relative type are not read from views; they stay as the pickers,
     * fillRelatives and setUserVisibleHint left them.
     */
    private void collectInputs() {
        // Cleared so that repeated saves send three entries instead of accumulating them.
        contactList.clear();

        String relativeNameEditText = linealRelativeNameEdit.getText().toString();
        String relativePhoneEditText = linealRelativePhoneEdit.getText().toString();
        String relativeCompanyText = linealRelativeCompanyText.getText().toString();
        String relativeRemarkText = linealRelativeRemarkText.getText().toString();
        String relativeKnownLoan = linealRelativeKnownLoanText.getText().toString();

        linealRelative.setRelativeName(relativeNameEditText);
        linealRelative.setRelativePhone(relativePhoneEditText);
        // The remark is taken from its view even when the row is hidden, which is why the
        // known-loan picker empties that view when "是" is chosen.
        linealRelative.setRelativeRemarks(relativeRemarkText);
        linealRelative.setRelativeWorkUnit(relativeCompanyText);
        linealRelative.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnownLoan,orderActivity.optionData.getP20100016()));

        String relativeNameEditText2 = otherRelative1NameEdit.getText().toString();
        String relativePhoneEditText2 = otherRelative1PhoneEdit.getText().toString();
        String relativeCompanyText2 = otherRelative1CompanyText.getText().toString();
        String relativeRemarkText2 = otherRelative1RemarkText.getText().toString();
        String relativeKnownLoan2 = otherRelative1KnownLoanText.getText().toString();

        otherRelative1.setRelativeName(relativeNameEditText2);
        otherRelative1.setRelativePhone(relativePhoneEditText2);
        otherRelative1.setRelativeRemarks(relativeRemarkText2);
        otherRelative1.setRelativeWorkUnit(relativeCompanyText2);
        otherRelative1.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnownLoan2,orderActivity.optionData.getP20100016()));

        String relativeNameEditText3 = otherRelative2NameEdit.getText().toString();
        String relativePhoneEditText3 = otherRelative2PhoneEdit.getText().toString();
        String relativeCompanyText3 = otherRelative2CompanyText.getText().toString();
        String relativeRemarkText3 = otherRelative2RemarkText.getText().toString();
        String relativeKnownLoan3 = otherRelative2KnownLoanText.getText().toString();

        otherRelative2.setRelativeName(relativeNameEditText3);
        otherRelative2.setRelativePhone(relativePhoneEditText3);
        otherRelative2.setRelativeRemarks(relativeRemarkText3);
        otherRelative2.setRelativeWorkUnit(relativeCompanyText3);
        otherRelative2.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnownLoan3,orderActivity.optionData.getP20100016()));

        contactList.add(linealRelative);
        contactList.add(otherRelative1);
        contactList.add(otherRelative2);

    }

    /**
     * Only RESULT_OK returns are handled; a cancelled text screen leaves both field and bean
     * unchanged. The request code selects one of six targets, and the "result" extra goes to both
     * the view and the bean. The bean therefore holds the value even before collectInputs copies
     * the view text again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LINEAL_COMPANY) {
            String result = data.getStringExtra("result");
            linealRelativeCompanyText.setText(result);
            linealRelative.setRelativeWorkUnit(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER1_COMPANY) {
            String result = data.getStringExtra("result");
            otherRelative1CompanyText.setText(result);
            otherRelative1.setRelativeWorkUnit(result);
        }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER2_COMPANY) {
            String result = data.getStringExtra("result");
            otherRelative2CompanyText.setText(result);
            otherRelative2.setRelativeWorkUnit(result);
        }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LINEAL_REMARK) {
            String result = data.getStringExtra("result");
            linealRelativeRemarkText.setText(result);
            linealRelative.setRelativeRemarks(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER1_REMARK) {
            String result = data.getStringExtra("result");
            otherRelative1RemarkText.setText(result);
            otherRelative1.setRelativeRemarks(result);
        }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER2_REMARK) {
            String result = data.getStringExtra("result");
            otherRelative2RemarkText.setText(result);
            otherRelative2.setRelativeRemarks(result);
        }
    }

    /**
     * Left empty: this screen saves through saveContactList, so the single-contact callback does
     * nothing here.
     */
    @Override
    public void onContactSaved() {

    }

    @Override
    public void onContactListSaved() {
        // Shows the success toast from resources and sets tab 3's percentage. The percentage comes
        // from linealRelative's getCompleteness; the two other contacts are not counted.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(3, linealRelative.getCompleteness());
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // Presenter errors are shown as a toast; errorCode is not used.
        showToast(errorMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, after super.onDestroyView() has
        // run.
        unbinder.unbind();
    }

}
