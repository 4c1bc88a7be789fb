/*
 * Shows one customer's record, loaded by the id in the launching intent, as a header with name and
 * phone above two pager tabs: an editable base form and a details fragment. Loading runs as a
 * chain of presenter callbacks. The customer query lands in showCustomerEdit, which fills the form
 * and requests details. showOrderInfo or showError then requests the option lists, which
 * showOptions keeps in optionsText and shared preferences for the details fragment. Save and
 * delete both use the same customerId, and the activity registers with ActivityStack so the
 * success handlers can unwind screens. Scroll and layout listeners fade the title in as the name
 * header slides under the title bar.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garnera.ddt.R;
import com.garnera.ddt.adapter.BaseViewPagerAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.publicmodel.contract.form.CustomerContract;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerDetailsModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerDetailsPresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.CustomScrollView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户详情详情
 */

public class CustomerDetailsActivity extends BaseActivity<CustomerDetailsPresenter, CustomerDetailsModel>
        implements Retryable, CustomerContract.CustomerView, CustomScrollView.OnScrollListener {
    @BindView(R.id.title_left_custom)
    TextView mTitleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView mTitleRightCustom;
    @BindView(R.id.title_rignt_iv)
    ImageView mTitleRigntIv;
    @BindView(R.id.titlebar)
    RelativeLayout mTitlebar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.msg)
    TextView mMsg;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.tablayout)
    XTabLayout mTablayout;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    @BindView(R.id.save_customer)
    TextView mSaveCustomer;
    @BindView(R.id.scrollView)
    CustomScrollView mScrollView;
    @BindView(R.id.layout_cation)
    LinearLayout mLayoutCation;
    /**
     * First pager tab; saveCustomer sends its collectForm result, and showCustomerEdit pushes the
     * loaded record into it through fillForm.
     */
    private CustomerBaseFragment baseFragment;
    /**
     * Second pager tab; showOrderInfo hands it the detail data.
     */
    private CustomerDetailsFragment detailsFragment;
    /**
     * Page order is kept in step with tabTitles by index: 0 is the base form, 1 the details
     * fragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[]{"基本资料", "详细资料"};

    /**
     * The id travels as a long extra named "customerId"; initListener reads it back with 0 as the
     * value for a missing extra.
     */
    public static void open(Context context, long customerId) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    /**
     * Zero means no id was passed; save and delete do nothing in that case.
     */
    private long customerId;
    /**
     * Set from the loaded record in showCustomerEdit; while it is null or empty, the phone and SMS
     * buttons only show a toast.
     */
    private String phoneNumber;
    /**
     * Options JSON written by showOptions and read by the details fragment when it opens a
     * section; null until the options request returns.
     */
    public String optionsText;
    /**
     * Sent along with the form in each edit request.
     */
    private ArrayList<String> pictureUrls = new ArrayList<>();
    /**
     * On-screen positions refreshed by updateTitleAlpha; titlebarBottom comes from
     * updateViewPagerHeight, so it stays 0 until a record has loaded.
     */
    private int nameViewTop;
    private int nameViewBottom;
    private int titlebarBottom;
    public static String[] activityClassNames = new String[]{
            CustomerDetailsActivity.class.getName(),
            CustomerManagerV2Activity.class.getName()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view bindings are set before super.onCreate, so the bound fields are already
        // non-null when the superclass's creation code runs.
        setContentView(R.layout.activity_customer_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and the model; the presenter reports back through
        // the show callbacks below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Registered so that the clearTop and popUntil calls in the success handlers see this
        // screen; onDestroy removes it again.
        ActivityStack.getInstance().addActivity(this);
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.xf_tab_bg_color));
        mTitleRigntIv.setVisibility(View.VISIBLE);
        mTitleRigntIv.setImageResource(R.drawable.nav_ic_delete);
        // Both fragments are created once and held in fields, so the presenter callbacks push data
        // into them directly.
        baseFragment = new CustomerBaseFragment();
        detailsFragment = new CustomerDetailsFragment();
        fragments.add(baseFragment);
        fragments.add(detailsFragment);
        mScrollView.setOnScrollListener(this);
        initLayoutListener();
    }

    @Override
    public void initData() {
    }

    /**
     * Watches the root content view for size changes, so the page can jump back to the top when
     * the soft keyboard closes and the title fade is recomputed after each relayout.
     */
    private void initLayoutListener() {
        final ViewGroup content = (FrameLayout) this.findViewById(android.R.id.content);
        ViewGroup mRootView = (ViewGroup) content.getChildAt(0);
        Display display = getWindowManager().getDefaultDisplay();
        // The threshold is a third of the display height. On a 1920 px display it is 640, so a
        // bottom edge growing from 1100 to 1800 (700 px) counts as the keyboard closing, while
        // smaller resizes do not.
        int windowHeight = display.getHeight();
        final int mKeyboardHeightInPx = windowHeight / 3;
        mRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // scroll back to the top once the keyboard has been hidden
                if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > mKeyboardHeightInPx)) {
                    mScrollView.fullScroll(View.FOCUS_UP);
                }
                // The 200 ms delay lets the new layout and any scroll settle before
                // updateTitleAlpha reads screen positions.
                mName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateTitleAlpha();
                    }
                }, 200);
            }
        });
    }

    @Override
    public void initListener() {
        // A missing extra gives 0, which skips the query and the loading indicator. Otherwise the
        // id is sent as a decimal string.
        customerId = getIntent().getLongExtra("customerId", 0);
        if (customerId != 0) {
            DebugLog.warn("customerdetails", "mCustomerId" + customerId);
            presenter.queryCustomerRequest(String.valueOf(customerId));
            showLoading();
        } else {
            DebugLog.warn("customerdetails", "mCustomerIdnull");
        }
        // The adapter is attached in every case, so both tabs exist even when no id was given.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewpage.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewpage);

    }

    /**
     * One handler serves all header and footer buttons; the view binding routes each listed id
     * here.
     */
    @OnClick({R.id.title_left_custom, R.id.title_rignt_iv, R.id.phone, R.id.msg, R.id.save_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_rignt_iv:
                // Deletion starts only from the dialog's confirm callback; dismissing does
                // nothing.
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int obj) {
                        deleteCustomer();
                    }

                    @Override
                    public void onDialogDismiss(int obj) {

                    }
                }, "提示", "确认删除该名客户吗？删除后不可恢复", "确定", "取消", 1, true);
                break;
            case R.id.phone:
                // Call and SMS both need phoneNumber, which is set only once showCustomerEdit has
                // received data.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("手机号为空！");
                } else
                    CustomerManagerV2Activity.callPhone(this, phoneNumber);
                break;
            case R.id.msg:
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("手机号为空！");
                } else
                    CustomerManagerV2Activity.sendSms(this, phoneNumber);
                break;
            case R.id.save_customer:
                saveCustomer();
                break;
        }
    }

    private void saveCustomer() {
        // A null form from the base fragment or a zero id ends the save with no request. Otherwise
        // the id is added under "id" so the edit targets the existing record. A JSONException on
        // put is only printed, and the request is still sent.
        JSONObject formJson = baseFragment.collectForm();
        if (formJson != null && customerId != 0) {
            try {
                formJson.put("id", customerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            presenter.editCustomerRequest(formJson, pictureUrls);
        }
    }

    private void deleteCustomer() {
        if (customerId != 0) {
            presenter.deleteCustomerRequest(String.valueOf(customerId));
        }
    }

    @Override
    public void showOrderInfo(CommonOrderInfoBean customerInfo) {
        if (customerInfo != null && customerInfo.getData() != null)
            detailsFragment.setData(customerInfo.getData(), customerId);
        presenter.queryOptionsFromServer(null, null);
    }

    @Override
    public void showError(String msg, int code) {
        showToast(msg);
        presenter.queryOptionsFromServer(null, null);
    }

    @Override
    public void showCustomerEdit(CustomerInfoEditJson customerInfo) {
        if (customerInfo != null && customerInfo.getData() != null) {
            baseFragment.fillForm(customerInfo.getData());
            presenter.getCustomerDetails(String.valueOf(customerId));
            mName.setText(customerInfo.getData().getName());
            mTitleTextCustom.setText(customerInfo.getData().getName());
            mTitleTextCustom.setAlpha(0);
            phoneNumber = customerInfo.getData().getPhoneNo();
        }
        updateViewPagerHeight();
    }

    /**
     * Sizes the pager to the gap between the title bar and the save button, minus the tab strip.
     * For example, a save top of 1700, a bar bottom of 150 and a tab height of 100 give 1700 − 150
     * − 100 = 1450 px. It also records the bar's on-screen bottom edge, the reference line for
     * updateTitleAlpha.
     */
    private void updateViewPagerHeight() {
        int naviBtnHeight = mSaveCustomer.getTop() - mTitlebar.getBottom();
        int tableHeight = mTablayout.getBottom() - mTablayout.getTop();
        int viewPagerHeight = naviBtnHeight - tableHeight;
        ViewGroup.LayoutParams layoutParams = mViewpage.getLayoutParams();
        layoutParams.height = viewPagerHeight;
        mViewpage.setLayoutParams(layoutParams);

        int[] location = new int[2];
        mTitlebar.getLocationOnScreen(location);
        titlebarBottom = location[1] + mTitlebar.getHeight();
    }

    @Override
    public void showEditError(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void showSaveSuccess(ModelBean bean) {
        showToast("客户添加成功！");
        ActivityStack.getInstance().clearTop();
        finish();
    }

    @Override
    public void showDeleteError(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void showEditSuccess(ModelBean modelBean) {
        ActivityStack.getInstance().clearTop();
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRefreshing();
                showToast("编辑成功");
            }
        }, 1000);
    }

    @Override
    public void showAddError(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void showEditResult(CustomerInfoEditJson result) {
        showToast("删除成功");
        ActivityStack.getInstance().popUntil(CustomerManagerV2Activity.class.getName());
        finish();
    }

    @Override
    public void showQueryError(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void showOptions(OptionBean options) {
        if (options != null) {
            optionsText = GsonUtil.toJson(options.getData());
            SharedPrefsStore.getInstance(this).saveOptions(optionsText);
        }
    }

    @Override
    public void showDetailsError(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        // Deregisters so ActivityStack no longer holds this screen once it is destroyed.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void retry() {
        presenter.queryCustomerRequest(customerId + "");
    }

    @Override
    public void onScrollChanged(int t) {
        updateTitleAlpha();
    }

    // fades the title in while the name view scrolls under the title bar
    private void updateTitleAlpha() {
        // Alpha is the fraction of the name view that sits above the bar's bottom edge, and both
        // positions are in screen coordinates. With a bar bottom of 200, a name top of 180 and a
        // height of 40, alpha is (200 − 180) / 40 = 0.5. A view fully below the edge gives 0, and
        // one fully above gives 1.
        int[] location = new int[2];
        mName.getLocationOnScreen(location);
        int nameViewLeft = location[0];
        nameViewTop = location[1];
        nameViewBottom = nameViewTop + mName.getHeight();
        if (nameViewTop > titlebarBottom) {
            mTitleTextCustom.setAlpha(0);
        } else if (nameViewBottom < titlebarBottom) {
            mTitleTextCustom.setAlpha(1);
        } else {
            double nameCenterY = (titlebarBottom - nameViewTop) * 1.0 / (nameViewBottom - nameViewTop);
            mTitleTextCustom.setAlpha((float) nameCenterY);
        }
    }
}
