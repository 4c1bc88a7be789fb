/*
 * Shows the signed-in user's loan orders for one chosen product type, split into a draft tab ("1")
 * and a submitted tab ("2"), with pull-to-refresh, paging at the list bottom, a date-range filter
 * and a drop-down product picker. retry() fetches product types, and onGetProductTypeListSuccess
 * selects the first one, which clears the date filter and calls onRefresh to ask the presenter for
 * page 1. Replies arrive through the CommitOrderContact.IView callbacks, which append to or
 * replace loanList and then notify OrderAdapter. Every query reads the shared pageIndex, hasMore,
 * orderType, date range and selectedProductType, so each change of tab, date or product resets
 * paging before it requests data.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.callback2.TextListener;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderActivity;
import com.garnera.ddt.ui.publicmodel.adapter.OrderAdapter;
import com.garnera.ddt.ui.publicmodel.model.commitorder.CommitOrderManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.CommitOrderContact;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.CommitOrderPresenterCompl;
import com.garnera.ddt.ui.publicmodel.util.DateFormatUtil;
import com.garnera.ddt.ui.publicmodel.util.OrderNavigator;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.main.FragmentMainPageV2;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单子管理主界面 上传中 已上传 进入渲染
 */
public class FragmentOrder extends BaseFragment<CommitOrderPresenterCompl, CommitOrderManager> implements
        SwipeRefreshLayout.OnRefreshListener, DialogView, Retryable, TextListener, CommitOrderContact.IView {

    private static final int REQUEST_CODE = 998;
    /**
     * Rows asked for in each page request; every query passes it together with pageIndex.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.commit_order_title)
    TextView commitOrderTitle;
    @BindView(R.id.commit_order_arrow)
    ImageView commit_order_arrow;
    @BindView(R.id.commit_order_right)
    ImageView commit_order_right;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;//上传中，待审批------------
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.order_listview)
    ListView orderListview;
    @BindView(R.id.sp1_line)
    ImageView sp1Line;
    @BindView(R.id.sp2_line)
    ImageView sp2Line;
    @BindView(R.id.tab_sp1)
    TextView tabSp1;
    @BindView(R.id.tab_sp2)
    TextView tabSp2;
    @BindView(R.id.calendar)
    TextView mTvCalendar;

    @BindView(R.id.notlogin_layout)
    LinearLayout notlogin_layout;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    @BindView(R.id.empty_notice)
    TextView emptyNotice;

    Unbinder unbinder;

    /**
     * Backing list shared with orderAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps showing this same instance.
     */
    private ArrayList<CommitOrderBeanV3.DataBean.LoanListContentsBean> loanList;

    private OrderAdapter orderAdapter;

    private CommitOrderDialog calendarDialog;

    public final int TAB_DRAFT = 1;
    public final int TAB_SUBMITTED = 2;

    /**
     * As the callbacks use them, FLAG_REFRESH_FIRST marks a bottom-of-list request whose rows are
     * appended, and FLAG_REFRESH_MORE marks a request whose reply replaces the whole list.
     */
    public final int FLAG_REFRESH_FIRST = 1;
    public final int FLAG_REFRESH_MORE = 2;
    public final int STATE_DELETE = 3;

    public final int MODE_DRAFT = 1; // 草稿
    public final int MODE_SUBMITTED = 2; // 已经提交
    /**
     * Page number the next request will send; callers pass pageIndex++, so it already points one
     * page past the page in flight.
     */
    private int pageIndex = 1;
    private int refreshType = FLAG_REFRESH_FIRST;

    /**
     * Cleared when an appended page comes back empty, or when a replacing query returns no rows;
     * the scroll listener reads it before asking for another page.
     */
    private boolean hasMore = true;
    /**
     * Option data cached by queryOptionsSuccess and handed to the draft order page when a draft
     * row is opened.
     */
    private OptionBean.DataBean options;

    /**
     * "1" lists drafts and "2" lists submitted orders; it is sent with every query and decides the
     * click, long-click and badge behaviour.
     */
    public String orderType = "1";

    private PopupWindow productTypePopup;
    /**
     * Both maps are keyed by the popup row index as a string ("0", "1", ...) and are filled by
     * createProductPopup, so selectProductType can recolor rows by index.
     */
    private HashMap<String, ImageView> indicatorImages;
    private HashMap<String, TextView> indicatorTexts;

    private ProductTypeBean productTypes; // 所有产品类型数据
    /**
     * Starts as an empty bean, not null, so queries and clicks can read it before any product type
     * is loaded; a blank product id there sends the empty-view tap to retry().
     */
    private ProductTypeBean.DataBean selectedProductType = new ProductTypeBean.DataBean();// 当前选择的产品类型
    /**
     * Empty strings mean no date filter; they are sent to the presenter unchanged.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Registers with ActivityStack so other screens can reach this fragment; onDestroy removes
        // it again.
        ActivityStack.getInstance().add(FragmentOrder.this);
        //默认是空白的
        emptyList.setVisibility(View.VISIBLE);
        loanList = new ArrayList<>();
        indicatorImages = new HashMap<>();
        indicatorTexts = new HashMap<>();
        // The sub-user role from the pending code decides the layout: Master hides the new-order
        // button and the tabs and only sees submitted orders, while the other three listed roles
        // see both tabs and start on drafts. Any other role leaves orderType as it is.
        SubUserTypeEnum subType = SubUserTypeEnum.getSubType(AppUtils.getPendingCode());
        switch (subType) {
            case Master:
                commit_order_right.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                orderType = "2";
                break;
            case Manager:
            case Warrior:
            case SaleMan:
                commit_order_right.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                orderType = "1";
                break;
            default:
                break;
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        setRefreshLayout(swipeRefreshLayout);

        // The adapter is built once with the orderType and productTypes held at this moment.
        orderAdapter = new OrderAdapter(getContext(), loanList, orderType, this.productTypes);
        orderListview.setAdapter(orderAdapter);

        // Fetches the option data early, so it is already cached when a draft is opened.
        presenter.queryOptionsFromServer(null, null);
    }

    @Override
    public void initData() {

        //加载更多
        orderListview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling settles with the last row on screen. Example: after a
                // refresh sent page 1, pageIndex is 2, so this sends page 2 and leaves 3; the
                // FLAG_REFRESH_FIRST reply is appended to the rows already shown.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        view.getLastVisiblePosition() == view.getCount() - 1) {
                    //底部加载时
                    if (hasMore) {
                        presenter.queryLoanList(startDate, endDate, selectedProductType.getProductType(), selectedProductType.getProductId(),
                                pageIndex++, PAGE_SIZE, orderType, FLAG_REFRESH_FIRST);
                    } else {
                        showToast("没有更多数据了！");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //当前可见行号、可见行总数、全部行总数
            }
        });

        //条目选中
        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Drafts open the editable order page, but only after checkWarriorStatus calls
                // onDone; submitted orders open the read-only detail screen for the item's order
                // id.
                final CommitOrderBeanV3.DataBean.LoanListContentsBean loanItem = loanList.get(position);
                if (TextUtils.equals(orderType, "1")) {// 是草稿 展开订单
                    OrderNavigator.getInstance().checkWarriorStatus(logTag, getContext(), loanItem.getProductId(), new OrderNavigator.AuditCallback() {
                        @Override
                        public void onDone() {
                            OrderNavigator.getInstance().openOrderPage(getContext(), loanItem, selectedProductType, options);
                        }
                    });
                } else {
                    OrderCommitDetailActivity.start(getContext(), loanItem.getOrderId(), selectedProductType.getProductId(),
                            loanItem.getPushType(), selectedProductType.getProductType());
                }
            }
        });

        // 长按悬浮框
        orderListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Only drafts can be deleted. The confirm dialog uses its own DialogView, so its
                // flag 1 does not reach this fragment's onDialogConfirm, which would open the
                // login page. Returning true marks the long press as handled, so no item click
                // follows it.
                if ("1".equals(orderType)) {
                    CommonUtils.showConfirmDialogForActivity(getActivity(), new DialogView() {
                        @Override
                        public void onDialogConfirm(int flag) {
                            showLoading();
                            CommitOrderBeanV3.DataBean.LoanListContentsBean bean = loanList.get(position);
                            // The row position goes with the request, and
                            // onDeleteDraftRequestSuccess removes the row at that same position.
                            presenter.deleteDraftRequest(position, bean.getOrderId(), bean.getProductType());
                        }

                        @Override
                        public void onDialogDismiss(int flag) {

                        }
                    }, "", "是否删除此条草稿记录？", "删除", "取消", 1, true);
                }
                return true;
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    @OnClick({R.id.title_layout_mid, R.id.calendar, R.id.bt_search, R.id.commit_order_right, R.id.notlogin_btn, R.id.tab_sp1, R.id.tab_sp2, R.id.empty_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_list:// 点击刷新界面
                // Without a chosen product there is nothing to query, so retry() reloads the
                // product types; otherwise a plain refresh of the current list is enough.
                if (this.selectedProductType == null
                        || AppUtils.isBlank(this.selectedProductType.getProductId())) {
                    retry();
                } else {
                    onRefresh();
                }
                break;
            //草稿箱
            case R.id.tab_sp1:
                // Tapping the tab that is already active does nothing; switching tabs restyles the
                // tab bar, and onRefresh restarts paging at page 1 for the new order type.
                if (!orderType.equals("1")) {
                    orderType = "1";
                    //更新标签样式
                    updateTabStyle(orderType);
                    onRefresh();
                }
                break;
            //提交成功
            case R.id.tab_sp2:
                if (!orderType.equals("2")) {
                    orderType = "2";
                    updateTabStyle(orderType);
                    onRefresh();
                }
                break;
            case R.id.title_layout_mid: //点击弹出产品类型选择列表
                // The picker opens only for a signed-in user and a non-empty product list; the
                // check on getData().size() assumes getData() is non-null whenever productTypes is
                // set.
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())
                        && this.productTypes != null && this.productTypes.getData().size() > 0) {
                    showProductPopup(titleLayout);
                }
                break;
            case R.id.commit_order_right:// 选进件
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    // showRealNameDialog returning true means it has shown the real-name prompt
                    // with flag 3, which onDialogConfirm turns into opening the real-name screen;
                    // nothing else happens on that tap.
                    if (AppUtils.getInstance().showRealNameDialog(getActivity(), this, 3)) {
                        //提示去实名认证
                    } else {
                        // Product type "2" opens the in-app dynamic order form; every other type
                        // opens a deep-link intent that carries the product id as a query
                        // parameter. In both cases checkWarriorStatus must call onDone before
                        // anything opens.
                        if (TextUtils.equals(selectedProductType.getProductType(), "2")) {
                            OrderNavigator.getInstance().checkWarriorStatus(logTag, getContext(), selectedProductType.getProductId(), new OrderNavigator.AuditCallback() {
                                @Override
                                public void onDone() {
                                    DynamicOrderActivity.start(getContext(),
                                            selectedProductType.getProductId(), selectedProductType.getIntroduction());
                                }
                            });
                        } else {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.PreAuditActivityV2?XF_MODE=" + selectedProductType.getProductId()));
                            OrderNavigator.getInstance().checkWarriorStatus(logTag, getContext(), selectedProductType.getProductId(), new OrderNavigator.AuditCallback() {
                                @Override
                                public void onDone() {
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
                break;
            //去登录页
            case R.id.notlogin_btn:
                Navigator.openLogin(getActivity());
                break;
            case R.id.bt_search:
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    Navigator.openOrderSearch(getContext(), productTypes, selectedProductType);
                }
                break;
            case R.id.calendar:
                // The dialog is built once and reused; resetDateFilter drops it, so the next tap
                // here builds a fresh one. Its callback routes the chosen range into
                // onDateRangeSelected.
                if (calendarDialog == null) {
                    calendarDialog = new CommitOrderDialog(getContext(), R.style.MyAlertDialog, new CommitOrderDialog.CommitListener() {
                        @Override
                        public void onCommit(String start, String end) {
                            onDateRangeSelected(start, end);
                        }
                    });
                    calendarDialog.setCanceledOnTouchOutside(false);
                } else {
                    calendarDialog.show();

                }
                break;
            default:
                break;
        }
    }

    private void onDateRangeSelected(String start, String end) {
        this.startDate = start;
        this.endDate = end;
        // An empty start resets the label to the placeholder; otherwise it shows both dates in
        // short form joined by "至".
        mTvCalendar.setText(TextUtils.isEmpty(start)
                ? "选择时间" : DateFormatUtil.toShortDate(start) + "至" + DateFormatUtil.toShortDate(end));
        // 选择时间刷新
        this.pageIndex = 1;
        // A new range starts paging again: page 1 is sent with FLAG_REFRESH_MORE so the reply
        // replaces the list, and pageIndex is left at 2.
        this.hasMore = true;
        showLoading();
        presenter.queryLoanList(start, end, selectedProductType.getProductType(),
                this.selectedProductType.getProductId(), pageIndex++, PAGE_SIZE, orderType, FLAG_REFRESH_MORE);
    }

    private void resetDateFilter() {
        this.startDate = "";
        this.endDate = "";
        // Dropping the dialog means its picked dates are not shown again the next time the
        // calendar opens.
        this.calendarDialog = null;
        mTvCalendar.setText("选择时间");
    }

    /**
     * 更新草稿箱 和提交成功样式
     *
     * @param tabType
     */
    public void updateTabStyle(String tabType) {
        // Every tab restyle also allows paging again, because the list it belongs to is about to
        // be reloaded from page 1.
        this.hasMore = true;
        if (tabType.equals("true")) {
            return;
        } else if (tabType.equals("2")) {
            tabSp2.setTextColor(Color.parseColor("#CEA76E"));
            tabSp1.setTextColor(Color.parseColor("#666666"));
            sp1Line.setVisibility(View.INVISIBLE);
            sp2Line.setVisibility(View.VISIBLE);
        } else if (tabType.equals("1")) {
            tabSp1.setTextColor(Color.parseColor("#CEA76E"));
            tabSp2.setTextColor(Color.parseColor("#666666"));
            sp1Line.setVisibility(View.VISIBLE);
            sp2Line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * show product type dialog
     *
     * @param view
     */
    private void showProductPopup(View view) {
        // The popup is built lazily from the product list held at first use and then only toggled;
        // retry() sets it to null so the next open rebuilds it from newly loaded types.
        if (productTypePopup == null) {
            productTypePopup = createProductPopup(this, "type", this.productTypes.getData());
            productTypePopup.showAsDropDown(view);
        } else if (!productTypePopup.isShowing()) {
            productTypePopup.showAsDropDown(view);
        } else {
            dismissPopup(productTypePopup);
        }
    }

    private void dismissPopup(PopupWindow popup) {
        popup.dismiss();
    }

    /**
     * 贷款类型筛选框
     *
     * @param textListener
     * @param keyStr
     * @param typelist     类型筛选列表
     * @return
     */
    private PopupWindow createProductPopup(final TextListener textListener, final String keyStr,
                                           List<ProductTypeBean.DataBean> typelist) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.popwindow_linearlayout, null);//主布局容器
        final PopupWindow popupWindow;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // One row is inflated per product type; its tag holds its index as a string, and the same
        // string is the key in both indicator maps and the value passed to onTextSelected.
        for (int i = 0; i < typelist.size(); i++) {
            TextView textView;
            ImageView imageView;
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_loan_type, null);
            textView = (TextView) view.findViewById(R.id.popwindow_loan_item_text);
            imageView = (ImageView) view.findViewById(R.id.popwindow_loan_item_image);
            //重新定义属性
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);//居中显示
            textView.setLayoutParams(layoutParams);
            // 重新设置控件属性
            view.setTag(i + "");//获取条目序号(打第0个开始数)
            this.indicatorImages.put(((String) view.getTag()), imageView);
            this.indicatorTexts.put(((String) view.getTag()), textView);
            // Row 0 starts highlighted with its arrow shown, matching onGetProductTypeListSuccess,
            // which selects the first type by default.
            if (i == 0) {
                //显示向右箭头(当前选中)
                this.indicatorImages.get(i + "").setVisibility(View.VISIBLE);
                //设置文本显示 金色
                this.indicatorTexts.get(i + "").setTextColor(Color.parseColor("#CEA76E"));
            } else {//给其他布局根控件内的图片隐藏
                this.indicatorImages.get(i + "").setVisibility(View.INVISIBLE);
                //设置文本显示 黑色
                this.indicatorTexts.get(i + "").setTextColor(Color.parseColor("#666666"));
            }
            textView.setText(typelist.get(i).getProductName());//文本显示产品名称
            /*
             * 条目点击事件监听
             */
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener here is this fragment, so a tap runs onTextSelected, which
                    // changes the product and reloads the list before the popup closes.
                    textListener.onTextSelected(((String) view.getTag()));//根据当前条目序号划线
                    if (productTypePopup != null && productTypePopup.isShowing()) {
                        dismissPopup(productTypePopup);
                    }
                }
            });
            //添加布局到根容器中
            linearLayout.addView(view);
        }
        //控件填充以下拉菜单 固定宽高
        popupWindow = new PopupWindow(linearLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        /*
         * 用户点击背景事件
         */
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }

    /**
     * 刷新分发
     */
    @Override
    public void onRefresh() {//刷新订单数据
        // Without a token, user info, its data or an employee status, no request is sent: the list
        // is cleared and the not-logged-in panel is shown.
        if (AppUtils.isBlank(AppUtils.getInstance().getToken())
                || null == AppUtils.getUserInfo()
                || null == AppUtils.getUserInfo().getData() ||
                null == AppUtils.getUserInfo().getData().getEmpStatus()) {
            loanList.clear();
            notlogin_layout.setVisibility(View.VISIBLE);
            return;
        }
        hasMore = true;
        pageIndex = 1;
        refreshType = FLAG_REFRESH_MORE;
        showLoading();
        // FLAG_REFRESH_MORE makes the reply replace the list. pageIndex++ sends 1 and leaves 2 for
        // the first load-more.
        presenter.queryLoanList(startDate, endDate, selectedProductType.getProductType(),
                selectedProductType.getProductId(), pageIndex++, PAGE_SIZE, this.orderType, FLAG_REFRESH_MORE);
    }

    @Override
    public void retry() {
        // Applies the same role-based layout as initParams, because the role may have changed
        // since the fragment was built.
        SubUserTypeEnum subType = SubUserTypeEnum.getSubType(AppUtils.getPendingCode());
        switch (subType) {
            case Master:
                commit_order_right.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                orderType = "2";
                break;
            case Manager:
            case Warrior:
            case SaleMan:
                //其他运营角色
                commit_order_right.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                orderType = "1";
                break;
            default:
                break;
        }
        // 仅在用户类型为2时刷新
        if (SharedPrefsStore.getInstance(getContext()).getUserType() != 2) {
            return;
        }

        if (AppUtils.isBlank(AppUtils.getInstance().getToken())
                || null == AppUtils.getUserInfo()
                || null == AppUtils.getUserInfo().getData() ||
                null == AppUtils.getUserInfo().getData().getEmpStatus()) {
            loanList.clear();
            notlogin_layout.setVisibility(View.VISIBLE);
        } else {
            hasMore = true;
            pageIndex = 1;
            refreshType = FLAG_REFRESH_MORE;
            // The product list reply, not this method, starts the order query:
            // onGetProductTypeListSuccess selects the first type and calls onRefresh.
            presenter.getProductTypeList();
            resetDateFilter();
            // The pull-to-refresh spinner is stopped here because this path itself sends no list
            // query.
            stopRefreshing();
        }
        productTypePopup = null;
    }

    @Override
    public void onTextSelected(String index) {
        // The index comes from a popup row tag; it is parsed and range-checked against the product
        // list, so an index past the end changes nothing.
        hasMore = true;
        //判断标志
        if (productTypes != null && productTypes.getData() != null
                && productTypes.getData().size() > 0 && productTypes.getData().size() > Integer.parseInt(index)) {
            selectedProductType = productTypes.getData().get(Integer.parseInt(index));
            commitOrderTitle.setText(selectedProductType.getProductName());
            selectProductType(index);
        }
    }

    /**
     * 选择产品后更新选择的列表<br>
     * 选择的是上传中或者已上传
     *
     * @param index 选择
     */
    public void selectProductType(String index) {
        updateTabStyle(orderType);
        int indexNumber = Integer.parseInt(index);
        // Walks every row the popup created. Example: for index "2" row 2 gets the arrow and
        // highlight color, and rows 0, 1 and 3 are hidden and grey.
        for (int i = 0; i < indicatorImages.size(); i++) {
            if (indexNumber == (i)) {
                //显示向右箭头
                indicatorImages.get(String.valueOf(i)).setVisibility(View.VISIBLE);
                //设置文本显示 金色
                indicatorTexts.get(String.valueOf(i)).setTextColor(Color.parseColor("#CEA76E"));
            } else {
                //隐藏向右箭头
                indicatorImages.get(String.valueOf(i)).setVisibility(View.INVISIBLE);
                //设置文本显示 黑色
                indicatorTexts.get(String.valueOf(i)).setTextColor(Color.parseColor("#666666"));
            }
        }
        // 自动刷新一次
        resetDateFilter();
        onRefresh();
    }

    /**
     * 没有产品类型时显示默认头部
     */
    private void showDefaultHeader() {
        //默认头部样式
        loanList.clear();
        commit_order_right.setVisibility(View.GONE);
        commitOrderTitle.setText("单子管理");
        notlogin_layout.setVisibility(View.GONE);
        emptyList.setVisibility(View.VISIBLE);
        commit_order_arrow.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onQueryLoanListSuccess(int flag, CommitOrderBeanV3 data) {
        notlogin_layout.setVisibility(View.GONE);
        //判断fragment不会崩溃
        if (data == null || getActivity().isDestroyed()) {
            return;
        }
        // Only FLAG_REFRESH_FIRST replies keep the current rows and append to them; any other flag
        // replaces them.
        if (!loanList.isEmpty() && flag != FLAG_REFRESH_FIRST) {
            loanList.clear();
        }
        if (null != data.getData() && null != data.getData().getLoanListContents()
                && data.getData().getLoanListContents().size() > 0) {
            emptyList.setVisibility(View.GONE);
            loanList.addAll(data.getData().getLoanListContents());
        } else {
            //更多刷新标志
            if (flag == FLAG_REFRESH_FIRST) {
                //表示加载更多 数据为空时 没有更多数据
                if (null == data.getData() || null == data.getData().getLoanListContents()
                        || data.getData().getLoanListContents().size() == 0) {
                    hasMore = false;
                }
                showToast("没有更多数据了！");
            } else {
                hasMore = false;
                loanList.clear();
                emptyList.setVisibility(View.VISIBLE);
                emptyNotice.setText("未能找到单子");
            }
        }
        if (orderAdapter != null) {
            // 更新页面
            orderAdapter.notifyDataSetChanged();
        }

        // 更新上传中的角标，显示未提交的数量
        if (TextUtils.equals(this.orderType, "1") && data.getData() != null) {
            String unCommitedLoanCount = data.getData().getUnCommitedLoanCount();
            if (TextUtils.isEmpty(unCommitedLoanCount)) {
                ((HomeActivity) getActivity()).unsubmit_order_number.setVisibility(View.GONE);
            } else if (TextUtils.equals(unCommitedLoanCount, "0")) {
                ((HomeActivity) getActivity()).unsubmit_order_number.setVisibility(View.GONE);
            } else {
                ((HomeActivity) getActivity()).unsubmit_order_number.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).unsubmit_order_number.setText(unCommitedLoanCount);
            }
        }
    }

    @Override
    public void onQueryLoanListFail(int flag, String taskResult, int httpCode) {
        notlogin_layout.setVisibility(View.GONE);
        //刷新
        if (flag == FLAG_REFRESH_MORE) {
            if (!AppUtils.isBlank(taskResult) && taskResult.contains("请先平台认证")) {
                loanList.clear();
            } else if (httpCode == -1) {
                notlogin_layout.setVisibility(View.VISIBLE);
                CommonUtils.showConfirmDialogForActivity(getActivity(), this, "", "查看单子列表，请先登录", "立即登录", "取消", 1, true);
            } else if (httpCode == 1018) {//未实名认证
                loanList.clear();
                CommonUtils.showConfirmDialogForActivity(getActivity(), this, "", "请先完成实名认证！", "现在就去", "晚点再去", 3, true);
            } else {
                showToast(taskResult);
            }
        } else {
            // Example: a failed load-more that sent page 3 left pageIndex at 4, and the decrement
            // below sets it back to 3.
            DebugLog.warn(logTag, "通知更新结果: " + taskResult);
            // The failed page is requested again at the next bottom hit.
            pageIndex--;
        }

        // After any failure the empty view follows the current list size, so rows that were
        // already loaded stay visible.
        if (loanList.size() == 0) {
            emptyList.setVisibility(View.VISIBLE);
            emptyNotice.setText("未能找到单子");
        } else {
            emptyList.setVisibility(View.GONE);
        }

        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetProductTypeListSuccess(ProductTypeBean productTypes) {
        this.productTypes = productTypes;
        // A null or empty type list falls back to the default header with its own empty notice,
        // and no order query is sent.
        if (null == productTypes || null == productTypes.getData() || productTypes.getData().size() == 0) {
            showDefaultHeader();
            emptyNotice.setText("暂无单子");
        } else {
            emptyNotice.setText("暂无数据");

            this.selectedProductType = productTypes.getData().get(0);
            commitOrderTitle.setText(this.selectedProductType.getProductName());
            commit_order_arrow.setVisibility(View.VISIBLE);
            // Selecting index 0 also resets the date filter and refreshes, so a successful type
            // load always ends in a page 1 query.
            selectProductType(String.valueOf(0));// 设置默认的选择第一个，并且更新列表
        }
    }

    @Override
    public void onGetProductTypeListFail(String taskResult, int httpCode) {
        showToast(taskResult);
        showDefaultHeader();
        // A failed type load leaves the default header and a failure notice; tapping the empty
        // view then goes through retry() again, since no product id is set.
        emptyNotice.setText(getResources().getString(R.string.empty_text_orderfail));
    }

    @Override
    public void onDeleteDraftRequestSuccess(int position, ModelBean obj) {
        // Removes by the position captured at long-press time, then asks ActivityStack to refresh
        // the main page registered under FragmentMainPageV2's class name.
        loanList.remove(position);
        orderAdapter.notifyDataSetChanged();
        showToast("删除成功！");
        ActivityStack.getInstance().refresh(FragmentMainPageV2.class.getName());
    }

    @Override
    public void onDeleteDraftRequestFail(String taskResult, int httpCode) {
        showToast(taskResult);
    }

    @Override
    public void queryOptionsSuccess(OptionBean response) {
        if (response != null && response.getData() != null) {
            // The options are stored as JSON in shared preferences and also kept in memory for
            // openOrderPage.
            SharedPrefsStore.getInstance(context).saveOptions(JsonHelper.toJson(response.getData()));
            options = response.getData();
        }
    }

    @Override
    public void queryOptionsFailed(String failedMsg, int httpCode) {
    }

    @Override
    public void onDialogConfirm(int flag) {
        // Flags match the dialogs this fragment opens: 1 from the login prompt in
        // onQueryLoanListFail, 2 for platform certification, and 3 from both real-name prompts.
        switch (flag) {
            case 1:
                Navigator.openLogin(getActivity());
                break;
            case 2: // 平台认证
                Navigator.openPlatformAuth(getActivity(), false);
                break;
            case 3: // 实名认证
                Navigator.openRealNameAuth(getActivity(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismiss(int flag) {
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        String eventKey = event.getEventKey();
        DebugLog.warn(logTag, "onEventMainThread--eventKey = " + eventKey);
        // FRAGMENT_ORDER_REFRESH reloads the current tab from page 1; OTHER_DEVICE_LOGIN clears
        // the list and shows the not-logged-in panel without sending a request.
        if (eventKey.equals("FRAGMENT_ORDER_REFRESH")) {
            this.onRefresh();
        } else if (eventKey.equals("OTHER_DEVICE_LOGIN")) {
            loanList.clear();
            notlogin_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the add in initParams, so ActivityStack no longer holds this fragment once it is
        // destroyed.
        ActivityStack.getInstance().remove(FragmentOrder.this);
    }
}
