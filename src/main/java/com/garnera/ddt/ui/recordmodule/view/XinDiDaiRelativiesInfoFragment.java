/*
 * Shows and edits the contact details of a loan draft: one spouse or lineal relative and two other
 * contacts, held in three BaseContactBean fields. initListener takes the host
 * XinDiDaiOrderActivity and calls fillRelatives, which picks the beans from the order's relative
 * data and copies their fields into the views. setUserVisibleHint then sets the first contact's
 * shape from the customer's marital status. Edits reach the beans through picker callbacks and
 * GetTextActivity results. On save, collectRelatives copies the view text back into the beans, and
 * the presenter sends all three with the draft id.
 */
package com.garnera.ddt.ui.recordmodule.view;

import static android.app.Activity.RESULT_OK;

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
import com.garnera.ddt.ui.recordmodule.impl.ContactModel;
import com.garnera.ddt.ui.recordmodule.presenter.ContactContract;
import com.garnera.ddt.ui.recordmodule.presenter.ContactPresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;

/**
 * BaseFragment's type arguments pick the presenter and model that initView joins to this view. The
 * ContactView callbacks at the end of the class are how the presenter reports the save result
 * back.
 */
public class XinDiDaiRelativiesInfoFragment extends BaseFragment<ContactPresenterImpl,ContactModel> implements ContactContract.ContactView {

    /**
     * Compared with the mode argument of fillRelatives, which initListener takes from
     * orderActivity.relativeMode. A value equal to neither constant takes no contact from the list
     * at all.
     */
    public static int MODE_DIRECT = 1;
    public static int MODE_FILTER = 2;
    /**
     * Read from the order's customer info in both fillRelatives and setUserVisibleHint. A value of
     * "2" or "5" selects the spouse form for the first contact, and any other non-blank value
     * selects the lineal relative form.
     */
    private String maritalStatus;
    /**
     * Null until initListener casts the host activity. Every click handler, validateInput,
     * collectRelatives and showSubmitSuccess dereference it, for optionData, draftId or
     * setTabPercent, so none of them may run before initListener.
     */
    private XinDiDaiOrderActivity orderActivity;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view fields
     * are only usable between those two calls.
     */
    Unbinder unbinder;
    //父母或配偶
    @BindView(R.id.lineal_relative_relationship_text)
    TextView linealRelativeRelationshipText;
    @BindView(R.id.lineal_relative_relationship)
    RelativeLayout linealRelativeRelationship;
    @BindView(R.id.lineal_relative_name_edit)
    EditText linealRelativeNameEdit;
    @BindView(R.id.lineal_relative_phone_edit)
    EditText linealRelativePhoneEdit;
    @BindView(R.id.lineal_relative_company_text)
    TextView linealRelativeCompanyText;
    @BindView(R.id.lineal_relative_known_loan_text)
    TextView linealRelativeKnownLoanText;
    @BindView(R.id.lineal_relative_remark_text)
    TextView linealRelativeRemarkText;
    @BindView(R.id.lineal_relative_remark)
    RelativeLayout linealRelativeRemark;

    //其它联系人1
    @BindView(R.id.other_relative1_name_edit)
    EditText otherRelative1NameEdit;
    @BindView(R.id.other_relative1_phone_edit)
    EditText otherRelative1PhoneEdit;
    @BindView(R.id.other_relative1_company_text)
    TextView otherRelative1CompanyText;
    @BindView(R.id.other_relative1_relationship_text)
    TextView otherRelative1RelationshipText;
    @BindView(R.id.other_relative1_known_loan_text)
    TextView otherRelative1KnownLoanText;
    @BindView(R.id.other_relative1_remark_text)
    TextView otherRelative1RemarkText;
    @BindView(R.id.other_relative1_remark)
    RelativeLayout otherRelative1Remark;
    //其它联系人2
    @BindView(R.id.other_relative2_name_edit)
    EditText otherRelative2NameEdit;
    @BindView(R.id.other_relative2_phone_edit)
    EditText otherRelative2PhoneEdit;
    @BindView(R.id.other_relative2_company_text)
    TextView otherRelative2CompanyText;
    @BindView(R.id.other_relative2_relationship_text)
    TextView otherRelative2RelationshipText;
    @BindView(R.id.other_relative2_known_loan_text)
    TextView otherRelative2KnownLoanText;
    @BindView(R.id.other_relative2_remark_text)
    TextView otherRelative2RemarkText;
    @BindView(R.id.other_relative2_remark)
    RelativeLayout otherRelative2Remark;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.relative_sub_title)
    TextView relativeSubTitle;
    /**
     * All three dialogs are rebuilt on every click, so these fields only hold the most recent one.
     * relationshipPicker is shared by the three relationship rows, and otherKnownPicker by both
     * other contacts.
     */
    private SinglePickerDialog linealKnownPicker;
    private SinglePickerDialog otherKnownPicker;
    private SinglePickerDialog relationshipPicker;

    //联系人数组
    private ArrayList<BaseContactBean> relativeList;
    //直系亲属信息
    private BaseContactBean linealContact;
    //其它联系人1
    private BaseContactBean otherContact1;
    //其它联系人2
    private BaseContactBean otherContact2;

    /**
     * The list is created once here and reused across saves; collectRelatives clears it and
     * refills it each time.
     */
    public XinDiDaiRelativiesInfoFragment() {
        relativeList = new ArrayList<BaseContactBean>();
    }

    /**
     * Each request code routes one GetTextActivity result, in onActivityResult, to exactly one
     * TextView and one bean setter. The six values must stay distinct, or one result would be
     * written into two fields.
     */
    private static final int REQUEST_LINEAL_COMPANY = 990;
    private static final int REQUEST_OTHER1_COMPANY = 991;
    private static final int REQUEST_OTHER2_COMPANY = 992;
    private static final int REQUEST_LINEAL_REMARK = 997;
    private static final int REQUEST_OTHER1_REMARK = 998;
    private static final int REQUEST_OTHER2_REMARK = 996;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 注入结果
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the superclass inflates from getLayoutId, so it has to come
        // after the super call and before any bound field is touched.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_relatives_info;
    }

    @Override
    public void initView() {
        // Joins the presenter to this view and the model. The save handler calls
        // presenter.saveContactList, so this must have run before the user can tap save.
        presenter.setVM(this, model);

    }

    @Override
    public void initParams() {
        // Starts with the combined title; setUserVisibleHint later narrows only the subtitle, not
        // this title.
        titleTextCustom.setText("配偶/直系亲属信息");
    }

    /**
     * Runs each time this page becomes visible. Before initListener has set orderActivity and
     * fillRelatives has filled linealContact it does nothing; initListener repeats it for the
     * visible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // A false hint, or a call that arrives before initListener has set orderActivity, changes
        // nothing.
        if (isVisible && orderActivity != null) {
            if (orderActivity.orderInfo != null && orderActivity.orderInfo.getCustomerInfo() != null) {
                maritalStatus = orderActivity.orderInfo.getCustomerInfo().getMaritalStatus();
                //婚姻状态为2或5时填写配偶信息，不显示关系选择
                if ("2".equals(maritalStatus) || "5".equals(maritalStatus)) {
                    linealRelativeRelationship.setVisibility(View.GONE);
                    // The spouse form hides the relationship row, so one fewer field counts as
                    // required: 3 against 4. This runs after fillRelatives, so it also overwrites
                    // any relativeType the loaded bean carried. For example, a loaded type "2"
                    // bean becomes type "1" when the status is "5".
                    linealContact.setMustKeyCount(3);
                    linealContact.setRelativeType("1");
                    relativeSubTitle.setText("配偶信息(必填)");
                } else {
                    linealRelativeRelationship.setVisibility(View.VISIBLE);
                    linealContact.setMustKeyCount(4);
                    linealContact.setRelativeType("2");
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
        // The cast throws if the host is any other activity. orderActivity.orderInfo must already
        // be non-null, because the next line dereferences it without a check.
        orderActivity = (XinDiDaiOrderActivity) getActivity();
        fillRelatives(orderActivity.orderInfo.getCustomerRelative(), orderActivity.relativeMode);
        // Any visibility callback that fired before this point found orderActivity null and did
        // nothing. Replaying it here applies the marital-status layout to a page that is already
        // on screen.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Chooses which BaseContactBean instances back the three rows, then writes their fields into
     * the views. When it returns, all three contact fields are non-null, and both other contacts
     * carry relative type "3", even where no data was found.
     */
    public void fillRelatives(BaseRelativeBean baseContact, int mode) {
        if (baseContact != null) {
            // The marital status is read before selection because the MODE_FILTER branch depends
            // on it. Each nested check leaves any earlier value in place when a level is missing.
            if (orderActivity != null) {
                if (orderActivity.orderInfo != null) {
                    if (orderActivity.orderInfo.getCustomerInfo() != null) {
                        maritalStatus = orderActivity.orderInfo.getCustomerInfo().getMaritalStatus();
                    }
                }
            }
            if (baseContact.getRelative() != null && baseContact.getRelative().size() > 0) {
                // MODE_DIRECT takes the list by position, ordered lineal, other 1, other 2. A
                // shorter list leaves the missing contacts as they are.
                if (mode == MODE_DIRECT) {
                    linealContact = baseContact.getRelative().get(0);
                    if (baseContact.getRelative().size() > 1) otherContact1 = baseContact.getRelative().get(1);
                    if (baseContact.getRelative().size() > 2) otherContact2 = baseContact.getRelative().get(2);
                } else if (mode == MODE_FILTER) {
                    //mode为MODE_FILTER则需要根据条件显示对应的联系人，并按顺序显示其它联系人
                    int otherCount = 0;
                    // A later match overwrites linealContact, so the last qualifying bean wins.
                    // Only the first two type "3" beans are kept. A blank marital status matches
                    // neither lineal branch. For example, with status "5" and types [2, 1, 3, 3,
                    // 3], lineal becomes the type "1" bean, the first two type "3" beans fill the
                    // other slots, and the fifth bean is ignored.
                    for (BaseContactBean contactBean : baseContact.getRelative()) {
                        //婚姻状态为2或5时取配偶联系人，否则取直系亲属联系人
                        if ("1".equals(contactBean.getRelativeType())
                                && !AppUtils.isBlank(maritalStatus)
                                && ("2".equals(maritalStatus) || "5".equals(maritalStatus))) {
                            linealContact = contactBean;
                        } else if ("2".equals(contactBean.getRelativeType())
                                && !AppUtils.isBlank(maritalStatus)
                                && !("2".equals(maritalStatus) || "5".equals(maritalStatus))) {
                            linealContact = contactBean;
                        } else if ("3".equals(contactBean.getRelativeType())) {
                            if (otherCount == 0) {
                                otherContact1 = contactBean;
                                otherCount = otherCount + 1;
                            } else if (otherCount == 1) {
                                otherContact2 = contactBean;
                                otherCount = otherCount + 1;
                            }
                        }
                    }

                }
            }
            // Every text field is overwritten, and blank values clear the view. That way a refill
            // never leaves text from an earlier contact behind.
            if (linealContact != null) {
                String known = linealContact.getRelativeKnown();
                String remarks = linealContact.getRelativeRemarks();
                String relationship = linealContact.getRelativeRelationship();
                String name = linealContact.getRelativeName();
                String phone = linealContact.getRelativePhone();
                String relativeWorkUnit = linealContact.getRelativeWorkUnit();
                // Stored keys are turned into display labels through findValueByKey on the
                // getP20100016 option list. If the key is blank or no option data is loaded, the
                // label is cleared, and the remark row keeps whatever visibility it had.
                if (!AppUtils.isBlank(known) && orderActivity.optionData != null) {
                    linealRelativeKnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(known, orderActivity.optionData.getP20100016()));
                    // A stored key of "1" opens the remark row. The remark text is only written
                    // when it is non-blank, so otherwise the row keeps its current text.
                    if ("1".equals(linealContact.getRelativeKnown())) {
                        linealRelativeRemark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(remarks)) {
                            linealRelativeRemarkText.setText(remarks);
                        }
                    } else {
                        linealRelativeRemark.setVisibility(View.GONE);
                    }
                } else {
                    linealRelativeKnownLoanText.setText("");
                }

                if (!AppUtils.isBlank(relationship) && orderActivity.optionData != null) {
                    // The lineal relationship label comes from the getP20100020 list. The other
                    // contacts use the getP20100021 list instead, matching the pickers in onClick.
                    linealRelativeRelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(relationship, orderActivity.optionData.getP20100020()));
                } else {
                    linealRelativeRelationshipText.setText("");
                }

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
                if (!AppUtils.isBlank(relativeWorkUnit)) {
                    linealRelativeCompanyText.setText(relativeWorkUnit);
                } else {
                    linealRelativeCompanyText.setText("");
                }
            }else{
                // An empty bean gives the picker callbacks, onActivityResult and collectRelatives
                // a target to write into.
                linealContact = new BaseContactBean();
            }
            // Same filling as for the lineal contact, except that the relationship label is looked
            // up in getP20100021.
            if (otherContact1 != null) {
                String known = otherContact1.getRelativeKnown();
                String remarks = otherContact1.getRelativeRemarks();
                String relationship = otherContact1.getRelativeRelationship();
                String name = otherContact1.getRelativeName();
                String phone = otherContact1.getRelativePhone();
                String relativeWorkUnit = otherContact1.getRelativeWorkUnit();
                if (!AppUtils.isBlank(known) && orderActivity.optionData != null) {
                    otherRelative1KnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(known, orderActivity.optionData.getP20100016()));
                    if ("1".equals(otherContact1.getRelativeKnown())) {
                        otherRelative1Remark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(remarks)) {
                            otherRelative1RemarkText.setText(remarks);
                        }
                    } else {
                        otherRelative1Remark.setVisibility(View.GONE);
                    }
                } else {
                    otherRelative1KnownLoanText.setText("");
                }

                if (!AppUtils.isBlank(relationship) && orderActivity.optionData != null) {
                    // Same key-to-label lookup as the lineal row, but against the other-contact
                    // relationship list.
                    otherRelative1RelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(relationship, orderActivity.optionData.getP20100021()));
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
                if (!AppUtils.isBlank(relativeWorkUnit)) {
                    otherRelative1CompanyText.setText(relativeWorkUnit);
                } else {
                    otherRelative1CompanyText.setText("");
                }
            }else{
                // Created empty for the same reason as the lineal bean; its type is set to "3" at
                // the end of the method.
                otherContact1 = new BaseContactBean();
            }
            // Identical to the first other contact, applied to the second row's views.
            if (otherContact2 != null) {
                String known = otherContact2.getRelativeKnown();
                String remarks = otherContact2.getRelativeRemarks();
                String relationship = otherContact2.getRelativeRelationship();
                String name = otherContact2.getRelativeName();
                String phone = otherContact2.getRelativePhone();
                String relativeWorkUnit = otherContact2.getRelativeWorkUnit();
                if (!AppUtils.isBlank(known) && orderActivity.optionData != null) {
                    otherRelative2KnownLoanText.setText(DraftImageHelper.getInstance().findValueByKey(known, orderActivity.optionData.getP20100016()));
                    if ("1".equals(otherContact2.getRelativeKnown())) {
                        otherRelative2Remark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(remarks)) {
                            otherRelative2RemarkText.setText(remarks);
                        }
                    } else {
                        otherRelative2Remark.setVisibility(View.GONE);
                    }
                } else {
                    otherRelative2KnownLoanText.setText("");
                }

                if (!AppUtils.isBlank(relationship) && orderActivity.optionData != null) {
                    // The second other contact shares the getP20100021 relationship options with
                    // the first.
                    otherRelative2RelationshipText.setText(DraftImageHelper.getInstance().findValueByKey(relationship, orderActivity.optionData.getP20100021()));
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
                if (!AppUtils.isBlank(relativeWorkUnit)) {
                    otherRelative2CompanyText.setText(relativeWorkUnit);
                } else {
                    otherRelative2CompanyText.setText("");
                }
            }else{
                // Empty bean so that later writes and the save list always have three entries.
                otherContact2 = new BaseContactBean();
            }
        }else{
            // With no relative data at all, the views are left untouched and three empty beans are
            // created.
            linealContact = new BaseContactBean();
            otherContact1 = new BaseContactBean();
            otherContact2 = new BaseContactBean();
        }

        // Both branches reach this point, so other contacts are always sent as type "3". That is
        // the same type the MODE_FILTER branch reads back when it selects them.
        otherContact1.setRelativeType("3");
        otherContact2.setRelativeType("3");
    }

    @Override
    @OnClick({2131298046, R.id.draft_save, R.id.lineal_relative_relationship, R.id.lineal_relative_company, R.id.lineal_relative_known_loan,
            R.id.lineal_relative_remark, R.id.other_relative1_relationship, R.id.other_relative1_company,
            R.id.other_relative1_known_loan, R.id.other_relative1_remark, R.id.other_relative2_relationship,
            R.id.other_relative2_company, R.id.other_relative2_known_loan, R.id.other_relative2_remark})
    public void onClick(View view) {
        // Pickers and text editors write into the same bean fields that collectRelatives later
        // reads from or overwrites. Only draft_save starts validation and the network save.
        switch (view.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.lineal_relative_relationship:
                //和客户之间关系
                relationshipPicker = new SinglePickerDialog(getActivity(),
                        orderActivity.optionData.getP20100020(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String value) {
                                linealRelativeRelationshipText.setText(value);
                                linealContact.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100020()));
                            }
                        });
                relationshipPicker.show();
                break;
            case R.id.lineal_relative_company:
                //公司名称
                Intent linealCompanyIntent = new Intent(getActivity(), GetTextActivity.class);
                linealCompanyIntent.putExtra("maxlen", 100);
                linealCompanyIntent.putExtra("defvalue", "请输入".equals(linealRelativeCompanyText.getText().toString()) ? "" : linealRelativeCompanyText.getText().toString());
                linealCompanyIntent.putExtra("title", "工作单位");
                startActivityForResult(linealCompanyIntent, REQUEST_LINEAL_COMPANY);
                break;
            case R.id.lineal_relative_known_loan:
                //是否了解借款情况
                linealKnownPicker = new SinglePickerDialog(getActivity(),
                        orderActivity.optionData.getP20100016(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String value) {
                                linealRelativeKnownLoanText.setText(value);
                                linealContact.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                                if ("是".equals(value)) {
                                    //了解借款情况，则隐藏备注
                                    linealRelativeRemark.setVisibility(View.GONE);
                                    linealContact.setRelativeRemarks("");//了解借款情况时不传备注
                                    linealRelativeRemarkText.setText("");
                                } else {
                                    linealRelativeRemark.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                linealKnownPicker.show();
                break;
            case R.id.lineal_relative_remark:
                //配偶/直系亲属备注
                Intent linealRemarkIntent = new Intent(getActivity(), GetTextActivity.class);
                linealRemarkIntent.putExtra("maxlen", 50);
                linealRemarkIntent.putExtra("defvalue", "请输入".equals(linealRelativeRemarkText.getText().toString()) ? "" : linealRelativeRemarkText.getText().toString());
                linealRemarkIntent.putExtra("title", "备注");
                startActivityForResult(linealRemarkIntent, REQUEST_LINEAL_REMARK);
                break;
            case R.id.other_relative1_relationship:
                //和客户之间关系
                relationshipPicker = new SinglePickerDialog(getActivity(),
                        orderActivity.optionData.getP20100021(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String value) {
                                otherRelative1RelationshipText.setText(value);
                                otherContact1.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100021()));
                            }
                        });
                relationshipPicker.show();
                break;
            case R.id.other_relative1_company:
                //公司名称
                Intent other1CompanyIntent = new Intent(getActivity(), GetTextActivity.class);
                other1CompanyIntent.putExtra("maxlen", 100);
                other1CompanyIntent.putExtra("defvalue", "请输入".equals(otherRelative1CompanyText.getText().toString()) ? "" : otherRelative1CompanyText.getText().toString());
                other1CompanyIntent.putExtra("title", "工作单位");
                startActivityForResult(other1CompanyIntent, REQUEST_OTHER1_COMPANY);
                break;
            case R.id.other_relative1_known_loan:
                //是否了解借款情况
                otherKnownPicker = new SinglePickerDialog(getActivity(),
                        orderActivity.optionData.getP20100016(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String value) {
                                otherRelative1KnownLoanText.setText(value);
                                otherContact1.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                                if ("是".equals(value)) {
                                    //了解借款情况，则隐藏备注
                                    otherRelative1Remark.setVisibility(View.GONE);
                                    otherContact1.setRelativeRemarks("");//了解借款情况时不传备注
                                    otherRelative1RemarkText.setText("");
                                } else {
                                    otherRelative1Remark.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                otherKnownPicker.show();
                break;
            case R.id.other_relative1_remark:
                //联系人1备注
                Intent other1RemarkIntent = new Intent(getActivity(), GetTextActivity.class);
                other1RemarkIntent.putExtra("maxlen", 50);
                other1RemarkIntent.putExtra("defvalue", "请输入".equals(otherRelative1RemarkText.getText().toString()) ? "" : otherRelative1RemarkText.getText().toString());
                other1RemarkIntent.putExtra("title", "备注");
                startActivityForResult(other1RemarkIntent, REQUEST_OTHER1_REMARK);

                break;
            case R.id.other_relative2_relationship:
                //和客户之间关系
                relationshipPicker = new SinglePickerDialog(getActivity(),
                        orderActivity.optionData.getP20100021(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String value) {
                                otherRelative2RelationshipText.setText(value);
                                otherContact2.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100021()));
                            }
                        });
                relationshipPicker.show();
                break;
            case R.id.other_relative2_company:
                //公司名称
                Intent other2CompanyIntent = new Intent(getActivity(), GetTextActivity.class);
                other2CompanyIntent.putExtra("maxlen", 100);
                other2CompanyIntent.putExtra("defvalue", "请输入".equals(otherRelative2CompanyText.getText().toString()) ? "" : otherRelative2CompanyText.getText().toString());
                other2CompanyIntent.putExtra("title", "工作单位");
                startActivityForResult(other2CompanyIntent, REQUEST_OTHER2_COMPANY);
                break;
            case R.id.other_relative2_known_loan:
                //是否了解借款情况
                otherKnownPicker = new SinglePickerDialog(getActivity(),
                        orderActivity.optionData.getP20100016(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String value) {
                                otherRelative2KnownLoanText.setText(value);
                                otherContact2.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100016()));
                                if ("是".equals(value)) {
                                    //了解借款情况，则隐藏备注
                                    otherRelative2Remark.setVisibility(View.GONE);
                                    otherContact2.setRelativeRemarks("");//了解借款情况时不传备注
                                    otherRelative2RemarkText.setText("");
                                } else {
                                    otherRelative2Remark.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                otherKnownPicker.show();
                break;
            case R.id.other_relative2_remark:
                //备注
                Intent other2RemarkIntent = new Intent(getActivity(), GetTextActivity.class);
                other2RemarkIntent.putExtra("maxlen", 50);
                other2RemarkIntent.putExtra("defvalue", "请输入".equals(otherRelative2RemarkText.getText().toString()) ? "" : otherRelative2RemarkText.getText().toString());
                other2RemarkIntent.putExtra("title", "备注");
                startActivityForResult(other2RemarkIntent, REQUEST_OTHER2_REMARK);

                break;
            case R.id.draft_save:
                //保存
                if (validateInput()) {
                    collectRelatives();
                    presenter.saveContactList(relativeList, orderActivity.draftId);
                }
                break;

        }
    }

    /**
     * Returns false with a message at the first failing check. The order is: draft id present, the
     * three phones (lineal, other 1, other 2), then the three names in the same order. Blank
     * phones and names are skipped, so empty fields pass. Whether a field is required is not
     * checked here.
     */
    private boolean validateInput() {
        boolean isPass = false;
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
        } else {
            String phone = linealRelativePhoneEdit.getText().toString();
            if (!AppUtils.isBlank(phone)) {
                // Requires exactly 11 digits: a 3-digit prefix from the listed groups followed by
                // 8 digits. For example, "13812345678" passes. "15412345678" fails because 154 is
                // excluded, and "12012345678" fails because no group starts with 12.
                if (!phone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                    showToast("手机号格式不正确");
                    return isPass;
                }
            }
            String phone2 = otherRelative1PhoneEdit.getText().toString();
            if (!AppUtils.isBlank(phone2)) {
                if (!phone2.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                    showToast("其他联系人手机号格式不正确");
                    return isPass;
                }
            }
            String phone3 = otherRelative2PhoneEdit.getText().toString();
            if (!AppUtils.isBlank(phone3)) {
                if (!phone3.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                    showToast("其他联系人手机号格式不正确");
                    return isPass;
                }
            }

            String relativeName = linealRelativeNameEdit.getText().toString();
            // Accepts 1 to 10 characters, all in the range U+4E00 to U+9FA5, and the whole name
            // must match. "张三" passes, while a name with a space, a Latin letter or 11 characters
            // fails.
            String regex="[\\u4E00-\\u9FA5]{1,10}";
            if (!AppUtils.isBlank(relativeName)) {
                if (!RegexUtils.isMatch(regex, relativeName)) {//判断是中文
                    showToast(getResources().getString(R.string.person_name)+"格式不正确");
                    return isPass;
                }
            }
            String relativeName2 = otherRelative1NameEdit.getText().toString();
            if (!AppUtils.isBlank(relativeName2)) {
                if (!RegexUtils.isMatch(regex, relativeName2)) {//判断是中文
                    showToast(getResources().getString(R.string.person_name)+"格式不正确");
                    return isPass;
                }
            }
            String relativeName3 = otherRelative2NameEdit.getText().toString();
            if (!AppUtils.isBlank(relativeName3)) {
                if (!RegexUtils.isMatch(regex, relativeName3)) {//判断是中文
                    showToast(getResources().getString(R.string.person_name)+"格式不正确");
                    return isPass;
                }
            }
            // Reached only when the draft id exists and all six checks above have passed.
            isPass = true;
        }
        return isPass;
    }

    /**
     * Overwrites the name, phone, remark, work unit and known key of each bean from the current
     * view text. The known label is mapped back to its key with findKeyByValue. Relationship and
     * relative type are not re-read, so they keep the values set by fillRelatives,
     * setUserVisibleHint or a picker.
     */
    private void collectRelatives() {
        relativeList.clear();
        String linealRelativeName = linealRelativeNameEdit.getText().toString();
        String linealRelativePhone = linealRelativePhoneEdit.getText().toString();
        String linealRelativeCompany = linealRelativeCompanyText.getText().toString();
        // The remark text is read even when its row is hidden; picking "是" empties it.
        String linealRelativeRemark = linealRelativeRemarkText.getText().toString();
        String linealRelativeKnown = linealRelativeKnownLoanText.getText().toString();

        linealContact.setRelativeName(linealRelativeName);
        linealContact.setRelativePhone(linealRelativePhone);
        linealContact.setRelativeRemarks(linealRelativeRemark);
        linealContact.setRelativeWorkUnit(linealRelativeCompany);
        // A label that is empty or not in the option list is passed to findKeyByValue as it
        // stands, so its result decides the saved key.
        linealContact.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(linealRelativeKnown, orderActivity.optionData.getP20100016()));

        String otherRelative1Name = otherRelative1NameEdit.getText().toString();
        String otherRelative1Phone = otherRelative1PhoneEdit.getText().toString();
        String otherRelative1Company = otherRelative1CompanyText.getText().toString();
        String otherRelative1Remark = otherRelative1RemarkText.getText().toString();
        String otherRelative1Known = otherRelative1KnownLoanText.getText().toString();

        otherContact1.setRelativeName(otherRelative1Name);
        otherContact1.setRelativePhone(otherRelative1Phone);
        otherContact1.setRelativeRemarks(otherRelative1Remark);
        otherContact1.setRelativeWorkUnit(otherRelative1Company);
        otherContact1.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(otherRelative1Known, orderActivity.optionData.getP20100016()));

        String otherRelative2Name = otherRelative2NameEdit.getText().toString();
        String otherRelative2Phone = otherRelative2PhoneEdit.getText().toString();
        String otherRelative2Company = otherRelative2CompanyText.getText().toString();
        String otherRelative2Remark = otherRelative2RemarkText.getText().toString();
        String otherRelative2Known = otherRelative2KnownLoanText.getText().toString();

        otherContact2.setRelativeName(otherRelative2Name);
        otherContact2.setRelativePhone(otherRelative2Phone);
        otherContact2.setRelativeRemarks(otherRelative2Remark);
        otherContact2.setRelativeWorkUnit(otherRelative2Company);
        otherContact2.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(otherRelative2Known, orderActivity.optionData.getP20100016()));

        // The list always holds exactly three beans, in the order lineal, other 1, other 2,
        // including empty ones.
        relativeList.add(linealContact);
        relativeList.add(otherContact1);
        relativeList.add(otherContact2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block acts only on RESULT_OK and its own request code, so a cancelled editor leaves
        // the view and bean as they were. The data intent is read only in that case. The view text
        // is what collectRelatives later saves.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LINEAL_COMPANY) {
            String company = data.getStringExtra("result");
            linealRelativeCompanyText.setText(company);
            linealContact.setRelativeWorkUnit(company);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_OTHER1_COMPANY) {
            String company = data.getStringExtra("result");
            otherRelative1CompanyText.setText(company);
            otherContact1.setRelativeWorkUnit(company);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_OTHER2_COMPANY) {
            String company = data.getStringExtra("result");
            otherRelative2CompanyText.setText(company);
            otherContact2.setRelativeWorkUnit(company);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_LINEAL_REMARK) {
            String remark = data.getStringExtra("result");
            linealRelativeRemarkText.setText(remark);
            linealContact.setRelativeRemarks(remark);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_OTHER1_REMARK) {
            String remark = data.getStringExtra("result");
            otherRelative1RemarkText.setText(remark);
            otherContact1.setRelativeRemarks(remark);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_OTHER2_REMARK) {
            String remark = data.getStringExtra("result");
            otherRelative2RemarkText.setText(remark);
            otherContact2.setRelativeRemarks(remark);
        }
    }


    @Override
    public void showSaveSuccess() {
        //保存成功的方法不在此处操作
    }

    /**
     * After a successful save, the progress of tab 3 is set from the lineal contact's completeness
     * alone. The two other contacts do not affect it.
     */
    @Override
    public void showSubmitSuccess() {
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(3, linealContact.getCompleteness());
    }

    /**
     * The tag argument is ignored; every error is shown as a plain toast.
     */
    @Override
    public void showError(String text,int tag) {
        showToast(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the superclass has torn down the view. The bound fields must not be used
        // after this point.
        unbinder.unbind();
    }

}
