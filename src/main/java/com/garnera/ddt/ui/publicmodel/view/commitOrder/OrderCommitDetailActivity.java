/*
 * Shows one order's detail page. It reads the order, product, push and product-type ids from the
 * launching intent and asks the presenter for the detail. On success it rebuilds three areas from
 * the returned sections: a header list, titled info sections and, when the last section is the
 * repayment list, a table. The response's button property decides what the main button says and
 * does (confirm, share, upload) and whether the bank-info button shows. A contract URL in the
 * response enables a dialog that shares the link to QQ or WeChat. A matching event-bus message or
 * a retry fetches the detail again, and each render clears its container first, so a new result
 * replaces the old content instead of adding to it.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.AdjustBean;
import com.garnera.ddt.bean.ComfirmOrderInfoBean;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.ModeInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.NewOrderDetailBean;
import com.garnera.ddt.bean.TableBean;
import com.garnera.ddt.callback2.StartStopListener;
import com.garnera.ddt.ui.order.view.BankInfoActivity;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderDetailManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitDetailContact;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitDetailPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.TextLine;
import com.garnera.ddt.widget.dialog.ContractShareDialog;
import com.garnera.ddt.widget.dialog.OrderDetailComfirmDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：订单详情页面，按钮状态：1 去确认 2 分享喜报 3 上传资料 4 分享喜报并填写银行卡信息
 */

public class OrderCommitDetailActivity extends BaseActivity<OrderCommitDetailPresenterCompl, OrderDetailManager>
        implements DialogView, Retryable, OrderCommitDetailContact.IView {

    /**
     * These are the values the server's button property is compared with. Once data arrives, any
     * other value hides both action buttons, and a click on the main button then does nothing.
     */
    public final static String BUTTON_CONFIRM = "1";  //去确认
    public final static String BUTTON_SHARE = "2";  //分享喜报
    public final static String BUTTON_UPLOAD = "3";  //上传资料
    public final static String BUTTON_SHARE_BANK = "4";  //分享喜报和填写银行信息
    /**
     * The confirm dialog reports this request code back through onDialogConfirm, which then sends
     * the commit request.
     */
    private static final int COMMIT_REQUEST_CODE = -100;
    private static final int SHARE_REQUEST_CODE = 11;
    /**
     * Holds the current button property. onClick reads it and onOrderCommitComfirmSuccess changes
     * it, so the main button's action follows this field, not its visible label.
     */
    private String buttonProperty = "0";
    private String pushType, orderId, productId, productType, introFirst, introSecond, contractUrl;
    /**
     * Set from the latest response that carries extra data. It keeps an earlier value when a later
     * response lacks it, and stays null if no response had it, in which case sharing shows a
     * failure toast.
     */
    private NewOrderDetailBean.DataBean.ExtraDataBean extraData;
    private OrderDetailComfirmDialog confirmDialog;
    private ComfirmOrderInfoBean comfirmOrderInfo;
    // 微信分享
    private IWXAPI wxApi;
    // 合同分享
    private ContractShareDialog shareDialog;
    /**
     * Fee taken from extraData and sent with the commit request. It stays null until a response
     * carries extraData.
     */
    private String informationFee;

    @BindView(R.id.adjust_tv)
    TextView adjustTv;
    @BindView(R.id.commit_bank_info)
    Button commitBankInfo;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.contact_vis_layout)
    LinearLayout contactVisLayout;
    @BindView(R.id.detail_head_layout)
    LinearLayout detailHeadLayout;
    @BindView(R.id.detail_info_layout)
    LinearLayout detailInfoLayout;
    @BindView(R.id.empty_list)
    LinearLayout empty_list;
    @BindView(R.id.loan_commit)
    Button loanCommit;
    @BindView(R.id.obtain_contract)
    TextView obtainContract;
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        // The base class sees every event first. Only the commission event then reloads the
        // detail, reusing the ids from the intent.
        super.onEventMainThread(eventBusBean);
        String event_key = eventBusBean.getEventKey();
        if (event_key.equals("FRAGMENT_ORDER_DETAIL_COMMISSION")) {
            AdjustBean adjustBean = (AdjustBean) eventBusBean.getObject();

            //重新请求订单详情
            presenter.getOrderDetailData(orderId, productType, pushType);
        }
    }

    /**
     * Packs the four ids under the same keys that initParams reads back. productId is later
     * compared with equals while the header renders, so callers need to pass a non-null product
     * id.
     */
    public static void start(Context context, String order_id, String product_id, String push_type, String product_type) {
        Intent intent = new Intent(context, OrderCommitDetailActivity.class);
        intent.putExtra("orderId", order_id);
        intent.putExtra("productId", product_id);
        intent.putExtra("pushType", push_type);
        intent.putExtra("productType", product_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookups made during the base
        // class's setup work against this layout.
        setContentView(R.layout.activity_ordercommit_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands the presenter this activity and the model. The detail and commit callbacks further
        // down arrive through this link.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        productId = intent.getStringExtra("productId");
        pushType = intent.getStringExtra("pushType");
        productType = intent.getStringExtra("productType");

        titleTextCustom.setText("单子详情");

        // The page is added to the stack here and removed in onDestroy, so the stack holds it only
        // while it is alive.
        ActivityStack.getInstance().addActivity(this);

        // The loading indicator appears before the first request, which uses the ids just read
        // from the intent.
        showLoading();
        presenter.getOrderDetailData(orderId, productType, pushType);

        // The contact and adjust entries start hidden, and nothing in this class makes them
        // visible again.
        contactVisLayout.setVisibility(View.GONE);
        contactTv.setVisibility(View.GONE);
        adjustTv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The WeChat API object is created and registered here, and only sendWeChatShare uses it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void initListener() {

        // The dialog's two callbacks serve as share targets: onStart sends the contract to QQ and
        // onStop sends it to a WeChat chat session.
        shareDialog = new ContractShareDialog(this, new StartStopListener() {
            @Override
            public void onStart() {
                //分享至QQ
                shareToQq();
            }

            @Override
            public void onStop() {
                //分享到微信
                sendWeChatShare(SendMessageToWX.Req.WXSceneSession);
            }
        }, R.style.MyAlertDialog);

    }

    /**
     * @tag 渲染头部静态数据
     */
    private void renderHeadLayout(ArrayList<ModeInfoBean> HeadBeanList) {
        // Old rows are cleared so that a re-fetch replaces the header instead of adding to it.
        if (detailHeadLayout.getChildCount() > 0) {
            detailHeadLayout.removeAllViews();
        }

        for (int i = 0; i < HeadBeanList.size(); i++) {
            ModeInfoBean modeInfoBean = HeadBeanList.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.mode_item_linear, null);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.itemTitle.setText(String.valueOf(modeInfoBean.getTitle()));
            viewHolder.itemContent.setText(String.valueOf(modeInfoBean.getContent()));
            // When a row's title contains the current-status label, its value is drawn in #CEA76E.
            if (modeInfoBean.getTitle().contains("当前状态")) {
                viewHolder.itemContent.setTextColor(Color.parseColor("#CEA76E"));
            }
            detailHeadLayout.addView(view);

            DebugLog.warn(logTag, "productId = " + productId + "--bean.getContent() = " + modeInfoBean.getContent());
            // For product ids 201 and 203 the info section gets 30 dp of bottom padding. The check
            // sits inside the loop, so it runs once per head row with the same result, and not at
            // all when the header list is empty.
            if (productId.equals("201") || productId.equals("203")) {
                detailInfoLayout.setPadding(0, 0, 0, AppUtils.getInstance().dpToPx(30));
            }
        }
    }

    /**
     * @tag 渲染交易明细静态数据
     */
    private void renderInfoLayout(ArrayList<String> titleList, HashMap<String, ArrayList<ModeInfoBean>> infoBeanList) {

        // Clearing here also removes any repayment table from an earlier render, because
        // renderTableLayout adds its view to this same container after this method runs.
        if (detailInfoLayout.getChildCount() > 0) {
            detailInfoLayout.removeAllViews();
        }

        for (int i = 0; i < titleList.size(); i++) {
            // The repayment section is skipped here. When it is the last section it has no map
            // entry, and renderTableLayout draws it instead.
            if ("还款明细".equals(titleList.get(i))) {
                continue;
            }
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mode_info_layout, null);
            ModeViewHolder modeViewHolder = new ModeViewHolder(view);
            modeViewHolder.modeInfoTitle.setText(titleList.get(i));
            // The list is looked up by title, so every title except the repayment one needs a map
            // entry. If two sections share a title, both show the same list, the one stored last.
            int bean_length = infoBeanList.get(titleList.get(i)).size();
            for (int j = 0; j < bean_length; j++) {
                ModeInfoBean infoBean = infoBeanList.get(titleList.get(i)).get(j);

                View item_view = LayoutInflater.from(this).inflate(R.layout.item_info_mode1, null);
                ModeItemViewHolder itemViewHolder = new ModeItemViewHolder(item_view);
                itemViewHolder.itemInfoMode1Title.setText(infoBean.getTitle());
                itemViewHolder.itemInfoMode1Content.setText(infoBean.getContent());
                // Only the last item hides its divider. With three items, the first two show a
                // line underneath.
                if (j == bean_length - 1) {
                    itemViewHolder.itemInfoMode1Line.setVisibility(View.GONE);
                } else {
                    itemViewHolder.itemInfoMode1Line.setVisibility(View.VISIBLE);
                }
                modeViewHolder.modeInfoContain.addView(item_view);
            }

            detailInfoLayout.addView(view);
            // A TextLine separator follows every section, the last one included.
            detailInfoLayout.addView(new TextLine(this));
        }
    }

    /**
     * Builds the repayment section. The list always starts with the header row, so a size above 1
     * means at least one instalment; a list holding only the header shows the no-data text instead
     * of a table.
     */
    private void renderTableLayout(String infoTitle, ArrayList<TableBean> tableBeanArrayList) {

        View view = LayoutInflater.from(this).inflate(R.layout.mode_table_layout, null);
        ModeViewHolder modeViewHolder = new ModeViewHolder(view);
        // The shown title is the shortened repayment title with the fee note added back, the same
        // note that onGetOrderDetailDataSuccess cut off.
        modeViewHolder.modeInfoTitle.setText(infoTitle + "（管理费以平台实收为准）");

        //添加表格头部及各行
        if (tableBeanArrayList.size() > 1) {
            for (int i = 0; i < tableBeanArrayList.size(); i++) {
                TableBean tableBean = tableBeanArrayList.get(i);
                View item_view = AppUtils.getInstance().getLayoutInflater().inflate(R.layout.item_commit_order_table, null);
                TableViewHolder tableViewHolder = new TableViewHolder(item_view);

                tableViewHolder.tableRow1.setText(tableBean.getLab1());
                tableViewHolder.tableRow2.setText(tableBean.getLab2());
                tableViewHolder.tableRow3.setText(tableBean.getLab3());
                tableViewHolder.tableRow4.setText(tableBean.getLab4());
                // Odd indexes get the shaded background. Index 0 is the header, so the first,
                // third, fifth and later odd instalment rows are shaded, and the rest keep the
                // layout's background.
                if (i % 2 == 1) {
                    item_view.setBackgroundResource(R.color.xf_tab_bg_color);
                }

                modeViewHolder.modeInfoContain.addView(item_view);
            }
            // A 1 dp full-width gray line closes the table.
            modeViewHolder.modeInfoContain.addView(new TextView(new ContextThemeWrapper(this, R.style.gray_horizontal_line)),
                    ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getInstance().dpToPx(1));
        } else {
            // The container is emptied of whatever the inflated layout holds before the message is
            // added.
            modeViewHolder.modeInfoContain.removeAllViews();
            TextView textView = new TextView(this);
            textView.setText("暂无还款数据");
            textView.setTextColor(getResources().getColor(R.color.xf_text_color));
            textView.setTextSize(18);
            modeViewHolder.modeInfoContain.addView(textView);

            int margin_value = AppUtils.getInstance().dpToPx(10);
            // addView gave the TextView LinearLayout params, so this cast holds. The width that
            // takes effect is WRAP_CONTENT, which lets CENTER_HORIZONTAL center the text, with 10
            // dp margins on every side.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(margin_value, margin_value, margin_value, margin_value);
            textView.setLayoutParams(params);
        }

        // The table is placed after the sections, so it has to be rendered after renderInfoLayout,
        // which clears this container.
        detailInfoLayout.addView(view);
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.commit_bank_info, R.id.loan_commit, R.id.obtain_contract, R.id.adjust_tv, R.id.contact_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:  //顶部返回按钮
                closePage();
                break;

            case R.id.loan_commit:
                // The action follows buttonProperty, not the button's label. With an unmatched
                // value, a click falls through and does nothing.
                if (BUTTON_CONFIRM.equals(buttonProperty)) {    //去确认按钮
                    // Confirming happens on a separate screen that gets the extra data and ids,
                    // and this page stays open underneath.
                    OrderCommitConfirmV2Activity.start(this, extraData, productId, orderId, pushType);
                    return;
                } else if (BUTTON_SHARE.equals(buttonProperty) || BUTTON_SHARE_BANK.equals(buttonProperty)) {    //分享喜报
                    if (extraData != null) {
                        startActivity(new Intent(this, OrderShareActivity.class).putExtra("data", extraData));
                    } else {
                        showToast("获取分享信息失败！");
                    }
                } else if (BUTTON_UPLOAD.equals(buttonProperty)) {   //上传资料
                    SupplyDataActivity.start(this, orderId);
                }
                break;

            case R.id.commit_bank_info:  //填写银行卡信息
                // The bank-info screen is keyed by the order id under "id". A blank id only shows
                // a message.
                if (!AppUtils.isBlank(orderId)) {
                    startActivity(new Intent(this, BankInfoActivity.class).putExtra("id", orderId));
                } else {
                    CustomToast.getInstance().showMessage("未获取到单子编号");
                }
                break;

            case R.id.obtain_contract:  //获取合同
                // The contract entry is visible only when the response had a non-blank contract
                // URL, so both share targets receive that URL.
                shareDialog.showSafely();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发送至微信
     */
    private void sendWeChatShare(int scene) {
        // Sends contractUrl as a web-page link. scene picks the WeChat target, and initListener
        // passes a chat session.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = contractUrl;
        WXMediaMessage message = new WXMediaMessage(webPage);
        message.title = "示例应用合同";
        message.description = "下载合同至电脑后可打印";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        CustomToast.getInstance().showMessage("正在打开微信，请稍后");
        wxApi.sendReq(req);
    }

    /**
     * 组装分享到QQ的参数并发送
     */
    private void shareToQq() {
        // The values go into a Bundle and are read back out. Only the title, summary and target
        // URL reach OnekeyShare, which is then limited to QQ.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        //标题
        params.putString("title", "示例应用合同");
        params.putString("summary", "下载合同至电脑后可打印");
        //合同地址
        params.putString("targetUrl", contractUrl);
        params.putString("appName", "示例应用");
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(params.getString("title"));
        oks.setText(params.getString("summary"));
        oks.setTitleUrl(params.getString("targetUrl"));
        oks.setPlatform(QQ.NAME);
        oks.show(this);
    }

    /**
     * Repeats the request with the same three ids, and the result comes back through the same
     * success or fail callbacks.
     */
    @Override
    public void retry() {
        //重试请求单子详情
        presenter.getOrderDetailData(orderId, productType, pushType);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }


    //从外部获得单子详情数据展示
    @Override
    public void onGetOrderDetailDataSuccess(NewOrderDetailBean newOrderDetailBean) {
        // A null body or null data shows the empty view and returns early, leaving the buttons and
        // earlier content as they were.
        if (newOrderDetailBean == null || newOrderDetailBean.getData() == null) {
            empty_list.setVisibility(View.VISIBLE);
            return;
        }

        //button_property 1：去确认 2：分享喜报 3：上传资料 4：分享喜报并填写银行卡
        buttonProperty = newOrderDetailBean.getData().getButtonProperty();
        if (BUTTON_CONFIRM.equals(buttonProperty)) {            //去确认
            loanCommit.setVisibility(View.VISIBLE);
            commitBankInfo.setVisibility(View.GONE);
            loanCommit.setText("去确认");
        } else if (BUTTON_SHARE.equals(buttonProperty)) {       //分享喜报
            loanCommit.setVisibility(View.VISIBLE);
            commitBankInfo.setVisibility(View.GONE);
            loanCommit.setText("分享喜报");
        } else if (BUTTON_UPLOAD.equals(buttonProperty)) {      //上传资料
            loanCommit.setVisibility(View.VISIBLE);
            commitBankInfo.setVisibility(View.GONE);
            loanCommit.setText("上传资料");
        } else if (BUTTON_SHARE_BANK.equals(buttonProperty)) {      //填写银行卡和分享喜报
            loanCommit.setVisibility(View.VISIBLE);
            commitBankInfo.setVisibility(View.VISIBLE);
            loanCommit.setText("分享喜报");
        } else {
            //不存在按钮
            loanCommit.setVisibility(View.GONE);
            commitBankInfo.setVisibility(View.GONE);
        }

        // The URL is overwritten on every success, so the share dialog always uses the latest one.
        // A blank or missing URL hides the contract entry.
        contractUrl = newOrderDetailBean.getData().getContractUrl();
        if (!AppUtils.isBlank(contractUrl)) {
            obtainContract.setVisibility(View.VISIBLE);
        } else {
            obtainContract.setVisibility(View.GONE);
        }

        empty_list.setVisibility(View.GONE);

        List<NewOrderDetailBean.DataBean.ArrayDataBean> arrayDataBeanList = newOrderDetailBean.getData().getArrayData();
        ArrayList<ModeInfoBean> HeadBeanList = new ArrayList<>(),
                StaticDetailBeanList;
        ArrayList<String> titleList = new ArrayList<>();
        HashMap<String, ArrayList<ModeInfoBean>> infoBeanList = new HashMap<>();
        ArrayList<TableBean> tableBeanArrayList = new ArrayList<>();

        // extraData is replaced only when the response carries it, so an older value survives a
        // response without it.
        if (newOrderDetailBean.getData().getExtraData() != null) {
            extraData = newOrderDetailBean.getData().getExtraData();
            if (extraData != null) {
                informationFee = extraData.getInformationFee();
            }
            //申请金额，截止日期，借款类型，借款时长
            comfirmOrderInfo = new ComfirmOrderInfoBean(newOrderDetailBean.getData().getExtraData().getLoanQuota(),
                    newOrderDetailBean.getData().getExtraData().getDeadlineStr(),
                    newOrderDetailBean.getData().getExtraData().getLoanType(),
                    newOrderDetailBean.getData().getExtraData().getLoanPeriod());

        }

        //getTitleList
        for (int i = 1; i < newOrderDetailBean.getData().getArrayData().size(); i++) {
            // Section 0 is the header and gets no title, so the title at position i-1 belongs to
            // section i. For example, sections [head, A, B, 还款明细（管理费以平台实收为准）] give the titles [A,
            // B, 还款明细]. Only that exact full title is shortened.
            if (arrayDataBeanList.get(i).getTitle().equals("还款明细（管理费以平台实收为准）")) {
                titleList.add("还款明细");
            } else {
                titleList.add(arrayDataBeanList.get(i).getTitle());
            }
        }

        //获取标题内容，类型说明和头部信息
        for (int i = 0; i < newOrderDetailBean.getData().getArrayData().size(); i++) {
            // The first pass builds beans with empty content from the unit labels. Index 0 feeds
            // the header list, and every other index fills a list stored under its title.
            if (i == 0) {
                for (int j = 0; j < arrayDataBeanList.get(i).getUnits().size(); j++) {
                    HeadBeanList.add(new ModeInfoBean(arrayDataBeanList.get(i).getUnits().get(j).getLabel(), ""));
                }
            } else {
                // When the last section carries the shortened repayment title, it becomes the
                // table. Only the header row is added now; the instalment rows come in the next
                // pass.
                if ((i == newOrderDetailBean.getData().getArrayData().size() - 1) && "还款明细".equals(titleList.get(titleList.size() - 1))) {
                    tableBeanArrayList.add(new TableBean("序号", "应还日期", "还款总额/元", "状态"));
                    continue;
                }
                StaticDetailBeanList = new ArrayList<>();
                for (int j = 0; j < arrayDataBeanList.get(i).getUnits().size(); j++) {
                    StaticDetailBeanList.add(new ModeInfoBean(arrayDataBeanList.get(i).getUnits().get(j).getLabel(), ""));
                }
                // A repeated title replaces the earlier list in the map.
                infoBeanList.put(titleList.get(i - 1), StaticDetailBeanList);
            }
        }

        //填充各项内容
        for (int i = 0; i < newOrderDetailBean.getData().getArrayData().size(); i++) {
            // The second pass copies unit values into the beans made above, matched by position,
            // so unit j's value lands in the bean built from unit j's label.
            if (i == 0) {
                for (int j = 0; j < arrayDataBeanList.get(i).getUnits().size(); j++) {
                    HeadBeanList.get(j).setContent(arrayDataBeanList.get(i).getUnits().get(j).getValue());
                }
            } else {
                if ((i == newOrderDetailBean.getData().getArrayData().size() - 1) && "还款明细".equals(titleList.get(titleList.size() - 1))) {
                    // Each extra unit becomes one table row of period, due date, amount and
                    // status. A null extra-unit list leaves only the header row, which
                    // renderTableLayout shows as no data.
                    if (arrayDataBeanList.get(i).getExtraUnit() != null) {
                        for (int j = 0; j < arrayDataBeanList.get(i).getExtraUnit().size(); j++) {
                            tableBeanArrayList.add(new TableBean(arrayDataBeanList.get(i).getExtraUnit().get(j).getPeriod(), arrayDataBeanList.get(i).getExtraUnit().get(j).getNeedRepayDate(),
                                    arrayDataBeanList.get(i).getExtraUnit().get(j).getNeedRepayMoney(), arrayDataBeanList.get(i).getExtraUnit().get(j).getStatus()));
                        }
                    }
                    continue;
                }
                for (int j = 0; j < arrayDataBeanList.get(i).getUnits().size(); j++) {
                    // The guard skips units with no matching bean, for example when a repeated
                    // title's stored list is shorter than this section's units.
                    if ((i - 1) < titleList.size() && j < infoBeanList.get(titleList.get(i - 1)).size() && infoBeanList.get(titleList.get(i - 1)).get(j) != null) {
                        infoBeanList.get(titleList.get(i - 1)).get(j).setContent(arrayDataBeanList.get(i).getUnits().get(j).getValue());
                    }
                }
            }
        }

        for (String key : infoBeanList.keySet()) {
            if ("介绍信息".equals(key)) {
                // The intro section's second and third items supply introFirst and introSecond, so
                // that section needs at least three items.
                introFirst = infoBeanList.get("介绍信息").get(1).getContent();
                introSecond = infoBeanList.get("介绍信息").get(2).getContent();
            }
        }
        renderHeadLayout(HeadBeanList);
        renderInfoLayout(titleList, infoBeanList);

        // The table is drawn only when the last title is the repayment one. An empty title list,
        // as with a single header section, skips it.
        if (!titleList.isEmpty() && "还款明细".equals(titleList.get(titleList.size() - 1))) {
            renderTableLayout(titleList.get(titleList.size() - 1), tableBeanArrayList);
        }

    }

    //获得单子详情数据时候失败
    @Override
    public void onGetOrderDetailDataFail(String message, int statusCode) {
        // On failure the message is shown along with the empty view, and rows drawn earlier are
        // not removed.
        showToast(message);
        empty_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderCommitComfirmSuccess(ModelBean modelBean) {
        if (modelBean == null) {    //返回信息为空
            return;
        }
        // Status 1 and status 6001 both count as success. Any other status, like a null body,
        // changes nothing on screen.
        if (modelBean.getStatus() == 1 || modelBean.getStatus() == 6001) {    //提交确认成功
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }

            //确认放款成功弹出
            buttonProperty = BUTTON_SHARE;
            commitBankInfo.setVisibility(View.VISIBLE);
            loanCommit.setText("分享喜报");

            // The share page opens straight away with the current extraData.
            startActivity(new Intent(this, OrderShareActivity.class).putExtra("data", extraData));
        }
    }

    //单子确认放款失败
    @Override
    public void onOrderCommitComfirmFail(String message, int statusCode) {
        showToast(message);
    }

    @Override
    public void onDialogConfirm(int requestCode) {
        super.onDialogConfirm(requestCode);
        switch (requestCode) {
            // Only the commit request code is handled. It sends the fee from extraData and leaves
            // the last two arguments empty.
            case COMMIT_REQUEST_CODE:
                presenter.orderCommitComfirm(orderId, productId, informationFee, "", "");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the title's back control both simply finish this page.
        closePage();
    }

    private void closePage() {
        OrderCommitDetailActivity.this.finish();
    }

    /**
     * 头部ViewHolder
     */
    static class ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_content)
        TextView itemContent;

        /**
         * Binding fills both fields from the inflated header row through the matching ViewBinding
         * class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 交易明细ViewHolder
     */
    class ModeItemViewHolder {
        @BindView(R.id.item_info_mode1_title)
        TextView itemInfoMode1Title;
        @BindView(R.id.item_info_mode1_content)
        TextView itemInfoMode1Content;
        @BindView(R.id.item_info_mode1_line)
        TextView itemInfoMode1Line;

        ModeItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder serves both the info-section layout and the table layout, so both layouts must
     * provide a title view and a LinearLayout container under these ids.
     */
    class ModeViewHolder {
        @BindView(R.id.mode_info_title)
        TextView modeInfoTitle;
        @BindView(R.id.mode_info_contain)
        LinearLayout modeInfoContain;

        ModeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class TableViewHolder {
        @BindView(R.id.table_row1)
        TextView tableRow1;
        @BindView(R.id.table_row2)
        TextView tableRow2;
        @BindView(R.id.table_row3)
        TextView tableRow3;
        @BindView(R.id.table_row4)
        TextView tableRow4;

        /**
         * One holder per table row. renderTableLayout inflates each row with AppUtils' inflater,
         * not this activity's.
         */
        TableViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
