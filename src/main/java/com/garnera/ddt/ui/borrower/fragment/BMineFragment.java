package com.garnera.ddt.ui.borrower.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.BaseTask;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.borrower.contract.UserCenterContract;
import com.garnera.ddt.ui.borrower.bean.MyDialog1ViewHolder;
import com.garnera.ddt.ui.borrower.bean.MyDialog2ViewHolder;
import com.garnera.ddt.ui.borrower.model.BMineFModelImpl;
import com.garnera.ddt.ui.borrower.presenter.BMineFPresenterImpl;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.MineMessageActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.PersonSettingActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DimenUtil;
import com.garnera.ddt.util.QrCodeUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.OptionItemView;

import com.google.zxing.WriterException;

public class BMineFragment extends BaseFragment<BMineFPresenterImpl, BMineFModelImpl>
        implements SwipeRefreshLayout.OnRefreshListener, Retryable, UserCenterContract.UserCenterView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_autentication)
    OptionItemView itemAutentication;
    @BindView(R.id.item_message)
    OptionItemView itemMessage;
    @BindView(R.id.item_borrowing)
    OptionItemView itemBorrowing;
    @BindView(R.id.item_contract)
    OptionItemView itemContract;
    @BindView(R.id.item_repayment)
    OptionItemView itemRepayment;
    @BindView(R.id.item_help)
    OptionItemView itemHelp;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.change_user)
    LinearLayout changeUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bmine;
    }

    @Override
    public void initView() {
        presenter.setVM(this, model);

    }

    @Override
    public void initParams() {
        setRefreshLayout(swipeRefreshLayout);
        itemAutentication.setIcon(R.drawable.mine_list_ic_real_name, "实名认证").setEnterClickListener("实名认证", this);
        itemBorrowing.setIcon(R.drawable.mine_list_ic_remind, "我的借款").setEnterClickListener("我的借款", this);
        itemContract.setIcon(R.drawable.mine_list_ic_contract, "我的合同").setEnterClickListener("我的合同", this);
        itemRepayment.setIcon(R.drawable.mine_list_ic_repayment, "还款查询").setEnterClickListener("还款查询", this);
        itemHelp.setIcon(R.drawable.mine_list_ic_help, "帮助").setEnterClickListener("帮助", this);
        itemMessage.setIcon(R.drawable.mine_list_ic_mynews, "我的消息").setEnterClickListener("我的消息", this).setEnterTextAndHint("", "", true);
        TextView viewById = (TextView) itemMessage.findViewById(R.id.tv_content);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DimenUtil.dip2px(getActivity(), 15.0F);
        viewById.setLayoutParams(layoutParams);
        viewById.setGravity(Gravity.CENTER);
        viewById.setTextSize(10);
        viewById.setBackground(getResources().getDrawable(R.drawable.ease_unread_count_bg));
        viewById.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        ActivityStack.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initListener() {
        ActivityStack.getInstance().register(this);
        if (!AppUtils.isBlank(AppUtils.getInstance().getToken())) {
            UserCenterBean userInfo = AppUtils.getUserInfo();
            if (userInfo != null && userInfo.getData() != null) {
                //load iconImage
                AppUtils.loadImage(getActivity(), ivHead, userInfo.getData().getIconPath(), R.drawable.default_photo);
                tvName.setText(userInfo.getData().getUserName());
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(userInfo.getData().getUserPhone());
                //update real-name authentication status
                itemAutentication.setEnterTextAndHint("", AppUtils.isCardBound() ? "已认证" : "未认证", false);
            }
            changeUser.setVisibility(View.GONE);
        } else {
            ivHead.setImageResource(R.drawable.default_photo);
            itemAutentication.setEnterTextAndHint("", "", false);
            tvName.setText("未登录");
            tvPhone.setVisibility(View.GONE);
            changeUser.setVisibility(View.VISIBLE);
        }
        refreshMessageCount();
    }

    // 刷新消息条数
    public void refreshMessageCount() {
        TextView viewById = (TextView) itemMessage.findViewById(R.id.tv_content);
        if (!AppUtils.isBlank(AppUtils.getInstance().getToken())) {
            int count = 0;
            UserCenterBean userInfo = AppUtils.getUserInfo();
            if (userInfo != null && userInfo.getData() != null) {
                count = AppUtils.getUserInfo().getData().getUnReadCounts();
            } else {
                count = 0;
            }
            viewById.setText(count + "");
            viewById.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        } else {
            viewById.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch ((String) v.getTag()) {
            case "实名认证":
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
                    Navigator.openRealNameAuth(getActivity(), AppUtils.isCardBound());
                }
                break;
            case "我的借款":
                showQrDialog();
                break;
            case "我的合同":
                showQrDialog();
                break;
            case "还款查询":
                showQrDialog();
                break;
            case "我的消息":
                AppUtils.getInstance().startIfLoggedIn(getActivity(), new Intent(getActivity(), MineMessageActivity.class));
                break;
            case "帮助":
                Navigator.openHelp(getActivity());
                break;
        }
    }


    @OnClick({R.id.lin_head, R.id.lin_makecall,R.id.change_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //个人信息
            case R.id.lin_head:
                UserCenterBean headUserInfo = AppUtils.getUserInfo();
                if(!AppUtils.getInstance().redirectIfNotLoggedIn(getActivity()) && headUserInfo != null){
                    startActivity(new Intent(getActivity(),PersonSettingActivity.class).putExtra("user",headUserInfo.getData()));
                }
                break;
            case R.id.lin_makecall:
                showCallDialog();
                break;
            case R.id.change_user:
                AppUtils.getInstance().clearToken();
                SharedPrefsStore.getInstance(getContext()).setUserType(2);
                startActivity(new Intent(getContext(),HomeActivity.class));
                getActivity().finish();
                break;
        }
    }

    // 拨打电话弹窗
    private void showCallDialog() {
        MyDialog1ViewHolder phoneNumberProtocolDialogHolder = new MyDialog1ViewHolder(getActivity(), new BaseTask() {
            @Override
            public void execute() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:075500000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        SpannableString spannableString = new SpannableString("示例理财通客服：0755-00000000");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CEA76E")), 8, spannableString.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        phoneNumberProtocolDialogHolder.tvTitle.setText(spannableString);
        phoneNumberProtocolDialogHolder.tvContent.setText("服务时间：工作日9:00~18:00");
        phoneNumberProtocolDialogHolder.dialog.show();
    }

    // 公众号弹窗

    private void showQrDialog() {
        MyDialog2ViewHolder phoneNumberProtocolDialogHolder = new MyDialog2ViewHolder(getActivity(), new BaseTask() {
            @Override
            public void execute() {
            }
        });
        String url = "";
        if("RELEASE".equals("SIT")){
            url = "http://qr.example/r/sit";
        }else if("RELEASE".equals("UAT")){
            url = "http://qr.example/r/uat";
        }else{
            url = "http://qr.example/r/release";
        }
        try {
            Bitmap e = QrCodeUtils.createQrBitmap(url, AppUtils.dpToPx(150f));
            phoneNumberProtocolDialogHolder.ivHead.setImageBitmap(e);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        phoneNumberProtocolDialogHolder.tvTitle.setText("您可以通过扫描下方二维码，关注“示例理财通”公众号进行查询。");
        phoneNumberProtocolDialogHolder.dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        initListener();
    }

    @Override
    public void onRefresh() {
        presenter.getUserInfo();
    }

    //UserCenterContract.UserCenterView call back
    @Override
    public void onUserInfoLoaded(UserCenterBean userInfo) {
        AppUtils.saveUserInfo(userInfo);
        if (isResumed()) {
            initListener();
        }
    }

    @Override
    public void retry() {
        onRefresh();
    }

}
