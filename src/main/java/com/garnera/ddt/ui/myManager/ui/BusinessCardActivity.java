/*
 * Shows a user's business card and the actions allowed on it, chosen by the from_where extra.
 * Setup reads that extra to pick the title, bottom button and more-icon menu, and seeds the
 * company and task value lists with blanks. Each resume refetches the card by uid through the
 * presenter. showLoanCard fills the header, overwrites the value lists and rebuilds both info
 * sections. Clicks, popup choices and dialog confirmations share state (uid, fromWhere, userPhone,
 * managerIsRandom) and request codes that come back through onDialogConfirm; the presenter's
 * success callbacks show a toast and close screens.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserSourceEnum;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.myManager.contract.LoanCardContract;
import com.garnera.ddt.ui.myManager.presenter.LoanCardPresenter;
import com.garnera.ddt.ui.myManager.remote.LoanCardApiImpl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.CustomerUtil;
import com.garnera.ddt.util.MoneyUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.dialog.DefaultManagerDialog;
import com.garnera.ddt.widget.IconMenuPopup;

import java.util.ArrayList;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.CircleLightShape;

/**
 * @DESC 个人名片
 */
public class BusinessCardActivity extends BaseActivity<LoanCardPresenter, LoanCardApiImpl> implements LoanCardContract.LoanCardView, IconMenuPopup.MenuItemListener {

    /**
     * Title, message and icon sent with the card link by the share button, which only appears when
     * the card is the user's own.
     */
    public static final String SHARE_TITLE = "分享了一张我的名片";
    public static final String SHARE_MESSAGE = "您好，这是我的名片！有任何疑问，均可以通过里面的电话联系我！";
    public static final String SHARE_ICON_URL = "http://static.example/img/shareIcon.png?t=20170807";

    /**
     * Request codes handed to dialogs and routed back through onDialogConfirm. They must differ
     * from each other and from 3 and LOGIN_DIALOG_ID, which that method also handles.
     */
    public static final int REQUEST_CALL = 999;
    public static final int REQUEST_SAVE_MANAGER = 998;
    public static final int REQUEST_CANCEL_COOPERATION = 997;
    /**
     * Values of the from_where extra. initParams and onViewClicked compare against them; a value
     * that matches no case leaves the default layout with no button and no menu.
     */
    public static final String MY_BUSINESS_CARD_FROM = "myBusinessCard";
    public static final String MY_MASTER_FROM = "myMaster";
    public static final String MY_SALESMAN_FROM = "mySaleman";
    public static final String MY_WARRIOR_FROM = "myWarrior";
    public static final String ADD_MASTER_FROM = "addMaster";

    /**
     * Set only by start() and cleared in onDestroy. showModel casts it to MyMasterActivity.
     */
    private static Context activityContext;
    /**
     * The view fields below are assigned by BusinessCardActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView mTitleRightCustom;
    @BindView(R.id.title_rignt_iv)
    ImageView mTitleRigntIv;
    @BindView(R.id.loan_card_head)
    CircleImageView mLoanCardHead;
    @BindView(R.id.loan_card_sex)
    ImageView mLoanCardSex;
    @BindView(R.id.loan_card_name)
    TextView mLoanCardName;
    @BindView(R.id.loan_card_year)
    TextView mLoanCardYear;
    @BindView(R.id.loan_card_phone)
    TextView mLoanCardPhone;
    @BindView(R.id.loan_card_wechat)
    TextView mLoanCardWechat;
    @BindView(R.id.loan_card_company_info)
    LinearLayout mLoanCardCompanyInfo;
    @BindView(R.id.loan_card_work_info)
    LinearLayout mLoanCardTaskInfo;
    @BindView(R.id.bt)
    Button mBt;
    public final int infoColumnCount = 3;
    /**
     * Values shown next to companyLabels and taskLabels, matched by index. initListener seeds them
     * with blanks so get and set by index work; each list must be at least as long as its label
     * array.
     */
    private ArrayList<String> companyValues = new ArrayList<>(4);
    private ArrayList<String> taskValues = new ArrayList<>(4);
    private String[] companyLabels = new String[]{"公司名称", "公司类型", "公司地址", "主营业务"};
    private String[] taskLabels = new String[]{"展业城市", "业务优势"};
    /**
     * Popup entries for MY_WARRIOR_FROM, kept in step with cooperationIcons. initParams may cut
     * both to the second entry only, and onItemSelected relies on that layout.
     */
    private String[] cooperationLabels = new String[]{"设置提成", "取消合作"};
    private int[] cooperationIcons = new int[]{R.drawable.pop_ic_setroyalty, R.drawable.pop_ic_cancelcooperation};
    /**
     * Single-entry menu for MY_MASTER_FROM; onItemSelected matches masterLabels[0] by text.
     */
    private String[] masterLabels = new String[]{"更换达人"};
    private int[] masterIcons = new int[]{R.drawable.pop_ic_edit};
    /**
     * Card owner's id as a decimal string, parsed with Integer.parseInt before each fetch and
     * cancel request.
     */
    private String uid;
    // 区分进入名片来源
    private String fromWhere;
    /**
     * Built on the first tap of the more icon and reused after that.
     */
    private IconMenuPopup operationPopup;

    /**
     * Unlike startWithOptions, this also records the caller in activityContext.
     */
    public static void start(Context context, String userId, String fromWhere) {
        context.startActivity(new Intent(context, BusinessCardActivity.class).putExtra("uid", userId).putExtra("from_where", fromWhere));
        activityContext = context;
    }

    /**
     * Adds the managerIsRandom and planIsVisible extras, which initParams reads only for
     * MY_MASTER_FROM. activityContext is left unchanged.
     */
    public static void startWithOptions(Context context, String userId, String fromWhere, String managerIsRandom, String planIsVisible) {
        context.startActivity(new Intent(context, BusinessCardActivity.class).putExtra("uid", userId).
                putExtra("from_where", fromWhere).putExtra("managerIsRandom", managerIsRandom)
                .putExtra("planIsVisible", planIsVisible));
    }


    /**
     * Stays null until showHighlightGuide runs; onBackPressed checks for that.
     */
    public HighLight highLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist while the base class's onCreate runs.
        setContentView(R.layout.activity_business_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference so this class no longer keeps the caller activity after this
        // screen ends.
        activityContext = null;
        super.onDestroy();
    }


    @Override
    public void initParams() {
        mTitleTextCustom.setText("个人名片");
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("from_where");
        // MY_MASTER_FROM falls through into MY_WARRIOR_FROM, so both show the more icon. Only
        // MY_MASTER_FROM reads the two extra strings.
        switch (fromWhere) {
            case MY_BUSINESS_CARD_FROM:
                mTitleRightCustom.setVisibility(View.VISIBLE);
                mTitleRightCustom.setText("编辑");
                mBt.setVisibility(View.VISIBLE);
                mBt.setText("分享我的名片");
                break;
            case ADD_MASTER_FROM:
                mBt.setVisibility(View.VISIBLE);
                mBt.setText("添加星联达人");
                break;
            case MY_SALESMAN_FROM:
                break;
            case MY_MASTER_FROM:
                managerIsRandom = intent.getStringExtra("managerIsRandom");
                planIsVisible= intent.getStringExtra("planIsVisible");
            case MY_WARRIOR_FROM:
                if(UserSourceEnum.isRongShu()){//该来源不显示设置提成
                    // The array now has one entry, the cancel label. onItemSelected then skips the
                    // commission branch and matches that entry as the last one.
                    cooperationLabels = new String[]{cooperationLabels[1]};
                    cooperationIcons = new int[]{cooperationIcons[1]};
                }
                this.mTitleRigntIv.setVisibility(View.VISIBLE);
                this.mTitleRigntIv.setImageResource(R.drawable.nav_more);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 1.传过来的值
        uid = getIntent().getStringExtra("uid");
        // 2. 公司信息
        // 先填充默认
        for (int i = 0; i < 4; i++) {
            companyValues.add("");
        }
        // Shows four blank rows until the first network result arrives.
        fillCompanyInfo();
        // Two blanks, one for each entry in taskLabels.
        for (int i = 0; i < 2; i++) {
            taskValues.add("");
        }
        fillTaskInfo();
    }

    @Override
    protected void initView() {
        // Links the presenter to this view and the model, so its results come back through the
        // show methods below.
        presenter.setVM(this, model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For this source, the card shown is the logged-in user's manager. It is re-read on every
        // resume instead of taking the intent's uid.
        if (MY_MASTER_FROM.equals(fromWhere)) {
            uid = AppUtils.getInstance().getUserInfo().getData().getManagerId();
        }
        // 1.请求网络，填充数据
        presenter.fetchLoanCard(Integer.parseInt(uid));
    }

    /**
     * 填充企业信息
     */
    private void fillCompanyInfo() {
        // Clears the rows of an earlier fill so that a repeat call replaces them instead of adding
        // more.
        if (mLoanCardCompanyInfo.getChildCount() > 0) {
            mLoanCardCompanyInfo.removeAllViews();
        }
        for (int i = 0; i < companyLabels.length; i++) {
            // Index i picks both the label and the value.
            mLoanCardCompanyInfo.addView(CommonUtils.createInfoItemView(companyLabels[i], companyValues.get(i), this, 0));
        }
    }

    /**
     * 填充业务信息
     */
    private void fillTaskInfo() {
        if (mLoanCardTaskInfo.getChildCount() > 0) {
            mLoanCardTaskInfo.removeAllViews();
        }
        for (int i = 0; i < taskLabels.length; i++) {
            // Unlike company rows, task rows pass i + 10 as the last argument, which gives 10 and
            // 11.
            mLoanCardTaskInfo.addView(CommonUtils.createInfoItemView(taskLabels[i], taskValues.get(i), this, i + 10));
        }
    }

    @OnClick({R.id.title_left_custom, R.id.title_right_custom, R.id.title_rignt_iv, R.id.loan_card_phone, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                if (TextUtils.equals(fromWhere, MY_BUSINESS_CARD_FROM)) {
                  // The shared link is cardInfoHtml with uid appended.
                  AppUtils.getInstance().shareContent(this, SHARE_TITLE, SHARE_MESSAGE, ApiUrls.cardInfoHtml + uid, SHARE_ICON_URL);
                }
                if (TextUtils.equals(fromWhere, ADD_MASTER_FROM)) {
                    // 1.判断身份认证
                    if (AppUtils.getInstance().showPlatformAuthDialog(this, this, 3)) {
                        // A true result means the auth dialog was shown instead. Its confirm comes
                        // back as request code 3 in onDialogConfirm.
                        return;
                    }
                    // 2.添加达人
                    presenter.fetchModel(userPhone);
                }
                // This return leaves the switch just as a break would.
                return;
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.loan_card_phone:
                // Only opens a confirm dialog tagged REQUEST_CALL; the dial itself happens in
                // onDialogConfirm.
                CommonUtils.showConfirmDialog(this, "", mLoanCardPhone.getText().toString(), "呼叫", "取消", REQUEST_CALL, true);
                break;
            case R.id.title_right_custom:
                Navigator.openWebView(this, "view/user/card-edit.html");
                break;
            case R.id.title_rignt_iv:
                // The menu stays empty for any source other than MY_MASTER_FROM and
                // MY_WARRIOR_FROM.
                String[] menuLabels = new String[]{};
                int[] menuIcons = new int[]{};
                if (TextUtils.equals(fromWhere, MY_MASTER_FROM)) {
                    menuLabels = masterLabels;
                    menuIcons = masterIcons;
                }
                if (TextUtils.equals(fromWhere, MY_WARRIOR_FROM)) {
                    menuLabels = cooperationLabels;
                    menuIcons = cooperationIcons;
                }
                // Built once, so later taps reuse the arrays chosen on the first tap. measure(0,
                // 0) sizes the content with unspecified specs before it is shown.
                if (operationPopup == null) {
                    operationPopup = new IconMenuPopup(BusinessCardActivity.this, menuLabels, menuIcons, this);
                    operationPopup.getContentView().measure(0, 0);
                }
                // Drops down under the more icon, shifted 115 dp to the left and 25 px down.
                operationPopup.showAsDropDown(mTitleRigntIv, SizeUtils.dp2px(-115f), 25);
        }

    }

    @Override
    public void onDialogConfirm(int requestCode) {
        switch (requestCode) {
            // LOGIN_DIALOG_ID belongs to the base activity and is passed back to it.
            case LOGIN_DIALOG_ID:
                super.onDialogConfirm(requestCode);
                break;
            case 3://实名认证
                Navigator.openRealNameAuth(this, true);
                break;
            case BusinessCardActivity.REQUEST_CANCEL_COOPERATION:
                // Reached only after the user confirms the cancel dialog opened from
                // onItemSelected.
                presenter.fetchModelById(Integer.parseInt(uid));
                break;
            case BusinessCardActivity.REQUEST_CALL:
                CustomerUtil.dial(this, mLoanCardPhone.getText().toString());
                break;
            case BusinessCardActivity.REQUEST_SAVE_MANAGER:
                // Saves this card's uid as the default manager, keyed by the logged-in user's
                // phone. showLoanCard reads the same key to decide whether to prompt again.
                SharedPrefsStore.getInstance(this).saveDefaultManager(AppUtils.getUserInfo().getData().getUserPhone(), uid + "");
                break;
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {
        // Only dismissals of the login dialog are passed up; all others are ignored.
        switch (requestCode) {
            case LOGIN_DIALOG_ID:
                super.onDialogDismiss(requestCode);
                break;
        }
    }

    //弹出框菜单每一项条目选中后回调此方法
    @Override
    public void onItemSelected(String label, int posInList) {
        // Labels are matched by text, and the master label is tested first.
        if (TextUtils.equals(label, masterLabels[0])) {
            MyMasterActivity.start(this, "fromCard");
        } else if (cooperationLabels.length > 1 && TextUtils.equals(label, cooperationLabels[0])) {
            SetCommissionActivityV2.start(this, uid + "");
        } else if (TextUtils.equals(label, cooperationLabels[cooperationLabels.length - 1])) {
            CommonUtils.showConfirmDialogForActivity(this, this, "", "确认取消合作吗？", "确定", "取消", REQUEST_CANCEL_COOPERATION, true);
        }
    }

    //引导遮罩
    public void showHighlightGuide() {
        // autoRemove(false) leaves removal to clickKnown, the click callback or onBackPressed.
        highLight = new HighLight(BusinessCardActivity.this).autoRemove(false).intercept(true).setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
            @Override
            public void onLayouted() {
                // Added in the layout callback, when the more icon has real bounds.
                highLight.addHighLight(R.id.title_rignt_iv, R.layout.notice_card, new OnBaseCallback() {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        // Centres the tip on the icon and places it below the icon's bottom edge.
                        // For example, a 48 px wide icon adds 24 to rightMargin.
                        marginInfo.rightMargin = rectF.width() / 2 + rightMargin;
                        marginInfo.topMargin = rectF.top + rectF.height() + offset;
                    }
                }, new CircleLightShape());
                highLight.show();
                // The guide is marked as shown as soon as it is displayed, not when it is closed.
                SharedPrefsStore.getInstance(BusinessCardActivity.this).markShown("cardNotice");
            }
        }).setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                highLight.remove();
            }
        });
    }

    public void clickKnown(View v) {
        // Moves to the next highlight if there is one; otherwise it removes the overlay.
        if (highLight.isShowing() && highLight.isNext()) {
            highLight.next();
        } else {
            highLight.remove();
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes a visible guide, and only the next press leaves the screen.
        if (null != highLight && highLight.isShowing()) {
            highLight.remove();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Set by showLoanCard and passed to fetchModel by the add button, so it is null until the
     * first card arrives.
     */
    private String userPhone;
    /**
     * Read from the extras only for MY_MASTER_FROM. The value "0" lets showLoanCard offer the
     * default-manager dialog.
     */
    private String managerIsRandom;
    private String planIsVisible;
    /**
     * Created once and reused, because every resume refetches and calls showLoanCard again.
     */
    private DefaultManagerDialog defaultManagerDialog;

    /**
     * 填充loan card
     */
    @Override
    public void showLoanCard(LoanCardInfoBean.DataEntity dataEntity) {
        AppUtils.loadImage(this, mLoanCardHead, dataEntity.getIconPath(), R.drawable.default_photo);
        if (AppUtils.isBlank(dataEntity.getWechat())) {
            mLoanCardWechat.setVisibility(View.GONE);
        } else {
            mLoanCardWechat.setVisibility(View.VISIBLE);
            mLoanCardWechat.setText(dataEntity.getWechat());
        }
        userPhone = dataEntity.getUserPhone();
        mLoanCardName.setText(dataEntity.getUserName());
        mLoanCardPhone.setText(userPhone);
        //小数需要舍位
        String workYear = ("" + dataEntity.getWorkYear()).split("\\.")[0];
        // The number is turned into text and cut at the dot, so 3.7 becomes "3.7" and then "3".
        // The fraction is dropped, not rounded.
        mLoanCardYear.setText(workYear + " 年");
        // 1 and 2 select the two icons; any other value hides the view.
        if (dataEntity.getSex() == 1) {
            mLoanCardSex.setImageResource(R.drawable.img_nv2);
            mLoanCardSex.setVisibility(View.VISIBLE);
        } else if (dataEntity.getSex() == 2) {
            mLoanCardSex.setImageResource(R.drawable.img_nan2);
            mLoanCardSex.setVisibility(View.VISIBLE);
        } else {
            mLoanCardSex.setVisibility(View.GONE);
        }
        //未保存默认达人且达人非随机分配时，弹出设置默认达人框
        if (TextUtils.isEmpty(SharedPrefsStore.getInstance(this).getDefaultManager(AppUtils.getUserInfo().getData().getUserPhone()))
                && TextUtils.equals(managerIsRandom, "0")) {
            if (null == defaultManagerDialog) {
                //默认达人未设置
                defaultManagerDialog = new DefaultManagerDialog(BusinessCardActivity.this, R.style.MyAlertDialog);
            }
            // Avoids stacking a second dialog when a refetch finishes while the first is still
            // open.
            if (!defaultManagerDialog.isShowing()) {
                defaultManagerDialog.showDefaultManager(dataEntity.getUserName(), REQUEST_SAVE_MANAGER, this);
            }
        }
        // 1. 公司信息
        companyValues.set(0, dataEntity.getCompanyName());
        companyValues.set(1, dataEntity.getCompanyTypeName());
        companyValues.set(2, dataEntity.getCompanyAddress());
        companyValues.set(3, dataEntity.getCompanyCoreBusinessName());
        // Rebuilds every company row with the new values.
        fillCompanyInfo();
        //2. 业务城市
        taskValues.set(0, String.valueOf(dataEntity.getWorkCity()));
        taskValues.set(1, String.valueOf(dataEntity.getBusinessAdvantage()));
        // Rebuilds both task rows; the values went through String.valueOf, so each is shown as
        // text.
        fillTaskInfo();
    }

    @Override
    public void showStatus(String data, int code) {
        // Status, failure and success messages are all shown only as a toast.
        showToast(data);
    }

    /**
     * 添加达人
     */
    @Override
    public void showModel(ModelBean model) {

        showToast("添加成功");

        //本地缓存自己的达人
        int managerId = (int) (double) model.getData();
        // The data value is unboxed as a double and cut to an int, so 12.0 becomes 12, before it
        // is stored through MoneyUtils.
        MoneyUtils.updateManagerId(managerId);
        //关掉我的达人界面和个人名片界面
        ((MyMasterActivity) activityContext).finish();
        finish();
    }

    @Override
    public void showFailure(String data, int code) {
        showToast(data);
    }

    /**
     * 取消合作
     */
    @Override
    public void showModelDetail(ModelBean modelBean) {
        showToast("操作成功");
        // Removes MyWarriorActivity from the app's activity stack by class name, then closes this
        // card.
        ActivityStack.getInstance().finishActivity(MyWarriorActivity.class.getName());
        finish();
    }

    @Override
    public void showSuccess(String data, int code) {
        showToast(data);
    }


}
