/*
 * Shows a fixed product-introduction screen for a car loan. start() packs a loan bean into the
 * intent under the key "a", and initParams reads it back to fill the header view. It then fills
 * four numbered sections, each with a constant title and body text. The header fields are filled
 * only when the bean is present, while the four sections are always filled. Clicking the title's
 * left view closes the screen; the submit button closes it and opens BorrowerActivity.
 */
package com.garnera.ddt.ui.borrower.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.ui.borrower.bean.DiscoveryBean;
import com.garnera.ddt.ui.borrower.bean.LoanExplainItemViewHolder;
import com.garnera.ddt.ui.borrower.bean.LoanInfoItemViewHolder;

public class BXxdLoanExplainActivity extends BaseActivity {
    /**
     * The four body texts separate their entries with "\n\n", so each entry shows on its own line
     * with a blank line between entries.
     */
    private static final String PROPERTY_TEXT =
            "额度范围：3-30万\n\n期限范围：12—36月\n\n放款时间：最快2小时\n\n业务类型：车辆信用贷-不押车\n\n还款方式：等额等息";
    private static final String CONDITION_TEXT =
            "年龄23-62周岁\n\n购车满6个月，车龄不超过8年的蓝牌小轿车\n\n有稳定的收入\n\n有良好的信用记录";
    private static final String MATERIAL_TEXT = "二代身份证\n\n行驶证\n\n车辆按揭流水\n\n征信报告";
    private static final String EXPLAIN_TEXT =
            "不押车：借款不影响车辆使用\n\n到账快：最快当天到账\n\n流程简：流程简便，处理方便\n\n费用低：最低费用1.8%";
    @BindView(R.id.title_left_custom) TextView titleLeftCustom;
    @BindView(R.id.title_text_custom) TextView titleTextCustom;
    @BindView(R.id.item_head) View itemHead;
    @BindView(R.id.item_property) View itemProperty;
    @BindView(R.id.item_condition) View itemCondition;
    @BindView(R.id.item_material) View itemMaterial;
    @BindView(R.id.item_explain) View itemExplain;
    private DiscoveryBean.DataBean.ECarLoanBean loanBean;

    /**
     * The bean is stored under the key "a", and initParams reads it back with
     * getSerializableExtra, so both sides must keep that key and the bean must travel as
     * Serializable.
     */
    public static void start(Context context, DiscoveryBean.DataBean.ECarLoanBean bean) {
        Intent intent = new Intent(context, BXxdLoanExplainActivity.class);
        intent.putExtra("a", bean);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs.
        setContentView(R.layout.activity_bloanexplain);
        super.onCreate(savedInstanceState);
    }

    @Override protected void initView() {
        // empty
    }

    @Override public void initParams() {
        // If the extra is missing or of another type, this yields null or throws a cast error. A
        // null bean skips the header block, leaving the header views as the layout defines them.
        loanBean = (DiscoveryBean.DataBean.ECarLoanBean) getIntent().getSerializableExtra("a");
        titleLeftCustom.setText("");
        titleTextCustom.setText("产品介绍");

        LoanInfoItemViewHolder loanInfoItemViewHolder = new LoanInfoItemViewHolder(itemHead);
        if (loanBean != null) {
            loanInfoItemViewHolder.tvTypename.setText("鑫信贷");
            loanInfoItemViewHolder.tvBusinesstype.setText(loanBean.getBusinessType());
            loanInfoItemViewHolder.tvLoanscope.setText(loanBean.getLoanScope());
            loanInfoItemViewHolder.tvLoanterm.setText(loanBean.getLoanTerm());
            loanInfoItemViewHolder.tvLoantime.setText(loanBean.getLoanTime());
            // Appending "" turns the count into text, so a count of 12 is passed as "12".
            loanInfoItemViewHolder.setDealCount(loanBean.getDealCount() + "");
        }

        // Each section view is wrapped in the same holder type and given a two-digit number, a
        // title and constant text. The numbers run "01" to "04" in layout order.
        LoanExplainItemViewHolder loanExplainItemHolder1 = new LoanExplainItemViewHolder(itemProperty);
        loanExplainItemHolder1.tvNo.setText("01");
        loanExplainItemHolder1.tvTitle.setText("产品属性");
        loanExplainItemHolder1.tvContent.setText(PROPERTY_TEXT);

        LoanExplainItemViewHolder loanExplainItemHolder2 = new LoanExplainItemViewHolder(itemCondition);
        loanExplainItemHolder2.tvNo.setText("02");
        loanExplainItemHolder2.tvTitle.setText("申请条件");
        loanExplainItemHolder2.tvContent.setText(CONDITION_TEXT);

        LoanExplainItemViewHolder loanExplainItemHolder3 = new LoanExplainItemViewHolder(itemMaterial);
        loanExplainItemHolder3.tvNo.setText("03");
        loanExplainItemHolder3.tvTitle.setText("所需材料");
        loanExplainItemHolder3.tvContent.setText(MATERIAL_TEXT);

        LoanExplainItemViewHolder loanExplainItemHolder4 = new LoanExplainItemViewHolder(itemExplain);
        loanExplainItemHolder4.tvNo.setText("04");
        loanExplainItemHolder4.tvTitle.setText("产品说明");
        loanExplainItemHolder4.tvContent.setText(EXPLAIN_TEXT);
    }

    @Override public void initData() {
        // empty
    }

    @Override public void initListener() {
        // empty
    }

    /**
     * Both ids close this screen; only the submit button also opens another one.
     */
    @OnClick({ R.id.title_left_custom, R.id.tv_submit }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.tv_submit:
                // finish() only marks this activity to close, so the next line still runs and
                // BorrowerActivity is started from this context.
                finish();
                BorrowerActivity.start(this);
                break;
            default:
                break;
        }
    }
}
