/*
 * A three-level vehicle picker. A brand list loads first, tapping a brand loads its series into a
 * second panel, and tapping a series loads its models into a third. The presenter does the loading
 * and answers through gotFirstMenu, gotSecondMenu, gotThirdMenu or gotDataFailed, and each success
 * builds a sectioned adapter for one RecyclerView. All list items share the tv_item id, and the
 * class of the item's tag tells which level was tapped. Picking a model returns it as "result"
 * with the chosen brand and series ids set on it.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BrandListBean;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.bean.SeriesBean;
import com.garnera.ddt.ui.cheyidai.examine.model.Car300Manager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.Car300Compl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.Car300Contact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarBrandAdapterOption;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarModelSeriesAdapterOption;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarSeriesBrandAdapterOption;
import com.zenvevik.headerrecycle.header.BaseHeaderAdapter;
import com.zenvevik.headerrecycle.decoration.StickyHeaderDecoration;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Car300Activity extends BaseActivity<Car300Compl,Car300Manager>implements View.OnClickListener,Car300Contact.IView {
    private static final String TAG = "Car300Activity";
    /**
     * Only the brand adapter is kept in a field; the other two are local to their callbacks.
     */
    private BaseHeaderAdapter<BrandListBean.BrandBean, String> brandAdapter;
    /**
     * Remembered from earlier taps so the chosen model can carry both ids when it is returned.
     */
    private String selectedBrandId;
    private String selectedSeriesId;
    @BindView(R.id.rcv_1)
    RecyclerView rcv1;
    @BindView(R.id.lin_rcv2)
    LinearLayout linRcv2;
    @BindView(R.id.rcv_2)
    RecyclerView rcv2;
    @BindView(R.id.lin_rcv3)
    LinearLayout linRcv3;
    @BindView(R.id.rcv_3)
    RecyclerView rcv3;
    /**
     * The item views currently drawn in the highlight color. Hiding a panel restores their normal
     * color and clears the reference.
     */
    private TextView selectedBrandView;
    private TextView selectedSeriesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car300);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this activity as its view and to the model.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        setTitleBarSimple(R.id.titlebar, "车辆品牌", this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Starts loading brands. The result arrives in gotFirstMenu and a failure in
        // gotDataFailed.
        presenter.initFirstMenu();
    }

    @OnClick({R.id.title_left_custom, R.id.tv_item, R.id.fm_hide2, R.id.fm_hide3, R.id.tv_hide2, R.id.tv_hide3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.fm_hide2:
            case R.id.tv_hide2:
                // Hiding the series panel also un-highlights the tapped brand. The list stays in
                // rcv2 until the next brand tap replaces it.
                linRcv2.setVisibility(View.GONE);
                if (selectedBrandView != null) {
                    selectedBrandView.setTextColor(getResources().getColor(R.color.item_333333));
                    selectedBrandView = null;
                }
                break;
            case R.id.fm_hide3:
            case R.id.tv_hide3:
                // Hiding the model panel un-highlights the tapped series in the same way.
                linRcv3.setVisibility(View.GONE);
                if (selectedSeriesView != null) {
                    selectedSeriesView.setTextColor(getResources().getColor(R.color.item_333333));
                    selectedSeriesView = null;
                }
                break;
            case R.id.tv_item:
                // The tag type tells which menu level was clicked
                Object tag = v.getTag();
                // A brand tap requests that brand's series and highlights the tapped view. The
                // cast assumes every tv_item is a TextView.
                if (tag instanceof BrandListBean.BrandBean) {
                    selectedBrandId = ((BrandListBean.BrandBean) tag).getBrand_id();
                    presenter.initSecondMenu(selectedBrandId);
                    selectedBrandView = (TextView) v;
                    selectedBrandView.setTextColor(getResources().getColor(R.color.xf_green));
                } else if (tag instanceof SeriesBean) {
                    selectedSeriesId = ((SeriesBean) tag).getSeries_id();
                    presenter.initThirdMenu(selectedSeriesId);
                    selectedSeriesView = (TextView) v;
                    selectedSeriesView.setTextColor(getResources().getColor(R.color.xf_green));
                } else if (tag instanceof ModelSeriesBean) {
                    ((ModelSeriesBean) tag).setBrandId(selectedBrandId);
                    ((ModelSeriesBean) tag).setSeriesId(selectedSeriesId);
                    // The ids are set on the tag just above, so the returned bean carries the
                    // brand and series choice. The cast requires the bean to be Serializable, or a
                    // ClassCastException is thrown.
                    Intent intent = new Intent();
                    intent.putExtra("result", (Serializable) tag);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void gotFirstMenu(List<List<BrandListBean.BrandBean>> dataList, Map<Integer, String> sections) {
        // sections maps list positions to header labels, and the decoration keeps the current
        // header pinned while rcv1 scrolls.
        brandAdapter = new BaseHeaderAdapter<BrandListBean.BrandBean, String>(this,
                new CarBrandAdapterOption(this, getResources().getDrawable(R.drawable.item_break_shape)),
                dataList,
                sections);
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(brandAdapter);
        brandAdapter.setShowHeader(true);
        rcv1.addItemDecoration(decoration);
        rcv1.setLayoutManager(new LinearLayoutManager(this));
        rcv1.setAdapter(brandAdapter);
    }

    public void null1(View v) {
    }

    @Override
    public void gotSecondMenu(List<List<SeriesBean>> dataList, Map<Integer, String> sections) {

        // Each series load builds a new adapter that replaces the previous one in rcv2, then
        // reveals the panel.
        BaseHeaderAdapter seriesAdapter = new BaseHeaderAdapter<>(this,
                new CarSeriesBrandAdapterOption(this, getResources().getDrawable(R.drawable.item_break_shape)),
                dataList,
                sections);
        new StickyHeaderDecoration(seriesAdapter);
        rcv2.setLayoutManager(new LinearLayoutManager(this));
        rcv2.setAdapter(seriesAdapter);
        linRcv2.setVisibility(View.VISIBLE);
    }

    @Override
    public void gotThirdMenu(List<List<ModelSeriesBean>> dataList, Map<Integer, String> sections) {

        // Each model load replaces the adapter in rcv3 and reveals the third panel.
        BaseHeaderAdapter modelAdapter = new BaseHeaderAdapter<>(this,
                new CarModelSeriesAdapterOption(this, getResources().getDrawable(R.drawable.item_break_shape)),
                dataList,
                sections);
        new StickyHeaderDecoration(modelAdapter);
        rcv3.setLayoutManager(new LinearLayoutManager(this));
        rcv3.setAdapter(modelAdapter);
        linRcv3.setVisibility(View.VISIBLE);
    }

    @Override
    public void gotDataFailed(String errorMsg, int type) {
        // The same toast is shown whatever the message or type.
        showToast("请检查网络连接是否正常");
    }
}
