/*
 * Second pre-audit screen that shows the assessed score range passed in the intent, rounded to one
 * decimal. The user may continue only if the rounded upper bound clears the threshold for the loan
 * type. Continuing asks the presenter for an audit start time. A result with data opens the
 * examine screen for that loan type and closes this page, while a failure only shows the message.
 * The loan type and the assessment are read from the intent extras once, in onCreate.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.examine.model.PreAudit2Manager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2PresenterCompl;

import java.math.BigDecimal;

public class PreAudit2Activity extends BaseActivity<PreAudit2PresenterCompl, PreAudit2Manager>
        implements PreAudit2Contact.IView {

    @BindView(R.id.tv_value)
    TextView tvValue;

    private String loanType;
    private AssessResultVer2Bean.DataBean assessResult;
    private double minScore, maxScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and both extras are in place before the base class's onCreate runs, so
        // anything that call triggers already sees them.
        setContentView(R.layout.activity_pre_aduit2);
        loanType = getIntent().getStringExtra(AppConstants.XF_MODE_KEY);
        assessResult = (AssessResultVer2Bean.DataBean) getIntent().getSerializableExtra("value");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        setTitleBarSimple(R.id.titlebar, "初审结果", this);
        BigDecimal min = new BigDecimal(assessResult.getMin());
        BigDecimal max = new BigDecimal(assessResult.getMax());
        // Rounds HALF_UP to one decimal, e.g. min 3.84 becomes 3.8 and max 4.25 becomes 4.3, shown
        // as "3.8 - 4.3"; checkRequirement tests the rounded maxScore.
        minScore = min.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        maxScore = max.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvValue.setText(minScore+" - "+maxScore);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_next)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_custom:
                closePage();
                break;

            case R.id.tv_next:
                if (checkRequirement()){
                    showLoading();
                    presenter.getStartAuditTime();
                }
                break;
        }
    }

    public boolean checkRequirement(){
        // The gate uses the rounded score, so a raw max of 3.96 rounds to 4.0 and passes for
        // "鑫抵贷". A loan type matching neither branch skips both checks and returns true.
        if (loanType.equals("鑫抵贷")){
            if (maxScore<4.0){
                showToast(R.string.pre_audit_notyet);
                return false;
            }
        }else if (loanType.equals("鑫信贷")){
            if (maxScore<3.0){
                showToast(R.string.pre_audit_notyet);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onGetStartAuditTimeSuccess(AuditTimeBean bean) {
        if (bean.getData() != null) {
            if (loanType.equals("鑫抵贷")){
                Navigator.openExamine(context, bean);
            }else if (loanType.equals("鑫信贷")){
                Navigator.openEExamine(context, bean);
            }
            // The page closes whenever data is present, even if the loan type matched neither
            // branch and nothing was opened.
            closePage();
        }
    }

    @Override
    public void onGetStartAuditTimeFail(String msg, int code) {showToast(msg);}

    @Override
    public void onBackPressed() {closePage();}

    private void closePage(){
        finish();
    }
}
