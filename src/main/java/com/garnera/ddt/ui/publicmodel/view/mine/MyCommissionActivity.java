/*
 * Shows a paged list of commission records with a running total, filtered by an income/expense
 * tab, a chosen month and a numeric wallet type. Each reload path (first load, pull-to-refresh,
 * tab switch, filter dialog, a "withdraw" event, retry) resets pageIndex and hasMore and asks the
 * presenter for page 1 with a trailing 2, while the list's scroll listener asks for the next page
 * with a trailing 1. The presenter reports back through onMyCommissionSuccess or
 * onMyCommissionFail, which merge records into the one list the adapter holds and update the
 * total. startDate, commissionType and walletType are shared filter state read by every request,
 * so changing any of them takes effect on the next request.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.adapter.MyCommissionAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.MyCommissionBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.publicmodel.model.minepage.MyCommissionManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MyCommissionContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MyCommissionPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.MyCommissionDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @类名: MyCommissionActivity.java
 * @类说明: 我的提成界面
 */
public class MyCommissionActivity extends BaseActivity<MyCommissionPresenterCompl, MyCommissionManager>
        implements SwipeRefreshLayout.OnRefreshListener, Retryable, MyCommissionContact.IView {
    /**
     * Records asked for per request; each request passes it unchanged.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.detail_list)
    ListView detailList;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_my_commission)
    LinearLayout activityMyCommission;
    @BindView(R.id.wallet_select_date)
    TextView walletSelectDate;
    @BindView(R.id.wallet_select_btn)
    TextView walletSelectBtn;
    @BindView(R.id.income_line)
    TextView incomeLine;
    @BindView(R.id.pay_line)
    TextView payLine;
    @BindView(R.id.calculate_rule)
    TextView mCalculateRule;
    /**
     * Tab identifiers compared in switchTab, not the codes sent to the presenter: the income tab
     * (2) sends commissionType "1" and the pay tab (1) sends "2".
     */
    private int payType = 1;
    private int incomeType = 2;
    private MyCommissionAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so rows added or cleared here appear once
     * notifyDataSetChanged runs; assigning a new list would leave the adapter on the old one.
     */
    private List<MyCommissionBean.DataBean.ListBean> records;
    /**
     * Number of the next page to fetch: every request passes pageIndex++, so after a reset to 1
     * the request sends 1 and leaves 2 for the following load-more.
     */
    private int pageIndex = 1;// 第几页
    private String commissionType = "1";// 提成类型：1-收入 2-支出
    /**
     * Wallet filter code, "0" until the dialog picks one.
     */
    private String walletType = "0";
    /**
     * Cleared only by an empty reply; while false the scroll listener shows a toast instead of
     * requesting.
     */
    private boolean hasMore = true;
    private MyCommissionDialog dialog;
    /**
     * First day of the selected month as year-month-1 with no zero padding, so month 3 gives
     * "-3-1"; set in initData and by the filter dialog.
     */
    private String startDate;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Formatted total from the latest reply that had data; null until then, and passed as is to
     * the withdrawal screen.
     */
    String totalAmount;//佣金总数，用于提现使用

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        // A completed withdrawal changes the records, so the list reloads from page 1 with the
        // current filters.
        if (eventBusBean.getEventKey().equals("withdraw")) {
            //提现成功
            pageIndex = 1;
            hasMore = true;
            presenter.myCommissionRequest(startDate, commissionType, walletType, pageIndex++, PAGE_SIZE, 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and bindings are set before the base class's onCreate, so any work it does
        // on the bound fields finds them filled.
        setContentView(R.layout.activity_my_commission);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        initTitleBar();
        swipeRefreshLayout.setOnRefreshListener(this);
        records = new ArrayList<>();

        // The calculation-rule link is shown only for the Master sub-user type.
        if(AppUtils.getPendingCode() == SubUserTypeEnum.Master.getType()) {
            mCalculateRule.setVisibility(View.VISIBLE);
        } else {
            mCalculateRule.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom, R.id.wallet_select_btn, R.id.income_btn, R.id.pay_btn, R.id.calculate_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:// 关闭界面
                closePage();
                break;
            case R.id.title_right_custom:// 跳转到提现界面
                Navigator.openCommissionWithdrawal(this, totalAmount);
                break;
            case R.id.income_btn:// 提成收入tab
                switchTab(incomeType);
                break;
            case R.id.pay_btn:// 提成支出tab
                switchTab(payType);
                break;
            case R.id.wallet_select_btn:// 筛选
                // Dialog and listener are built once and reused; the listener writes straight into
                // this activity's fields, and its walletType parameter shadows the field, hence
                // the qualified MyCommissionActivity.this.walletType below.
                if(dialog == null) {
                    dialog = new MyCommissionDialog(MyCommissionActivity.this, new TripleValueListener() {
                        @Override
                        public void onValuesChanged(int currentYear, int currentMonth, int walletType) {

                            String dateString = currentYear + "年" + currentMonth + "月";
                            // The month is used as the dialog gives it, without padding, matching
                            // the format initData builds.
                            startDate = currentYear + "-" + currentMonth + "-1";
                            MyCommissionActivity.this.walletType = String.valueOf(walletType);
                            walletSelectDate.setText(dateString);
                            pageIndex = 1;
                            hasMore = true;

                            setWalletButtonText(walletType);

                            presenter.myCommissionRequest(startDate, commissionType, MyCommissionActivity.this.walletType, pageIndex++, PAGE_SIZE, 2);
                        }
                    });
                }

                // Opens with the current wallet code so the dialog starts on the active filter.
                dialog.showForTradeType(walletType);
                break;
            case R.id.calculate_rule:
                // 提成计算规则
                Navigator.openWebView((Context) this, "view/loan/calcEarnings.html");
                break;
            default:
                break;
        }
    }

    private void setWalletButtonText(int walletType) {
        // Codes 1 to 5 get their own label; anything else, including the default 0, shows the
        // generic filter label.
        if(walletType == 1) {
            walletSelectBtn.setText("提现");
        } else if(walletType == 2) {
            walletSelectBtn.setText("红包");
        } else if(walletType == 3) {
            walletSelectBtn.setText("咨询费");
        } else if(walletType == 4) {
            walletSelectBtn.setText("一次性提成");
        } else if(walletType == 5) {
            walletSelectBtn.setText("存量提成");
        } else {
            walletSelectBtn.setText("筛选");
        }
    }

    /**
     * tab切换
     *
     * @param type 类型
     */
    private void switchTab(int type) {
        // A type matching neither constant leaves commissionType and the underlines as they were
        // but still reloads page 1.
        if (type == incomeType) {
            payLine.setVisibility(View.INVISIBLE);
            incomeLine.setVisibility(View.VISIBLE);
            commissionType = "1";
        } else if (type == payType) {
            incomeLine.setVisibility(View.INVISIBLE);
            payLine.setVisibility(View.VISIBLE);
            commissionType = "2";
        }
        // Reset then post-increment: page 1 is requested and pageIndex is left at 2.
        pageIndex = 1;
        hasMore = true;
        presenter.myCommissionRequest(startDate, commissionType, walletType, pageIndex++, PAGE_SIZE, 2);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleTextCustom.setText("");
        titleRightCustom.setVisibility(View.VISIBLE);
        titleRightCustom.setText("提现");
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;// 第几页
        hasMore = true;
        presenter.myCommissionRequest(startDate, commissionType, walletType, pageIndex++, PAGE_SIZE, 2);
    }

    @Override
    public void initListener() {
        detailList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the last row visible; the trailing 1 sets this
                // request apart from the 2 sent by every reload.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (hasMore) {
                        presenter.myCommissionRequest(startDate, commissionType, walletType, pageIndex++, PAGE_SIZE, 1);
                    } else {
                        showToast("没有更多数据了！");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void initData() {
        // Defaults the filter to the current month; Calendar.MONTH counts from 0, hence the +1.
        calendar.setTimeInMillis(System.currentTimeMillis());
        walletSelectDate.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        startDate = (calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + 1);
        ActivityStack.getInstance().register(this);
        setRefreshLayout(swipeRefreshLayout);
        // The first load goes through the same path as pull-to-refresh.
        onRefresh();
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    @Override
    public void onMyCommissionSuccess(int page, MyCommissionBean model) {
        stopRefreshing();
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (model != null) {
            // A page value other than 1 empties the earlier records before new ones are added, so
            // the reply replaces the list; with page 1 the new rows are appended.
            if (!records.isEmpty() && page != 1) {// 非加载更多时清空旧数据
                records.clear();
            }
            if (model.getData() != null && model.getData().getRecords() != null && model.getData().getRecords().size() > 0) {// 有数据时显示在界面
                emptyList.setVisibility(View.GONE);
                records.addAll(model.getData().getRecords());
            } else {
                // An empty reply with page 1 keeps the rows already shown and stops further
                // load-more; any other page value also empties the list and shows the empty view.
                if (page == 1) {// 加载更多时没有更多数据
                    if (model.getData() == null || model.getData().getRecords() == null || model.getData().getRecords().size() == 0) {
                        hasMore = false;
                    }
                    showToast("没有更多数据了！");
                } else {// 刷新后没有数据，显示空界面
                    hasMore = false;
                    records.clear();
                    emptyList.setVisibility(View.VISIBLE);
                }
            }
            // The adapter is made from the first reply that has data and keeps the total given
            // then; later replies only refresh its rows, while the newest total goes to incomeTv
            // and totalAmount below.
            if (adapter == null && model.getData() != null) {
                adapter = new MyCommissionAdapter(this, records, model.getData().getTotal());
                detailList.setAdapter(adapter);
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (model.getData() != null) {
                // 总收入
                incomeTv.setText(CommonUtils.formatMoney(Double.parseDouble((model.getData().getTotal()))));
                totalAmount = CommonUtils.formatMoney(Double.parseDouble((model.getData().getTotal())));
            }
        }
    }

    @Override
    public void onMyCommissionFail(int page, String resultMsg, int requestType) {
        // The list is left as it is; a failed load-more gives its page back, the indicator stops
        // and the message is shown.
        if (page == 1) {
            pageIndex--;
        }
        stopRefreshing();
        showToast(resultMsg);
    }

    @Override
    public void retry() {
        // Retry reloads from page 1 with the current filters.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call made in initData.
        ActivityStack.getInstance().unregister(this);
        super.onDestroy();
    }
}
