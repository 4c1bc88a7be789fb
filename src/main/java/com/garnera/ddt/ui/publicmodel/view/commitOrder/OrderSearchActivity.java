/*
 * Searches the current user's submitted loan orders by customer name or phone number within one
 * product, and shows the results in a swipe-refresh list. The product list and the current product
 * arrive as JSON intent extras. A full-screen popup switches product and a dialog picks a date
 * range. For the supervisor and account-manager roles, a dropdown switches the role code sent with
 * the query. Typing, product, date and role changes all lead to onRefresh, which checks login
 * state and asks the presenter for data only when the search box is non-blank.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.callback2.TextListener;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.adapter.OrderAdapter;
import com.garnera.ddt.ui.publicmodel.model.commitorder.SearchOrderManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.SearchOrderContact;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.SearchOrderPresenterCompl;
import com.garnera.ddt.ui.publicmodel.util.DateFormatUtil;
import com.garnera.ddt.ui.publicmodel.util.OrderNavigator;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.OptionMenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderSearchActivity extends BaseActivity<SearchOrderPresenterCompl, SearchOrderManager> implements
    SwipeRefreshLayout.OnRefreshListener, TextListener, SearchOrderContact.IView, OptionMenuPopup.MenuItemListener {

    /**
     * A whole-string match of 2 to 20 characters from the basic CJK ideograph block;
     * afterTextChanged uses it together with phonePattern to decide when the typed text is
     * complete enough to search.
     */
    private static final String chineseNamePattern = "[\\u4E00-\\u9FA5]{2,20}";
    /**
     * Exactly eleven ASCII digits: a ten-digit entry never triggers a search, and typing the
     * eleventh digit does.
     */
    private static final String phonePattern = "[0-9]{11}";
    @BindView(R.id.order_listview)
    ListView order_listview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_cancel)
    TextView search_cancel;
    /**
     * Backing list shared with orderAdapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced, so the adapter keeps reading the same instance.
     */
    private ArrayList<CommitOrderBeanV3.DataBean.LoanListContentsBean> orders;
    private OrderAdapter orderAdapter;
    private int pageIndex = 1;
    private boolean hasMore = true;
    private String searchHint = "姓名/手机";
    private String searchHintDefault = "姓名/手机";
    @BindView(R.id.commit_order_title)
    TextView commit_order_title;
    private ProductTypeBean productTypes;
    private ProductTypeBean.DataBean selectedProduct;
    /**
     * itemImages and itemTexts are keyed by a popup row's index as a string ("0", "1", ...).
     * createTypePopup fills them and highlightProductType reads them.
     */
    private HashMap<String, ImageView> itemImages;
    private HashMap<String, TextView> itemTexts;
    private PopupWindow typePopup;
    
    @BindView(R.id.calendar)
    TextView mTvCalendar;
    @BindView(R.id.type_layout)
    RelativeLayout mTypeLayout;
    
    @BindView(value = R.id.notlogin_layout)
    LinearLayout notlogin_layout;
    
    private String keyword = "";
    private String roleCode;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_notice)
    TextView emptyNotice;
    /**
     * Created on the first calendar tap, then reused; clearDateRange sets it back to null when the
     * product changes.
     */
    private CommitOrderDialog calendarDialog;
    /**
     * Empty strings mean no date filter, and they are passed to the presenter as they are.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Set only by queryOptionsSuccess, so it is still null if the options request has not
     * succeeded by the time an order is opened.
     */
    private OptionBean.DataBean optionData;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.fkTag_layout)
    LinearLayout fkTag_layout;
    @BindView(R.id.tv_fkTag)
    TextView tv_fkTag;
    private OptionMenuPopup fkTagPopup;
    /**
     * Raw code from AppUtils.getPendingCode, compared with SubUserTypeEnum types in initParams and
     * onItemSelected.
     */
    private int userType;
    private String[] managerTags = {"客户经理", "借款人"};
    private String[] loanTags = {"纳鑫战士", "借款人"};
    /**
     * Labels for the role dropdown; onItemSelected turns the picked position into a role code.
     * Only the Manager case switches this to managerTags.
     */
    private String[] tagNames = loanTags;
    @BindView(R.id.empty_list)
    LinearLayout empty_list;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
    
        Intent intent = getIntent();
        // initParams dereferences selectedProduct and createTypePopup reads
        // productTypes.getData(), so both extras must parse to non-null objects.
        productTypes = JsonHelper.fromJson(intent.getStringExtra("PRODUCT_TYPE_LIST"),
            ProductTypeBean.class);
        selectedProduct = JsonHelper.fromJson(intent.getStringExtra("PRODUCT_TYPE"),
            ProductTypeBean.DataBean.class);
    
        super.onCreate(savedInstanceState);
        this.onPause2();
    }
    
    @Override
    protected void initView() {
        // Gives the presenter this view and the model; the presenter callbacks further down rely
        // on this wiring.
        presenter.setVM(this, model);
    }
    
    @Override
    public void initParams() {
        orders = new ArrayList<>();
        itemImages = new HashMap<>();
        itemTexts = new HashMap<>();
        setInputFilter(search_edit);
        commit_order_title.setText(selectedProduct.getProductName());
        swipeRefreshLayout.setOnRefreshListener(this);
        setRefreshLayout(swipeRefreshLayout);
    
        emptyImage.setImageResource(R.drawable.empty_view);
        emptyNotice.setText("未找到单子");
    
        userType = AppUtils.getPendingCode();
    
        // The sub-type decides the role code sent with each query and whether the date and role
        // filters are visible. A type matching no case leaves roleCode null and tagNames at its
        // default.
        switch (SubUserTypeEnum.getSubType(userType)) {
            case Master://主管
                roleCode = "1";//主管
                mTvCalendar.setVisibility(View.VISIBLE);
                fkTag_layout.setVisibility(View.VISIBLE);
                break;
            case Manager://客户经理
                tagNames = managerTags;
                roleCode = "3";//客户经理
                mTvCalendar.setVisibility(View.VISIBLE);
                fkTag_layout.setVisibility(View.VISIBLE);
                break;
            case SaleMan:
                fkTag_layout.setVisibility(View.GONE);
                mTvCalendar.setVisibility(View.GONE);
                roleCode = "2";//业务员
                break;
            case Warrior:
                fkTag_layout.setVisibility(View.GONE);
                mTvCalendar.setVisibility(View.GONE);
                roleCode = "2";
                break;
            default:
                break;
        }
    
        // The label starts on the first tag, which agrees with the role code set above: Master
        // gets "1" and Manager gets "3", the same values onItemSelected gives position 0.
        tv_fkTag.setText(tagNames[0]);
        orderAdapter = new OrderAdapter(this, orders, roleCode, productTypes);
        order_listview.setAdapter(orderAdapter);
    
        // Requests the option data that is passed along when an order is opened from the list; see
        // queryOptionsSuccess.
        presenter.queryOptionsFromServer(null, null);
    }
    
    @Override
    public void initData() {
        search_edit.addTextChangedListener(new TextWatcher() {
        
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
    
            }
        
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
    
            }
        
            @Override
            public void afterTextChanged(Editable arg0) {
                String search = arg0.toString().trim();
                if (search.length() > 0) {
                    if (search.matches(chineseNamePattern) || search.matches(phonePattern)) {
                        OrderSearchActivity.this.onRefresh();
                    }
                } else {
                    pageIndex = 1;
                    orders.clear();
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
    
        order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose listTag is "1" pass a status check first and open the order page only
                // from its onDone callback. Any other tag opens the detail screen straight away.
                final CommitOrderBeanV3.DataBean.LoanListContentsBean loan = orders.get(position);
                if (TextUtils.equals(loan.getListTag(), "1")) {
                    
                    OrderNavigator.getInstance().checkWarriorStatus(logTag, OrderSearchActivity.this,
                        loan.getProductId(),
                        new OrderNavigator.AuditCallback() {
                            @Override
                            public void onDone() {
                                OrderNavigator.getInstance()
                                    .openOrderPage(OrderSearchActivity.this, loan, selectedProduct,
                                        optionData);
                            }});
        
                } else {
                    OrderCommitDetailActivity.start(OrderSearchActivity.this, loan.getOrderId(),
                        selectedProduct.getProductId(), loan.getPushType(), selectedProduct.getProductType());
                }
            }
        });
    }
    
    /**
     * Replaces the EditText's filters with one that rejects any inserted text that is not made up
     * entirely of digits and CJK ideographs. Under the InputFilter contract, returning "" drops
     * the insertion and returning null keeps it. A deletion has an empty source, which fails the
     * pattern and returns "", and the deletion still happens because the replacement is empty.
     * Pasting "张a" is rejected as a whole, not trimmed to "张".
     */
    public void setInputFilter(EditText v_edittext) {
        InputFilter chineseFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern ereg = Pattern.compile("^[0-9\\u4e00-\\u9fa5]+$"); // 只允许数字和汉字
                Matcher m = ereg.matcher(source.toString());
                if (!m.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
    
        InputFilter[] filters = {chineseFilter};
        v_edittext.setFilters(filters);
    }
    
    @Override
    public void initListener() {
        
    }
    
    @Override
    @OnClick({
        R.id.calendar,
        R.id.empty_list,
        R.id.title_layout_mid,
        R.id.search_cancel,
        R.id.search_edit,
        R.id.fkTag_layout,
        R.id.notlogin_btn
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_edit:
                // Tapping the search box closes the product popup if it is showing.
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                break;
            case R.id.title_layout_mid:
                toggleTypePopup(mTypeLayout);
                break;
            case R.id.search_cancel:
                closePage();
                break;
            case R.id.calendar:
                // The dialog is built once and reused; its commit callback applies the picked
                // range through setDateRange.
                if (calendarDialog == null) {
                    calendarDialog = new CommitOrderDialog(this, R.style.MyAlertDialog,
                        new CommitOrderDialog.CommitListener() {
                        @Override
                        public void onCommit(String startTime, String endTime) {
                            setDateRange(startTime, endTime);
                        }
                    });
                    calendarDialog.setCanceledOnTouchOutside(false);
                } else {
                    calendarDialog.show();
                }
                break;
            case R.id.fkTag_layout:
                // The role popup is built once, using whatever tagNames holds at that moment;
                // measure(0, 0) sizes its content view before it is first shown.
                if (fkTagPopup == null) {
                    fkTagPopup = new OptionMenuPopup(this, tagNames, this);
                    fkTagPopup.getContentView().measure(0, 0);
                }
                fkTagPopup.showAsDropDown(fkTag_layout, 5, 30);
                break;
            case R.id.notlogin_btn:
                Navigator.openLogin(this);
                break;
            case R.id.empty_list:
                // Tapping the empty-list placeholder runs the current search again.
                onRefresh();
                break;
            default:
                break;
        }
    }
    
    /**
     * Stores the range used by later queries and shows it as a label. An empty start shows the
     * placeholder text; otherwise the label is the short start date, "至", then the short end date.
     * The search then runs again with the new range.
     */
    private void setDateRange(String start, String end) {
        startDate = start;
        endDate = end;
    
        String range = TextUtils.isEmpty(start) ? "选择时间"
            : DateFormatUtil.toShortDate(start) + "至" + DateFormatUtil.toShortDate(
                end);
        mTvCalendar.setText(range);
    
        onRefresh();
    }
    
    /**
     * Resets the date filter when the product changes. Setting calendarDialog to null makes the
     * next calendar tap build a fresh dialog.
     */
    private void clearDateRange() {
        startDate = "";
        endDate = "";
        calendarDialog = null;
        mTvCalendar.setText("选择时间");
    }
    
    /**
     * The first call builds the popup and shows it below the given view. Later calls show or hide
     * that same instance, so the product rows are built only once.
     */
    private void toggleTypePopup(View view) {
        if (typePopup == null) {
            typePopup = createTypePopup(this, "type", productTypes.getData());
            typePopup.showAsDropDown(view);
        } else {
            if (!typePopup.isShowing()) {
                typePopup.showAsDropDown(view);
            } else {
                dismissPopup(typePopup);
            }
        }
    }
    
    private void dismissPopup(PopupWindow popup) {
        popup.dismiss();
    }
    
    /**
     * Builds one row per product and registers each row's image and text in the two maps under its
     * index tag. The row whose name equals the current product's name shows its image and takes
     * the highlight color; every other row hides its image and uses the plain color. Tapping a row
     * reports its index to the listener and closes typePopup. Tapping the container outside the
     * rows closes the popup itself.
     */
    private PopupWindow createTypePopup(final TextListener listener, final String type,
        List<ProductTypeBean.DataBean> list) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
            .inflate(R.layout.popwindow_linearlayout, null);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < list.size(); i++) {
            final View popItemView = LayoutInflater.from(this)
                .inflate(R.layout.popwindow_loan_type, null);
            TextView tv = (TextView) popItemView.findViewById(R.id.popwindow_loan_item_text);
            ImageView iv = (ImageView) popItemView.findViewById(R.id.popwindow_loan_item_image);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            rl.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(rl);
            // This index string is the key that onTextSelected later parses back into a list
            // position.
            popItemView.setTag(String.valueOf(i));
            this.itemImages.put((String) popItemView.getTag(), iv);
            this.itemTexts.put((String) popItemView.getTag(), tv);
            if (selectedProduct.getProductName()
                .equals(list.get(i).getProductName())) {
                itemImages.get(String.valueOf(i))
                    .setVisibility(View.VISIBLE);
                itemTexts.get(String.valueOf(i))
                    .setTextColor(Color.parseColor("#CEA76E"));
            } else {
                itemImages.get(String.valueOf(i))
                    .setVisibility(View.INVISIBLE);
                itemTexts.get(String.valueOf(i))
                    .setTextColor(Color.parseColor("#666666"));
            }
            tv.setText(list.get(i)
                .getProductName());
            popItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTextSelected((String) popItemView.getTag());
                    if (typePopup != null && typePopup.isShowing()) {
                        dismissPopup(typePopup);
                    }
                }
            });
            layout.addView(popItemView);
        }
        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        return popup;
    }
    
    @Override
    public void onTextSelected(String param) {
        hasMore = true;
        selectedProduct = productTypes.getData()
            .get(Integer.parseInt(param));
        commit_order_title.setText(selectedProduct.getProductName());
        highlightProductType(param);
        clearDateRange();
        onRefresh();
    }
    
    public void highlightProductType(String type) {
        // Walks keys "0" to size-1. That works because createTypePopup fills both maps with
        // consecutive index strings. The chosen row is highlighted and every other row is reset.
        int indexOfProductType = Integer.parseInt(type);
        for (int i = 0; i < itemImages.size(); i++) {
            if (indexOfProductType == i) {
                itemImages.get(String.valueOf(i))
                    .setVisibility(View.VISIBLE);
                itemTexts.get(String.valueOf(i))
                    .setTextColor(Color.parseColor("#CEA76E"));
            } else {
                itemImages.get(String.valueOf(i))
                    .setVisibility(View.INVISIBLE);
                itemTexts.get(String.valueOf(i))
                    .setTextColor(Color.parseColor("#666666"));
            }
        }
    }
    
    @Override
    public void onRefresh() {
        // Every trigger (typing, product, dates, role, retry) searches whatever the box holds at
        // that moment.
        String searchText = search_edit.getText()
            .toString()
            .trim();
        // Without a token, or without user info, its data or its empStatus, the list is emptied
        // and the login prompt shown, and no request is sent.
        if (AppUtils.isBlank(AppUtils.getInstance().getToken()) || AppUtils.getUserInfo() == null || AppUtils
            .getUserInfo()
            .getData() == null || AppUtils.getUserInfo()
            .getData()
            .getEmpStatus() == null) {
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            notlogin_layout.setVisibility(View.VISIBLE);
        } else {
            notlogin_layout.setVisibility(View.GONE);
            // Blank text sends nothing and leaves the current rows as they are. Otherwise paging
            // state is reset and the query carries the current product, role code and date range.
            if (!AppUtils.isBlank(searchText)) {
                hasMore = true;
                pageIndex = 1;
                showLoading();
                presenter.getCommitOrderData(selectedProduct.getProductType(),
                    selectedProduct.getProductId(),
                    searchText, roleCode, startDate, endDate,
                    2);
            }
        }
    }
    
    @Override
    public void onGetCommitOrderDataSuccess(int pageNum, CommitOrderBeanV3 value) {
        // A null response changes nothing.
        if (value != null) {
            if (!orders.isEmpty() && pageNum != 1) {
                orders.clear();
            }
            if (value.getData() != null && value.getData()
                .getLoanListContents()
                .size() > 0) {
                empty_list.setVisibility(View.GONE);
                // Rows are appended to the same list the adapter holds; the single
                // notifyDataSetChanged at the end makes them appear.
                orders.addAll(value.getData()
                    .getLoanListContents());
            } else {
                if (pageNum == 1) {
                    if (value.getData() == null || value.getData()
                        .getLoanListContents()
                        .size() == 0) {
                        hasMore = false;
                    }
                    showToast("没有更多数据了！");
                } else {
                    hasMore = false;
                    orders.clear();
                    empty_list.setVisibility(View.VISIBLE);
                }
            }
            orderAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onGetCommitOrderDataFail(int pageNum, String failMsg, int code) {
        // Only shows the message; the rows already on screen stay.
        showToast(failMsg);
    }
    
    @Override
    public void queryOptionsSuccess(OptionBean value) {
        // Persists the options as JSON in shared preferences and keeps them in memory for opening
        // orders. A response without data is ignored, which leaves any earlier optionData in
        // place.
        if (value != null && value.getData() != null) {
            SharedPrefsStore.getInstance(this).saveOptions(JsonHelper.toJson(value.getData()));
            optionData = value.getData();
        }
    }
    
    @Override
    public void queryOptionsFailed(String message, int code) {
        
    }
    
    @Override
    public void onBackPressed() {
        closePage();
    }
    
    /**
     * Both the back key and the cancel button end up here, and both just finish the activity.
     */
    private void closePage() {
        finish();
    }
    
    @Override
    public void onItemSelected(String tag, int position) {
        if (userType == SubUserTypeEnum.Master.getType()) {
            roleCode = position + 1 + "";
        }
    
        if (userType == SubUserTypeEnum.Manager.getType()) {
            roleCode = position == 0 ? "3" : "2";//第一个是客户经理3，第二个是借款人2
        }
    
        tv_fkTag.setText(tagNames[position]);
        onRefresh();
    }
}
