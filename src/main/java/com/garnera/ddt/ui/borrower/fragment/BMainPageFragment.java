/*
 * Shows the borrower home page: a marquee of notices, an unread-message badge and two input rows
 * for loan amount and period, both built from one ViewHolder class. The presenter delivers the
 * notices through onListLoaded and the allowed ranges and defaults through onLoanParamsLoaded,
 * which stores them in loanParams. submitApply checks the typed values against those ranges before
 * calling presenter.applyLoan. onApplyLoanResult then opens BImproveActivity with the result and
 * empties both inputs. Pull-to-refresh reruns initListener, which reloads the page data and the
 * badge.
 */
package com.garnera.ddt.ui.borrower.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.borrower.contract.CustomerMainContract;
import com.garnera.ddt.ui.borrower.activity.BImproveActivity;
import com.garnera.ddt.ui.borrower.bean.CustomerMainPageBean;
import com.garnera.ddt.ui.borrower.model.BMainPageFModelImpl;
import com.garnera.ddt.ui.borrower.presenter.BMainPageFPresenterImpl;
import com.garnera.ddt.ui.publicmodel.view.mine.MineMessageActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

//主页
public class BMainPageFragment extends BaseFragment<BMainPageFPresenterImpl, BMainPageFModelImpl>
        implements SwipeRefreshLayout.OnRefreshListener, CustomerMainContract.CustomerMainView {

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tv_msgnum)
    TextView tvMsgnum;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Both rows share one ViewHolder type and the same inner ids; only the root view passed in
     * initParams tells them apart.
     */
    private ViewHolder balanceHolder;
    private ViewHolder periodHolder;
    /**
     * Last value from onLoanParamsLoaded; while it is null submitApply does nothing, not even show
     * a toast.
     */
    private CustomerMainPageBean.DataBean.LoanParamsBean loanParams;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bmainpage;
    }

    @Override
    public void initView(){
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        setRefreshLayout(swipeRefreshLayout);
        // The amount row is shown in 万 and accepts decimal input, with AppUtils.limitDecimalPlaces
        // given 1; the period row accepts whole numbers only.
        balanceHolder = new ViewHolder(getRootView().findViewById(R.id.item_balance));
        balanceHolder.tvIcon.setImageResource(R.drawable.home_ic_money);
        balanceHolder.tvUnit.setText("万");

        balanceHolder.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        AppUtils.limitDecimalPlaces(balanceHolder.etContent,1);

        periodHolder = new ViewHolder(getRootView().findViewById(R.id.item_periods));
        periodHolder.tvIcon.setImageResource(R.drawable.home_ic_periods);
        periodHolder.tvUnit.setText("月");
        // Placeholder hint; onLoanParamsLoaded replaces it with the range from loanParams.
        periodHolder.tvHint.setText("(期限范围：1-36个月)");
        periodHolder.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListener() {
        presenter.customerMainPage();
        updateMsgBadge();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.fm_msg, R.id.iv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_msg:
                AppUtils.getInstance().startIfLoggedIn(getActivity(), new Intent(getActivity(), MineMessageActivity.class));
                break;

            case R.id.iv_submit://提交申请
                // submitApply runs only when redirectIfNotLoggedIn returns false.
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    submitApply();
                }
                break;
        }
    }

    /**
     * Reads the unread count from the cached user info only when a token exists; a count of 0 or
     * missing user data hides the badge, and no token hides it too.
     */
    public void updateMsgBadge(){
        if (!AppUtils.isBlank(AppUtils.getInstance().getToken())) {
            UserCenterBean userinfo = AppUtils.getUserInfo();
            int unReadCounts = 0;
            if (userinfo != null && userinfo.getData() != null) {
                unReadCounts = AppUtils.getUserInfo().getData().getUnReadCounts();
            }

            tvMsgnum.setText("" + unReadCounts);
            tvMsgnum.setVisibility(unReadCounts == 0 ? View.GONE : View.VISIBLE);
        } else {
            tvMsgnum.setVisibility(View.GONE);
        }
    }

    private void submitApply() {
        if (loanParams != null) {
            String balanceStr = balanceHolder.etContent.getText().toString();
            String periodStr = periodHolder.etContent.getText().toString();
            // The four bounds are parsed from the loanParams strings on every submit, before any
            // input is checked.
            double quotaStart = Double.parseDouble(loanParams.getQuotaStart());
            double quotaEnd = Double.parseDouble(loanParams.getQuotaEnd());
            double periodStart = Double.parseDouble(loanParams.getPeriodStart());
            double periodEnd = Double.parseDouble(loanParams.getPeriodEnd());
            // Checks run in order and stop at the first failure, each with its own toast; both
            // bounds are inclusive. With quotaStart 1 and quotaEnd 50, an amount of 0.5 gives the
            // wrong-amount toast, while 10 with a period of 12 inside a 1 to 36 range reaches
            // applyLoan.
            if (EmptyUtils.isEmpty(balanceStr)) {
                showToast("请输入借款金额");
            } else if (Double.parseDouble(balanceStr) < quotaStart || Double.parseDouble(balanceStr) >quotaEnd) {
                showToast("请输入正确的借款金额");
            } else if (EmptyUtils.isEmpty(periodStr)) {
                showToast("请输入借款期数");
            } else if (Double.parseDouble(periodStr) < periodStart || Double.parseDouble(periodStr) > periodEnd) {
                showToast("请输入正确的借款期数");
            } else {
                // The raw input strings are sent, not the parsed doubles.
                presenter.applyLoan(balanceStr, periodStr);
            }
        }
    }

    @Override
    public void onRefresh() {
        initListener();
    }

    @Override
    public void onListLoaded(List<String> list) {
        // Each notice is wrapped as a SpannableString for the marquee, and the new list replaces
        // the notices it showed before.
        List<SpannableString> spannableStrings = new ArrayList<>();
        for (String string : list) {
            spannableStrings.add(new SpannableString(string));
        }
        marqueeView.setNoticesAndStart(spannableStrings);
    }

    @Override
    public void onLoanParamsLoaded(CustomerMainPageBean.DataBean.LoanParamsBean loanParams) {
        // Stored even when null, which turns submitApply off again; the defaults are written into
        // the inputs and overwrite anything the user typed.
        this.loanParams = loanParams;
        if (loanParams != null) {
            balanceHolder.tvHint.setText("(额度范围：" + loanParams.getQuota() + ")");
            balanceHolder.etContent.setText(loanParams.getDefaultMoney());
            periodHolder.tvHint.setText("(期限范围：" + loanParams.getPeriod() + ")");
            periodHolder.etContent.setText(loanParams.getDefaultPeriod());
        }
    }

    @Override
    public void onApplyLoanResult(int result) {
        // The int result is passed on as a string, and both inputs are cleared after the screen is
        // started.
        BImproveActivity.start(getActivity(), result + "");
        balanceHolder.etContent.setText("");
        periodHolder.etContent.setText("");
    }

    static class ViewHolder {
        @BindView(R.id.tv_icon)
        ImageView tvIcon;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_hint)
        TextView tvHint;

        ViewHolder(View view) {
            // Binds through the generated $ViewHolder_ViewBinding, which looks the four views up
            // under view.
            ButterKnife.bind(this, view);
        }
    }
}
