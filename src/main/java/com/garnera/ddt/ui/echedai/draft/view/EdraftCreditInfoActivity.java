/*
 * Shows and edits the credit-information step of a loan draft. The draft id comes from the
 * launching intent, and the presenter loads stored values into five text fields and two image
 * lists. A save click copies the fields and lists into the presenter's cached credit bean, then
 * asks the presenter to upload. The two image pickers are launched with the current list, and
 * their results replace that list. A successful upload writes the cached bean to the local cache
 * under the draft id, closes the draft-box screen on the activity stack and finishes this one;
 * leaving by the back key or title back button goes through a draft-save helper whose false result
 * opens a discard-confirmation dialog.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftCreditInfoManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftCreditInfoContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftCreditInfoIPresenterImpl;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用信息
 */

public class EdraftCreditInfoActivity extends BaseActivity<EdraftCreditInfoIPresenterImpl, EdraftCreditInfoManager> implements EdraftCreditInfoContact.IView {

    /**
     * Distinct request codes let onActivityResult tell the letter picker's result from the report
     * picker's.
     */
    private static final int REQUEST_LETTER_IMAGES = 0x3e0;
    private static final int REQUEST_REPORT_IMAGES = 0x3e1;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.credit_letter_text)
    TextView creditLetterText;
    @BindView(R.id.credit_report_text)
    TextView creditReportText;
    @BindView(R.id.credit_total_loan_edit)
    EditText creditTotalLoanEdit;
    @BindView(R.id.credit_monthly_repayment_edit)
    EditText creditMonthlyRepaymentEdit;
    @BindView(R.id.credit_cards_count_edit)
    EditText creditCardsCountEdit;
    @BindView(R.id.credit_total_amount_edit)
    EditText creditTotalAmountEdit;
    @BindView(R.id.credit_max_credit_limit_edit)
    EditText creditMaxCreditLimitEdit;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;

    /**
     * Key used for loading, uploading and caching. It is null if the intent carried no "draftId"
     * extra, and then collectCreditInfo skips the draft id, the fixed ids and the image map.
     */
    private String draftId;
    /**
     * Both image lists are created in initListener, so they are null before it runs. The same list
     * objects are handed to the pickers and copied into pathMap on save.
     */
    private ArrayList<ImageBaseBean> reportImages;
    private ArrayList<ImageBaseBean> letterImages;

    /**
     * Reused across saves; collectCreditInfo puts a list into it only when that list is non-empty.
     */
    private BaseCreditBean.PathMapEntity pathMap = new BaseCreditBean.PathMapEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the content view already exists when
        // the base class continues.
        setContentView(R.layout.activity_e_draft_credit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands the presenter this view and the model so its callbacks (initCreditView, upload
        // success, failure) can reach this activity.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        headUserinfoLayout.setVisibility(View.GONE);
        titleTextCustom.setText("信用信息");
        nextStep.setText("保存");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The lists must exist before initCreditInfo, because the presenter's result arrives
        // through initCreditView, which appends to them.
        draftId = getIntent().getStringExtra("draftId");
        reportImages = new ArrayList<>();
        letterImages = new ArrayList<>();
        presenter.initCreditInfo(draftId);
    }

    @Override
    public void initCreditView(BaseCreditBean result) {
        creditTotalLoanEdit.setText(result.getCreditTotalLoan());
        creditMonthlyRepaymentEdit.setText(result.getCreditMonthlyRepayment());
        creditCardsCountEdit.setText(result.getCreditCardsCount());
        creditTotalAmountEdit.setText(result.getCreditTotalAmount());
        creditMaxCreditLimitEdit.setText(result.getCreditMaxCreditLimit());

        // Stored images are read per type: the _6 list pairs with the report picker (imageType
        // "6") and the _21 list with the letter picker (imageType "21"). An absent or empty list
        // leaves its label and local list unchanged.
        if (result.getPathMap() != null) {
            List<ImageBaseBean> imgReports = result.getPathMap().get_$203_6();
            List<ImageBaseBean> imgLetters = result.getPathMap().get_$203_21();

            if (imgReports != null && imgReports.size() > 0) {
                creditReportText.setText("已上传");
                reportImages.addAll(imgReports);
            }
            if (imgLetters != null && imgLetters.size() > 0) {
                creditLetterText.setText("已上传");
                letterImages.addAll(imgLetters);
            }
        }
    }

    @Override
    public void onUploadECreditInfoToServerSuccess() {
        // Stores the same bean that collectCreditInfo filled, so the local cache matches what was
        // just uploaded for this draft.
        ECheDaiCacheDaoOpe.getInstance(this).insertCreditInfoDataEntityJson(draftId, presenter.getCacheCreditBean());
        ActivityStack.getInstance().finishActivity(EdraftBoxActivity.class.getName());
        CustomToast.getInstance().showMessage("保存成功！");
        this.finish();
    }

    @Override
    public void onRequestFailed(String msg) {
        CustomToast.getInstance().showMessage(msg);
    }

    @OnClick({R.id.title_left_custom, R.id.credit_letter, R.id.credit_report, R.id.next_step})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom://返回
                // saveCreditInfoDraft returns false, so this branch shows the discard confirmation
                // instead of finishing.
                if (saveCreditInfoDraft()) {
                    this.finish();
                } else {
                    DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
                }
                break;
            case R.id.credit_letter://征信授权书
                Intent intentA = new Intent(this, EdraftPicUploadActivity.class);
                intentA.putExtra("title", "征信授权书");
                intentA.putExtra("draftId", draftId);
                // The current list is passed so the picker starts from the images already chosen;
                // the list it returns replaces this one in onActivityResult.
                intentA.putParcelableArrayListExtra("uploadImage", letterImages);
                intentA.putExtra("imageType", "21");
                startActivityForResult(intentA, REQUEST_LETTER_IMAGES);
                break;
            case R.id.credit_report://央行征信报告
                Intent intentR = new Intent(this, EdraftPicUploadActivity.class);
                intentR.putExtra("title", "央行征信报告");
                intentR.putExtra("draftId", draftId);
                intentR.putParcelableArrayListExtra("uploadImage", reportImages);
                intentR.putExtra("imageType", "6");
                startActivityForResult(intentR, REQUEST_REPORT_IMAGES);
                break;
            case R.id.next_step://下一步
                // collectCreditInfo returns true, so every click reaches the upload; pathMap is
                // the same object just stored into the cached bean.
                if (collectCreditInfo()) {
                    presenter.uploadCreditInfo(pathMap);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the raw text of the five fields into the presenter's cached bean, with no trimming or
     * number checks, so an empty field is saved as "". When draftId is present it also sets org id
     * "1", product type "203" and pathMap; the product type matches the "$203" prefix of the
     * pathMap list accessors.
     */
    private boolean collectCreditInfo() {
        BaseCreditBean creditInfo = presenter.getCacheCreditBean();
        String totalLoan = creditTotalLoanEdit.getText().toString();
        String monthlyRepayment = creditMonthlyRepaymentEdit.getText().toString();
        String creditCardsCount = creditCardsCountEdit.getText().toString();
        String totalAmount = creditTotalAmountEdit.getText().toString();
        String maxCreditLimit = creditMaxCreditLimitEdit.getText().toString();
        creditInfo.setCreditTotalLoan(totalLoan);
        creditInfo.setCreditMonthlyRepayment(monthlyRepayment);
        creditInfo.setCreditCardsCount(creditCardsCount);
        creditInfo.setCreditTotalAmount(totalAmount);
        creditInfo.setCreditMaxCreditLimit(maxCreditLimit);

        if (!TextUtils.isEmpty(draftId)) {
            creditInfo.setDraftId(draftId);
            creditInfo.setOrgId("1");
            creditInfo.setProdType("203");
            if (reportImages.size() > 0)
                pathMap.set_$203_6(reportImages);
            if (letterImages.size() > 0)
                pathMap.set_$203_21(letterImages);
            creditInfo.setPathMap(pathMap);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, so a cancelled picker leaves the list and label as they
        // were. A null or empty returned list clears both the list and its "已上传" label.
        if (resultCode == RESULT_OK && requestCode == REQUEST_REPORT_IMAGES) {
            ArrayList<ImageBaseBean> report = data.getParcelableArrayListExtra("uploadImage");
            reportImages.clear();
            if (report != null && report.size() > 0) {
                reportImages.addAll(report);
                creditReportText.setText("已上传");
            } else {
                creditReportText.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_LETTER_IMAGES) {
            ArrayList<ImageBaseBean> letter = data.getParcelableArrayListExtra("uploadImage");
            letterImages.clear();
            if (letter != null && letter.size() > 0) {
                letterImages.addAll(letter);
                creditLetterText.setText("已上传");
            } else {
                creditLetterText.setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same path as the title back button: with a false result the activity stays open under
        // the confirmation dialog.
        if (saveCreditInfoDraft()) {
            this.finish();
        } else {
            DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
        }
    }

    /**
     * 收集表单数据并查询本地缓存，始终返回 false
     */
    private boolean saveCreditInfoDraft() {
        // Exceptions from collecting or querying are printed and swallowed, so this call does not
        // throw into back navigation; the query result is not used.
        try {
            collectCreditInfo();
            ECheDaiCacheDaoOpe dicDao = ECheDaiCacheDaoOpe.getInstance(this);
            dicDao.queryCreditInfoData(draftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
