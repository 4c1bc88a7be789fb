/*
 * Shows the detail of one income or payment record and lets the user settle selected commission
 * rows. initListener reads the record id and mode from the Intent and asks the presenter for the
 * record. onFundRecordRequestSuccess then fills an order-info list and up to three commission
 * tables, and each table row may carry a checkbox. Row selection lives in the TableRowsBean
 * objects; tableRows and checkBoxes are index-aligned lists, and updateTotalMoney rebuilds
 * selectedOrderIds from them. The bottom button confirms through a dialog and submits
 * selectedOrderIds with payTypeCode; on success the commission page is signalled and this screen
 * closes.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.TableRowsBean;
import com.garnera.ddt.bean.WalletPayDetailBean;
import com.garnera.ddt.bean.WalletTableItemBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.PayDetailModel;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PayDetailContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PayDetailPresenter;
import com.garnera.ddt.ui.publicmodel.util.BillRowViewHolder;
import com.garnera.ddt.ui.publicmodel.util.TableItemViewHolder;
import com.garnera.ddt.ui.publicmodel.util.TableViewHolder;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.LogUtil;
import com.garnera.ddt.widget.CustomToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PayDetailActivity extends BaseActivity<PayDetailPresenter, PayDetailModel> implements PayDetailContact.IView {
    /**
     * Values of the operateType extra. They choose the titles, the messages, the amount column
     * header and which request code payTypeCode holds.
     */
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_PAY = 2;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.pay_tables)
    LinearLayout payTables;
    @BindView(R.id.pay_order_contain)
    LinearLayout payOrderContain;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.total_title)
    TextView totalTitle;
    @BindView(R.id.balance_money)
    TextView balanceMoney;
    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;
    @BindView(R.id.immediately_pay)
    TextView immediatelyPay;
    @BindView(R.id.pay_select_all)
    TextView paySelectAll;
    @BindView(R.id.bottom_pay_layout)
    LinearLayout bottomPayLayout;
    @BindView(R.id.order_info_layout)
    LinearLayout orderInfoLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private String orderId;//订单号
    private int operateType;//收款或者支出
    /**
     * The true initializer is overwritten in initListener, where a missing showPay extra yields
     * false.
     */
    private boolean showPay = true;//是否显示底部支付栏，可勾选条目
    private boolean selectAll = false;//全选状态
    /**
     * Set from ApiUrls in initListener according to operateType and sent with the selected ids. It
     * stays null for any other operateType.
     */
    private String payTypeCode;
    private String balance;
    private String tradeType;
    private String confirmMessage;

    /**
     * tableRows and checkBoxes are appended together in addTableView, and only when showPay is
     * true, so index i in one matches index i in the other; toggleSelectAll relies on that
     * pairing.
     */
    private List<TableRowsBean> tableRows = new ArrayList<>();
    private List<ImageView> checkBoxes = new ArrayList<>();
    /**
     * Derived list that updateTotalMoney clears and refills from rows whose checkStatus is true,
     * so it is current only after that method runs.
     */
    private List<String> selectedOrderIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // All extras are read before the request is sent, because addTableView reads showPay,
        // operateType, tradeType and orderId when it renders the result.
        orderId = getIntent().getStringExtra("orderID");
        showPay = getIntent().getBooleanExtra("showPay", false);
        operateType = getIntent().getIntExtra("operateType", 0);
        balance = getIntent().getStringExtra("balance");
        tradeType = getIntent().getStringExtra("tradeType");

        presenter.requestFundRecordPresenter(orderId);

        //显示底部的立即收款或立即支付栏
        if (showPay) {
            // Bottom padding of 50 dp keeps the end of the scroll content from sitting under the
            // bottom bar that is made visible next.
            scrollView.setPadding(0, 0, 0, AppUtils.dpToPx(50.0F));
            bottomPayLayout.setVisibility(View.VISIBLE);
        }
        // An operateType other than 1 or 2 leaves the texts, confirmMessage and payTypeCode unset.
        if (operateType == TYPE_INCOME) {
            titleTextCustom.setText("收入详情");
            immediatelyPay.setText("线下收款");
            totalTitle.setText("合计：");
            confirmMessage = "确定线下收款吗？确认后将判定达人已支付此笔费用，请谨慎操作";
            payTypeCode = ApiUrls.applyReceipt;
        } else if (operateType == TYPE_PAY) {
            titleTextCustom.setText("支出详情");
            immediatelyPay.setText("立即支付");
            confirmMessage = "确定支付已选提成吗？";
            totalTitle.setText("合计：");
            // Only the payment mode shows the value passed in the balance extra.
            balanceLayout.setVisibility(View.VISIBLE);
            balanceMoney.setText(balance);
            payTypeCode = ApiUrls.applyDefrayal;
        }
    }

    @OnClick({R.id.title_left_custom, R.id.pay_select_all, R.id.immediately_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.pay_select_all:
                toggleSelectAll();
                break;
            case R.id.immediately_pay:
                // selectedOrderIds reflects the last updateTotalMoney call. When it is empty, the
                // dialog is skipped and a mode-specific toast asks the user to pick a row.
                if (selectedOrderIds.size() > 0) {
                    CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                        @Override
                        public void onDialogConfirm(int position) {
                            // The request runs only after the user confirms in the dialog.
                            presenter.applyMoneyPresenter(payTypeCode, selectedOrderIds);
                        }

                        @Override
                        public void onDialogDismiss(int position) {

                        }
                    }, "", confirmMessage, "确定", "取消", 0, true);
                } else {
                    if (operateType == TYPE_INCOME)
                        CustomToast.getInstance().showMessage("请选择待收款项");
                    else if (operateType == TYPE_PAY)
                        CustomToast.getInstance().showMessage("请选择待支付款项");
                }
                break;
        }
    }

    /**
     * 切换全选/不全选状态改变全部的勾选状态
     */
    private void toggleSelectAll() {
        // Only rows with canSelect true are touched, so rows locked as pre-checked keep their
        // tick, and rows whose isOption is false get no state change. The header icon is set
        // inside the loop, so with no selectable rows the icon keeps its image while selectAll
        // still flips.
        for (int i = 0; i < tableRows.size(); i++) {
            TableRowsBean rows = tableRows.get(i);
            if (rows.isCanSelect()) {
                if (!selectAll) {
                    paySelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chb_sel, 0, 0, 0);
                    if (rows.isOption()) {
                        rows.setCheckStatus(true);
                        checkBoxes.get(i).setImageResource(R.drawable.chb_sel);
                    }
                } else {
                    paySelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chb_nor, 0, 0, 0);
                    if (rows.isOption()) {
                        rows.setCheckStatus(false);
                        checkBoxes.get(i).setImageResource(R.drawable.chb_nor);
                    }
                }
            }
        }
        // Flipped after the loop, so the branch taken above used the previous state; the total and
        // the selected ids are then recomputed.
        selectAll = !selectAll;
        updateTotalMoney();
    }

    /**
     * 更新合计金额
     */
    private void updateTotalMoney() {
        // Sums the amounts of all checked rows, including locked pre-checked ones. Example:
        // checked amounts 12.5 and 3 give 15.5, shown as "¥ 15.5"; doubleValue drops trailing
        // zeros, so the text does not always show two decimals.
        BigDecimal temp = new BigDecimal(0.0);
        // Cleared first so the list is rebuilt in tableRows order rather than appended to.
        selectedOrderIds.clear();
        for (TableRowsBean rows : tableRows) {
            if (rows.isCheckStatus()) {
                temp = temp.add(new BigDecimal(rows.getAmount()));
                LogUtil.logError("" + temp.doubleValue());
                selectedOrderIds.add(rows.getOrderId());
            }
        }
        totalMoney.setText("\u00A5 " + temp.setScale(2, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * 添加各种提成信息的表格
     */
    private void addTableView(WalletTableItemBean rows) {
        View tableView = LayoutInflater.from(this).inflate(R.layout.wallet_detail_table, null);
        TableViewHolder tableViewHolder = new TableViewHolder(tableView);
        tableViewHolder.walletTableTitle.setText(rows.getTitle());
        // Runs size + 1 times: j = 0 inflates the header and each j >= 1 shows data row j - 1. For
        // example, a table with 3 rows yields 4 item views.
        for (int j = 0; j <= rows.getRows().size(); j++) {
            //第0行为表头
            final View tableItemView = LayoutInflater.from(this).inflate(R.layout.wallet_detail_table_item, null);
            final TableItemViewHolder tableItemViewHolder = new TableItemViewHolder(tableItemView);
            if (j == 0) {
                tableItemView.setBackgroundResource(R.color.gray);
                // When the selection column is on, the header's first column shows its text label
                // in place of a checkbox.
                if (showPay) {
                    tableItemViewHolder.walletTableLayout1.setVisibility(View.VISIBLE);
                    tableItemViewHolder.walletTableItem1.setVisibility(View.VISIBLE);
                    tableItemViewHolder.walletTableCheckbox.setVisibility(View.GONE);
                } else {
                    tableItemViewHolder.walletTableLayout1.setVisibility(View.GONE);
                }
                if (operateType == TYPE_INCOME) {
                    tableItemViewHolder.walletTableItem3.setText("待收金额");
                } else if (operateType == TYPE_PAY) {
                    tableItemViewHolder.walletTableItem3.setText("待付金额");
                }
            } else {
                final TableRowsBean rowsBean = rows.getRows().get(j - 1);
                tableItemViewHolder.walletTableItem2.setText(rowsBean.getApplyTime());
                tableItemViewHolder.walletTableItem3.setText(String.valueOf(rowsBean.getAmount()));
                tableItemViewHolder.walletTableItem4.setText(rowsBean.getBonusStatus());


                // The status colour is chosen by exact text match, and any other status text is
                // grey.
                if ("待收款".equals(rowsBean.getBonusStatus())) {
                    tableItemViewHolder.walletTableItem4.setTextColor(Color.parseColor("#CEA76E"));
                } else if ("待支付".equals(rowsBean.getBonusStatus())) {
                    tableItemViewHolder.walletTableItem4.setTextColor(Color.parseColor("#FF721F"));
                } else {
                    tableItemViewHolder.walletTableItem4.setTextColor(Color.parseColor("#999999"));
                }

                if (showPay) {
                    tableItemViewHolder.walletTableLayout1.setVisibility(View.VISIBLE);
                    tableItemViewHolder.walletTableItem1.setVisibility(View.GONE);
                    tableItemViewHolder.walletTableCheckbox.setVisibility(View.VISIBLE);
                    // The row bean is stored as the tag so the click listener below reads the same
                    // bean back from the clicked view.
                    tableItemViewHolder.walletTableCheckbox.setTag(rowsBean);
                    checkBoxes.add(tableItemViewHolder.walletTableCheckbox);
                    tableRows.add(rowsBean);
                    // Three checkbox states. Rows with isOption false get the disabled image and
                    // no listener. The row matching both tradeType and the opened orderId is
                    // ticked and locked with canSelect false. Every other row is unticked,
                    // selectable and toggles on tap.
                    if (!rowsBean.isOption()) {
                        tableItemViewHolder.walletTableCheckbox.setImageResource(R.drawable.chb_dis);//设置成不可操作
                    } else if (tradeType.equals(rowsBean.getSource()) && orderId.equals(rowsBean.getOrderId())) {
                        tableItemViewHolder.walletTableCheckbox.setImageResource(R.drawable.chb_sel);//设置成已勾选
                        rowsBean.setCheckStatus(true);
                        rowsBean.setCanSelect(false);//不可再切换勾选
                    } else {
                        tableItemViewHolder.walletTableCheckbox.setImageResource(R.drawable.chb_nor);
                        rowsBean.setCanSelect(true);
                        tableItemViewHolder.walletTableCheckbox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TableRowsBean item = (TableRowsBean) view.getTag();
                                if (!item.isCheckStatus()) {
                                    item.setCheckStatus(true);
                                    tableItemViewHolder.walletTableCheckbox.setImageResource(R.drawable.chb_sel);
                                } else {
                                    item.setCheckStatus(false);
                                    tableItemViewHolder.walletTableCheckbox.setImageResource(R.drawable.chb_nor);
                                }
                                // Each tap recomputes the total and selectedOrderIds.
                                updateTotalMoney();
                            }
                        });
                    }
                } else {
                    // Without showPay the row is never added to tableRows, so it cannot count
                    // towards the total.
                    tableItemViewHolder.walletTableLayout1.setVisibility(View.GONE);
                }
            }
            tableViewHolder.walletTableContain.addView(tableItemView);
        }
        payTables.addView(tableView);
    }

    /**
     * 添加账单详情内容
     */
    private void addBillRows(WalletPayDetailBean.DataBean.BillBean bill) {
        // Each bill row becomes one label/content line, appended to payOrderContain in list order.
        for (WalletPayDetailBean.DataBean.BillBean.RowsBean rowsBean : bill.getRows()) {
            View orderItemView = LayoutInflater.from(this).inflate(R.layout.wallet_order_item, null);
            BillRowViewHolder billRowViewHolder = new BillRowViewHolder(orderItemView);
            billRowViewHolder.walletOrderItemTitle.setText(rowsBean.getLabelName());
            billRowViewHolder.walletOrderItemContent.setText(rowsBean.getContent());
            payOrderContain.addView(orderItemView);
        }
    }

    @Override
    public void onFundRecordRequestSuccess(WalletPayDetailBean walletPayDetailBean) {
        // If data is null, nothing is added and the total keeps its layout text.
        if (walletPayDetailBean.getData() != null) {
            if (walletPayDetailBean.getData().getBill() != null) {
                orderInfoLayout.setVisibility(View.VISIBLE);
                addBillRows(walletPayDetailBean.getData().getBill());
            }

            // Tables are appended in the order zxf, yjtc, cltc, and each is added only if present.
            if (walletPayDetailBean.getData().getZxf() != null) {
                addTableView(walletPayDetailBean.getData().getZxf());
            }
            if (walletPayDetailBean.getData().getYjtc() != null) {
                addTableView(walletPayDetailBean.getData().getYjtc());
            }
            if (walletPayDetailBean.getData().getCltc() != null) {
                addTableView(walletPayDetailBean.getData().getCltc());
            }
            // Called once all tables exist, so the pre-checked row's amount is already in the
            // total, and its order id already in selectedOrderIds, before any tap.
            updateTotalMoney();
        }
    }

    @Override
    public void onFundRecordRequestFailed(int code, String msg) {
        CustomToast.getInstance().showMessage(msg);
    }

    @Override
    public void onApplyMoneySuccess(ModelBean modelBean) {
        if (modelBean != null) {
            // Status 1 counts as success; any other status shows the server message and keeps the
            // screen open. A null body does nothing.
            if (modelBean.getStatus() == 1) {
                if (operateType == TYPE_INCOME)
                    CustomToast.getInstance().showMessage("收款成功！");
                else if (operateType == TYPE_PAY)
                    CustomToast.getInstance().showMessage("支付成功！");
                // Notifies ActivityStack under MyCommissionActivity's class name before this
                // screen closes.
                ActivityStack.getInstance().notifyObserver(MyCommissionActivity.class.getName());
                finish();
            } else {
                CustomToast.getInstance().showMessage(modelBean.getMessage());
            }
        }
    }

    @Override
    public void onApplyMoneyFailed(String failMessage, int code) {
        CustomToast.getInstance().showMessage(failMessage);
    }
}
