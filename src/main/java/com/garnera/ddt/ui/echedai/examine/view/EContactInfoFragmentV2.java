/*
 * Screen for entering three contacts on a loan order: one spouse or lineal relative and two other
 * contacts, each with a name, phone, relationship, a known-loan choice, a remark and a work unit.
 * The host order activity supplies the order info, the option lists and the draft id.
 * fillRelatives sorts the stored contacts into three bean fields and copies them into the views.
 * Pickers and the text-entry screen then update both the views and those beans. Draft save
 * validates the inputs, copies the view text back into the beans and passes all three to the
 * presenter.
 */
package com.garnera.ddt.ui.echedai.examine.view;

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
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.view.ECheDaiOrderActivity;
import com.garnera.ddt.ui.recordmodule.impl.ContactModel;
import com.garnera.ddt.ui.recordmodule.presenter.ContactContract;
import com.garnera.ddt.ui.recordmodule.presenter.ContactPresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;

/**
 * Acts as the contact view for ContactPresenterImpl, so save outcomes come back through
 * showSaveSuccess, showSubmitSuccess and showError. Every bean field is written by the pickers and
 * by onActivityResult without a null check, so fillRelatives must have run before the user
 * interacts.
 */
public class EContactInfoFragmentV2 extends BaseFragment<ContactPresenterImpl, ContactModel> implements ContactContract.ContactView {

    /**
     * Public flags for the two relative slots; none of the code here reads them.
     */
    public static int RELATIVE_FLAG_ONE = 1;
    public static int RELATIVE_FLAG_TWO = 2;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.relative_sub_title)
    TextView relativeSubTitle;
    @BindView(R.id.lineal_relative_relationship)
    RelativeLayout linealRelativeRelationship;
    @BindView(R.id.lineal_relative_relationship_text)
    TextView linealRelativeRelationshipText;
    @BindView(R.id.lineal_relative_name_edit)
    EditText linealRelativeNameEdit;
    @BindView(R.id.lineal_relative_phone_edit)
    EditText linealRelativePhoneEdit;
    @BindView(R.id.lineal_relative_known_loan_text)
    TextView linealRelativeKnownLoanText;
    @BindView(R.id.lineal_relative_remark)
    RelativeLayout linealRelativeRemark;
    @BindView(R.id.lineal_relative_remark_text)
    TextView linealRelativeRemarkText;
    @BindView(R.id.lineal_relative_company_text)
    TextView linealRelativeCompanyText;
    @BindView(R.id.other_relative1_name_edit)
    EditText otherRelative1NameEdit;
    @BindView(R.id.other_relative1_phone_edit)
    EditText otherRelative1PhoneEdit;
    @BindView(R.id.other_relative1_relationship_text)
    TextView otherRelative1RelationshipText;
    @BindView(R.id.other_relative1_known_loan_text)
    TextView otherRelative1KnownLoanText;
    @BindView(R.id.other_relative1_remark)
    RelativeLayout otherRelative1Remark;
    @BindView(R.id.other_relative1_remark_text)
    TextView otherRelative1RemarkText;
    @BindView(R.id.other_relative1_company_text)
    TextView otherRelative1CompanyText;
    @BindView(R.id.other_relative2_name_edit)
    EditText otherRelative2NameEdit;
    @BindView(R.id.other_relative2_phone_edit)
    EditText otherRelative2PhoneEdit;
    @BindView(R.id.other_relative2_relationship_text)
    TextView otherRelative2RelationshipText;
    @BindView(R.id.other_relative2_known_loan_text)
    TextView otherRelative2KnownLoanText;
    @BindView(R.id.other_relative2_remark)
    RelativeLayout otherRelative2Remark;
    @BindView(R.id.other_relative2_remark_text)
    TextView otherRelative2RemarkText;
    @BindView(R.id.other_relative2_company_text)
    TextView otherRelative2CompanyText;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the view references.
     */
    Unbinder unbinder;
    /**
     * The picker fields only hold the last dialog built; each click creates a new dialog and
     * overwrites the field, and the two relative slots share the same fields.
     */
    private SinglePickerDialog knownLoanPicker;
    private SinglePickerDialog otherKnownLoanPicker;
    private SinglePickerDialog relationshipPicker;

    /**
     * Host activity, cast in initListener; source of orderInfo, optionData and draftId for every
     * read in this fragment.
     */
    private ECheDaiOrderActivity orderActivity;
    /**
     * Reused for each save; collectRelatives clears it, so it always holds exactly the three beans
     * of the latest save.
     */
    private ArrayList<BaseContactBean> relativeList = new ArrayList<>();

    //判断婚姻状况
    private String maritalStatus;

    //联系人数据
    private BaseContactBean linealRelativeBean;
    /**
     * These two slots take the first and second stored contacts of type "3"; fillRelatives ignores
     * any further ones.
     */
    private BaseContactBean otherRelative1Bean;
    private BaseContactBean otherRelative2Bean;

    /**
     * Request codes for GetTextActivity; each field has its own code so onActivityResult can route
     * the returned text to the right label and bean.
     */
    private static final int REQUEST_LINEAL_COMPANY = 0x3de;
    private static final int REQUEST_OTHER1_COMPANY = 0x3df;
    private static final int REQUEST_OTHER2_COMPANY = 0x3e0;
    private static final int REQUEST_LINEAL_REMARK = 0x3e5;
    private static final int REQUEST_OTHER1_REMARK = 0x3e6;
    private static final int REQUEST_OTHER2_REMARK = 0x3e4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId; ButterKnife then binds the
        // annotated fields and click handlers to that view.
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
        // Connects the presenter to this view and its model; saveContactList in onClick depends on
        // this connection.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Header text for the first contact group, meaning "spouse/lineal relative information".
        titleTextCustom.setText("配偶/直系亲属信息");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs each time the page is shown, so a marital status changed on another tab is picked
        // up again here.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (orderActivity.orderInfo != null && orderActivity.orderInfo.getCustomerInfo() != null) {
                maritalStatus = orderActivity.orderInfo.getCustomerInfo().getMaritalStatus();
                // Marital status "2" or "5" hides the relationship row and marks the first contact
                // as type "1". The required-key count is then 3, against 4 in the other branch,
                // where the relationship row is shown. Any other status, including a blank one,
                // takes the else branch.
                if ("2".equals(maritalStatus) || "5".equals(maritalStatus)) {
                    linealRelativeRelationship.setVisibility(View.GONE);
                    linealRelativeBean.setMustKeyCount(3);
                    linealRelativeBean.setRelativeType("1");//已婚
                    // The subtitle becomes "spouse information (required)" here and "lineal
                    // relative information (required)" in the else branch.
                    relativeSubTitle.setText("配偶信息(必填)");
                } else {
                    linealRelativeRelationship.setVisibility(View.VISIBLE);
                    linealRelativeBean.setMustKeyCount(4);
                    linealRelativeBean.setRelativeType("2");//未婚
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
        // The cast assumes the host is always ECheDaiOrderActivity; any other host fails here with
        // a ClassCastException.
        orderActivity = (ECheDaiOrderActivity) getActivity();
        // orderInfo is dereferenced without a null check, so it must already be loaded when the
        // listeners are initialised. A draft that arrived before this page existed also sets the tab's badge here.
        orderActivity.fillRelativeTab(orderActivity.orderInfo);
    }

    /**
     * Sorts the stored contacts into the three slots and shows them. If a slot finds no match and
     * is still null, it gets an empty bean, so later setters always have a target. A null
     * contactBean resets all three slots to new beans.
     */
    public void fillRelatives(BaseRelativeBean contactBean, int type) {
        if (contactBean != null) {
            if (orderActivity != null && orderActivity.orderInfo != null && orderActivity.orderInfo.getCustomerInfo() != null) {
                // Marital status is read fresh, because it decides which stored contact counts as
                // the first one.
                maritalStatus = orderActivity.orderInfo.getCustomerInfo().getMaritalStatus();
            }
            if (contactBean.getRelative() != null && contactBean.getRelative().size() > 0) {
                int count = 0;
                for (BaseContactBean bean : contactBean.getRelative()) {
                    // A type "1" contact fills the first slot only when the status is "2" or "5",
                    // and a type "2" contact only for any other non-blank status. With a blank
                    // status, neither type is kept. If both types are present, the later one in
                    // the list wins only when its own condition holds.
                    if ("1".equals(bean.getRelativeType()) && !AppUtils.isBlank(maritalStatus) && ("2".equals(maritalStatus) || "5".equals(maritalStatus))) {
                        linealRelativeBean = bean;
                    } else if ("2".equals(bean.getRelativeType()) && !AppUtils.isBlank(maritalStatus) && !"2".equals(maritalStatus) && !"5".equals(maritalStatus)) {
                        linealRelativeBean = bean;
                    } else if ("3".equals(bean.getRelativeType())) {
                        // count limits type "3" contacts to two slots. For example, with three
                        // type "3" entries, the first goes to slot 1, the second to slot 2, and
                        // the third is skipped because count is already 2.
                        if (count == 0) {
                            otherRelative1Bean = bean;
                            count++;
                        } else if (count == 1) {
                            otherRelative2Bean = bean;
                            count++;
                        }
                    }
                }
            }
            // A slot that was filled by an earlier call and finds no match now keeps its earlier
            // bean, and that bean is shown again.
            if (linealRelativeBean != null) {
                String known = linealRelativeBean.getRelativeKnown();
                String remark = linealRelativeBean.getRelativeRemarks();
                String relative = linealRelativeBean.getRelativeRelationship();
                String name = linealRelativeBean.getRelativeName();
                String phone = linealRelativeBean.getRelativePhone();
                String company = linealRelativeBean.getRelativeWorkUnit();
                // Stored codes are turned into display labels with findValueByKey over the option
                // lists. The known-loan list is P20100016; the relationship list is P20100020 for
                // this slot and P20100021 for the other two. When the code is blank or optionData
                // has not loaded, the label is cleared instead.
                if (!AppUtils.isBlank(known) && orderActivity.optionData != null) {
                    linealRelativeKnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(known, orderActivity.optionData.getP20100016()));
                    // The remark row is shown only for known-loan code "1". A blank remark leaves
                    // whatever text the row already had.
                    if ("1".equals(linealRelativeBean.getRelativeKnown())) {
                        linealRelativeRemark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(remark)) {
                            linealRelativeRemarkText.setText(remark);
                        }
                    } else {
                        linealRelativeRemark.setVisibility(View.GONE);
                    }
                } else {
                    // This branch clears only the label; the remark row keeps its current
                    // visibility.
                    linealRelativeKnownLoanText.setText("");
                }
                if (!AppUtils.isBlank(relative) && orderActivity.optionData != null) {
                    linealRelativeRelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(relative, orderActivity.optionData.getP20100020()));
                } else {
                    linealRelativeRelationshipText.setText("");
                }
                // Each text field is set in both branches, so a blank stored value clears text
                // left over from an earlier fill.
                if (!AppUtils.isBlank(name)) {
                    linealRelativeNameEdit.setText(name);
                } else {
                    linealRelativeNameEdit.setText("");
                }
                if (!AppUtils.isBlank(phone)) {
                    linealRelativePhoneEdit.setText(phone);
                } else {
                    linealRelativePhoneEdit.setText("");
                }
                if (!AppUtils.isBlank(company)) {
                    linealRelativeCompanyText.setText(company);
                } else {
                    linealRelativeCompanyText.setText("");
                }
            } else {
                // An empty bean here lets the pickers, onActivityResult and collectRelatives write
                // to this slot without a null check.
                linealRelativeBean = new BaseContactBean();
            }

            if (otherRelative1Bean != null) {
                String known = otherRelative1Bean.getRelativeKnown();
                String remark = otherRelative1Bean.getRelativeRemarks();
                String relative = otherRelative1Bean.getRelativeRelationship();
                String name = otherRelative1Bean.getRelativeName();
                String phone = otherRelative1Bean.getRelativePhone();
                String company = otherRelative1Bean.getRelativeWorkUnit();
                // Same mapping as the first slot, except that the relationship label comes from
                // P20100021.
                if (!AppUtils.isBlank(known) && orderActivity.optionData != null) {
                    otherRelative1KnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(known, orderActivity.optionData.getP20100016()));
                    if ("1".equals(otherRelative1Bean.getRelativeKnown())) {
                        otherRelative1Remark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(remark)) {
                            otherRelative1RemarkText.setText(remark);
                        }
                    } else {
                        otherRelative1Remark.setVisibility(View.GONE);
                    }
                } else {
                    otherRelative1KnownLoanText.setText("");
                }
                if (!AppUtils.isBlank(relative) && orderActivity.optionData != null) {
                    otherRelative1RelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(relative, orderActivity.optionData.getP20100021()));
                } else {
                    otherRelative1RelationshipText.setText("");
                }
                if (!AppUtils.isBlank(name)) {
                    otherRelative1NameEdit.setText(name);
                } else {
                    otherRelative1NameEdit.setText("");
                }
                if (!AppUtils.isBlank(phone)) {
                    otherRelative1PhoneEdit.setText(phone);
                } else {
                    otherRelative1PhoneEdit.setText("");
                }
                if (!AppUtils.isBlank(company)) {
                    otherRelative1CompanyText.setText(company);
                } else {
                    otherRelative1CompanyText.setText("");
                }
            } else {
                otherRelative1Bean = new BaseContactBean();
            }

            // The second other-contact slot is filled the same way as the first.
            if (otherRelative2Bean != null) {
                String known = otherRelative2Bean.getRelativeKnown();
                String remark = otherRelative2Bean.getRelativeRemarks();
                String relative = otherRelative2Bean.getRelativeRelationship();
                String name = otherRelative2Bean.getRelativeName();
                String phone = otherRelative2Bean.getRelativePhone();
                String company = otherRelative2Bean.getRelativeWorkUnit();
                if (!AppUtils.isBlank(known) && orderActivity.optionData != null) {
                    otherRelative2KnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(known, orderActivity.optionData.getP20100016()));
                    if ("1".equals(otherRelative2Bean.getRelativeKnown())) {
                        otherRelative2Remark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(remark)) {
                            otherRelative2RemarkText.setText(remark);
                        }
                    } else {
                        otherRelative2Remark.setVisibility(View.GONE);
                    }
                } else {
                    otherRelative2KnownLoanText.setText("");
                }
                if (!AppUtils.isBlank(relative) && orderActivity.optionData != null) {
                    otherRelative2RelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(relative, orderActivity.optionData.getP20100021()));
                } else {
                    otherRelative2RelationshipText.setText("");
                }
                if (!AppUtils.isBlank(name)) {
                    otherRelative2NameEdit.setText(name);
                } else {
                    otherRelative2NameEdit.setText("");
                }
                if (!AppUtils.isBlank(phone)) {
                    otherRelative2PhoneEdit.setText(phone);
                } else {
                    otherRelative2PhoneEdit.setText("");
                }
                if (!AppUtils.isBlank(company)) {
                    otherRelative2CompanyText.setText(company);
                } else {
                    otherRelative2CompanyText.setText("");
                }
            } else {
                otherRelative2Bean = new BaseContactBean();
            }
        } else {
            linealRelativeBean = new BaseContactBean();
            otherRelative1Bean = new BaseContactBean();
            otherRelative2Bean = new BaseContactBean();
        }

        // Both other slots are forced to type "3" after every call, which also covers beans
        // created empty above. The first slot's type is set only in setUserVisibleHint.
        otherRelative1Bean.setRelativeType("3");//其他
        otherRelative2Bean.setRelativeType("3");//其他
    }

    @Override
    @OnClick({R.id.lineal_relative_relationship, R.id.lineal_relative_known_loan, R.id.lineal_relative_remark,
            R.id.lineal_relative_company, R.id.other_relative1_relationship, R.id.other_relative1_known_loan,
            R.id.other_relative1_remark, R.id.other_relative1_company, R.id.other_relative2_relationship,
            R.id.other_relative2_known_loan, R.id.other_relative2_remark, R.id.other_relative2_company,
            R.id.draft_save, R.id.save})
    public void onClick(View view) {
        // There is no branch for R.id.save, even though it is bound, so a click on it does
        // nothing.
        switch (view.getId()) {
            case R.id.draft_save:
                // Save order matters: validation stops the save with a toast, collectRelatives
                // copies the current view text into the beans, then the presenter gets all three
                // beans with the draft id.
                if (validateInputs()) {
                    collectRelatives();
                    presenter.saveContactList(relativeList, orderActivity.draftId);
                }
                break;
            case R.id.lineal_relative_relationship:
                // Each picker shows option labels. On a choice it shows the label and stores the
                // matching key from the same option list, found with findKeyByValue.
                relationshipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100020(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        linealRelativeRelationshipText.setText(value);
                        linealRelativeBean.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100020()));
                    }
                });
                relationshipPicker.show();
                break;
            case R.id.lineal_relative_known_loan:
                knownLoanPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        linealRelativeKnownLoanText.setText(value);
                        linealRelativeBean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                        if ("是".equals(value)) {
                            linealRelativeRemark.setVisibility(View.GONE);
                            linealRelativeBean.setRelativeRemarks("");
                        } else {
                            linealRelativeRemark.setVisibility(View.VISIBLE);
                        }
                    }
                });
                knownLoanPicker.show();
                break;
            case R.id.lineal_relative_remark:
                // Opens the shared text-entry screen with a 50-character limit for remarks; work
                // unit uses 100. If the label still shows the placeholder "请输入" ("please enter"),
                // an empty default is passed, so the editor does not open with the placeholder as
                // its value.
                Intent intent3 = new Intent(getActivity(), GetTextActivity.class);
                intent3.putExtra("maxlen", 50);
                intent3.putExtra("defvalue", "请输入".equals(linealRelativeRemarkText.getText().toString()) ? "" : linealRelativeRemarkText.getText().toString());
                intent3.putExtra("title", "备注");
                startActivityForResult(intent3, REQUEST_LINEAL_REMARK);
                break;
            case R.id.lineal_relative_company:
                Intent intent0 = new Intent(getActivity(), GetTextActivity.class);
                intent0.putExtra("maxlen", 100);
                intent0.putExtra("defvalue", "请输入".equals(linealRelativeCompanyText.getText().toString()) ? "" : linealRelativeCompanyText.getText().toString());
                intent0.putExtra("title", "工作单位");
                startActivityForResult(intent0, REQUEST_LINEAL_COMPANY);
                break;

            case R.id.other_relative1_relationship:
                // Other contacts pick their relationship from P20100021, not the P20100020 list
                // used by the first slot.
                relationshipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100021(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        otherRelative1RelationshipText.setText(value);
                        otherRelative1Bean.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100021()));
                    }
                });
                relationshipPicker.show();
                break;
            case R.id.other_relative1_known_loan:
                otherKnownLoanPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        otherRelative1KnownLoanText.setText(value);
                        otherRelative1Bean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                        if ("是".equals(value)) {
                            otherRelative1Remark.setVisibility(View.GONE);
                            otherRelative1Bean.setRelativeRemarks("");
                        } else {
                            otherRelative1Remark.setVisibility(View.VISIBLE);
                        }
                    }
                });
                otherKnownLoanPicker.show();
                break;
            case R.id.other_relative1_remark:
                Intent intent4 = new Intent(getActivity(), GetTextActivity.class);
                intent4.putExtra("maxlen", 50);
                intent4.putExtra("defvalue", "请输入".equals(otherRelative1RemarkText.getText().toString()) ? "" : otherRelative1RemarkText.getText().toString());
                intent4.putExtra("title", "备注");
                startActivityForResult(intent4, REQUEST_OTHER1_REMARK);
                break;
            case R.id.other_relative1_company:
                Intent intent1 = new Intent(getActivity(), GetTextActivity.class);
                intent1.putExtra("maxlen", 100);
                intent1.putExtra("defvalue", "请输入".equals(otherRelative1CompanyText.getText().toString()) ? "" : otherRelative1CompanyText.getText().toString());
                intent1.putExtra("title", "工作单位");
                startActivityForResult(intent1, REQUEST_OTHER1_COMPANY);
                break;

            case R.id.other_relative2_relationship:
                relationshipPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100021(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        otherRelative2RelationshipText.setText(value);
                        otherRelative2Bean.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100021()));
                    }
                });
                relationshipPicker.show();
                break;
            case R.id.other_relative2_known_loan:
                otherKnownLoanPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        otherRelative2KnownLoanText.setText(value);
                        otherRelative2Bean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                        if ("是".equals(value)) {
                            otherRelative2Remark.setVisibility(View.GONE);
                            otherRelative2Bean.setRelativeRemarks("");
                        } else {
                            otherRelative2Remark.setVisibility(View.VISIBLE);
                        }
                    }
                });
                otherKnownLoanPicker.show();
                break;
            case R.id.other_relative2_remark:
                Intent intent5 = new Intent(getActivity(), GetTextActivity.class);
                intent5.putExtra("maxlen", 50);
                intent5.putExtra("defvalue", "请输入".equals(otherRelative2RemarkText.getText().toString()) ? "" : otherRelative2RemarkText.getText().toString());
                intent5.putExtra("title", "备注");
                startActivityForResult(intent5, REQUEST_OTHER2_REMARK);
                break;
            case R.id.other_relative2_company:
                Intent intent2 = new Intent(getActivity(), GetTextActivity.class);
                intent2.putExtra("maxlen", 100);
                intent2.putExtra("defvalue", "请输入".equals(otherRelative2CompanyText.getText().toString()) ? "" : otherRelative2CompanyText.getText().toString());
                intent2.putExtra("title", "工作单位");
                startActivityForResult(intent2, REQUEST_OTHER2_COMPANY);
                break;
        }
    }

    /**
     * Returns false at the first failed check and shows one toast. Blank phone and name fields
     * pass, so a save with empty contacts still goes through as long as a draft id exists.
     */
    private boolean validateInputs() {
        // With no draft id yet, nothing can be saved, so the user is asked to save personal
        // information first.
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return false;
        }
        String linealPhone = linealRelativePhoneEdit.getText().toString();
        // A phone number must be 11 digits made of a listed three-digit prefix plus 8 digits. For
        // example, "13812345678" matches "13[0-9]" and then eight digits, so it passes;
        // "14012345678" fails because after "14" only 4, 5, 7 or 9 is allowed.
        if (!AppUtils.isBlank(linealPhone) && !linealPhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
            showToast("手机号格式不正确");
            return false;
        }
        String otherRelativePhone = otherRelative1PhoneEdit.getText().toString();
        if (!AppUtils.isBlank(otherRelativePhone) && !otherRelativePhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
            showToast("其他联系人手机号格式不正确");
            return false;
        }
        String otherRelativePhone2 = otherRelative2PhoneEdit.getText().toString();
        if (!AppUtils.isBlank(otherRelativePhone2) && !otherRelativePhone2.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
            showToast("其他联系人手机号格式不正确");
            return false;
        }
        String linealName = linealRelativeNameEdit.getText().toString();
        // RegexUtils.isMatch tests the whole string, so a name must be 1 to 10 characters, all in
        // the CJK range U+4E00 to U+9FA5. An 11-character name, or one with Latin letters or
        // spaces, fails.
        if (!AppUtils.isBlank(linealName) && !RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", linealName)) {
            showToast(getResources().getString(R.string.person_name) + "格式不正确");
            return false;
        }
        String relativeName = otherRelative1NameEdit.getText().toString();
        if (!AppUtils.isBlank(relativeName) && !RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", relativeName)) {
            showToast(getResources().getString(R.string.person_name) + "格式不正确");
            return false;
        }
        String relativeName2 = otherRelative2NameEdit.getText().toString();
        if (!AppUtils.isBlank(relativeName2) && !RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", relativeName2)) {
            showToast(getResources().getString(R.string.person_name) + "格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Overwrites name, phone, remark, work unit and known-loan on the beans with what the views
     * show now. The relationship is not re-read; it stays as set by a picker or by the loaded
     * data.
     */
    private void collectRelatives() {
        // Clearing first stops repeated saves from adding more beans to the same list.
        relativeList.clear();
        String linealName = linealRelativeNameEdit.getText().toString();
        String linealPhone = linealRelativePhoneEdit.getText().toString();
        String linealWorkUnit = linealRelativeCompanyText.getText().toString();
        // The remark is read from its label even while the remark row is hidden.
        String linealRemark = linealRelativeRemarkText.getText().toString();
        String linealKnown = linealRelativeKnownLoanText.getText().toString();
        linealRelativeBean.setRelativeName(linealName);
        linealRelativeBean.setRelativePhone(linealPhone);
        linealRelativeBean.setRelativeRemarks(linealRemark);
        linealRelativeBean.setRelativeWorkUnit(linealWorkUnit);
        // The known-loan label is turned back into its key. If no option was ever picked, the
        // label is empty and that empty text is what gets looked up.
        linealRelativeBean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(linealKnown, orderActivity.optionData.getP20100016()));

        String relativeName1 = otherRelative1NameEdit.getText().toString();
        String relativePhone1 = otherRelative1PhoneEdit.getText().toString();
        String relativeWorkUnit1 = otherRelative1CompanyText.getText().toString();
        String relativeRemark1 = otherRelative1RemarkText.getText().toString();
        String relativeKnown1 = otherRelative1KnownLoanText.getText().toString();
        otherRelative1Bean.setRelativeName(relativeName1);
        otherRelative1Bean.setRelativePhone(relativePhone1);
        otherRelative1Bean.setRelativeRemarks(relativeRemark1);
        otherRelative1Bean.setRelativeWorkUnit(relativeWorkUnit1);
        otherRelative1Bean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnown1, orderActivity.optionData.getP20100016()));

        String relativeName2 = otherRelative2NameEdit.getText().toString();
        String relativePhone2 = otherRelative2PhoneEdit.getText().toString();
        String relativeWorkUnit2 = otherRelative2CompanyText.getText().toString();
        String relativeRemark2 = otherRelative2RemarkText.getText().toString();
        String relativeKnown2 = otherRelative2KnownLoanText.getText().toString();
        otherRelative2Bean.setRelativeName(relativeName2);
        otherRelative2Bean.setRelativePhone(relativePhone2);
        otherRelative2Bean.setRelativeRemarks(relativeRemark2);
        otherRelative2Bean.setRelativeWorkUnit(relativeWorkUnit2);
        otherRelative2Bean.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(relativeKnown2, orderActivity.optionData.getP20100016()));

        // The list order is always the first slot, then other contact 1, then other contact 2.
        relativeList.add(linealRelativeBean);
        relativeList.add(otherRelative1Bean);
        relativeList.add(otherRelative2Bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled edit leaves both the label and the bean
        // unchanged. The entered text comes back in the "result" extra and goes to both.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LINEAL_COMPANY) {
            String result = data.getStringExtra("result");
            linealRelativeCompanyText.setText(result);
            linealRelativeBean.setRelativeWorkUnit(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER1_COMPANY) {
            String result = data.getStringExtra("result");
            otherRelative1CompanyText.setText(result);
            otherRelative1Bean.setRelativeWorkUnit(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER2_COMPANY) {
            String result = data.getStringExtra("result");
            otherRelative2CompanyText.setText(result);
            otherRelative2Bean.setRelativeWorkUnit(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LINEAL_REMARK) {
            String result = data.getStringExtra("result");
            linealRelativeRemarkText.setText(result);
            linealRelativeBean.setRelativeRemarks(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER1_REMARK) {
            String result = data.getStringExtra("result");
            otherRelative1RemarkText.setText(result);
            otherRelative1Bean.setRelativeRemarks(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OTHER2_REMARK) {
            String result = data.getStringExtra("result");
            otherRelative2RemarkText.setText(result);
            otherRelative2Bean.setRelativeRemarks(result);
        }
    }

    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showSubmitSuccess() {
        // Shows the save message and refreshes the progress of tab index 3 with the completeness
        // of the first contact only.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(3, linealRelativeBean.getCompleteness());
    }

    @Override
    public void showError(String errorMsg, int showType) {
        // Every presenter error is shown as a toast, whatever showType is.
        showToast(errorMsg);
    }

    @Override
    public void onDestroyView() {
        // Unbinds after the base class tears down the view, so the bound fields must not be used
        // after this point.
        super.onDestroyView();
        unbinder.unbind();
    }
}
