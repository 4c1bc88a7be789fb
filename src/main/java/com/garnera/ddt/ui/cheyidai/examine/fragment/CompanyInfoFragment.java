/*
 * Runs one page of a multi-page examine form hosted by ExamineActivity. The page shows either work
 * details or enterprise details as a list of option rows, chosen by the "infoType" entry in the
 * activity's shared formData map. When the fragment becomes visible, showSection rebuilds the rows
 * and the adapter, and refreshItems fills the rows from formData. A row click opens a text,
 * address, date, single-choice or image-upload screen, and the answer is written back into the row
 * and, for addresses, codes and uploads, into formData. The previous and next buttons copy the
 * rows into formData through onPageLoaded; next also validates and asks the presenter to upload
 * the section, moving forward only on success.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.CompanyFragmentInfoManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CompanyFragmentInfoACompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CompanyFragmentInfoAContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.pickerutil.AddressDataLoader;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: initView wires it to the presenter and model, and the presenter
 * reports upload outcomes through onUploadInfoToServerSuccess and onUploadInfoToServerFailed.
 */
public class CompanyInfoFragment extends BaseFragment<CompanyFragmentInfoACompl, CompanyFragmentInfoManager> implements View.OnClickListener, RetryListener, CompanyFragmentInfoAContact.IView {
    private static final String TAG = "CarInfoFragment";

    /**
     * Request codes for child screens. onActivityResult splits them into a text or address group,
     * which returns a "result" string, and an upload group, which returns an "uploadImage" string.
     */
    private static final int REQUEST_COMPANY_ADDR = 999;
    private static final int REQUEST_ENTERPRISE_ADDR = 998;

    /**
     * Both the work and the enterprise name rows use this code; the returned "index" extra, not
     * the code, tells which row to update.
     */
    private static final int REQUEST_COMPANY_NAME  = 997;
    private static final int REQUEST_DEPARTMENT = 996;
    private static final int REQUEST_WORK_PROOF = 995;
    private static final int REQUEST_SPARE_994 = 994;
    private static final int REQUEST_ENTERPRISE_DATA = 993;
    private static final int REQUEST_INCOME_SOURCE = 992;
    private static final int REQUEST_INCOME_PROOF = 991;
    private static final int REQUEST_BUSINESS_LICENSE = 990;
    private static final int REQUEST_SHAREHOLDER_DATA = 989;

    @BindView(R.id.tv_subtitle) TextView tvSubtitle;
    @BindView(R.id.tv_last) TextView tvLast;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.rcv_1) RecyclerView recyclerView;

    @BindView(R.id.head_userinfo_layout) RelativeLayout head_userinfo_layout;
    @BindView(R.id.user_info)TextView  user_info;

    /**
     * Set once in onCreate; its formData map carries values between this page, the other pages and
     * the presenter uploads.
     */
    private ExamineActivity activity;
    /**
     * The adapter is built on this same list, and every "index" extra sent to a child screen is a
     * position in it, so returning screens update rows by that position.
     */
    private ArrayList<OptItemBean> optItems = new ArrayList<>();
    private OptListAdapter adapter;
    /**
     * Picker choices filled in initListener: eight job levels, the days 1 to 31, and three pay
     * methods.
     */
    private List<String> positions = new ArrayList<>();
    private List<String> salaryDays = new ArrayList<>();
    private List<String> payTypes = new ArrayList<>();
    private SinglePickerDialog positionPicker, salaryDayPicker, payTypePicker;

    /* registerDatePicker -- 注册日期  timePicker -- 起始时间 */
    private DatePickerDialog timePicker, registerDatePicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires ExamineActivity as the host; any other host makes it throw
        // ClassCastException.
        activity = (ExamineActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_companyinfo;
    }


    @Override
    public void initView() {
        // Must run before any button press, because the upload path calls into the presenter and
        // its callbacks land back on this fragment.
        presenter.setVM(this, model);
    }


    @Override
    public void initParams() {
        // The user header is hidden, but its text is still set so the view holds the current
        // display name.
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        // Uses a custom divider with a 15dp spacing value and the item_break_shape drawable
        // instead of the list's default separator.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, AppUtils.getInstance().dpToPx(15.0F), R.drawable.item_break_shape));//divide the line not use the default
        // With nested scrolling off, the list scrolls with its enclosing layout rather than on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The pickers read these lists, so they must be filled before any row is clicked; each
        // call appends, so the lists grow if this runs again.
        positions.add("厅局级以上");
        positions.add("处级");
        positions.add("科级");
        positions.add("一般干部");
        positions.add("其他");
        positions.add("总经理级");
        positions.add("部门经理级");
        positions.add("职员");

        // i runs from 1 to 31, giving 31 day strings, "1" through "31".
        for (int i = 1; i < 32; i++) {
            salaryDays.add(String.valueOf(i));
        }

        payTypes.add("代发");
        payTypes.add("现金");
        payTypes.add("代发+现金");
    }

    /**
     * Copies formData into the rows currently in optItems, then redraws. Edit-text rows take the
     * value as edited text, and content rows take it as displayed content.
     */
    private void refreshItems() {
        DebugLog.warn(TAG, "-------------------setUpView------------------");
        String value;

        for (OptItemBean optItem : optItems) {
            // Rows match formData by the key derived from their title, so the enterprise titles
            // reach toFieldKey with their trailing space.
            String key = FormValueConverter.toFieldKey(optItem.getTtBean().getTitle());

            if (activity.formData.containsKey(key)) {
                value = activity.formData.get(key);
            } else {
                // A missing key blanks the row instead of keeping its old content, so the rows
                // always mirror formData.
                value = "";
            }

            if (optItem.getEtBean().isIfEditText()) {
                optItem.getEtBean().setContent(value);
            } else if (optItem.getCtBean().isIfContent()) {
                optItem.getCtBean().setContent(value);

                DebugLog.warn(TAG, "title: " + optItem.getTtBean().getTitle() + "     content: " + optItem.getCtBean().getContent());
            }


            // Upload rows show only whether images exist. A non-blank media-5, media-22 or
            // media-19 entry shows "已上传"; otherwise the row is emptied, which makes validateInput
            // ask for the upload.
            if ("工作证明".equals(optItem.getTtBean().getTitle())) {//工作证明
                if (!AppUtils.isBlank(activity.formData.get("media-5"))) {
                    optItem.getCtBean().setContent("已上传");
                } else {
                    optItem.getCtBean().setContent("");
                }
            }

            if ("股东资料".equals(optItem.getTtBean().getTitle())) {//股东资料
                if (!AppUtils.isBlank(activity.formData.get("media-22"))) {
                    optItem.getCtBean().setContent("已上传");
                } else {
                    optItem.getCtBean().setContent("");
                }
            }

            if ("营业执照".equals(optItem.getTtBean().getTitle())) {//营业执照
                if (!AppUtils.isBlank(activity.formData.get("media-19"))) {
                    optItem.getCtBean().setContent("已上传");
                } else {
                    optItem.getCtBean().setContent("");
                }
            }
        }

        // Only the row contents change here, so the adapter is refreshed in place rather than
        // replaced.
        adapter.refreshDataSetChanged();
    }


    /**
     * Rebuilds optItems for the given section, installs a fresh adapter and fills the rows from
     * formData. The section name also becomes the subtitle, which onHiddenChanged then uses as the
     * page title.
     */
    private void showSection(String type) {
        optItems.clear();

        switch (type) {
            // The work section has seven rows; only the phone row is typed in place, with a
            // 20-character limit and phone input, and the rest open other screens.
            case "工作信息":
                tvSubtitle.setText("工作信息");

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("单位名称"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请输入"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("单位地址"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请输入"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("单位电话"),
                        new OptItemBean.EtBean("请输入", 20, InputType.TYPE_CLASS_PHONE),
                        new OptItemBean.ContentBean(),
                        false)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("职位"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请选择"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("部门"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请输入"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("起始服务时间"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请选择"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("工作证明"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请上传"),
                        true)
                );

                break;
            // The enterprise section has six rows. Several titles end with a space, which keeps
            // them apart from the work titles in onItemClick and in the form keys.
            case "企业信息":
                tvSubtitle.setText("企业信息");
                optItems.add(new OptItemBean(new OptItemBean.TitleBean("单位名称 "),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请输入"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("单位地址 "),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请输入"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("单位电话 "),
                        new OptItemBean.EtBean("请输入", 20, InputType.TYPE_CLASS_PHONE),
                        new OptItemBean.ContentBean(),
                        false)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("注册日期 "),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请输入"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("营业执照"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请上传"),
                        true)
                );

                optItems.add(new OptItemBean(new OptItemBean.TitleBean("股东资料"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请上传"),
                        true)
                );

                break;
            // Any other type leaves optItems empty, but an adapter is still installed, so the page
            // shows an empty list.
            default:
                break;
        }

        // A new adapter is built on every call and receives this fragment, which is how row clicks
        // reach onClick.
        adapter = new OptListAdapter(activity, optItems, this);
        recyclerView.setAdapter(adapter);
        refreshItems();
    }

    @OnClick({R.id.tv_last, R.id.tv_next})
    @Override
    public void onClick(View v) {
        // Only the two buttons are bound by the annotation; item_option clicks arrive through the
        // adapter, with the clicked row stored in the view's tag.
        switch (v.getId()) {
            case R.id.item_option:
                OptItemBean item = (OptItemBean) v.getTag();
                onItemClick(item);
                break;
            case R.id.tv_last:
                // The rows are saved into formData before leaving, so going back keeps unsaved
                // input.
                onPageLoaded();
                activity.switchFragment(this, -1);
                break;
            case R.id.tv_next:
                // Next saves only after every row passes validation. It moves forward in
                // onUploadInfoToServerSuccess, not here, so a failed or skipped upload leaves the
                // user on this page.
                if (validateInput()) {
                    onPageLoaded();

                    // Nothing is uploaded when infoType is missing or blank, and then the page
                    // does not advance.
                    if (activity.formData.containsKey("infoType") && !AppUtils.isBlank(activity.formData.get("infoType"))) {
                        uploadInfo(activity.formData.get("infoType"));
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Checks the rows in list order and stops at the first empty required one, showing a toast for
     * it. Text typed into the list is first copied back into the row beans so it counts.
     */
    private boolean validateInput() {
        adapter.saveEditContent();
        for (OptItemBean optItem : optItems) {
            // An edit-text row is required unless its hint contains "选填"; the same rule applies to
            // content rows through their content hint.
            if (optItem.getEtBean().isIfEditText() && (optItem.getEtBean().getContent() == null || optItem.getEtBean().getContent().length() < 1) && !optItem.getEtBean().getHint().contains("选填")) {
                showToast("请输入" + optItem.getTtBean().getTitle());

                return false;
            }

            if (optItem.getCtBean().isIfContent() && (optItem.getCtBean().getContent() == null || optItem.getCtBean().getContent().length() < 1) && !optItem.getCtBean().getContent_hint().contains("选填")) {
                // Upload rows ask for photos, for example "请上传工作证明照片". Other rows join hint and
                // title, for example "请选择" and "职位" give "请选择职位".
                if ("请上传".equals(optItem.getCtBean().getContent_hint())) {
                    showToast("请上传" + optItem.getTtBean().getTitle() + "照片");
                } else {
                    showToast(optItem.getCtBean().getContent_hint() + optItem.getTtBean().getTitle());
                }
                return false;
            }
        }

        return true;
    }


    /**
     * Dispatches on the exact row title. "单位名称" and "单位名称 " therefore open the same text screen
     * with limits of 30 and 100 characters. Titles with no matching case do nothing.
     */
    private void onItemClick(OptItemBean item) {
        Intent intent;
        Log.e(TAG, "t: " + item.getTtBean().getTitle());
        switch (item.getTtBean().getTitle()) {
            case "单位名称":
                intent = new Intent(activity, GetTextActivity.class);
                intent.putExtra("maxlen", 30);
                intent.putExtra("defvalue", item.getCtBean().getContent());
                intent.putExtra("title", "单位名称");
                // The child screen is expected to return this position in its result so
                // onActivityResult can find the row.
                intent.putExtra("index", optItems.indexOf(item));
                startActivityForResult(intent, REQUEST_COMPANY_NAME);
                break;
            case "单位地址":
                intent = new Intent(activity, AddrPickerActivity.class);
                intent.putExtra("title", "单位地址");
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", item.getCtBean().getContent());
                intent.putExtra("index", optItems.indexOf(item));
                // The activity supplies the stored region code for this address title so the
                // picker can start from it.
                intent.putExtra("addrcode", activity.getParentCode("单位地址"));
                startActivityForResult(intent, REQUEST_COMPANY_ADDR);
                break;
            case "职位":
                // Preselects the current content through indexOfOrDefault. The choice updates only
                // the row; it reaches formData when onPageLoaded next runs.
                positionPicker = new SinglePickerDialog(activity, positions, AddressDataLoader.indexOfOrDefault(positions, item.getCtBean().getContent()), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String position) {
                        item.getCtBean().setContent(position);
                        adapter.refreshDataSetChanged();
                    }
                });
                positionPicker.show();
                break;
            case "部门":
                intent = new Intent(activity, GetTextActivity.class);
                intent.putExtra("maxlen", 20);
                intent.putExtra("defvalue", item.getCtBean().getContent());
                intent.putExtra("title", "部门");
                intent.putExtra("index", optItems.indexOf(item));
                startActivityForResult(intent, REQUEST_DEPARTMENT);
                break;
            case "起始服务时间":
                // The chosen date is kept only if DateUtil.isInvalidDate returns false; otherwise
                // the row keeps its previous content.
                timePicker = new DatePickerDialog(activity, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Parts are joined without padding, so the values 2020, 3 and 5 give
                        // "2020-3-5".
                        String date = year + "-" + month + "-" + day;
                        boolean result = DateUtil.isInvalidDate(activity, date);
                        if (!result) {
                            item.getCtBean().setContent(date);
                            adapter.refreshDataSetChanged();
                        }
                    }
                });

                timePicker.show();
                break;
            case "每月发薪日":
                salaryDayPicker = new SinglePickerDialog(activity, salaryDays, AddressDataLoader.indexOfOrDefault(salaryDays, item.getCtBean().getContent()), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String day) {
                        item.getCtBean().setContent(day);
                        adapter.refreshDataSetChanged();
                    }
                });
                salaryDayPicker.show();
                break;
            case "支付方式":
                payTypePicker = new SinglePickerDialog(activity, payTypes, AddressDataLoader.indexOfOrDefault(payTypes, item.getCtBean().getContent()), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String payType) {
                        item.getCtBean().setContent(payType);
                        adapter.refreshDataSetChanged();
                    }
                });
                payTypePicker.show();
                break;
            case "工作证明": //工作证明
                // Upload screens receive the draft and loan ids plus the current media string. The
                // imageType matches the N of the media-N key that onActivityResult later updates.
                intent = new Intent(activity, MultiImageUploadActivity.class);
                intent.putExtra("title", "工作证明");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-5"));
                intent.putExtra("imageType", "5");
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_WORK_PROOF);
                break;
            case "收入来源":
                intent = new Intent(activity, GetTextActivity.class);
                intent.putExtra("maxlen", 30);
                intent.putExtra("defvalue", item.getCtBean().getContent());
                intent.putExtra("title", "收入来源");
                intent.putExtra("index", optItems.indexOf(item));
                startActivityForResult(intent, REQUEST_INCOME_SOURCE);
                break;
            case "收入证明":
                intent = new Intent(activity, MultiImageUploadActivity.class);
                intent.putExtra("title", "收入证明");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-8"));
                intent.putExtra("imageType", "8");
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_INCOME_PROOF);
                break;
            // The enterprise name shares the work name request code; the returned index decides
            // which row changes.
            case "单位名称 ":
                intent = new Intent(activity, GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue", item.getCtBean().getContent());
                intent.putExtra("title", "单位名称 ");
                intent.putExtra("index", optItems.indexOf(item));
                startActivityForResult(intent, REQUEST_COMPANY_NAME);
                break;
            case "单位地址 ":
                intent = new Intent(activity, AddrPickerActivity.class);
                intent.putExtra("title", "单位地址 ");
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", item.getCtBean().getContent());
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("addrcode", activity.getParentCode("单位地址 "));
                // A separate code lets onActivityResult store this answer under "enterpriseAddr"
                // instead of "companyAddr".
                startActivityForResult(intent, REQUEST_ENTERPRISE_ADDR);
                break;
            case "注册日期 ":
                registerDatePicker = new DatePickerDialog(activity, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        boolean result = DateUtil.isInvalidDate(activity, date);
                        if (!result) {
                            item.getCtBean().setContent(date);
                            adapter.refreshDataSetChanged();
                        }
                    }
                });
                registerDatePicker.show();
                break;
            case "企业资料":
                intent = new Intent(activity, MultiImageUploadActivity.class);
                intent.putExtra("title", "企业资料");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-7"));
                intent.putExtra("imageType", "7");
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_ENTERPRISE_DATA);
                break;
            case "营业执照":
                intent = new Intent(activity, MultiImageUploadActivity.class);
                intent.putExtra("title", "营业执照");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-19"));
                intent.putExtra("imageType", "19");
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_BUSINESS_LICENSE);
                break;
            case "股东资料":
                intent = new Intent(activity, MultiImageUploadActivity.class);
                intent.putExtra("title", "股东资料");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-22"));
                intent.putExtra("imageType", "22");
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_SHAREHOLDER_DATA);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index;
        String uploadImage;
        String result;
        // Results other than RESULT_OK are ignored, so a cancelled child screen leaves the row and
        // formData unchanged.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_COMPANY_ADDR || requestCode == REQUEST_ENTERPRISE_ADDR || requestCode == REQUEST_COMPANY_NAME || requestCode == REQUEST_DEPARTMENT || requestCode == REQUEST_INCOME_SOURCE)) {
            result = data.getStringExtra("result");
            // Relies on the child screen echoing back the "index" it was given; the -1 default is
            // not a valid list position.
            index = data.getIntExtra("index", -1);
            optItems.get(index).getCtBean().setContent(result);
            adapter.refreshDataSetChanged();
            // Addresses are also written to fixed formData keys at once; the other text answers
            // reach formData only through onPageLoaded.
            if (requestCode == REQUEST_COMPANY_ADDR) {
                activity.formData.put("companyAddr", result);
            } else if (requestCode == REQUEST_ENTERPRISE_ADDR) {
                activity.formData.put("enterpriseAddr", result);
            }

            // If the child screen returns a "codekey", its "code" is stored under that key, which
            // is how address codes reach formData.
            String codekey = data.getStringExtra("codekey");
            if (null != codekey) {
                activity.formData.put(codekey, data.getStringExtra("code"));
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_WORK_PROOF || requestCode == REQUEST_ENTERPRISE_DATA || requestCode == REQUEST_INCOME_PROOF || requestCode == REQUEST_BUSINESS_LICENSE || requestCode == REQUEST_SHAREHOLDER_DATA)) {
            index = data.getIntExtra("index", -1);
            uploadImage = data.getStringExtra("uploadImage");
            if (requestCode == REQUEST_WORK_PROOF) {
                // A blank upload string removes the key, so refreshItems and validateInput both
                // treat the upload as missing.
                if (!AppUtils.isBlank(uploadImage)) {
                    activity.formData.put("media-5", uploadImage);
                } else {
                    activity.formData.remove("media-5");
                }
            } else if (requestCode == REQUEST_INCOME_PROOF) {
                if (!AppUtils.isBlank(uploadImage)) {
                    activity.formData.put("media-8", uploadImage);
                } else {
                    activity.formData.remove("media-8");
                }
            } else if (requestCode == REQUEST_ENTERPRISE_DATA) {
                if (!AppUtils.isBlank(uploadImage)) {
                    activity.formData.put("media-7", uploadImage);
                } else {
                    activity.formData.remove("media-7");
                }
            } else if (requestCode == REQUEST_BUSINESS_LICENSE) {
                if (!AppUtils.isBlank(uploadImage)) {
                    activity.formData.put("media-19", uploadImage);
                } else {
                    activity.formData.remove("media-19");
                }
            } else if (requestCode == REQUEST_SHAREHOLDER_DATA) {
                if (!AppUtils.isBlank(uploadImage)) {
                    activity.formData.put("media-22", uploadImage);
                } else {
                    activity.formData.remove("media-22");
                }

            }

            // The row shows only upload status, never the image string itself.
            if (!AppUtils.isBlank(uploadImage)) {
                optItems.get(index).getCtBean().setContent("已上传");
            } else {
                optItems.get(index).getCtBean().setContent("");
            }

            adapter.refreshDataSetChanged();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RequestController.getInstance().setTarget(this);
            DebugLog.warn(TAG, "infoType = " + activity.formData.get("infoType"));
            if (activity.formData.containsKey("infoType") && !AppUtils.isBlank(activity.formData.get("infoType"))) {
                showSection(activity.formData.get("infoType"));
            }

            // Runs after showSection so the activity title matches the section; with no infoType,
            // the subtitle keeps its earlier text.
            activity.setTitleText(tvSubtitle.getText().toString());
            refreshOnShow();
        }
    }

    private void refreshOnShow() {
    }


    @Override
    public String getPageTitle() {
        return "公司信息";
    }

    @Override
    public void onPageLoaded() {
        adapter.saveEditContent();
        for (OptItemBean optItem : optItems) {
            String key = FormValueConverter.toFieldKey(optItem.getTtBean().getTitle());
            String value = "";
            // A row that is neither an edit-text nor a content row writes an empty string.
            if (optItem.getEtBean().isIfEditText()) {
                value = optItem.getEtBean().getContent();
            } else if (optItem.getCtBean().isIfContent()) {
                value = optItem.getCtBean().getContent();
            }

            activity.formData.put(key, value);
        }

        FormValueConverter.reportHawkState("examine_temp", activity.formData);
    }

    /**
     * Chooses the presenter upload by section; an unknown type starts no upload and so triggers no
     * callback.
     */
    private void uploadInfo(String type) {
        switch (type) {
            case "工作信息":
                presenter.uploadCompanyInfoToServer(activity.formData);
                break;

            case "企业信息":
                presenter.uploadEnterpriseInfoToServer(activity.formData);
                break;
            default:
                break;
        }
    }


    @Override
    public void onUploadInfoToServerSuccess() {
        // Moving forward happens only here, after the presenter confirms the upload.
        activity.switchFragment(this, 1);
    }

    @Override
    public void onUploadInfoToServerFailed(String msg, int code) {
        // The server message is shown and the page stays open for another attempt.
        CustomToast.getInstance().showMessage(msg);
    }

    @Override
    public void onRetry() {
        onPageLoaded();
    }
}
