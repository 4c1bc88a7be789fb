/*
 * Shows one message whose id comes from the launching intent's data URI, then fills the screen
 * from the presenter's answer. initParams requests the detail by messageId.
 * onGetMessageDetailSuccess renders the title, signature, date and HTML content, keeps the loan
 * id, and for template sources shows either a copyable reminder text or the overdue days. The
 * clicks in onClick then use that filled-in state: the phone view dials after a confirm dialog,
 * order_detail opens the order for the stored loanId, and the copy button puts the reminder text
 * on the clipboard.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.MessageDetailJson;
import com.garnera.ddt.ui.publicmodel.model.minepage.MsgDetailManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MsgDetailContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MsgDetailPresenterCompl;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;

public class MessageDetailActivity extends BaseActivity<MsgDetailPresenterCompl, MsgDetailManager>
        implements DialogView, MsgDetailContact.IView {
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_content)
    TextView messageContent;
    @BindView(R.id.customer_phone)
    TextView customerPhone;
    @BindView(R.id.customer_name)
    TextView customerName;
    @BindView(R.id.late_days)
    TextView lateDays;
    @BindView(R.id.late_days_line)
    TextView lateDaysLine;
    @BindView(R.id.late_days_layout)
    LinearLayout lateDaysLayout;
    @BindView(R.id.reminder_info_layout)
    LinearLayout reminderInfoLayout;
    @BindView(R.id.html_text)
    TextView htmlText;
    @BindView(R.id.message_copy)
    Button messageCopy;
    @BindView(R.id.message_mode_layout)
    LinearLayout messageModeLayout;
    @BindView(R.id.message_nick)
    TextView messageNick;
    @BindView(R.id.message_date)
    TextView messageDate;
    @BindView(R.id.order_detail)
    TextView orderDetail;
    @BindView(R.id.message_webview)
    WebView messageWebview;
    /**
     * Read from the data URI's id query parameter in onCreate and passed to the presenter in
     * initParams; stays 0 when the activity is started without a data URI.
     */
    private int messageId = 0;
    /**
     * Set only from the detail's param list; the order_detail click refuses to navigate while it
     * is blank.
     */
    private String loanId;
    /**
     * Wraps each filled-in value of the reminder text so Html.fromHtml renders it in the orange
     * font; the copy click removes this tag and linkCloseTag from the string it copies.
     */
    private String linkOpenTag = "<a><font color=\"#FF5B1F\">";
    private String linkCloseTag = "</a>";
    /**
     * Fixed template fragments; onGetMessageDetailSuccess interleaves them with wrapped values in
     * the order salutation, customer name, intro, loan kind, role, user name, sentence end,
     * repayment day, notice.
     */
    private String smsSalutation = "\t\t\t\t\u5c0a\u656c\u7684" ;
    private String smsIntro = "\uff0c\u60a8\u597d\uff01\u6211\u662f\u7ed9\u60a8\u529e\u7406\u201c" ;
    private String smsRole = "\u201d\u8d37\u6b3e\u4ea7\u54c1\u7684\u878d\u91d1\u6240\u4e1a\u52a1\u5458" ;
    private String smsSentenceEnd =  "\u3002" ;
    private String smsRepaymentNotice = "\u662f\u60a8\u7684\u8fd8\u6b3e\u65e5\uff0c\u5b9e\u9645\u8fd8\u6b3e\u91d1\u989d\u4ee5\u8fd8\u6b3e\u660e\u7ec6\u8868\u4e3a\u51c6\u3002\u82e5\u5df2\u8fd8\u6b3e\uff0c\u8bf7\u5ffd\u7565\u6b64\u6761\u77ed\u4fe1\u3002\u6709\u4efb\u4f55\u7591\u95ee\uff0c\u8bf7\u968f\u65f6\u4e0e\u6211\u8054\u7cfb\u3002\u795d\u5b89\u597d\uff01";

    /**
     * Passed as the dialog task id when asking to call, and matched in onDialogConfirm so only
     * that dialog leads to dialing.
     */
    private static final int REQUEST_CALL_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);
        // Layout is set and the id parsed before super.onCreate; for a query of id=42 the request
        // in initParams asks for message 42.
        Uri uri = getIntent().getData();
        if (uri != null) {
            messageId = Integer.parseInt(uri.getQueryParameter("id"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("消息详情");
        // A transparent color plus alpha 0 on any background drawable lets the page layout show
        // behind the HTML content.
        messageWebview.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        if (messageWebview.getBackground() != null)
            messageWebview.getBackground().setAlpha(0);
        showLoading();
        // Loading stays visible until the presenter answers through onGetMessageDetailSuccess or
        // onGetMessageDetailFail.
        presenter.getMessageDetail(messageId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_left_custom, R.id.customer_phone, R.id.order_detail, R.id.message_copy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finishActivity();
                break;
            case R.id.customer_phone:

                // Confirming this dialog reaches callPhone through onDialogConfirm.
                CommonUtils.showConfirmDialog(this,"",customerPhone.getText().toString(),"呼叫","取消",REQUEST_CALL_PHONE,true);
                break;
            case R.id.order_detail:
                // loanId is null until a detail with a param list arrives, so an early tap or a
                // message without parameters only shows a toast.
                if (!AppUtils.isBlank(loanId)) {
                    Navigator.openOrderCommitDetailMsg(context,"id",loanId);
                } else {
                    showToast("单子ID不能为空！");
                }
                break;
            case R.id.message_copy:
                // Copies the reminder text as a plain string; the replace calls drop any
                // occurrence of the two marker tags.
                copyToClipboard(htmlText.getText().toString().replace(linkOpenTag,"").replace(linkCloseTag,""));
                break;
        }
    }
    //打电话
    private void callPhone(String num){
        // ACTION_DIAL needs no permission: it opens the dialer with the number filled in.
        Intent intent = new Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        // The NEW_TASK flag lets the dialer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    //复制到粘贴板
    private void copyToClipboard(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData  textCd = ClipData.newPlainText("text",content);
        clipboardManager.setPrimaryClip(textCd);
        showToast("短信已复制！");
    }
    @Override
    public void onDialogConfirm(int taskId) {
        // Base handling runs first; only REQUEST_CALL_PHONE is acted on here, dialing whatever
        // number the customer phone view shows at that moment.
        super.onDialogConfirm(taskId);
        switch (taskId){
            //呼叫
            case REQUEST_CALL_PHONE:
                callPhone(customerPhone.getText().toString());
                break;
        }
    }

    @Override
    public void onDialogDismiss(int taskId) {
    }

    @Override
    public void onGetMessageDetailSuccess(MessageDetailJson messageDetailJson) {
        // Without data the views keep their layout contents and only a toast is shown.
        if (messageDetailJson.getData() != null) {
            MessageDetailJson.DataEntity messageDetail = messageDetailJson.getData();
            messageTitle.setText(messageDetail.getTitle());
            if (messageDetail.getParamList() != null) {
                loanId = messageDetail.getParamList().getLoanId();
            }
            // The content object is rendered through its toString as UTF-8 HTML in the WebView.
            messageWebview.loadData(messageDetail.getContent().toString(),"text/html; charset=UTF-8", null);
            messageContent.setClickable(true);
            messageContent.setMovementMethod(LinkMovementMethod.getInstance());
            messageNick.setText(messageDetail.getSign());
            messageDate.setText(messageDetail.getCreate_date());

            // Source "2" shows the copyable reminder block and hides the overdue rows; source "3"
            // shows overdue days without that block; any other source, or a missing param list,
            // leaves both blocks as the layout sets them.
            if ("2".equals(messageDetail.getSource()) && messageDetail.getParamList() != null) { // 模板短信
                messageModeLayout.setVisibility(View.VISIBLE);
                reminderInfoLayout.setVisibility(View.VISIBLE);
                lateDaysLine.setVisibility(View.GONE);
                lateDaysLayout.setVisibility(View.GONE);
                MessageDetailJson.DataEntity.ParamListEntity paramListEntity = messageDetail.getParamList();
                customerName.setText(paramListEntity.getCustomerName());
                customerPhone.setText(paramListEntity.getMobilePhone());
                StringBuffer sbRemainder = new StringBuffer();
                // Each parameter value sits between linkOpenTag and linkCloseTag so it stands out
                // in the rendered text.
                sbRemainder.append(smsSalutation)
                        .append(linkOpenTag).append(paramListEntity.getCustomerName()).append(linkCloseTag)
                        .append(smsIntro)
                        .append(linkOpenTag).append(paramListEntity.getLoanKind()).append(linkCloseTag)
                        .append(smsRole)
                        .append(linkOpenTag).append(paramListEntity.getUserName()).append(linkCloseTag)
                        .append(smsSentenceEnd)
                        .append(linkOpenTag).append(paramListEntity.getNeedRepayDay()).append(linkCloseTag)
                        .append(smsRepaymentNotice);
                // The raw HTML, tags included, is logged before rendering.
                DebugLog.warn(logTag,sbRemainder.toString());
                htmlText.setText(Html.fromHtml(sbRemainder.toString()));
            } else if ("3".equals(messageDetail.getSource()) && messageDetail.getParamList() != null) {
                messageModeLayout.setVisibility(View.GONE);
                reminderInfoLayout.setVisibility(View.VISIBLE);
                MessageDetailJson.DataEntity.ParamListEntity paramListEntity = messageDetail.getParamList();
                customerName.setText(paramListEntity.getCustomerName());
                customerPhone.setText(String.valueOf(paramListEntity.getMobilePhone()));
                // overdueDays arrives untyped: a Number such as 3.0 is cut to its int and shown as
                // 3 followed by the day unit, while anything else, null included, shows 0.
                if (paramListEntity.getOverdueDays() instanceof Number) {
                    lateDays.setText(String.valueOf(((Number)paramListEntity.getOverdueDays()).intValue()) + "天");
                } else {
                    lateDays.setText(String.valueOf(0) + "天");
                }

            }
        } else {
            showToast("获取的消息为空！");
        }
    }

    @Override
    public void onGetMessageDetailFail(String msg, int code) {
        // The error code is ignored; only the message is shown and the views keep their layout
        // contents.
        showToast(msg);
    }


    @Override
    public void onBackPressed() {
        // The back key and the title's back view both just finish.
        finishActivity();
    }

    private void finishActivity() {
        finish();
    }
}
