/*
 * Shows a fixed introduction screen for one car loan product. start() packs a serializable product
 * entity into the launching intent, and initParams reads it back to fill the header card.
 * initParams then fills four numbered sections with built-in text. The back title closes the
 * screen, and the submit button closes it and opens BorrowerActivity.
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
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.ui.borrower.bean.LoanExplainItemViewHolder;
import com.garnera.ddt.ui.borrower.bean.LoanInfoItemViewHolder;

public class BCydLoanExplainActivity extends BaseActivity {


    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.item_head)
    View itemHead;
    @BindView(R.id.item_property)
    View itemProperty;
    @BindView(R.id.item_condition)
    View itemCondition;
    @BindView(R.id.item_material)
    View itemMaterial;
    @BindView(R.id.item_explain)
    View itemExplain;

    /**
     * Each section text puts a blank line ("\n\n") between entries and is shown exactly as written
     * in its section's content view.
     */
    private static final String PROPERTY_TEXT = "额度范围：3-100万\n\n期限范围：1-24月\n\n放款时间：最快2小时\n\n业务类型：押证不押车、押车押证\n\n还款方式：等额等息、先息后本";
    private static final String CONDITION_TEXT = "年龄20-65周岁\n\n车龄不超过10年的蓝牌小轿车\n\n有稳定的收入";
    private static final String MATERIAL_TEXT = "二代身份证\n\n行驶证、车辆登记证\n\n交强险和商业险保单（申请金额>30 万，需提供商业险原件）\n\n工作证明（申请金额>30万元,需实地考察）";
    private static final String EXPLAIN_TEXT = "额度高：最高可达估价的90%\n\n不押车：借款不影响车辆使用\n\n到账快：最快当天到账\n\n流程简：流程简便，处理方便";

    /**
     * The entity travels as a Serializable extra under the key "a", which initParams reads back
     * with the same key, so the two keys must stay identical.
     */
    public static void start(Context context, MainPageBean.DataEntity.CheYiDaiEntity cheYiDaiEntity) {
        Intent starter = new Intent(context, BCydLoanExplainActivity.class);
        starter.putExtra("a", cheYiDaiEntity);
        context.startActivity(starter);
    }

    /**
     * Stays null when the screen is opened without the "a" extra; the header card then keeps
     * whatever its layout shows by default.
     */
    private MainPageBean.DataEntity.CheYiDaiEntity cheYiDaiEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bloanexplain);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        cheYiDaiEntity = (MainPageBean.DataEntity.CheYiDaiEntity) getIntent().getSerializableExtra("a");
        titleLeftCustom.setText("");
        titleTextCustom.setText("产品介绍");
        LoanInfoItemViewHolder loanInfoHolder = new LoanInfoItemViewHolder(itemHead);
        // Without an entity the whole header card is skipped, but the four sections below are
        // still filled.
        if (cheYiDaiEntity!=null) {
            loanInfoHolder.tvTypename.setText("车·车易贷");
            loanInfoHolder.tvBusinesstype.setText(cheYiDaiEntity.getBusinessType());
            loanInfoHolder.tvLoanscope.setText(cheYiDaiEntity.getLoanScope());
            loanInfoHolder.tvLoanterm.setText(cheYiDaiEntity.getLoanTerm());
            loanInfoHolder.tvLoantime.setText(cheYiDaiEntity.getLoanTime());
            // Appending "" turns the deal count into a string, whatever numeric type the getter
            // returns.
            loanInfoHolder.setDealCount(cheYiDaiEntity.getDealCount()+"");
        }
        // Each holder wraps one included section view; the sections are numbered "01" to "04" in
        // the order they appear.
        LoanExplainItemViewHolder propertyHolder = new LoanExplainItemViewHolder(itemProperty);
        propertyHolder.tvNo.setText("01");
        propertyHolder.tvTitle.setText("产品属性");
        propertyHolder.tvContent.setText(PROPERTY_TEXT);
        LoanExplainItemViewHolder conditionHolder = new LoanExplainItemViewHolder(itemCondition);
        conditionHolder.tvNo.setText("02");
        conditionHolder.tvTitle.setText("申请条件");
        conditionHolder.tvContent.setText(CONDITION_TEXT);
        LoanExplainItemViewHolder materialHolder = new LoanExplainItemViewHolder(itemMaterial);
        materialHolder.tvNo.setText("03");
        materialHolder.tvTitle.setText("所需材料");
        materialHolder.tvContent.setText(MATERIAL_TEXT);
        LoanExplainItemViewHolder explainHolder = new LoanExplainItemViewHolder(itemExplain);
        explainHolder.tvNo.setText("04");
        explainHolder.tvTitle.setText("产品说明");
        explainHolder.tvContent.setText(EXPLAIN_TEXT);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_left_custom, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            // finish() only marks this screen to close and does not end the method, so
            // BorrowerActivity is still started with this activity as its context.
            case R.id.tv_submit:
                finish();
                BorrowerActivity.start(this);
                break;
        }
    }



}
