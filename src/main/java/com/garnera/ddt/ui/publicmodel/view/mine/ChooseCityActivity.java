/*
 * Lets the user pick a city and returns its name to the calling activity as the "data" extra with
 * RESULT_OK. The presenter fetches the list and hands it to showCityList, which turns each item
 * into a CityEntity, keeps it in cities and feeds the indexed list. Typing in the search box
 * filters that same cities list by Chinese name or by pinyin, and swaps the indexed list for a
 * flat result list or an empty view. Tapping an entry in either list ends the screen through
 * finishWithCity.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.callback2.TextWatcherAdapter;
import com.garnera.ddt.ui.publicmodel.adapter.CityIndexAdapter;
import com.garnera.ddt.ui.publicmodel.bean.CityBean;
import com.garnera.ddt.ui.publicmodel.bean.CityEntity;
import com.garnera.ddt.ui.publicmodel.contract.CityContract;
import com.garnera.ddt.ui.publicmodel.model.ChooseCityModel;
import com.garnera.ddt.ui.publicmodel.presenter.ChooseCityPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseCityActivity extends BaseActivity<ChooseCityPresenter, ChooseCityModel> implements CityContract.CityView {

    /**
     * Request code callers can pass to start; the picked city comes back in onActivityResult under
     * the "data" extra.
     */
    public static final int REQUEST_CODE = 999;
    @BindView(R.id.title_left_custom)
    TextView mTitleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.search_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    /**
     * Adapter of the indexed list; showCityList gives it the full city list.
     */
    private CityIndexAdapter cityAdapter;
    /**
     * Adapter of the flat search result list; built in initSearchList and refilled on every search
     * text change.
     */
    private BaseAdapter2<BaseAdapter2.BaseViewHolder, CityEntity> searchAdapter;
    /**
     * Master list that the search filters; empty until showCityList runs, so a search typed before
     * then matches nothing and shows the empty view.
     */
    private List<CityEntity> cities = new ArrayList<>();
    private List<CityEntity> searchResults = new ArrayList<>();

    /**
     * Opens the picker for a result; the caller gets RESULT_OK with the city name, or the default
     * cancel result when the user backs out.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseCityActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so the bound fields are already set
        // when the base class runs.
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mTitleTextCustom.setText("展业城市");
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and the model; the city list later arrives through
        // the CityView callback showCityList.
        presenter.setVM(this, model);

    }

    @Override
    public void initParams() {
        // Sets up pinyin conversion with the city dictionary plus a custom mapping for two
        // entries, which Pinyin.toPinyin then uses in the search filter.
        Pinyin.init(Pinyin.newConfig().with(
                CnCityDict.getInstance(this)
        )
                .with(new PinyinMapDict() {
                    @Override
                    public Map<String, String[]> mapping() {
                        Map<String, String[]> map = new HashMap<>();
                        map.put("重庆", new String[]{"CHONG", "QING"});
                        map.put("长", new String[]{"CHANG"});
                        return map;
                    }
                }));

        //  三步曲
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // adapter
        cityAdapter = new CityIndexAdapter(this);
        mIndexableLayout.setAdapter(cityAdapter);
        // Both branches pass the tapped entity's name on, so any tap in the indexed list returns
        // that city and closes the screen.
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                if (originalPosition >= 0) {
                    finishWithCity(entity.getName());
                } else {
                    finishWithCity(entity.getName());
                }
            }
        });
        mIndexableLayout.setOverlayStyle_Center();
        //search
        initSearchList();
    }

    @Override
    public void initData() {
        //search,显示搜索结果
        mEtSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a substring test on the raw name or on its lowercased pinyin with no
                // separator, so "chong" matches a city whose pinyin is "chongqing".
                String keyword = s.toString().trim();
                List<CityEntity> resultList = new ArrayList<>();
                if (keyword.length() > 0) {
                    for (CityEntity entity : cities) {
                        if (entity.getName().contains(keyword)
                                || Pinyin.toPinyin(entity.getName(), "").toLowerCase().contains(keyword.toLowerCase())) {
                            resultList.add(entity);
                        }
                    }
                    // A non-empty keyword hides the indexed list; whether the result list or the
                    // empty view shows is decided below.
                    mIndexableLayout.setVisibility(View.GONE);
                } else {
                    mIndexableLayout.setVisibility(View.VISIBLE);
                    mSearchRv.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.GONE);
                }
                // Always refills the adapter, so clearing the box leaves it empty before the early
                // return.
                searchAdapter.replaceItems(resultList);
                if (keyword.length() == 0) {
                    return;
                }
                // No match shows the empty view; any match shows the result list.
                if (resultList.size() == 0) {
                    mSearchRv.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mSearchRv.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initListener() {
        //do Get;
        presenter.getCityList();
    }


    /**
     * The back view closes without setting a result; the title view is bound here but does
     * nothing.
     */
    @OnClick({R.id.title_left_custom, R.id.title_text_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_text_custom:
                break;
        }
    }


    /**
     * Builds the flat list used for search results; each row shows a city name and returns it when
     * tapped.
     */
    private void initSearchList() {
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new BaseAdapter2<BaseAdapter2.BaseViewHolder, CityEntity>(ChooseCityActivity.this, searchResults) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_city, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The name is captured in a final local so the click listener returns the name of
                // the row it was bound with.
                final String name = items.get(position).getName();
                holder.setText2(R.id.tv_name, (CharSequence) name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithCity(name);
                    }
                });
            }
        };

        mSearchRv.setAdapter(searchAdapter);
    }

    /**
     * Sets the result before finish so the caller receives the name as the "data" extra.
     */
    private void finishWithCity(String name) {
        setResult(RESULT_OK, new Intent().putExtra("data", name));
        finish();
    }

    @Override
    public void showCityList(List<CityBean.DataBean> dataBeens) {
        // A null or empty list only shows a toast and leaves the current cities and indexed list
        // unchanged.
        if (dataBeens == null || dataBeens.size() == 0) {
            showToast("获取展业城市失败");
            return;
        }
        // Clearing first means a repeated load replaces the list instead of adding duplicate
        // cities.
        cities.clear();
        for (CityBean.DataBean dataBean:dataBeens) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(dataBean.getName());
            cities.add(cityEntity);
        }
        cityAdapter.setDatas(cities);
    }
}
