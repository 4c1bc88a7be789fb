/*
 * Binds the views of a main-page fragment layout into the fragment's fields and sends clicks on
 * thirteen of those views to its onViewClicked(View). The constructor runs once, on the UI thread,
 * with the fragment and the inflated root. It looks up each required view by id, casts it to the
 * field's declared type and assigns it. For each clickable view it also installs a debouncing
 * listener that forwards the clicked view, and keeps that view in a private field for unbind.
 * unbind may run only once: it nulls the bound fields and listeners, then drops the target, so a
 * second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garnera.ddt.R;

public class FragmentMainPageV2_ViewBinding<T extends FragmentMainPageV2> implements Unbinder {
    /**
     * The fragment whose fields are filled. It becomes null after unbind, and that is how a
     * repeated unbind is detected.
     */
    protected T target;
    /**
     * Each of these views got a click listener in the constructor and is kept only so unbind can
     * clear it. The listener captures target, so a listener left attached keeps the fragment
     * reachable from the view.
     */
    private View viewCommission;
    private View viewCommissionVisible;
    private View viewLogin;
    private View viewBusiness;
    private View viewYugu;
    private View viewCustomerManager;
    private View viewDraft;
    private View viewModeCp1;
    private View viewModeCp2;
    private View viewModeMcx;
    private View viewModeCp4;
    private View viewMoreNews;
    private View viewNewsItem;

    /**
     * A missing id, or a view of the wrong class, makes the lookup throw IllegalStateException
     * with the quoted description, so the layout must contain every id used here. The fields are
     * written directly from this class, so in the fragment they cannot be private.
     */
    @UiThread
    public FragmentMainPageV2_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up and casts in one step. It is used where a view needs
        // only a field and no listener.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.homePageCommissionMoney = Utils.findRequiredViewAsType(source, R.id.home_page_commission_money, "field 'homePageCommissionMoney'", TextView.class);
        // Reused for each clickable view. The raw view is looked up first so that the same
        // instance can be cast into the field and also get the listener.
        View view;
        // The description names both the field and the method, so an error for a missing id points
        // at both bindings.
        view = Utils.findRequiredView(source, R.id.home_page_commission_view, "field 'homePageCommissionView' and method 'onViewClicked'");
        target.homePageCommissionView = Utils.castView(view, R.id.home_page_commission_view, "field 'homePageCommissionView'", LinearLayout.class);
        viewCommission = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread has run
        // the re-enable step it posts. A fast double tap therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so the single onViewClicked handler has to
                // tell the thirteen sources apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        // Same field-plus-click pattern. castView to ImageView throws if the layout has another
        // view class under this id.
        view = Utils.findRequiredView(source, R.id.home_page_commission_visible, "field 'homePageCommissionVisible' and method 'onViewClicked'");
        target.homePageCommissionVisible = Utils.castView(view, R.id.home_page_commission_visible, "field 'homePageCommissionVisible'", ImageView.class);
        viewCommissionVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_page_login, "field 'homePageLogin' and method 'onViewClicked'");
        target.homePageLogin = Utils.castView(view, R.id.home_page_login, "field 'homePageLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner widget is bound like the text views, as a field with no listener.
        target.mainHeaderBanner = Utils.findRequiredViewAsType(source, R.id.main_header_banner, "field 'mainHeaderBanner'", ConvenientBanner.class);
        target.cp1ModeTitle1 = Utils.findRequiredViewAsType(source, R.id.cp1_mode_title1, "field 'cp1ModeTitle1'", TextView.class);
        target.cp1ModeTitle2 = Utils.findRequiredViewAsType(source, R.id.cp1_mode_title2, "field 'cp1ModeTitle2'", TextView.class);
        target.cp1ModeContent2 = Utils.findRequiredViewAsType(source, R.id.cp1_mode_content2, "field 'cp1ModeContent2'", TextView.class);
        target.cp1ModeTitle3 = Utils.findRequiredViewAsType(source, R.id.cp1_mode_title3, "field 'cp1ModeTitle3'", TextView.class);
        target.cp1ModeContent3 = Utils.findRequiredViewAsType(source, R.id.cp1_mode_content3, "field 'cp1ModeContent3'", TextView.class);
        target.cp2ModeTitle1 = Utils.findRequiredViewAsType(source, R.id.cp2_mode_title1, "field 'cp2ModeTitle1'", TextView.class);
        target.cp2ModeTitle2 = Utils.findRequiredViewAsType(source, R.id.cp2_mode_title2, "field 'cp2ModeTitle2'", TextView.class);
        target.cp2ModeContent2 = Utils.findRequiredViewAsType(source, R.id.cp2_mode_content2, "field 'cp2ModeContent2'", TextView.class);
        target.cp2ModeTitle3 = Utils.findRequiredViewAsType(source, R.id.cp2_mode_title3, "field 'cp2ModeTitle3'", TextView.class);
        target.cp2ModeContent3 = Utils.findRequiredViewAsType(source, R.id.cp2_mode_content3, "field 'cp2ModeContent3'", TextView.class);
        target.cp4ModeTitle1 = Utils.findRequiredViewAsType(source, R.id.cp4_mode_title1, "field 'cp4ModeTitle1'", TextView.class);
        target.cp4ModeContent1 = Utils.findRequiredViewAsType(source, R.id.cp4_mode_content1, "field 'cp4ModeContent1'", TextView.class);
        target.cp4ModeTitle2 = Utils.findRequiredViewAsType(source, R.id.cp4_mode_title2, "field 'cp4ModeTitle2'", TextView.class);
        target.cp4ModeContent2 = Utils.findRequiredViewAsType(source, R.id.cp4_mode_content2, "field 'cp4ModeContent2'", TextView.class);
        target.cp4ModeTitle3 = Utils.findRequiredViewAsType(source, R.id.cp4_mode_title3, "field 'cp4ModeTitle3'", TextView.class);
        target.cp4ModeContent3 = Utils.findRequiredViewAsType(source, R.id.cp4_mode_content3, "field 'cp4ModeContent3'", TextView.class);
        target.mDymanicProducts = Utils.findRequiredViewAsType(source, R.id.dymanicProducts, "field 'mDymanicProducts'", RecyclerView.class);
        target.mcxModeTitle1 = Utils.findRequiredViewAsType(source, R.id.mcx_mode_title1, "field 'mcxModeTitle1'", TextView.class);
        target.mcxModeContent1 = Utils.findRequiredViewAsType(source, R.id.mcx_mode_content1, "field 'mcxModeContent1'", TextView.class);
        target.mcxModeTitle2 = Utils.findRequiredViewAsType(source, R.id.mcx_mode_title2, "field 'mcxModeTitle2'", TextView.class);
        target.mcxModeContent2 = Utils.findRequiredViewAsType(source, R.id.mcx_mode_content2, "field 'mcxModeContent2'", TextView.class);
        target.mcxModeContent3 = Utils.findRequiredViewAsType(source, R.id.mcx_mode_content3, "field 'mcxModeContent3'", TextView.class);
        target.homePageInformation = Utils.findRequiredViewAsType(source, R.id.home_page_information, "field 'homePageInformation'", TextView.class);
        target.homePageInformationReading = Utils.findRequiredViewAsType(source, R.id.home_page_information_reading, "field 'homePageInformationReading'", TextView.class);
        target.homeNewsView = Utils.findRequiredViewAsType(source, R.id.home_news_view, "field 'homeNewsView'", LinearLayout.class);
        target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
        target.extensionRecyclerView = Utils.findRequiredViewAsType(source, R.id.extensionRecyclerView, "field 'extensionRecyclerView'", RecyclerView.class);
        // From here the views are bound only for clicks. No target field is assigned, and each
        // view is held only in its private field for unbind.
        view = Utils.findRequiredView(source, R.id.business, "method 'onViewClicked'");
        viewBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_frag_yugu, "method 'onViewClicked'");
        viewYugu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.customer_manager, "method 'onViewClicked'");
        viewCustomerManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.draft, "method 'onViewClicked'");
        viewDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_mode_cp1, "method 'onViewClicked'");
        viewModeCp1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_mode_cp2, "method 'onViewClicked'");
        viewModeCp2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_mode_mcx, "method 'onViewClicked'");
        viewModeMcx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_mode_cp4, "method 'onViewClicked'");
        viewModeCp4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_more_news, "method 'onViewClicked'");
        viewMoreNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_news_item, "method 'onViewClicked'");
        viewNewsItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the very end, so a second unbind arrives here and throws instead of
        // working on fields already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fragment's view fields lets the views be collected once the hierarchy is
        // gone, even if the fragment object lives on.
        target.mScrollView = null;
        target.swipeRefreshLayout = null;
        target.homePageCommissionMoney = null;
        target.homePageCommissionView = null;
        target.homePageCommissionVisible = null;
        target.homePageLogin = null;
        target.mainHeaderBanner = null;
        target.cp1ModeTitle1 = null;
        target.cp1ModeTitle2 = null;
        target.cp1ModeContent2 = null;
        target.cp1ModeTitle3 = null;
        target.cp1ModeContent3 = null;
        target.cp2ModeTitle1 = null;
        target.cp2ModeTitle2 = null;
        target.cp2ModeContent2 = null;
        target.cp2ModeTitle3 = null;
        target.cp2ModeContent3 = null;
        target.cp4ModeTitle1 = null;
        target.cp4ModeContent1 = null;
        target.cp4ModeTitle2 = null;
        target.cp4ModeContent2 = null;
        target.cp4ModeTitle3 = null;
        target.cp4ModeContent3 = null;
        target.mDymanicProducts = null;
        target.mcxModeTitle1 = null;
        target.mcxModeContent1 = null;
        target.mcxModeTitle2 = null;
        target.mcxModeContent2 = null;
        target.mcxModeContent3 = null;
        target.homePageInformation = null;
        target.homePageInformationReading = null;
        target.homeNewsView = null;
        target.llExtension = null;
        target.extensionRecyclerView = null;

        // Each listener is removed before its reference is dropped. Each anonymous listener holds
        // target, so a view that outlives this call could otherwise still call into the fragment.
        viewCommission.setOnClickListener(null);
        viewCommission = null;
        viewCommissionVisible.setOnClickListener(null);
        viewCommissionVisible = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewBusiness.setOnClickListener(null);
        viewBusiness = null;
        viewYugu.setOnClickListener(null);
        viewYugu = null;
        viewCustomerManager.setOnClickListener(null);
        viewCustomerManager = null;
        viewDraft.setOnClickListener(null);
        viewDraft = null;
        viewModeCp1.setOnClickListener(null);
        viewModeCp1 = null;
        viewModeCp2.setOnClickListener(null);
        viewModeCp2 = null;
        viewModeMcx.setOnClickListener(null);
        viewModeMcx = null;
        viewModeCp4.setOnClickListener(null);
        viewModeCp4 = null;
        viewMoreNews.setOnClickListener(null);
        viewMoreNews = null;
        viewNewsItem.setOnClickListener(null);
        viewNewsItem = null;

        // Cleared last, so the guard above treats the binding as cleared only after all of the
        // clean-up has run.
        this.target = null;
    }
}
