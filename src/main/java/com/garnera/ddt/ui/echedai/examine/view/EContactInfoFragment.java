/*
 * Lets the user enter the spouse, immediate-family and colleague contacts of a loan order, with
 * the hosting activity owning the order data, option lists, draft id and presenter. When the
 * fragment is shown, initListener reads the customer's marital status and calls fillContacts,
 * which picks the three saved relatives by type code "1", "2" or "4" into shared beans (creating
 * empty ones when missing) and writes them to the form. On save, isSupportLazyLoad validates the
 * fields and then calls onRetry, which copies the form back into those beans and rebuilds
 * contactList; the host presenter then receives that list with the draft id and marital status.
 * Remarks are edited in GetTextActivity and routed back by request code in onActivityResult.
 * Marital status "2" decides whether the spouse section is shown, required and saved.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.examine.mode.EContactsManager;
import com.garnera.ddt.ui.echedai.examine.presenter.EContactsContact;
import com.garnera.ddt.ui.echedai.examine.presenter.EContactsPresenterCompl;
import com.garnera.ddt.ui.recordmodule.presenter.RecordPresenter;
import com.garnera.ddt.ui.echedai.draft.view.EOrderHost;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiRelativiesInfoFragment;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.NameInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * E车贷 -关联人信息
 */

public class EContactInfoFragment extends BaseFragment<EContactsPresenterCompl, EContactsManager> implements RetryListener,
        EContactsContact.IView {

    /**
     * Request codes tell onActivityResult which remark row a GetTextActivity result belongs to;
     * they only need to differ from each other.
     */
    private static final int FAMILY_REMARK_REQUEST = 996;
    private static final int COLLEAGUE_REMARK_REQUEST = 997;
    private static final int SPOUSE_REMARK_REQUEST = 999;
    @BindView(R.id.colleague_loan_known_text)
    TextView colleagueLoanKnownText;
    @BindView(R.id.colleague_name_edit)
    EditText colleagueNameEdit;
    @BindView(R.id.colleague_phone_edit)
    EditText colleaguePhoneEdit;
    @BindView(R.id.colleague_remark)
    RelativeLayout colleagueRemark;
    @BindView(R.id.colleague_remark_text)
    TextView colleagueRemarkText;
    @BindView(R.id.family_loan_known_text)
    TextView familyLoanKnownText;
    @BindView(R.id.family_name_edit)
    EditText familyNameEdit;
    @BindView(R.id.family_phone_edit)
    EditText familyPhoneEdit;
    @BindView(R.id.family_relationship_edit)
    EditText familyRelationshipEdit;
    @BindView(R.id.family_remark)
    RelativeLayout familyRemark;
    @BindView(R.id.family_remark_text)
    TextView familyRemarkText;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.peiou_info_layout)
    LinearLayout peiou_info_layout;
    @BindView(R.id.pre_step)
    TextView pre_step;
    @BindView(R.id.spouse_card_id_edit)
    EditText spouseCardIdEdit;
    @BindView(R.id.spouse_loan_known_text)
    TextView spouseLoanKnownText;
    @BindView(R.id.spouse_name_edit)
    EditText spouseNameEdit;
    @BindView(R.id.spouse_phone_edit)
    EditText spousePhoneEdit;
    @BindView(R.id.spouse_remark)
    RelativeLayout spouseRemark;
    @BindView(R.id.spouse_remark_text)
    TextView spouseRemarkText;
    @BindView(R.id.title_tongshi)
    TextView title_tongshi;
    @BindView(R.id.title_zhixi)
    TextView title_zhixi;
    @BindView(R.id.user_info)
    TextView user_info;
    /**
     * Record the form was filled from; fillContacts sets it in both of its branches, and onRetry
     * writes the draft id, org and product type into it, so fillContacts must run before onRetry.
     */
    private BaseRelativeBean relativeBean;
    private BasePersonalBean personalBean;
    private String pendingValue;
    /**
     * Holds the most recent yes/no picker; each known-loan click replaces it with a new dialog.
     */
    private SinglePickerDialog picker;
    private EOrderHost<RecordPresenter, ?> orderActivity;
    /**
     * Spouse, family and colleague beans are made non-null by fillContacts and edited in place by
     * onRetry, so edits land in the same objects that came from the host's relative list.
     */
    private BaseContactBean spouseContact;
    /**
     * Copied from the customer info; controls spouse visibility, strict spouse checks and whether
     * the spouse bean is saved.
     */
    private String maritalStatus;
    private BaseContactBean familyContact;
    private BaseContactBean colleagueContact;
    /**
     * Rebuilt from scratch on every onRetry in the order spouse (only for status "2"), family,
     * colleague.
     */
    private List<BaseContactBean> contactList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is an EOrderHost (the order entry or the audit entry), or this cast throws
        // ClassCastException. All order data is read through it.
        orderActivity = (EOrderHost<RecordPresenter, ?>) getActivity();
    }

    /**
     * Runs when a pager changes this page's visibility; on becoming visible it re-reads the
     * marital status and toggles the spouse section. Both branches set the same two section
     * titles, only the spouse hints and visibility differ.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (orderActivity.orderInfo != null) {
                if (orderActivity.orderInfo.getCustomerInfo() != null) {
                    maritalStatus = orderActivity.orderInfo.getCustomerInfo().getMaritalStatus();
                    // Status "2" shows the spouse block with required-style hints; any other
                    // value, or null, hides it and marks the spouse fields optional.
                    if ("2".equals(maritalStatus)) {
                        spouseNameEdit.setHint("请输入");
                        spousePhoneEdit.setHint("请输入");
                        spouseCardIdEdit.setHint("请输入");
                        peiou_info_layout.setVisibility(View.VISIBLE);// -- 配偶基本信息
                        title_zhixi.setText("直系亲属信息");
                        title_tongshi.setText("同事信息");
                    } else {
                        spouseNameEdit.setHint("选填");
                        spousePhoneEdit.setHint("选填");
                        spouseCardIdEdit.setHint("选填");
                        peiou_info_layout.setVisibility(View.GONE);// -- 配偶基本信息
                        title_zhixi.setText("直系亲属信息");
                        title_tongshi.setText("同事信息");
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_e_contact_info;
    }

    /**
     * Binds this view and the model to the presenter before any presenter call can report back.
     */
    @Override
    public void initView() {
        presenter.setVM(this, model);
    }

    /**
     * Hides the shared user header and turns the next-step button into the save button.
     */
    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        headUserinfoLayout.setVisibility(View.GONE);
        nextStep.setVisibility(View.VISIBLE);
        nextStep.setText("保存");
    }

    /**
     * Each name field accepts only NameInputFilter-allowed characters and at most 10 of them,
     * matching the {1,10} bound of the name check in isSupportLazyLoad.
     */
    @Override
    public void initData() {
        familyNameEdit.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(10)});
        colleagueNameEdit.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(10)});
        spouseNameEdit.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(10)});
    }

    /**
     * Also run from onHiddenChanged, so the form reloads from the host's current order each time
     * it is shown. Marital status must be read before fillContacts, because MODE_FILTER uses it to
     * pick relatives.
     */
    @Override
    public void initListener() {
        RequestController.getInstance().setTarget(this);
        personalBean = orderActivity.orderInfo != null ? orderActivity.orderInfo.getCustomerInfo() : null;
        if (null != personalBean) {
            maritalStatus = personalBean.getMaritalStatus();
        }
        // Without order info it refills from the previously held relativeBean; on a first call
        // that is null, so fillContacts starts every bean empty.
        if (orderActivity.orderInfo != null)
            fillContacts(orderActivity.orderInfo.getCustomerRelative(), orderActivity.relativeType);
        else
            fillContacts(relativeBean, orderActivity.relativeType);


    }

    @Override
    @OnClick({R.id.family_loan_known, R.id.spouse_loan_known, R.id.family_remark, R.id.spouse_remark, R.id.next_step
            , R.id.colleague_loan_known, R.id.colleague_remark, R.id.pre_step})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The previous-step button is bound but does nothing here.
            case R.id.pre_step:// -- 上一步
                break;
            // Saving uses the lenient check (strict false): only the draft id and the format of
            // phones already entered are checked, and a passing check also rebuilds contactList
            // through onRetry. If the host's nextPage returns false, the presenter saves the list
            // directly.
            case R.id.next_step://-- 保存
                // -- 调用保存接口
                if (isSupportLazyLoad(false)) {
                    if (!orderActivity.nextPage(this)) orderActivity.presenter.saveContactList(contactList, orderActivity.draftId, maritalStatus);
                }
                break;
            case R.id.family_loan_known:// -- 她人是否知晓贷款（家庭）
                // Choosing "是" hides the family remark row and any other choice shows it; on
                // reload, fillContacts shows the row when the stored known key is "1".
                picker = new SinglePickerDialog(getActivity(), DraftFormConstants.YES_NO_A, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String text) {
                        familyLoanKnownText.setText(text);
                        if ("是".equals(text))
                            familyRemark.setVisibility(View.GONE);
                        else familyRemark.setVisibility(View.VISIBLE);
                    }
                });
                picker.show();
                break;
            case R.id.family_remark:// -- 此人备注（家庭）
                // Opens the shared text editor with a 50-character limit; the placeholder "请输入" is
                // sent as an empty default so it is not edited as real text. The result returns
                // through FAMILY_REMARK_REQUEST.
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 50);
                intent.putExtra("defvalue", "请输入".equals(familyRemarkText.getText().toString()) ? "" : familyRemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, FAMILY_REMARK_REQUEST);

                break;
            case R.id.spouse_loan_known:// -- 她人是否知晓贷款（配偶）
                // Same yes/no handling as the family picker, for the spouse remark row.
                picker = new SinglePickerDialog(getActivity(), DraftFormConstants.YES_NO_A, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String text) {
                        spouseLoanKnownText.setText(text);
                        if ("是".equals(text))
                            spouseRemark.setVisibility(View.GONE);
                        else spouseRemark.setVisibility(View.VISIBLE);
                    }
                });
                picker.show();
                break;
            case R.id.spouse_remark:// -- 此人备注（配偶）
                // Spouse remark editor; result comes back under SPOUSE_REMARK_REQUEST.
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 50);
                intent.putExtra("defvalue", "请输入".equals(spouseRemarkText.getText().toString()) ? "" : spouseRemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, SPOUSE_REMARK_REQUEST);

                break;
            case R.id.colleague_loan_known:// -- 她人是否知晓贷款（同事）
                // Same yes/no handling, for the colleague remark row.
                picker = new SinglePickerDialog(getActivity(), DraftFormConstants.YES_NO_A, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String text) {
                        colleagueLoanKnownText.setText(text);
                        if ("是".equals(text))
                            colleagueRemark.setVisibility(View.GONE);
                        else colleagueRemark.setVisibility(View.VISIBLE);
                    }
                });
                picker.show();
                break;
            case R.id.colleague_remark:// -- 此人备注（同事）
                // Colleague remark editor; result comes back under COLLEAGUE_REMARK_REQUEST.
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 50);
                intent.putExtra("defvalue", "请输入".equals(colleagueRemarkText.getText().toString()) ? "" : colleagueRemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, COLLEAGUE_REMARK_REQUEST);

                break;

        }
    }

    // -- strict 为 true 时校验必填项及格式
    @Override
    public boolean isSupportLazyLoad(boolean strict) {
        // Returns true only when every check passes, and only then calls onRetry, so a true result
        // also means contactList matches the form. The first failing check shows its toast and
        // returns false.
        boolean isUpdate = false;
        // A draft id must exist first; contacts are saved against it, so without it nothing else
        // is checked.
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return isUpdate;
        }
        String familyName = familyNameEdit.getText().toString().trim();
        String familyRelationship = familyRelationshipEdit.getText().toString().trim();
        String familyPhone = familyPhoneEdit.getText().toString().trim();

        String colleagueName = colleagueNameEdit.getText().toString().trim();
        String colleaguePhone = colleaguePhoneEdit.getText().toString().trim();
        // Strict mode adds required-field and format checks for family and colleague, and spouse
        // checks for status "2".
        if (strict) {
            if (AppUtils.isBlank(familyName)) {
                showToast("请输入" + getResources().getString(R.string.family_name_edit));
                return isUpdate;
            }
            // RegexUtils.isMatch tests the whole string: 1 to 10 characters from U+4E00 to U+9FA5.
            // "张三" passes, "Tom" or "张 三" fails.
            if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", familyName)) {
                showToast(getResources().getString(R.string.person_name) + "格式不正确");
                return isUpdate;
            }

            if (AppUtils.isBlank(familyRelationship)) {
                showToast("请输入" + getResources().getString(R.string.family_relationship_edit));
                return isUpdate;
            }

            if (AppUtils.isBlank(familyPhone)) {
                showToast("请输入" + getResources().getString(R.string.family_phone_edit));
                return isUpdate;
            }
            // Eleven digits: a listed two- or three-digit prefix, then exactly 8 more digits.
            // "13812345678" passes; "15412345678" fails because 15 must be followed by 0–3 or 5–9,
            // and "12012345678" fails because 12 is not listed.
            if (!RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$", familyPhone)) {
                showToast("移动电话格式不正确");
                return isUpdate;
            }

            if (AppUtils.isBlank(colleagueName)) {
                showToast("请输入" + getResources().getString(R.string.colleague_name_edit));
                return isUpdate;
            }
            if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", colleagueName)) {
                showToast(getResources().getString(R.string.colleague_name_edit) + "格式不正确");
                return isUpdate;
            }

            if (AppUtils.isBlank(colleaguePhone)) {
                showToast("请输入" + getResources().getString(R.string.colleague_phone_edit));
                return isUpdate;
            }
            if (!RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$", colleaguePhone)) {
                showToast("移动电话格式不正确");
                return isUpdate;
            }
            // Only under status "2" do spouse name, phone, ID number and all three known-loan
            // choices become required; otherwise those picks stay optional.
            if ("2".equals(maritalStatus)) {
                String spouseName = spouseNameEdit.getText().toString().trim();

                String spousePhone = spousePhoneEdit.getText().toString().trim();

                String spouseCardId = spouseCardIdEdit.getText().toString().trim();
                String spouseKnownLoan = spouseLoanKnownText.getText().toString().trim();

                if (AppUtils.isBlank(spouseName)) {
                    showToast("请输入" + "配偶姓名");
                    return isUpdate;
                }

                if (AppUtils.isBlank(spousePhone)) {
                    showToast("请输入" + "配偶手机号码");
                    return isUpdate;
                }

                if (AppUtils.isBlank(spouseCardId)) {
                    showToast("请输入" + "配偶身份证号码");
                    return isUpdate;
                }

                if (AppUtils.isBlank(spouseKnownLoan)) {
                    showToast("请选择" + "配偶是否知晓贷款");
                    return isUpdate;
                }

                // Family and colleague known-loan choices are required only inside the status "2"
                // branch.
                if (AppUtils.isBlank(familyLoanKnownText.getText().toString().trim())) {
                    showToast("请选择" + "直系亲属是否知晓贷款");
                    return isUpdate;
                }
                if (AppUtils.isBlank(colleagueLoanKnownText.getText().toString().trim())) {
                    showToast("请选择" + "同事是否知晓贷款");
                    return isUpdate;
                }
            }
        }

        // Lenient checks run in both modes: a phone is format-checked only when filled in, and the
        // spouse phone only for status "2". In strict mode the family and colleague phones are
        // checked twice with the same pattern, so the result is unchanged.
        if ("2".equals(maritalStatus)) {
            String spousePhone = spousePhoneEdit.getText().toString().trim();
            if (!AppUtils.isBlank(spousePhone)) {
                if (!spousePhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                    showToast("配偶电话格式不正确");
                    return isUpdate;
                }
            }
        }
        if (!AppUtils.isBlank(familyPhone)) {
            if (!familyPhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                showToast("亲属电话格式不正确");
                return isUpdate;
            }
        }
        if (!AppUtils.isBlank(colleaguePhone)) {
            if (!colleaguePhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                showToast("同事电话格式不正确");
                return isUpdate;
            }
        }
        // Reached only when all checks pass; onRetry copies the form into the beans here.
        isUpdate = true;
        onRetry();
        return isUpdate;
    }


    // --- 更新联系人信息

    @Override
    public void onUpdatePageInfoSuccess(PersonalBean personalBean) {

    }

    /**
     * Shows the failure message from the presenter as a toast; errorType is not used.
     */
    @Override
    public void onUpdatePageInfoFail(String result, int errorType) {
        showToast(result);
    }

    /**
     * Also the RetryListener callback. Copies the form into the existing beans and rebuilds
     * contactList; fillContacts must have run so that relativeBean and the three beans are
     * non-null.
     */
    @Override
    public void onRetry() {
        contactList.clear();
        String familyValue = familyNameEdit.getText().toString().trim();
        String relationshipValue = familyRelationshipEdit.getText().toString().trim();
        String phoneValue = familyPhoneEdit.getText().toString().trim();
        String loanKnownValue = familyLoanKnownText.getText().toString().trim();
        String remakeValue = familyRemarkText.getText().toString().trim();

        String colleagueName = colleagueNameEdit.getText().toString().trim();
        String colleaguePhoneValue = colleaguePhoneEdit.getText().toString().trim();
        String colleagueKnownValue = colleagueLoanKnownText.getText().toString().trim();
        String colleagueRemark = colleagueRemarkText.getText().toString().trim();
        // The spouse is written and added only for status "2"; otherwise the spouse bean is left
        // as it was and left out of the list.
        if ("2".equals(maritalStatus)) {
            String spouseName = spouseNameEdit.getText().toString().trim();

            String spousePhone = spousePhoneEdit.getText().toString().trim();
            String spouseKnown = spouseLoanKnownText.getText().toString().trim();
            String spouseCardId = spouseCardIdEdit.getText().toString().trim();
            String spouseRemark = spouseRemarkText.getText().toString().trim();
            spouseContact.setRelativeName(spouseName);
            spouseContact.setRelativePhone(spousePhone);
            spouseContact.setRelativeCardNo(spouseCardId);
            // The displayed yes/no text is mapped back to its key through option list P20300014.
            // "是" clears the remark and any other choice keeps the remark text. A blank choice
            // leaves the earlier known value and remark untouched.
            if (!AppUtils.isBlank(spouseKnown)) {
                spouseContact.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(spouseKnown, orderActivity.optionData.getP20300014()));
                if ("是".equals(spouseKnown)) {
                    spouseContact.setRelativeRemarks("");
                } else
                    spouseContact.setRelativeRemarks(spouseRemark);
            }
            contactList.add(spouseContact);
        }
        // The relationship is stored as the text shown in the field.
        familyContact.setRelativeName(familyValue);
        familyContact.setRelativePhone(phoneValue);
        familyContact.setRelativeRelationship(relationshipValue);
        if (!AppUtils.isBlank(loanKnownValue)) {
            familyContact.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(loanKnownValue, orderActivity.optionData.getP20300014()));
            if ("是".equals(loanKnownValue)) {
                familyContact.setRelativeRemarks("");
            } else
                familyContact.setRelativeRemarks(remakeValue);
        }
        colleagueContact.setRelativeName(colleagueName);
        colleagueContact.setRelativePhone(colleaguePhoneValue);
        if (!AppUtils.isBlank(colleagueKnownValue)) {
            colleagueContact.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(colleagueKnownValue, orderActivity.optionData.getP20300014()));
            if ("是".equals(colleagueKnownValue)) {
                colleagueContact.setRelativeRemarks("");
            } else
                colleagueContact.setRelativeRemarks(colleagueRemark);
        }
        // relativeBean gets the draft id plus the fixed org and product type codes; it is not
        // added to contactList itself.
        relativeBean.setDraftId(orderActivity.draftId);
        relativeBean.setOrgId("1");
        relativeBean.setProdType("203");

        // Family and colleague are always added, after the spouse when present.
        contactList.add(familyContact);
        contactList.add(colleagueContact);


    }

    /**
     * mode comes from the host's relativeType. The three bean fields are not cleared first, so a
     * bean picked on an earlier call stays when the new list lacks that type, and its values are
     * shown again. When several relatives share a type, the last one wins. The completeness of the
     * record is reported to tab 3 of the host.
     */
    public void fillContacts(BaseRelativeBean contact, int mode) {
        if (contact != null) {
            this.relativeBean = contact;
            orderActivity.setTabPercentAndRefresh(3, relativeBean.getCompleteness());
            if (contact.getRelative() != null && contact.getRelative().size() > 0)
                for (BaseContactBean bean : contact.getRelative()) {
                    // MODE_DIRECT picks relatives by type code alone.
                    if (mode == XinDiDaiRelativiesInfoFragment.MODE_DIRECT) {
                        if ("1".equals(bean.getRelativeType())) {
                            spouseContact = bean;
                        } else if ("2".equals(bean.getRelativeType())) {
                            familyContact = bean;
                        } else if ("4".equals(bean.getRelativeType())) {
                            colleagueContact = bean;
                        }
                    } else if (mode == XinDiDaiRelativiesInfoFragment.MODE_FILTER) {
                        // MODE_FILTER also checks marital status: type "1" is taken only for
                        // status "2" or "5", and type "2" only for a non-blank status that is
                        // neither. For example, status "5" with types 1, 2 and 4 keeps the spouse
                        // and colleague and skips the type "2" entry. Type "4" is always taken.
                        if ("1".equals(bean.getRelativeType()) && (!AppUtils.isBlank(maritalStatus)) && ("2".equals(maritalStatus) || "5".equals(maritalStatus))) {
                            spouseContact = bean;
                        } else if ("2".equals(bean.getRelativeType()) && !AppUtils.isBlank(maritalStatus) && (!"2".equals(maritalStatus)) && (!"5".equals(maritalStatus))) {
                            familyContact = bean;
                        } else if ("4".equals(bean.getRelativeType())) {
                            colleagueContact = bean;
                        }
                    }
                }
            if (spouseContact != null) {
                String spouseKnown = spouseContact.getRelativeKnown();
                String spouseRemark = spouseContact.getRelativeRemarks();
                String spouseName = spouseContact.getRelativeName();
                String spousePhone = spouseContact.getRelativePhone();
                String spouseCardId = spouseContact.getRelativeCardNo();
                // The stored known key is shown as text through option list P20100016, which needs
                // optionData. The remark row is shown only for key "1", and the stored remark is
                // written only when non-blank. Without a key or options, the known text is cleared
                // and the row's visibility is left as it was.
                if (!AppUtils.isBlank(spouseKnown) && orderActivity.optionData != null) {
                    spouseLoanKnownText.setText(DraftImageHelper.getInstance().findValueByKey(spouseKnown, orderActivity.optionData.getP20100016()));
                    if ("1".equals(spouseContact.getRelativeKnown())) {
                        this.spouseRemark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(spouseRemark))
                            spouseRemarkText.setText(spouseRemark);
                    } else this.spouseRemark.setVisibility(View.GONE);
                } else spouseLoanKnownText.setText("");

                // Blank stored values clear the field, so values typed for an earlier order do not
                // remain.
                if (!AppUtils.isBlank(spouseName))
                    spouseNameEdit.setText(spouseName);
                else spouseNameEdit.setText("");
                if (!AppUtils.isBlank(spousePhone))
                    spousePhoneEdit.setText(spousePhone);
                else spousePhoneEdit.setText("");

                if (!AppUtils.isBlank(spouseCardId))
                    spouseCardIdEdit.setText(spouseCardId);
                else spouseCardIdEdit.setText("");

            } else {
                // An empty bean tagged "1" gives onRetry a spouse object to write into.
                spouseContact = new BaseContactBean();
                spouseContact.setRelativeType("1");
            }
            if (familyContact != null) {
                String familyKnown = familyContact.getRelativeKnown();
                String familyRemark = familyContact.getRelativeRemarks();
                String familyRelationship = familyContact.getRelativeRelationship();
                String familyName = familyContact.getRelativeName();
                String familyPhone = familyContact.getRelativePhone();
                // Same decoding as the spouse: the key goes through P20100016, and key "1" shows
                // the remark row.
                if (!AppUtils.isBlank(familyKnown) && orderActivity.optionData != null) {
                    familyLoanKnownText.setText(DraftImageHelper.getInstance().findValueByKey(familyKnown, orderActivity.optionData.getP20100016()));

                    if ("1".equals(familyContact.getRelativeKnown())) {
                        this.familyRemark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(familyRemark))
                            familyRemarkText.setText(familyRemark);
                    } else this.familyRemark.setVisibility(View.GONE);
                } else familyLoanKnownText.setText("");

                // The stored relationship key is shown as text through P20100021, and cleared when
                // there is no key or no options.
                if (!AppUtils.isBlank(familyRelationship) && orderActivity.optionData != null)
                    familyRelationshipEdit.setText(DraftImageHelper.getInstance().findValueByKey(familyRelationship, orderActivity.optionData.getP20100021()));
                else familyRelationshipEdit.setText("");
                if (!AppUtils.isBlank(familyName))
                    familyNameEdit.setText(familyName);
                else familyNameEdit.setText("");
                if (!AppUtils.isBlank(familyPhone))
                    familyPhoneEdit.setText(familyPhone);
                else familyPhoneEdit.setText("");
            } else {
                // Empty family bean tagged "2" for onRetry to fill.
                familyContact = new BaseContactBean();
                familyContact.setRelativeType("2");
            }
            if (colleagueContact != null) {
                String colleagueKnown = colleagueContact.getRelativeKnown();
                String colleagueRemark = colleagueContact.getRelativeRemarks();
                String colleagueName = colleagueContact.getRelativeName();
                String colleaguePhone = colleagueContact.getRelativePhone();

                // Same decoding and remark-row rule as for the spouse and family.
                if (!AppUtils.isBlank(colleagueKnown) && orderActivity.optionData != null) {
                    colleagueLoanKnownText.setText(DraftImageHelper.getInstance().findValueByKey(colleagueKnown, orderActivity.optionData.getP20100016()));
                    if ("1".equals(colleagueContact.getRelativeKnown())) {
                        this.colleagueRemark.setVisibility(View.VISIBLE);
                        if (!AppUtils.isBlank(colleagueRemark))
                            colleagueRemarkText.setText(colleagueRemark);
                    } else this.colleagueRemark.setVisibility(View.GONE);
                } else colleagueLoanKnownText.setText("");

                if (!AppUtils.isBlank(colleagueName))
                    colleagueNameEdit.setText(colleagueName);
                else colleagueNameEdit.setText("");
                if (!AppUtils.isBlank(colleaguePhone)) {
                    colleaguePhoneEdit.setText(colleaguePhone);
                } else colleaguePhoneEdit.setText("");

            } else {
                // Empty colleague bean tagged "4" for onRetry to fill.
                colleagueContact = new BaseContactBean();
                colleagueContact.setRelativeType("4");
            }

        } else {
            // With no record, all three beans start empty, and so does relativeBean, which
            // onRetry fills.
            relativeBean = new BaseRelativeBean();
            // Each new bean gets its type code up front, because onRetry sets only names, phones
            // and answers.
            spouseContact = new BaseContactBean();
            spouseContact.setRelativeType("1");

            familyContact = new BaseContactBean();
            familyContact.setRelativeType("2");

            colleagueContact = new BaseContactBean();
            colleagueContact.setRelativeType("4");
        }
    }

    /**
     * When the fragment is shown again after being hidden, initListener reloads the marital status
     * and the form.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initListener();
        }
    }


    /**
     * Only RESULT_OK results are applied, so a cancelled editor leaves the remark text unchanged.
     * The request code picks the matching remark row, and the text comes from the "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK && requestCode == FAMILY_REMARK_REQUEST) {
            String result = data.getStringExtra("result");
            familyRemarkText.setText(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == COLLEAGUE_REMARK_REQUEST) {
            String result = data.getStringExtra("result");
            colleagueRemarkText.setText(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == SPOUSE_REMARK_REQUEST) {
            String result = data.getStringExtra("result");
            spouseRemarkText.setText(result);
        }
    }
}
