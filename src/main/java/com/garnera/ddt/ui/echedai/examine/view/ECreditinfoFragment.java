/*
 * Collects five credit figures and two image sets, the report list (get_$203_6, imageType "6") and
 * the letter list (get_$203_21, imageType "21"), for a draft order held by the host activity. Each
 * time the fragment is shown, initListener reloads the cache row, asks the presenter for a QR
 * bitmap and fills the form through showCreditInfo. Image lists are edited in
 * EdraftPicUploadActivity and come back through onActivityResult into pathMap. On save,
 * isSupportLazyLoad checks the draft id and calls onRetry to persist the form; then the report
 * list must be non-empty before the bean goes to the host. initListener must run before any click,
 * because onClick and onRetry dereference cacheBean, pathMap and creditBean.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.AppState;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.draft.view.EOrderHost;
import com.garnera.ddt.ui.recordmodule.presenter.RecordPresenter;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.echedai.examine.mode.ECreditManager;
import com.garnera.ddt.ui.echedai.examine.presenter.ECreditContact;
import com.garnera.ddt.ui.echedai.examine.presenter.ECreditPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DecimalInputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit-info step shown inside an EOrderHost (the order entry or the audit entry). It keeps the credit bean, its image path map
 * and the cached "examine_temp" row, and writes the form back into that row each time validation
 * passes.
 */
public class ECreditinfoFragment extends BaseFragment<ECreditPresenterCompl
        , ECreditManager> implements RetryListener, ECreditContact.IView {

    /**
     * Filled by ECreditinfoFragment_ViewBinding and set back to null by its unbind, so these views
     * are only usable between those two calls.
     */
    @BindView(R.id.qb_layout)
    LinearLayout QBLayout;
    @BindView(R.id.info_auth)
    ImageView infoAuth;
    @BindView(R.id.pre_step)
    TextView pre_step;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;
    @BindView(R.id.credit_total_loan_edit)
    EditText creditTotalLoanEdit;
    @BindView(R.id.credit_monthly_repayment_edit)
    EditText creditMonthlyRepaymentEdit;
    @BindView(R.id.credit_cards_count_edit)
    EditText creditCardsCountEdit;
    @BindView(R.id.credit_max_credit_limit_edit)
    EditText creditMaxCreditLimitEdit;
    @BindView(R.id.credit_total_amount_edit)
    EditText creditTotalAmountEdit;
    @BindView(R.id.credit_letter_text)
    TextView creditLetterText;
    @BindView(R.id.credit_report_text)
    TextView creditReportText;


    /**
     * Set by casting the host in onCreate, so this fragment only works inside
     * an EOrderHost; any other host throws ClassCastException.
     */
    private EOrderHost<RecordPresenter, ?> orderActivity;

    /**
     * Replaced on every showCreditInfo call and never null afterwards; onRetry writes the form
     * fields into it.
     */
    private BaseCreditBean creditBean;
    /**
     * Either the bean's own map or a new empty entity; a new one only becomes part of creditBean
     * when onRetry calls setPathMap.
     */
    private BaseCreditBean.PathMapEntity pathMap;
    /**
     * Reloaded by initListener on every show; onClick and onRetry read it without a null check.
     */
    private ECheDaiCacheBean cacheBean;

    /**
     * Request codes let onActivityResult tell which upload screen returned and so which list of
     * pathMap to replace.
     */
    private static final int REQUEST_CODE_REPORT = 993;//征信报告
    private static final int REQUEST_CODE_LETTER = 992;//征信授权

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderActivity = (EOrderHost<RecordPresenter, ?>) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_e_credit_info;
    }

    @Override
    public void initView() {
        // Links presenter to this view and model; later presenter calls such as getQRUrl and
        // saveCredit depend on it.
        presenter.setVM(this, model);
    }


    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        // The header is hidden and next_step is relabelled, so the next_step click acts as this
        // page's save button.
        headUserinfoLayout.setVisibility(View.GONE);
        nextStep.setVisibility(View.VISIBLE);
        nextStep.setText("保存");

    }

    @Override
    public void initData() {
        // setFilters replaces the whole filter array, so any filter set in the layout is dropped;
        // the card count gets a 19.0 bound and the four money fields 999999.99.
        creditCardsCountEdit.setFilters(new InputFilter[]{new DecimalInputFilter(19.0)});
        creditTotalLoanEdit.setFilters(new InputFilter[]{new DecimalInputFilter(999999.99)});
        creditMonthlyRepaymentEdit.setFilters(new InputFilter[]{new DecimalInputFilter(999999.99)});
        creditTotalAmountEdit.setFilters(new InputFilter[]{new DecimalInputFilter(999999.99)});
        creditMaxCreditLimitEdit.setFilters(new InputFilter[]{new DecimalInputFilter(999999.99)});
    }


    @OnClick({R.id.credit_letter, R.id.credit_report, R.id.pre_step, R.id.next_step})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.credit_letter://征信授权
                // Both upload cases pass the current list for their type plus draft and loan ids,
                // so the upload screen starts from the images already attached.
                Intent intentletter = new Intent(getActivity(), EdraftPicUploadActivity.class);
                intentletter.putExtra("title", "征信授权书");
                intentletter.putExtra("draftId", orderActivity.draftId);
                intentletter.putExtra("loanId", cacheBean.getLoanId());
                intentletter.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intentletter.putParcelableArrayListExtra("uploadImage", (ArrayList<? extends Parcelable>) pathMap.get_$203_21());
                intentletter.putExtra("imageType", "21");
                startActivityForResult(intentletter, REQUEST_CODE_LETTER);

                break;
            case R.id.credit_report://征信报告
                Intent intent = new Intent(getActivity(), EdraftPicUploadActivity.class);
                intent.putExtra("title", "央行征信报告");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("loanId", cacheBean.getLoanId());
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent.putParcelableArrayListExtra("uploadImage", (ArrayList<? extends Parcelable>) pathMap.get_$203_6());
                intent.putExtra("imageType", "6");
                startActivityForResult(intent, REQUEST_CODE_REPORT);
                break;
            case R.id.next_step:
                // Passing false skips the letter and report label checks, but the form is still
                // written to the cache before the report list is checked; only the report images
                // are required here, not the letter.
                if (isSupportLazyLoad(false) && pathMap != null) {
                    if (pathMap.get_$203_6() != null && pathMap.get_$203_6().size() != 0) {
                        orderActivity.orderInfo.setCustomerCredit(creditBean);
                        // presenter.saveCredit runs only when nextPage returns false; otherwise
                        // the host handles the step with orderInfo already updated.
                        if (!orderActivity.nextPage(this)) orderActivity.presenter.saveCredit(creditBean);
                    } else {
                        CustomToast.getInstance().showMessage("请先上传央行征信报告！");
                    }

                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isSupportLazyLoad(boolean isSupervisor) {
        // Returns false with a toast when draftId is blank, so the form is never cached before
        // personal info has a draft id.
        boolean within = false;
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
        } else {
            String letterText = creditLetterText.getText().toString().trim();
            String reportText = creditReportText.getText().toString().trim();
            String maxCreditLimitEdit = creditMaxCreditLimitEdit.getText().toString().trim();

            // The two labels only ever hold "已上传" or "", so in supervisor mode a non-blank label
            // means that image set has at least one image.
            if (isSupervisor) {
                if (AppUtils.isBlank(letterText)) {
                    showToast("请输入" + getResources().getString(R.string.credit_letter_text));
                    return within;
                }
                if (AppUtils.isBlank(reportText)) {
                    showToast("请输入" + getResources().getString(R.string.credit_report_text));
                    return within;
                }
            }
            // Caches the form before returning true, so onClick's later report check cannot lose
            // typed values.
            onRetry();
            within = true;
        }
        return within;
    }

    @Override
    public void initListener() {
        RequestController.getInstance().setTarget(this);
        //获取缓存数据
        cacheBean = AppState.getInstance().getDaoOpe().queryByType("examine_temp");

        // QR is requested only when both card name and card number are non-blank; the bitmap
        // arrives asynchronously in gotQRUrl.
        BasePersonalBean basePersonalBean = orderActivity.orderInfo.getCustomerInfo();

        if (basePersonalBean != null && !AppUtils.isBlank(basePersonalBean.getCardName())
                && !AppUtils.isBlank(basePersonalBean.getCardNo())) {
            String name = basePersonalBean.getCardName();
            String cardno = basePersonalBean.getCardNo();
            presenter.getQRUrl(cardno, name);
        }

        //显示
        showCreditInfo(creditBean);

        // This later call decides the final creditBean: the host's customer credit when present,
        // otherwise a new empty bean that replaces the earlier one.
        if (orderActivity.orderInfo != null) {
            BaseCreditBean baseCreditBean = orderActivity.orderInfo.getCustomerCredit();
            showCreditInfo(baseCreditBean);
        } else {
            showCreditInfo(creditBean);
        }

    }

    /**
     * 显示数据
     */
    public void showCreditInfo(BaseCreditBean baseCreditBean) {
        // Only a non-null bean updates tab 2 with its completeness; a new empty bean leaves the
        // tab as it was.
        if (baseCreditBean != null) {
            creditBean = baseCreditBean;
            orderActivity.setTabPercentAndRefresh(2, creditBean.getCompleteness());
        } else {
            creditBean = new BaseCreditBean();
        }

        pathMap = creditBean.getPathMap();
        if (pathMap == null) {
            pathMap = new BaseCreditBean.PathMapEntity();
        }
        if (creditBean != null) {
            creditTotalLoanEdit.setText(creditBean.getCreditTotalLoan());
            creditMonthlyRepaymentEdit.setText(creditBean.getCreditMonthlyRepayment());
            creditCardsCountEdit.setText(creditBean.getCreditCardsCount());
            creditTotalAmountEdit.setText(creditBean.getCreditTotalAmount());
            creditMaxCreditLimitEdit.setText(creditBean.getCreditMaxCreditLimit());

            if (pathMap != null) {
                // Each label shows "已上传" when its list has at least one image and is cleared
                // otherwise, e.g. an empty report list clears creditReportText.
                List<ImageBaseBean> reportImages = pathMap.get_$203_6();
                List<ImageBaseBean> letterImages = pathMap.get_$203_21();
                if (reportImages != null && reportImages.size() > 0) {
                    creditReportText.setText("已上传");
                } else {
                    creditReportText.setText("");
                }
                if (letterImages != null && letterImages.size() > 0) {
                    creditLetterText.setText("已上传");
                } else {
                    creditLetterText.setText("");
                }

            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initListener();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with a non-null list changes pathMap; a cancelled upload leaves the old
        // list and label, and an empty returned list clears the label.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_REPORT) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            if (uploadImage != null) {
                pathMap.set_$203_6(uploadImage);
                if (uploadImage.size() > 0) {
                    creditReportText.setText("已上传");
                } else {
                    creditReportText.setText("");
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LETTER) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            if (uploadImage != null) {
                pathMap.set_$203_21(uploadImage);
                if (uploadImage.size() > 0) {
                    creditLetterText.setText("已上传");
                } else {
                    creditLetterText.setText("");
                }
            }
        }

    }

    @Override
    public void onUpdatePageInfoSuccess(ModelBean modelBean) {

    }

    @Override
    public void onUpdatePageInfoFail(String msg, int resultCode) {
        // Failures surface as a toast; success needs no UI change here.
        showToast(msg);
    }

    @Override
    public void gotQRUrl(Bitmap bitmapUrl) {
        // A null bitmap leaves the QR area untouched, so it stays as the layout set it.
        if (bitmapUrl != null) {
            QBLayout.setVisibility(View.VISIBLE);
            infoAuth.setImageBitmap(bitmapUrl);
        }

    }

    //保存填写的数据到数据库
    @Override
    public void onRetry() {

        // Values are stored as trimmed strings, so an empty field is saved as "" rather than left
        // unchanged.
        creditBean.setCreditTotalLoan(creditTotalLoanEdit.getText().toString().trim());
        creditBean.setCreditMonthlyRepayment(creditMonthlyRepaymentEdit.getText().toString().trim());
        creditBean.setCreditCardsCount(creditCardsCountEdit.getText().toString().trim());
        creditBean.setCreditTotalAmount(creditTotalAmountEdit.getText().toString().trim());
        creditBean.setCreditMaxCreditLimit(creditMaxCreditLimitEdit.getText().toString().trim());


        //基本信息
        creditBean.setDraftId(orderActivity.draftId);
        // These fixed values are rewritten on every save, whatever the bean held before.
        creditBean.setOrgId("1");
        creditBean.setProdType("203");


        // Reattaching pathMap keeps the uploaded image lists in the serialized bean even when
        // showCreditInfo had to create a new map.
        creditBean.setPathMap(pathMap);

        // The whole bean is stored as JSON in credit_data_entity, then the row is written back
        // through the examine-type update.
        cacheBean.setCredit_data_entity(GsonUtil.toJson(creditBean));
        AppState.getInstance().getDaoOpe().updateByExamineType(cacheBean);

    }

}
