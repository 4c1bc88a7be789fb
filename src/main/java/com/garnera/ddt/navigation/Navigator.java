/*
 * Static helpers that open app screens and start a download service, in two styles. Most screens
 * are reached by an ACTION_VIEW intent on a custom-scheme URI: the path names the screen, and the
 * arguments are appended to the query as given. Only the image preview URL goes through
 * Uri.encode. The other helpers use explicit intents to a concrete Activity class with typed
 * extras, and some serialize a bean to JSON first. startDownload starts the download service and
 * binds to it, hands the binder a callback, starts the download and then unbinds.
 */
package com.garnera.ddt.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.Fragment;

import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.CommitOrderBean;
import com.garnera.ddt.bean.MyColleaguesBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.service.DownloadCallback;
import com.garnera.ddt.service.DownloadService;
import com.garnera.ddt.service.GeTuiPushService;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LockEditActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PreAudit2Activity;
import com.garnera.ddt.ui.echedai.examine.view.EExamineActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.CommissionAdjustActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderDetailNewActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderInfoModifyActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderSearchActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.ColleaguesDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.CommissionWithdrawalActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.FeedBackActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.FindPeerActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.ModifyLoginPwdActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.SalesmanForPeersActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.UpdateFriendsNameOrPhoneActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.WithdrawalToCompleteActivity;
import com.garnera.ddt.util.DebugLog;
import com.vincent.filepicker.activity.ImagePickActivity;

public class Navigator {


    // 引导页
    public static void openGuide(Context context) {
        // The URI must match an intent filter declared for the target screen; if nothing matches,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "GuideActivity")));
    }

    // 首页
    public static void openHome(Context context) {
        // The trailing question mark leaves an empty query, so the screen receives no parameters.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "HomeActivity?")));
    }

    // 普通web
    public static void openWebView(Context context, String url) {
        DebugLog.error(GeTuiPushService.TAG, "url:  " + url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "WebViewActivity?" + "url=" + url)));
    }

    //外链web操作界面
    public static void openOuterWebView(Context context, String url) {
        DebugLog.error(GeTuiPushService.TAG, "url:  " + url);
        // Same shape as openWebView, but routed to the outer web screen path.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "OuterWebViewActivity?url=" + url)));
    }

    // 贷款说明
    public static void openLoanExplain(Context context, String count, String limit, String period, String xfMode) {
        // Builds four parameters, the last named by AppConstants.XF_MODE_KEY; e.g. count=3,
        // limit=5000, period=12, xfMode=A gives
        // LoanExplainActivity?count=3&limit=5000&period=12&<XF_MODE_KEY>=A.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "LoanExplainActivity?"
                + "count" + "=" + count + "&"
                + "limit" + "=" + limit + "&"
                + "period" + "=" + period + "&"
                + AppConstants.XF_MODE_KEY + "=" + xfMode)));
    }

    public static void openPreAudit(Activity activity, String xfMode) {
        // Here the parameter name is the literal XF_MODE, not the value of
        // AppConstants.XF_MODE_KEY.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui."
                + "PreAuditActivity?" + "XF_MODE" + "=" + xfMode)));
    }

    public static void openPreAuditV2(Activity activity, String xfMode) {
        // Same query as openPreAudit, sent to the V2 screen path.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui."
                + "PreAuditActivityV2?" + "XF_MODE" + "=" + xfMode)));
    }


    public static void openRealNameAuth(Context context, boolean realNameAuth) {
        // The boolean is sent as the text 1 or 0, because a URI query carries only strings; true
        // gives realNameAuth=1.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui."
                + "RealNameAuthActivity?" + "realNameAuth" + "=" + (realNameAuth ? "1" : "0"))));
    }

    public static void openPlatformAuth(Context context, boolean empAuth) {
        // empAuth uses the same 1/0 encoding.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui."
                + "PlatformAuthActivity?" + "empAuth" + "=" + (empAuth ? "1" : "0"))));
    }

    public static void openLogin(Context v) {
        v.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "LoginActivity")));
    }

    public static void openLoginFrom(Context v, String from) {
        // The bare login path is opened by openLogin; this variant adds one parameter, e.g.
        // from=home gives LoginActivity?from=home.
        v.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "LoginActivity?" + "from=" + from)));
    }

    public static void openOrderSearch(Context v, ProductTypeBean PRODUCT_TYPE_LIST, ProductTypeBean.DataBean PRODUCT_TYPE) {
        // Explicit intent: both beans are turned into JSON strings by GsonUtil, so the receiver
        // parses text rather than reading Parcelable extras.
        Intent intent = new Intent(v, OrderSearchActivity.class);
        intent.putExtra("PRODUCT_TYPE_LIST", GsonUtil.toJson(PRODUCT_TYPE_LIST));
        intent.putExtra("PRODUCT_TYPE", GsonUtil.toJson(PRODUCT_TYPE));
        v.startActivity(intent);
    }

    public static void openRegist(Context v, String key, String value) {
        // The caller supplies the parameter name as well as its value, so the query is exactly
        // key=value.
        v.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "RegistActivity?" + key + "=" + value)));
    }

    public static void openRegisterPasswordSet(Context v, String key, String value, String key2, String value2) {
        // Two caller-named parameters joined by an ampersand, in the order given.
        v.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "RegisterPasswordSetActivity?" + key + "=" + value + "&" + key2 + "=" + value2)));
    }


    // 启动下载服务
    public static void startDownload(final Context context, String url, String versionName) {

        // Given to the binder before start; onCallback is empty, so nothing here reacts to
        // download progress or results.
        final DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onCallback(Object o) {

            }
        };

        // Used once: after it reaches the binder and starts the download, it unbinds itself.
        final ServiceConnection connection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast expects the local DownloadService to return its DownloadBinder; any
                // other binder type throws ClassCastException.
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.setCallback(callback);
                binder.start();
                context.unbindService(this);
            }
        };

        // One intent, with download_url and title extras, is used both to start the service and to
        // bind to it.
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("title", versionName);
        // Starting the service before binding keeps it running after the connection unbinds in
        // onServiceConnected, rather than stopping when the last binding goes.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    // 订单提交
    public static void openOrderCommitDetail(Context context, String type, String fkTag, String id, String fecalLoanId,
                                             String status, String phone, String lockId, String externalCommissionRateUnconfirmed,
                                             String internalCommissionRateUnconfirmed, String loanId, String showTbConf,String recommendPhone) {
        // Twelve parameters go into the query in a fixed order; Java string concatenation turns a
        // null argument into the text null.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." +
                "OrderCommitDetailActivity?" + "type=" + type + "&fkTag=" + fkTag + "&id=" + id
                + "&fecalLoanId=" + fecalLoanId + "&status=" +
                status + "&phone=" + phone + "&lockId=" + lockId
                + "&externalCommissionRateUnconfirmed=" + externalCommissionRateUnconfirmed
                + "&internalCommissionRateUnconfirmed=" + internalCommissionRateUnconfirmed
                + "&loanId=" + loanId
                + "&showTbConf=" + showTbConf
                + "&recommendPhone=" +recommendPhone)));
    }

    // 帮助
    public static void openHelp(Context context) {
        // Helpers without arguments, like this one, use the bare screen path with no query string.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "HelpActivity")));
    }

    public static void openWechatExplain(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "WechatExplainActivity")));
    }

    // 修改手机
    public static void openResetPhoneStep1(Context context, String phone) {
        // phone becomes the only parameter of step 1; step 2 below takes none.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "ResetPhoneStep1Activity?phone=" + phone)));
    }

    public static void openResetPhoneStep2(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "ResetPhoneStep2Activity")));
    }

    // 消息详情
    public static void openMessageDetail(Context context, int id) {
        // The int is written in decimal, e.g. 42 gives MessageDetailActivity?id=42.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "MessageDetailActivity?id=" + id)));
    }

    public static void openOrderCommitDetailMsg(Context context, String id, String key) {
        // The first argument is the parameter name and the second its value: ("orderId", "7")
        // gives OrderCommitDetailMsgActivity?orderId=7.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "OrderCommitDetailMsgActivity?" + id + "=" + key)));
    }

    public static void openCommissionPieChart(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "CommissionPieChartActivity")));
    }

    public static void openPerformanceRanking(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "PerformanceRankingV2Activity")));
    }

    public static void openRedPacket(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "RedPacketActivity")));
    }

    public static void openRedPacketList(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "RedPacketListActivity")));
    }

    public static void openCustomerManager(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "CustomerManagerActivity")));
    }

    public static void openCustomerAdd(Context context, String key, int id, int flag) {
        // Names and arguments are crossed: the caller's key carries id, and the fixed id parameter
        // carries flag; e.g. key=type, id=2, flag=1 gives ?type=2&id=1.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui."
                + "CustomerAddActivity?" + key + "=" + id + "&" + "id" + "=" + flag)));
    }

    public static void openCustomerLabel(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "CustomerLabelActivity")));
    }

    public static void openImagePreview(Context context, String imgUrl) {
        // Uri.encode escapes characters such as slash, question mark and ampersand, so the whole
        // imgUrl stays inside the image parameter.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "MyImagePreviewActivity?image=" + Uri.encode(imgUrl))));
    }

    public static void openPromoteBusiness(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + "PromoteBusinessActivity")));
    }

    public static void openPreAudit2(Context context, AssessResultVer2Bean assessResultBean, String code) {
        // The bean's data object is put directly as an extra, so its type must match a putExtra
        // overload such as Serializable or Parcelable; XF_MODE carries the code.
        Intent intent = new Intent(context, PreAudit2Activity.class);
        intent.putExtra("value", assessResultBean.getData());
        intent.putExtra("XF_MODE", code);
        context.startActivity(intent);
    }


    public static void openExamine(Context context, AuditTimeBean auditTimeBean) {
        // A null auditTimeBean throws on getData before any screen starts.
        Intent intent = new Intent(context, ExamineActivity.class);
        intent.putExtra("startAuditTime", auditTimeBean.getData());
        context.startActivity(intent);
    }

    public static void openEExamine(Context context, AuditTimeBean auditTimeBean) {
        Intent intent = new Intent(context, EExamineActivity.class);
        // Same startAuditTime extra as openExamine, sent to the other examine screen.
        intent.putExtra("startAuditTime", auditTimeBean.getData());
        context.startActivity(intent);
    }

    public static void pickImages(Activity activity, boolean mutilSelect, int requestCode, boolean withCamera, int selectCountLeast, int selectCountMost) {
        // The library takes the arguments in another order: requestCode and selectCountMost first,
        // then mutilSelect, a fixed true, withCamera and selectCountLeast.
        ImagePickActivity.start(activity, requestCode, selectCountMost, mutilSelect, true, withCamera, selectCountLeast);
    }

    public static void pickImagesFromFragment(Fragment fragment, boolean mutilSelect, int requestCode, boolean withCamera, int selectCountLeast, int selectCountMost) {
        // Same argument mapping as pickImages, launched from a support Fragment instead of an
        // Activity.
        ImagePickActivity.start(fragment, requestCode, selectCountMost, mutilSelect, true, withCamera, selectCountLeast);
    }

    public static void openFeedBack(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    public static void openColleaguesDetail(Context activity, MyColleaguesBean.DataEntity item) {
        // Copies five fields of the item into separate extras instead of passing the item.
        Intent intent = new Intent(activity, ColleaguesDetailActivity.class);
        intent.putExtra("friendId", item.getFriendId());
        intent.putExtra("id", item.getId());
        intent.putExtra("icon", item.getIcon());
        intent.putExtra("nickName", item.getNickName());
        intent.putExtra("phone", item.getPhone());
        activity.startActivity(intent);
    }

    public static void openUpdateFriendsNameOrPhone(Context context, int id, String nickName, String phone, String title) {
        Intent intent = new Intent(context, UpdateFriendsNameOrPhoneActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("nickName", nickName);
        intent.putExtra("phone", phone);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openCommissionWithdrawal(Context context, String s) {
        Intent intent = new Intent(context, CommissionWithdrawalActivity.class);
        // The amount is passed as the string extra total_money, without parsing.
        intent.putExtra("total_money", s);
        context.startActivity(intent);
    }

    public static void openFindPeer(Context context) {
        context.startActivity(new Intent(context, FindPeerActivity.class));
    }

    public static void openSalesmanForPeers(Context context) {
        context.startActivity(new Intent(context, SalesmanForPeersActivity.class));
    }

    public static void openWithdrawalToComplete(Context context) {
        context.startActivity(new Intent(context, WithdrawalToCompleteActivity.class));
    }

    public static void openLockEdit(Context v, String key, String orderTypeKey) {
        Intent intent = new Intent(v, LockEditActivity.class);
        // orderTypeKey is stored under tv_content, a name unlike the parameter's.
        intent.putExtra("key", key);
        intent.putExtra("tv_content", orderTypeKey);
        v.startActivity(intent);
    }

    public static void openOrderDetailNew(Context v, CommitOrderBean.DataBean item) {
        Intent intent = new Intent(v, OrderDetailNewActivity.class);
        // Seven fields of the order item become individual extras under names matching their
        // getters.
        intent.putExtra("manager", item.getManager());
        intent.putExtra("id", item.getId());
        intent.putExtra("fecalLoanId", item.getFecalLoanId());
        intent.putExtra("status", item.getStatus());
        intent.putExtra("salesman", item.getSalesman());
        intent.putExtra("lockId", item.getLockId());
        intent.putExtra("loanId", item.getLoanId());
        v.startActivity(intent);
    }

    public static void openCommissionAdjust(Context v, int id, Double external_commission, Double internal_commission, String external_commission_unconfirmed, String internal_commission_unconfirmed) {
        Intent intent = new Intent(v, CommissionAdjustActivity.class);
        intent.putExtra("id", id);
        // A Double argument matches putExtra's Serializable overload, because overload resolution
        // chooses a reference widening before unboxing; the values are stored as Serializable and
        // a null is kept, not unboxed.
        intent.putExtra("external_commission", external_commission);
        intent.putExtra("internal_commission", internal_commission);
        intent.putExtra("external_commission_unconfirmed", external_commission_unconfirmed);
        intent.putExtra("internal_commission_unconfirmed", internal_commission_unconfirmed);
        v.startActivity(intent);
    }

    public static void openModifyLoginPwd(Context v) {
        v.startActivity(new Intent(v, ModifyLoginPwdActivity.class));
    }

    public static void openOrderInfoModify(Context v) {
        v.startActivity(new Intent(v, OrderInfoModifyActivity.class));
    }

    /**
     * Generic helper: launches any Activity class with no extras.
     */
    public static void openActivityOfClass(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
