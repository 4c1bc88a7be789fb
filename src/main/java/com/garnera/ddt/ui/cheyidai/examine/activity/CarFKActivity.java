/*
 * Lets the user pick a vehicle brand and series, or search for a specific vehicle, and hands the
 * choice back to the caller as an activity result. Brand rows load into the indexable list at
 * startup. Tapping a brand asks the presenter for that brand's series, which arrive in
 * onInitRcv2Success and fill a side panel headed by the brand. Tapping a series or a search hit
 * finishes the screen with a "result" extra of the form brand#series, plus the index the caller
 * passed in. Search results are paged: a new keyword reloads page 1, and scrolling to the end
 * appends the next page.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnera.ddt.R;
import com.garnera.ddt.adapter.CarVehicleSearchAdapter;
import com.garnera.ddt.adapter.PlainTextItemBinder;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.QuerySpecifiedVehicleBean;
import com.garnera.ddt.ui.cheyidai.adapter.CarBrand;
import com.garnera.ddt.ui.cheyidai.adapter.CarBrandAdapter;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleBrandListBean;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleSeriesList;
import com.garnera.ddt.ui.cheyidai.examine.model.CarFKManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarFKContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarFKPresenterCompl;
import com.garnera.ddt.widget.MySearchBarView;
import com.zenvevik.headerrecycle.header.BaseHeaderAdapter;
import com.zenvevik.headerrecycle.decoration.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CarFKActivity extends BaseActivity<CarFKPresenterCompl, CarFKManager> implements CarFKContact.IView {
    @BindView(R.id.rcv_1)
    IndexableLayout indexableLayout;
    @BindView(R.id.rcv_2)
    RecyclerView rcv2;
    @BindView(R.id.lin_rcv2)
    LinearLayout linRcv2;
    @BindView(R.id.mSearchBar)
    MySearchBarView mSearchBar;
    @BindView(R.id.xrcv_search)
    XRecyclerView xrcvSearch;

    private String title;
    /**
     * Caller-supplied slot number, echoed unchanged in the result so the caller knows which entry
     * the choice is for; it is -1 when the launch intent carries none.
     */
    private int index;
    /**
     * Page of the current search; it is reset to 1 for each new keyword and advanced by load-more.
     */
    private int pageNo = 1;
    /**
     * Brand whose series are shown; it is used as the panel header and as the first half of the
     * returned result.
     */
    private String selectedBrand;
    /**
     * Brand row text currently highlighted green; null when nothing is highlighted.
     */
    private TextView selectedBrandView;
    /**
     * Keyword of the last search with % and _ removed, reused by load-more for later pages.
     */
    private String searchKeyword;
    private CarBrandAdapter brandAdapter;
    private CarVehicleSearchAdapter searchAdapter;
    private List<QuerySpecifiedVehicleBean.DataBean> searchResults = new ArrayList<>();
    private List<CarBrand> brandItems = new ArrayList<>();
    private StickyHeaderDecoration headerDecoration;

    /**
     * Launches the picker for a result; the caller reads "result" and "index" from the returned
     * intent under requestCode.
     */
    public static void start(Activity activity, String title, int index, int requestCode) {
        Intent intent = new Intent(activity, CarFKActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_fk);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        index = getIntent().getIntExtra("index", -1);
        title = getIntent().getStringExtra("title");
        // A missing title becomes an empty string, so the title bar never receives null.
        title = (title == null) ? "" : title;
        setTitleBarSimple(R.id.titlebar, title, this);

        initSearchView();

        // The pinyin converter gets its lexicon before the brand adapter is attached, because the
        // indexable layout builds its letter index from each name's pinyin.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));  //加载城市lib
        brandAdapter = new CarBrandAdapter(this);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(brandAdapter);
    }

    @Override
    public void initData() {
        brandAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarBrand>() {
            @Override
            public void onItemClick(View view, int originalPosition, int currentPosition, CarBrand entity) {
                // Negative original positions are ignored, so only rows backed by a real brand
                // entry trigger a series query.
                if (originalPosition >= 0) {
                    selectedBrand = entity.getName();
                    showLoading();
                    presenter.initRcv2(selectedBrand);
                    // The first child of the row is assumed to be a TextView. It stays highlighted
                    // until the series panel is hidden or another brand is tapped.
                    if (view != null && (view instanceof LinearLayout)) {
                        // The previously highlighted row returns to the normal text colour before
                        // the new one turns green, so at most one brand is highlighted at a time.
                        if (null != selectedBrandView) {
                            selectedBrandView.setTextColor(getResources().getColor(R.color.item_333333));
                        }
                        selectedBrandView = (TextView) ((LinearLayout) view).getChildAt(0);
                        selectedBrandView.setTextColor(getResources().getColor(R.color.xf_green));
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        showLoading();
        // The brand list is requested once at startup; onInitRcv1Success or onInitRcv1Fail
        // receives the answer.
        presenter.initRcv1();
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.fm_hide2, R.id.tv_hide2})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.fm_hide2:
            case R.id.tv_hide2:
                // Hiding the series panel also clears the brand highlight, so the next brand tap
                // starts from a clean state.
                linRcv2.setVisibility(View.GONE);
                if (null != selectedBrandView) {
                    selectedBrandView.setTextColor(getResources().getColor(R.color.item_333333));
                    selectedBrandView = null;
                }
                break;
            case R.id.tv_item:
                // A tv_item tap carries its meaning in the view tag. A brand bean reloads the
                // series panel for that brand; a String is a series name that completes the
                // selection.
                Object tag = v.getTag();
                if (tag instanceof QueryVehicleBrandListBean.DataBean) {
                    selectedBrand = ((QueryVehicleBrandListBean.DataBean) tag).getBrand();

                    showLoading();
                    presenter.initRcv2(selectedBrand);
                    // The tapped view is cast to TextView here and highlighted the same way as a
                    // brand row.
                    selectedBrandView = (TextView) v;
                    selectedBrandView.setTextColor(getResources().getColor(R.color.xf_green));

                } else if (tag instanceof String) {
                    Intent intent = new Intent();
                    // The result joins brand and series with '#'; for example, brand "B" with
                    // series "S" gives "B#S".
                    intent.putExtra("result", selectedBrand + "#" + tag);
                    intent.putExtra("index", index);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 初始化查找器
     */
    private void initSearchView() {
        //设置XRecyclerView
        xrcvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new CarVehicleSearchAdapter(this, searchResults, new CarVehicleSearchAdapter.VehicleClickListener() {
            @Override
            protected void onVehicleClick(QuerySpecifiedVehicleBean.DataBean dataBean) {
                Intent intent = new Intent();
                // Search hits return the same brand#series format as a series tap, but they take
                // the brand from the hit itself instead of from selectedBrand.
                intent.putExtra("result", dataBean.getCarBrand() + "#" + dataBean.getCarSeries());
                intent.putExtra("index", index);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        xrcvSearch.setAdapter(searchAdapter);
        //下拉刷新不用，上拉加载
        xrcvSearch.setPullRefreshEnabled(false);
        xrcvSearch.setLoadingMoreEnabled(true);
        xrcvSearch.setLoadingMoreProgressStyle(0);
        xrcvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                pageNo++;
                // A last argument of 1 marks a load-more, so returnQuerySpecifiedVehicle appends
                // rather than replaces. The keyword is the one saved by the last search, and it is
                // still null if no search has run.
                presenter.querySpecifiedVehicle(pageNo, searchKeyword, 1);
            }
        });
        //设置搜索框
        mSearchBar.init(xrcvSearch, new MySearchBarView.SearchListener() {
            @Override
            protected void onSearch(String keyword) {
                // A new keyword always restarts at page 1.
                pageNo = 1;
                //去掉关键字中的%和_
                searchKeyword = keyword.replaceAll("%", "");
                searchKeyword = searchKeyword.replaceAll("_", "");

                // Mode 0 marks a fresh search, which clears earlier hits before the new page is
                // added; for example, typing "a%b_c" sends "abc".
                presenter.querySpecifiedVehicle(pageNo, searchKeyword, 0);
            }
        }, "请输入品牌或型号查询");
    }

    @Override
    public void onInitRcv1Success(QueryVehicleBrandListBean beans) {
        List<QueryVehicleBrandListBean.DataBean> data = beans.getData();
        List<List<QueryVehicleBrandListBean.DataBean>> groupDatas = new ArrayList<>();
        ArrayMap<Integer, String> seperGroupMap = new ArrayMap<>();

        // Each brand becomes a CarBrand carrying only its name and is appended to brandItems; the
        // whole list is then handed to the adapter.
        for (QueryVehicleBrandListBean.DataBean item : data) {
            CarBrand carBrand = new CarBrand();
            carBrand.setName(item.getBrand());
            brandItems.add(carBrand);
        }

        for (List<QueryVehicleBrandListBean.DataBean> item : groupDatas) {
            item.get(item.size() - 1).setLast(true);
        }
        brandAdapter.setDatas(brandItems);
    }

    @Override
    public void onInitRcv1Fail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onInitRcv2Success(QueryVehicleSeriesList beans) {
        List<String> data = beans.getData();

        // Series arrive as plain strings and are shown as a single group whose sticky header is
        // the selected brand.
        List<List<String>> groupDatas = new ArrayList<>();
        ArrayMap<Integer, String> groupNames = new ArrayMap<>();
        groupNames.put(0, selectedBrand);
        groupDatas.add(data);
        BaseHeaderAdapter headerAdapter = new BaseHeaderAdapter<>(this, new PlainTextItemBinder(this, getResources().getDrawable(R.drawable.item_break_shape)), groupDatas, groupNames);
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(headerAdapter);
        headerAdapter.setShowHeader(true);
        // The previous sticky decoration is removed before the new one is added; otherwise each
        // brand tap would stack another decoration on the list and draw the headers more than
        // once.
        if (headerDecoration != null) {
            rcv2.removeItemDecoration(headerDecoration);
        }
        headerDecoration = decoration;
        rcv2.addItemDecoration(decoration);
        rcv2.setLayoutManager(new LinearLayoutManager(this));
        rcv2.setAdapter(headerAdapter);
        // The panel becomes visible only after data has arrived, so a failed query leaves it as it
        // was.
        linRcv2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitRcv2Fail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void returnQuerySpecifiedVehicle(List<QuerySpecifiedVehicleBean.DataBean> dataBeans, int refreshOrLoadMore) {
        // Mode 0 (a new search) replaces the list, and any other value appends. A null or empty
        // page adds nothing, but the adapter is still refreshed.
        if (refreshOrLoadMore == 0) {
            searchResults.clear();
        }
        if (!EmptyUtils.isEmpty(dataBeans)) {
            searchResults.addAll(dataBeans);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
        // Ends the XRecyclerView load-more state, so the next scroll to the bottom can request
        // another page.
        xrcvSearch.loadMoreComplete();
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }
}
