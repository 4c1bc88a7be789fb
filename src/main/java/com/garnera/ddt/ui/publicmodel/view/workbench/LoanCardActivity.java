/*
 * Shows a person's business card: head image, name, phone, WeChat, work years, a sex icon, and
 * label/value rows for company and work details. Views are set up from the intent extras, and the
 * presenter is given this view and the model. On each resume the activity asks the presenter to
 * load the card for the "uid" extra, and loadDataSuccess then fills the views and rebuilds the
 * rows. The phone number and the bottom button are wired in initData, the title buttons by the
 * ButterKnife binding, and all of them share one onClick. Calling the number goes through a
 * confirm dialog and the presenter, plus a permission request when the presenter reports code 1.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.ui.publicmodel.model.workbench.LoanCardManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.LoanCardCompl;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.LoanCardContact;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.PermissionUtils;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.dialog.DialogItem;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;

@Deprecated
public class LoanCardActivity extends BaseActivity<LoanCardCompl, LoanCardManager>
        implements View.OnClickListener, DialogView, LoanCardContact.IView {


    /**
     * Id of the card owner, read from the "uid" extra in initListener; it stays -1 when the extra
     * is absent, and that value is still passed to loadData and used in the share link.
     */
    private int userId = -1;
    /**
     * Icon URL passed to shareContent together with the title and message below when the card is
     * shared.
     */
    public static final String shareIconUrl = "http://static.example/icon/app/app_icon.png";
    private static final String shareTitle = "分享了一张我的名片";
    private static final String shareMessage = "您好，这是我的名片！有任何疑问，均可以通过里面的电话联系我！";
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.loan_card_wechat)
    TextView loanCardWechat;

    private LinearLayout companyInfoLayout;
    private LinearLayout workInfoLayout;
    private CircleImageView headImage;
    private ImageView sexImage;
    private Button shareButton;

    /**
     * Labels for the company rows; index i pairs with companyValues.get(i), so both keep four
     * entries in the same order, and loadDataSuccess sets values 0 to 3 in this label order.
     */
    private String[] companyLabels = new String[]{"公司名称", "公司类型", "公司地址", "主营业务"};
    private ArrayList<String> companyValues = new ArrayList(4);
    private ArrayList<String> workValues = new ArrayList(4);
    /**
     * Two labels for the work rows, index-aligned with workValues, which initListener seeds with
     * two entries.
     */
    private String[] workLabels = new String[]{"展业城市", "业务优势"};

    private TextView userNameView, workYearView, phoneView;

    /**
     * True when the bottom button shares the card, false when it adds the owner as a friend; read
     * from the "share_card" extra, defaulting to true.
     */
    private boolean shareCard;

    private RelativeLayout headerLayout, contentLayout, footerLayout;
    private LinearLayout extraLayout;

    private String pendingValue;

    /**
     * Extra keys must match the ones read in initParams and initListener, including the spelling
     * "right_visiable"; e.g. start(ctx, 42, false, true) opens the card of user 42 with an
     * add-friend button and a visible edit button.
     */
    public static void start(Context context, int uid, boolean shareCard, boolean rightVisible) {
        context.startActivity(new Intent(context, LoanCardActivity.class)
                .putExtra("uid",uid)
                .putExtra("share_card", shareCard)
                .putExtra("right_visiable", rightVisible)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the ButterKnife fields are bound before super.onCreate, so
        // the bound title views already exist for any base-class setup that runs inside it.
        setContentView(R.layout.activity_loan_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter, through which the later loadData,
        // addFriends and callLoanPhone requests go.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        companyInfoLayout = (LinearLayout) findViewById(R.id.loan_card_company_info);
        workInfoLayout = (LinearLayout) findViewById(R.id.loan_card_work_info);
        shareButton = (Button) findViewById(R.id.card_share);
        headImage = (CircleImageView) findViewById(R.id.loan_card_head);
        sexImage = (ImageView) findViewById(R.id.loan_card_sex);
        userNameView = (TextView) findViewById(R.id.loan_card_name);
        workYearView = (TextView) findViewById(R.id.loan_card_year);
        phoneView = (TextView) findViewById(R.id.loan_card_phone);

        titleTextCustom.setText("个人名片");
		/* == 正常名片和分享名片 == */
        Intent intent = getIntent();
        // A missing extra means share mode, so the button offers to share rather than to add a
        // friend.
        shareCard = intent.getBooleanExtra("share_card", true);
        if (shareCard) {
            shareButton.setText("分享我的名片");
        } else {
            shareButton.setText("添加纳鑫达人");
        }

        boolean rightTitleVisiable = intent.getBooleanExtra("right_visiable", false);
        // The edit button shows only when the caller asks for it; otherwise it is GONE and takes
        // no space in the title bar.
        if (rightTitleVisiable) {
            titleRightCustom.setText("编辑");
            titleRightCustom.setVisibility(View.VISIBLE);
        } else {
            titleRightCustom.setVisibility(View.GONE);
        }
    }
    @Override
    public void initData() {
        // Phone and share clicks go to this activity's onClick; the title buttons reach the same
        // method through the ButterKnife binding.
        phoneView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }
    @Override
    public void initListener() {
        userId = getIntent().getIntExtra("uid", -1);

        // Seeds four empty values so fillCompanyInfo can call get(i) for each label and show empty
        // rows before the load returns.
        for (int i = 0; i < 4; i++) {
            companyValues.add("");
        }
        fillCompanyInfo();

        // Same seeding for the two work rows.
        for (int i = 0; i < 2; i++) {
            workValues.add("");
        }
        fillWorkInfo();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so the card is refreshed when the user
        // comes back, e.g. from the edit web page.
        presenter.loadData(userId);
    }
    private void fillCompanyInfo() {
        // Old rows are removed first because this runs again after each load; without it the rows
        // would pile up.
        if (companyInfoLayout.getChildCount() > 0) {
            companyInfoLayout.removeAllViews();
        }

        for (int i = 0; i < companyLabels.length; i++) {
            companyInfoLayout.addView(CommonUtils.createInfoItemView(companyLabels[i], companyValues.get(i), this, 0));
        }
    }
    private void fillWorkInfo() {
        if (workInfoLayout.getChildCount() > 0) {
            workInfoLayout.removeAllViews();
        }
        for (int i = 0; i < workLabels.length; i++) {
            // The work rows pass 10 and 11 as the last argument, where the company rows pass 0.
            workInfoLayout.addView(CommonUtils.createInfoItemView(workLabels[i], workValues.get(i), this, i + 10));
        }
    }
    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_card_phone:
                // Shows the number in a confirm dialog with request code 4; confirming it leads to
                // onDialogConfirm, which asks the presenter to place the call.
                CommonUtils.showConfirmDialog(this, "", phoneView.getText().toString(), "呼叫", "取消", 4, true);
                break;
            case R.id.card_share:
                if (shareCard) {
                    // The share link is the card page URL with the user id appended, e.g. id 42
                    // gives cardInfoHtml followed by "42".
                    AppUtils.getInstance().shareContent(this, shareTitle, shareMessage,
                            ApiUrls.cardInfoHtml + userId, shareIconUrl);
                    ZhugeSDK.getInstance().track(this, "展业神器入口-展业名片-分享按钮");
                } else {
                    // The result comes back through addFriendsSuccess.
                    presenter.addFriends(userId);
                }
                break;
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_right_custom:
                Navigator.openWebView(this, "view/user/card-edit.html");
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request made in callLoanPhoneFail. permissions and grantResults are walked
        // together by the index i. A denied READ_PHONE_STATE or CALL_PHONE shows a toast and
        // closes the card, and a granted CALL_PHONE retries the call with the number on screen.
        switch (requestCode) {
            case 1:
                int i = 0;
                for (String permission : permissions) {
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            Toast.makeText(this, getResources().getString(R.string.not_authorization), Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                    }
                    if (permission.equals(Manifest.permission.CALL_PHONE) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, getResources().getString(R.string.not_authorization), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    if (permission.equals(Manifest.permission.CALL_PHONE) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        presenter.callLoanPhone(phoneView.getText().toString());
                    }
                    i++;
                }
                break;
        }
    }
    @Override
    public void onDialogConfirm(int requestCode) {
        switch (requestCode) {
            // Code 4 comes from the phone confirmation dialog.
            case LOGIN_DIALOG_ID:
                // Confirmations of the login dialog are left to the base activity.
                super.onDialogConfirm(requestCode);
                break;

            case 4:
                presenter.callLoanPhone(phoneView.getText().toString());
                break;
        }
    }
    @Override
    public void onDialogDismiss(int requestCode) {
        switch (requestCode) {
            case LOGIN_DIALOG_ID:
                // Only the login dialog is handled on dismiss; dismissing the phone dialog does
                // nothing.
                super.onDialogDismiss(requestCode);
                break;
        }
    }

    @Override
    public void callLoanPhoneCallBack(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to press
        // call.
        Intent phoneIntent = new Intent( "android.intent.action.DIAL",Uri.parse( "tel:" + phone ));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity( phoneIntent );
    }


    @Override
    public void callLoanPhoneFail(String msg, int code) {
        showToast(msg);
        // Code 1 asks for the call permissions with request code 1, and the answer arrives in
        // onRequestPermissionsResult; other codes only show the message.
        if (code == 1) {
            PermissionUtils.requestPermissions(
                    this,
                    PermissionUtils.CALL_PHONE_PERMISSIONS,
                    1);
        }
    }

    @Override
    public void addFriendsSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void sendCardSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void sendCardFail(DialogItem item) {
        // This failure carries a DialogItem, which is shown as a confirm dialog instead of a
        // toast.
        CommonUtils.showConfirmDialogWithParams(this, item);
    }

    @Override
    public void loadDataSuccess(LoanCardInfoBean.DataEntity detail) {
        AppUtils.loadImage(context, headImage, detail.getIconPath(), R.drawable.default_photo);
        // A blank WeChat hides the row; otherwise the row is shown and filled, so a reload can
        // switch it either way.
        if (AppUtils.isBlank(detail.getWechat())) {
            loanCardWechat.setVisibility(View.GONE);
        } else {
            loanCardWechat.setVisibility(View.VISIBLE);
            loanCardWechat.setText(detail.getWechat());
        }
        userNameView.setText(detail.getUserName());
        phoneView.setText(detail.getUserPhone());
        // Keeps only the text before the first dot, e.g. a work year printing as 5.0 shows as "5
        // 年" and 3.5 shows as "3 年".
        workYearView.setText(("" + detail.getWorkYear()).split("\\.")[0] + " 年");
        // Sex 1 and 2 pick the two icons; any other value leaves the current image unchanged.
        if (detail.getSex() == 1) {
            sexImage.setImageResource(R.drawable.img_nv2);
        } else if (detail.getSex() == 2) {
            sexImage.setImageResource(R.drawable.img_nan2);
        }

        // Values are set in companyLabels order, and then the rows are rebuilt from them.
        companyValues.set(0, detail.getCompanyName());
        companyValues.set(1, detail.getCompanyTypeName());
        companyValues.set(2, detail.getCompanyAddress());
        companyValues.set(3, detail.getCompanyCoreBusinessName());
        fillCompanyInfo();

        // Appending "" turns each value into its String form before it is stored.
        workValues.set(0, detail.getWorkCity() + "");
        workValues.set(1, detail.getBusinessAdvantage() + "");
        fillWorkInfo();
    }

    @Override
    public void gotDataFail(String msg, int code) {
        // On failure only the message is shown, and the views keep whatever they showed before.
        showToast(msg);
    }
}
