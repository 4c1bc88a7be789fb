/*
 * Shows a screen with an auto-scrolling banner strip and two tabs of account lists, and lets the
 * user share a link to WeChat chat, WeChat Moments or QQ. Data comes in through the presenter:
 * initView hands it this view and the model, initListener asks for banner and account data, and
 * the presenter answers through the show and error callbacks. showBanner stores the share link,
 * and the title-bar share button stays inert until that link is non-empty. The share popup reports
 * the user's choice back through the ShareCallback methods, which build the requests from that
 * link. Pull-to-refresh reloads only the account data.
 */
package com.garnera.ddt.ui.goldspot.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.StringUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.adapter.BaseViewPagerAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.GoldAccount;
import com.garnera.ddt.bean.GoldBanner;
import com.garnera.ddt.ui.goldspot.mvp.GoldModelImpl;
import com.garnera.ddt.ui.goldspot.mvp.GoldPresenterImpl;
import com.garnera.ddt.ui.goldspot.mvp.GoldSpotContract;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.TitleBar;
import com.garnera.ddt.widget.scrollviewpager.AutoScrollViewPager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class GoldSpotActivity extends BaseActivity<GoldPresenterImpl, GoldModelImpl> implements
        SwipeRefreshLayout.OnRefreshListener, GoldSpotContract.GoldSpotView, ShareCallback {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_parent)
    View parentView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.vp_banners)
    AutoScrollViewPager vpBanners;
    @BindView(R.id.vp_indicator)
    LinearLayout vpIndicator;
    @BindView(R.id.index_header_rela)
    RelativeLayout indexHeaderRela;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * Created in initParams and refilled by showAccount, so initParams must run before account
     * data arrives.
     */
    private BaseViewPagerAdapter pagerAdapter;
    /**
     * Created on the first share tap and reused after that, so its callback is set only once.
     */
    private SharePopwindow sharePopwindow;
    private final String shareTitle = "黄金T+D 极速开户";
    private final String shareContent = "双向交易，涨跌都能赚，权威机构，安全放心";
    /**
     * Null until showBanner stores it; the share methods send whatever value it holds at that
     * moment.
     */
    private String shareUrl;
    /**
     * Set in initData; shareToWechat relies on it being set first.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it already exists while the base
        // class's onCreate runs; moving this line after the super call changes that.
        setContentView(R.layout.activity_goldspot);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        // Does nothing while shareUrl is null or empty; otherwise it opens the popup above
        // parentView, or closes it if it is already open.
        TitleBar.ImageAction shareRightBtn = new TitleBar.ImageAction(R.drawable.nav_ic_share) {
            @Override
            public void performAction(View v) {
                if (!StringUtils.isEmpty(shareUrl)) {
                    if (sharePopwindow == null) {
                        sharePopwindow = new SharePopwindow(GoldSpotActivity.this);
                        sharePopwindow.setShareCallback(GoldSpotActivity.this);
                    }
                    sharePopwindow.toggleAt(parentView);
                }
            }
        };
        titleBar.addAction(shareRightBtn);
        setRefreshLayout(swipeRefreshLayout);

        // Placeholder tabs built from an empty argument, with counts of zero, so the pager has
        // pages before any account data arrives.
        ArrayList<Fragment> list = new ArrayList<>();
        OpenedAccountFragment testFragmentOne = OpenedAccountFragment.newInstance("");
        OpeningAccountFragment testFragmentTwo = OpeningAccountFragment.newInstance("");
        list.add(testFragmentOne);
        list.add(testFragmentTwo);
        String[] titles = new String[]{"已开户(0)", "未开户(0)"};
        pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), list, titles);
        viewpage.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpage);
    }

    @Override
    public void initData() {
        //通过这个apps_id来将您的应用和微信客户端中的应用对应起来
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Refresh gestures then call onRefresh, which reloads accounts only.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListener() {
        // Each request answers separately, through showBanner or showBannerError and through
        // showAccount or showAccountError.
        presenter.loadBanner();
        presenter.loadAccount();
    }

    @Override
    protected void initView() {
        // Links the presenter to this view and the model; the loads in initListener depend on this
        // link.
        presenter.setVM(this, model);

    }

    @Override
    public void showBanner(GoldBanner banner) {
        // A null response or null data leaves the screen unchanged. An empty banner list skips the
        // pager but still takes the share URL.
        if (banner != null && banner.getData() != null) {
            List<GoldBanner.DataBean.Banner> banners = banner.getData().getBanner();
            if (banners != null && banners.size() != 0) {
                vpBanners.setData(banners, vpIndicator);
                vpBanners.startAutoScroll(3000);
            }
            shareUrl = banner.getData().getShareUrl();
        }
    }

    /**
     * Both tabs receive the same JSON of the whole data block, and each fragment picks its own
     * list from it. Counts of 3 and 5, for example, give the titles "已开户(3)" and "未开户(5)".
     */
    @Override
    public void showAccount(GoldAccount goldAccount) {
        GoldAccount.DataBean data = goldAccount.getData();
        if (data != null) {
            ArrayList<Fragment> list = new ArrayList<>();
            OpenedAccountFragment testFragmentOne = OpenedAccountFragment.newInstance(GsonUtil.toJson(data));
            OpeningAccountFragment testFragmentTwo = OpeningAccountFragment.newInstance(GsonUtil.toJson(data));
            list.add(testFragmentOne);
            list.add(testFragmentTwo);
            String[] titles = new String[]{"已开户(" + data.getYesOpenCount() + ")", "未开户(" + data.getNotOpenCount() + ")"};
            pagerAdapter.updateData(list, titles);
        }
    }

    @Override
    public void showAccountError(String msg, int status) {
        // The status code is ignored; only the message is shown.
        CustomToast.getInstance().showMessage(msg);
    }

    @Override
    public void showBannerError(String msg, int status) {
        CustomToast.getInstance().showMessage(msg);
    }

    @Override
    public void shareWechat() {
        // Scene 0 is the WeChat SDK's chat-session scene.
        shareToWechat(0);
    }

    @Override
    public void shareWechatMoments() {
        // Scene 1 is the WeChat SDK's timeline (Moments) scene.
        shareToWechat(1);
    }

    @Override
    public void shareQq() {
        shareToQq();
    }

    public void shareToQq() {
        // shareUrl goes in as the title link, so the share carries whatever link showBanner stored
        // last.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitleUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        oks.setPlatform(QQ.NAME);
        CustomToast.getInstance().showMessage("正在打开QQ，请稍后");
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Wraps shareUrl in a webpage message with the fixed title and text. The type becomes the
     * request scene, and wxApi passes the request to the WeChat client.
     */
    public void shareToWechat(int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareContent;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = type;
        CustomToast.getInstance().showMessage("正在打开微信，请稍后");
        wxApi.sendReq(req);
    }

    @Override
    public void onRefresh() {
        // The banner and the share URL are not reloaded here.
        presenter.loadAccount();
    }
}
