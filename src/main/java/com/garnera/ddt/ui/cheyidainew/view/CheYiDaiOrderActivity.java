/*
 * Hosts a paged order-entry form for one loan product. The form is a list of OrderTableBean tabs,
 * each pairing a fragment with a label, a completion percent and two icons. refreshTabViews builds
 * the tab strip and the fragment list from `tabs`, and the ViewPager shows those fragments.
 * Presenter callbacks store server data in orderData and push it into the tab fragments through
 * refreshAllTabs. A fifth tab is added, replaced or removed at index 4 depending on the job or
 * business type. The submit button opens the confirm screen only when every tab reads 100% and a
 * service store is set or not required.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.adapter.TableFragmentPagerAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.OrderTableBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.dynamicmodel.holder.TableItemHolder;
import com.garnera.ddt.ui.cheyidainew.model.CheyidaiContract;
import com.garnera.ddt.ui.cheyidainew.model.CheyidaiPresenter;
import com.garnera.ddt.ui.cheyidainew.presenter.OrderManager;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.examine.view.EContactInfoFragmentV2;
import com.garnera.ddt.ui.echedai.examine.view.ECreditinfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EEnterpriseInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EPersonalInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EProfessionalInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EVehicleInfoFragment;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.ui.recordmodule.view.CheYiDaiConfirmActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiRelativiesInfoFragment;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.LogUtil;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.BadgeView;
import com.garnera.ddt.widget.MyViewPage;
import com.garnera.ddt.widget.OrderTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车易贷录单界面
 */
public class CheYiDaiOrderActivity extends BaseActivity<CheyidaiPresenter, OrderManager>
        implements ViewPager.OnPageChangeListener, CheyidaiContract.ContractView {
    /**
     * Job value that makes updateSecondaryTab put the company-info tab at index 4.
     */
    public static final String TYPE_COMPANY = "1";//工作信息
    public static final String TYPE_ENTERPRISE = "2";
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.order_tab)
    OrderTabLayout orderTab;
    @BindView(R.id.tab_contain)
    LinearLayout tabContain;
    @BindView(R.id.view_page)
    MyViewPage viewPage;
    /**
     * Created in setupViewPager over the same `fragments` list object, so later rebuilds of that
     * list reach the adapter after notifyDataSetChanged.
     */
    private TableFragmentPagerAdapter pagerAdapter;
    /**
     * Changed only by updateTabSelection; refreshTabViews and insertExtraTab read it to style the
     * matching view as selected when they rebuild.
     */
    private int selectedIndex = 0;//选中的Tab,默认为第一项
    /**
     * A quarter of the screen width, set in initParams; each tab also gets 5 px margins on both
     * sides.
     */
    private int tabWidth = 0;//tab宽度
    private int screenWidth = 0;//屏幕宽度
    public Map<String, String> paramMap = new HashMap<>();
    /**
     * Cleared and refilled from `tabs` in refreshTabViews, never reassigned, because the pager
     * adapter keeps this exact list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * For product "99201", indexes 0 to 3 are personal, vehicle, credit and contacts; index 4 is
     * the optional extra tab. Index order must match the child order in tabContain.
     */
    public List<OrderTableBean> tabs = new ArrayList<>();//Tab集合，显示的内容
    /**
     * Replaced wholesale by showOrderInfo, showOrderDetail or a customer selection, then sent to
     * the confirm screen on submit.
     */
    public CommonOrderInfoBean.DataBean orderData = new CommonOrderInfoBean.DataBean();
    /**
     * Comes from the "optionBeanData" intent extra, or from showOption when options are loaded.
     */
    public OptionBean.DataBean optionData;
    /**
     * Must be non-null before submit, unless the pending code is 3 or 4.
     */
    private VirtualManagerBean.DataBean virtualManager;
    private ArrayList<VirtualManagerBean.DataBean> virtualManagers = new ArrayList<>();
    /**
     * draftId starts from the "id" extra and is replaced by showModel; startTime is filled by
     * showAuditTime; prodType picks which tabs are built.
     */
    public String draftId, prodType, startTime, selectedCode;
    public BasePersonalBean personalInfo;
    private LayoutInflater inflater;
    /**
     * MODE_DIRECT after a draft load and MODE_FILTER after a customer selection;
     * refreshRelativeTab and refreshEcdTabs pass it to the contacts fragment.
     */
    public int relativeFlag;

    public VirtualManagerBean.DataBean getVirtualManager() {
        return virtualManager;
    }

    public void setVirtualManager(VirtualManagerBean.DataBean virtualManager) {
        this.virtualManager = virtualManager;
    }

    public ArrayList<VirtualManagerBean.DataBean> getVirtualManagers() {
        return virtualManagers;
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    /**
     * Keeps the same list instance and replaces its contents, so a list obtained earlier from
     * getVirtualManagers sees the new entries. addAll throws on a null argument.
     */
    public void setVirtualManagers(List<VirtualManagerBean.DataBean> virtualManagers) {
        if (!this.virtualManagers.isEmpty()) this.virtualManagers.clear();
        this.virtualManagers.addAll(virtualManagers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, because the @BindView fields can only be bound
        // once these views exist.
        setContentView(R.layout.activity_formal_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The presenter gets this view and the model here; its load calls elsewhere in this class
        // report back through the show* callbacks.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("录单");
        titleRightCustom.setText("交单");
        titleRightCustom.setTextColor(getResources().getColor(R.color.xf_green));
        titleRightCustom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_ic_submit, 0, 0, 0);
        titleRightCustom.setVisibility(View.VISIBLE);
        // Example: a 1080 px screen gives tabWidth 270. With 5 px margins each tab takes 280 px,
        // so four tabs need 1120 px and the strip has to scroll.
        screenWidth = (int) AppUtils.getScreenWidth();
        tabWidth = screenWidth / 4;//每个item宽度是屏幕宽度1/4
        // With swiping off, pages change only through a tab tap calling setCurrentItem.
        viewPage.setNoScroll(true);//禁止手动左右滑动翻页
        inflater = LayoutInflater.from(this);
    }

    @Override
    public void initData() {
        // The manager list is skipped for pending codes 3 and 4, the same codes for which submit
        // does not require a manager.
        if (AppUtils.getPendingCode() != 3 && AppUtils.getPendingCode() != 4) presenter.loadVirtualManager();
    }

    @Override
    public void initListener() {
        initOrderTabs();
    }

    /**
     * 初始化Tab相关配置
     */
    private void initOrderTabs() {
        // Can run more than once, because showOption calls it again. Each run re-reads the intent,
        // rebuilds the tabs with new fragments, and asks again for the draft and the audit time.
        draftId = getIntent().getStringExtra("id");
        prodType = getIntent().getStringExtra("type");
        optionData = (OptionBean.DataBean) getIntent().getSerializableExtra("optionBeanData");
        addPersonalTabs(prodType);
        // The reply arrives in showAuditTime, which sets startTime.
        presenter.loadAuditTime();
        // Both extra tabs are built here but not added; updateSecondaryTab inserts one of them at
        // index 4 when the job is known.
        companyInfoTab = new OrderTableBean(new CheYiDaiCompanyInfoFragment(), "工作信息", "0%", "",
                R.drawable.companyinformation_sel, R.drawable.companyinformation_nor);
        enterpriseInfoTab = new OrderTableBean(new CheYiDaiEnterpriseInfoFragment(), "企业信息", "0%", "",
                R.drawable.enterprise_sel, R.drawable.enterprise_nor);
        // Views and the fragment list must exist before setupViewPager hands that list to the
        // adapter.
        refreshTabViews();
        setupViewPager();
    }

    private OrderTableBean eProfessionalTab, eEnterpriseTab, companyInfoTab, enterpriseInfoTab;

    /**
     * Only "99201" builds tabs; any other value leaves `tabs` as it was. The draft is requested
     * only when draftId is non-blank, and its data comes back through showOrderInfo.
     */
    private void addPersonalTabs(String prodType) {
        LogUtil.logError(prodType);
        if ("99201".equals(prodType)) {
            if (!AppUtils.isBlank(prodType) && !AppUtils.isBlank(draftId)) presenter.loadOrderInfo(draftId);
            // Clearing first keeps a repeated call from stacking a second set of four tabs.
            tabs.clear();
            tabs.add(new OrderTableBean(new CheYiDaiPersonalInfoFragment(), "个人信息", "0%", "",
                    R.drawable.personaldata_sel, R.drawable.personaldata_nor));
            tabs.add(new OrderTableBean(new CheYiDaiVehicleInfoFragment(), "车辆信息", "0%", "",
                    R.drawable.vehicleinfo_sel, R.drawable.vehicleinfo_nor));
            tabs.add(new OrderTableBean(new CheYiDaiCreditInfoFragment(), "信用信息", "0%", "",
                    R.drawable.credit_sel, R.drawable.credit_nor));
            tabs.add(new OrderTableBean(new CheYiDaiRelativiesInfoFragment(), "联系人信息", "0%", "",
                    R.drawable.contacts_sel, R.drawable.contacts_nor));
        }
    }

    /**
     * 初始化Tab布局
     */
    private void refreshTabViews() {
        // Each rebuild makes a fresh view, BadgeView and holder per tab and stores them on the
        // bean, so later badge updates hit the views now on screen.
        tabContain.removeAllViews();
        orderTab.init(this, screenWidth, tabContain, null, null, null, null);
        // Null beans are skipped. The click handler below maps the tapped child's index straight
        // to a pager page, and that only lines up with `tabs` while no bean is null.
        for (int i = 0; i < tabs.size(); i++) {
            OrderTableBean bean = tabs.get(i);
            if (bean != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 5;
                params.rightMargin = 5;
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_tab, null);
                TableItemHolder holder = new TableItemHolder(view);
                holder.modeName.setText(bean.getModeName());
                BadgeView badgeView = new BadgeView(this, holder.modeIcon);
                badgeView.setTextSize(8);//设置字体大小
                badgeView.setTextColor(Color.WHITE);//设置字体颜色
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);//显示位置
                badgeView.setAlpha(1f);//透明度
                badgeView.setBadgeMargin(0, 0);//横轴和纵轴的偏移量
                badgeView.show();//执行显示的方法
                bean.setBadgeView(badgeView);
                bean.setHolder(holder);
                // Shows the percent already stored on the bean, e.g. "0%" for a new tab.
                updateTabBadge(bean, bean.getModePercent());
                styleTab(i, selectedIndex, view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks only the tapped view as selected and moves the pager to its child
                        // index; onPageSelected then restyles every tab.
                        for (int j = 0; j < tabContain.getChildCount(); j++) {
                            View tabView = tabContain.getChildAt(j);
                            if (tabView != view) {
                                tabView.setSelected(false);
                            } else {
                                tabView.setSelected(true);
                                viewPage.setCurrentItem(j);//切换相应的页面
                            }
                        }
                    }
                });
                tabContain.addView(view, params);
            }
        }
        // Rebuilt after the views so the fragment order matches the tab order.
        fragments.clear();
        for (OrderTableBean bean : tabs) {
            if (bean != null) fragments.add(bean.getFragment());
        }
    }

    /**
     * Swaps only the fifth view and the fifth fragment, leaving the first four untouched. Uses the
     * inflater from initParams, so it must run after that. With four or fewer tabs it only removes
     * an old fifth view and fragment.
     */
    public void insertExtraTab() {
        if (tabContain.getChildCount() > 4) tabContain.removeViewAt(4);
        OrderTableBean bean = null;
        if (tabs.size() > 4) bean = tabs.get(4);
        if (bean != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            View view = inflater.inflate(R.layout.item_order_tab, null);
            TableItemHolder holder = new TableItemHolder(view);
            holder.modeName.setText(bean.getModeName());
            BadgeView badgeView = new BadgeView(this, holder.modeIcon);
            badgeView.setTextSize(8);//设置字体大小
            badgeView.setTextColor(Color.WHITE);//设置字体颜色
            badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);//显示位置
            badgeView.setAlpha(1f);//透明度
            badgeView.setBadgeMargin(0, 0);//横轴和纵轴的偏移量
            badgeView.show();//执行显示的方法
            bean.setBadgeView(badgeView);
            bean.setHolder(holder);
            updateTabBadge(bean, bean.getModePercent());
            // Passes index 4 explicitly, so styleTab reads tabs.get(4) for the icons.
            styleTab(4, selectedIndex, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < tabContain.getChildCount(); j++) {
                        View tabView = tabContain.getChildAt(j);
                        if (tabView != view) {
                            tabView.setSelected(false);
                        } else {
                            tabView.setSelected(true);
                            viewPage.setCurrentItem(j);//切换相应的页面
                        }
                    }
                }
            });
            tabContain.addView(view, params);
        }
        // Keeps fragments[4] in step with tabs[4]; e.g. replacing the company tab with the
        // enterprise tab removes the old fragment and inserts the new one at the same index.
        if (fragments.size() > 4) fragments.remove(4);
        if (tabs.size() > 4) fragments.add(4, tabs.get(4).getFragment());
    }

    /**
     * 配置ViewPage
     */
    private void setupViewPager() {
        pagerAdapter = new TableFragmentPagerAdapter(this, getSupportFragmentManager(), fragments);
        // A limit of 6 is more than the five pages this form can hold, so the pager keeps every
        // page's fragment attached rather than dropping distant ones.
        viewPage.setOffscreenPageLimit(6);
        viewPage.setAdapter(pagerAdapter);
        // Removing first keeps a second setupViewPager call, from initOrderTabs running again,
        // from registering this listener twice.
        viewPage.removeOnPageChangeListener(this);
        viewPage.addOnPageChangeListener(this);
    }

    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_right_custom:
                // Asks whether everything is saved. Cancel does nothing. Confirm runs the
                // completeness check, then the manager check, and only for "99201" opens the
                // confirm screen with the order data, draft id, start time and manager.
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogDismiss(int resultCode) {

                    }

                    @Override
                    public void onDialogConfirm(int resultCode) {
                        // allTabsComplete already shows a toast naming the first incomplete tab,
                        // so nothing more is shown here when it fails.
                        if (allTabsComplete()) {
                            // Pending codes 3 and 4 submit without a manager, matching initData,
                            // which does not load managers for them.
                            if (virtualManager != null || AppUtils.getPendingCode() == 3 || AppUtils.getPendingCode() == 4) {
                                if ("99201".equals(CheYiDaiOrderActivity.this.prodType))
                                    startActivity(new Intent(CheYiDaiOrderActivity.this, CheYiDaiConfirmActivity.class)
                                            .putExtra("bean", orderData)
                                            .putExtra("draftId", draftId)
                                            .putExtra("startTime", startTime)
                                            .putExtra("virtual", virtualManager));
                            } else {
                                CustomToast.getInstance().showMessage("服务门店不能为空");
                            }
                        }
                    }
                }, "", "是否已保存所有信息", "确定", "取消", 1, true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages only change from tab taps, so this mainly keeps the strip's styling and scroll in
        // step with the pager.
        viewPage.setCurrentItem(position);//通知滑动当前的页面
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 页面切换需要更新tab样式
     *
     * @param position
     */
    private void updateTabSelection(int position) {
        // Centers the selected tab. scrollPos = left + width/2 - screenWidth/2. Example: 1080 px
        // screen and 280 px slots, tab 3 has left 845 and width 270, so 845 + 135 - 540 = 440. Tab
        // 0 gives 5 + 135 - 540 = -400.
        selectedIndex = position;//记录当前选中Tab位置
        for (int i = 0; i < tabContain.getChildCount(); i++) {
            View leftView = tabContain.getChildAt(position);
            int itemWidth = leftView.getMeasuredWidth();
            int scrollPos = leftView.getLeft() + itemWidth / 2 - screenWidth / 2;
            orderTab.smoothScrollTo(scrollPos, 0);
        }
        // Restyles every child with `position` as the selected one.
        for (int j = 0; j < tabContain.getChildCount(); j++) {
            styleTab(j, position, tabContain.getChildAt(j));
        }
    }

    /**
     * 更新指定Tab的样式
     */
    private void styleTab(int position, int selectedIndex, View view) {
        // Wraps the view in a new holder each time. `position` indexes `tabs`, so view order and
        // list order must agree or the wrong icons are shown.
        TableItemHolder holder = new TableItemHolder(view);
        boolean tabSelected = false;
        if (position == selectedIndex) {//选中状态
            holder.modeIcon.setImageResource(tabs.get(position).getSelectIcon());
            holder.modeName.setTextColor(Color.parseColor("#CEA76E"));
            holder.modeLine.setBackgroundResource(R.color.xf_green);
            tabSelected = true;
        } else {//未选中状态
            holder.modeIcon.setImageResource(tabs.get(position).getNormalIcon());
            holder.modeName.setTextColor(Color.parseColor("#7C7F82"));
            holder.modeLine.setBackgroundResource(R.color.white);
        }
        view.setSelected(tabSelected);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    private void showSaveSuccess() {
        showToast("保存成功");
    }

    public void openCustomerManager() {
        CustomerManagerV2Activity.start(this, CustomerManagerV2Activity.TYPE_SELECT);
    }

    //保存草稿成功
    @Override
    public void showModel(ModelBean model) {
        // Only a numeric payload updates draftId. For example, data 123.0 becomes "123", the id
        // later passed to the confirm screen; other payloads keep the old id.
        if (model.getData() != null && model.getData() instanceof Number)
            draftId = String.valueOf(((Number) model.getData()).intValue());
        showSaveSuccess();
    }

    @Override
    public void showVirtualManager(VirtualManagerBean virtual) {
        // A reply with null data keeps the previous manager list.
        if (virtual.getData() != null) {
            if (!virtualManagers.isEmpty()) virtualManagers.clear();
            virtualManagers.addAll(virtual.getData());
        }
    }

    @Override
    public void showSaved() {
        showSaveSuccess();
    }

    @Override
    public void showCompanySaved() {
        showSaveSuccess();
    }

    @Override
    public void showEnterpriseSaved() {
        showSaveSuccess();
    }

    @Override
    public void showCreditSaved() {
        showSaveSuccess();
    }

    @Override
    public void showContactsSaved() {
        showSaveSuccess();
    }

    @Override
    public void showPersonalSaved() {

    }

    @Override
    public void showOrderInfo(CommonOrderInfoBean bean) {
        LogUtil.logError("onQueryCydDraftInfoSuccess time: " + System.currentTimeMillis());
        if (bean.getData() != null) {
            orderData = bean.getData();
            relativeFlag = XinDiDaiRelativiesInfoFragment.MODE_DIRECT;
            // Fragments are filled only when the first one is resumed. Otherwise only orderData and
            // relativeFlag are stored, and each fragment reads them when it is set up.
            if (tabs.get(0).getFragment().isResumed()) {
                // refreshAllTabs can call updateSecondaryTab, which rebuilds the whole tab strip.
                refreshAllTabs(orderData);
            }
        }
    }

    /**
     * Unlike showOrderInfo, this sets relativeFlag only when the fragments are refreshed. It
     * always updates the fifth tab from the customer's business type when customer info exists.
     */
    @Override
    public void showOrderDetail(CommonOrderInfoBean bean) {
        LogUtil.logError("onQueryEcdDraftInfoSuccess");
        if (bean.getData() != null) {
            orderData = bean.getData();
            if (tabs.get(0).getFragment().isResumed()) {
                relativeFlag = XinDiDaiRelativiesInfoFragment.MODE_DIRECT;
                refreshEcdTabs(orderData);
            }
            if (bean.getData().getCustomerInfo() != null) updateEnterpriseTab(bean.getData().getCustomerInfo().getApplyBuzType());
        }
    }

    @Override
    public void showAuditTime(AuditTimeBean bean) {
        // Without server data, the current time in whole seconds is used; e.g. 1234567890123 ms
        // becomes "1234567890".
        if (bean != null && bean.getData() != null) {
            startTime = bean.getData();
        } else {
            startTime = String.valueOf(System.currentTimeMillis() / 1000);
        }
    }

    @Override
    public void showFailure(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }


    @Override
    public void showOption(OptionBean optionBean) {
        // Options are cached as JSON in shared preferences before the tabs are rebuilt.
        // initOrderTabs then recreates every tab fragment and the pager adapter.
        if (optionBean != null && optionBean.getData() != null) {
            SharedPrefsStore.getInstance(this).saveOptions(GsonUtil.toJson(optionBean.getData()));
            optionData = optionBean.getData();
            initOrderTabs();
        } else {
            CustomToast.getInstance().showMessage("数据异常！");
        }
    }

    @Override
    public void showOptionFailure(String errorMsg, int errorCode) {
        CustomToast.getInstance().showMessage(errorMsg);
    }

    /**
     * 根据个人信息中选择的职业类型，添加或移除第5个Tab
     *
     * @param job 1-工作信息，0-企业信息，其它-移除第5个Tab
     */
    public void updateSecondaryTab(String job) {
        // Index 4 is inserted when there are only four tabs and replaced when there are five; e.g.
        // job "1" after job "0" swaps the enterprise tab for the company tab. Any other job
        // removes a fifth tab.
        if (TYPE_COMPANY.equals(job)) {
            if (tabs.size() <= 4) tabs.add(4, companyInfoTab);
            else tabs.set(4, companyInfoTab);
            refreshTabViews();
            // Needed after refreshTabViews refilled the shared fragment list, so the pager drops
            // or picks up the fifth page.
            pagerAdapter.notifyDataSetChanged();
            BaseCompanyBean bean = orderData.getCustomerCompany();
            if (bean != null) {
                // With no completeness on the bean, nothing is written here; the badge already
                // shows the tab's stored percent from refreshTabViews.
                if (bean.getCompleteness() != null) {
                    tabs.get(4).setModePercent(bean.getCompleteness());
                    updateTabBadge(tabs.get(4), bean.getCompleteness());
                }
            } else {
                // An empty bean gives the fragment a blank form instead of null.
                bean = new BaseCompanyBean();
                updateTabBadge(tabs.get(4), "0%");
            }
            // The fragment is called only while resumed; otherwise this bean is not handed over
            // here.
            if (tabs.get(4).getFragment().isResumed())
                ((CheYiDaiCompanyInfoFragment) tabs.get(4).getFragment()).setCompanyInfo(bean);
        } else if ("0".equals(job)) {
            if (tabs.size() <= 4) tabs.add(4, enterpriseInfoTab);
            else tabs.set(4, enterpriseInfoTab);
            refreshTabViews();
            pagerAdapter.notifyDataSetChanged();
            BaseEnterpriseBean bean = orderData.getCustomerEnterprise();
            if (bean != null) {
                if (bean.getCompleteness() != null) {
                    tabs.get(4).setModePercent(bean.getCompleteness());
                    updateTabBadge(tabs.get(4), bean.getCompleteness());
                }
            } else {
                bean = new BaseEnterpriseBean();
                updateTabBadge(tabs.get(4), "0%");
            }
            if (tabs.get(4).getFragment().isResumed())
                ((CheYiDaiEnterpriseInfoFragment) tabs.get(4).getFragment()).showEnterpriseInfo(bean);
        } else {
            // A fifth tab is removed only when one exists, so four tabs stay as they are.
            if (tabs.size() > 4) {
                tabs.remove(4);//先删除旧的
                refreshTabViews();
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据个人信息中选择的是企业还是事业单位，添加第5个Tab
     *
     * @param type
     */
    public void updateEnterpriseTab(String type) {
        // Same add-or-replace pattern at index 4, keyed on "20301" and "20302". Any other type
        // leaves the fifth tab as it is.
        LogUtil.logError(type);
        if ("20301".equals(type)) {
            if (tabs.size() <= 4) tabs.add(4, eProfessionalTab);
            else tabs.set(4, eProfessionalTab);
            refreshTabViews();
            pagerAdapter.notifyDataSetChanged();
            BaseCompanyBean bean = orderData.getCustomerCompany();
            if (bean != null) {
                if (bean.getCompleteness() != null) {
                    tabs.get(4).setModePercent(bean.getCompleteness());
                    updateTabBadge(tabs.get(4), bean.getCompleteness());
                }
            } else {
                bean = new BaseCompanyBean();
                updateTabBadge(tabs.get(4), "0%");
            }
            if (tabs.get(4).getFragment().isResumed())
                ((EProfessionalInfoFragment) tabs.get(4).getFragment()).showCompanyInfo(bean);
        } else if ("20302".equals(type)) {
            if (tabs.size() <= 4) tabs.add(4, eEnterpriseTab);
            else tabs.set(4, eEnterpriseTab);
            refreshTabViews();
            pagerAdapter.notifyDataSetChanged();
            BaseEnterpriseBean bean = orderData.getCustomerEnterprise();
            if (bean != null) {
                if (bean.getCompleteness() != null) {
                    tabs.get(4).setModePercent(bean.getCompleteness());
                    updateTabBadge(tabs.get(4), bean.getCompleteness());
                }
            } else {
                bean = new BaseEnterpriseBean();
                updateTabBadge(tabs.get(4), "0%");
            }
            if (tabs.get(4).getFragment().isResumed())
                ((EEnterpriseInfoFragment) tabs.get(4).getFragment()).showEnterpriseInfo(bean);
        }
    }

    /**
     * 检查所有Tab是否填写完整
     */
    private boolean allTabsComplete() {
        // Accepts "100%" with either an ASCII or a full-width percent sign. Stops at the first
        // incomplete tab and names it in a toast. An empty tab list counts as complete.
        boolean result = true;
        for (OrderTableBean tab : tabs) {
            if (!"100％".equals(tab.getModePercent()) && !"100%".equals(tab.getModePercent())) {
                ToastUtils.showShort(tab.getModeName() + "未填写完整！");
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * An index past the end is ignored, e.g. index 4 when there are only four tabs.
     */
    public void setTabPercent(int index, String value) {
        if (tabs.size() > index) {
            tabs.get(index).setModePercent(value);
            updateTabBadge(tabs.get(index), value);
        }
    }

    /**
     * Stores the raw value but shows "0%" when it is blank, so a blank tab still fails
     * allTabsComplete. There is no range check; an index past the end throws.
     */
    public void setTabPercentOrDefault(int index, String value) {
        tabs.get(index).setModePercent(value);
        String defValue = AppUtils.isBlank(value) ? "0%" : value;
        updateTabBadge(tabs.get(index), defValue);
    }

    //将选择返回的客户数据中的影像资料分发到各信息Bean中
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the customer picker. That screen sends the chosen
        // customer's order data as JSON in the "data" extra.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerManagerV2Activity.TYPE_SELECT://客户管理选择返回
                    String answer = data.getStringExtra("data");
                    LogUtil.logError(answer);
                    // If parsing gives null, orderData keeps its previous value but the tabs below
                    // are still refreshed with it and with MODE_FILTER.
                    CommonOrderInfoBean.DataBean orderInfo = GsonUtil.fromJson(answer, CommonOrderInfoBean.DataBean.class);
                    if (orderInfo != null) {
                        orderData = orderInfo;
                        BasePersonalBean personalInfo = orderInfo.getCustomerInfo();
                        if (personalInfo != null) {
                            // Each section's completeness is reset to "0%", so every tab must be
                            // saved again before submit. Its media list is sorted into the
                            // path-map buckets by type.
                            personalInfo.setCompleteness("0%");
                            distributePersonalMedia(personalInfo);
                        }
                        BaseVehicleBean vehicleInfo = orderInfo.getCustomerVehicle();
                        if (vehicleInfo != null) {
                            vehicleInfo.setCompleteness("0%");
                            distributeVehicleMedia(vehicleInfo);
                        }
                        BaseHouseBean houseInfo = orderInfo.getCustomerHouse();
                        if (houseInfo != null) {
                            houseInfo.setCompleteness("0%");
                            distributeHouseMedia(houseInfo);
                        }
                        BaseCompanyBean companyInfo = orderInfo.getCustomerCompany();
                        if (companyInfo != null) {
                            companyInfo.setCompleteness("0%");
                            distributeCompanyMedia(companyInfo);
                        }
                        BaseEnterpriseBean enterpriseInfo = orderInfo.getCustomerEnterprise();
                        if (enterpriseInfo != null) {
                            enterpriseInfo.setCompleteness("0%");
                            distributeEnterpriseMedia(enterpriseInfo);
                        }
                        BaseCreditBean creditInfo = orderInfo.getCustomerCredit();
                        if (creditInfo != null) {
                            creditInfo.setCompleteness("0%");
                            distributeCreditMedia(creditInfo);
                        }
                        List<ImageBaseBean> carMedia = orderInfo.getCarMedia();
                        // Car media is handled after vehicle media, so its list replaces the
                        // vehicle's "9" bucket filled a moment earlier.
                        if (carMedia != null && carMedia.size() > 0) distributeCarMedia(carMedia);
                        BaseRelativeBean relativeBean = orderInfo.getCustomerRelative();
                        if (relativeBean != null) {
                            relativeBean.setCompleteness("0%");
                        }
                    }
                    relativeFlag = XinDiDaiRelativiesInfoFragment.MODE_FILTER;
                    if ("99201".equals(prodType)) refreshAllTabs(orderData);
                    break;
            }
        }
    }

    /**
     * Appends type "12" and "13" items to their buckets, tagging each with prodType; other types
     * and other products are skipped. Items are appended, so running this twice on one bean would
     * duplicate them.
     */
    private void distributePersonalMedia(BasePersonalBean personalInfo) {
        List<ImageBaseBean> list = personalInfo.getMedia();
        if (list != null && list.size() > 0) {
            for (ImageBaseBean bean : list) {
                if ("99201".equals(prodType)) {
                    if ("12".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        personalInfo.getPathMap().get_$201_12().add(bean);
                    } else if ("13".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        personalInfo.getPathMap().get_$201_13().add(bean);
                    }
                }
            }
        }
    }

    /**
     * Keeps items with subtype 1 to 12 inclusive; e.g. subtypes 0 and 13 are dropped. Replaces the
     * vehicle's "9" bucket rather than appending to it, and creates a vehicle bean when none
     * exists. Nothing changes if no item qualifies.
     */
    private void distributeCarMedia(List<ImageBaseBean> carMedia) {
        if ("99201".equals(prodType)) {
            ArrayList<ImageBaseBean> medias = new ArrayList<>();
            for (ImageBaseBean bean : carMedia) {
                if (bean.getSubType() >= 1 && bean.getSubType() <= 12) {
                    bean.setProdType(prodType);
                    medias.add(bean);
                }
            }
            if (medias.size() > 0) {
                if (orderData.getCustomerVehicle() == null) orderData.setCustomerVehicle(new BaseVehicleBean());
                orderData.getCustomerVehicle().getPathMap().set_$201_9(medias);
            }
        }
    }

    /**
     * Routes media of types "2", "3", "4", "9", "11" and "14" into their own buckets. Any other
     * type is dropped.
     */
    private void distributeVehicleMedia(BaseVehicleBean vehicleInfo) {
        List<ImageBaseBean> list = vehicleInfo.getMedia();
        if (list != null && list.size() > 0) {
            for (ImageBaseBean bean : list) {
                if ("99201".equals(prodType)) {
                    if ("2".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        vehicleInfo.getPathMap().get_$201_2().add(bean);
                    } else if ("3".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        vehicleInfo.getPathMap().get_$201_3().add(bean);
                    } else if ("4".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        vehicleInfo.getPathMap().get_$201_4().add(bean);
                    } else if ("9".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        vehicleInfo.getPathMap().get_$201_9().add(bean);
                    } else if ("11".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        vehicleInfo.getPathMap().get_$201_11().add(bean);
                    } else if ("14".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        vehicleInfo.getPathMap().get_$201_14().add(bean);
                    }
                }
            }
        }
    }

    /**
     * Type "17" is checked on its own; "18" and "6" form a separate chain. An item can match at
     * most one of them, so each item lands in one bucket at most.
     */
    private void distributeCompanyMedia(BaseCompanyBean companyInfo) {
        List<ImageBaseBean> list = companyInfo.getMedia();
        if (list != null && list.size() > 0) {
            for (ImageBaseBean bean : list) {
                if ("99201".equals(prodType)) {
                    if ("17".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        companyInfo.getPathMap().get_$201_17().add(bean);
                    }
                    if ("18".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        companyInfo.getPathMap().get_$201_18().add(bean);
                    } else if ("6".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        companyInfo.getPathMap().get_$201_6().add(bean);
                    }
                }
            }
        }
    }

    /**
     * Routes types "19", "24", "25" and "26"; other types are dropped.
     */
    private void distributeEnterpriseMedia(BaseEnterpriseBean enterpriseInfo) {
        List<ImageBaseBean> list = enterpriseInfo.getMedia();
        if (list != null && list.size() > 0) {
            for (ImageBaseBean bean : list) {
                if ("99201".equals(prodType)) {
                    if ("19".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        enterpriseInfo.getPathMap().get$201_19().add(bean);
                    } else if ("24".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        enterpriseInfo.getPathMap().get_$201_24().add(bean);
                    } else if ("25".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        enterpriseInfo.getPathMap().get_$201_25().add(bean);
                    } else if ("26".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        enterpriseInfo.getPathMap().get_$201_26().add(bean);
                    }
                }
            }
        }
    }

    /**
     * Routes types "6", "17", "18", "21" and "23"; other types are dropped.
     */
    private void distributeCreditMedia(BaseCreditBean creditInfo) {
        List<ImageBaseBean> list = creditInfo.getMedia();
        if (list != null && list.size() > 0) {
            for (ImageBaseBean bean : list) {
                if ("99201".equals(prodType)) {
                    if ("6".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        creditInfo.getPathMap().get_$201_6().add(bean);
                    } else if ("17".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        creditInfo.getPathMap().get_$201_17().add(bean);
                    } else if ("18".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        creditInfo.getPathMap().get_$201_18().add(bean);
                    } else if ("21".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        creditInfo.getPathMap().get_$201_21().add(bean);
                    } else if ("23".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        creditInfo.getPathMap().get_$201_23().add(bean);
                    }
                }
            }
        }
    }

    /**
     * Only type "1" is kept for the house section.
     */
    private void distributeHouseMedia(BaseHouseBean houseInfo) {
        List<ImageBaseBean> list = houseInfo.getMedia();
        if (list != null && list.size() > 0) {
            for (ImageBaseBean bean : list) {
                if ("99201".equals(prodType)) {
                    if ("1".equals(bean.getType())) {
                        bean.setProdType(prodType);
                        houseInfo.getPathMap().get_$201_1().add(bean);
                    }
                }
            }
        }
    }

    /**
     * 刷新车易贷Tab数据
     */
    private void refreshAllTabs(CommonOrderInfoBean.DataBean bean) {
        // For each of tabs 0 to 3, a non-blank completeness is stored and shown. A blank one shows
        // "0%" but keeps the tab's stored percent, and a missing section gets an empty bean. The
        // casts require the "99201" fragments at indexes 0 to 3.
        BasePersonalBean personalBean = bean.getCustomerInfo();
        if (personalBean != null) {
            personalInfo = bean.getCustomerInfo();
            if (!AppUtils.isBlank(personalInfo.getCompleteness())) {
                tabs.get(0).setModePercent(personalInfo.getCompleteness());
                updateTabBadge(tabs.get(0), personalInfo.getCompleteness());
                // The fifth tab is decided only when the personal section has a completeness.
                updateSecondaryTab(personalInfo.getJob());
            } else updateTabBadge(tabs.get(0), "0%");
        } else {
            updateTabBadge(tabs.get(0), "0%");
            personalInfo = new BasePersonalBean();
        }
        ((CheYiDaiPersonalInfoFragment) tabs.get(0).getFragment()).showPersonalInfo(personalInfo);
        BaseVehicleBean vehicleBean = bean.getCustomerVehicle();
        if (vehicleBean != null) {
            if (!AppUtils.isBlank(vehicleBean.getCompleteness())) {
                tabs.get(1).setModePercent(vehicleBean.getCompleteness());
                updateTabBadge(tabs.get(1), vehicleBean.getCompleteness());
            } else updateTabBadge(tabs.get(1), "0%");
        } else {
            vehicleBean = new BaseVehicleBean();
            updateTabBadge(tabs.get(1), "0%");
        }
        ((CheYiDaiVehicleInfoFragment) tabs.get(1).getFragment()).showVehicleInfo(vehicleBean);
        BaseCreditBean creditBean = bean.getCustomerCredit();
        if (creditBean != null) {
            if (!AppUtils.isBlank(creditBean.getCompleteness())) {
                tabs.get(2).setModePercent(creditBean.getCompleteness());
                updateTabBadge(tabs.get(2), creditBean.getCompleteness());
            } else updateTabBadge(tabs.get(2), "0%");
        } else {
            creditBean = new BaseCreditBean();
            updateTabBadge(tabs.get(2), "0%");
        }
        ((CheYiDaiCreditInfoFragment) tabs.get(2).getFragment()).bindCreditBean(creditBean);
        refreshRelativeTab(bean);
    }

    /**
     * Public, so a caller can refresh just the contacts tab. It uses the current relativeFlag to
     * tell the fragment how the contacts were loaded.
     */
    public void refreshRelativeTab(CommonOrderInfoBean.DataBean bean) {
        BaseRelativeBean relativeBean = bean.getCustomerRelative();
        if (relativeBean != null) {
            if (!AppUtils.isBlank(relativeBean.getCompleteness())) {
                tabs.get(3).setModePercent(relativeBean.getCompleteness());
                updateTabBadge(tabs.get(3), relativeBean.getCompleteness());
            } else updateTabBadge(tabs.get(3), "0%");
        } else {
            relativeBean = new BaseRelativeBean();
            updateTabBadge(tabs.get(3), "0%");
        }
        ((CheYiDaiRelativiesInfoFragment) tabs.get(3).getFragment()).fillRelatives(relativeBean, relativeFlag);
    }

    /**
     * 刷新车e贷Tab数据
     */
    private void refreshEcdTabs(CommonOrderInfoBean.DataBean bean) {
        //个人信息-1
        BasePersonalBean personalBean = bean.getCustomerInfo();
        // Unlike refreshAllTabs, a blank completeness leaves the badge untouched. Fragments are
        // read from the `fragments` list rather than from `tabs`, and this path never touches the
        // fifth tab.
        if (personalBean != null) {
            if (!AppUtils.isBlank(personalBean.getCompleteness())) {
                tabs.get(0).setModePercent(personalBean.getCompleteness());
                updateTabBadge(tabs.get(0), personalBean.getCompleteness());
            }
        } else {
            personalBean = new BasePersonalBean();
            updateTabBadge(tabs.get(0), "0%");
        }
        ((EPersonalInfoFragment) fragments.get(0)).fillPersonalInfo(personalBean);

        //车辆信息也要刷新-2
        BaseVehicleBean vehicleBean = bean.getCustomerVehicle();
        if (vehicleBean != null) {
            if (!AppUtils.isBlank(vehicleBean.getCompleteness())) {
                tabs.get(1).setModePercent(vehicleBean.getCompleteness());
                updateTabBadge(tabs.get(1), vehicleBean.getCompleteness());
            }
        } else {
            vehicleBean = new BaseVehicleBean();
            updateTabBadge(tabs.get(1), "0%");
        }
        ((EVehicleInfoFragment) fragments.get(1)).showVehicleInfo(vehicleBean);

        //信用信息-3
        BaseCreditBean creditBean = bean.getCustomerCredit();
        if (creditBean != null) {
            if (!AppUtils.isBlank(creditBean.getCompleteness())) {
                tabs.get(2).setModePercent(creditBean.getCompleteness());
                updateTabBadge(tabs.get(2), creditBean.getCompleteness());
            }
        } else {
            creditBean = new BaseCreditBean();
            updateTabBadge(tabs.get(2), "0%");
        }
        ((ECreditinfoFragment) fragments.get(2)).showCreditInfo(creditBean);

        //联系人信息-4
        BaseRelativeBean relativeBean = bean.getCustomerRelative();
        if (relativeBean != null) {
            if (!AppUtils.isBlank(relativeBean.getCompleteness())) {
                tabs.get(3).setModePercent(relativeBean.getCompleteness());
                updateTabBadge(tabs.get(3), relativeBean.getCompleteness());
            }
        } else {
            relativeBean = new BaseRelativeBean();
            updateTabBadge(tabs.get(3), "0%");
        }
        ((EContactInfoFragmentV2) fragments.get(3)).fillRelatives(relativeBean, relativeFlag);
    }

    /**
     * Needs the tab's BadgeView and holder from refreshTabViews or insertExtraTab. "100%", with
     * either percent sign, hides the badge and shows the complete icon; any other text, e.g.
     * "60%", is shown on the badge.
     */
    private void updateTabBadge(OrderTableBean tab, String value) {
        if ("100％".equals(value) || "100%".equals(value)) {
            tab.getBadgeView().setVisibility(View.GONE);
            tab.getHolder().completeIcon.setVisibility(View.VISIBLE);
        } else {
            tab.getBadgeView().setVisibility(View.VISIBLE);
            tab.getHolder().completeIcon.setVisibility(View.GONE);
            tab.getBadgeView().setText(value);
        }
    }
}
