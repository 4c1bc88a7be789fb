/*
 * Drives the credit-information page of the examine flow. Its rows (authorization letter,
 * supplementary info, optional central-bank report, field survey) are built into optItems, filled
 * from the host activity's shared formData, and shown through OptListAdapter. Row taps open a
 * report-type picker or an image-upload activity; results are written back into formData and the
 * row. The page is rebuilt each time it becomes visible. Back saves the rows. Next validates and
 * saves them, then asks the presenter to upload formData; the presenter's success callback moves
 * to the following page.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.CreditInfoFManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CreditInfoFContract;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CreditInfoFPresenterCompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.pickerutil.AddressDataLoader;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION:
 * 征信信息
 */

public class CreditInfoFragment extends BaseFragment<CreditInfoFPresenterCompl, CreditInfoFManager>
        implements View.OnClickListener, RetryListener, CreditInfoFContract.IView {

    private static final String TAG = "CarInfoFragment";

    @BindView(R.id.rcv_1) RecyclerView rcv1;
    @BindView(R.id.info_auth)
    ImageView infoAuth;
    @BindView(R.id.tv_last) TextView tvLast;
    @BindView(R.id.tv_next) TextView tvNext;

    /**
     * Host activity, set in onCreate; its formData map is shared with the other examine pages and
     * is the only place row values persist.
     */
    private ExamineActivity activity;
    private OptListAdapter optAdapter;
    /**
     * Row order is significant: index 1 is always the supplementary row, and the central-bank row,
     * when present, sits at index 2.
     */
    private ArrayList<OptItemBean> optItems = new ArrayList<>();
    /**
     * Choices shown by the supplementary-info picker; rebuilt from carOwnership each time the page
     * is shown.
     */
    private List<String> reportTypes = new ArrayList<>();
    /**
     * Request codes tell onActivityResult which upload returned: 999 maps to media-21, 998 to
     * media-23, 994 to media-6.
     */
    private static final int REQUEST_CREDIT_AUTH = 999;
    private static final int REQUEST_FIELD_SURVEY = 998;
    private static final int REQUEST_BANK_REPORT = 994;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the fragment is hosted by ExamineActivity.
        activity = (ExamineActivity) getActivity();
    }

    @Override protected int getLayoutId() { return R.layout.fragment_creditinfo; }

    @Override public void initView() {
        // Links presenter, this view and the model before any presenter call such as getQRUrl or
        // uploadCreditInfoToServer.
        presenter.setVM(this, model);
    }

    @Override public void initParams() {
        rcv1.setLayoutManager(new LinearLayoutManager(activity));
        AppUtils.getInstance();
        rcv1.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, AppUtils.dpToPx(15.0F), R.drawable.item_break_shape));
        // The list does not take part in nested scrolling and only lays out its rows.
        rcv1.setNestedScrollingEnabled(false);
    }

    @Override public void initData() { }

    @Override public void initListener() { }

    /**
     * The argument is the stored infoType value, and callers pass "" when none exists. The
     * central-bank row is added only when that value is "征信报告" and more than one report type is
     * offered, e.g. for a car that is not company-owned.
     */
    private void loadOptItems(String allReportsSubmitted) {
        optItems.clear();
        optItems.add(new OptItemBean(new OptItemBean.TitleBean("征信查询授权书"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请上传"), true));
        optItems.add(new OptItemBean(new OptItemBean.TitleBean("补充资料"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("选填"), true));
        if (allReportsSubmitted.equals("征信报告") && reportTypes.size() > 1) {
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("央行征信报告  "), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请上传"), true));
        }
        optItems.add(new OptItemBean(new OptItemBean.TitleBean("实地考察资料"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("选填"), true));

        // A fresh adapter is built on every load, with this fragment as the click listener for its
        // rows.
        optAdapter = new OptListAdapter(activity, optItems, this);
        rcv1.setAdapter(optAdapter);
        refreshOptItems();
    }

    /**
     * Copies formData into each row, then overrides the upload rows with "已上传" when their media
     * key holds a non-blank value and "" otherwise, whatever the field-key lookup gave.
     */
    private void refreshOptItems() {
        DebugLog.warn(TAG, "-------------------setUpView------------------");
        for (OptItemBean bean : optItems) {
            String defaultValue = "";
            String t = bean.getTtBean().getTitle();
            // Titles map to formData keys through toFieldKey, and onPageLoaded saves with the same
            // mapping, so values round-trip by title.
            String tKey = FormValueConverter.toFieldKey(t);
            if (activity.formData.containsKey(tKey)){
                defaultValue = activity.formData.get(tKey);
            }
            if (bean.getEtBean().isIfEditText()) {
                bean.getEtBean().setContent(defaultValue);
            } else if (bean.getCtBean().isIfContent()) {
                bean.getCtBean().setContent(defaultValue);
                DebugLog.warn(TAG, "title: " + bean.getTtBean().getTitle() +
                        "     content: " + bean.getCtBean().getContent());
            }
            if ("征信查询授权书".equals(bean.getTtBean().getTitle())) {
                if (!AppUtils.isBlank(activity.formData.get("media-21"))) {
                    bean.getCtBean().setContent("已上传");
                } else {
                    bean.getCtBean().setContent("");
                }
            }
            if ("实地考察资料".equals(bean.getTtBean().getTitle())) {
                if (!AppUtils.isBlank(activity.formData.get("media-23"))) {
                    bean.getCtBean().setContent("已上传");
                } else {
                    bean.getCtBean().setContent("");
                }
            }
            // The trailing two spaces are part of this row's title; every comparison and switch
            // case must repeat them exactly.
            if ("央行征信报告  ".equals(bean.getTtBean().getTitle())) {
                if (!AppUtils.isBlank(activity.formData.get("media-6"))) {
                    bean.getCtBean().setContent("已上传");
                } else {
                    bean.getCtBean().setContent("");
                }
            }
            if ("补充资料".equals(bean.getTtBean().getTitle())) {
                String content = bean.getCtBean().getContent();
                // A stored letter code such as "B" is a substring of "ABCD" and is turned into its
                // display label through the infoTypeValue mapping.
                if ("ABCD".contains(content)) {
                    String convert = FormValueConverter.convertFormValue("infoTypeValue", content, null);
                    bean.getCtBean().setContent(convert);
                }
                // With only one allowed type (company-owned car), any other saved choice is
                // cleared so the user must pick again.
                if (reportTypes.size() == 1 && !bean.getCtBean().getContent().equals(reportTypes.get(0))) {
                    bean.getCtBean().setContent("");
                }
            }
        }
        optAdapter.refreshDataSetChanged();
    }

    /**
     * Besides the two bound buttons, row views from the adapter arrive here too and are told apart
     * by view id.
     */
    @Override
    @OnClick({R.id.tv_last, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_option:
                // The tapped row's OptItemBean is read from the view's tag.
                onOptItemClick((OptItemBean) v.getTag());
                break;
            case R.id.tv_last:
                // Saves the rows into formData before switching back one page, so edits survive
                // returning.
                onPageLoaded();
                activity.switchFragment(this, -1);
                break;
            case R.id.tv_next:
                // Nothing is saved or uploaded unless validation passes. Moving forward happens
                // only in onUploadInfoToServerSuccess.
                if (validateInput()) {
                    onPageLoaded();
                    activity.refreshFragments();
                    presenter.uploadCreditInfoToServer(activity.formData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false at the first missing required row, after one toast. A row is optional when its
     * edit hint or content hint contains "选填", so changing a hint changes whether the row is
     * required.
     */
    private boolean validateInput() {
        // Pulls any text still held by the adapter's edit fields into the beans before they are
        // checked.
        optAdapter.saveEditContent();
        for (OptItemBean bean : optItems) {
            //先检查文字输入
            if (bean.getEtBean().isIfEditText()) {
                if (bean.getEtBean().getContent() == null || bean.getEtBean().getContent().length() < 1) {
                    if (!bean.getEtBean().getHint().contains("选填")) {
                        showToast("请输入" + bean.getTtBean().getTitle());
                        return false;
                    }
                }
            }
            //再检查图片操作，如“请上传央行征信报告照片”
            if (bean.getCtBean().isIfContent()) {
                if (bean.getCtBean().getContent() == null || bean.getCtBean().getContent().length() < 1) {
                    if (!bean.getCtBean().getContent_hint().contains("选填")) {
                        // Upload rows get "请上传 + title + 照片", e.g. "请上传征信查询授权书照片". Other hints are
                        // prefixed to the title as they are.
                        if ("请上传".equals(bean.getCtBean().getContent_hint())) {
                            showToast("请上传" + bean.getTtBean().getTitle() + "照片");
                        } else {
                            showToast(bean.getCtBean().getContent_hint() + bean.getTtBean().getTitle());
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Dispatches on the row title. Titles not listed here ignore the tap.
     */
    private void onOptItemClick(final OptItemBean item) {
        Intent intent;
        Log.e(TAG, "t: " + item.getTtBean().getTitle());
        switch (item.getTtBean().getTitle()) {
            case "补充资料":
                // Preselects the current choice's position in reportTypes, or the helper's default
                // when the content is not one of them.
                new SinglePickerDialog(activity, reportTypes,
                        AddressDataLoader.indexOfOrDefault(reportTypes, item.getCtBean().getContent()),
                        new SinglePickerDialog.OnStringSelectedListener() {
                            @Override
                            public void onStringSelected(String string) {
                                OptItemBean temp = null;
                                for (OptItemBean bean : optItems) {
                                    if (bean.getTtBean().getTitle().equals("央行征信报告  ")) {
                                        temp = bean;
                                    }
                                }
                                // Selecting "征信报告" inserts the central-bank row right after the
                                // supplementary row, marked uploaded if formData already has
                                // media-6. Any other choice removes that row if it is present. A
                                // repeat selection changes nothing.
                                if (string.equals("征信报告") && temp == null) {
                                    // item's index is 1 in this case
                                    String uploadStatus = activity.formData.containsKey("media-6") ? "已上传" : "";
                                    optItems.add(2, new OptItemBean(
                                            new OptItemBean.TitleBean("央行征信报告  "),
                                            new OptItemBean.EtBean(),
                                            new OptItemBean.ContentBean(uploadStatus, "请上传"),
                                            true
                                    ));
                                } else if (!string.equals("征信报告") && temp != null) {
                                    optItems.remove(temp);
                                }
                                // Content is set after the list change so the refresh shows both
                                // at once.
                                item.getCtBean().setContent(string);
                                optAdapter.refreshDataSetChanged();
                            }
                        }).show();
                break;
            case "征信查询授权书":
                // Each upload row passes the same draft and loan ids, the current images from its
                // media key, and its image type, which matches the media key number (21, 23, 6).
                intent = new Intent(activity, MultiImageUploadActivity.class);
                intent.putExtra("title", "征信查询授权书");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-21"));
                intent.putExtra("imageType", "21");
                // The row's current position is passed so the result can be written back to it.
                // The list must not be reordered while the upload screen is open.
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CREDIT_AUTH);
                break;
            case "实地考察资料":
                intent = new Intent(activity, MultiImageUploadActivity.class);
                intent.putExtra("title", "实地考察资料");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-23"));
                intent.putExtra("imageType", "23");
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_FIELD_SURVEY);
                break;
            case "央行征信报告  ":
                intent = new Intent(activity, MultiImageUploadActivity.class);
                // The title shown on the upload screen omits the row title's trailing spaces.
                intent.putExtra("title", "央行征信报告");
                intent.putExtra("draftId", activity.formData.get("draftId"));
                intent.putExtra("loanId", activity.formData.get("loanId"));
                intent.putExtra("uploadImage", activity.formData.get("media-6"));
                intent.putExtra("imageType", "6");
                intent.putExtra("index", optItems.indexOf(item));
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_BANK_REPORT);
                break;
        }
    }

    /**
     * Only OK results for the three upload request codes are handled. A blank returned value
     * clears the media key rather than storing an empty entry.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ExamineActivity activity = this.activity;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CREDIT_AUTH ||
                requestCode == REQUEST_FIELD_SURVEY ||
                requestCode == REQUEST_BANK_REPORT) {
                // Reads back the row position sent in onOptItemClick, with -1 when the result
                // lacks it.
                int index = data.getIntExtra("index", -1);
                String uploadImage = data.getStringExtra("uploadImage");
                // 更新formdata
                if (requestCode == REQUEST_CREDIT_AUTH) {
                    if (!AppUtils.isBlank(uploadImage)) {
                        this.activity.formData.put("media-21", uploadImage);
                    } else {
                        this.activity.formData.remove("media-21");
                    }
                } else if (requestCode == REQUEST_FIELD_SURVEY) {
                    if (!AppUtils.isBlank(uploadImage)) {
                        this.activity.formData.put("media-23", uploadImage);
                    } else {
                        this.activity.formData.remove("media-23");
                    }
                } else if (requestCode == REQUEST_BANK_REPORT) {
                    if (!AppUtils.isBlank(uploadImage)) {
                        this.activity.formData.put("media-6", uploadImage);
                    } else {
                        this.activity.formData.remove("media-6");
                    }
                }
                // 更新列表项
                if (!AppUtils.isBlank(uploadImage)) {
                    optItems.get(index).getCtBean().setContent("已上传");
                } else {
                    optItems.get(index).getCtBean().setContent("");
                }
                optAdapter.refreshDataSetChanged();
            }
        }
    }

    /**
     * Runs each time the page is shown. The order matters: reportTypes must be rebuilt before
     * loadOptItems, which checks its size, and updateLoanHint must follow loadOptItems because it
     * edits the new rows.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            String name = activity.formData.get("cardName");
            String cardno = activity.formData.get("cardNo");
            // Requests the QR image for the card holder. The result arrives later in gotQRUrl.
            presenter.getQRUrl(cardno, name);
            // Reset report types
            reportTypes.clear();
            String carLabel = activity.formData.get("carOwnership");
            if (!EmptyUtils.isEmpty(carLabel)) {
                if (carLabel.equals("企业名下")) {
                    reportTypes.add(DraftFormConstants.INFO_CATEGORIES[1]);
                } else {
                    for (String rt : DraftFormConstants.INFO_CATEGORIES) {
                        reportTypes.add(rt);
                    }
                }
            }
            // Registers this fragment with the shared request controller. onRetry is implemented
            // below.
            RequestController.getInstance().setTarget(this);
            if (activity.formData.containsKey("infoType") && !AppUtils.isBlank(activity.formData.get("infoType"))) {
                loadOptItems(activity.formData.get("infoType"));
            } else {
                loadOptItems("");
            }
            activity.setTitleText("信用信息");
            updateLoanHint();
        }
    }

    /**
     * A loan amount of 30 or less makes the supplementary row optional, and anything more requires
     * a choice. A missing or unparsable value throws inside valueOf and falls back to 100.0, so
     * the row becomes required.
     */
    private void updateLoanHint() {
        Double money;
        try {
            money = Double.valueOf(activity.formData.get("loanMoney"));
        } catch (Exception e) {
            money = 100.0;
        }
        if (money <= 30) {
            for (OptItemBean bean : optItems) {
                if (bean.getTtBean().getTitle().contains("补充资料")) {
                    bean.getCtBean().setContent_hint("选填");
                }
            }
        } else {
            for (OptItemBean bean : optItems) {
                if (bean.getTtBean().getTitle().contains("补充资料")) {
                    bean.getCtBean().setContent_hint("请选择");
                }
            }
        }
        // Plain notifyDataSetChanged is used here, unlike the refreshDataSetChanged calls
        // elsewhere.
        optAdapter.notifyDataSetChanged();
    }

    @Override public String getPageTitle() {
        return "信用信息";
    }

    /**
     * Writes every row into formData under its title's field key: edit text for input rows,
     * content for content rows, "" for rows with neither. Upload rows store their status text
     * here; the image values themselves live under the media keys set in onActivityResult.
     */
    @Override public void onPageLoaded() {
        optAdapter.saveEditContent();
        for (OptItemBean bean : optItems){
            String k = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());
            String v = "";
            if (bean.getEtBean().isIfEditText()) {
                v = bean.getEtBean().getContent();
            } else {
                if (bean.getCtBean().isIfContent()) {
                    v = bean.getCtBean().getContent();
                }
            }
            activity.formData.put(k, v);
        }
        // The full formData is passed under the "examine_temp" key each time the page is saved.
        FormValueConverter.reportHawkState("examine_temp", activity.formData);
    }

    /**
     * Advances one page only after the server accepts the upload.
     */
    @Override public void onUploadInfoToServerSuccess() {
        activity.switchFragment(this, 1);
    }

    /**
     * Failure shows the server message and stays on this page; the error code is not used.
     */
    @Override public void onUploadInfoToServerFailed(String message, int errorCode) {
        CustomToast.getInstance().showMessage(message);
    }

    @Override public void gotQRUrl(Bitmap bitmap) {
        infoAuth.setImageBitmap(bitmap);
    }

    /**
     * A retry only re-saves the rows into formData; it does not upload again.
     */
    @Override public void onRetry() { onPageLoaded(); }
}
