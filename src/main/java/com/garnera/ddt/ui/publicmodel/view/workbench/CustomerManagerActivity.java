/*
 * Shows the user's customers in an expandable list, each customer a group with its contacts as
 * children, loaded fifteen at a time through the presenter. A swipe refresh or retry reloads from
 * page one, and scrolling to the bottom fetches the next page. pageIndex, hasMore, isRefreshing
 * and loadMode carry the paging state from each request to its success or fail callback. Tapping a
 * contact opens CustomerAddActivity in edit mode; both add buttons open it in add mode when a
 * token is stored, and open login otherwise.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.adapter.CustomerAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.CustomerListJson;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.model.workbench.CustomerManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerManagerContact;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerManagerPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;

public class CustomerManagerActivity extends BaseActivity<CustomerManagerPresenterCompl, CustomerManager> implements SwipeRefreshLayout.OnRefreshListener, CustomerAdapter.OnItemActionListener, Retryable, CustomerManagerContact.IView {
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.add_customer)
    Button addCustomer;
    @BindView(R.id.customer_expandable_listview)
    ExpandableListView customerExpandableListview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private static final int PAGE_SIZE = 15;//每页获取客户列表数量
    private CustomerAdapter adapter;
    /**
     * Set to MODE_REFRESH or MODE_LOAD_MORE before each request, so the result callback knows
     * whether to replace customerList or append to it.
     */
    private int loadMode;
    public final int MODE_LOAD_MORE = 1;
    public final int MODE_REFRESH = 2;
    /**
     * After every request this points at the next page, because each call passes pageIndex++.
     */
    private int pageIndex = 1;//获取的客户列表页码
    private boolean hasMore = true;//客户列表是否还有更多数据
    private boolean isRefreshing;//刷新请求是否进行中
    /**
     * CustomerAdapter is built over this same list, so the list is only cleared and refilled,
     * never replaced.
     */
    private ArrayList<CustomerListJson.DataEntity.ListEntity> customerList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        customerExpandableListview.setGroupIndicator(null);
        titleTextCustom.setText("客户管理");
        titleRightCustom.setVisibility(View.VISIBLE);
        titleRightCustom.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.additions_nav_ic, 0);
        titleRightCustom.setText("");
        // Registered with ActivityStack here and removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        customerList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);

        setRefreshLayout(swipeRefreshLayout);
    }

    @Override
    public void initData() {
        // Group index i selects a customer in customerList, and child index i1 selects one of its
        // contacts, whose id opens the edit screen; returning false leaves the click to default
        // handling.
        customerExpandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                //打开所选联系人
                Navigator.openCustomerAdd(context, "type", CustomerAddActivity.TYPE_EDIT, customerList.get(i).getContacts().get(i1).getId());
                ZhugeSDK.getInstance().track(context, "客户item");
                return false;
            }
        });

        addCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入添加客户

                //判断是否登录
                String token = AppUtils.getInstance().getToken();

                // A blank token means no login, so the login screen opens instead; in add mode, -1
                // is passed as the id.
                if (!AppUtils.isBlank(token)) {
                    Navigator.openCustomerAdd(context, "type", CustomerAddActivity.TYPE_ADD, -1);
                } else {
                    //登录
                    Navigator.openLogin(context);
                }
            }
        });

        customerExpandableListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //滑到底部
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // Ignored while a refresh is in flight, so a next-page request cannot run
                    // alongside a page-one reload.
                    if (isRefreshing) {
                        return;
                    }
                    if (hasMore) {
                        loadMode = MODE_LOAD_MORE;
                        showLoading();
                        // Requests the current pageIndex and then advances it; with pageIndex 2,
                        // this asks for page 2 and leaves 3.
                        presenter.getCustomerList(pageIndex++, PAGE_SIZE);
                    } else {
                        showToast("没有更多数据了！");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void initListener() {
        // The first page load starts here, through onRefresh.
        onRefresh();
    }


    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                //返回
                goBack();
                break;
            case R.id.title_right_custom:
                //进入添加客户

                //判断是否登录
                String token = AppUtils.getInstance().getToken();
                if (!AppUtils.isBlank(token)) {
                    Navigator.openCustomerAdd(context, "type", CustomerAddActivity.TYPE_ADD, -1);
                } else {
                    //登录
                    Navigator.openLogin(context);
                }
                // The analytics event is recorded whether or not the user was logged in.
                ZhugeSDK.getInstance().track(this, "添加按钮");
                break;
        }
    }

    @Override
    public void onRefresh() {
        retry();
    }

    @Override
    public void retry() {
        // Resets paging so that pageIndex++ below requests page 1 and leaves pageIndex at 2, with
        // load-more enabled again.
        pageIndex = 1;
        hasMore = true;
        isRefreshing = true;
        loadMode = MODE_REFRESH;
        showLoading();
        presenter.getCustomerList(pageIndex++, PAGE_SIZE);
    }

    @Override
    public void onItemAction(int position) {
        if (customerExpandableListview != null) {
            // Called by CustomerAdapter, which receives this activity as its listener, to collapse
            // one customer group.
            customerExpandableListview.collapseGroup(position);
        }
    }

    @Override
    public void onGetCustomerListSuccess(CustomerListJson data) {
        isRefreshing = false;
        // A non-empty page replaces the list on refresh and is appended on load-more.
        if (data.getData() != null && data.getData().getList().size() > 0) {
            if (!customerList.isEmpty() && loadMode != MODE_LOAD_MORE) {
                customerList.clear();
            }
            emptyView.setVisibility(View.GONE);
            customerList.addAll(data.getData().getList());
        } else {
            // An empty or missing page stops further paging on load-more but keeps the rows
            // already shown; on refresh, it empties the list and shows emptyView.
            if (loadMode == MODE_LOAD_MORE) {
                if (data.getData() == null || data.getData().getList().size() == 0) {
                    hasMore = false;
                }
                showToast("没有更多数据了");
            } else {
                hasMore = false;
                customerList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // The adapter is created on the first result and reused after that, so later results only
        // notify it that customerList changed.
        if (adapter == null) {
            adapter = new CustomerAdapter(this, context, customerList);
            customerExpandableListview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetCustomerListFail(String msg, int code) {
        isRefreshing = false;
        // A failed load-more steps pageIndex back so that the same page is requested again; if
        // page 3 fails, pageIndex drops from 4 to 3. A failed refresh leaves pageIndex at 2.
        if (loadMode == MODE_LOAD_MORE) {
            pageIndex--;
        }
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        finish();
    }

}
