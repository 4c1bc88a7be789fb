/*
 * Editable commission-plan screen for one uid or a batch of uids. initParams reads the launch
 * extras, builds the rate grid and the ycxtc and cltc lists, and asks the presenter for the
 * current plan: by the single uid, or with no uid for a batch. The response lands in
 * showCommissionPlan. Tapping a rate toggles it in selectedRates and, through addRate or
 * removeRate, adds or drops the matching rows built from ycxtcInitList. Save checks the inputs,
 * packs everything into a DataBean and sends it, and on success showModel closes this screen and
 * the activities named in clearStackNames.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.adapter.ClCommissionPlanV2Adapter;
import com.garnera.ddt.ui.myManager.adapter.InterestRateAdapter;
import com.garnera.ddt.ui.myManager.adapter.YcxCommissionPlanV2Adapter;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.ui.myManager.contract.CommissionPlanDetailContract;
import com.garnera.ddt.ui.myManager.presenter.CommissionPlanEditPresenter;
import com.garnera.ddt.ui.myManager.remote.CommissionPlanV2ApiImpl;
import com.garnera.ddt.ui.publicmodel.view.mine.FragmentMine;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置提成方案，可修改
 */
public class SetCommissionActivityV2 extends BaseActivity<CommissionPlanEditPresenter, CommissionPlanV2ApiImpl> implements CommissionPlanDetailContract.CommissionPlanDetailView {
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.recyclerView_lilv)
    RecyclerView mRecyclerViewLilv;
    @BindView(R.id.et_zxf)
    EditText mEtZxf;
    @BindView(R.id.recyclerView_ycx)
    RecyclerView mRecyclerViewYcx;
    @BindView(R.id.recyclerView_cl)
    RecyclerView mRecyclerViewCl;

    private InterestRateAdapter interestRateAdapter;
    /**
     * Rates shown in the 4-column grid; selectedRates holds the chosen ones. Both lists are given
     * to InterestRateAdapter in initParams.
     */
    private List<String> lilvDisplayList = new ArrayList<>();
    /**
     * Each add goes through MoneyUtils.insertRateSorted. Save requires at least one entry here.
     */
    private List<String> selectedRates = new ArrayList<>();
    /**
     * Template rows from the server response, set in showCommissionPlan. addRate copies loan
     * period, limit, product type and repayment type from each entry whose rate matches.
     */
    private List<SetCommissionPlanV2.DataBean.YcxtcCommissionInitBean> ycxtcInitList;
    /**
     * ycxtcList and cltcList are the lists handed to the adapters. addRate and removeRate edit
     * them in place and then notify the adapters, and save checks and sends them.
     */
    private List<SetCommissionPlanV2.DataBean.YcxtcCommissionBean> ycxtcList = new ArrayList<>();
    private YcxCommissionPlanV2Adapter ycxtcAdapter;
    private List<SetCommissionPlanV2.DataBean.CltcCommissionBean> cltcList = new ArrayList<>();
    private ClCommissionPlanV2Adapter cltcAdapter;
    /**
     * Read from the "uidList" extra. In single mode only element 0 is used, both for the fetch and
     * for the save.
     */
    private String[] uidList;
    /**
     * isBatch picks the batch fetch and save calls. In a batch save, isAll makes the first
     * DataBean argument "1" instead of "2".
     */
    private boolean isBatch;
    private boolean isAll;
    private static final int MAX_VALUE = 999;
    /**
     * Class names passed to ActivityStack.finishByClassNames after a successful save.
     */
    private String[] clearStackNames = {
            FragmentMine.class.getName(),
            MyWarriorActivity.class.getName()};

    public static void start(Context context, String uid) {
        // A single uid is wrapped in a one-element array with both flags false, so it takes the
        // non-batch path.
        startWithUidList(context, new String[]{uid}, false, false);
    }

    public static void startWithUidList(Context context, String[] uidList, boolean isBatch, boolean isAll) {
        context.startActivity(new Intent(context, SetCommissionActivityV2.class)
                .putExtra("uidList", uidList)
                .putExtra("isBatch", isBatch)
                .putExtra("isAll", isAll));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the query screen, views are bound before super.onCreate.
        setContentView(R.layout.activity_set_commission);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        uidList = getIntent().getStringArrayExtra("uidList");
        isBatch = getIntent().getBooleanExtra("isBatch", false);
        isAll = getIntent().getBooleanExtra("isAll", false);

        mTitleTextCustom.setText("设置提成");

        mRecyclerViewLilv.setLayoutManager(new GridLayoutManager(this, 4));
        interestRateAdapter = new InterestRateAdapter(this, lilvDisplayList, selectedRates);
        mRecyclerViewLilv.setAdapter(interestRateAdapter);

        // Vertical scrolling is disabled in the layout managers of both the ycxtc and the cltc
        // list.
        mRecyclerViewYcx.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ycxtcAdapter = new YcxCommissionPlanV2Adapter(this, ycxtcList, "from_set");
        mRecyclerViewYcx.setAdapter(ycxtcAdapter);

        mRecyclerViewCl.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cltcAdapter = new ClCommissionPlanV2Adapter(this, cltcList, "from_set");
        mRecyclerViewCl.setAdapter(cltcAdapter);

        // A batch fetch carries no uid. Otherwise uidList must have at least one element.
        if (isBatch) {
            presenter.fetchCommissionPlan();
        } else {
            presenter.fetchCommissionPlanByUid(uidList[0]);
        }
    }

    @Override
    public void initData() {
        interestRateAdapter.setListener(new InterestRateAdapter.RateClickListener() {
            @Override
            public void onRateClick(TextView textView, String rate) {
                // A tap toggles the rate. A selected rate is restyled gray, dropped from
                // selectedRates and has its rows removed. An unselected rate is restyled blue,
                // inserted through MoneyUtils.insertRateSorted and has its rows added. In both
                // branches selectedRates changes before the row lists.
                if (selectedRates.contains(rate)) {
                    textView.setBackgroundResource(R.drawable.et_frame_gray);
                    textView.setTextColor(context.getResources().getColor(R.color.xf_title_color));
                    selectedRates.remove(rate);
                    removeRate(rate);
                } else {
                    textView.setBackgroundResource(R.drawable.bg_blue_dp2);
                    textView.setTextColor(Color.WHITE);
                    MoneyUtils.insertRateSorted(selectedRates, rate);
                    addRate(rate);
                }
            }
        });

        MoneyUtils.limitDecimalInput(mEtZxf, 100, 1);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    /**
     * total_set is bound to this method but, like any id other than the back button and bt_save,
     * falls to default.
     */
    @OnClick({R.id.title_left_custom, R.id.total_set, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.bt_save:
                saveCommissionPlan();
                break;
            default:
                break;
        }
    }

    private void saveCommissionPlan() {
        // Checks run in order and stop at the first failure with a toast, so one tap shows at most
        // one message.
        if (selectedRates.size() == 0) {
            showToast("最少选择一个借款利率");
            return;
        }
        if (TextUtils.isEmpty(mEtZxf.getText().toString().trim())) {
            showToast("请输入咨询费支付比率");
            return;
        }
        // Every ycxtc row needs a non-empty getRtnPointFilled value. Every cltc row needs
        // non-empty getRebateRate and getRebateTimes values.
        for (SetCommissionPlanV2.DataBean.YcxtcCommissionBean memberYcxtc : ycxtcList) {
            if (TextUtils.isEmpty(memberYcxtc.getRtnPointFilled())) {
                showToast("请输入一次性返还点数");
                return;
            }
        }
        for (SetCommissionPlanV2.DataBean.CltcCommissionBean memberCltc : cltcList) {
            if (TextUtils.isEmpty(memberCltc.getRebateRate())) {
                showToast("请输入存量返还成数");
                return;
            }
            if (TextUtils.isEmpty(memberCltc.getRebateTimes())) {
                showToast("请输入存量返还次数");
                return;
            }
            // Both values go through Integer.parseInt, so they must hold integer text. For
            // example, rebateTimes "12" with loanPeriod "6" is rejected, while "6" with "6" passes
            // because only a greater count fails.
            if (Integer.parseInt(memberCltc.getRebateTimes()) > Integer.parseInt(memberCltc.getLoanPeriod())) {
                showToast("返还次数不能超过借款期限");
                return;
            }
        }
        // Batch saves go through fetchModelDetail with the whole uid array and the isAll code.
        // Single saves go through fetchModel with uidList[0]. In both cases the zxf text is passed
        // through MoneyUtils.toCentsInt.
        if (isBatch) {
            presenter.fetchModelDetail(new SetCommissionPlanV2.DataBean(
                    isAll ? "1" : "2", uidList, "0", MoneyUtils.toCentsInt(mEtZxf.getText().toString()),
                    selectedRates, ycxtcList, cltcList));
        } else {
            presenter.fetchModel(new SetCommissionPlanV2.DataBean(
                    uidList[0], "0", MoneyUtils.toCentsInt(mEtZxf.getText().toString()),
                    selectedRates, ycxtcList, cltcList));
        }
    }

    private void addRate(String rate) {
        // Every init entry with an equal rate yields one ycxtc row and one cltc row, so a rate
        // listed for two loan periods adds two rows to each list. The cltc row does not receive
        // rtnPointLimit.
        for (int i = 0; i < ycxtcInitList.size(); i++) {
            if (TextUtils.equals(ycxtcInitList.get(i).getCommissionRate(), rate)) {
                SetCommissionPlanV2.DataBean.YcxtcCommissionBean ycxtcCommissionBean = new SetCommissionPlanV2.DataBean.YcxtcCommissionBean();
                ycxtcCommissionBean.setCommissionRate(rate);
                ycxtcCommissionBean.setLoanPeriod(ycxtcInitList.get(i).getLoanPeriod());
                ycxtcCommissionBean.setRtnPointLimit(ycxtcInitList.get(i).getRtnPointLimit());
                ycxtcCommissionBean.setProdType(ycxtcInitList.get(i).getProdType());
                ycxtcCommissionBean.setRepaymentType(ycxtcInitList.get(i).getRepaymentType());
                // Rows are placed by MoneyUtils.insertYcxtcSorted and insertCltcSorted rather than
                // appended.
                MoneyUtils.insertYcxtcSorted(ycxtcList, ycxtcCommissionBean);

                SetCommissionPlanV2.DataBean.CltcCommissionBean cltcCommissionBean = new SetCommissionPlanV2.DataBean.CltcCommissionBean();
                cltcCommissionBean.setCommissionRate(rate);
                cltcCommissionBean.setLoanPeriod(ycxtcInitList.get(i).getLoanPeriod());
                cltcCommissionBean.setProdType(ycxtcInitList.get(i).getProdType());
                cltcCommissionBean.setRepaymentType(ycxtcInitList.get(i).getRepaymentType());
                MoneyUtils.insertCltcSorted(cltcList, cltcCommissionBean);
            }
        }
        // The adapters are notified once after the loop, even when no init entry matched.
        ycxtcAdapter.notifyDataSetChanged();
        cltcAdapter.notifyDataSetChanged();
    }

    private void removeRate(String rate) {
        for (int i = 0; i < ycxtcList.size(); i++) {
            // After a removal, i steps back so the element that shifted into slot i is checked
            // too. For rate "8" with rows 8, 8, 9: row 0 is removed, i returns to 0, the second 8
            // is removed, and the 9 stays.
            if (rate.equals(ycxtcList.get(i).getCommissionRate())) {
                ycxtcList.remove(i);
                i--;
            }
        }
        ycxtcAdapter.notifyDataSetChanged();
        for (int i = 0; i < cltcList.size(); i++) {
            if (rate.equals(cltcList.get(i).getCommissionRate())) {
                cltcList.remove(i);
                i--;
            }
        }
        cltcAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDialogConfirm(int requestCode) {
        // Only LOGIN_DIALOG_ID reaches the base handler. Every other code is ignored here.
        switch (requestCode) {
            case LOGIN_DIALOG_ID:
                super.onDialogConfirm(requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {
        // Same filtering as onDialogConfirm, applied to dismissals.
        switch (requestCode) {
            case LOGIN_DIALOG_ID:
                super.onDialogDismiss(requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCommissionPlan(SetCommissionPlanV2.DataBean resData) {
        // A null response is reported as a network problem and leaves the screen unchanged.
        if (resData != null) {
            // 处理数据，用于展示
            List<String> lendingRateRangeForDisplay = resData.getLendingRateRangeForDisplay();
            List<String> lendingRateRangeForSelected = resData.getLendingRateRangeForSelected();
            // The grid is refreshed only when the display list is non-empty and the selected list
            // is non-null. Otherwise it keeps its current data.
            if (lendingRateRangeForDisplay != null && lendingRateRangeForDisplay.size() > 0 && lendingRateRangeForSelected != null) {
                interestRateAdapter.updateData(lendingRateRangeForDisplay, lendingRateRangeForSelected);
            }

            mEtZxf.setText(MoneyUtils.toCentsString(resData.getZxfCommissionRate() + ""));

            // Stored before the rows are processed, because both the limit copy below and later
            // addRate calls read it.
            ycxtcInitList = resData.getYcxtcCommissionInit();
            // 一次性--已设置
            List<SetCommissionPlanV2.DataBean.YcxtcCommissionBean> ycxtcCommissionList = resData.getYcxtcCommission();
            if (ycxtcCommissionList != null && ycxtcCommissionList.size() > 0) {
                List<SetCommissionPlanV2.DataBean.YcxtcCommissionBean> tempList = new ArrayList<>();
                // tempList is a new list holding the same row objects, so the limits set below
                // also change the beans in the response list.
                tempList.addAll(ycxtcCommissionList);
                try {
                    for (int i = 0; i < tempList.size(); i++) {
                        SetCommissionPlanV2.DataBean.YcxtcCommissionBean ycxtcCommissionBean = tempList.get(i);
                        for (SetCommissionPlanV2.DataBean.YcxtcCommissionInitBean ycxtcCommissionInitBean : ycxtcInitList) {
                            // A row takes rtnPointLimit from each init entry that matches both its
                            // rate and its loan period. A row with no match keeps its own value.
                            if (TextUtils.equals(ycxtcCommissionInitBean.getCommissionRate(), ycxtcCommissionBean.getCommissionRate())
                                    && TextUtils.equals(ycxtcCommissionInitBean.getLoanPeriod(), ycxtcCommissionBean.getLoanPeriod())) {
                                ycxtcCommissionBean.setRtnPointLimit(ycxtcCommissionInitBean.getRtnPointLimit());
                            }
                        }
                    }
                    // If the loop throws, for example when ycxtcInitList is null, the exception is
                    // swallowed and this assignment is skipped. The original list is then shown
                    // with whatever limits were set before the failure.
                    ycxtcCommissionList = tempList;
                } catch (Exception e) {
                }
                ycxtcAdapter.replaceItems(ycxtcCommissionList);
            }
            // 存量--已设置
            List<SetCommissionPlanV2.DataBean.CltcCommissionBean> cltcCommissionList = resData.getCltcCommission();
            // cltc rows are shown as received, with no merge against the init entries. A null or
            // empty list leaves the adapter unchanged.
            if (cltcCommissionList != null && cltcCommissionList.size() > 0) {
                cltcAdapter.replaceItems(cltcCommissionList);
            }
        } else {
            showToast("请检查网络！");
        }
    }

    @Override
    public void showModel(ModelBean bean) {
        showToast("保存成功");
        // Activities of the listed classes are finished through ActivityStack before this one
        // closes.
        ActivityStack.getInstance().finishByClassNames(clearStackNames);
        finish();
    }

    @Override
    public void showCommissionPlanDetail(SetCommissionPlanV2.DataBean bean) {
        // Both response callbacks render through showCommissionPlan.
        showCommissionPlan(bean);
    }

    @Override
    public void showModelDetail(ModelBean bean) {
        // Single and batch save results end the same way.
        showModel(bean);
    }

}
