/*
 * Displays a commission plan in three sections: the zxf rate, a list of ycxtc rows and a list of
 * cltc rows. The plan comes from a JSON string in the launch intent or, when that extra is empty,
 * from the presenter, which initView wires to this view and the model. Either way the data reaches
 * showCommissionPlan. That method shows or hides each section by its own visibility flag and hands
 * non-empty row lists to the two adapters.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.myManager.adapter.ClCommissionPlanV2Adapter;
import com.garnera.ddt.ui.myManager.adapter.YcxCommissionPlanV2Adapter;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.ui.myManager.contract.CommissionPlanContract;
import com.garnera.ddt.ui.myManager.presenter.CommissionPlanPresenter;
import com.garnera.ddt.ui.myManager.remote.CommissionPlanApiImpl;
import com.garnera.ddt.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryCommissionActivityV2 extends BaseActivity<CommissionPlanPresenter, CommissionPlanApiImpl> implements CommissionPlanContract.CommissionPlanView {

    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.tv_zxf)
    TextView mTvZxf;
    @BindView(R.id.layout_zxf)
    LinearLayout mLayoutZxf;
    @BindView(R.id.layout_ycxtc)
    LinearLayout mLayoutYcxtc;
    @BindView(R.id.layout_cltc)
    LinearLayout mLayoutCltc;
    @BindView(R.id.recyclerView_ycx)
    RecyclerView mRecyclerViewYcx;
    @BindView(R.id.recyclerView_cl)
    RecyclerView mRecyclerViewCl;

    /**
     * Both adapters are built in initParams over the field lists below, which start empty. They
     * receive data only through replaceItems in showCommissionPlan.
     */
    private YcxCommissionPlanV2Adapter ycxtcAdapter;
    private ClCommissionPlanV2Adapter cltcAdapter;
    private ArrayList<SetCommissionPlanV2.DataBean.YcxtcCommissionBean> ycxtcList = new ArrayList<>();
    private ArrayList<SetCommissionPlanV2.DataBean.CltcCommissionBean> cltcList = new ArrayList<>();

    /**
     * 打开本页，提成方案由接口获取
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, QueryCommissionActivityV2.class));
    }

    /**
     * 打开本页，提成方案使用传入的 JSON 数据
     */
    public static void startWithData(Context context, String data) {
        // The JSON goes under the "data" extra, which initListener reads back. An empty string
        // there is treated the same as no extra and starts a fetch.
        context.startActivity(new Intent(context, QueryCommissionActivityV2.class)
                .putExtra("data", data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and ButterKnife binding happen before super.onCreate, so the bound view
        // fields are already set when the base class's onCreate runs.
        setContentView(R.layout.activity_query_commission);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("提成方案");

        // Vertical scrolling is turned off in this list's layout manager, so the list does not
        // scroll by itself. The cltc list below gets the same treatment.
        mRecyclerViewYcx.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter gets "from_query", where the set screen passes "from_set", together with the
        // ycxtcList field object.
        ycxtcAdapter = new YcxCommissionPlanV2Adapter(this, ycxtcList, "from_query");
        mRecyclerViewYcx.setAdapter(ycxtcAdapter);

        mRecyclerViewCl.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cltcAdapter = new ClCommissionPlanV2Adapter(this, cltcList, "from_query");
        mRecyclerViewCl.setAdapter(cltcAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as no data.
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            // 未传入数据，从接口获取
            presenter.fetchCommissionPlan();
        } else {
            // 直接展示传入的数据
            showCommissionPlan(GsonUtil.fromJson(data, SetCommissionPlanV2.DataBean.class));
        }
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter, which initListener then uses for
        // fetchCommissionPlan.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.title_left_custom, R.id.layout_zxf})
    public void onViewClicked(View view) {
        // Only the back button acts here. layout_zxf is also routed to this method by the binding,
        // but it falls to default.
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showStatus(String message, int failDialogOneCode) {
        // The dialog code is ignored, and every status is shown as a toast.
        showToast(message);
    }

    @Override
    public void showCommissionPlan(SetCommissionPlanV2.DataBean bean) {
        // A flag of exactly "0" shows a section, and any other value, null included, hides it.
        // Each of the three sections is decided on its own.
        if (TextUtils.equals(bean.getZxfCommissionRateIsVisble(), "0")) {
            mLayoutZxf.setVisibility(View.VISIBLE);
            // The zxf rate is turned into text, passed through MoneyUtils.toCentsString and given
            // a percent sign.
            mTvZxf.setText(MoneyUtils.toCentsString(bean.getZxfCommissionRate() + "") + "%");
        } else {
            mLayoutZxf.setVisibility(View.GONE);
        }
        if (TextUtils.equals(bean.getYcxtcCommissionIsVisble(), "0")) {
            mLayoutYcxtc.setVisibility(View.VISIBLE);
            List<SetCommissionPlanV2.DataBean.YcxtcCommissionBean> ycxtcCommission = bean.getYcxtcCommission();
            // A null or empty list leaves the adapter's current items in place while the section
            // stays visible.
            if (ycxtcCommission != null && ycxtcCommission.size() > 0) {
                ycxtcAdapter.replaceItems(ycxtcCommission);
            }
        } else {
            mLayoutYcxtc.setVisibility(View.GONE);
        }
        if (TextUtils.equals(bean.getCltcCommissionIsVisble(), "0")) {
            mLayoutCltc.setVisibility(View.VISIBLE);
            List<SetCommissionPlanV2.DataBean.CltcCommissionBean> cltcCommission = bean.getCltcCommission();
            if (cltcCommission != null && cltcCommission.size() > 0) {
                cltcAdapter.replaceItems(cltcCommission);
            }
        } else {
            mLayoutCltc.setVisibility(View.GONE);
        }
    }
}
