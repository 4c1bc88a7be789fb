/*
 * Product introduction screen for a loan offer. start() puts a CarELoanBean into the intent under
 * key "a". initParams reads it back and fills the header row from its fields when it is present,
 * then fills four numbered sections with fixed text. The back view closes the screen, and submit
 * closes it and opens BorrowerActivity. initView, initData and initListener have nothing to do
 * here.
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

public class BXddLoanExplainActivity extends BaseActivity {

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
   * Fixed section texts. Each "\n\n" leaves a blank line between entries.
   */
  private static final String contentText1 = "额度范围：3-100万\n\n期限范围：12-36月\n\n放款时间：最快2小时\n\n业务类型：押证不押车、押车押证\n\n还款方式：等额等息、先息后本";
  private static final String contentText2 = "年龄20-65周岁\n\n车龄不超过10年的蓝牌小轿车\n\n有稳定的收入";
  private static final String contentText3 = "二代身份证\n\n行驶证、车辆登记证\n\n交强险和商业险保单（申请金额>30 万，需提供商业险原件）\n\n工作证明（申请金额>30万元,需实地考察）";
  private static final String contentText4 = "额度高：最高可达估价的90%\n\n不押车：借款不影响车辆使用\n\n到账快：最快当天到账\n\n流程简：流程简便，处理方便";

  /**
   * Stays null when the screen is started without the "a" extra, in which case the header fields
   * are not filled.
   */
  private DiscoveryBean.DataBean.CarELoanBean loanBean;


  public static void start(Context context, DiscoveryBean.DataBean.CarELoanBean bean) {
    Intent intent = new Intent(context, BXddLoanExplainActivity.class);
    // Read back in initParams with getSerializableExtra under the same key "a", so the two keys
    // must match.
    intent.putExtra("a", bean);
    context.startActivity(intent);
  }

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

    // If the extra is absent the result is null. If some other type was stored under "a", the cast
    // throws ClassCastException.
    loanBean = (DiscoveryBean.DataBean.CarELoanBean) getIntent().getSerializableExtra("a");

    // The back label is emptied, but the view still handles clicks through onViewClicked.
    titleLeftCustom.setText("");
    titleTextCustom.setText("产品介绍");

    // The holder is created even without a bean, so the header keeps whatever its layout shows
    // when nothing is filled in.
    LoanInfoItemViewHolder infoItemViewHolder = new LoanInfoItemViewHolder(itemHead);
    if (loanBean != null) {
      infoItemViewHolder.tvTypename.setText("鑫抵贷");
      infoItemViewHolder.tvBusinesstype.setText(loanBean.getBusinessType());
      infoItemViewHolder.tvLoanscope.setText(loanBean.getLoanScope());
      infoItemViewHolder.tvLoanterm.setText(loanBean.getLoanTerm());
      infoItemViewHolder.tvLoantime.setText(loanBean.getLoanTime());
      // Appending "" turns the deal count into the text that setDealCount takes.
      infoItemViewHolder.setDealCount(loanBean.getDealCount() + "");
    }

    // Each section wraps one included layout and sets its number, title and body. The four blocks
    // below differ only in those three values.
    LoanExplainItemViewHolder explainItemViewHolder1 = new LoanExplainItemViewHolder(itemProperty);
    explainItemViewHolder1.tvNo.setText("01");
    explainItemViewHolder1.tvTitle.setText("产品属性");
    explainItemViewHolder1.tvContent.setText(contentText1);

    LoanExplainItemViewHolder explainItemViewHolder2 = new LoanExplainItemViewHolder
        (itemCondition);
    explainItemViewHolder2.tvNo.setText("02");
    explainItemViewHolder2.tvTitle.setText("申请条件");
    explainItemViewHolder2.tvContent.setText(contentText2);

    LoanExplainItemViewHolder explainItemViewHolder3 = new LoanExplainItemViewHolder
        (itemMaterial);
    explainItemViewHolder3.tvNo.setText("03");
    explainItemViewHolder3.tvTitle.setText("所需材料");
    explainItemViewHolder3.tvContent.setText(contentText3);

    LoanExplainItemViewHolder explainItemViewHolder4 = new LoanExplainItemViewHolder
        (itemExplain);
    explainItemViewHolder4.tvNo.setText("04");
    explainItemViewHolder4.tvTitle.setText("产品说明");
    explainItemViewHolder4.tvContent.setText(contentText4);

  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {

  }


  @OnClick({R.id.title_left_custom, R.id.tv_submit})
  public void onViewClicked(View view) {
    // Both bound ids arrive here, and the id decides between just closing and closing then opening
    // BorrowerActivity.
    switch (view.getId()) {
      case R.id.title_left_custom:
        finish();
        break;
      case R.id.tv_submit:
        // finish() only schedules this screen to close, so BorrowerActivity is still started with
        // this context and this screen does not stay on the back stack.
        finish();
        BorrowerActivity.start(this);
        break;
    }
  }
}
