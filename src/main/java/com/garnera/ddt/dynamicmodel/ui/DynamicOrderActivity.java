/*
 * Hosts a multi-step dynamic order form as a list of fragments in R.id.fragment_view, with
 * pageIndex marking the page on screen. Launch extras set the static productId and defaultText on
 * DynamicModelUtil, and onDestroy resets both to empty. Fragments report back through the listener
 * callbacks: onPageLoaded moves forward to another DynamicOrderFragment, onPageSelected moves to a
 * DynamicConfirmFragment, and onPageClosed steps back. A forward move reuses the fragment already
 * at the new index or appends one, then hides the previous page and shows the new one.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.OrderTableBean;
import com.garnera.ddt.callback2.HeaderListener;
import com.garnera.ddt.callback2.PageListener;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;
import com.garnera.ddt.dynamicmodel.holder.TableItemHolder;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.LogUtil;
import com.garnera.ddt.widget.BadgeView;
import com.garnera.ddt.widget.OrderTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des 调用任意动态订单填写页面，根据productId确定填入产品订单详情
 */

public class DynamicOrderActivity extends BaseActivity implements PageListener, HeaderListener {

	/**
	 * Passed to DynamicOrderFragment.newInstance; the first page gets TYPE_ORDER and each page
	 * added by onPageLoaded gets TYPE_CONFIRM.
	 */
	public static final int TYPE_ORDER = 1;
	public static final int TYPE_CONFIRM = 2;

	@BindView(R.id.title_text_custom)
	TextView titleTextCustom;
	@BindView(R.id.tab_contain)
	LinearLayout tabContain;
	@BindView(R.id.title_right_custom)
	TextView titleRightCustom;
	@BindView(R.id.order_tab)
	OrderTabLayout orderTab;
	
	/**
	 * List order is page order; entries are only ever appended, so a page revisited after going
	 * back reuses its fragment.
	 */
	public ArrayList<BaseFragment> fragments = new ArrayList<>();
	public FragmentManager fragmentManager;
	public List<OrderTableBean> headerTabs = new ArrayList<>();
	/**
	 * Replaced with a new empty map in initListener.
	 */
	public Map<String, CommitBean> commitMap;// 通用每页信息携带

	/**
	 * An empty orderId leaves DynamicModelUtil.defaultText as it was, because initListener only
	 * copies a non-empty value.
	 */
	public static void start(Context context, String productId, String showMapDetail) {
		startWithIntroduction(context, productId, "", showMapDetail);
	}

	/**
	 * Passing "1" as showMapDetail shows the 产品介绍 button, which opens ProductIntroductionActivity.
	 */
	public static void startWithIntroduction(Context context, String productId, String orderId, String showMapDetail) {
		context.startActivity(new Intent(context, DynamicOrderActivity.class)
				.putExtra("productId", productId)
				.putExtra("orderId", orderId)
				.putExtra("introduction", showMapDetail));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_configure_page);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initParams() {
		titleTextCustom.setText("");
		// Only the first page exists at start; initListener adds every fragment in this list to
		// the container.
		fragments.add(DynamicOrderFragment.newInstance(TYPE_ORDER));
	}

	@Override
	protected void initView() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		Intent intent = getIntent();
		String productId = intent.getStringExtra("productId");
		// Stored statically so other screens can read it, and reset to empty in onDestroy.
		DynamicModelUtil.productId = productId;
		String introduction = intent.getStringExtra("introduction");

		String orderId = intent.getStringExtra("orderId");
		if(!TextUtils.isEmpty(orderId)) {
			DynamicModelUtil.defaultText = orderId;
		}

		if(TextUtils.equals(introduction, "1")) {
			titleRightCustom.setVisibility(View.VISIBLE);
			titleRightCustom.setText("产品介绍");
		}

		commitMap = new HashMap<>();
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
		for(Fragment fragment : fragments) {
			beginTransaction.add(R.id.fragment_view, fragment);
		}
		// Starting at index 1 keeps only the first fragment visible; with a single fragment the
		// loop does not run.
		for(int i = 1; i < fragments.size(); i++) {
			beginTransaction.hide(fragments.get(i));
		}
		beginTransaction.commitAllowingStateLoss();
		
		screenWidth = (int) AppUtils.getScreenWidth();
		// For example, a 1080 px screen gives tabs 270 px wide, so four tabs fill the width.
		tabWidth = screenWidth/4;
	}

	@OnClick({R.id.title_left_custom, R.id.title_right_custom})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_left_custom:
				onBackPressed();
				break;
			case R.id.title_right_custom:
				ProductIntroductionActivity.start(this, DynamicModelUtil.productId);
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Looks at the last fragment in the list. When a confirm page is showing, back returns to
		// the previous page instead of leaving the activity.
		BaseFragment currentFragment = fragments.get(fragments.size() - 1);
		if(currentFragment instanceof DynamicConfirmFragment && currentFragment.isVisible()) {
			onPageClosed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		DynamicModelUtil.defaultText = "";
		DynamicModelUtil.productId = "";
		super.onDestroy();
	}

	///////////// UI RELATED //////////////

	@Override
	public void onHeadersLoaded(List<ConfigurePageBean.HeaderInfoBean> headers) {
		// With no headers the title is cleared and the existing tabs are left unchanged.
		if(headers == null || headers.size() <= 0) {
			titleTextCustom.setText("");
			return;
		}
		if(headerTabs != null && headerTabs.size() > 0) {
			headerTabs.clear();
		}
		for(ConfigurePageBean.HeaderInfoBean header : headers) {
			headerTabs.add(new OrderTableBean(header.getModelName(), header.getProp(), ""));
		}
		// The last header names the current page.
		titleTextCustom.setText(headers.get(headers.size() - 1).getModelName());
		// 添加标题栏 更新状态
		addTabs();
	}

	private int pendingTab = 0;

	private void addTabs() {
		tabContain.removeAllViews();
		// Tabs are rebuilt from scratch on each header update.
		orderTab.init(this, screenWidth, tabContain, null, null, null, null);
		for(int i = 0; i < headerTabs.size(); i++) {
			OrderTableBean tabBean = headerTabs.get(i);
			if(tabBean != null) {
				LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
						tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Each tab gets a 5 px margin on both sides.
				mLayoutParams.leftMargin = 5;
				mLayoutParams.rightMargin = 5;
				View mPublicIlluView = LayoutInflater.from(this).inflate(R.layout.item_order_tab, null);
				TableItemHolder itemHolder = new TableItemHolder(mPublicIlluView);
				itemHolder.modeName.setText(tabBean.getModeName());
				BadgeView badgeView = new BadgeView(this, itemHolder.modeIcon);
				badgeView.setTextSize(8);
				badgeView.setTextColor(Color.WHITE);
				badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
				badgeView.setAlpha(1f);
				badgeView.setBadgeMargin(0, 0);
				badgeView.show();

				tabBean.setBadgeView(badgeView);
				tabBean.setHolder(itemHolder);
				// A mode percent of 100% shows the complete icon instead of the badge.
				updateBadge(tabBean, tabBean.getModePercent());
				tabContain.addView(mPublicIlluView,mLayoutParams);
			}
		}
	}

	public int pageIndex = 0;
	private int tabWidth = 0;
	private int screenWidth = 0;

	@Override
	public void onPageLoaded(ConfigurePageBean page) {
		if(page == null) return;
		// pageIndex rises before use. From the first page, with one fragment, it becomes 1; 1 + 1
		// > 1 appends a fragment at index 1. After going back, the list size is 2, so the next
		// forward move reuses it.
		pageIndex++;
		LogUtil.logError("page: " + pageIndex);
		FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
		if(pageIndex + 1 > fragments.size()) {
			fragments.add(DynamicOrderFragment.newInstance(TYPE_CONFIRM));
			beginTransaction.add(R.id.fragment_view, fragments.get(pageIndex));
		}
		beginTransaction.hide(fragments.get(pageIndex - 1));
		beginTransaction.show(fragments.get(pageIndex));
		beginTransaction.commitAllowingStateLoss();

		// 下一页传递数据
		fragments.get(pageIndex).onPageConfigured(page);

		// header赋值，上一页
		List<ConfigurePageBean.HeaderInfoBean> pendingBeans = new ArrayList<>();
		// The previous page keeps a copy of every header except the last one, which belongs to the
		// new page.
		List<ConfigurePageBean.HeaderInfoBean> headerInfo = page.getHeaderInfo();
		pendingBeans.addAll(headerInfo);
		pendingBeans.remove(headerInfo.size() - 1);
		fragments.get(pageIndex - 1).getPageConfig().setHeaderInfo(pendingBeans);
		// A non-empty order id from the server replaces the default text shared through
		// DynamicModelUtil.
		if(!TextUtils.isEmpty(page.getOrderId())) {
			DynamicModelUtil.defaultText = page.getOrderId();
		}
	}

	@Override
	public void onPageSelected(ConfigurePageBean bean) {
		titleTextCustom.setText(bean.getModelName());
		// The tab strip stays hidden while the confirm page is shown; onPageClosed makes it
		// visible again.
		orderTab.setVisibility(View.GONE);
		pageIndex++;
		LogUtil.logError("page: " + pageIndex);
		FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
		if(pageIndex + 1 > fragments.size()) {
			// The bean goes in as the "data" argument only when the fragment is created; a reused
			// fragment gets it through onPageConfigured.
			Bundle bundle = new Bundle();
			bundle.putParcelable("data", bean);
			fragments.add(DynamicConfirmFragment.newInstance(bundle));
			beginTransaction.add(R.id.fragment_view, fragments.get(pageIndex));
		}
		// 赋值，上一页
		fragments.get(pageIndex - 1).getPageConfig().setHeaderInfo(bean.getHeaderInfo());
		// Hide and show run in one transaction, so the pages switch together.
		beginTransaction.hide(fragments.get(pageIndex - 1));
		beginTransaction.show(fragments.get(pageIndex));
		beginTransaction.commitAllowingStateLoss();

		// 下一页传递数据
		fragments.get(pageIndex).onPageConfigured(bean);
	}


	@Override
	public void onPageClosed() {
		orderTab.setVisibility(View.VISIBLE);
		// On the first page pageIndex is 0, so nothing is hidden or shown.
		if(pageIndex > 0) {
			pageIndex--;
			LogUtil.logError("page: " + pageIndex);
			FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
			beginTransaction.hide(fragments.get(pageIndex + 1));
			beginTransaction.show(fragments.get(pageIndex));
			beginTransaction.commitAllowingStateLoss();
			// The page returned to is cast to DynamicOrderFragment and asked to reapply its stored
			// config, which may have gained header info from a forward move.
			DynamicOrderFragment fragment = (DynamicOrderFragment) fragments.get(pageIndex);
			fragment.onPageConfigChanged(fragment.getPageConfig());
		}
	}

	private void updateBadge(OrderTableBean data, String number) {
		// Both the full-width and the ASCII percent sign count as complete.
		if("100％".equals(number) || "100%".equals(number)) {
			data.getBadgeView().setVisibility(View.GONE);
			data.getHolder().completeIcon.setVisibility(View.VISIBLE);
		} else {
			data.getBadgeView().setVisibility(View.VISIBLE);
			data.getHolder().completeIcon.setVisibility(View.GONE);
			data.getBadgeView().setText(number);
		}
	}

	public void scrollTabs() {
		// Scrolls by the strip's full width plus 280 px.
		orderTab.scrollBy(tabContain.getWidth() + 280, 0);
	}
}
