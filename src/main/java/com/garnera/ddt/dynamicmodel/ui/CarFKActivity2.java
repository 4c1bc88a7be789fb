/*
 * Lets the user choose a vehicle brand and series, or search for a vehicle, and returns the choice
 * to the calling activity as "brand#series" together with the caller's index. On start,
 * initListener asks the presenter for the brand list, and onInitRcv1Success fills the indexable
 * brand list with it. Tapping a brand stores it in selectedBrand, highlights its label and
 * requests that brand's series, which onInitRcv2Success shows in a panel with a sticky header. The
 * search bar and the load-more list call querySpecifiedVehicle with a page number and a type,
 * where 0 starts a new search and 1 appends. returnQuerySpecifiedVehicle then either replaces or
 * extends searchResults.
 */
package com.garnera.ddt.dynamicmodel.ui;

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
import com.garnera.ddt.ui.cheyidai.adapter.CarBrandAdapter;
import com.garnera.ddt.ui.cheyidai.adapter.CarBrand;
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
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CarFKActivity2 extends BaseActivity<CarFKPresenterCompl, CarFKManager> implements CarFKContact.IView {

    /**
     * 汽车品牌
     */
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

    /**
     * Index handed in by the caller and put back unchanged into each result Intent under "index";
     * it is -1 when the extra is absent.
     */
    private int resultIndex;
    private String title;
    /**
     * Page of search results last requested: it is reset to 1 on each new search and incremented
     * before each load-more request.
     */
    private int searchPage = 1;


    //搜索结果要展示的数据
    private CarVehicleSearchAdapter vehicleSearchAdapter = null;
    /**
     * This list is passed to vehicleSearchAdapter, and returnQuerySpecifiedVehicle clears or
     * appends to it before notifying that adapter.
     */
    private List<QuerySpecifiedVehicleBean.DataBean> searchResults = new ArrayList<>();
    /**
     * Brand entries are appended on each brand response; nothing here clears this list.
     */
    private List<CarBrand> brandItems = new ArrayList<>();
    /**
     * 搜索的关键字
     */
    private String searchKeyword;
    private CarBrandAdapter brandAdapter;

    /**
     * Starts the picker for a result: title goes to the title bar, and resultIndex comes back with
     * the selection.
     */
    public static void start(Activity context, String title, int resultIndex, int rquestCode) {
        Intent intent = new Intent(context, CarFKActivity2.class);
        intent.putExtra("title", title);
        intent.putExtra("index", resultIndex);
        context.startActivityForResult(intent, rquestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceStateCar) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_car_fk);
        super.onCreate(savedInstanceStateCar);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this activity as its view and to the model, so presenter
        // results arrive through the IView callbacks below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        resultIndex = getIntent().getIntExtra("index", -1);
        title = getIntent().getStringExtra("title");
        // A missing title becomes an empty string before it reaches the title bar.
        title = title == null ? "" : title;
        setTitleBarSimple(R.id.titlebar, title, this);
        initSearchList();
        // The pinyin library is configured with a Chinese city dictionary before the brand adapter
        // is created and given data.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        brandAdapter = new CarBrandAdapter(this);
        indexableLayout.setAdapter(brandAdapter);
    }

    @Override
    public void initData() {
        brandAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarBrand>() {
            @Override
            public void onItemClick(View view, int originalPosition, int currentPosition, CarBrand entity) {
                // Only non-negative original positions lead to a series request.
                if (originalPosition >= 0) {
                    selectedBrand = entity.getName();
                    showLoading();
                    presenter.initRcv2(selectedBrand);
                    // The label is highlighted only when the row is a LinearLayout. Its first
                    // child is kept as the label so that the hide action can restore its colour
                    // later.
                    if (view != null && view instanceof LinearLayout) {
                        selectedBrandView = (TextView) ((LinearLayout) view).getChildAt(0);
                        selectedBrandView.setTextColor(getResources().getColor(R.color.xf_green));
                    }
                }
            }
        });

    }


    private String selectedBrand;
    private TextView selectedBrandView;
    private StickyHeaderDecoration seriesDecor;

    @Override
    public void initListener() {
        // Shows the loading indicator and requests the brand list, which comes back in
        // onInitRcv1Success or onInitRcv1Fail.
        showLoading();
        presenter.initRcv1();
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.fm_hide2, R.id.tv_hide2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.fm_hide2:
            case R.id.tv_hide2:
                // Hiding the series panel also resets the highlighted brand label to the normal
                // colour and drops the reference to it.
                linRcv2.setVisibility(View.GONE);
                if (selectedBrandView != null) {
                    selectedBrandView.setTextColor(getResources().getColor(R.color.item_333333));
                    selectedBrandView = null;
                }
                break;
            case R.id.tv_item:
                Object tag = view.getTag();
                // A brand bean tag opens that brand's series. A String tag is a chosen series and
                // finishes with "brand#series", so brand "A" with tag "X" returns "A#X".
                if (tag instanceof QueryVehicleBrandListBean.DataBean) {
                    selectedBrand = ((QueryVehicleBrandListBean.DataBean) tag).getBrand();
                    showLoading();
                    presenter.initRcv2(selectedBrand);

                    selectedBrandView = (TextView) view;
                    selectedBrandView.setTextColor(getResources().getColor(R.color.xf_green));
                } else if (tag instanceof String) {
                    Intent intent = new Intent();
                    intent.putExtra("result", selectedBrand + "#" + tag);
                    intent.putExtra("index", resultIndex);
                    CarFKActivity2.this.setResult(RESULT_OK, intent);
                    CarFKActivity2.this.finish();
                }
                break;
        }
    }

    private void initSearchList() {
        xrcvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a search result returns its own brand and series joined with "#", not
        // selectedBrand.
        vehicleSearchAdapter = new CarVehicleSearchAdapter(this, searchResults, new CarVehicleSearchAdapter.VehicleClickListener() {
            @Override
            protected void onVehicleClick(QuerySpecifiedVehicleBean.DataBean bean) {
                Intent intent = new Intent();
                intent.putExtra("result", bean.getCarBrand()+"#" + bean.getCarSeries());
                intent.putExtra("index", resultIndex);
                CarFKActivity2.this.setResult(RESULT_OK, intent);
                CarFKActivity2.this.finish();
            }
        });
        xrcvSearch.setAdapter(vehicleSearchAdapter);
        //加载更多
        xrcvSearch.setPullRefreshEnabled(false);
        // Only load-more is enabled on the search list; pull refresh is off, so onRefresh has
        // nothing to do.
        xrcvSearch.setLoadingMoreEnabled(true);
        xrcvSearch.setLoadingMoreProgressStyle(0);
        xrcvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before it is requested. Type 1 makes the response append to
                // the current results.
                searchPage++;
                presenter.querySpecifiedVehicle(searchPage, searchKeyword, 1);
            }
        });
        //搜索栏

        mSearchBar.setupSearch(xrcvSearch, new MySearchBarView.SearchCallback() {
            @Override
            protected void onSearch(String searchContent) {
                searchPage = 1;
                // Every % and _ is stripped from the keyword, so "a_b%" is sent as "ab". The page
                // resets to 1, and type 0 makes the response replace the list.
                searchKeyword = searchContent.replaceAll("%", "").replaceAll("_", "");
                presenter.querySpecifiedVehicle(searchPage, searchKeyword, 0);
            }
        }, "请输入品牌或型号查询");
    }

    @Override
    public void onInitRcv1Success(QueryVehicleBrandListBean response) {
        // Responses that arrive after the activity is destroyed are dropped.
        if (isDestroyed()) return;
        List<QueryVehicleBrandListBean.DataBean> dataBeen = response.getData();
        List<List<QueryVehicleBrandListBean.DataBean>> mList = new ArrayList<>();
        Map<Integer, String> titles = new ArrayMap<>();
        // Each brand bean becomes a CarBrand that carries only its name, and the adapter receives
        // the whole accumulated list.
        for (QueryVehicleBrandListBean.DataBean bean : dataBeen) {
            CarBrand cc = new CarBrand();
            cc.setName(bean.getBrand());
            brandItems.add(cc);
        }
        for (List<QueryVehicleBrandListBean.DataBean> list : mList) {
            list.get(list.size() - 1).setLast(true);
        }
        brandAdapter.setDatas(brandItems);
    }

    @Override
    public void onInitRcv1Fail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onInitRcv2Success(QueryVehicleSeriesList response) {
        if (isDestroyed()) return;
        // The series list becomes a single section whose header, at index 0, is the selected
        // brand's name.
        List<String> data = response.getData();
        List<List<String>> mList = new ArrayList<>();
        Map<Integer, String> titles = new ArrayMap<>();
        mList.add(data);
        titles.put(0, selectedBrand);
        BaseHeaderAdapter adapter = new BaseHeaderAdapter<>(this, new PlainTextItemBinder(this, getResources().getDrawable(R.drawable.item_break_shape)),
                mList, titles);
        StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
        adapter.setShowHeader(true);

        // The previous sticky-header decoration is removed before the new one is added; otherwise
        // each brand tap would stack one more decoration on the list.
        if (seriesDecor != null) {
            rcv2.removeItemDecoration(seriesDecor);
        }
        rcv2.addItemDecoration(decor);
        seriesDecor = decor;
        // A fresh layout manager and adapter are set on every response, and then the panel is made
        // visible.
        rcv2.setLayoutManager(new LinearLayoutManager(this));
        rcv2.setAdapter(adapter);
        linRcv2.setVisibility(View.VISIBLE);

    }

    @Override
    public void onInitRcv2Fail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void returnQuerySpecifiedVehicle(List<QuerySpecifiedVehicleBean.DataBean> response, int searchType) {
        // Type 0 is a new search, so old results are cleared before the new page is added.
        if (searchType == 0) {
            searchResults.clear();
        }
        // A null or empty page leaves the list as it is, but the adapter is still refreshed.
        if (!EmptyUtils.isEmpty(response)) {
            searchResults.addAll(response);
        }
        vehicleSearchAdapter.notifyDataSetChanged();

    }

    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
        // After the base behaviour runs, the load-more indicator of the search list is also ended.
        xrcvSearch.loadMoreComplete();

    }

    // 返回键不做处理
    @Override
    public void onBackPressed() {
    }


}
