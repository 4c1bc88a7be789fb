/*
 * Loads a three-level vehicle picker (brands, then series, then models) from third-party endpoints
 * and reshapes each response into grouped lists for display. initFirstMenu fetches every brand,
 * initSecondMenu fetches the series for one brand key, and initThirdMenu fetches the models for
 * one key; each key is appended straight to its base URL. Every successful response becomes a list
 * of groups plus a map from group index to group title, and the final item of each group is
 * flagged with setLast(true). Completion and failure callbacks pass straight through to the
 * caller's listener, and setTag should run first because every request carries the stored tag.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.garnera.ddt.bean.BrandListBean;
import com.garnera.ddt.bean.ModelListBean;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.bean.SeriesBean;
import com.garnera.ddt.bean.SeriesListBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.examine.presenter.Car300Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Car300Manager implements Car300Contact.IModel {
    /**
     * Request tag handed to HttpClient on every call; it stays null until setTag is called.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void initFirstMenu(final Car300Contact.IModel.FirstMenuListener listener) {
        HttpClient.get(ApiUrls.carBrand3rd, tag, new HttpCallback<BrandListBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(BrandListBean bean) {
                // 按首字母对品牌分组
                List<List<BrandListBean.BrandBean>> arrayLists = new ArrayList<>();

                List<BrandListBean.BrandBean> listData = bean.getData();

                List<BrandListBean.BrandBean> temp = new ArrayList<>();
                String flag = "";
                // A missing data list is treated as empty, so the listener still gets
                // onSuccessful, with no groups and an empty title map.
                if (listData == null) {
                    listData = new ArrayList<>();
                }

                for (int i = 0; i < listData.size(); i++) {
                    BrandListBean.BrandBean brandBean = listData.get(i);
                    // Only consecutive runs are grouped: a new group starts whenever a brand's
                    // initial differs from the previous brand's, so the input must arrive ordered
                    // by initial. For example, initials A, A, B, A give three groups [A, A], [B],
                    // [A], not two.
                    if (!TextUtils.equals(flag, brandBean.getInitial())) {
                        // The size check skips the empty list that exists before the first brand
                        // is seen.
                        if (temp.size() > 0) {
                            arrayLists.add(temp);
                        }
                        flag = brandBean.getInitial();
                        temp = new ArrayList<>();
                    }
                    temp.add(brandBean);
                }
                // The last run is never closed inside the loop, so it is added here.
                if (temp.size() > 0) {
                    arrayLists.add(temp);
                }


                // 给分组加标题
                Map<Integer, String> titles = new ArrayMap<>();
                for (int ii = 0; ii < arrayLists.size(); ii++) {
                    List<BrandListBean.BrandBean> beanLists = arrayLists.get(ii);
                    // Every group holds at least one brand, so index 0 and the last index both
                    // exist; the title key is the group's position in arrayLists.
                    titles.put(ii, beanLists.get(0).getInitial());
                    // 给每个分组的最后设置一个标志
                    beanLists.get(beanLists.size() - 1).setLast(true);
                }
                listener.onSuccessful(arrayLists, titles);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, BrandListBean.class);
    }

    /**
     * 初始化二级列表
     *
     * @param brand_key
     * @param listener
     */
    @Override
    public void initSecondMenu(String brand_key, final Car300Contact.IModel.SecondMenuListener listener) {
        HttpClient.get(ApiUrls.carSeries3rd + brand_key, tag, new HttpCallback<SeriesListBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(SeriesListBean bean) {
                List<SeriesBean> listData = bean.getData();
                List<List<SeriesBean>> arraySeries = new ArrayList<>();

                Map<Integer, String> titles = new ArrayMap<>();
                // Groups by series group name regardless of order: each name is handled the first
                // time it appears, and later items with a name already seen are skipped here. For
                // example, names X, Y, X give titles {0: X, 1: Y} and groups [[s1, s3], [s2]].
                for (SeriesBean seriesBean : listData) {
                    if (titles.containsValue(seriesBean.getSeries_group_name())) {
                        continue;
                    }
                    // titles.size() before insertion is the index the new group will take in
                    // arraySeries, so title keys and list positions stay aligned.
                    titles.put(titles.size(), seriesBean.getSeries_group_name());

                    List<SeriesBean> tempSeries = new ArrayList<>();
                    // Rescans the whole list to collect every item with this name, so the work
                    // grows with the square of the list length.
                    for (SeriesBean seriesBean1 : listData) {
                        if (seriesBean1.getSeries_group_name().equals(seriesBean.getSeries_group_name())) {
                            tempSeries.add(seriesBean1);
                        }
                    }
                    arraySeries.add(tempSeries);
                }

                // 给每个分组加一个标志
                for (List<SeriesBean> seriesBeans : arraySeries) {
                    // Each group contains at least the item that created it, so the last index
                    // exists.
                    seriesBeans.get(seriesBeans.size() - 1).setLast(true);
                }

                listener.onSuccessful(arraySeries, titles);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, SeriesListBean.class);
    }

    /**
     * 初始化三级列表
     *
     * @param key
     * @param listener
     */
    @Override
    public void initThirdMenu(String key, final Car300Contact.IModel.ThirdMenuListener listener) {
        HttpClient.get(ApiUrls.carModel3rd + key, tag, new HttpCallback<ModelListBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelListBean bean) {
                List<ModelSeriesBean> listData = bean.getData();
                List<List<ModelSeriesBean>> arraySeries = new ArrayList<>();

                Map<Integer, String> titles = new ArrayMap<>();
                // Same grouping as the series level but keyed by model year; groups and titles
                // follow the order in which each year first appears.
                for (ModelSeriesBean seriesBean : listData) {
                    if (titles.containsValue(seriesBean.getModel_year())) {
                        continue;
                    }
                    titles.put(titles.size(), seriesBean.getModel_year());

                    List<ModelSeriesBean> tempSeries = new ArrayList<>();
                    for (ModelSeriesBean seriesBean1 : listData) {
                        // equals is called on each item's year, so every item must carry a
                        // non-null model year.
                        if (seriesBean1.getModel_year().equals(seriesBean.getModel_year())) {
                            tempSeries.add(seriesBean1);
                        }
                    }
                    arraySeries.add(tempSeries);
                }

                // 给每个分组加一个标志
                for (List<ModelSeriesBean> seriesBeans : arraySeries) {
                    seriesBeans.get(seriesBeans.size() - 1).setLast(true);
                }

                listener.onSuccessful(arraySeries, titles);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, ModelListBean.class);
    }
}
