/*
 * Renders the account page of the app's lender mode and routes each of its menu taps to another
 * screen or dialog. The presenter fetches the home-page info and the user status, and reports back
 * through the IView callbacks. A successful fetch stores the token and user data, then asks the
 * presenter to fill the page. setUserInfo keeps the authentication flags, the saved sub-user type
 * and userData, and the click handlers later read all three. onResume re-checks status through
 * retry, which runs only when the stored user type is 2, and swipe-to-refresh reloads everything.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.storage.PrefsProvider;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.BaseTask;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserSourceEnum;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.ui.borrower.bean.MyDialog1ViewHolder;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.ui.myManager.ui.MyMasterActivity;
import com.garnera.ddt.ui.myManager.ui.MySaleManActivity;
import com.garnera.ddt.ui.myManager.ui.MyWarriorActivity;
import com.garnera.ddt.ui.myManager.ui.QueryCommissionActivityV2;
import com.garnera.ddt.ui.publicmodel.model.minepage.MinePageManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MinePageContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MinePresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.MoneyUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.MessageDialog;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.RectLightShape;

public class FragmentMine extends BaseFragment<MinePresenterCompl, MinePageManager> implements SwipeRefreshLayout.OnRefreshListener, Retryable, MinePageContact.IView {

    /**
     * Static, so every instance of this fragment shares it; it holds the guide overlay last built
     * by showGuide so that the overlay's own click callback can remove it.
     */
    public static HighLight popup;
    /**
     * Static flag that is set only after a successful home-page fetch, and cleared when a reload
     * starts or a fetch fails; checkGuideShown reads it.
     */
    public static boolean isHomeInfoLoaded = false;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mine_warrior)
    TextView mineWarrior;
    @BindView(R.id.mine_msg_count)
    TextView mineMsgCount;
    @BindView(R.id.change_user_text)
    TextView mChangeUserText;
    @BindView(R.id.manager_count)
    TextView mManagerCount;
    @BindView(R.id.my_manager)
    RelativeLayout mMymanager;
    @BindView(R.id.my_commission_plan)
    RelativeLayout mMyCommissionPlan;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.head_phone)
    TextView headPhone;
    @BindView(R.id.real_name_authentication_status)
    TextView realNameAuthenticationStatus;
    @BindView(R.id.platform_authentication_status)
    TextView platformAuthenticationStatus;
    @BindView(R.id.my_colleagues)
    RelativeLayout myColleagues;
    @BindView(R.id.my_commission)
    LinearLayout myCommission;
    @BindView(R.id.id_container)
    LinearLayout container;
    @BindView(R.id.auth_status)
    TextView authStatus;
    @BindView(R.id.invite_colleagues)
    RelativeLayout inviteColleagues;
    @BindView(R.id.invite_colleagues_line)
    TextView inviteColleaguesLine;
    /**
     * Set from the card state in setUserInfo and passed to the real-name screen, so it reflects
     * the last data that was loaded.
     */
    private boolean isRealNameAuthenticated;
    /**
     * Set from the employment status in setUserInfo; it also decides whether the invite-colleagues
     * row is shown, and the check at the end of setUserInfo uses it too.
     */
    private boolean isPlatformAuthenticated;
    /**
     * True only between onResume and onPause; checkGuideShown uses it to tell whether the page is
     * in front.
     */
    private boolean isResumed = false;
    /**
     * Looked up in initListener and written in setUserInfo, so initListener must run before any
     * user data arrives.
     */
    private PrefsProvider cacheManager;
    /**
     * Non-null only after setUserInfo gets a bean with data; the header click opens settings with
     * it, and opens login when it is null.
     */
    private UserCenterBean.DataBean userData;
    private Activity activity;
    private MessageDialog customDialog;
    /**
     * Bound in onCreateView and released in onDestroyView, so the views annotated with BindView
     * are usable only between those two calls.
     */
    Unbinder unbinder8;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity from the time of attach.
        activity = getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Wires the presenter to this view and to the model, before any request is made.
        presenter.setVM(this, model);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        // Pull-to-refresh calls onRefresh, which reloads the home-page info.
        swipeRefreshLayout.setOnRefreshListener(this);
        setRefreshLayout(swipeRefreshLayout);
        // Both badges start hidden; setUserInfo shows them only when the loaded data calls for it.
        mineMsgCount.setVisibility(View.GONE);
        mManagerCount.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Registered here and unregistered in onDestroy, so the stack holds this fragment only for
        // its lifetime.
        ActivityStack.getInstance().register(this);
        // The preferences provider is found by a string key through BridgeManager and cast to
        // PrefsProvider; setUserInfo later writes the phone number through it.
        cacheManager = (PrefsProvider) BridgeManager.getBridge("com.focustech.electronicbrand.SHARED_PREFERENCE");
    }

    @Override
    @OnClick({2131297023, 2131297737, 2131297660, 2131297127, 2131297425, 2131297694, 2131297441, 2131297625,
            2131297478, 2131297479, 2131298248, 2131297793, 2131297030, 2131297476, 2131297124, 2131297474, 2131296487,
            2131297267})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                // Goes on only when isNetworkOffline and redirectIfNotLoggedIn both return false.
                if (!AppUtils.getInstance().isNetworkOffline() && !AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    if (userData != null) {
                        // Passes the loaded user data to the settings screen; if no data is loaded
                        // yet, the login screen opens.
                        startActivity(new Intent(getActivity(), PersonSettingActivity.class).putExtra("user", userData));
                    } else {
                        Navigator.openLogin(getActivity());
                    }
                }
                break;
            case R.id.invite_colleagues:
                AppUtils.getInstance().startIfLoggedIn(getActivity(), new Intent(getActivity(), InviteColleaguesActivity.class));
                // Records an analytics event for this entry, as several other cases below do.
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "邀请同行入口");
                break;
            case R.id.real_name_authentication:
                if (!AppUtils.getInstance().isNetworkOffline() && !AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    // The current flag lets the next screen know whether real-name authentication
                    // is already done.
                    Navigator.openRealNameAuth(getActivity(), isRealNameAuthenticated);
                }
                break;
            case R.id.platform_authentication:
                if (!AppUtils.getInstance().isNetworkOffline() && !AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    Navigator.openPlatformAuth(getActivity(), isPlatformAuthenticated);
                }
                break;
            case R.id.wechat_binding:
                Navigator.openWechatExplain(getActivity());
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "微信账户绑定入口");
                break;
            case R.id.inviting_friends:
                Navigator.openWebView(getContext(), "/view/user/invitation.html?titlehide=1");
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "邀请好友入口");
                break;
            case R.id.help:
                Navigator.openHelp(getActivity());
                break;
            case R.id.my_colleagues:
                AppUtils.getInstance().startIfLoggedIn(getActivity(), new Intent(getActivity(), MyColleaguesActivity.class));
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "我的同行入口");
                break;
            // Logs out and switches modes: the token is cleared, user type 1 is stored, the
            // borrower screen starts, and the host activity finishes so that back does not return
            // here.
            case R.id.change_user:
                {
                    AppUtils.getInstance().clearToken();
                    SharedPrefsStore.getInstance(getContext()).setUserType(1);
                    Intent intent = new Intent(getContext(), BorrowerActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.reminder_setting:
                // Four guards in order: network, login, then the real-name and platform-auth
                // dialogs. The reminder screen opens only when every call returns false.
                if (!AppUtils.getInstance().isNetworkOffline() && !AppUtils.getInstance().redirectIfNotLoggedIn(getActivity()) && !AppUtils.getInstance().showRealNameDialog(getActivity(), null, 0) && !AppUtils.getInstance().showPlatformAuthDialog(getActivity(), null, 0)) {
                    AppUtils.getInstance().startIfLoggedIn(getActivity(), new Intent(getActivity(), RepaymentReminderActivity.class));
                    com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "还款提醒设置入口");
                }
                break;
            case R.id.message:
                AppUtils.getInstance().startIfLoggedIn(getActivity(), new Intent(getActivity(), MineMessageActivity.class));
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(getContext(), "我的消息入口");
                break;
            case R.id.lin_makecall:
                ///打电话
                showServiceCallDialog();
                break;
            case R.id.my_manager:
                // Reads the sub-user type that setUserInfo saved with setPendingCode, so this menu
                // depends on user info having been set first.
                switch (SubUserTypeEnum.getSubType(AppUtils.getPendingCode())) {
                    case Master:
                        MyWarriorActivity.start(getContext());
                        break;
                    case Manager:
                        MySaleManActivity.start(getContext());
                        break;
                    case Warrior:
                        // Uses the user info saved by onGetUserHomePageInfoSuccess.
                        UserCenterBean.DataBean data = AppUtils.getUserInfo().getData();
                        // With no manager id the user is sent to choose one; otherwise that
                        // manager's card opens, with the random and plan-visibility flags.
                        if (AppUtils.isBlank(data.getManagerId())) {
                            MyMasterActivity.start(getContext(), "fromMine");
                        } else {
                            BusinessCardActivity.startWithOptions(getContext(), data.getManagerId(), "myMaster", data.getManagerIsRandom(), data.getPlanIsVisible());
                        }

                        break;
                    // SaleMan and any unmatched type do nothing here; setUserInfo hides this row
                    // for SaleMan and None anyway.
                    case SaleMan:

                        break;
                    default:
                        break;
                }
                break;
            case R.id.my_commission_plan:
                // A loading state starts here; the request callback below calls stopRefreshing in
                // onCompleted.
                showLoading();
                MoneyUtils.requestCommissionPlan(getTagName(), new RequestCallback() {
                    @Override
                    public void onSuccessful(BaseBean baseBean) {
                        // The result is cast to SetCommissionPlanV2 before it is validated.
                        handleCommissionPlan((SetCommissionPlanV2) baseBean);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showToast(message);
                    }

                    @Override
                    public void onCompleted() {
                        stopRefreshing();
                    }
                });


                break;
            case R.id.my_commission:
                showToast("功能开发中，敬请期待");
                break;
        }
    }

    /**
     * Opens the commission screen only when both commission parts are present. A null result or
     * null data returns without any message, and a missing part shows a toast instead.
     */
    private void handleCommissionPlan(SetCommissionPlanV2 obj) {
        if (obj == null) return;
        if (obj.getData() == null) return;
        SetCommissionPlanV2.DataBean data = obj.getData();
        if (data.getYcxtcCommission() == null || data.getCltcCommission() == null) {
            showToast("请联系达人设置提成方案");
            return;
        }
        // The whole DataBean is serialised to JSON and passed as one string, so the next screen
        // must parse that same shape.
        String commission = GsonUtil.toJson(data);
        QueryCommissionActivityV2.startWithData(getContext(), commission);

    }

    private void showServiceCallDialog() {
        // The dialog runs the task on confirm, which opens the phone dialer with the service
        // number already filled in and makes no call by itself.
        final MyDialog1ViewHolder holder = new MyDialog1ViewHolder(getActivity(), new BaseTask() {
            @Override
            public void execute() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:075500000000"));
                // The new-task flag lets the dial intent start a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        SpannableString spannableString = new SpannableString("示例理财云客服：0755-00000000");
        // Colours the text from index 8 to its end. In the title string index 8 is just after the
        // full-width colon, so only the phone number is coloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CEA76E")), 8, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvTitle.setText(spannableString);
        holder.tvContent.setText("服务时间：工作日9:00~18:00");
        holder.dialog.show();
    }

    @Override
    public void setUserInfo(UserCenterBean bean) {
        if (bean != null && bean.getData() != null) {
            AppUtils.loadImage(getActivity(), headIcon, bean.getData().getIconPath(), R.drawable.default_photo);
            userData = bean.getData();
            headName.setText(bean.getData().getUserName());
            platformAuthenticationStatus.setVisibility(View.VISIBLE);
            realNameAuthenticationStatus.setVisibility(View.VISIBLE);

            // Only a card state of exactly "1" counts as authenticated; null or any other value
            // shows the not-authenticated text.
            if (bean.getData().getCardState() != null && bean.getData().getCardState().equals("1")) {
                isRealNameAuthenticated = true;
                realNameAuthenticationStatus.setText("已认证");
            } else {
                isRealNameAuthenticated = false;
                realNameAuthenticationStatus.setText("未认证");
            }

            // A count of 5 shows "5" on the badge. Zero or less makes it INVISIBLE, which keeps
            // its layout space, unlike the GONE used in initParams.
            if (bean.getData().getUnReadCounts() > 0) {
                mineMsgCount.setVisibility(View.VISIBLE);
                mineMsgCount.setText(String.valueOf(bean.getData().getUnReadCounts()));
            } else {

                mineMsgCount.setVisibility(View.INVISIBLE);
            }

            // Same rule as the card state: only "1" sets the platform flag.
            if (bean.getData().getEmpStatus() != null && "1".equals(bean.getData().getEmpStatus())) {
                isPlatformAuthenticated = true;
            } else {
                isPlatformAuthenticated = false;
            }
            if (isPlatformAuthenticated) {
                platformAuthenticationStatus.setText("已认证");
                // The invite row appears only here, once the user is platform-authenticated.
                inviteColleagues.setVisibility(View.VISIBLE);
                inviteColleaguesLine.setVisibility(View.VISIBLE);
            } else {
                platformAuthenticationStatus.setText("未认证");
            }
            int subUserType = bean.getData().getSubUserType();
            // Saved so that the my_manager click can dispatch on the same type later.
            AppUtils.setPendingCode(subUserType);

            switch (SubUserTypeEnum.getSubType(subUserType)) {
                case SaleMan:
                case None:
                    mMymanager.setVisibility(View.GONE);
                    mMyCommissionPlan.setVisibility(View.GONE);
                    break;
                case Manager:
                    // Shows the salesman count in brackets; a count of 3 gives the label followed
                    // by "  （3）".
                    mineWarrior.setText("我的客户经理" + "  （" + bean.getData().getSalemanNum() + "）");
                    mMymanager.setVisibility(View.VISIBLE);
                    mMyCommissionPlan.setVisibility(View.GONE);
                    break;
                case Warrior:
                    mineWarrior.setText("我的示例达人");
                    mMymanager.setVisibility(View.VISIBLE);
                    // Warriors see the commission-plan row unless isRongShu() returns true.
                    if (UserSourceEnum.isRongShu()) {
                        mMyCommissionPlan.setVisibility(View.GONE);
                    } else {
                        mMyCommissionPlan.setVisibility(View.VISIBLE);
                    }
                    break;
                case Master:
                    mineWarrior.setText("我的示例战士  （" + bean.getData().getSalemanNum() + "）");
                    mMymanager.setVisibility(View.VISIBLE);
                    // The new-apply badge shows when the flag equals "0"; any other value, or
                    // null, hides it.
                    if (TextUtils.equals(bean.getData().getHasNewApply(), "0")) {
                        mManagerCount.setVisibility(View.VISIBLE);
                    } else {
                        mManagerCount.setVisibility(View.GONE);
                    }
                    mMyCommissionPlan.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            String value = bean.getData().getUserPhone();
            if (AppUtils.isBlank(bean.getData().getUserPhone())) {
                headPhone.setVisibility(View.GONE);
            } else {
                headPhone.setText(value);
                headPhone.setVisibility(View.VISIBLE);
                // A non-blank phone is also cached under the USER_PHONE key.
                cacheManager.getUserInfoPrefs().putString("USER_PHONE", value);
            }

        } else {
            // Logged-out look: default photo, no badges, no auth labels, no phone and no invite
            // row. The auth flags keep their last values.
            headIcon.setImageResource(R.drawable.default_photo);
            platformAuthenticationStatus.setVisibility(View.GONE);
            realNameAuthenticationStatus.setVisibility(View.GONE);
            headName.setText("未登录");
            mineMsgCount.setVisibility(View.INVISIBLE);
            mManagerCount.setVisibility(View.INVISIBLE);
            authStatus.setVisibility(View.INVISIBLE);
            headPhone.setVisibility(View.GONE);
            inviteColleagues.setVisibility(View.GONE);
            inviteColleaguesLine.setVisibility(View.GONE);
        }

        // Null-checked because setUserInfo can be called from a fail callback.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // A final pass over the platform flag, so the invite row is hidden on every path where the
        // flag is false.
        if (!isPlatformAuthenticated) {
            inviteColleagues.setVisibility(View.GONE);
            inviteColleaguesLine.setVisibility(View.GONE);
        }
    }

    private void checkGuideShown() {
        if (isResumed && isHomeInfoLoaded && HomeActivity.currentTabIndex == 3 && TextUtils.isEmpty(AppUtils.getInstance().getToken())) {
        }
    }

    /**
     * Builds a two-part guide overlay 500 ms after the call, posted on the container. The overlay
     * stays until it is tapped, blocks touches below it, and marks the key as shown before it
     * appears.
     */
    public void showGuide(final int posX, final int posY, final String key) {
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                popup = new HighLight(getContext())
                        .autoRemove(false).intercept(true)
                        .setClickCallback(new HighLightInterface.OnClickCallback() {
                            @Override
                            public void onClick() {
                                // autoRemove is false, so this tap is the only path in this class
                                // that removes the overlay.
                                popup.remove();
                            }
                        });

                popup.addHighLight(posX, posY, new OnBaseCallback(SizeUtils.dp2px(5.0F)) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = rectF.left;
                        // The bottom margin adds the target's height and the offset, so the tip
                        // sits just above the highlighted rectangle.
                        marginInfo.bottomMargin = rectF.height() + bottomMargin + this.offset;
                    }
                }, new RectLightShape(5.0F, 5.0F, 20.0F));
                // The second highlight is anchored to the notice view, and its layout is placed
                // just below it, at its bottom edge plus the offset.
                popup.addHighLight(R.id.notice, R.layout.notice_mine,
                        new OnBaseCallback(SizeUtils.dp2px(5.0F)) {
                            @Override
                            public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                marginInfo.leftMargin = rectF.left;
                                marginInfo.topMargin = rectF.bottom + this.offset;
                            }
                        }, new RectLightShape(5.0F, 5.0F, 20.0F));
                // The key is marked before show, so it is recorded even if showing the overlay
                // fails.
                SharedPrefsStore.getInstance(getContext()).markShown(key);
                popup.show();
            }
        }, 500);
    }

    @Override
    public void onGetUserHomePageInfoSuccess(UserCenterBean bean) {
        if (null != bean && null != bean.getData()) {
            AppUtils.getInstance().saveToken(bean.getData().getSessionToken());
            AppUtils.saveUserInfo(bean);
            SharedPrefsStore.getInstance(getContext()).setManagerId(bean.getData().getManagerId());
            SharedPrefsStore.getInstance(getContext()).setManagerRandom(bean.getData().getManagerIsRandom());
            presenter.setUserInfo();
            isHomeInfoLoaded = true;
        }
    }

    @Override
    public void onGetUserHomePageInfoFail(String message, int code) {
        showToast(message);
        // Only codes -1 and -2 clear userData and reset the page to logged out; other failures
        // just show the message and keep the current display.
        if (code == -1 || code == -2) {
            userData = null;
            setUserInfo(null);
        }
        isHomeInfoLoaded = false;
    }

    @Override
    public void onGetUserStatusSuccess(UserStatusBean bean) {
        // The status is handed to AppUtils; this class does not change any view here.
        AppUtils.getInstance().updateUserStatus(bean);
    }

    @Override
    public void onGetUserStatusFail(String message, int code) {

    }

    @Override
    public void setChangeUserText(boolean isLogin) {
        if (isLogin) {
            mChangeUserText.setText("登出并切换至借款人模式");
        } else {
            mChangeUserText.setText("切换至借款人模式");
        }
    }

    private void reloadUserInfo() {
        // Cleared before the request, so the flag stays false until a new success arrives.
        isHomeInfoLoaded = false;
        presenter.getUserHomePageInfo();
    }

    @Override
    public void onRefresh() {
        reloadUserInfo();
    }

    @Override
    public void retry() {

        // Only user type 2 is handled; change_user stores 1, and that makes this a no-op.
        if (SharedPrefsStore.getInstance(getContext()).getUserType() == 2) {
            // With a token and a network, the user status is fetched. Otherwise the manager and
            // plan rows are hidden and the presenter is asked to fill the page without a request.
            if (!AppUtils.isBlank(AppUtils.getInstance().getToken()) && AppUtils.getInstance().isNetworkAvailable()) {
                presenter.getUserStatus();
            }else {
                mMymanager.setVisibility(View.GONE);
                mMyCommissionPlan.setVisibility(View.GONE);
                presenter.setUserInfo();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // retry runs before isResumed is set, so any work it starts here sees the fragment as not
        // yet resumed.
        retry();
        isResumed = true;
        // A blank token means logged out, which picks the plain switch label.
        if (AppUtils.isBlank(AppUtils.getInstance().getToken())) {
            setChangeUserText(false);
        } else {
            setChangeUserText(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view, so the bound fields are null
        // before this point.
        unbinder8 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the bound fields must not be used after this point.
        unbinder8.unbind();
    }
}
