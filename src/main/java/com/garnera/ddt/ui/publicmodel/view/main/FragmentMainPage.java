/*
 * Drives the home screen: it asks the presenter for home page data, and the success callback fills
 * a banner area and two loan product cards, hiding a card whose product is absent. Banners show
 * either as one sized image or as a ViewPager whose dot row follows the page, and a Timer advances
 * it every three seconds by posting to a Handler. The timers sit in a static list shared by every
 * instance. They are cancelled whenever new banners are shown and when the fragment is destroyed.
 * Clicks on entry tiles pass a chain of login, real-name and platform checks before navigating.
 * Dialog confirmations route on the request code to the matching authentication screen.
 */
package com.garnera.ddt.ui.publicmodel.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.adapter.ViewPageBarAdapter;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.HomePageBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftRecordActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.echedai.examine.view.EExamineActivity;
import com.garnera.ddt.ui.publicmodel.model.mainpage.MainPageManager;
import com.garnera.ddt.ui.publicmodel.presenter.mainpage.MainPageContact;
import com.garnera.ddt.ui.publicmodel.presenter.mainpage.MainPagePresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.MyViewPage;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页
 */
@Deprecated
public class FragmentMainPage extends BaseFragment<MainPagePresenterCompl, MainPageManager> implements SwipeRefreshLayout.OnRefreshListener, DialogView,Retryable,MainPageContact.IView {

    public static String sStringA;
    public static String sStringB;
    /**
     * Static, so it outlives any one fragment instance; showBanners cancels and clears every entry
     * before adding its own timer, so after a call with more than one banner it holds exactly one.
     */
    public static ArrayList<Timer> bannerTimers = new ArrayList<>();
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.lending_time)
    TextView lending_time;
    @BindView(R.id.service_type)
    TextView service_type;
    @BindView(R.id.term_range)
    TextView term_range;
    @BindView(R.id.limit_range)
    TextView limit_range;
    @BindView(R.id.main_frag_mode3_rjs_amount)
    TextView main_frag_mode3_rjs_amount;
    @BindView(R.id.main_frag_mode3_rjs_name)
    TextView main_frag_mode3_rjs_name;
    //小额周转 ↓↓↓↓↓
    @BindView(R.id.main_frag_echedai_rjs_mode)
    LinearLayout main_frag_echedai_rjs_mode;
    @BindView(R.id.main_frag_echedai_rjs_amount)
    TextView main_frag_echedai_rjs_amount;
    @BindView(R.id.echedai_limit_range)
    TextView echedai_limit_range;
    @BindView(R.id.echedai_term_range)
    TextView echedai_term_range;
    @BindView(R.id.main_frag_echedai_rjs_name)
    TextView main_frag_echedai_rjs_name;
    @BindView(R.id.echedai_service_type)
    TextView echedai_service_type;
    @BindView(R.id.echedai_lending_time)
    TextView echedai_lending_time;
    //小额周转 ↑↑↑↑↑
    private String orgDealCount, orgLoanScope, orgLoanTerm;//借款机构产品成交笔数 借款机构产品信用额度  借款机构产品期限区间
    private String ecarDealCount, ecarLoanScope, ecarLoanTerm;//小额周转产品成交笔数 单笔信用额度 借款期限

    @BindView(R.id.main_single_image)
    ImageView singleImage;//单张banner图
    @BindView(R.id.main_frag_viewpage)
    MyViewPage mViewPage;
    @BindView(R.id.main_frag_viewpage_dots)
    LinearLayout dosLayout;
    /**
     * One page view per entry in the banner list, including the duplicated entries when two
     * banners are doubled, handed to the ViewPager adapter.
     */
    private ArrayList<ImageView> bannerImages;
    /**
     * One dot per distinct banner, so two banners give four pages but only two dots;
     * onPageSelected uses its size as the modulus.
     */
    private ArrayList<ImageView> bannerDots;

    @BindView(R.id.activity_app_start)
    LinearLayout activity_app_start;
    @BindView(R.id.main_frag_echedai_rjs_image)
    CircleImageView main_frag_echedai_rjs_image;

    private UserCenterBean userCenter;
    /**
     * Passed to showPlatformAuthDialog and matched in onDialogConfirm; as a final int set to a
     * constant it is a constant expression, which the switch case labels require.
     */
    public final int requestCodeLogin = 2;
    /**
     * Passed to showRealNameDialog and matched in onDialogConfirm to open real-name
     * authentication.
     */
    public final int requestCodeAuth = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mainpage;
    }

    @Override
    public void initView() {
        // Gives the presenter this fragment and the model, so it can report back through
        // onGetHomePageDataSuccess and onGetHomePageDataFail.
        presenter.setVM(this,model);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        // Makes onRefresh below run on each pull-down gesture.
        swipe_refresh_layout.setOnRefreshListener(this);
        setRefreshLayout(swipe_refresh_layout);

    }
    @Override
    public void initListener() {
        loadMainPageData();//首页数据
        // Created once here and reused by every showBanners call, which clears them instead of
        // reallocating.
        bannerImages = new ArrayList<>();
        bannerDots = new ArrayList<>();
    }

    /**
     * Read on the Timer thread in the banner task; while false, ticks are skipped, so the pager
     * does not auto-advance while the fragment is paused.
     */
    private boolean isResumed = false;

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled before the pending handler messages are removed, so no new tick can
        // queue a message after the queue is emptied.
        for (Timer time : bannerTimers) {
            time.cancel();
        }
        bannerTimers.clear();
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the stored user info whenever visibility toggles, so the cached userCenter
        // follows logins made elsewhere.
        userCenter = AppUtils.getUserInfo();
    }

    @OnClick({R.id.commission, R.id.draft, R.id.main_frag_cheping, R.id.main_frag_echedai_rjs_mode, R.id.main_frag_mode3_rjs_mode, R.id.main_frag_yugu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commission:
                // Java's && stops at the first check that returns true, so at most one redirect or
                // dialog fires and navigation happens only when all four return false.
                if (!AppUtils.getInstance().isNetworkOffline()
                        && !AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())
                        && !AppUtils.getInstance().showRealNameDialog(getActivity(), this, requestCodeAuth)
                        && !AppUtils.getInstance().showPlatformAuthDialog(getActivity(), this, requestCodeLogin)) {
                    Navigator.openCommissionPieChart(getActivity());
                    ZhugeSDK.getInstance().track(getContext(), "我的提成入口");
                }
                break;

            case R.id.draft:
                if (!AppUtils.getInstance().isNetworkOffline()
                        && !AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())
                        && !AppUtils.getInstance().showRealNameDialog(getActivity(), this, requestCodeAuth)
                        && !AppUtils.getInstance().showPlatformAuthDialog(getActivity(), this, requestCodeLogin)) {
                    AppUtils.getInstance().startIfLoggedIn(getActivity(),
                            new Intent(getActivity(), DraftRecordActivity.class));
                }
                break;
            case R.id.main_frag_cheping:
                // Opens a relative page path in the in-app web view; this tile has no login or
                // network check.
                Navigator.openWebView((Context) getActivity(), "view/tool/carAssess.html");
                ZhugeSDK.getInstance().track(getContext(), "车辆评估按钮");
                break;
            case R.id.main_frag_echedai_rjs_mode:
                // Same chain as above but without the network check, so the tile still reacts when
                // offline.
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())
                        && !AppUtils.getInstance().showRealNameDialog(getActivity(), this, requestCodeAuth)
                        && !AppUtils.getInstance().showPlatformAuthDialog(getActivity(), this, requestCodeLogin)) {
                    startActivity(new Intent(getActivity(), EExamineActivity.class));
                }
                break;
            case R.id.main_frag_mode3_rjs_mode:
                // Reloaded here rather than trusted from onHiddenChanged, so the employee status
                // check sees the latest stored info.
                userCenter = AppUtils.getUserInfo();
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    // Only users whose empStatus is exactly "1" go through the auth dialogs to
                    // ExamineActivity; null info or any other status opens the loan explanation
                    // page instead.
                    if (userCenter != null && userCenter.getData() != null
                            && !AppUtils.isBlank(userCenter.getData().getEmpStatus())
                            && "1".equals(userCenter.getData().getEmpStatus())) {
                        if (!AppUtils.getInstance().showRealNameDialog(getActivity(), this, requestCodeAuth)
                                && !AppUtils.getInstance().showPlatformAuthDialog(getActivity(), this, requestCodeLogin)) {
                            startActivity(new Intent(getActivity(), ExamineActivity.class));
                        }
                    } else {
                        // Passes the org product values stored by onGetHomePageDataSuccess; before
                        // data arrives they are still null.
                        Navigator.openLoanExplain(getActivity(), orgDealCount, orgLoanScope, orgLoanTerm, "鑫抵贷");
                    }
                }
                break;
            case R.id.main_frag_yugu:
                Navigator.openWebView((Context) getActivity(), "view/tool/estimate.html");
                ZhugeSDK.getInstance().track(getContext(), "额度预估按钮");
                break;
        }
    }

    /***************************************好车贷和小额周转*****************************************/
    /******************
     * 首页数据
     *******************/
    private void loadMainPageData() {
        presenter.getMainPageData();
    }

    @Override
    public void onGetHomePageDataSuccess(HomePageBean homeInfo) {
        // A null response or null data leaves every view as it was, including banners already
        // showing.
        if (homeInfo != null && homeInfo.getData() != null) {
            // banner滚动轮播
            if (homeInfo.getData().getBanner() != null && homeInfo.getData().getBanner().size() > 0) {
                showBanners(homeInfo.getData().getBanner());
            }
            // 借款机构产品
            if (homeInfo.getData().getOrgProduct() != null) {
                activity_app_start.setVisibility(View.VISIBLE);
                // String concatenation turns the count into text before the blank check below.
                orgDealCount = "" + homeInfo.getData().getOrgProduct().getDealCount();
                orgLoanScope = homeInfo.getData().getOrgProduct().getLoanScope();
                orgLoanTerm = homeInfo.getData().getOrgProduct().getLoanTerm();

                main_frag_mode3_rjs_name.setText(getResources().getString(R.string.mainpage_rjs_name));
                // Each label falls back to a string resource when its value is blank, so an empty
                // field never leaves a label empty.
                main_frag_mode3_rjs_amount.setText(AppUtils.isBlank(orgDealCount) ? getResources().getString(R.string.mainpage_dealcount) : orgDealCount);
                limit_range.setText(AppUtils.isBlank(orgLoanScope) ? getResources().getString(R.string.mainpage_weizhi) : orgLoanScope);
                term_range.setText(AppUtils.isBlank(orgLoanTerm) ? getResources().getString(R.string.mainpage_weizhi) : orgLoanTerm);
                lending_time.setText(AppUtils.isBlank(homeInfo.getData().getOrgProduct().getLoanTime()) ? getResources().getString(R.string.mainpage_weizhi) : homeInfo.getData().getOrgProduct().getLoanTime());
                service_type.setText(AppUtils.isBlank(homeInfo.getData().getOrgProduct().getBusinessType()) ? getResources().getString(R.string.mainpage_weizhi) : homeInfo.getData().getOrgProduct().getBusinessType());
            } else {
                // Hides the whole card when the response has no org product, even if an earlier
                // response showed it.
                activity_app_start.setVisibility(View.GONE);
            }

            // 小额周转产品ecarLoan
            if (homeInfo.getData().getECarLoan() != null) {
                // The small-loan card follows the same rules as the org card above, with its own
                // fields and views.
                main_frag_echedai_rjs_mode.setVisibility(View.VISIBLE);
                ecarDealCount = "" + homeInfo.getData().getECarLoan().getDealCount();
                ecarLoanScope = homeInfo.getData().getECarLoan().getLoanScope();
                ecarLoanTerm = homeInfo.getData().getECarLoan().getLoanTerm();

                main_frag_echedai_rjs_name.setText(getResources().getString(R.string.mainpage_rjs_name_echedai));
                main_frag_echedai_rjs_amount.setText(AppUtils.isBlank(ecarDealCount) ? getResources().getString(R.string.mainpage_dealcount) : ecarDealCount);
                echedai_limit_range.setText(AppUtils.isBlank(ecarLoanScope) ? getResources().getString(R.string.mainpage_weizhi) : ecarLoanScope);
                echedai_term_range.setText(AppUtils.isBlank(ecarLoanTerm) ? getResources().getString(R.string.mainpage_weizhi) : ecarLoanTerm);
                echedai_lending_time.setText(AppUtils.isBlank(homeInfo.getData().getECarLoan().getLoanTime()) ? getResources().getString(R.string.mainpage_weizhi) : homeInfo.getData().getECarLoan().getLoanTime());
                echedai_service_type.setText(AppUtils.isBlank(homeInfo.getData().getECarLoan().getBusinessType()) ? getResources().getString(R.string.mainpage_weizhi) : homeInfo.getData().getECarLoan().getBusinessType());
            } else {
                main_frag_echedai_rjs_mode.setVisibility(View.GONE);
            }
        }

    }

    /**
     * banner初始化显示
     */
    private void showBanners(List<HomePageBean.DataBean.BannerBean> banner) {
        if (banner != null) {
            // Banner count before any doubling; the dot rule and the size==2 test below still rely
            // on this original value.
            int size = banner.size();
            // Updated after the two-banner doubling below, so the page loop covers every entry.
            int length = banner.size();
            // Old pages, dots and dot views are dropped so a refresh does not append a second set.
            bannerImages.clear();
            bannerDots.clear();
            dosLayout.removeAllViews();
            if (size == 1) {//单个banner图片
                mViewPage.setVisibility(View.GONE);
                singleImage.setVisibility(View.VISIBLE);
                HomePageBean.DataBean.BannerBean mBannerBean = banner.get(0);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) singleImage.getLayoutParams();
                // Height keeps a 75:33 ratio to the screen width; for a 1080 px wide screen, 1080
                // * 33 / 75 = 475.2, cast to 475 px.
                layoutParams.height = (int) (AppUtils.getInstance().getScreenWidth() * 33.0f / 75.0f);
                layoutParams.width = (int) AppUtils.getInstance().getScreenWidth();

                singleImage.setLayoutParams(layoutParams);
                AppUtils.loadImage(context,singleImage, mBannerBean.getKey(), R.drawable.img_benner1);

            } else if (size == 2) {// 两张图时候,切换时候可无限循环左滑
                // The list is doubled in place, so the caller's list grows to four entries. length
                // is re-read here, so the loop below builds four page views and two dots.
                banner.addAll(banner);
                length = banner.size();
            }
            // Covers two or more banners; the two-banner case arrives here with length already
            // raised to four.
            if (size > 1) {//无数张banner
                mViewPage.setVisibility(View.VISIBLE);
                singleImage.setVisibility(View.GONE);
                for (int i = 0; i < length; i++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (banner == null) {
                        imageView.setImageResource(R.drawable.img_benner1);
                    } else {
                        HomePageBean.DataBean.BannerBean bannerBean = banner.get(i);
                        AppUtils.loadImage(context,imageView, bannerBean.getKey(), R.drawable.img_benner1);
                    }
                    bannerImages.add(imageView);
                    // Two banners add dots only for i = 0 and 1, so the four doubled pages share
                    // two dots; any other count adds one dot per page.
                    if (size == 2 && i < 2 || size != 2) {
                        ImageView imageView1 = new ImageView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Three density-independent pixels on each side; at density 3.0 that is 9
                        // px left and right.
                        int margin = (int) (AppUtils.getInstance().getDensity() * 3.0f);
                        layoutParams.setMargins(margin, 0, margin, 0);
                        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The first dot starts selected because the listener is attached after the
                        // initial setCurrentItem call and so is not told about that page.
                        if (i == 0) {
                            imageView1.setImageResource(R.drawable.banner_dot_selected);
                        } else {
                            imageView1.setImageResource(R.drawable.banner_dot_unselect);
                        }
                        imageView1.setLayoutParams(layoutParams);
                        bannerDots.add(imageView1);
                        dosLayout.addView(imageView1);
                    }
                }
                if (size == 1) {//不添加滑动,单张时候固定
                    mViewPage.setNoScroll(true);
                } else {//添加滑动
                    mViewPage.setNoScroll(false);
                }
                mViewPage.setAdapter(new ViewPageBarAdapter(bannerImages));
                // Starts far from position zero; 360 is a multiple of 2 through 6, so with up to
                // six dots the start position maps to dot 0 in onPageSelected.
                mViewPage.setCurrentItem(360);
                mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Local size shadows the outer banner count and means the dot count here.
                        int size = bannerDots.size();
                        for (int i = 0; i < size; i++) {
                            // Selects dot position % dot count; with three dots, position 361
                            // lights dot 1 and 362 lights dot 2.
                            if (position % size == i) {
                                bannerDots.get(i).setImageResource(R.drawable.banner_dot_selected);
                            } else {
                                bannerDots.get(i).setImageResource(R.drawable.banner_dot_unselect);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                //timer自动切换viewpager中的显示图片
                if (bannerTimers.size() > 0) {
                    // Stops any timer from an earlier call or another instance before starting a
                    // new one, so the pager is not advanced twice per period.
                    for (Timer time : bannerTimers) {
                        time.cancel();
                    }
                    bannerTimers.clear();
                }
                bannerTimers.add(new Timer());
                // First tick after 3000 ms, then every 3000 ms, on the Timer's own thread; the
                // view change is sent to bannerHandler instead of done here.
                bannerTimers.get(bannerTimers.size() - 1).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (isResumed) {
                            Message message = bannerHandler.obtainMessage();
                            // The pager travels in the message, so the handler moves whichever
                            // pager built this timer.
                            message.obj = mViewPage;
                            bannerHandler.sendMessage(message);
                        }
                    }
                }, 3000, 3000);
            }
        }
    }

    /**
     * Built with the no-argument-looper Handler constructor, so it runs on the looper of the
     * thread that created the fragment.
     */
    private Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            final ViewPager viewPager = (ViewPager) msg.obj;
            int curItem = viewPager.getCurrentItem();
            // Moves one page forward from the current item; onPageSelected then updates the dots.
            viewPager.setCurrentItem(curItem + 1);
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onGetHomePageDataFail(String msg, int code) {
        // Failure only shows the message as a toast; the views keep whatever the last success set.
        showToast(msg);
    }

    @Override
    public void onDialogConfirm(int requestCode) {
        // Each code matches the one passed to the dialog shown in onClick, so a confirm opens the
        // screen for the check that blocked.
        switch (requestCode) {
            case requestCodeLogin:
                // Opens platform authorization; the boolean argument differs from the real-name
                // call below.
                Navigator.openPlatformAuth(getActivity(), false);
                break;
            case requestCodeAuth:
                // Perform real name authentication.
                Navigator.openRealNameAuth(getActivity(), true);
                break;
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {
    }

    @Override
    public void onRefresh() {
        // Without a network the request is not sent at all.
        if (AppUtils.getInstance().isNetworkAvailable()) {
            loadMainPageData();
        }
    }

    @Override
    public void retry() {
        // Retry reloads the data with no network check, unlike onRefresh.
        loadMainPageData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound only after the base class inflates the layout; the @BindView fields stay null
        // until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }
}
