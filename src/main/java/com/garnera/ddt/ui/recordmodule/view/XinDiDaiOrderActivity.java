/*
 * An Android screen that takes a loan application section by section. Each section is a page in a
 * ViewPager, and a custom tab strip above the pager shows that section's completion percentage as
 * a badge. loadIntentData reads the draft id, order type and options from the Intent and fills
 * orderTables with four fixed sections. buildTabs then inflates one tab view per entry and copies
 * the fragments into the list the pager adapter is built from. Presenter callbacks and the
 * customer-picker result replace orderInfo and push each section into its fragment and badge, and
 * a job-type value adds, swaps or drops a fifth tab at index 4. Submission is allowed only when
 * every tab reads 100% and a virtual manager is chosen (unless pending code 3 or 4).
 */
package com.garnera.ddt.ui.recordmodule.view;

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

/**
 * Serves both as the ViewPager's page-change listener, keeping the tab strip's highlight and
 * scroll in step with the current page, and as the presenter's view, receiving load and save
 * results.
 */
public class XinDiDaiOrderActivity extends BaseActivity<RecordPresenter, FormalOrderModel> implements ViewPager.OnPageChangeListener, CustomerInfoContract.CustomerInfoView {
    public static final String TYPE_TWO = "2";
    /**
     * updateCustomerTypeTab compares the customer's job value against this constant to put the
     * company tab at index 4; the other branch there compares against the literal "0" instead.
     */
    public static final String TYPE_ONE = "1";

    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.view_page)
    MyViewPage viewPage;
    @BindView(R.id.tab_contain)
    LinearLayout tabContain;
    @BindView(R.id.order_tab)
    OrderTabLayout orderTab;

    /**
     * Index of the highlighted tab; selectTab updates it and buildTabs reads it, so a rebuild
     * after a tab is added or removed keeps the same position highlighted.
     */
    private int currentIndex = 0;
    /**
     * Set to a quarter of the screen width in initParams, so four tabs fill a row; e.g. a 1080 px
     * screen gives 270 px tabs, each with 5 px margins on both sides.
     */
    private int tabWidth = 0;
    private int screenWidth = 0;

    public Map<String, String> paramMap = new HashMap<>();
    private TableFragmentPagerAdapter adapter;
    /**
     * Pages in tab order, cleared and refilled by buildTabs from orderTables rather than
     * reassigned, and passed to the adapter in setupPager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Section descriptors in tab order: setupTabs puts personal, vehicle, credit and contacts at
     * indices 0 to 3, and index 4 is the optional extra tab. Many methods read these slots by
     * fixed index, so the first four positions must not move.
     */
    public List<OrderTableBean> orderTables = new ArrayList<>();

    public OptionBean.DataBean optionData;
    /**
     * Starts as an empty bean, and every assignment shown is guarded by a null check on the new
     * value, so it is read throughout without null checks.
     */
    public CommonOrderInfoBean.DataBean orderInfo = new CommonOrderInfoBean.DataBean();
    public BasePersonalBean personalBean;

    public String draftId;
    public String orderType;
    /**
     * Filled by showAuditTime, with the current epoch seconds as fallback, and passed as an extra
     * to the confirm screen on submit.
     */
    public String startTime;
    //存放虚拟门店经理
    private VirtualManagerBean.DataBean virtualManager;
    private ArrayList<VirtualManagerBean.DataBean> virtualManagerList = new ArrayList<>();
    /**
     * Mode handed to the contacts page in fillRelativeData: MODE_DIRECT after a draft loads from
     * the presenter, MODE_FILTER after a customer is picked in onActivityResult.
     */
    public int relativeMode;
    private OrderTableBean professionalCompanyTab;
    private OrderTableBean professionalEnterpriseTab;
    /**
     * Created fresh on every loadIntentData call and swapped into index 4 of orderTables by
     * updateCustomerTypeTab; because the same descriptor is reused, its last percentage carries
     * over when the tab is re-added.
     */
    private OrderTableBean companyTab;
    private OrderTableBean enterpriseTab;

    public String extraInfo;

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }


    public VirtualManagerBean.DataBean getVirtualManager() {
        return virtualManager;
    }

    public void setVirtualManager(VirtualManagerBean.DataBean virtualManager) {
        this.virtualManager = virtualManager;
    }

    public ArrayList<VirtualManagerBean.DataBean> getVirtualManagerList() {
        return virtualManagerList;
    }

    /**
     * Refills the existing list in place, so a list obtained earlier from getVirtualManagerList
     * sees the new entries; data must not be null, since ArrayList.addAll throws
     * NullPointerException on null.
     */
    public void setVirtualManagerList(List<VirtualManagerBean.DataBean> data) {
        if (!virtualManagerList.isEmpty()) {
            virtualManagerList.clear();
        }
        virtualManagerList.addAll(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_formal_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("录单");
        titleRightCustom.setText("交单");
        titleRightCustom.setTextColor(getResources().getColor(R.color.xf_green));
        titleRightCustom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_ic_submit, 0, 0, 0);
        titleRightCustom.setVisibility(View.VISIBLE);
        // Example: screenWidth 1080 gives tabWidth 270; integer division drops any remainder, so
        // 1081 also gives 270.
        screenWidth = (int) AppUtils.getScreenWidth();
        tabWidth = screenWidth / 4;
        viewPage.setNoScroll(true);
    }

    @Override
    public void initData() {
        // Pending codes 3 and 4 skip the customer refresh here and are also exempt from the
        // virtual-manager check when submitting.
        if (AppUtils.getPendingCode() != 3 && AppUtils.getPendingCode() != 4) {
            presenter.refreshCustomer();
        }

    }

    @Override
    public void initListener() {
        loadIntentData();
    }

    /**
     * Order matters: setupTabs fills orderTables, companyTab and enterpriseTab get new fragments,
     * then buildTabs makes the views and page list and setupPager installs a new adapter.
     * showOption calls this again, which rebuilds everything with new fragment instances and
     * repeats the presenter requests.
     */
    private void loadIntentData() {
        draftId = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("type");
        optionData = (OptionBean.DataBean) getIntent().getSerializableExtra("optionBeanData");
        setupTabs(orderType);
        presenter.loadCustomerInfo();
        companyTab = new OrderTableBean(new XinDiDaiCompanyInfoFragment(), "工作信息", "0%", "", R.drawable.companyinformation_sel, R.drawable.companyinformation_nor);
        enterpriseTab = new OrderTableBean(new XinDiDaiEnterpriseInfoFragment(), "企业信息", "0%", "", R.drawable.enterprise_sel, R.drawable.enterprise_nor);
        buildTabs();
        setupPager();
    }

    private void setupTabs(String orderType) {
        LogUtil.logError(orderType);
        // The draft is fetched by code only when both the order type and the draft id are present;
        // a new order with no id skips the fetch.
        if (!AppUtils.isBlank(orderType) && !AppUtils.isBlank(draftId)) {
            presenter.fetchByCode(draftId);
        }
        // Cleared first so a second call from showOption replaces the four sections instead of
        // appending another four.
        orderTables.clear();
        orderTables.add(new OrderTableBean(new XinDiDaiPersonalInfoFragment(), "个人信息", "0%", "", R.drawable.personaldata_sel, R.drawable.personaldata_nor));
        orderTables.add(new OrderTableBean(new XinDiDaiVehicleInfoFragment(), "车辆信息", "0%", "", R.drawable.vehicleinfo_sel, R.drawable.vehicleinfo_nor));
        orderTables.add(new OrderTableBean(new XinDiDaiCreditInfoFragment(), "信用信息", "0%", "", R.drawable.credit_sel, R.drawable.credit_nor));
        orderTables.add(new OrderTableBean(new XinDiDaiRelativiesInfoFragment(), "联系人信息", "0%", "", R.drawable.contacts_sel, R.drawable.contacts_nor));
    }

    private void buildTabs() {
        // Old tab views are removed so a rebuild does not duplicate them; child j of tabContain
        // matches orderTables entry j as long as no entry is null, since a null entry adds no
        // view.
        tabContain.removeAllViews();
        orderTab.init(this, screenWidth, tabContain, null, null, null, null);
        for (int i = 0; i < orderTables.size(); i++) {
            OrderTableBean bean = orderTables.get(i);
            if (bean != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 5;
                params.rightMargin = 5;
                View tabView = LayoutInflater.from(this).inflate(R.layout.item_order_tab, null);
                TableItemHolder holder = new TableItemHolder(tabView);
                holder.modeName.setText(bean.getModeName());

                // The badge sits on the tab icon and shows the section percentage; it and the
                // holder are stored on the descriptor because updateTabBadge reaches the views
                // only through them.
                BadgeView badgeView = new BadgeView(this, holder.modeIcon);
                badgeView.setTextSize(8);//微调字体大小
                badgeView.setTextColor(Color.WHITE);//设置字体颜色
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);//设置提示位置
                badgeView.setAlpha(1);
                badgeView.setBadgeMargin(0, 0);
                badgeView.show();

                bean.setBadgeView(badgeView);
                bean.setHolder(holder);

                // Must come after setBadgeView and setHolder, since updateTabBadge dereferences
                // both; a "100%" value shows the complete icon instead of the badge.
                updateTabBadge(bean, bean.getModePercent());
                updateTabView(i, currentIndex, tabView);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab marks only that child selected and moves the pager to its
                        // position; the resulting page change reaches onPageSelected, which calls
                        // selectTab to restyle icons and colours.
                        for (int j = 0; j < tabContain.getChildCount(); j++) {
                            View view = tabContain.getChildAt(j);
                            if (view != v) {
                                view.setSelected(false);
                            } else {
                                view.setSelected(true);
                                viewPage.setCurrentItem(j);
                            }
                        }
                    }
                });
                tabContain.addView(tabView, params);
            }
        }

        // Null descriptors are skipped here too, so page positions stay aligned with the tab views
        // built above.
        fragments.clear();
        for (OrderTableBean bean : orderTables) {
            if (bean != null) {
                fragments.add(bean.getFragment());
            }
        }
    }

    private void setupPager() {
        adapter = new TableFragmentPagerAdapter(this, getSupportFragmentManager(), fragments);
        // With at most five pages, a limit of six keeps every page attached once created, which
        // the isResumed checks elsewhere rely on when deciding whether to fill a page directly.
        viewPage.setOffscreenPageLimit(6);
        viewPage.setAdapter(adapter);
        // The listener is removed before adding so a repeat call to setupPager, from showOption,
        // does not register it twice.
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
                //交单
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int dialogID) {
                        // checkAllComplete shows its own toast naming the first incomplete
                        // section, so a false result needs no further message here.
                        if (checkAllComplete()) {
                            if (virtualManager == null
                                    && AppUtils.getPendingCode() != 3
                                    && AppUtils.getPendingCode() != 4) {
                                CustomToast.getInstance().showMessage("服务门店不能为空");
                                return;
                            }
                            // The confirm screen receives the whole orderInfo bean plus draftId,
                            // startTime and the chosen virtual manager, which is null when pending
                            // code 3 or 4 allowed it.
                            startActivity(new Intent(XinDiDaiOrderActivity.this, CheYiDaiConfirmActivity.class)
                                    .putExtra("bean", orderInfo).putExtra("draftId", draftId)
                                    .putExtra("startTime", startTime).putExtra("virtual", virtualManager)
                            );
                        }
                    }

                    @Override
                    public void onDialogDismiss(int dialogID) {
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
        //在这里选择对应的tab并且进行切换
        viewPage.setCurrentItem(position);
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Highlights the tab at index and scrolls the strip so that tab is centred on screen.
     */
    private void selectTab(int index) {
        currentIndex = index;
        for (int i = 0; i < tabContain.getChildCount(); i++) {
            View view = tabContain.getChildAt(index);
            int length = view.getMeasuredWidth();
            // Offset that centres the tab; e.g. left 540, width 270 and screen 1080 give 540 + 135
            // - 540 = 135. A negative result scrolls to the start.
            int scrollX = view.getLeft() + length / 2 - screenWidth / 2;
            orderTab.smoothScrollTo(scrollX, 0);
        }
        // Every child is restyled so only the tab at index shows the selected icon, text colour
        // and green underline.
        for (int i = 0; i < tabContain.getChildCount(); i++) {
            updateTabView(i, index, tabContain.getChildAt(i));
        }
    }

    /**
     * Styles one tab view as selected when index equals position, using the icons stored in
     * orderTables at index, so orderTables and the child views must stay the same length.
     */
    private void updateTabView(int index, int position, View view) {
        TableItemHolder holder = new TableItemHolder(view);
        boolean isSelected;
        if (index == position) {
            holder.modeIcon.setImageResource(orderTables.get(index).getSelectIcon());
            holder.modeName.setTextColor(Color.parseColor("#CEA76E"));
            holder.modeLine.setBackgroundResource(R.color.xf_green);
            isSelected = true;
        } else {
            holder.modeIcon.setImageResource(orderTables.get(index).getNormalIcon());
            holder.modeName.setTextColor(Color.parseColor("#7C7F82"));
            holder.modeLine.setBackgroundResource(R.color.white);
            isSelected = false;
        }
        view.setSelected(isSelected);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    private void showSaveSuccess() {
        showToast("保存成功");
    }

    public void openCustomerManager() {
        CustomerManagerV2Activity.start(this, CustomerManagerV2Activity.TYPE_SELECT);
    }

    /**
     * When the save result carries a number, it becomes draftId; e.g. a parsed 42.0 becomes "42"
     * through intValue, and that id is what the submit button passes to the confirm screen.
     */
    @Override
    public void showModel(ModelBean bean) {
        if (bean.getData() != null && bean.getData() instanceof Number) {
            this.draftId = String.valueOf(((Number) bean.getData()).intValue());
        }
        showSaveSuccess();
    }

    /**
     * 显示虚拟门店经理
     */
    @Override
    public void showVirtualManager(VirtualManagerBean bean) {
        // Null data leaves the current list unchanged; otherwise its contents are replaced in
        // place, as in setVirtualManagerList.
        if (bean.getData() != null) {
            if (!virtualManagerList.isEmpty()) {
                virtualManagerList.clear();
            }
            virtualManagerList.addAll(bean.getData());
        }

    }

    @Override
    public void onSaveDone() {
        showSaveSuccess();
    }

    @Override
    public void onSubmitDone() {
        showSaveSuccess();
    }

    @Override
    public void onCheckDone() {
        showSaveSuccess();
    }

    @Override
    public void showContactSaved() {
        showSaveSuccess();
    }

    @Override
    public void showVehicleSaved() {
        showSaveSuccess();
    }

    @Override
    public void showCompanySaved() {

    }


    @Override
    public void showOrderInfo(CommonOrderInfoBean bean) {
        LogUtil.logError("onQueryCydDraftInfoSuccess time: " + System.currentTimeMillis());
        if (bean.getData() != null) {
            orderInfo = bean.getData();
            // Drafts from the presenter show contacts in direct mode, unlike the filter mode used
            // after a customer is picked in onActivityResult.
            relativeMode = XinDiDaiRelativiesInfoFragment.MODE_DIRECT;
            // The loaded data is shown only if the personal page is resumed. Otherwise it stays in
            // orderInfo and relativeMode, and each page reads them when it is set up.
            if (orderTables.get(0).getFragment().isResumed()) {
                fillCustomerData(orderInfo);
            }
        }
    }

    /**
     * Unlike showOrderInfo, relativeMode is set only when the personal page is resumed, and the
     * job-type tab is updated whenever customer info is present, even if the page is not showing.
     */
    @Override
    public void showSelectedOrder(CommonOrderInfoBean bean) {
        LogUtil.logError("onQueryEcdDraftInfoSuccess");
        if (bean.getData() != null) {
            orderInfo = bean.getData();
            if (orderTables.get(0).getFragment().isResumed()) {
                relativeMode = XinDiDaiRelativiesInfoFragment.MODE_DIRECT;
                fillEcdCustomerData(orderInfo);
            }
            if (bean.getData().getCustomerInfo() != null) {
                //根据客户的业务类型来更新 信息列表
                updateJobTypeTab(bean.getData().getCustomerInfo().getApplyBuzType());
            }
        }
    }

    @Override
    public void showAuditTime(AuditTimeBean auditTimeBean) {
        // The fallback is epoch seconds from integer division; e.g. 123456789 ms gives "123456".
        if (auditTimeBean != null && auditTimeBean.getData() != null) {
            startTime = auditTimeBean.getData();
        } else {
            //时间为空时设置一个默认值
            startTime = String.valueOf(System.currentTimeMillis() / 1000);
        }

    }

    @Override
    public void showError(String message, int code) {
        showToast(message);
    }

    @Override
    public void showOption(OptionBean bean) {
        if (bean != null && bean.getData() != null) {
            // The options are stored as JSON before the screen is rebuilt, so loadIntentData and
            // the new fragments work from the new optionData.
            SharedPrefsStore.getInstance(this).saveOptions(GsonUtil.toJson(bean.getData()));
            optionData = bean.getData();
            loadIntentData();
        } else {
            CustomToast.getInstance().showMessage("数据异常！");
        }
    }

    @Override
    public void showSelectError(String message, int code) {
        CustomToast.getInstance().showMessage(message);
    }

    /**
     * 切换客户类型时候使用得方法
     */
    public void updateCustomerTypeTab(String type) {
        // Index 4 holds at most one extra tab: add inserts it when only four exist, set replaces
        // an existing fifth tab. E.g. with four tabs, "1" adds the company tab, a later "0" swaps
        // in the enterprise tab, and any other value removes it.
        if (TYPE_ONE.equals(type)) {
            if (orderTables.size() <= 4) {
                // buildTabs must run before the percentage update below, because it creates the
                // badge and holder that updateTabBadge uses for the new tab.
                orderTables.add(4, companyTab);
            } else {
                orderTables.set(4, companyTab);
            }
            buildTabs();
            adapter.notifyDataSetChanged();

            BaseCompanyBean companyInfo = orderInfo.getCustomerCompany();

            if (companyInfo != null) {
                if (companyInfo.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(companyInfo.getCompleteness());
                    updateTabBadge(orderTables.get(4), companyInfo.getCompleteness());
                }
            } else {
                companyInfo = new BaseCompanyBean();
                updateTabBadge(orderTables.get(4), "0%");
            }

            // Fills the page directly only if it is resumed; otherwise the page is expected to
            // read orderInfo when it is set up.
            if (orderTables.get(4).getFragment().isResumed()) {
                ((XinDiDaiCompanyInfoFragment) orderTables.get(4).getFragment()).fillCompanyInfo(companyInfo);
            }
        } else if ("0".equals(type)) {
            if (orderTables.size() <= 4) {
                orderTables.add(4, enterpriseTab);
            } else {
                orderTables.set(4, enterpriseTab);
            }
            buildTabs();
            adapter.notifyDataSetChanged();

            BaseEnterpriseBean enterpriseBean = orderInfo.getCustomerEnterprise();

            if (enterpriseBean != null) {
                if (enterpriseBean.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(enterpriseBean.getCompleteness());
                    updateTabBadge(orderTables.get(4), enterpriseBean.getCompleteness());
                }
            } else {
                enterpriseBean = new BaseEnterpriseBean();
                updateTabBadge(orderTables.get(4), "0%");
            }

            if (orderTables.get(4).getFragment().isResumed()) {
                ((XinDiDaiEnterpriseInfoFragment) orderTables.get(4).getFragment()).fillEnterpriseInfo(enterpriseBean);
            }
        } else if (orderTables.size() > 4) {
            orderTables.remove(4);
            buildTabs();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据客户的业务类型来更新 信息列表
     */
    public void updateJobTypeTab(String applyBuzType) {
        // Only the codes "20301" and "20302" change the fifth tab; any other value, including
        // null, leaves the tabs as they are.
        LogUtil.logError(applyBuzType);

        if ("20301".equals(applyBuzType)) {
            if (orderTables.size() <= 4) {
                orderTables.add(4, professionalCompanyTab);
            } else {
                orderTables.set(4, professionalCompanyTab);
            }
            buildTabs();
            adapter.notifyDataSetChanged();

            //工作单位
            BaseCompanyBean companyInfo = orderInfo.getCustomerCompany();

            if (companyInfo != null) {
                if (companyInfo.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(companyInfo.getCompleteness());
                    updateTabBadge(orderTables.get(4), companyInfo.getCompleteness());
                }
            } else {
                companyInfo = new BaseCompanyBean();
                updateTabBadge(orderTables.get(4), "0%");
            }

            if (orderTables.get(4).getFragment().isResumed()) {
                ((EProfessionalInfoFragment) orderTables.get(4).getFragment()).showCompanyInfo(companyInfo);
            }

        } else if ("20302".equals(applyBuzType)) {
            if (orderTables.size() <= 4) {
                orderTables.add(4, professionalEnterpriseTab);
            } else {
                orderTables.set(4, professionalEnterpriseTab);
            }
            buildTabs();
            adapter.notifyDataSetChanged();

            //企业信息
            BaseEnterpriseBean enterpriseBean = orderInfo.getCustomerEnterprise();

            if (enterpriseBean != null) {
                if (enterpriseBean.getCompleteness() != null) {
                    orderTables.get(4).setModePercent(enterpriseBean.getCompleteness());
                    updateTabBadge(orderTables.get(4), enterpriseBean.getCompleteness());
                }
            } else {
                enterpriseBean = new BaseEnterpriseBean();
                updateTabBadge(orderTables.get(4), "0%");
            }

            if (orderTables.get(4).getFragment().isResumed()) {
                ((EEnterpriseInfoFragment) orderTables.get(4).getFragment()).showEnterpriseInfo(enterpriseBean);
            }
        }
    }


    /**
     * Both the full-width and the ASCII percent sign count as complete; a null or blank percentage
     * counts as incomplete, and an empty list passes.
     */
    private boolean checkAllComplete() {
        for (OrderTableBean bean : orderTables) {
            if (!"100％".equals(bean.getModePercent()) && !"100%".equals(bean.getModePercent())) {
                ToastUtils.showShort(bean.getModeName() + "未填写完整！");
                return false;
            }
        }
        return true;
    }

    /**
     * An index past the end is ignored; e.g. index 4 while only four tabs exist does nothing.
     */
    public void setTabPercent(int index, String percent) {
        if (orderTables.size() > index) {
            orderTables.get(index).setModePercent(percent);
            updateTabBadge(orderTables.get(index), percent);
        }
    }

    /**
     * Stores the raw value, even if blank, while the badge shows "0%" for blank input; a blank
     * stored value makes checkAllComplete fail. Unlike setTabPercent, an index past the end
     * throws.
     */
    public void setTabPercentWithDefault(int index, String percent) {
        orderTables.get(index).setModePercent(percent);
        if (AppUtils.isBlank(percent)) {
            percent = "0%";
        }
        updateTabBadge(orderTables.get(index), percent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the TYPE_SELECT that openCustomerManager passes to
        // CustomerManagerV2Activity.
        // Every section's completeness is reset to "0%", so each tab must be filled again before
        // submission. The photos are then sorted into their upload buckets.
        if (resultCode == RESULT_OK && requestCode == CustomerManagerV2Activity.TYPE_SELECT) {
            String json = data.getStringExtra("data");
            LogUtil.logError(json);
            // The picker returns the chosen customer as JSON in the "data" extra, parsed into the
            // same bean type as a loaded draft.
            CommonOrderInfoBean.DataBean bean = GsonUtil.fromJson(json, CommonOrderInfoBean.DataBean.class);

            if (bean != null) {
                orderInfo = bean;
                if (bean.getCustomerInfo() != null) {//个人信息
                    bean.getCustomerInfo().setCompleteness("0%");
                    attachPersonalImages(bean.getCustomerInfo());
                }
                if (bean.getCustomerVehicle() != null) {//车辆信息
                    bean.getCustomerVehicle().setCompleteness("0%");
                    attachVehicleImages(bean.getCustomerVehicle());
                }
                if (bean.getCustomerHouse() != null) {//房产信息
                    bean.getCustomerHouse().setCompleteness("0%");
                    attachHouseImages(bean.getCustomerHouse());
                }
                if (bean.getCustomerCompany() != null) {//工作信息
                    bean.getCustomerCompany().setCompleteness("0%");
                    attachCompanyImages(bean.getCustomerCompany());
                }
                if (bean.getCustomerEnterprise() != null) {//企业信息
                    bean.getCustomerEnterprise().setCompleteness("0%");
                    attachEnterpriseImages(bean.getCustomerEnterprise());
                }
                if (bean.getCustomerCredit() != null) {//信用信息
                    bean.getCustomerCredit().setCompleteness("0%");
                    attachCreditImages(bean.getCustomerCredit());
                }
                if (bean.getCarMedia() != null && bean.getCarMedia().size() > 0) {
                    attachCarMedia(bean.getCarMedia());
                }
                if (bean.getCustomerRelative() != null) {//联系人信息
                    bean.getCustomerRelative().setCompleteness("0%");
                }
            }
            // These two lines run even when parsing gave null, so the pages are filled again from
            // the previous orderInfo in filter mode.
            relativeMode = XinDiDaiRelativiesInfoFragment.MODE_FILTER;
            fillCustomerData(orderInfo);
        }
    }

    /**
     * 绑定附件
     */
    private void attachPersonalImages(BasePersonalBean bean) {
        // Only for order type "201": media of type "12" and "13" get the product type and are
        // appended to their path-map buckets; other types are left out of the buckets.
        List<ImageBaseBean> lists = bean.getMedia();
        if (lists != null && lists.size() > 0) {
            for (ImageBaseBean item : lists) {
                //上传图片增加业务类型
                if ("201".equals(orderType)) {
                    if ("12".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_12().add(item);
                    } else if ("13".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_13().add(item);
                    }
                }
            }
        }
    }

    /**
     * 绑定车辆图片
     */
    private void attachCarMedia(List<ImageBaseBean> lists) {
        //上传图片增加业务类型
        if ("201".equals(orderType)) {
            // Keeps media whose subType is 1 to 12 inclusive; e.g. subtypes 0, 1, 12 and 13 keep
            // only 1 and 12. The set call replaces the bucket, including any type "9" items
            // attachVehicleImages added just before.
            ArrayList<ImageBaseBean> tempList = new ArrayList<>();
            for (ImageBaseBean item : lists) {
                if (item.getSubType() >= 1 && item.getSubType() <= 12) {
                    item.setProdType(orderType);
                    tempList.add(item);
                }
            }
            // A vehicle bean is created only when there is media to store, so orderInfo can gain a
            // vehicle section that had none.
            if (tempList.size() > 0) {
                if (orderInfo.getCustomerVehicle() == null) orderInfo.setCustomerVehicle(new BaseVehicleBean());
                orderInfo.getCustomerVehicle().getPathMap().set_$201_9(tempList);
            }
        }
    }

    /**
     * 绑定附件
     */
    private void attachVehicleImages(BaseVehicleBean bean) {
        // For order type "201", each media type among "2", "3", "4", "9", "11" and "14" is tagged
        // with the product type and appended to its bucket; other types are skipped.
        List<ImageBaseBean> lists = bean.getMedia();
        if (lists != null && lists.size() > 0) {
            for (ImageBaseBean item : lists) {
                //上传图片增加业务类型
                if ("201".equals(orderType)) {
                    if ("2".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_2().add(item);
                    } else if ("3".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_3().add(item);
                    } else if ("4".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_4().add(item);
                    } else if ("9".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_9().add(item);
                    } else if ("11".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_11().add(item);
                    } else if ("14".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_14().add(item);
                    }
                }
            }
        }
    }

    /**
     * 绑定附件
     */
    private void attachCompanyImages(BaseCompanyBean bean) {
        // For order type "201", types "17", "18" and "6" are tagged and appended to their buckets;
        // the second if is separate, so an item is checked against every listed type.
        List<ImageBaseBean> lists = bean.getMedia();
        if (lists != null && lists.size() > 0) {
            for (ImageBaseBean item : lists) {
                //上传图片增加业务类型
                if ("201".equals(orderType)) {
                    if ("17".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_17().add(item);
                    }
                    if ("18".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_18().add(item);
                    } else if ("6".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_6().add(item);
                    }
                }
            }
        }
    }

    /**
     * 绑定附件
     */
    private void attachEnterpriseImages(BaseEnterpriseBean bean) {
        // For order type "201", types "19", "24", "25" and "26" are tagged and appended to their
        // buckets.
        List<ImageBaseBean> lists = bean.getMedia();
        if (lists != null && lists.size() > 0) {
            for (ImageBaseBean item : lists) {
                //上传图片增加业务类型
                if ("201".equals(orderType)) {
                    if ("19".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get$201_19().add(item);
                    } else if ("24".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_24().add(item);
                    } else if ("25".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_25().add(item);
                    } else if ("26".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_26().add(item);
                    }
                }
            }
        }
    }

    /**
     * 绑定附件
     */
    private void attachCreditImages(BaseCreditBean bean) {
        // For order type "201", types "6", "17", "18", "21" and "23" are tagged and appended to
        // the credit buckets.
        List<ImageBaseBean> lists = bean.getMedia();
        if (lists != null && lists.size() > 0) {
            for (ImageBaseBean item : lists) {
                if ("201".equals(orderType)) {
                    if ("6".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_6().add(item);
                    } else if ("17".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_17().add(item);
                    } else if ("18".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_18().add(item);
                    } else if ("21".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_21().add(item);
                    } else if ("23".equals(item.getType())) {
                        item.setProdType(orderType);
                        bean.getPathMap().get_$201_23().add(item);
                    }
                }
            }
        }
    }

    /**
     * 绑定附件
     */
    private void attachHouseImages(BaseHouseBean bean) {
        // Unlike the other attach methods, this one does not check orderType: type "1" items
        // always get product type "201".
        List<ImageBaseBean> lists = bean.getMedia();
        if (lists != null && lists.size() > 0) {
            for (ImageBaseBean item : lists) {
                if ("1".equals(item.getType())) {
                    item.setProdType("201");
                    bean.getPathMap().get_$201_1().add(item);
                }
            }
        }
    }

    /**
     * 展示需要填充的数据
     */
    private void fillCustomerData(CommonOrderInfoBean.DataBean bean) {
        // Each section follows the same rule: a non-blank completeness is stored and shown, a
        // blank one shows "0%" but keeps the stored percentage, and a missing section is replaced
        // with an empty bean so the page is still filled.
        if (bean.getCustomerInfo() != null) {
            personalBean = bean.getCustomerInfo();
            if (!AppUtils.isBlank(personalBean.getCompleteness())) {
                orderTables.get(0).setModePercent(personalBean.getCompleteness());
                // The job-type tab is updated only when personal completeness is present, so a
                // customer with blank completeness keeps the current fifth tab.
                updateTabBadge(orderTables.get(0), personalBean.getCompleteness());
                //根据客户类型判断 更新Tab
                updateCustomerTypeTab(personalBean.getJob());
            } else {
                updateTabBadge(orderTables.get(0), "0%");
            }
        } else {
            updateTabBadge(orderTables.get(0), "0%");
            personalBean = new BasePersonalBean();
        }
        ((XinDiDaiPersonalInfoFragment) orderTables.get(0).getFragment()).bindPersonalInfo(personalBean);

        // The casts here and below rely on setupTabs having put the XinDiDai vehicle, credit and
        // contacts fragments at indices 1 to 3.
        BaseVehicleBean vehicleBean = bean.getCustomerVehicle();
        if (vehicleBean != null) {
            if (!AppUtils.isBlank(vehicleBean.getCompleteness())) {
                orderTables.get(1).setModePercent(vehicleBean.getCompleteness());
                updateTabBadge(orderTables.get(1), vehicleBean.getCompleteness());
            } else {
                updateTabBadge(orderTables.get(1), "0%");
            }
        } else {
            vehicleBean = new BaseVehicleBean();
            updateTabBadge(orderTables.get(1), "0%");
        }
        ((XinDiDaiVehicleInfoFragment) orderTables.get(1).getFragment()).showVehicleInfo(vehicleBean);

        BaseCreditBean creditBean = bean.getCustomerCredit();
        if (creditBean != null) {
            if (!AppUtils.isBlank(creditBean.getCompleteness())) {
                orderTables.get(2).setModePercent(creditBean.getCompleteness());
                updateTabBadge(orderTables.get(2), creditBean.getCompleteness());
            } else {
                updateTabBadge(orderTables.get(2), "0%");
            }
        } else {
            creditBean = new BaseCreditBean();
            updateTabBadge(orderTables.get(2), "0%");
        }
        ((XinDiDaiCreditInfoFragment) orderTables.get(2).getFragment()).updateCreditInfo(creditBean);


        fillRelativeData(bean);
    }

    /**
     * Reads relativeMode from the field, so callers set it first; public so the contacts section
     * can be refreshed on its own.
     */
    public void fillRelativeData(CommonOrderInfoBean.DataBean bean) {
        BaseRelativeBean relativeBean = bean.getCustomerRelative();
        if (relativeBean != null) {
            if (!AppUtils.isBlank(relativeBean.getCompleteness())) {
                orderTables.get(3).setModePercent(relativeBean.getCompleteness());
                updateTabBadge(orderTables.get(3), relativeBean.getCompleteness());
            } else {
                updateTabBadge(orderTables.get(3), "0%");
            }
        } else {
            relativeBean = new BaseRelativeBean();
            updateTabBadge(orderTables.get(3), "0%");
        }
        ((XinDiDaiRelativiesInfoFragment) orderTables.get(3).getFragment()).fillRelatives(relativeBean, relativeMode);
    }

    /**
     * 展示需要填充的数据
     */
    private void fillEcdCustomerData(CommonOrderInfoBean.DataBean bean) {
        // Unlike fillCustomerData, a blank completeness leaves the badge as it is, and pages are
        // taken from the fragments list and cast to the E-prefixed fragment types.
        BasePersonalBean basePersonalBean = bean.getCustomerInfo();
        if (basePersonalBean != null) {
            if (!AppUtils.isBlank(basePersonalBean.getCompleteness())) {
                orderTables.get(0).setModePercent(basePersonalBean.getCompleteness());
                updateTabBadge(orderTables.get(0), basePersonalBean.getCompleteness());
            }
        } else {
            basePersonalBean = new BasePersonalBean();
            updateTabBadge(orderTables.get(0), "0%");
        }
        ((EPersonalInfoFragment) fragments.get(0)).fillPersonalInfo(basePersonalBean);

        BaseVehicleBean baseVehicleBean = bean.getCustomerVehicle();
        if (baseVehicleBean != null) {
            if (!AppUtils.isBlank(baseVehicleBean.getCompleteness())) {
                orderTables.get(1).setModePercent(baseVehicleBean.getCompleteness());
                updateTabBadge(orderTables.get(1), baseVehicleBean.getCompleteness());
            }
        } else {
            baseVehicleBean = new BaseVehicleBean();
            updateTabBadge(orderTables.get(1), "0%");
        }
        ((EVehicleInfoFragment) fragments.get(1)).showVehicleInfo(baseVehicleBean);

        BaseCreditBean baseCreditBean = bean.getCustomerCredit();
        if (baseCreditBean != null) {
            if (!AppUtils.isBlank(baseCreditBean.getCompleteness())) {
                orderTables.get(2).setModePercent(baseCreditBean.getCompleteness());
                updateTabBadge(orderTables.get(2), baseCreditBean.getCompleteness());
            }
        } else {
            baseCreditBean = new BaseCreditBean();
            updateTabBadge(orderTables.get(2), "0%");
        }
        ((ECreditinfoFragment) fragments.get(2)).showCreditInfo(baseCreditBean);

        BaseRelativeBean baseRelativeBean = bean.getCustomerRelative();
        if (baseRelativeBean != null) {
            if (!AppUtils.isBlank(baseRelativeBean.getCompleteness())) {
                orderTables.get(3).setModePercent(baseRelativeBean.getCompleteness());
                updateTabBadge(orderTables.get(3), baseRelativeBean.getCompleteness());
            }
        } else {
            baseRelativeBean = new BaseRelativeBean();
            updateTabBadge(orderTables.get(3), "0%");
        }
        ((EContactInfoFragmentV2) fragments.get(3)).fillRelatives(baseRelativeBean, relativeMode);
    }

    private void updateTabBadge(OrderTableBean bean, String percent) {
        // "100%" in either percent sign hides the badge and shows the complete icon; any other
        // value, e.g. "85%", shows the badge with that text. Both the badge and the holder must
        // have been set by buildTabs.
        if ("100％".equals(percent) || "100%".equals(percent)) {
            bean.getBadgeView().setVisibility(View.GONE);
            bean.getHolder().completeIcon.setVisibility(View.VISIBLE);
        } else {
            bean.getBadgeView().setVisibility(View.VISIBLE);
            bean.getHolder().completeIcon.setVisibility(View.GONE);
            bean.getBadgeView().setText(percent);
        }
    }


}
