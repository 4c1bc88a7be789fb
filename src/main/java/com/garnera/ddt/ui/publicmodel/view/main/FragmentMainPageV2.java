/*
 * A home-page fragment that asks its presenter for the main page data, then fills the view from
 * the presenter's success or failure callback. The success path fills three fixed product cards, a
 * product list, a news headline, a middle banner list and a top banner carousel, and sets the
 * unsubmitted-order badge on the host activity. The failure path hides the commission and news
 * rows and shows a single local banner image. Clicks on the page check login, network, real-name
 * or platform authorisation before they open a screen. The dialog action codes tie those checks to
 * onDialogConfirm. Pull-to-refresh and retry run the same load, and each resume refreshes only the
 * news list.
 */
package com.garnera.ddt.ui.publicmodel.view.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ScreenUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.bean.NewsEntity;
import com.garnera.ddt.bean.NewsRefreshBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.callback2.ItemClickListener;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderActivity;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.storage.PrefsProvider;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftRecordActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.QuotaEstimateActivity;
import com.garnera.ddt.ui.goldspot.ui.GoldSpotActivity;
import com.garnera.ddt.ui.publicmodel.adapter.BannerAdapter;
import com.garnera.ddt.ui.publicmodel.adapter.LoanProductAdapter;
import com.garnera.ddt.ui.publicmodel.holder.BannerImageHolder;
import com.garnera.ddt.ui.publicmodel.model.mainpage.MainPagerV2Manager;
import com.garnera.ddt.ui.publicmodel.presenter.mainpage.MainPagerV2Contact;
import com.garnera.ddt.ui.publicmodel.presenter.mainpage.MainPagerV2PresenterImpl;
import com.garnera.ddt.ui.publicmodel.util.OrderNavigator;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.ui.publicmodel.view.mine.MyCommissionActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DimenUtil;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the pull-to-refresh listener, the receiver of confirm and dismiss
 * callbacks from the auth dialogs, and a retry target.
 */
public class FragmentMainPageV2 extends BaseFragment<MainPagerV2PresenterImpl, MainPagerV2Manager> implements SwipeRefreshLayout.OnRefreshListener,DialogView, Retryable, MainPagerV2Contact.IView {

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_header_banner)
    ConvenientBanner mainHeaderBanner;
    @BindView(R.id.dymanicProducts)
    RecyclerView mDymanicProducts;
    @BindView(R.id.cp1_mode_content2)
    TextView cp1ModeContent2;
    @BindView(R.id.cp1_mode_content3)
    TextView cp1ModeContent3;
    @BindView(R.id.cp2_mode_title1)
    TextView cp2ModeTitle1;
    @BindView(R.id.cp2_mode_title2)
    TextView cp2ModeTitle2;
    @BindView(R.id.cp2_mode_title3)
    TextView cp2ModeTitle3;
    @BindView(R.id.cp2_mode_content2)
    TextView cp2ModeContent2;
    @BindView(R.id.cp2_mode_content3)
    TextView cp2ModeContent3;
    @BindView(R.id.cp4_mode_title1)
    TextView cp4ModeTitle1;
    @BindView(R.id.cp4_mode_title2)
    TextView cp4ModeTitle2;
    @BindView(R.id.cp4_mode_title3)
    TextView cp4ModeTitle3;
    @BindView(R.id.cp4_mode_content1)
    TextView cp4ModeContent1;
    @BindView(R.id.cp4_mode_content2)
    TextView cp4ModeContent2;
    @BindView(R.id.cp4_mode_content3)
    TextView cp4ModeContent3;
    @BindView(R.id.cp1_mode_title1)
    TextView cp1ModeTitle1;
    @BindView(R.id.cp1_mode_title2)
    TextView cp1ModeTitle2;
    @BindView(R.id.cp1_mode_title3)
    TextView cp1ModeTitle3;
    @BindView(R.id.mcx_mode_title1)
    TextView mcxModeTitle1;
    @BindView(R.id.mcx_mode_title2)
    TextView mcxModeTitle2;
    @BindView(R.id.mcx_mode_content1)
    TextView mcxModeContent1;
    @BindView(R.id.mcx_mode_content2)
    TextView mcxModeContent2;
    @BindView(R.id.mcx_mode_content3)
    TextView mcxModeContent3;
    @BindView(R.id.home_page_information)
    TextView homePageInformation;
    @BindView(R.id.home_page_information_reading)
    TextView homePageInformationReading;
    @BindView(R.id.home_page_login)
    TextView homePageLogin;
    @BindView(R.id.home_page_commission_money)
    TextView homePageCommissionMoney;
    @BindView(R.id.home_page_commission_visible)
    ImageView homePageCommissionVisible;
    @BindView(R.id.home_page_commission_view)
    LinearLayout homePageCommissionView;
    @BindView(R.id.home_news_view)
    LinearLayout homeNewsView;
    @BindView(R.id.extensionRecyclerView)
    RecyclerView extensionRecyclerView;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;

    /**
     * These six strings are written only when the matching product entity is present in a
     * successful load.
     */
    private String orgProductDealCount;
    private String orgProductLoanScope;
    private String orgProductLoanTerm;
    private String eCarLoanDealCount;
    private String eCarLoanScope;
    private String eCarLoanTerm;
    private UserCenterBean userCenterBean;
    public static String pageTag;
    public static String pageName;

    /**
     * Shared by the full page load and the news-only refresh; the first entry fills the headline
     * row and supplies the id that the news item click opens.
     */
    private List<NewsEntity> newsList;
    private PrefsProvider prefsHelper;
    /**
     * Both adapters start as null, are built on the first non-empty list, and after that only get
     * replaceItems calls.
     */
    private LoanProductAdapter productAdapter;
    private BannerAdapter extensionAdapter;
    /**
     * Non-null only between onCreateView and onDestroyView; the success callback checks it so late
     * results don't touch unbound views.
     */
    Unbinder unbinder;

    /**
     * Action codes passed to the AppUtils dialog helpers and read back in onDialogConfirm to pick
     * the screen to open.
     */
    public final int DIALOG_PLATFORM_AUTH = 2;
    public final int DIALOG_REAL_NAME = 3;
    /**
     * Passed to startTurning as the delay between automatic page turns, 3000 ms or three seconds.
     */
    private final long BANNER_TURNING_INTERVAL = 3000L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads only the news list; the result arrives in onCommentStatusSuccess or
        // onCommentStatusFail.
        refreshCommentStatus2();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mian_page_v2;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and the model; loadMainPagerData and
        // refreshCommentStatus2 call the presenter and depend on it.
        presenter.setVM(this, model);
    }

    @Override
    public void onClick(View view) {


    }

    @Override
    public void initParams() {
        newsList = new ArrayList<>();
        // With nested scrolling off, both lists scroll as part of the outer ScrollView and not on
        // their own.
        extensionRecyclerView.setFocusableInTouchMode(false);
        extensionRecyclerView.setNestedScrollingEnabled(false);
        mDymanicProducts.setNestedScrollingEnabled(false);
        // The indicator dots stay hidden until setupBanner gets more than one banner.
        mainHeaderBanner.setPointViewVisible(false);

    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Registered here and removed again in onDestroyView.
        ActivityStack.getInstance().add(this);

    }

    @Override
    public void initListener() {
        // Starts the first page load.
        loadMainPagerData();
        // toggleCommissionVisible and openMcxPage read prefsHelper, so they depend on this lookup
        // having run.
        prefsHelper = (PrefsProvider) BridgeManager.getBridge("com.focustech.electronicbrand.SHARED_PREFERENCE");
    }


    @Override
    public void retry() {
        // Reloads only when the stored user type equals 2; for any other type a retry does
        // nothing.
        if (SharedPrefsStore.getInstance(getContext()).getUserType() == 2) {
            loadMainPagerData();
        }
    }

    public void refreshCommentStatus2() {
        presenter.refreshCommentStatus();
    }

    private void loadMainPagerData() {
        if (presenter != null) {
            presenter.GetMainPagerData();
        }
    }

    @Override
    public void onGetMainPagerDataSuccess(MainPageBean bean) {
        // Drops the result when there is no data, the activity is gone, or the views are already
        // unbound after onDestroyView.
        if (bean == null || bean.getData() == null || getActivity() == null || getActivity().isDestroyed() || unbinder == null) {
            return;
        }

        MainPageBean.DataEntity data = bean.getData();
        // Shown again after a failed load hid them.
        homePageCommissionView.setVisibility(View.VISIBLE);
        homePageLogin.setVisibility(View.VISIBLE);
        homePageCommissionMoney.setVisibility(View.VISIBLE);
        String unCommitedLoanCount = data.getUnCommitedLoanCount();// 未完成订单数

        // The badge on the host HomeActivity is hidden for a master sub-user, for an empty count
        // and for "0"; for example "3" shows the badge with the text 3. The cast assumes the host
        // is a HomeActivity.
        if (AppUtils.getPendingCode() == SubUserTypeEnum.Master.getType()) {
            ((HomeActivity)getActivity()).unsubmit_order_number.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(unCommitedLoanCount)) {
            ((HomeActivity)getActivity()).unsubmit_order_number.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(unCommitedLoanCount, "0")) {
                ((HomeActivity)getActivity()).unsubmit_order_number.setVisibility(View.GONE);
            } else {
                ((HomeActivity)getActivity()).unsubmit_order_number.setVisibility(View.VISIBLE);
                ((HomeActivity)getActivity()).unsubmit_order_number.setText(unCommitedLoanCount);
            }
        }
        // Kept for toggleCommissionVisible, which shows it as "+" followed by the value.
        performance = data.getPerformance();

        MainPageBean.DataEntity.ECarLoanEntity eCarLoan = data.getECarLoan();
        MainPageBean.DataEntity.OrgProductEntity orgProduct = data.getOrgProduct();
        MainPageBean.DataEntity.CheYiDaiEntity cydLoan = data.getCydLoan();
        // The list is cleared first; if the response has no news it stays empty and the news row
        // is hidden below.
        newsList.clear();
        if (data.getNews() != null) {
            newsList.addAll(data.getNews());
        }

        // Each card is filled only when its entity is present; a missing entity leaves the card's
        // earlier text in place.
        if (eCarLoan != null) {
            // The deal count is joined with an empty string to make it text.
            eCarLoanDealCount = data.getECarLoan().getDealCount()+"";
            eCarLoanScope = data.getECarLoan().getLoanScope();
            eCarLoanTerm = data.getECarLoan().getLoanTerm();

            cp2ModeTitle1.setText("鑫信贷");
            cp2ModeTitle2.setText(eCarLoanScope);
            cp2ModeContent2.setText(eCarLoan.getLoanTime());
            cp2ModeTitle3.setText(eCarLoanTerm);
            cp2ModeContent3.setText(eCarLoan.getBusinessType());
        }

        if (orgProduct != null) {

            orgProductDealCount = data.getOrgProduct().getDealCount()+"";
            orgProductLoanScope = data.getOrgProduct().getLoanScope();
            orgProductLoanTerm = data.getOrgProduct().getLoanTerm();

            cp1ModeTitle1.setText("鑫抵贷");
            cp1ModeTitle2.setText(orgProductLoanScope);
            cp1ModeContent2.setText(orgProduct.getLoanTime());
            cp1ModeTitle3.setText(orgProductLoanTerm);
            cp1ModeContent3.setText(orgProduct.getBusinessType());
        }

        if (cydLoan != null) {
            cp4ModeTitle1.setText("车·车易贷");
            // Html.fromHtml colours only the deal count inside the fixed wording; a count of 12
            // shows 12 in the orange colour between the two fixed words.
            cp4ModeContent1.setText(Html.fromHtml("已放款<a><font color=\"#FF5B1F\">" + cydLoan.getDealCount() + "</a>例"));
            cp4ModeTitle2.setText(cydLoan.getLoanScope());
            cp4ModeContent2.setText(cydLoan.getLoanTime());
            cp4ModeTitle3.setText(cydLoan.getLoanTerm());
            cp4ModeContent3.setText(cydLoan.getBusinessType());
        }

        setupProductList(data.getProductsList());

        // newsList is never null here, so the size check alone decides whether the headline row
        // shows.
        if (newsList != null && newsList.size() > 0) {
            homeNewsView.setVisibility(View.VISIBLE);
            NewsEntity newsEntity = newsList.get(0);
            homePageInformation.setText(newsEntity.getTitle());
            homePageInformationReading.setText(newsEntity.getCount());
        } else {
            homeNewsView.setVisibility(View.GONE);
        }

        setupMiddleBanner(data.getMiddleBanner());

        // Called after the list updates, so the carousel setup comes last before the spinner
        // stops.
        setupBanner(data.getBanner());
        // Stops the pull-to-refresh spinner that onRefresh started.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setupProductList(List<MainPageBean.DataEntity.Products> list) {
        // A null or empty list returns early and leaves the list from the last load on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        if (productAdapter != null) {
            productAdapter.replaceItems(list);
        } else {
            // The layout manager, the 15 dp divider and the adapter are set only on the first
            // call, so refreshes don't stack divider decorations.
            mDymanicProducts.setLayoutManager(new LinearLayoutManager(getContext()));
            mDymanicProducts.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, DimenUtil.dp2px(getContext(), 15), R.drawable.item_break_shape0_4));
            productAdapter = new LoanProductAdapter(getContext(), list);
            mDymanicProducts.setAdapter(productAdapter);
            productAdapter.setOnItemCheckListener(new BaseAdapter2.OnItemCheckListener() {
                @Override
                public void onItemChecked(final Object item, boolean isChecked) {
                    final MainPageBean.DataEntity.Products products = (MainPageBean.DataEntity.Products) item;
                    // When this returns true the user has been sent to log in and the click goes
                    // no further.
                    if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                        return;
                    }
                   // The product screen opens only from the onDone callback, after the status
                   // check for this product id has finished.
                   OrderNavigator.getInstance().checkWarriorStatus(logTag, getContext(), products.getProductId(), new OrderNavigator.AuditCallback() {
                        @Override
                        public void onDone() {
                            products.getEstimate();
                            DynamicOrderActivity.start(getContext(), products.getProductId(), products.getIntroduction());
                        }
                    });
                }
            });
        }
    }

    private void setupBanner(final List<MainPageBean.DataEntity.BannerEntity> banners) {
        if (banners == null || banners.size() == 0) {
            return;
        }
        // The banner takes the full screen width, and its height is width times 34 divided by 75.
        // A 1080 px screen gives 36720 / 75, which truncates to 489 px. Multiplying first keeps
        // integer division from losing more than the remainder.
        ViewGroup.LayoutParams params = mainHeaderBanner.getLayoutParams();
        int right = ScreenUtils.getScreenWidth();
        params.width = right;
        params.height = right * 34 / 75;
        mainHeaderBanner.setLayoutParams(params);
        mainHeaderBanner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {

                return new BannerImageHolder(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The position indexes the banners list captured when this holder creator
                        // was built.
                        MainPageBean.DataEntity.BannerEntity banner = banners.get(position);
                        // A non-blank URL opens in the in-app web view when it contains the
                        // in-house host and in the outer web view otherwise. With no URL, a news
                        // id opens the news detail page, and with neither a click does nothing.
                        if (!AppUtils.isBlank(banner.getUrl())) {
                            if (banner.getUrl().contains("inhouse.example")) {
                                Navigator.openWebView((Context) getActivity(), banner.getUrl());
                            } else {
                                Navigator.openOuterWebView((Context) getActivity(), banner.getUrl());
                            }
                        } else if (!AppUtils.isBlank(banner.getNewsId())) {
                            Navigator.openWebView((Context) getActivity(), "view/news/detail.html?id=" + banner.getNewsId());
                        }
                    }
                });
            }
        }, banners).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // With two or more pages the carousel shows dots, allows swiping and starts auto-turning
        // unless it is already turning. With one page all three are turned off, so a refresh from
        // several banners down to one stops the turning.
        if (banners.size() > 1) {
            mainHeaderBanner.setPageIndicator(new int[]{R.drawable.shape_point_white, R.drawable.shape_point_gray});
            mainHeaderBanner.setManualPageable(true);
            if (!mainHeaderBanner.isTurning()) {
                mainHeaderBanner.startTurning(BANNER_TURNING_INTERVAL);
            }
            mainHeaderBanner.setPointViewVisible(true);
        } else {
            mainHeaderBanner.setManualPageable(false);
            if (mainHeaderBanner.isTurning()) {
                mainHeaderBanner.stopTurning();
            }
            mainHeaderBanner.setPointViewVisible(false);
        }
    }

    private void setupMiddleBanner(List<MainPageBean.DataEntity.MiddleBanner> list) {
        if (list == null || list.size() == 0) {
            // An empty or missing list hides the whole middle section.
            llExtension.setVisibility(View.GONE);
            return;
        }
        llExtension.setVisibility(View.VISIBLE);
        if (extensionAdapter != null) {
            extensionAdapter.replaceItems(list);
        } else {

            extensionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            extensionAdapter = new BannerAdapter(getContext(), list);
            extensionAdapter.setOnItemCheckListener(new BaseAdapter2.OnItemCheckListener() {
                @Override
                public void onItemChecked(Object item, boolean isChecked) {
                    MainPageBean.DataEntity.MiddleBanner middleBanner = (MainPageBean.DataEntity.MiddleBanner) item;
                    // The login check happens before the page is read, so logged-out users are
                    // redirected for any banner.
                    if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                        return;
                    }
                    // Only the "spot_gold" page opens a screen; every other page value is ignored.
                    switch (middleBanner.getPage()){
                        case "spot_gold":
                            Navigator.openActivityOfClass(getActivity(), GoldSpotActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            });
            extensionRecyclerView.setAdapter(extensionAdapter);
        }
    }

    @Override
    public void onGetMainPagerDataFail(String msg, int errorCode) {
        // Hides the commission, login and news rows; a later successful load shows the first three
        // again and decides the news row from the list.
        homePageCommissionView.setVisibility(View.GONE);
        homePageLogin.setVisibility(View.GONE);
        homePageCommissionMoney.setVisibility(View.GONE);
        homeNewsView.setVisibility(View.GONE);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showToast(msg);
        // Builds a one-item list from a local drawable, so setupBanner takes its single-page path
        // and stops any turning and hides the dots.
        ArrayList<MainPageBean.DataEntity.BannerEntity> banners = new ArrayList<>();
        banners.add(new MainPageBean.DataEntity.BannerEntity(R.drawable.home_top_bj));
        setupBanner(banners);
    }

    @Override
    public void onCommentStatusSuccess(NewsRefreshBean bean) {
        // The list is replaced only when news is present; otherwise the earlier news list stays
        // and is shown again below.
        if (bean.getData().getNews() != null) {
            newsList.clear();
            newsList.addAll(bean.getData().getNews());
        }
        if (newsList != null && newsList.size() > 0) {
            homeNewsView.setVisibility(View.VISIBLE);
            NewsEntity newsEntity = newsList.get(0);
            homePageInformation.setText(newsEntity.getTitle());
            homePageInformationReading.setText(newsEntity.getCount());
        } else {
            homeNewsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentStatusFail(String msg, int errorCode) {
        // A failed news refresh is only logged and leaves the screen as it was.
        Log.e(logTag, msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds views to the inflated layout; the returned Unbinder is kept for onDestroyView and
        // for the guard in the success callback.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from ActivityStack and unbinds the views. Setting unbinder to null makes
        // later presenter results return early.
        ActivityStack.getInstance().remove(this);
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * Each listed view sends its clicks here, and the switch picks the action by view id.
     */
    @OnClick({2131296676, R.id.home_page_login,
            R.id.home_page_commission_view, R.id.home_page_commission_visible,R.id.home_more_news,R.id.home_news_item,R.id.business,
            R.id.home_mode_cp1, R.id.home_mode_cp2, R.id.home_mode_cp4, R.id.home_mode_mcx, R.id.home_frag_yugu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.draft://草稿箱
                openDraftRecord();
                break;
            case R.id.customer_manager:   //客户管理v2
                openCustomerManager();
                break;
            case R.id.home_news_item:
                Intent intent = new Intent(getActivity(), OtherActivity.class);
                // Opens the detail page for the first news item in newsList, the same item shown
                // in the headline row.
                intent.putExtra("url", "view/news/detail.html?id=" + newsList.get(0).getNewsId());
                startActivity(intent);
                break;
            case R.id.home_page_login:
                onLoginClick();
                break;
            case R.id.home_mode_cp1:
                openPreAuditCp1();
                break;
            case R.id.home_mode_cp2:
                openPreAuditCp2();
                break;
            case R.id.home_mode_cp4:
                openPreAuditCp4();
                break;
            case R.id.home_mode_mcx:
                openMcxPage();
                break;
            case R.id.home_frag_yugu:
                // Runs the login check first, then the real-name dialog with a null callback, so
                // confirming that dialog doesn't reach onDialogConfirm. Only then does it open the
                // estimate screen and record an analytics event.
                if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    return;
                }
                if (AppUtils.getInstance().showRealNameDialog(getActivity(), null, DIALOG_REAL_NAME)) {
                    return;
                }
                QuotaEstimateActivity.start(getContext());
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "额度预估按钮");

                break;
            case R.id.home_page_commission_visible:
                toggleCommissionVisible();
                break;
            case R.id.home_page_commission_view:
                openCommission();
                break;
            case R.id.home_more_news:
                NewsListActivity.start(getActivity());
                break;
            case R.id.business:
                Navigator.openPromoteBusiness(getActivity());
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "展业神器按钮");
                break;
        }
    }

    /**
     * Stays "0" until a successful load sets it.
     */
    private String performance = "0";

    private void toggleCommissionVisible() {
        // The stored flag defaults to true. When shown, the amount is masked as "***" and false is
        // saved. When hidden, it shows for example "+1200" for a performance of "1200" and true is
        // saved.
        boolean visible = prefsHelper.getUserInfoPrefs().getBoolean("COMMISSION_VISIBLE", true);
        if (visible) {
            homePageCommissionVisible.setImageResource(R.drawable.home_commission_ic_close);
            homePageCommissionMoney.setText("***");
            prefsHelper.getUserInfoPrefs().putBoolean("COMMISSION_VISIBLE", false);
        } else {
            homePageCommissionVisible.setImageResource(R.drawable.home_commission_ic_display);
            homePageCommissionMoney.setText("+" + performance);
            prefsHelper.getUserInfoPrefs().putBoolean("COMMISSION_VISIBLE", true);
        }
    }

    private void openCommission() {
        // Does nothing when the network is offline.
        if (AppUtils.getInstance().isNetworkOffline()) {
            return;
        }
        startActivity(new Intent(getActivity(), MyCommissionActivity.class));
    }

    private void onLoginClick() {
        if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
            return;
        }
    }

    /**
     * The checks run in this order: network, login, real-name, then platform authorisation. The
     * first one that stops, shows a dialog or redirects ends the click. Confirming a dialog comes
     * back through onDialogConfirm with its action code.
     */
    private void openDraftRecord() {
        if (AppUtils.getInstance().isNetworkOffline()) {
            return;
        }
        if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
            return;
        }
        if (AppUtils.getInstance().showRealNameDialog(getActivity(), this, DIALOG_REAL_NAME)) {
            return;
        }
        if (AppUtils.getInstance().showPlatformAuthDialog(getActivity(), this, DIALOG_PLATFORM_AUTH)) {
            return;
        }

        Intent intent = new Intent(getActivity(), DraftRecordActivity.class);
        AppUtils.getInstance().startIfLoggedIn(getActivity(), intent);
    }

    private void openCustomerManager() {
        if (AppUtils.getInstance().isNetworkOffline()) {
            return;
        }
        if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
            return;
        }
        CustomerManagerV2Activity.start(getActivity(), CustomerManagerV2Activity.TYPE_VIEW);
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "客户管理入口");
    }

    private void openPreAuditCp1() {
        // Refreshes the cached user info on every tap, before the login check.
        userCenterBean = AppUtils.getUserInfo();
        if (AppUtils.getInstance().redirectIfNotLoggedIn(this.getActivity())) {
            return;
        }
        if (AppUtils.getInstance().showRealNameDialog(this.getActivity(), this, DIALOG_REAL_NAME)) {
            return;
        }

        // The intent is built before the check, but it is started only when checkWarriorStatus
        // calls onDone. The same mode code goes into both the URI and the check.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.PreAuditActivityV2?XF_MODE=201"));
        OrderNavigator.getInstance().checkWarriorStatus(logTag, getContext(), "201", new OrderNavigator.AuditCallback() {
            @Override
            public void onDone() {
                FragmentMainPageV2.this.startActivity(intent);
            }
        });

    }

    private void openPreAuditCp2() {
        userCenterBean = AppUtils.getUserInfo();
        if (AppUtils.getInstance().redirectIfNotLoggedIn(FragmentMainPageV2.this.getActivity())) {
            return;
        }
        if (AppUtils.getInstance().showRealNameDialog(FragmentMainPageV2.this.getActivity(), FragmentMainPageV2.this, DIALOG_REAL_NAME)) {
            return;
        }


        // Same flow as openPreAuditCp1, with mode code "203" in both the URI and the status check.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.PreAuditActivityV2?XF_MODE=203"));
        OrderNavigator.getInstance().checkWarriorStatus(logTag, getContext(), "203", new OrderNavigator.AuditCallback() {
            @Override
            public void onDone() {
                FragmentMainPageV2.this.startActivity(intent);
            }
        });
    }

    private void openPreAuditCp4() {
        userCenterBean = AppUtils.getUserInfo();
        if (AppUtils.getInstance().redirectIfNotLoggedIn(FragmentMainPageV2.this.getActivity())) {
            return;
        }
        if (AppUtils.getInstance().showRealNameDialog(FragmentMainPageV2.this.getActivity(), FragmentMainPageV2.this, DIALOG_REAL_NAME)) {
            return;
        }

        // Same flow as openPreAuditCp1, with mode code "99201" in both the URI and the status
        // check.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.PreAuditActivityV2?XF_MODE=99201"));
        OrderNavigator.getInstance().checkWarriorStatus(logTag, getContext(), "99201", new OrderNavigator.AuditCallback() {
            @Override
            public void onDone() {
                FragmentMainPageV2.this.startActivity(intent);
            }
        });
    }

    private void openMcxPage() {
        if (AppUtils.getInstance().isNetworkOffline()) {
            return;
        }
        if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
            return;
        }
        // The stored phone, or an empty string if none is stored, is appended as the ref parameter
        // of the outer web page URL.
        String userPhone = prefsHelper.getUserInfoPrefs().getString("USER_PHONE", "");
        Navigator.openOuterWebView((Context) getActivity(), "http://carloan.example/?sc=8&ref=" + userPhone);
    }

    @Override
    public void onDialogConfirm(int action) {
        // DIALOG_REAL_NAME opens real-name auth with true, and DIALOG_PLATFORM_AUTH opens platform
        // auth with false. Other codes do nothing.
        switch (action) {
            case DIALOG_REAL_NAME:
                Navigator.openRealNameAuth(getActivity(), true);
                break;
            case DIALOG_PLATFORM_AUTH:
                Navigator.openPlatformAuth(getActivity(), false);
                break;
        }
    }

    @Override
    public void onDialogDismiss(int action) {

    }

    @Override
    public void onRefresh() {
        // Runs the same load as the first one; the success or failure callback stops the spinner.
        loadMainPagerData();
    }
}
