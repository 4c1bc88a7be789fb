/*
 * Lets the user browse a customer list with sticky headers and search it. A tap either opens the
 * customer's details or fetches them to return to the caller. start sends the list as JSON, plus a
 * fromType value that is also the request code. initParams decodes the list into the main
 * RecyclerView and sets up a second list for search results, hidden at first. Each keystroke sends
 * the trimmed text to the presenter or cancels the search, and showSearchResult switches between
 * results and the empty view. A static adapter reference lets refreshList update the open screen
 * from outside.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.publicmodel.contract.form.CustomerSearchContract;
import com.garnera.ddt.ui.publicmodel.adapter.CustomerAdapter2;
import com.garnera.ddt.ui.publicmodel.adapter.CustomerListAdapter;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerSearchModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerSearchPresenter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class CustomerSearchActivity extends BaseActivity<CustomerSearchPresenter, CustomerSearchModel>
        implements CustomerSearchContract.CustomerSearchView {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.et_search_cancle)
    TextView mEtSearchCancle;
    @BindView(R.id.search_view)
    RelativeLayout mSearchView;
    @BindView(R.id.no_search)
    LinearLayout mNoSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.clear)
    ImageView mClear;
    @BindView(R.id.recyclerView_search)
    RecyclerView mRecyclerViewSearch;

    private String searchKeyword;
    /**
     * Set by start and cleared in onDestroy.
     */
    private static Activity activity;
    /**
     * Initial list given to the search adapter.
     */
    private ArrayList<AllCustomer.DataBean> searchResults = new ArrayList<>();
    private StickyRecyclerHeadersDecoration stickyDecoration;
    private long customerId;
    /**
     * fromType is both the request code passed to startActivityForResult and the mode switch.
     * CustomerManagerV2Activity.TYPE_VIEW opens details; any other value fetches the details and
     * returns them.
     */
    public static int fromType = CustomerManagerV2Activity.TYPE_VIEW;
    /**
     * Static so that refreshList can reach the newest screen's adapter; onDestroy clears it only
     * when it still belongs to the screen being destroyed.
     */
    private static CustomerListAdapter customerAdapter;
    /**
     * Created by start; initParams creates one if start has not run in this process.
     */
    private static Gson gson;
    private CustomerAdapter2 searchAdapter;

    /**
     * The list goes into the intent as JSON, and fromType doubles as the request code, so the
     * caller gets the mode back with the result.
     */
    public static void start(Activity activity_, AllCustomer list, int fromType) {

        activity = activity_;
        Intent intent = new Intent(activity_, CustomerSearchActivity.class);
        gson = new Gson();
        intent.putExtra("list", gson.toJson(list));
        intent.putExtra("fromType", fromType);
        activity_.startActivityForResult(intent, fromType);
    }

    /**
     * Updates the adapter of the most recently created search screen, and does nothing while none
     * is open.
     */
    public static void refreshList(AllCustomer list) {
        // Only the main list is refreshed; search results are left as they are.
        if (customerAdapter != null)
            customerAdapter.replaceItems(list.getData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings come before super.onCreate, so the views exist for whatever the base
        // class runs during creation.
        setContentView(R.layout.activity_customer_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        String listJson = getIntent().getStringExtra("list");
        if (gson == null)
            gson = new Gson();
        AllCustomer list = gson.fromJson(listJson, AllCustomer.class);
        // Overwrites the shared static with this screen's mode; the click handlers below read the
        // intent extra directly instead.
        fromType = getIntent().getIntExtra("fromType", CustomerManagerV2Activity.TYPE_VIEW);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        customerAdapter = new CustomerListAdapter(this, list.getData());
        mRecyclerView.setAdapter(customerAdapter);
        customerAdapter.setOnItemCheckListener(new BaseAdapter2.OnItemCheckListener() {
            @Override
            public void onItemChecked(Object item, boolean isChecked) {
                AllCustomer.DataBean data = (AllCustomer.DataBean) item;
                // With TYPE_VIEW, a tap opens the details screen. Any other mode asks the
                // presenter for the details, passing the id as a decimal string, so 42 becomes
                // "42".
                if (getIntent().getIntExtra("fromType", CustomerManagerV2Activity.TYPE_VIEW) == CustomerManagerV2Activity.TYPE_VIEW) {
                    CustomerDetailsActivity.open(CustomerSearchActivity.this, data.getCustomerId());
                } else {
                    presenter.getCustomerDetails("" + data.getCustomerId());
                }
            }
        });
        stickyDecoration = new StickyRecyclerHeadersDecoration(customerAdapter);
        // The decoration caches headers. onChanged, raised by notifyDataSetChanged, clears that
        // cache so headers match the new items; range notifications do not reach this method.
        customerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyDecoration.invalidateHeaders();
            }
        });
        mRecyclerView.addItemDecoration(stickyDecoration);

        // 初始化搜索recyclerview
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new CustomerAdapter2(this, searchResults);
        mRecyclerViewSearch.setAdapter(searchAdapter);
        // Search results follow the same mode rule as the main list.
        searchAdapter.setOnItemCheckListener(new BaseAdapter2.OnItemCheckListener() {
            @Override
            public void onItemChecked(Object item, boolean isChecked) {
                AllCustomer.DataBean data = (AllCustomer.DataBean) item;
                if (getIntent().getIntExtra("fromType", CustomerManagerV2Activity.TYPE_VIEW) == CustomerManagerV2Activity.TYPE_VIEW) {
                    CustomerDetailsActivity.open(CustomerSearchActivity.this, data.getCustomerId());
                } else {
                    presenter.getCustomerDetails("" + data.getCustomerId());
                }

            }
        });
        // Hidden until a non-empty query gets at least one result.
        mRecyclerViewSearch.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        mEtSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public void initData() {

    }

    /**
     * search_view is registered but has no case, so its click does nothing here.
     */
    @OnClick({R.id.et_search_cancle, R.id.clear,R.id.search_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_cancle:
                finish();
                break;
            case R.id.clear:
                // Clearing the text fires the watcher with an empty string, which cancels the
                // search and hides the results.
                mEtSearch.getText().clear();
                break;
        }
    }


    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Trimming makes a query of only spaces count as empty, so "  " cancels the search
            // instead of running it.
            searchKeyword = sequence.toString().trim();
            if (!TextUtils.isEmpty(searchKeyword)) {
                // The adapter gets the keyword before the request is sent.
                searchAdapter.setKeyword(searchKeyword);
                presenter.searchCustomer(searchKeyword);
                mClear.setVisibility(View.VISIBLE);
            } else {
                presenter.cancelSearch();
                mNoSearch.setVisibility(View.GONE);
                mRecyclerViewSearch.setVisibility(View.GONE);
                mClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void showSearchResult(AllCustomer list) {
        // Results that arrive after the field was emptied are dropped, so a late reply cannot
        // bring the list back.
        if (!TextUtils.isEmpty(searchKeyword)) {
            List<AllCustomer.DataBean> listBean = list.getData();
            searchAdapter.replaceItems(listBean);
            // Zero matches shows the no-result view instead of an empty list.
            if (listBean.size() > 0) {
                mNoSearch.setVisibility(View.GONE);
                mRecyclerViewSearch.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewSearch.setVisibility(View.GONE);
                mNoSearch.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showError(String message, int code) {
        showToast(message);
    }

    @Override
    public void showOrderInfo(CommonOrderInfoBean infoBean) {
        // Returns RESULT_OK with the details as JSON only when they are present; otherwise the
        // screen closes with the default result, RESULT_CANCELED.
        if (infoBean != null && infoBean.getData() != null)
            setResult(RESULT_OK, new Intent().putExtra("data", GsonUtil.toJson(infoBean.getData())));
        finish();
    }

    @Override
    public void showSearchError(String message, int code) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Clears the static adapter only if this screen's list still shows it, so closing an older
        // screen does not cut off refreshList for a newer one.
        if (customerAdapter != null && mRecyclerView.getAdapter() == customerAdapter)
            customerAdapter = null;
        activity = null;
        super.onDestroy();
    }
}
