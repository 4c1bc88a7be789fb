/*
 * Edits the income section of a loan draft held as a string map. initParams copies the draft from
 * DraftBoxActivity into editedInfo and drops the enterprise and company keys. It fills the views,
 * and asks the presenter for income data unless the draft carries the saved flag. Picker
 * activities return their values through onActivityResult into editedInfo. Saving copies
 * editedInfo back into the draft map and uploads it, and the activity closes only once the
 * presenter reports success. Back and the title button both ask for confirmation before discarding
 * edits.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.draft.model.IncomeInfoAManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.IncomeInfoACompl;
import com.garnera.ddt.ui.cheyidai.draft.presenter.IncomeInfoAContact;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IncomeInfoActivity extends BaseActivity<IncomeInfoACompl, IncomeInfoAManager> implements IncomeInfoAContact.IView {

    /**
     * Request codes that route each child activity's result to the right branch of
     * onActivityResult.
     */
    private static final int REQUEST_INCOME_SOURCE = 992;
    private static final int REQUEST_CREDIT_REPORT = 994;
    private static final int REQUEST_INCOME_CERTIFICATE = 991;
    @BindView(R.id.income_source_text)
    TextView incomeSourceText;
    @BindView(R.id.monthly_income_edit)
    EditText monthlyIncomeEdit;
    @BindView(R.id.income_certificate_text)
    TextView incomeCertificateText;
    @BindView(R.id.credit_report_text)
    TextView creditReportText;
    /**
     * draftCache is the map returned by DraftBoxActivity.getDraftData and is written back in place
     * on save. editedInfo is a working copy holding this screen's pending changes.
     */
    public Map<String, String> draftCache;
    public Map<String, String> editedInfo;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.income_certificate)
    RelativeLayout income_certificate;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;

    /**
     * The layout is set before super.onCreate, so any view lookup the base class does during its
     * own onCreate finds this layout's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_examine_income_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }


    @Override
    public void initParams() {

        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());

        titleTextCustom.setText("收入信息");
        draftCache = DraftBoxActivity.getDraftData();
        // Copies into a fresh map so that picker results change only editedInfo; draftCache stays
        // untouched until uploadDraft.
        editedInfo = new HashMap<>();
        editedInfo.putAll(draftCache);
        // Runs before the copy is used, so enterprise and company values are absent from both the
        // filled views and anything saved from editedInfo.
        removeEnterpriseKeys();

        if (!draftCache.isEmpty()) {
            fillSavedFields();
        }

        // The query is skipped only when the flag is exactly "true", which uploadDraft writes. A
        // missing flag or a value like "false" still triggers a fetch into editedInfo.
        if(!draftCache.containsKey("income_cache_flag") || !"true".equals(draftCache.get("income_cache_flag"))){
            presenter.queryIncomeInfo(editedInfo, "Q", 1, "201");
        }
        DebugLog.warn(logTag,"job = "+draftCache.get("job"));
        DebugLog.warn(logTag,"hasHouse = "+draftCache.get("hasHouse"));
        // Hide the income certificate row for the matching job and housing values
        if(draftCache.containsKey("job") && !AppUtils.isBlank(draftCache.get("job")) && draftCache.get("job").equals(DraftFormConstants.OCCUPATION_TYPES[2])
                &&
                draftCache.containsKey("hasHouse") && !AppUtils.isBlank(draftCache.get("hasHouse")) && draftCache.get("hasHouse").equals(DraftFormConstants.YES_NO_B[0]) ){
            income_certificate.setVisibility(View.GONE);
        }else {
            // This branch also applies when either key is missing or blank, so the row shows by
            // default.
            income_certificate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Reads only editedInfo, so it reflects both the draft copy and whatever the presenter has
     * written into that map. An image key being present, not its value, decides whether the
     * uploaded marker shows.
     */
    private void fillSavedFields() {

        if (editedInfo.containsKey("freelanceSource")) {
            incomeSourceText.setText(editedInfo.get("freelanceSource"));
        }
        if (editedInfo.containsKey("freelanceSalary")) {
            monthlyIncomeEdit.setText(editedInfo.get("freelanceSalary"));
        }
        if (editedInfo.containsKey("media-6")) {
            creditReportText.setText("已上传");
        } else {
            creditReportText.setText("");
        }
        if (editedInfo.containsKey("media-8")) {
            incomeCertificateText.setText("已上传");
        } else {
            incomeCertificateText.setText("");
        }
    }

    @Override
    @OnClick({ R.id.title_left_custom, R.id.income_source, R.id.income_certificate, R.id.credit_report, R.id.draft_save})
    public void onClick(View view) {
        // Starts null because the save and back cases launch no activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.income_source:
                intent = new Intent(this, GetTextActivity.class);
                intent.putExtra("maxlen", 30);
                // When the label still shows the prompt text, an empty default is passed so the
                // editor does not open prefilled with the prompt.
                intent.putExtra("defvalue", "请输入".equals(incomeSourceText.getText().toString()) ? "" : incomeSourceText.getText().toString());
                intent.putExtra("title", "收入来源");
                startActivityForResult(intent, REQUEST_INCOME_SOURCE);
                break;
            case R.id.income_certificate:
                // Both image rows use the same upload screen. imageType "8" or "6" pairs with the
                // media-8 or media-6 key whose stored path is passed in and read back in
                // onActivityResult.
                intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "收入证明");
                intent.putExtra("draftId", editedInfo.get("draftId"));
                intent.putExtra("uploadImage", editedInfo.get("media-8"));
                intent.putExtra("imageType", "8");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_INCOME_CERTIFICATE);
                break;
            case R.id.credit_report:
                intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "央行征信报告  ");
                intent.putExtra("draftId", editedInfo.get("draftId"));
                intent.putExtra("uploadImage", editedInfo.get("media-6"));
                intent.putExtra("imageType", "6");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CREDIT_REPORT);
                break;
            case R.id.draft_save:
                uploadDraft();
                break;
            case R.id.title_left_custom:
                confirmDiscard();
                break;
        }
    }

    /**
     * Removal goes through the iterator because deleting from the map while walking its entry set
     * would throw ConcurrentModificationException. For example, "enterpriseName" and
     * "companyPhone" are dropped and "freelanceSalary" stays.
     */
    private void removeEnterpriseKeys() {
        Iterator<Map.Entry<String, String>> it = editedInfo.entrySet().iterator();
        while (it.hasNext()) {
            String key = it.next().getKey();
            if (key.startsWith("enterprise") || key.startsWith("company")) {
                it.remove();
            }
        }
    }

    /**
     * Monthly income is read from the EditText only here, while income source and images enter
     * editedInfo as results arrive. Clearing draftCache before putAll makes it an exact copy of
     * editedInfo, so keys removed earlier do not survive in the saved draft.
     */
    private void uploadDraft() {
        String monthlyIncome = monthlyIncomeEdit.getText().toString();
        editedInfo.put("freelanceSalary", monthlyIncome);
        draftCache.clear();
        // Marks the draft so that a later initParams reading it skips the server query.
        editedInfo.put("income_cache_flag","true");
        draftCache.putAll(editedInfo);
        presenter.uploadIncomeInfoToServer(draftCache);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_INCOME_SOURCE) {
            String value = data.getStringExtra("result");
            if (requestCode == REQUEST_INCOME_SOURCE) {
                incomeSourceText.setText(value);
                editedInfo.put("freelanceSource", value);
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CREDIT_REPORT || requestCode == REQUEST_INCOME_CERTIFICATE)) {
            String uploadImagePath = data.getStringExtra("uploadImage");
            if (requestCode == REQUEST_INCOME_CERTIFICATE) {
                if (!AppUtils.isBlank(uploadImagePath)) {
                    incomeCertificateText.setText("已上传");
                    editedInfo.put("media-8", uploadImagePath);
                } else {
                    incomeCertificateText.setText("");
                    editedInfo.remove("media-8");

                }
            } else if (requestCode == REQUEST_CREDIT_REPORT) {
                if (!AppUtils.isBlank(uploadImagePath)) {
                    creditReportText.setText("已上传");
                    editedInfo.put("media-6", uploadImagePath);
                } else {
                    creditReportText.setText("");
                    editedInfo.remove("media-6");
                }
            }
        }
    }

    @Override
    public void onQueryIncomeInfoSuccess() {
        fillSavedFields();
    }

    @Override
    public void onUploadIncomeInfoToServerSuccess() {
        // Closing waits for upload success, so a failed upload keeps the screen and its edits
        // open.
        finish();
    }


    @Override
    public void gotDataFail(String message, int code) {
        showToast(message);
    }


    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    private void confirmDiscard() {
        CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
            @Override
            public void onDialogDismiss(int yes_no) {

            }

            @Override
            public void onDialogConfirm(int yes_no) {
                finish();
            }
        }, "提示", "是否放弃本次编辑内容？", "确定", "取消", 1, true);
    }
}
