/*
 * Shows the borrower discovery page: a banner, platform totals, three loan product cards and the
 * newest news item, all filled from the data passed to onDiscoveryLoaded. initView hands this view
 * and the model to the presenter, and initListener asks the presenter for the discovery data. A
 * pull-to-refresh calls initListener again, so every refresh repeats the same request. The card
 * rows share one click listener, onClick, which picks the product by the Chinese tag set in
 * initParams and opens its explanation screen with the bean last stored from the data. The tool
 * and news links go through onViewClicked, which stops first when the network is offline.
 */
package com.garnera.ddt.ui.borrower.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.ui.borrower.contract.DiscoveryContract;
import com.garnera.ddt.ui.borrower.activity.BCydLoanExplainActivity;
import com.garnera.ddt.ui.borrower.activity.BNewsListActivity;
import com.garnera.ddt.ui.borrower.activity.BXddLoanExplainActivity;
import com.garnera.ddt.ui.borrower.activity.BXxdLoanExplainActivity;
import com.garnera.ddt.ui.borrower.bean.DiscoveryBean;
import com.garnera.ddt.ui.borrower.bean.LoanInfoItemViewHolder;
import com.garnera.ddt.ui.borrower.model.BDiscoveryFModelImpl;
import com.garnera.ddt.ui.borrower.presenter.BDiscoveryFPresenterImpl;
import com.garnera.ddt.ui.cheyidai.examine.activity.QuotaEstimateActivity;
import com.garnera.ddt.ui.publicmodel.view.HTTPActivity;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

//发现
public class BDiscoveryFragment extends BaseFragment<BDiscoveryFPresenterImpl, BDiscoveryFModelImpl>
        implements SwipeRefreshLayout.OnRefreshListener, DiscoveryContract.DiscoveryView {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_sumbalance)
    TextView tvSumbalance;
    @BindView(R.id.tv_successbalance)
    TextView tvSuccessbalance;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.item_news)
    View itemNews;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_readcount)
    TextView tvReadcount;
    @BindView(R.id.item_cp1)
    View itemCp1;//鑫抵贷
    @BindView(R.id.item_cp2)
    View itemCp2;//鑫信贷
    @BindView(R.id.item_cp4)
    View itemCp4;//车·车易贷
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built in initParams over itemCp1, itemCp2 and itemCp4; onDiscoveryLoaded writes the card
     * text through them.
     */
    private LoanInfoItemViewHolder holderCp1;//鑫抵贷
    private LoanInfoItemViewHolder holderCp2;//鑫信贷
    private LoanInfoItemViewHolder holderCp4;//车·车易贷

    /**
     * Last product beans stored by onDiscoveryLoaded; onClick passes them to the explanation
     * screens, so a tap before any data has arrived passes null.
     */
    private DiscoveryBean.DataBean.CarELoanBean carELoanBean;
    private DiscoveryBean.DataBean.ECarLoanBean eCarLoanBean;
    private MainPageBean.DataEntity.CheYiDaiEntity cydLoan;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bdiscovery;
    }

    @Override
    public void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        setRefreshLayout(swipeRefreshLayout);
        holderCp1 = new LoanInfoItemViewHolder(itemCp1);
        holderCp2 = new LoanInfoItemViewHolder(itemCp2);
        holderCp4 = new LoanInfoItemViewHolder(itemCp4);

        // Each tag is also a case key in onClick, so the tag strings here must match the cases
        // there exactly; a tag changed on one side only makes that card's tap do nothing.
        holderCp1.linItem.setTag("鑫抵贷");
        holderCp1.linItem.setOnClickListener(this);
        holderCp2.linItem.setTag("鑫信贷");
        holderCp2.linItem.setOnClickListener(this);
        holderCp4.linItem.setTag("车·车易贷");
        // Only the fourth card gets its icon set here; the other two keep whatever the item layout
        // defines.
        holderCp4.itemImage.setImageResource(R.drawable.homelist_ic_yi);
        holderCp4.linItem.setOnClickListener(this);
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListener() {
        // onRefresh reuses this method, so anything added here also runs on every pull-to-refresh.
        presenter.getDiscovery();
    }

    @Override
    public void onClick(View v) {
        // Only the three card rows from initParams register this listener, and each carries one of
        // the three String tags matched below.
        String tag = (String) v.getTag();
        switch (tag) {
            case "鑫抵贷":
                BXddLoanExplainActivity.start(getActivity(), carELoanBean);
                break;
            case "鑫信贷":
                BXxdLoanExplainActivity.start(getActivity(), eCarLoanBean);
                break;
            case "车·车易贷":
                BCydLoanExplainActivity.start(getActivity(), cydLoan);
                break;
        }
    }

    @OnClick({R.id.tv_ceiling, R.id.tv_illegal, R.id.tv_insurance, R.id.tv_morenews, R.id.tv_news})
    public void onViewClicked(View view) {
        // The offline check covers all five views, so no tool or news link opens without a
        // network.
        if (AppUtils.getInstance().isNetworkOffline())
            return;

        switch (view.getId()) {
            case R.id.tv_ceiling://额度预估
                QuotaEstimateActivity.start(getContext());
                break;
            case R.id.tv_illegal://违章查询
                Intent intent21 = new Intent(context, HTTPActivity.class);
                // The violation-query page is the second entry of ApiUrls.getBaseUrls() plus a
                // fixed path; isJump is passed through to HTTPActivity.
                intent21.putExtra("url", ApiUrls.getBaseUrls().get(1) + "view/tool/violationQuery.html");
                intent21.putExtra("title", "违章查询");
                intent21.putExtra("isJump", true);
                getActivity().startActivity(intent21);
                break;
            case R.id.tv_insurance://保险

                // The page opens only when redirectIfNotLoggedIn returns false; otherwise this
                // case does nothing more.
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {

                    String us = "";
                    // If reading the phone from the stored user info throws, the exception is
                    // printed and the page still opens, with an empty ref parameter.
                    try {
                        us = AppUtils.getUserInfo().getData().getUserPhone();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Navigator.openOuterWebView((Context) getActivity(), "http://insurance.example/?sc=8&ref="+us);
                }

                break;
            case R.id.tv_morenews://了解更多
                BNewsListActivity.start(getActivity());
                break;
            case R.id.tv_news://新闻详情
                // The tag is the news id written by onDiscoveryLoaded; until news has loaded it is
                // null and the tap does nothing.
                String id = (String) view.getTag();
                if (id != null)
                    Navigator.openWebView((Context) getActivity(), "view/news/detail.html?id=" + id);
                break;
        }
    }

    @Override
    public void onRefresh() {
        initListener();
    }

    @Override
    public void onDiscoveryLoaded(DiscoveryBean.DataBean data) {
        // A null payload leaves every widget as it was.
        if (data == null) {
            return;
        }
        // An absent or empty banner list throws here and is only printed, so the banner keeps its
        // previous image.
        try {
            DiscoveryBean.DataBean.BannerBean bannerBean = data.getBanner().get(0);
            AppUtils.loadImage(getActivity(), ivBanner, bannerBean.getKey(), R.drawable.find_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DiscoveryBean.DataBean.RealTimeDataBean realTimeData = data.getRealTimeData();
        if (realTimeData != null) {
            tvSumbalance.setText(realTimeData.getLoansAmt());
            tvSuccessbalance.setText(realTimeData.getLoansCnt());
            tvManager.setText(realTimeData.getManagerNum());
        }

        // Each card is refilled only when its bean is present; a missing bean leaves that card's
        // old text on screen while the field is still overwritten, so a tap then passes null.
        carELoanBean = data.getCarELoan();
        if (carELoanBean != null) {
            holderCp1.tvTypename.setText("鑫抵贷");
            holderCp1.tvBusinesstype.setText(carELoanBean.getBusinessType());
            holderCp1.tvLoanscope.setText(carELoanBean.getLoanScope());
            holderCp1.tvLoanterm.setText(carELoanBean.getLoanTerm());
            holderCp1.tvLoantime.setText(carELoanBean.getLoanTime());
        }

        eCarLoanBean = data.getECarLoan();
        if (eCarLoanBean != null) {
            holderCp2.tvTypename.setText("鑫信贷");
            holderCp2.tvBusinesstype.setText(eCarLoanBean.getBusinessType());
            holderCp2.tvLoanscope.setText(eCarLoanBean.getLoanScope());
            holderCp2.tvLoanterm.setText(eCarLoanBean.getLoanTerm());
            holderCp2.tvLoantime.setText(eCarLoanBean.getLoanTime());
        }

        cydLoan = data.getCydLoan();
        if (cydLoan != null) {
            holderCp4.tvTypename.setText("车·车易贷");
            holderCp4.tvBusinesstype.setText(cydLoan.getBusinessType());
            // Only this card shows a deal count; appending an empty string turns the count into
            // text for setDealCount.
            holderCp4.setDealCount(cydLoan.getDealCount() + "");
            holderCp4.tvLoanscope.setText(cydLoan.getLoanScope());
            holderCp4.tvLoanterm.setText(cydLoan.getLoanTerm());
            holderCp4.tvLoantime.setText(cydLoan.getLoanTime());
        }

        // Only the first news item is shown, and its id becomes the tv_news tag read by
        // onViewClicked. If the list has items but the first is null, the news row keeps its
        // current visibility.
        List<DiscoveryBean.DataBean.NewsBean> newses = data.getNews();
        if (newses != null && newses.size() > 0) {
            DiscoveryBean.DataBean.NewsBean newsBean = newses.get(0);
            if (newsBean != null) {
                tvNews.setText(newsBean.getTitle());
                tvNews.setTag(String.valueOf(newsBean.getNewsId()));
                tvReadcount.setText(String.valueOf(newsBean.getCount()));
                itemNews.setVisibility(View.VISIBLE);
            }
        } else {
            itemNews.setVisibility(View.GONE);
        }
    }
}
