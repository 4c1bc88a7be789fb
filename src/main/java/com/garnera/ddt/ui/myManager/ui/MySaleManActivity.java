/*
 * Shows the user's list of client managers, fetched once through the presenter, with an in-place
 * search over that list. showSaleMen fills the main adapter or shows an empty placeholder, and
 * showStatus reports failures. Typing in the search box filters locally without calling the
 * presenter and shows matches in a second RecyclerView with its own adapter. Search opens with a
 * fade. Cancel, back press and the clear button all end by emptying the text, which lets the
 * watcher tidy the result views.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.callback2.TextWatcherAdapter;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.myManager.adapter.SalesmanAdapter;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.contract.MySaleManListContract;
import com.garnera.ddt.ui.myManager.remote.SaleManListApiImpl;
import com.garnera.ddt.ui.myManager.presenter.SaleManPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户经理
 */
public class MySaleManActivity extends
        BaseActivity<SaleManPresenter, SaleManListApiImpl>
        implements Retryable, MySaleManListContract.MySaleManListView {

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MySaleManActivity.class));
    }


    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_search)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.layout_noview)
    LinearLayout mLayoutNoview;
    @BindView(R.id.tv_noview)
    TextView mTvNoview;
    @BindView(R.id.inviteImmediately)
    Button mInviteImmediately;
    @BindView(R.id.layout_search_noview)
    LinearLayout mLayoutSearchNoview;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.clear)
    ImageView mClear;
    @BindView(R.id.search_view)
    RelativeLayout mSearchView;
    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.et_search_cancle)
    TextView mEtSearchCancle;
    @BindView(R.id.shadow)
    ImageView mShadow;
    private SalesmanAdapter adapter;
    private SalesmanAdapter searchAdapter;

    /**
     * dataList is the list the main adapter was built with and the one the search scans.
     * searchResultList only seeds the search adapter, whose later contents come from replaceItems.
     */
    private ArrayList<MySaleMan.DataBean> dataList = new ArrayList<>();
    private ArrayList<MySaleMan.DataBean> searchResultList = new ArrayList<>();

    private boolean firstLoad = true;
    private String searchKeyword;

    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Two to fifteen CJK unified ideographs, so a single character is not searched.
     */
    public static final String NAME_REGEX = "[\\u4E00-\\u9FA5]{2,15}";
    /**
     * Five to eleven ASCII digits, so "1234" is not searched.
     */
    public static final String PHONE_REGEX = "[0-9]{5,11}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_warrior);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("我的客户经理");
        mTvNoview.setText("您还没有客户经理哦~");
        mInviteImmediately.setVisibility(View.GONE);
        prepareSearchLayout();


        // The layout is handed to the base class and then disabled, so the list never refreshes by
        // swipe. Pull-to-refresh and load-more are also off, leaving the fetch below as the only
        // load.
        setRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setEnabled(false);

        //我的客户经理 栏
        adapter = new SalesmanAdapter(this, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(0);
        showLoading();
        presenter.fetchSaleMenList();

        //搜索框栏
        searchAdapter = new SalesmanAdapter(this, searchResultList);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.setAdapter(searchAdapter);

        mEtSearch.setHint("姓名/手机号");
        // 15 matches the upper bound of NAME_REGEX. Because PHONE_REGEX stops at 11, input of 12
        // to 15 digits never searches.
        InputFilter[] filters = {new InputFilter.LengthFilter(15)};
        mEtSearch.setFilters(filters);
    }


    @Override
    public void initData() {
        // Empty callbacks, in line with refresh and load-more being switched off in initParams.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }


        });


        mEtSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides the mode. Empty text clears the search adapter and
                // hides both search views. Two Chinese characters match NAME_REGEX and "13800"
                // matches PHONE_REGEX, and both filter dataList the same way. Anything else, such
                // as one character, "abc" or "1234", changes nothing, so results from the previous
                // keyword stay on screen.
                searchKeyword = s.toString().trim();

                if (TextUtils.isEmpty(searchKeyword)) {
                    searchAdapter.clearItems();
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    mLayoutSearchNoview.setVisibility(View.GONE);
                } else if (searchKeyword.matches(NAME_REGEX)) {
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    filterSearchResult(searchKeyword, dataList);

                } else if (searchKeyword.matches(PHONE_REGEX)) {
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    filterSearchResult(searchKeyword, dataList);
                }


            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void retry() {

    }

    @Override
    protected void initView() {

        presenter.setVM(this, model);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @OnClick({R.id.title_left_custom, R.id.inviteImmediately, R.id.et_search_cancle
            , R.id.clear, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.inviteImmediately:
                // Opens a relative page path in the app's web view. This button is hidden in
                // initParams.
                Navigator.openWebView(this, "/view/user/invitation.html?titlehide=1");
                break;
            case R.id.search:
                openSearch();
                break;
            case R.id.et_search_cancle:
                closeSearch();
                break;
            case R.id.clear:
                mEtSearch.setText("");
                break;
        }
    }


    private void prepareSearchLayout() {
        // Starting the search bar and shadow at alpha 0 lets openSearch fade them in from
        // invisible.
        mClear.setVisibility(View.VISIBLE);
        mSearchView.setAlpha(0f);
        mShadow.setAlpha(0);
    }

    private void closeSearch() {
        // The open animation leaves mSearch at alpha 0, so it is reset to 1 before being shown
        // again.
        mSearch.setAlpha(1f);
        mSearch.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
        mShadow.setVisibility(View.GONE);

        KeyboardUtils.hideSoftInput(this);
        mLayoutSearchNoview.setVisibility(View.GONE);
        // Emptying the text makes the watcher clear the search adapter and hide the result list.
        mEtSearch.setText("");
    }

    private void openSearch() {
        // The search bar and shadow become visible and mSearch is hidden. Then their alphas are
        // animated together over 400 ms: the bar and shadow from 0 to 1, and mSearch from 1 to 0.
        KeyboardUtils.showSoftInput(mEtSearch);
        mSearchView.setVisibility(View.VISIBLE);
        mShadow.setVisibility(View.VISIBLE);

        mSearch.setVisibility(View.GONE);

        ObjectAnimator alphaAnimSearch = ObjectAnimator.ofFloat(mSearch, "alpha", 1f, 0f);
        ObjectAnimator alphaAnimSearchView = ObjectAnimator.ofFloat(mSearchView, "alpha", 0f, 1f);
        ObjectAnimator alphaAnimShadow = ObjectAnimator.ofFloat(mShadow, "alpha", 0f, 1f);

        AnimatorSet combined = new AnimatorSet();
        combined.playTogether(alphaAnimSearch, alphaAnimSearchView, alphaAnimShadow);

        combined.setDuration(400);
        combined.start();
    }

    /**
     * Substring match on name or phone, so keyword "138" keeps an entry whose phone is
     * "13812345678". With no hits, the list is hidden and the no-result layout shown, and the
     * search adapter keeps its previous items. With hits, they replace the adapter's items and the
     * list is shown.
     */
    private void filterSearchResult(String keyword, ArrayList<MySaleMan.DataBean> dataList) {
        ArrayList<MySaleMan.DataBean> searchResult = new ArrayList<>();

        for (MySaleMan.DataBean bean : dataList) {
            if (bean.getName().contains(keyword)
                    || bean.getPhone().contains(keyword)) {
                searchResult.add(bean);
            }
        }

        if (searchResult.size() == 0) {
            mRecyclerViewSearch.setVisibility(View.GONE);
            mLayoutSearchNoview.setVisibility(View.VISIBLE);
        } else {
            searchAdapter.replaceItems(searchResult);
            mRecyclerViewSearch.setVisibility(View.VISIBLE);
            mLayoutSearchNoview.setVisibility(View.GONE);
        }
    }






    @Override
    public void showSaleMen(MySaleMan maSale) {
        // Stops any refresh indicator and resets the list footer before showing data. This is the
        // only place the main adapter receives items.
        stopRefreshing();
        mRecyclerView.loadMoreComplete();

        mLayoutNoview.setVisibility(View.GONE);
        List<MySaleMan.DataBean> daBeen = maSale.getData();
        // A null or empty list clears the adapter and shows the no-managers placeholder.
        if (daBeen != null && daBeen.size()>0) {
            adapter.replaceItems(daBeen);
        }else {
            mLayoutNoview.setVisibility(View.VISIBLE);
            adapter.clearItems();
        }

    }

    @Override
    public void showStatus(String msg, int status) {
        // Failure ends the same indicators, then shows the placeholder without clearing items
        // already in the adapter.
        mRecyclerView.loadMoreComplete();
        stopRefreshing();

        showToast(msg);
        mLayoutNoview.setVisibility(View.VISIBLE);
    }




    @Override
    public void onBackPressed() {
        // An open search is closed first, so only a second back press leaves the screen.
        if (mSearchView.getVisibility() == View.VISIBLE) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
