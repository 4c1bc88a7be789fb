/*
 * Shows the customer list, lets the user add or search customers, and either opens a customer's
 * details or, in select mode, returns the picked customer to the caller. initParams sets up the
 * list, sticky headers and item taps, and initListener starts the first load. The presenter
 * reports back through showAllCustomers, showOrderInfo or the two error callbacks. In select mode,
 * the picked customer goes back as an Intent extra "data" holding JSON, whether it was picked here
 * or in a child screen.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.adapter.CustomerListAdapter;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.contract.form.AllCustomerContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerManagerV2Model;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerManagerV2Presenter;
import com.garnera.ddt.ui.publicmodel.view.workbench.CustomerAddActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagerV2Activity extends BaseActivity<CustomerManagerV2Presenter, CustomerManagerV2Model> implements SwipeRefreshLayout.OnRefreshListener, Retryable, AllCustomerContract.AllCustomerView {

    /**
     * Modes passed as the "fromType" extra: TYPE_VIEW opens details on tap, TYPE_SELECT returns
     * the tapped customer to the caller.
     */
    public static final int TYPE_VIEW = 0;
    public static final int TYPE_SELECT = 1;
    /**
     * Static, so it holds the mode of the most recently set-up instance and is shared by every
     * instance.
     */
    public static int fromType = TYPE_VIEW;
    @BindView(R.id.title_left_custom)
    TextView mTitleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.title_rignt_iv)
    ImageView mTitleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.no_layout)
    LinearLayout mNoLayout;
    private CustomerListAdapter mAdapter;
    private StickyRecyclerHeadersDecoration mStickyHeaders;
    private AllCustomer mAllCustomer;

    /**
     * The mode doubles as the request code, so the caller can tell from the request code whether
     * this screen was opened for viewing (0) or selecting (1).
     */
    public static void start(Activity activity, int fromType) {
        Intent intent = new Intent(activity, CustomerManagerV2Activity.class);
        intent.putExtra("fromType", fromType);
        activity.startActivityForResult(intent, fromType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so the bound fields are already set
        // by the time the base class's onCreate runs.
        setContentView(R.layout.activity_customer_manager_v2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    /**
     * Backing list handed to the adapter; later loads replace its contents through replaceItems
     * rather than assigning a new list here.
     */
    List<AllCustomer.DataBean> mCustomers = new ArrayList<>();

    @Override
    public void initParams() {
        // Registered in the shared activity stack here and removed in onDestroy; the two calls
        // must stay paired.
        ActivityStack.getInstance().addActivity(this);
        fromType = getIntent().getIntExtra("fromType", TYPE_VIEW);
        mTitleTextCustom.setText("客户管理");
        mTitleRightCustom.setVisibility(View.VISIBLE);
        mTitleRightCustom.setBackgroundResource(R.drawable.additions_nav_ic);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CustomerListAdapter(this, mCustomers);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCheckListener(new BaseAdapter2.OnItemCheckListener() {
            @Override
            public void onItemChecked(Object item, boolean isChecked) {
                // The item is cast without a check, so the adapter must only hold
                // AllCustomer.DataBean items.
                AllCustomer.DataBean dataBean = (AllCustomer.DataBean) item;
                //查看客户详情
                if (getIntent().getIntExtra("fromType", TYPE_VIEW) == TYPE_VIEW) {
                    CustomerDetailsActivity.open(CustomerManagerV2Activity.this, dataBean.getCustomerId());
                } else {
                    //选择客户，取得详情后返回
                    presenter.getCustomerDetails(dataBean.getCustomerId() + "");
                }
            }
        });
        mStickyHeaders = new StickyRecyclerHeadersDecoration(mAdapter);
        // Without this observer, header views cached by the decoration would keep showing old
        // section titles after the data set changes.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mStickyHeaders.invalidateHeaders();
            }
        });
        mRecyclerView.addItemDecoration(mStickyHeaders);

    }

    @Override
    public void initData() {
        mSwipeRefresh.setOnRefreshListener(this);
        setRefreshLayout(mSwipeRefresh);
    }

    @Override
    public void initListener() {
        // A swipe refresh also runs this method, so it shows the loading view as well; retry
        // fetches without it.
        showLoading();
        presenter.getAllCustomer();
    }

    @Override
    public void onRefresh() {
        initListener();
    }

    @OnClick({R.id.title_rignt_iv, R.id.search_view, R.id.title_left_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_rignt_iv:

                // With no token the user goes to login instead; the analytics event below is
                // tracked in both branches.
                if (AppUtils.isBlank(AppUtils.getInstance().getToken())) {

                    Navigator.openLogin(context);
                } else {
                    Navigator.openCustomerAdd(context, "type", CustomerAddActivity.TYPE_ADD, -1);
                }
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮");
                break;
            case R.id.search_view:
                CustomerSearchActivity.start(this, mAllCustomer, getIntent().getIntExtra("fromType", TYPE_VIEW));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from a screen opened with request code TYPE_SELECT (1) is
        // forwarded: this screen copies the child's result Intent as its own result and closes, so
        // the pick reaches the original caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == TYPE_SELECT) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void showAllCustomers(AllCustomer customer) {
        // Kept so the search screen can be opened with the full list already loaded.
        mAllCustomer = customer;
        List<AllCustomer.DataBean> data = customer.getData();
        mAdapter.replaceItems(data);
        mStickyHeaders.invalidateHeaders();
        // An empty list shows the "no data" layout; any non-empty list hides it again after an
        // earlier empty load.
        if (data.size() == 0) {
            mNoLayout.setVisibility(View.VISIBLE);
        } else {
            mNoLayout.setVisibility(View.GONE);
        }
        // Pushes the fresh list to the search screen too, so a refresh here also updates its
        // results.
        CustomerSearchActivity.refreshList(customer);
    }

    @Override
    public void showError(String error, int code) {
        showToast(error);
    }

    @Override
    public void showOrderInfo(CommonOrderInfoBean infos) {
        // When there is no order data, no result is set, so the caller receives Android's default
        // RESULT_CANCELED; the screen closes either way.
        if (infos != null && infos.getData() != null) {
            setResult(RESULT_OK, new Intent().putExtra("data", GsonUtil.toJson(infos.getData())));
        }
        finish();
    }

    @Override
    public void showDetailsError(String error, int code) {
        showToast(error);
    }

    /**
     * 电话拨打
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL needs no permission: it opens the dialer with the number filled in.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when the context is not an Activity, since starting an activity from such a
        // context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(context, "电话拨打图标");

    }

    /**
     * 短信发送
     */
    public static void sendSms(Context context, String phone) {
        // The "smsto:" scheme with ACTION_SENDTO opens a messaging app addressed to the number,
        // without sending anything itself.
        Uri smsToUri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        context.startActivity(intent);
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(context, "短信发送图标");


    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void retry() {
        presenter.getAllCustomer();
    }
}
