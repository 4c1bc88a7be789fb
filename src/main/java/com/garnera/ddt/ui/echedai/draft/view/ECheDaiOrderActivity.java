/*
 * Hosts a tabbed data-entry screen where order type "203" gets four base sections (personal,
 * vehicle, credit, contacts) plus an optional fifth at index 4, either professional or enterprise.
 * orderTables is the master list: buildTabs turns it into the tab strip and the fragments list
 * that backs the pager, and every later change at index 4 must be followed by buildTabs and
 * notifyDataSetChanged to keep them aligned. Draft data arrives through presenter callbacks or a
 * picked draft in onActivityResult, lands in orderInfo, and is pushed into the fragments and the
 * tab badges. Save callbacks update one tab's completeness, cache that section by draftId, and
 * submission is allowed only when every tab reads 100%.
 */
package com.garnera.ddt.ui.echedai.draft.view;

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
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.dynamicmodel.holder.TableItemHolder;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.examine.view.EContactInfoFragmentV2;
import com.garnera.ddt.ui.echedai.examine.view.ECreditinfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EEnterpriseInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EPersonalInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EProfessionalInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EVehicleInfoFragment;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.ui.recordmodule.impl.FormalOrderModel;
import com.garnera.ddt.ui.recordmodule.presenter.CustomerInfoContract;
import com.garnera.ddt.ui.recordmodule.presenter.RecordPresenter;
import com.garnera.ddt.ui.recordmodule.view.EcheDaiConfirmActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiCompanyInfoFragment;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiCreditInfoFragment;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiEnterpriseInfoFragment;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiPersonalInfoFragment;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiRelativiesInfoFragment;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiVehicleInfoFragment;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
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

public class ECheDaiOrderActivity extends EOrderHost<RecordPresenter, FormalOrderModel> implements ViewPager.OnPageChangeListener, CustomerInfoContract.CustomerInfoView {

    @BindView(R.id.order_tab)
    OrderTabLayout orderTab;
    @BindView(R.id.view_page)
    MyViewPage viewPage;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.tab_contain)
    LinearLayout tabContain;
    /**
     * Read by buildTabs to mark the initially selected tab, and rewritten by selectTab whenever a
     * page is selected.
     */
    private int currentTab = 0;// 当前选中的tab
    private int tabWidth = 0;// 每个tab的宽度
    private int screenWidth = 0;

    private TableFragmentPagerAdapter pagerAdapter;

    public Map<String, String> params = new HashMap<>();

    /**
     * Rebuilt by buildTabs from the non-null entries of orderTables, so fragment index i always
     * matches tab view index i in tabContain.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Indices 0 to 3 are fixed by initTabsByType; index 4 is added, swapped or removed only by
     * updateCompanyOrEnterpriseTab and updateProfessionalTab.
     */
    public List<OrderTableBean> orderTables = new ArrayList<>();//表头

    /**
     * Both optional tabs are built once per loadOrderData and swapped in and out of index 4, so
     * their fragments and badge state are reused across swaps.
     */
    private OrderTableBean professionalTab;//职业信息（20301）
    private OrderTableBean enterpriseTab;//企业信息（20302）

    //=============车贷的类型字段================
    public static final String TYPE_COMPANY = "1";
    public static final String TYPE_SECONDARY = "2";
    /**
     * Read from the "type" extra; only the value "203" builds tabs and enables the caching,
     * filling and submit branches below.
     */
    public String orderType;
    /**
     * Set only by fillOrderTabs; fillFragmentsFromOrder uses a local variable of the same name and
     * leaves this field unchanged.
     */
    public BasePersonalBean personalInfo;
    /**
     * Filled by showAuditTime and sent with the "startTime" extra when the order is submitted.
     */
    public String startTime;
    public String managerId;

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_formal_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        //MVP
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        //标题栏
        titleTextCustom.setText("录单");
        titleRightCustom.setText("交单");
        titleRightCustom.setTextColor(getResources().getColor(R.color.xf_green));
        titleRightCustom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_ic_submit, 0, 0, 0);
        titleRightCustom.setVisibility(View.VISIBLE);
        screenWidth = (int) AppUtils.getScreenWidth();
        // Each tab is a quarter of the screen, e.g. 1080 px gives 270 px per tab; any further tabs
        // fall past the screen edge and are reached by scrolling.
        tabWidth = screenWidth / 4;
        // 禁止viewpage滑动
        viewPage.setNoScroll(true);

    }

    @Override
    public void initData() {
        // The same pending-code test guards the service-manager check on submit, so for codes 3
        // and 4 neither the customer refresh nor that check happens.
        if (AppUtils.getPendingCode() != 3 && AppUtils.getPendingCode() != 4) {
            presenter.refreshCustomer();
        }


    }

    @Override
    public void initListener() {
        // The tab and pager setup runs from the listener hook; showOption may trigger it again
        // later, but only while pagerAdapter is still null.
        loadOrderData();
    }

    /**
     * Must run at most once: initTabsByType appends tabs, so a second run would duplicate them,
     * which is why showOption checks pagerAdapter first.
     */
    private void loadOrderData() {
        //==============================进入订单的分类
        draftId = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("type");
        optionData = (OptionBean.DataBean) getIntent().getSerializableExtra("optionBeanData");


        //=================车辆官织贷的特殊内容处理==================
        initTabsByType(orderType);

        // The optional professional and enterprise tabs are created here but left out of
        // orderTables; they only appear once a job or business type arrives.
        presenter.loadCustomerInfo();
        professionalTab = new OrderTableBean(new EProfessionalInfoFragment(), "职业信息", "0%", "",
                R.drawable.companyinformation_sel, R.drawable.companyinformation_nor);
        enterpriseTab = new OrderTableBean(new EEnterpriseInfoFragment(), "企业信息", "0%", "",
                R.drawable.enterprise_sel, R.drawable.enterprise_nor);
        // 初始化表头
        buildTabs();
        // buildTabs must come first, because the adapter is built over the fragments list that
        // buildTabs fills.
        setupViewPager();
    }

    /**
     * For any type other than "203" no tabs are added, so the pager and tab strip stay empty.
     */
    private void initTabsByType(String orderType) {
        LogUtil.logError(orderType);
        if ("203".equals(orderType)) {
            // A saved draft is restored only when a draft id came in with the intent; otherwise
            // the screen starts from empty fragments.
            if (!AppUtils.isBlank(orderType) && !AppUtils.isBlank(draftId)) {
                //恢复草稿内容
                presenter.fetchByName(draftId);
            }
            orderTables.add(0, new OrderTableBean(new EPersonalInfoFragment(), "个人信息", "0%", "",
                    R.drawable.personaldata_sel, R.drawable.personaldata_nor));
            orderTables.add(1, new OrderTableBean(new EVehicleInfoFragment(), "车辆信息", "0%", "",
                    R.drawable.vehicleinfo_sel, R.drawable.vehicleinfo_nor));
            orderTables.add(2, new OrderTableBean(new ECreditinfoFragment(), "信用信息", "0%", "",
                    R.drawable.credit_sel, R.drawable.credit_nor));
            orderTables.add(3, new OrderTableBean(new EContactInfoFragmentV2(), "联系人信息", "0%", "",
                    R.drawable.contacts_sel, R.drawable.contacts_nor));
        }
    }

    /**
     * Clears and recreates every tab view, so holders and badge views on the beans are replaced
     * each time; callers must then notify the pager adapter.
     */
    private void buildTabs() {
        tabContain.removeAllViews();
        orderTab.init(this, screenWidth, tabContain, null, null, null, null);
        for (int i = 0; i < orderTables.size(); i++) {
            OrderTableBean tableBean = orderTables.get(i);
            if (null != tableBean) {
                LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParam.leftMargin = 5;
                linearParam.rightMargin = 5;
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_tab, null);
                TableItemHolder tableHolder = new TableItemHolder(view);
                tableHolder.modeName.setText(tableBean.getModeName());
                BadgeView badgeView = new BadgeView(this, tableHolder.modeIcon);
                badgeView.setTextSize(8f);
                badgeView.setTextColor(Color.WHITE);
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                badgeView.setAlpha(1);
                badgeView.setBadgeMargin(0, 0);
                badgeView.show();
                // Badge and holder are attached before updateTabProgress, which reads both and
                // would fail on a bean that was never built here.
                tableBean.setBadgeView(badgeView);
                tableBean.setHolder(tableHolder);
                // The stored modePercent is redrawn, so a rebuild keeps each tab's progress, e.g.
                // "60%" stays on its badge.
                updateTabProgress(tableBean, tableBean.getModePercent());
                // 初始化选中状态
                updateTabView(i, currentTab, view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click finds its own index by identity among tabContain's children;
                        // this matches the pager index because null beans are skipped both here
                        // and in fragments.
                        for (int ii = 0; ii < tabContain.getChildCount(); ii++) {
                            View child = tabContain.getChildAt(ii);
                            if (child == v) {
                                child.setSelected(true);
                                viewPage.setCurrentItem(ii);
                            } else {
                                child.setSelected(false);
                            }
                        }
                    }
                });
                tabContain.addView(view, linearParam);
            }
        }


        // fragments is cleared and refilled in place, so it remains the same list object that
        // setupViewPager handed to the adapter.
        fragments.clear();
        for (OrderTableBean tableBean : orderTables) {
            if (tableBean != null) {
                fragments.add(tableBean.getFragment());
            }
        }
    }

    private void setupViewPager() {
        pagerAdapter = new TableFragmentPagerAdapter(this, getSupportFragmentManager(), fragments);
        // ViewPager keeps this many pages alive on each side of the current one, so all five tabs
        // stay created, which the isResumed checks and fragment casts below rely on.
        viewPage.setOffscreenPageLimit(6);
        viewPage.setAdapter(pagerAdapter);
        viewPage.addOnPageChangeListener(this);
    }

    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_right_custom:
                // Submission goes through a confirm dialog; the completeness check, the
                // service-manager check and the navigation all run only after the user confirms.
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int i) {
                        // isAllCompleted shows its own toast naming the first unfinished tab, so
                        // nothing else is shown when it fails.
                        if (isAllCompleted()) {
                            if (null == selectedManager && AppUtils.getPendingCode() != 3 && AppUtils.getPendingCode() != 4) {
                                CustomToast.getInstance().showMessage("服务门店不能为空");
                            } else {
                                // For any type other than "203" a confirmed submit does nothing.
                                if ("203".equals(orderType)) {
                                    // 车贷官织贷交单
                                    Intent intent = new Intent(ECheDaiOrderActivity.this, EcheDaiConfirmActivity.class);
                                    intent.putExtra("bean", orderInfo);
                                    intent.putExtra("draftId", draftId);
                                    intent.putExtra("startTime", startTime);
                                    intent.putExtra("virtual", selectedManager);
                                    startActivity(intent);

                                }

                            }
                        }
                    }

                    @Override
                    public void onDialogDismiss(int i) {

                    }
                }, "", "是否已保存所有信息", "确定", "取消", 1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab clicks call setCurrentItem, which fires this callback, so tab recoloring always
        // flows through selectTab whether the user taps or the pager moves.
        viewPage.setCurrentItem(position);
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabContain.getChildCount(); i++) {
            View child = tabContain.getChildAt(position);
            int left = child.getLeft();
            int width = child.getMeasuredWidth();
            // Centers the selected tab on screen: a tab at left 810 and width 270 on a 1080 px
            // screen gives 810 - 540 + 135 = 405.
            int target = (left - screenWidth / 2) + (width / 2);
            orderTab.smoothScrollTo(target, 0);
        }
        for (int i = 0; i < tabContain.getChildCount(); i++) {
            updateTabView(i, position, tabContain.getChildAt(i));
        }
    }


    /**
     * 更新tab的值
     *
     * @param index      tab索引
     * @param currentTab 当前选择的tab索引
     * @param v          更新的view
     */
    private void updateTabView(int index, int currentTab, View v) {
        // A fresh holder is made from the view on every call, so it works for any tab view without
        // a cached holder; icons come from orderTables at the same index.
        TableItemHolder tableHolder = new TableItemHolder(v);
        boolean isSelected = false;
        if (index == currentTab) {
            // 选中
            isSelected = true;
            tableHolder.modeIcon.setImageResource(orderTables.get(index).getSelectIcon());
            tableHolder.modeName.setTextColor(Color.parseColor("#CEA76E"));
            tableHolder.modeLine.setBackgroundResource(R.color.xf_green);
        } else {
            // 未选中
            isSelected = false;
            tableHolder.modeIcon.setImageResource(orderTables.get(index).getNormalIcon());
            tableHolder.modeName.setTextColor(Color.parseColor("#7C7F82"));
            tableHolder.modeLine.setBackgroundResource(R.color.white);
        }
        v.setSelected(isSelected);
    }


    //////////////////////////////////////////CustomerInfoView/////////////////////////////////////////////
    private void showSaveSuccess() {
        showToast("保存成功");
    }

    /**
     * The picked draft comes back in onActivityResult under this same TYPE_SELECT request code.
     */
    public void openCustomerManager() {

        CustomerManagerV2Activity.start(this, CustomerManagerV2Activity.TYPE_SELECT);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    //====================车贷官织贷

    /**
     * 个人信息
     *
     * @param baseModel 返回
     */
    @Override
    public void showModel(ModelBean baseModel) {
        // A numeric save result becomes the new draft id, e.g. a parsed 57.0 becomes "57"; this
        // runs before caching so the cache entry uses the new id.
        if (baseModel.getData() != null && baseModel.getData() instanceof Number) {
            draftId = "" + ((Number) baseModel.getData()).intValue();
        }

        if ("203".equals(orderType)) {
            if (null != orderInfo.getCustomerInfo()) {
                setTabPercentAndRefresh(0, orderInfo.getCustomerInfo().getCompleteness());
            }
            // The personal section is cached under draftId; the other save callbacks below cache
            // their own sections the same way.
            ECheDaiCacheDaoOpe.getInstance(this).insertPersonalInfoDataEntityJson(draftId, presenter.getPersonalInfo());
        }

        showSaveSuccess();
    }

    @Override
    public void showVirtualManager(VirtualManagerBean virtualManagerBean) {
        // A null payload leaves the current manager list unchanged; otherwise the list is replaced
        // wholesale rather than merged.
        if (null != virtualManagerBean.getData()) {
            if (!managerList.isEmpty()) {
                managerList.clear();
            }
            managerList.addAll(virtualManagerBean.getData());
        }
    }

    /**
     * 车辆信息
     */
    @Override
    public void onSaveDone() {
        // Updates tab 1 (vehicle) from orderInfo and caches the vehicle section; the tab index
        // must exist because setTabPercentAndRefresh does not check bounds.
        if ("203".equals(orderType)) {
            if (null != orderInfo.getCustomerVehicle()) {
                setTabPercentAndRefresh(1, orderInfo.getCustomerVehicle().getCompleteness());
            }
            ECheDaiCacheDaoOpe.getInstance(this).insertVehicleInfoDataEntityJson(draftId, presenter.getVehicleInfo());
        }

        showSaveSuccess();
    }

    /**
     * 职业信息
     */
    @Override
    public void onSubmitDone() {
        // Updates the tab at index 4 with the company completeness; this requires the optional
        // fifth tab to be present, or the lookup throws.
        if ("203".equals(orderType)) {
            if (null != orderInfo.getCustomerCompany()) {
                setTabPercentAndRefresh(4, orderInfo.getCustomerCompany().getCompleteness());
            }
            ECheDaiCacheDaoOpe.getInstance(this).insertProfessionalInfoDataEntityJson(draftId, presenter.getCompanyInfo());
        }

        showSaveSuccess();
    }

    @Override
    public void onCheckDone() {
        // Shares index 4 with onSubmitDone, which fits because only one of the professional and
        // enterprise tabs sits there at a time.
        if ("203".equals(orderType)) {
            if (null != orderInfo.getCustomerEnterprise()) {
                setTabPercentAndRefresh(4, orderInfo.getCustomerEnterprise().getCompleteness());
            }
            ECheDaiCacheDaoOpe.getInstance(this).insertEnterPriseInfoDataEntityJson(draftId, presenter.getEnterpriseInfo());
        }

        showSaveSuccess();

    }

    /**
     * 信用信息
     */
    @Override
    public void showContactSaved() {
        // Updates tab 2 with the credit completeness and caches the credit section.
        if ("203".equals(orderType)) {
            if (null != orderInfo.getCustomerCredit()) {
                setTabPercentAndRefresh(2, orderInfo.getCustomerCredit().getCompleteness());
            }
            ECheDaiCacheDaoOpe.getInstance(this).insertCreditInfoDataEntityJson(draftId, presenter.getCreditInfo());
        }
        showSaveSuccess();
    }

    /**
     * 联系人信息
     */
    @Override
    public void showVehicleSaved() {
        // Unlike the other save callbacks, both the tab update and the cache write are skipped
        // when the relative section is null.
        if ("203".equals(orderType) && null != orderInfo.getCustomerRelative()) {
            setTabPercentAndRefresh(3, orderInfo.getCustomerRelative().getCompleteness());
            ECheDaiCacheDaoOpe.getInstance(this).insertContactsInfoDataEntityJson(draftId, presenter.getContactInfo());
        }

        showSaveSuccess();
    }

    @Override
    public void showCompanySaved() {

    }

    //===============车贷官织贷========================================================
    @Override
    public void showOrderInfo(CommonOrderInfoBean orderInfoBean) {
        LogUtil.logError("onQueryCydDraftInfoSuccess time: " + System.currentTimeMillis());
        // The fill is skipped if the first fragment is not resumed yet, so orderInfo is still kept
        // for later use, but the tabs are not refreshed now.
        if (orderInfoBean.getData() != null) {
            orderInfo = orderInfoBean.getData();
            //根据指定的orderInfo显示各个Tab的内容
            if (orderTables.get(0).getFragment().isResumed()) {

                // Direct mode is used for restored or fetched drafts, while a draft picked in
                // onActivityResult uses filter mode.
                relativeType = XinDiDaiRelativiesInfoFragment.MODE_DIRECT;
                fillOrderTabs(orderInfo);
            }
        }
    }

    @Override
    public void showSelectedOrder(CommonOrderInfoBean bean) {
        LogUtil.logError("onQueryEcdDraftInfoSuccess");
        // Same as showOrderInfo, but it fills through fillFragmentsFromOrder and then always sets
        // the fifth tab from the business type, whether or not the fill ran.
        if (bean.getData() != null) {
            orderInfo = bean.getData();
            if (orderTables.get(0).getFragment().isResumed()) {
                relativeType = XinDiDaiRelativiesInfoFragment.MODE_DIRECT;
                fillFragmentsFromOrder(orderInfo);
            }
            if (bean.getData().getCustomerInfo() != null) {
                updateProfessionalTab(bean.getData().getCustomerInfo().getApplyBuzType());
            }
        }

    }

    @Override
    public void showAuditTime(AuditTimeBean timeBean) {
        // Without a server time it falls back to current epoch seconds, e.g. 1234567 ms becomes
        // "1234".
        if (null != timeBean && null != timeBean.getData()) {
            startTime = timeBean.getData();
        } else {
            startTime = String.valueOf(System.currentTimeMillis() / 1000L);
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void showOption(OptionBean optionBean) {
        if (null != optionBean && null != optionBean.getData()) {
            // The options are cached as JSON and kept. The screen data is loaded only if the pager
            // has not been set up yet.
            SharedPrefsStore.getInstance(this).saveOptions(GsonUtil.toJson(optionBean.getData()));
            optionData = optionBean.getData();
            if (null == pagerAdapter) {
                loadOrderData();
            }
        } else {
            // On a null bean or null data, optionData and the cached options stay as they were.
            CustomToast.getInstance().showMessage("数据异常！");
        }
    }

    @Override
    public void showSelectError(String errorMsg, int errorCode) {
        CustomToast.getInstance().showMessage(errorMsg);
    }

    /**
     * "1" puts the professional tab at index 4, "0" the enterprise tab, and any other value
     * removes a fifth tab if there is one.
     */
    public void updateCompanyOrEnterpriseTab(String job) {
        if (TYPE_COMPANY.equals(job)) {
            // Needs at least four tabs already: with exactly four the new one is appended, with
            // five it replaces the existing fifth tab.
            if (orderTables.size() <= 4) {
                orderTables.add(4, professionalTab);
            } else {
                orderTables.set(4, professionalTab);
            }
            // Rebuilding and notifying the adapter keeps the tab strip, the fragments list and the
            // pager in step after the swap.
            buildTabs();

            pagerAdapter.notifyDataSetChanged();
            BaseCompanyBean companyInfo = orderInfo.getCustomerCompany();
            if (companyInfo != null) {
                // A null completeness keeps the percent the tab already had, which buildTabs has
                // just redrawn.
                if (companyInfo.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(companyInfo.getCompleteness());
                    updateTabProgress(orderTables.get(4), companyInfo.getCompleteness());
                }
            } else {
                // The empty bean only feeds the fragment below; orderInfo itself still holds no
                // company section.
                companyInfo = new BaseCompanyBean();
                updateTabProgress(orderTables.get(4), "0%");
            }
            // The fragment is filled only if it is resumed; otherwise it shows nothing from
            // orderInfo until a later fill.
            if (orderTables.get(4).getFragment().isResumed()) {
                ((EProfessionalInfoFragment) orderTables.get(4).getFragment()).showCompanyInfo(companyInfo);
            }

        } else if ("0".equals(job)) {
            if (orderTables.size() <= 4) {
                orderTables.add(4, enterpriseTab);
            } else {
                orderTables.set(4, enterpriseTab);
            }
            buildTabs();

            pagerAdapter.notifyDataSetChanged();
            BaseEnterpriseBean enterprise = orderInfo.getCustomerEnterprise();
            if (enterprise != null) {
                if (enterprise.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(enterprise.getCompleteness());
                    updateTabProgress(orderTables.get(4), enterprise.getCompleteness());
                }
            } else {
                enterprise = new BaseEnterpriseBean();
                updateTabProgress(orderTables.get(4), "0%");
            }
            if (orderTables.get(4).getFragment().isResumed()) {
                ((EEnterpriseInfoFragment) orderTables.get(4).getFragment()).showEnterpriseInfo(enterprise);
            }
        } else {
            // Removal happens only when a fifth tab exists, so four-tab orders are left untouched.
            if (orderTables.size() > 4) {
                orderTables.remove(4);
                buildTabs();
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same swap as updateCompanyOrEnterpriseTab but keyed on "20301" and "20302"; any other value
     * leaves the tabs as they are instead of removing the fifth one.
     */
    public void updateProfessionalTab(String professionalType) {
        LogUtil.logError(professionalType);
        if ("20301".equals(professionalType)) {
            if (orderTables.size() <= 4) {
                orderTables.add(4, professionalTab);
            } else {
                orderTables.set(4, professionalTab);
            }
            buildTabs();

            pagerAdapter.notifyDataSetChanged();
            BaseCompanyBean companyInfo = orderInfo.getCustomerCompany();
            if (companyInfo != null) {
                if (companyInfo.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(companyInfo.getCompleteness());
                    updateTabProgress(orderTables.get(4), companyInfo.getCompleteness());
                }
            } else {
                companyInfo = new BaseCompanyBean();
                updateTabProgress(orderTables.get(4), "0%");
            }
            if (orderTables.get(4).getFragment().isResumed()) {
                ((EProfessionalInfoFragment) orderTables.get(4).getFragment()).showCompanyInfo(companyInfo);
            }

        } else if ("20302".equals(professionalType)) {
            if (orderTables.size() <= 4) {
                orderTables.add(4, enterpriseTab);
            } else {
                orderTables.set(4, enterpriseTab);
            }
            buildTabs();

            pagerAdapter.notifyDataSetChanged();
            BaseEnterpriseBean enterprise = orderInfo.getCustomerEnterprise();
            if (enterprise != null) {
                if (enterprise.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(enterprise.getCompleteness());
                    updateTabProgress(orderTables.get(4), enterprise.getCompleteness());
                }
            } else {
                enterprise = new BaseEnterpriseBean();
                updateTabProgress(orderTables.get(4), "0%");
            }
            if (orderTables.get(4).getFragment().isResumed()) {
                ((EEnterpriseInfoFragment) orderTables.get(4).getFragment()).showEnterpriseInfo(enterprise);
            }
        }
    }

    /**
     * Stops at the first tab whose percent is not exactly 100 and names it in a toast; with no
     * tabs at all it returns true.
     */
    private boolean isAllCompleted() {
        boolean isCompleted = true;
        for (OrderTableBean data : orderTables) {
            // Both a full-width and an ASCII percent sign count as complete, matching
            // updateTabProgress.
            if (!"100％".equals(data.getModePercent()) && !"100%".equals(data.getModePercent())) {
                isCompleted = false;
                ToastUtils.showShort(data.getModeName() + "未填写完整！");
                break;
            }
        }
        return isCompleted;
    }

    /**
     * 设置指定tab的完成度
     *
     * @param index 索引号
     */
    public void setTabPercent(int index, String percent) {
        // Out-of-range indexes are ignored here, unlike setTabPercentAndRefresh, which throws.
        if (orderTables.size() > index) {
            orderTables.get(index).setModePercent(percent);
            updateTabProgress(orderTables.get(index), percent);
        }
    }

    /**
     * The percent is stored as given, and only the badge text falls back to "0%"; an empty string
     * stays stored as "", which isAllCompleted still treats as incomplete.
     */
    public void setTabPercentAndRefresh(int index, String percent) {
        orderTables.get(index).setModePercent(percent);
        if (AppUtils.isBlank(percent)) {
            percent = "0%";
        }
        updateTabProgress(orderTables.get(index), percent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The request code is the TYPE_SELECT passed by openCustomerManager. The draft arrives
            // as JSON under "data". If it does not parse, orderInfo stays as it was, but the
            // fragments are still refilled from it below.
            if (requestCode == CustomerManagerV2Activity.TYPE_SELECT) {
                String dataString = data.getStringExtra("data");
                LogUtil.logError(dataString);
                CommonOrderInfoBean.DataBean fetchDraft = GsonUtil.fromJson(dataString, CommonOrderInfoBean.DataBean.class);
                if (fetchDraft != null) {
                    // Completeness is reset to "0%" in every section of the picked draft, so each
                    // tab must be saved again before the order can be submitted.
                    orderInfo = fetchDraft;

                    if (fetchDraft.getCustomerInfo() != null) {
                        fetchDraft.getCustomerInfo().setCompleteness("0%");
                        attachPersonalMedia(fetchDraft.getCustomerInfo());
                    }

                    if (fetchDraft.getCustomerVehicle() != null) {
                        fetchDraft.getCustomerVehicle().setCompleteness("0%");
                        attachVehicleMedia(fetchDraft.getCustomerVehicle());
                    }
                    if (fetchDraft.getCustomerHouse() != null) {
                        fetchDraft.getCustomerHouse().setCompleteness("0%");
                        attachHouseMedia(fetchDraft.getCustomerHouse());
                    }

                    if (fetchDraft.getCustomerCompany() != null) {
                        fetchDraft.getCustomerCompany().setCompleteness("0%");
                        attachCompanyMedia(fetchDraft.getCustomerCompany());
                    }

                    if (fetchDraft.getCustomerEnterprise() != null) {
                        fetchDraft.getCustomerEnterprise().setCompleteness("0%");
                        attachEnterpriseMedia(fetchDraft.getCustomerEnterprise());
                    }

                    if (fetchDraft.getCustomerCredit() != null) {
                        fetchDraft.getCustomerCredit().setCompleteness("0%");
                        attachCreditMedia(fetchDraft.getCustomerCredit());
                    }

                    // Runs after attachVehicleMedia and replaces the vehicle's 203_9 group, so
                    // type "9" images added there are overwritten whenever a matching car image
                    // exists.
                    if (fetchDraft.getCarMedia() != null && fetchDraft.getCarMedia().size() > 0) {
                        attachCarMedia(fetchDraft.getCarMedia());
                    }
                    if (fetchDraft.getCustomerRelative() != null) {
                        fetchDraft.getCustomerRelative().setCompleteness("0%");
                    }
                }

                //以filter模式渲染联系人
                relativeType = XinDiDaiRelativiesInfoFragment.MODE_FILTER;
                // The fill runs even when the result did not parse, using whatever orderInfo
                // already held.
                if ("203".equals(orderType)) {
                    fillFragmentsFromOrder(orderInfo);
                }

            }
        }
    }

    /**
     * 复制要使用的草稿
     */
    private void attachPersonalMedia(BasePersonalBean customerInfo) {
        // Media are sorted into path-map groups by type string, with types "12" and "13" handled
        // and others ignored; items are appended, so any group contents already there are kept.
        List<ImageBaseBean> medias = customerInfo.getMedia();
        if (medias != null && medias.size() > 0) {
            for (ImageBaseBean base : medias) {
                if ("203".equals(orderType)) {
                    if ("12".equals(base.getType())) {
                        base.setProdType("203");
                        customerInfo.getPathMap().get_$203_12().add(base);
                    } else if ("13".equals(base.getType())) {
                        base.setProdType("203");
                        customerInfo.getPathMap().get_$203_13().add(base);
                    }
                }
            }
        }
    }


    /**
     * 将子类型为1、11、13、14的车辆图片放入车辆信息的203_9图片组
     *
     * @param carMedia
     */
    private void attachCarMedia(List<ImageBaseBean> carMedia) {
        if ("203".equals(orderType)) {
            ArrayList<ImageBaseBean> arrs = new ArrayList<>();
            for (ImageBaseBean base : carMedia) {
                if (base.getSubType() == 1 || base.getSubType() == 11
                        || base.getSubType() == 13 || base.getSubType() == 14) {
                    base.setProdType("203");
                    arrs.add(base);
                }
            }
            if (arrs.size() > 0) {
                if (orderInfo.getCustomerVehicle() == null) orderInfo.setCustomerVehicle(new BaseVehicleBean());
                // The group is set rather than appended to, and a vehicle section is created if
                // the draft had none; with no matching images nothing changes.
                orderInfo.getCustomerVehicle().getPathMap().set_$203_9(arrs);
            }
        }
    }

    /**
     * Vehicle media of types 9, 11, 14, 15 and 16 each go to their own 203 group, tagged with prod
     * type "203"; other types are dropped.
     */
    private void attachVehicleMedia(BaseVehicleBean customerVehicle) {
        List<ImageBaseBean> medias = customerVehicle.getMedia();

        if (medias != null && medias.size() > 0) {
            for (ImageBaseBean base : medias) {
                if ("203".equals(orderType)) {
                    if ("9".equals(base.getType())) {
                        base.setProdType("203");
                        customerVehicle.getPathMap().get_$203_9().add(base);
                    } else if ("11".equals(base.getType())) {
                        base.setProdType("203");
                        customerVehicle.getPathMap().get_$203_11().add(base);
                    } else if ("14".equals(base.getType())) {
                        base.setProdType("203");
                        customerVehicle.getPathMap().get_$203_14().add(base);
                    } else if ("15".equals(base.getType())) {
                        base.setProdType("203");
                        customerVehicle.getPathMap().get_$203_15().add(base);
                    } else if ("16".equals(base.getType())) {
                        base.setProdType("203");
                        customerVehicle.getPathMap().get_$203_16().add(base);
                    }
                }
            }

        }
    }

    /**
     * Company media of types 17 and 18 are routed and tagged the same way; only when the order
     * type is "203".
     */
    private void attachCompanyMedia(BaseCompanyBean customerCompany) {
        List<ImageBaseBean> medias = customerCompany.getMedia();
        if (medias != null && medias.size() > 0) {
            for (ImageBaseBean base : medias) {
                if ("203".equals(orderType)) {
                    if ("17".equals(base.getType())) {
                        base.setProdType("203");
                        customerCompany.getPathMap().get_$203_17().add(base);
                    } else if ("18".equals(base.getType())) {
                        base.setProdType("203");
                        customerCompany.getPathMap().get_$203_18().add(base);
                    }
                }
            }
        }
    }

    /**
     * Enterprise media of types 18, 19 and 20 go to their groups; type 18 goes to an enterprise
     * group here, separate from the company one.
     */
    private void attachEnterpriseMedia(BaseEnterpriseBean customerEnterprise) {
        List<ImageBaseBean> medias = customerEnterprise.getMedia();
        if (medias != null && medias.size() > 0) {
            for (ImageBaseBean base : medias) {
                if ("203".equals(orderType)) {
                    if ("18".equals(base.getType())) {
                        base.setProdType("203");
                        customerEnterprise.getPathMap().get_$203_18().add(base);
                    } else if ("19".equals(base.getType())) {
                        base.setProdType("203");
                        customerEnterprise.getPathMap().get_$203_19().add(base);
                    } else if ("20".equals(base.getType())) {
                        base.setProdType("203");
                        customerEnterprise.getPathMap().get_$203_20().add(base);
                    }
                }
            }
        }
    }

    /**
     * Credit media of types 6 and 21 are routed into their 203 groups.
     */
    private void attachCreditMedia(BaseCreditBean customerCredit) {
        List<ImageBaseBean> medias = customerCredit.getMedia();
        if (medias != null && medias.size() > 0) {
            for (ImageBaseBean base : medias) {
                if ("203".equals(orderType)) {
                    if ("6".equals(base.getType())) {
                        base.setProdType("203");
                        customerCredit.getPathMap().get_$203_6().add(base);
                    } else if ("21".equals(base.getType())) {
                        base.setProdType("203");
                        customerCredit.getPathMap().get_$203_21().add(base);
                    }
                }
            }
        }
    }


    /**
     * House media of type "1" go to the 201_1 group with prod type "201", whatever orderType
     * holds.
     */
    private void attachHouseMedia(BaseHouseBean customerHouse) {
        List<ImageBaseBean> medias = customerHouse.getMedia();
        if (medias != null && medias.size() > 0) {
            for (ImageBaseBean base : medias) {
                if ("201".equals("201")) {
                    if ("1".equals(base.getType())) {
                        base.setProdType("201");
                        customerHouse.getPathMap().get_$201_1().add(base);
                    }
                }


            }

        }
    }

    /**
     * Each of the four base sections follows one rule: a non-blank completeness is stored and
     * shown, a blank one only shows "0%", and a missing section becomes an empty bean so each
     * fragment gets a non-null object.
     */
    private void fillOrderTabs(CommonOrderInfoBean.DataBean dataBean) {

        if (dataBean.getCustomerInfo() != null) {
            personalInfo = dataBean.getCustomerInfo();
            if (!AppUtils.isBlank(personalInfo.getCompleteness())) {
                orderTables.get(0).setModePercent(personalInfo.getCompleteness());
                updateTabProgress(orderTables.get(0), personalInfo.getCompleteness());
                // The fifth tab is set up only when the personal section has a non-blank
                // completeness; otherwise any existing fifth tab stays as it is.
                updateCompanyOrEnterpriseTab(personalInfo.getJob());
            } else {
                updateTabProgress(orderTables.get(0), "0%");
            }
        } else {
            updateTabProgress(orderTables.get(0), "0%");
            personalInfo = new BasePersonalBean();
        }
        ((EPersonalInfoFragment) orderTables.get(0).getFragment()).fillPersonalInfo(personalInfo);


        BaseVehicleBean vehicleInfo = dataBean.getCustomerVehicle();
        if (vehicleInfo != null) {
            if (!AppUtils.isBlank(vehicleInfo.getCompleteness())) {
                orderTables.get(1).setModePercent(vehicleInfo.getCompleteness());
                updateTabProgress(orderTables.get(1), vehicleInfo.getCompleteness());
            } else {
                updateTabProgress(orderTables.get(1), "0%");
            }
        } else {
            vehicleInfo = new BaseVehicleBean();
            updateTabProgress(orderTables.get(1), "0%");
        }
        ((EVehicleInfoFragment) orderTables.get(1).getFragment()).showVehicleInfo(vehicleInfo);


        BaseCreditBean creditInfo = dataBean.getCustomerCredit();
        if (creditInfo != null) {
            if (!AppUtils.isBlank(creditInfo.getCompleteness())) {
                orderTables.get(2).setModePercent(creditInfo.getCompleteness());
                updateTabProgress(orderTables.get(2), creditInfo.getCompleteness());
            } else {
                updateTabProgress(orderTables.get(2), "0%");
            }
        } else {
            creditInfo = new BaseCreditBean();
            updateTabProgress(orderTables.get(2), "0%");
        }
        ((ECreditinfoFragment) orderTables.get(2).getFragment()).showCreditInfo(creditInfo);

        fillRelativeTab(dataBean);
    }


    /**
     * Public so the contact section can be refilled on its own; the fragment's rendering mode
     * comes from relativeType, which must be set first.
     */
    public void fillRelativeTab(CommonOrderInfoBean.DataBean dataBean) {
        BaseRelativeBean relativeInfo = dataBean.getCustomerRelative();
        if (relativeInfo != null) {
            if (!AppUtils.isBlank(relativeInfo.getCompleteness())) {
                orderTables.get(3).setModePercent(relativeInfo.getCompleteness());
                updateTabProgress(orderTables.get(3), relativeInfo.getCompleteness());
            } else {
                updateTabProgress(orderTables.get(3), "0%");
            }
        } else {
            relativeInfo = new BaseRelativeBean();
            updateTabProgress(orderTables.get(3), "0%");
        }
        ((EContactInfoFragmentV2) orderTables.get(3).getFragment()).fillRelatives(relativeInfo, relativeType);
    }

    /**
     * Unlike fillOrderTabs, a blank completeness leaves the badge untouched, and fragments are
     * taken from the fragments list, which lines up with orderTables by the buildTabs rule.
     */
    private void fillFragmentsFromOrder(CommonOrderInfoBean.DataBean dataBean) {

        // This local shadows the personalInfo field, so the field keeps its earlier value.
        BasePersonalBean personalInfo = dataBean.getCustomerInfo();
        if (personalInfo != null) {
            if (!AppUtils.isBlank(personalInfo.getCompleteness())) {
                orderTables.get(0).setModePercent(personalInfo.getCompleteness());
                updateTabProgress(orderTables.get(0), personalInfo.getCompleteness());
            }
        } else {
            personalInfo = new BasePersonalBean();
            updateTabProgress(orderTables.get(0), "0%");
        }
        ((EPersonalInfoFragment) fragments.get(0)).fillPersonalInfo(personalInfo);

        BaseVehicleBean vehicleInfo = dataBean.getCustomerVehicle();
        if (vehicleInfo != null) {
            if (!AppUtils.isBlank(vehicleInfo.getCompleteness())) {
                orderTables.get(1).setModePercent(vehicleInfo.getCompleteness());
                updateTabProgress(orderTables.get(1), vehicleInfo.getCompleteness());
            }
        } else {
            vehicleInfo = new BaseVehicleBean();
            updateTabProgress(orderTables.get(1), "0%");
        }
        ((EVehicleInfoFragment) fragments.get(1)).showVehicleInfo(vehicleInfo);//车辆


        BaseCreditBean creditInfo = dataBean.getCustomerCredit();
        if (creditInfo != null) {
            if (!AppUtils.isBlank(creditInfo.getCompleteness())) {
                orderTables.get(2).setModePercent(creditInfo.getCompleteness());
                updateTabProgress(orderTables.get(2), creditInfo.getCompleteness());
            }
        } else {
            creditInfo = new BaseCreditBean();
            updateTabProgress(orderTables.get(2), "0%");
        }
        ((ECreditinfoFragment) fragments.get(2)).showCreditInfo(creditInfo);//信用

        BaseRelativeBean relativeInfo = dataBean.getCustomerRelative();
        if (relativeInfo != null) {
            if (!AppUtils.isBlank(relativeInfo.getCompleteness())) {
                orderTables.get(3).setModePercent(relativeInfo.getCompleteness());
                updateTabProgress(orderTables.get(3), relativeInfo.getCompleteness());
            }
        } else {
            relativeInfo = new BaseRelativeBean();
            updateTabProgress(orderTables.get(3), "0%");
        }

        ((EContactInfoFragmentV2) fragments.get(3)).fillRelatives(relativeInfo, relativeType);//联系人


    }

    /**
     * 设置百分数
     */
    private void updateTabProgress(OrderTableBean tableBean, String percent) {
        // A full-width or ASCII "100%" hides the badge and shows the complete icon; any other
        // text, including "0%", is shown in the badge.
        if ("100％".equals(percent) || "100%".equals(percent)) {
            tableBean.getBadgeView().setVisibility(View.GONE);
            tableBean.getHolder().completeIcon.setVisibility(View.VISIBLE);
        } else {
            tableBean.getBadgeView().setVisibility(View.VISIBLE);
            tableBean.getHolder().completeIcon.setVisibility(View.GONE);
            tableBean.getBadgeView().setText(percent);
        }
    }
}
