/*
 * Shows a paged list of sales members with pull-to-refresh and load-more, a fading search panel
 * that queries by name or phone, and a select mode for setting commission on checked members. The
 * lifecycle hooks initParams, initData and initView set up the adapters and listeners and request
 * the first page through the presenter. The presenter answers through the view callbacks
 * showSaleMen, showStatus, showSaleManDetail and showFailure. The fields pageIndex and refreshing
 * are shared by the refresh, load-more and retry paths, and they decide whether a returned page
 * replaces or extends the list. Listeners keep the select-all box, the adapter's check flags and
 * the set button in step in both directions.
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
import android.widget.CheckBox;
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
import com.garnera.ddt.bean.UserSourceEnum;
import com.garnera.ddt.callback2.TextWatcherAdapter;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.myManager.adapter.WarriorAdapter;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.contract.MySaleManSetContract;
import com.garnera.ddt.ui.myManager.presenter.SaleManListPresenter;
import com.garnera.ddt.ui.myManager.remote.SaleManSearchApiImpl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.dialog.SetAllCommissionDialog;

import java.util.ArrayList;
import java.util.List;

public class MyWarriorActivity extends BaseActivity<SaleManListPresenter,SaleManSearchApiImpl> implements Retryable,MySaleManSetContract.MySaleManSetView {
    /**
     * A search keyword must fully match one of these two patterns: 2 to 15 CJK characters, as in a
     * name, or 5 to 11 ASCII digits, as in a phone number. Anything else, such as "ab" or "1234",
     * sends no query.
     */
    public static final String NAME_PATTERN = "[\\u4E00-\\u9FA5]{2,15}";
    public static final String PHONE_PATTERN = "[0-9]{5,11}";
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;//战士列表
    @BindView(R.id.recyclerView_search)
    RecyclerView mRecyclerViewSearch;// 搜索结果
    /**
     * adapter is built over saleMen and drives the paged list, while searchAdapter is built over
     * searchResults and drives the search results.
     */
    private WarriorAdapter adapter, searchAdapter;
    private ArrayList<MySaleMan.DataBean> saleMen, searchResults;
    /**
     * True when the next page reply should replace the list (first load, pull-down, retry) and
     * false when it should be appended (load-more). showStatus also reads it to decide whether to
     * roll back pageIndex.
     */
    private boolean refreshing;
    /**
     * pageIndex is 1-based and is advanced before each load-more request; pageSize stays at 10.
     */
    private int pageIndex, pageSize;
    private String searchKeyword;
    /**
     * Kept so that closeSearch can cancel a fade that is still running.
     */
    private AnimatorSet searchAnimSet;
    @BindView(R.id.swipe_refresh_layout)//下拉
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView mTitleRightCustom;
    @BindView(R.id.layout_noview)
    LinearLayout mLayoutNoview;//战士列表为空
    @BindView(R.id.layout_search_noview)
    LinearLayout mLayoutSearchNoview;//搜索结果为空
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
    @BindView(R.id.layout_setall)
    LinearLayout mLayoutSetAll;//全选
    @BindView(R.id.cb)//全选按钮
            CheckBox mCheckBox;
    @BindView(R.id.setAll)
    TextView mSetAll;//设置提成返现
    /**
     * Labels for the title-right button: index 0 while browsing, index 1 while in select mode.
     */
    public static final String[] BUTTON_TEXTS = {"编辑", "完成"};

    /**
     * Sets the paging state before any lifecycle call, so the first fetch asks for page 1 of 10
     * and replaces the list.
     */
    public MyWarriorActivity() {
        saleMen = new ArrayList<>();
        searchResults = new ArrayList<>();
        refreshing = true;
        pageIndex = 1;
        pageSize = 10;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWarriorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates the layout and binds the views before calling super.onCreate, so the bound
        // fields are already set if the base class runs setup from there.
        setContentView(R.layout.activity_my_warrior);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        // Added here and removed in onDestroy, so the activity stack holds this screen only while
        // it lives.
        ActivityStack.getInstance().addActivity(this);
        mTitleTextCustom.setText("示例战士");
        // The edit button is made visible only when isRongShu returns false; otherwise it keeps
        // its layout visibility.
        if (!UserSourceEnum.isRongShu()) {
            mTitleRightCustom.setVisibility(View.VISIBLE);
            mTitleRightCustom.setText(BUTTON_TEXTS[0]);
        }
        initSearchViews();//搜索view
        setRefreshLayout(mSwipeRefreshLayout);//下拉刷新
        adapter = new WarriorAdapter(this, saleMen);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The outer SwipeRefreshLayout handles pull-down, so the list's own pull refresh is off
        // and the list only loads more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(0);
        // First page request; the reply arrives in showSaleMen on success or showStatus on
        // failure.
        showLoading();
        presenter.fetchSaleMenPage(pageIndex, pageSize);
        //搜索
        searchAdapter = new WarriorAdapter(this, searchResults);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.setAdapter(searchAdapter);
        mEtSearch.setHint("姓名/手机号");
        // The 15-character limit equals the longest name NAME_PATTERN accepts, and an 11-digit
        // phone number also fits.
        mEtSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    }

    @Override
    public void initData() {
        // Pull-down restarts from page 1 and replaces the list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                pageIndex = 1;
                presenter.fetchSaleMenPage(pageIndex, pageSize);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request, and showStatus steps it back on
                // failure. For example, a failed page 3 leaves pageIndex at 2, so the next
                // load-more asks for page 3 again.
                refreshing = false;
                pageIndex++;
                presenter.fetchSaleMenPage(pageIndex, pageSize);
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including setText("") from the clear button and closeSearch,
                // which empties and hides the results. Partial input that matches neither pattern
                // sends nothing and leaves earlier results as they were.
                searchKeyword = editable.toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchAdapter.clearItems();//搜索清除
                    mRecyclerViewSearch.setVisibility(View.GONE);//列表隐藏
                    mLayoutSearchNoview.setVisibility(View.GONE);//暂无搜索结果隐藏
                } else if (searchKeyword.matches(NAME_PATTERN) || searchKeyword.matches(PHONE_PATTERN)) {//匹配
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    presenter.fetchSaleManByUid(searchKeyword);
                }
            }
        });
        // Enables the set button if any item is checked, and checks the box only if every item is.
        // Trace: checks [true, false] enable the button and uncheck the box. With an empty list
        // the loop is skipped, so the box ends checked and the button disabled.
        adapter.setListener(new WarriorAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(List<MySaleMan.DataBean> selections) {
                boolean allChecked = true;
                mSetAll.setEnabled(false);
                for (MySaleMan.DataBean item : selections) {
                    if (item.isCheck()) {
                        mSetAll.setEnabled(true);
                    } else {
                        allChecked = false;
                        mCheckBox.setChecked(false);
                    }
                }
                if (allChecked) {
                    mCheckBox.setChecked(true);
                }
            }
        });
        // Reads the box state after the click has toggled it, copies it onto every loaded item and
        // redraws; the set button follows the box.
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean currentState = mCheckBox.isChecked();
                for (MySaleMan.DataBean item : adapter.getItems()) {
                    item.setCheck(currentState);
                }
                adapter.notifyDataSetChanged();
                mSetAll.setEnabled(currentState);
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void retry() {
        // Retry restarts paging from page 1 like a pull-down. It repeats the search only when the
        // result list is showing and the keyword still matches a pattern.
        refreshing = true;
        pageIndex = 1;
        presenter.fetchSaleMenPage(pageIndex, pageSize);
        if (mRecyclerViewSearch.getVisibility() == View.VISIBLE) {// 打开状态
            if (searchKeyword.matches(NAME_PATTERN) || searchKeyword.matches(PHONE_PATTERN)) {
                presenter.fetchSaleManByUid(searchKeyword);
            }
        }
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and to the base class's model, so presenter
        // callbacks reach this activity.
        presenter.setVM(this, model);
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * One handler serves all seven clickable views; these ids match the listeners attached in the
     * view binding.
     */
    @OnClick({R.id.title_left_custom,R.id.title_right_custom,R.id.clear,R.id.search, R.id.et_search_cancle, R.id.setAll,
            R.id.inviteImmediately})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom://返回
                finish();
                break;
            case R.id.title_right_custom:
                // The title-right button switches between the two modes, based on the adapter's
                // editMode flag.
                if (adapter.editMode) {
                    exitSelectMode();
                } else {
                    enterSelectMode();
                }
                break;
            case R.id.clear://清除
                mEtSearch.setText("");
                break;
            case R.id.search:
                openSearch();//打开搜索
                break;
            case R.id.setAll://设置返现
                setAllCommission();
                break;

            case R.id.et_search_cancle:
                closeSearch();
                break;
            case R.id.inviteImmediately://立即邀请
                // The relative page path is passed to Navigator as it is.
                Navigator.openWebView(this, "/view/user/invitation.html?titlehide=1");
                break;
        }

    }


    /**
     * Collects the uids of checked items in adapter order and opens SetCommissionActivityV2 with
     * them. The second argument is true only for two or more uids, and the third is the select-all
     * box state. When isAllSet is true, a confirmation dialog is set up first and the screen opens
     * only from its positive button, whose reset flag clears that preference.
     */
    private void setAllCommission() {
        final List<MySaleMan.DataBean> items = adapter.getItems();
        final ArrayList<String> uidList = new ArrayList<>();
        for (MySaleMan.DataBean item : items) {
            if (item.isCheck()) {
                String uid = item.getUid();
                uidList.add(uid);
            }
        }
        if (SharedPrefsStore.getInstance(this).isAllSet()) {//设置全部
            SetAllCommissionDialog setAllCommissionDialog = new SetAllCommissionDialog(this);
            setAllCommissionDialog.setContent("提示","若勾选了已设置过提成的战士，也将一并变更为统一设置的新提成方案","取消",
                    "确定", new SetAllCommissionDialog.OnCommissionListener() {

                        @Override
                        public void onPositiveClick(boolean reset) {
                            if (reset) {
                                SharedPrefsStore.getInstance(MyWarriorActivity.this).clearAllSet();
                            }
                            SetCommissionActivityV2.startWithUidList(MyWarriorActivity.this, uidList.toArray(new String[uidList.size()]),
                                    uidList.size() > 1, mCheckBox.isChecked());
                        }

                        @Override
                        public void onNegativeClick(boolean isChecked) {
                        }

                    });
        } else {//使用以前的
            SetCommissionActivityV2.startWithUidList(this, uidList.toArray(new String[uidList.size()]),
                    uidList.size() > 1, mCheckBox.isChecked());
        }
    }

    //选择
    private void enterSelectMode() {
        // Switches the label to its second text and shows the select-all bar.
        mTitleRightCustom.setText(BUTTON_TEXTS[1]);
        adapter.selectAll();
        mLayoutSetAll.setVisibility(View.VISIBLE);
    }
    //退出选择
    private void exitSelectMode() {
        // Resets every part of select mode so the next entry starts with nothing checked: the
        // label, the adapter selection, the bar, the set button and the box.
        mTitleRightCustom.setText(BUTTON_TEXTS[0]);
        adapter.clearSelection();
        mLayoutSetAll.setVisibility(View.GONE);
        mSetAll.setEnabled(false);
        mCheckBox.setChecked(false);
    }
    private void initSearchViews() {
        // Starts the search panel and its shadow fully transparent so that openSearch can fade
        // them in.
        mClear.setVisibility(View.VISIBLE);
        mSearchView.setAlpha(0f);
        mShadow.setAlpha(0f);
    }
    private void closeSearch() {
        // Undoes openSearch: pull-down is enabled again, any running fade is stopped and the
        // search entry's alpha is restored, since the fade leaves it at 0.
        mSwipeRefreshLayout.setEnabled(true);
        if (searchAnimSet != null) {
            searchAnimSet.cancel();
        }
        mSearch.setAlpha(1f);
        mSearch.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
        mShadow.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(this);
        mLayoutSearchNoview.setVisibility(View.GONE);
        // Clearing the text fires the watcher, which empties and hides the search results.
        mEtSearch.setText("");
    }
    private void openSearch() {
        // Pull-down is disabled while the panel is open, and select mode is left before the panel
        // appears.
        mSwipeRefreshLayout.setEnabled(false);
        exitSelectMode();//退出选择
        KeyboardUtils.showSoftInput(mEtSearch);
        mSearchView.setVisibility(View.VISIBLE);
        mShadow.setVisibility(View.VISIBLE);
        mSearch.setVisibility(View.GONE);

        // A 400 ms cross-fade: the entry fades out while the panel and shadow fade in, and all
        // three run together.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mSearch, "alpha", 1f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mSearchView, "alpha", 0f, 1f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(mShadow, "alpha", 0f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2, anim3);
        animSet.setDuration(400);
        animSet.start();
        searchAnimSet = animSet;
    }

    @Override
    public void showSaleMen(MySaleMan mySaleMan) {
        // Every reply ends both loading indicators and clears the no-more flag. The code then
        // picks one of four outcomes: replace, append, empty view or end of list.
        stopRefreshing();
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setNoMore(false);
        mLayoutNoview.setVisibility(View.GONE);
        List<MySaleMan.DataBean> saleMen = mySaleMan.getData();
        if (saleMen != null && saleMen.size() > 0) {
            for (MySaleMan.DataBean item : saleMen) {
                // New items take on the current mode. choose is set while editing, and check is
                // set when the select-all box is on, so pages loaded during select-all arrive
                // already checked.
                if (adapter.editMode) {//在编辑
                    item.setChoose(true);//选中
                }
                if (mCheckBox.isChecked()) {//勾上的
                    item.setCheck(true);//勾选
                }
            }
            // A refresh reply replaces the list and a load-more reply is appended to it.
            if (refreshing) {//在刷新
                adapter.replaceItems(saleMen);
            } else {
                adapter.appendItems(saleMen);
            }
        } else {
            // An empty first page shows the empty view and clears the list. An empty later page
            // only shows a toast and marks the end, and pageIndex keeps its advanced value.
            if (refreshing) {
                mLayoutNoview.setVisibility(View.VISIBLE);
                adapter.clearItems();
            } else {
                showToast("没有更多了");
                mRecyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void showStatus(String msg, int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreComplete();
        stopRefreshing();
        // Only a failed load-more undoes its pageIndex++; a failed refresh stays on page 1.
        if (!refreshing) {
            pageIndex--;
        }
        showToast(msg);
    }

    @Override
    public void showSaleManDetail(MySaleMan saleMan) {
        // Null or empty data shows the no-results view in place of the list.
        if (saleMan.getData() == null || saleMan.getData().size() == 0) {
            mRecyclerViewSearch.setVisibility(View.GONE);
            mLayoutSearchNoview.setVisibility(View.VISIBLE);
            return;
        }
        searchAdapter.replaceItems(saleMan.getData());
        mRecyclerViewSearch.setVisibility(View.VISIBLE);
        mLayoutSearchNoview.setVisibility(View.GONE);
    }

    @Override
    public void showFailure(String msg, int code) {
        // A failed search hides the list and shows the no-results view.
        showToast(msg);
        mRecyclerViewSearch.setVisibility(View.GONE);
        mLayoutSearchNoview.setVisibility(View.VISIBLE);
    }

    @Override//按钮返回。返回搜索
    public void onBackPressed() {
        // Back closes an open search panel before it would leave the screen.
        if (mSearchView.getVisibility() == View.VISIBLE) {// 打开状态
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
