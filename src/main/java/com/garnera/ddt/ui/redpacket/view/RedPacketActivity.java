/*
 * Shows one red packet, either closed with a grab button or opened with the amount received and
 * the list of receivers, built from serialized beans passed in the launching Intent. Tapping the
 * grab area starts a loading animation, a 2 s timer and a presenter request in parallel. The timer
 * handler and stopRefreshing each mark their half as done, and whichever comes second either plays
 * the opening animation or restores the button and toasts the error. The outcome must already be
 * stored by showGrabResult or showGrabError. While a grab is in progress canClose blocks finish,
 * until the opening animation ends or the grab fails.
 */
package com.garnera.ddt.ui.redpacket.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;
import com.garnera.ddt.ui.redpacket.bean.RedPacketDetailBean;
import com.garnera.ddt.ui.redpacket.bean.RedPacketListBean;
import com.garnera.ddt.ui.redpacket.bean.RrDetailsEntity;
import com.garnera.ddt.ui.redpacket.contract.GrabRedPacketContract;
import com.garnera.ddt.ui.redpacket.model.GrabRedPacketModel;
import com.garnera.ddt.ui.redpacket.presenter.GrabRedPacketPresenter;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.CircleImageView;

import java.util.List;

/**
 * Serves as the grab view for GrabRedPacketPresenter; the presenter and model it uses come from
 * the base class and are wired together in initView.
 */
public class RedPacketActivity extends BaseActivity<GrabRedPacketPresenter, GrabRedPacketModel> implements GrabRedPacketContract.GrabView {
    @BindView(R.id.packet_title_text)
    TextView titleTextCustom;
    @BindView(R.id.close_layout)
    FrameLayout closeLayout;
    @BindView(R.id.close_packet_user_name)
    TextView closePacketUserName;
    @BindView(R.id.close_packet_type)
    TextView closePacketType;
    @BindView(R.id.packet_user_main_icon)
    CircleImageView packetUserMainIcon;
    @BindView(R.id.open_layout)
    LinearLayout openLayout;
    @BindView(R.id.red_packet_grab_details)
    TextView redPacketGrabDetails;
    @BindView(R.id.close_packet_regular)
    TextView closePacketRegular;
    @BindView(R.id.close_packet_grab_layout)
    RelativeLayout closePacketGrabLayout;
    @BindView(R.id.open_packet_user_icon)
    CircleImageView openPacketUserIcon;
    @BindView(R.id.open_packet_user_name)
    TextView openPacketUserName;
    @BindView(R.id.open_packet_type)
    TextView openPacketType;
    @BindView(R.id.open_packet_money)
    TextView openPacketMoney;
    @BindView(R.id.open_packet_money_unit)
    TextView openPacketMoneyUnit;
    @BindView(R.id.open_packet_grab_status)
    TextView openPacketGrabStatus;
    @BindView(R.id.open_packet_grab_list)
    LinearLayout openPacketGrabList;
    @BindView(R.id.open_packet_account_saved)
    TextView openPacketAccountSaved;
    @BindView(R.id.open_packet_regular)
    TextView openPacketRegular;
    @BindView(R.id.float_grab_btn)
    TextView floatGrabBtn;
    @BindView(R.id.float_layout)
    RelativeLayout floatLayout;
    @BindView(R.id.grab_loading)
    ImageView grabLoading;
    @BindView(R.id.close_packet_top_layout)
    RelativeLayout closePacketTopLayout;
    @BindView(R.id.close_packet_bottom_layout)
    RelativeLayout closePacketBottomLayout;
    @BindView(R.id.close_packet_grab_btn)
    TextView closePacketGrabBtn;
    /**
     * Vertical distance in pixels that the closed top layout slides so it lands on the packet
     * icon; set in playGrabAnimation.
     */
    private float floatOffsetY;
    private RedPacketDetailBean.DataEntity detailData;
    private RedPacketListBean.DataEntity listData;
    private AnimationDrawable grabAnimation;
    /**
     * Status from the caller; -2 when the Intent has no packetStatus extra, and -1 selects the
     * not-yet-open text in initListener.
     */
    private int packetStatus;
    private boolean animationFinished = false;// 动画是否结束
    private boolean grabFinished = false;//抢红包操作是否结束
    private boolean grabSucceeded = false;//是否成功抢到红包
    /**
     * False from the moment a grab starts until it fails or the opening animation ends; finish is
     * ignored while it is false.
     */
    private boolean canClose = true;
    /**
     * Message from the last failed grab, shown as a toast by the timer handler.
     */
    private String errorMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // exist for anything the base class runs from onCreate.
        setContentView(R.layout.activity_red_packet);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("红包领取");
        //        适配小屏幕
        if (!(AppUtils.getScreenSize(this) < 4.5) && !(AppUtils.getScreenHeight() < 1920)) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) closePacketTopLayout.getLayoutParams();
        // The changed params are reassigned so the layout picks up the new weight.
        layoutParams.weight = 0.68f;
        closePacketTopLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Both beans and the status come from the launching Intent; when both beans are present,
        // the detail bean drives the screen and the list bean only supplies the rules text.
        detailData = (RedPacketDetailBean.DataEntity) getIntent().getSerializableExtra("bean");
        listData = (RedPacketListBean.DataEntity) getIntent().getSerializableExtra("listBean");
        // The loading image's drawable must be an AnimationDrawable; showGrabLoading starts and
        // stops it.
        grabAnimation = (AnimationDrawable) grabLoading.getDrawable();
        packetStatus = getIntent().getIntExtra("packetStatus", -2);
        if (detailData != null) {
            // Icon, title and type go to both the closed and opened layouts, so either can be
            // shown without refilling.
            AppUtils.loadImage(this, packetUserMainIcon, detailData.getPic(), R.drawable.default_photo);
            AppUtils.loadImage(this, openPacketUserIcon, detailData.getPic(), R.drawable.default_photo);
            closePacketUserName.setText(detailData.getTitle());
            openPacketUserName.setText(detailData.getTitle());
            closePacketType.setText(detailData.getTypeName());
            openPacketType.setText(detailData.getTypeName());
//            红包个数及总金额
            openPacketGrabStatus.setText(detailData.getMaxCount() + "个红包，共" + detailData.getMoney() + "元");
            // The rules link is offered only when the list bean has non-blank comment2 text, which
            // onClick passes to the rules screen.
            if (listData != null && !AppUtils.isBlank(listData.getComment2())) {
                closePacketRegular.setVisibility(View.VISIBLE);
                openPacketRegular.setVisibility(View.VISIBLE);
            } else {
                closePacketRegular.setVisibility(View.INVISIBLE);
                closePacketRegular.setClickable(false);
                openPacketRegular.setVisibility(View.GONE);
            }
            // Detail status 1 keeps the closed packet with its grab button; statuses 2 and 3 hide
            // the closed layout and show the opened one directly, and any other value leaves the
            // layout as inflated.
            if (detailData.getDetailStatus() == 1) {
                closePacketRegular.setVisibility(View.INVISIBLE);
                closePacketRegular.setClickable(false);
                // The quota line appears only when both counts are non-blank.
                if (!AppUtils.isBlank(detailData.getUserCanReceiveCount()) && !AppUtils.isBlank(detailData.getUserHadReceiveCount())) {
                    redPacketGrabDetails.setVisibility(View.VISIBLE);
//                    你可领取3个红包，已领取1个
                    redPacketGrabDetails.setText("你可领取" + detailData.getUserCanReceiveCount() + "个红包，已领取" + detailData.getUserHadReceiveCount() + "个");
                } else {
                    redPacketGrabDetails.setVisibility(View.INVISIBLE);
                }
            } else {
                if (detailData.getDetailStatus() == 2) {
                    closeLayout.setVisibility(View.GONE);
                    packetUserMainIcon.setVisibility(View.GONE);
                    // Status 2 shows the amount this user received and the receiver list.
                    openPacketMoney.setText(detailData.getUserHadReceiveMoney());
                    showGrabList(detailData.getReceiveDetails());
                } else if (detailData.getDetailStatus() == 3) {
                    closeLayout.setVisibility(View.GONE);
                    packetUserMainIcon.setVisibility(View.GONE);
                    // For status 3, a blank received amount is replaced by an ended label at 18sp
                    // with the unit and saved notice hidden; otherwise the amount and the saved
                    // notice are shown.
                    if (AppUtils.isBlank(detailData.getUserHadReceiveMoney())) {
                        openPacketMoneyUnit.setVisibility(View.GONE);
                        openPacketMoney.setTextSize(18);
                        openPacketMoney.setText("已结束");
                        openPacketAccountSaved.setVisibility(View.GONE);
                    } else {
                        openPacketMoney.setText(detailData.getUserHadReceiveMoney());
                        openPacketAccountSaved.setVisibility(View.VISIBLE);
                    }
                    showGrabList(detailData.getReceiveDetails());
                }
            }

        } else if (listData != null) {
            openLayout.setVisibility(View.GONE);
            closePacketGrabLayout.setClickable(false);
            closePacketGrabLayout.setFocusableInTouchMode(false);
            closePacketGrabBtn.setText("");
            closePacketType.setText(listData.getTypeName());
            AppUtils.loadImage(this, packetUserMainIcon, listData.getPic(), R.drawable.default_photo);
            closePacketGrabBtn.setBackgroundResource(R.drawable.red_notopen_ic);
            closePacketUserName.setText(listData.getTitle());
            // Status -1 shows the start~end opening time in place of the rules text and makes it
            // unclickable.
            if (packetStatus == -1) {//未开始
                redPacketGrabDetails.setText("暂未开放！");
                closePacketRegular.setText("开放时间：" + listData.getStartTime() + "~" + listData.getEndTime());
                closePacketRegular.setClickable(false);
            } else {
                redPacketGrabDetails.setText(listData.getComment1());
                if (AppUtils.isBlank(listData.getComment2())) {
                    closePacketRegular.setVisibility(View.INVISIBLE);
                    closePacketRegular.setClickable(false);
                } else {
                    closePacketRegular.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter; this must happen before any grab request
        // reaches the presenter.
        presenter.setVM(this, model);
    }


    @Override
    @OnClick({R.id.close_packet_grab_layout, R.id.close_packet_regular, R.id.open_packet_regular, R.id.packet_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_packet_grab_layout://点击“拆开”
                requestGrab();
                break;
            case R.id.close_packet_regular:
                // Both rules links open the rules screen with the list bean's comment2 as content.
                startActivity(new Intent(this, RedPacketRegularActivity.class).putExtra("content", listData.getComment2()));
                break;
            case R.id.open_packet_regular:
                startActivity(new Intent(this, RedPacketRegularActivity.class).putExtra("content", listData.getComment2()));
                break;
            case R.id.packet_title_left:
                // Goes through the overridden finish, so it does nothing while a grab is in
                // progress.
                finish();
                break;
        }
    }

    private void requestGrab() {
        // Grabbing needs the detail bean for the envelope id and index; with only a list bean,
        // taps do nothing.
        if (detailData != null) {
            canClose = false;
            showGrabLoading(true);
            // Message 1 fires after 2000 ms whatever the response; it and stopRefreshing together
            // decide when the result is shown.
            animationHandler.sendEmptyMessageDelayed(1, 2000);
            presenter.grabPacket(detailData.getEnvelopeId(), detailData.getIndex());
        }

    }

    /**
     * 延时2s播放完拆包动画后检查数据请求状态
     */
    private Handler animationHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs from the timer and also synchronously from stopRefreshing; e.g. a response at
            // 500 ms waits here until 2000 ms, while a response at 3000 ms finds animationFinished
            // already true and calls back in.
            animationFinished = true;
            if (grabFinished) {//抢单操作已结束 播放抢到的金额动画或者提示错误信息
                if (grabSucceeded) {//抢到了红包
                    playGrabAnimation();
                } else {
                    //没抢到，恢复拆包按钮并提示错误信息
                    canClose = true;
                    // Clearing both flags makes the next tap wait for a fresh timer and response
                    // pair.
                    grabFinished = false;
                    animationFinished = false;
                    showGrabLoading(false);
                    CustomToast.getInstance().showMessage(errorMessage);
                }
            }
            return true;
        }
    });

    @Override
    public void finish() {
        // While canClose is false the call is dropped, so the screen stays until the grab outcome
        // is handled.
        if (canClose) {
            super.finish();
        }
    }

    /**
     * 把浮动层定位到拆包按钮上方
     */
    private void positionFloatLayout() {
        int[] openPos = new int[2];
        closePacketGrabLayout.getLocationInWindow(openPos);
        AppUtils.getInstance();
        // Window coordinates are used as margins, placing the float layout 100 dp above the grab
        // area's top.
        setViewPosition(floatLayout, openPos[0], openPos[1] - AppUtils.dpToPx(100));
    }

    /**
     * 打开抢到的金额动画
     */
    private void playGrabAnimation() {
        showGrabLoading(false);
        int[] openPos = new int[2];//开始动画的位置
        int[] endPos = new int[2];//结束动画的位置
        closePacketGrabLayout.getLocationInWindow(openPos);
//        红包图标位置
        packetUserMainIcon.getLocationInWindow(endPos);
        AppUtils.getInstance();
        setViewPosition(floatGrabBtn, openPos[0], openPos[1] - AppUtils.dpToPx(100));
        floatGrabBtn.setVisibility(View.VISIBLE);
        // Negative when the icon sits above the grab area; e.g. a grab top of 900 px and an icon
        // top of 300 px give 300 - 900 - 8 = -608, so the top layout slides up 608 px.
        floatOffsetY = endPos[1] - openPos[1] - 8;
        Animator closePacketTopLayoutAni = ObjectAnimator.ofFloat(closePacketTopLayout, "translationY", 0f, floatOffsetY);//顶部布局动画
        // The bottom layout slides down by the full screen height, moving it off screen.
        Animator closePacketBottomLayoutAni = ObjectAnimator.ofFloat(closePacketBottomLayout, "translationY", 0f, AppUtils.getScreenHeight());
        Animator closePacketUserNameAni = ObjectAnimator.ofFloat(closePacketUserName, "alpha", 1.0f, 0.0f);
        Animator closePacketTypeAni = ObjectAnimator.ofFloat(closePacketType, "alpha", 1.0f, 0.0f);
        closePacketBottomLayoutAni.setDuration(800);
        closePacketTopLayoutAni.setDuration(800);
        closePacketUserNameAni.setDuration(800);
        closePacketTypeAni.setDuration(800);
//        拆开红包后的动画效果
        Animator floatGrabBtnAniW = ObjectAnimator.ofFloat(floatGrabBtn, "scaleX", 1f, 4f);
        Animator floatGrabBtnAniH = ObjectAnimator.ofFloat(floatGrabBtn, "scaleY", 1f, 4f);
        Animator floatGrabBtnAniA = ObjectAnimator.ofFloat(floatGrabBtn, "alpha", 1.0f, 0.0f);
        floatGrabBtnAniW.setDuration(600);
        floatGrabBtnAniH.setDuration(600);
        floatGrabBtnAniA.setDuration(600);
        AnimatorSet floatGrabBtnAniSet = new AnimatorSet();
        // An interpolator set on the AnimatorSet applies to every child animation.
        floatGrabBtnAniSet.setInterpolator(new DecelerateInterpolator(1.0f));
        floatGrabBtnAniSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                closePacketGrabLayout.setVisibility(View.INVISIBLE);//红包图标和“拆开”按钮
                closePacketUserName.setVisibility(View.INVISIBLE);
                closePacketType.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs after the whole set, about 600 + 800 = 1400 ms; on success, only here are
                // the flags reset and closing allowed again.
                closePacketTopLayout.setVisibility(View.GONE);
                packetUserMainIcon.setVisibility(View.GONE);
                canClose = true;
                grabFinished = false;
                animationFinished = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The float button's fade and 1x to 4x scale run together for 600 ms, then the four 800 ms
        // closing animations start together.
        floatGrabBtnAniSet.play(floatGrabBtnAniA).with(floatGrabBtnAniW).with(floatGrabBtnAniH).before(closePacketTopLayoutAni).before(closePacketBottomLayoutAni).before(closePacketUserNameAni).before(closePacketTypeAni);
        floatGrabBtnAniSet.start();
    }

    /**
     * 设置view在窗口的位置
     */
    private void setViewPosition(View view, int l, int t) {
        // getLayoutParams has the static type ViewGroup.LayoutParams, so only width and height are
        // copied; any earlier margins and gravity are replaced.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        // Right and bottom margins are the left and top plus the view's width and height.
        margin.setMargins(l, t, l + margin.width, t + margin.height);
        view.setLayoutParams(new FrameLayout.LayoutParams(margin));
    }

    /**
     * 显示/隐藏拆包loading
     */
    private void showGrabLoading(boolean animed) {
        // Showing hides the grab area, moves the float layout over it and starts the frame
        // animation; the isRunning checks keep repeated calls from restarting or re-stopping it.
        if (animed) {
            closePacketGrabLayout.setVisibility(View.INVISIBLE);
            positionFloatLayout();
            if (!grabAnimation.isRunning()) {
                grabLoading.setVisibility(View.VISIBLE);
                grabAnimation.start();
            }
        } else {
            closePacketGrabLayout.setVisibility(View.VISIBLE);
            if (grabAnimation.isRunning()) {
                grabLoading.setVisibility(View.GONE);
                grabAnimation.stop();
            }
        }
    }

    /**
     * 显示抢红包详细信息
     */
    private void showGrabList(List<RrDetailsEntity> list) {
        // Existing rows are removed first, so each call replaces the list rather than appending to
        // it.
        if (openPacketGrabList != null && openPacketGrabList.getChildCount() > 0) {
            openPacketGrabList.removeAllViews();
        }
        // The list must not be null; each entry inflates one row whose views the ViewHolder binds.
        for (RrDetailsEntity item : list) {
            View packetItem = LayoutInflater.from(this).inflate(R.layout.item_red_packet_grabed, null);
            ViewHolder holder = new ViewHolder(packetItem);
            AppUtils.loadImage(this, holder.grabUserIcon, item.getUserIcon(), R.drawable.default_photo);
            holder.grabedMoney.setText(item.getMoney() + "元");
            holder.grabUserDate.setText(item.getReceiveTime());
            holder.grabUserName.setText(item.getUserName());
            openPacketGrabList.addView(packetItem);
        }
    }

    @Override
    public void stopRefreshing() {
        // Marks the grab request as done. If the 2 s timer has already fired, the handler's step
        // shows the result now; otherwise it shows the result when the timer fires.
        grabFinished = true;
        if (animationFinished) {
            // dispatchMessage runs the handler callback at once on this thread instead of queueing
            // the message.
            animationHandler.dispatchMessage(animationHandler.obtainMessage(1));
        }
    }

    @Override
    public void showGrabResult(GrabRedPacketBean resultBean) {
        // Set before the null check, so an empty response still counts as success and plays the
        // opening animation with the earlier text left in place.
        grabSucceeded = true;
        if (resultBean != null && resultBean.getData() != null) {
            // These views belong to the opened layout, which the closed layers uncover when
            // playGrabAnimation runs.
            GrabRedPacketBean.DataEntity resultData = resultBean.getData();
            List<RrDetailsEntity> detailsList = resultData.getReceiveDetails();
            // The receiver list is replaced only when the response has entries; otherwise any rows
            // already shown stay.
            if (detailsList != null && detailsList.size() > 0) {
                showGrabList(detailsList);
            }
            openPacketMoney.setText(resultData.getUserHadReceiveMoney());//显示红包金额
            openPacketType.setText(resultData.getTypeName());
            openPacketUserName.setText(resultData.getTitle());
        }
    }

    @Override
    public void showGrabError(String errorMsg, int errorCode) {
        // Only stores the outcome; the toast is shown by the timer handler once both the timer and
        // the request are done.
        grabSucceeded = false;
        errorMessage = errorMsg;
    }


    /**
     * Holds one receiver row's views; the fields are package-visible so the binding can assign
     * them.
     */
    static class ViewHolder {
        @BindView(R.id.grab_user_icon)
        CircleImageView grabUserIcon;
        @BindView(R.id.grab_user_name)
        TextView grabUserName;
        @BindView(R.id.grab_user_date)
        TextView grabUserDate;
        @BindView(R.id.grabed_money)
        TextView grabedMoney;


        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }

}
