/*
 * Shows one order's details and lets the user call the salesman, adjust commission or confirm a
 * commission change. initParams reads the order's ids, status and names from the launching Intent,
 * and initListener then shows loading and asks the presenter for the details. The presenter
 * answers through the success and failure callbacks, and success hands the data to
 * bindOrderDetail. bindOrderDetail stores the data in orderDetailBean, which the click handlers
 * and the dial dialog read later. The same details request runs again when the commission event
 * arrives or a confirmation succeeds, so the screen redraws from fresh data.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ConfirmBean;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.OrderDetailNewBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderDetailNewManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderDetailNewContact;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderDetailNewContactPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailNewActivity extends BaseActivity<OrderDetailNewContactPresenterCompl, OrderDetailNewManager> implements OrderDetailNewContact.IView {


    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.lock_layout)
    TextView lockLayout;
    @BindView(R.id.channel_manager_tv)
    TextView channelManagerTv;

    @BindView(R.id.ratio_tv)
    TextView ratioTv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.cardno_tv)
    TextView cardnoTv;

    @BindView(R.id.carno_tv)
    TextView carnoTv;

    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.adjust_tv)
    TextView adjustTv;

    @BindView(R.id.channel_manager_layout)
    LinearLayout channelManagerLayout;

    @BindView(R.id.external_ratio_tv)
    TextView externalRatioTv;

    @BindView(R.id.internal_content_ratio_tv)
    TextView internalContentRatioTv;
    @BindView(R.id.qudao_show_layout)
    LinearLayout qudaoShowLayout;
    @BindView(R.id.borrower_name_layout)
    LinearLayout borrowerNameLayout;
    @BindView(R.id.contact_vis_layout)
    LinearLayout contactVisLayout;
    @BindView(R.id.cardno_layout)
    LinearLayout cardnoLayout;
    @BindView(R.id.carno_layout)
    LinearLayout carnoLayout;
    @BindView(R.id.channel_or_salesman)
    TextView channelOrSalesman;
    @BindView(R.id.commission_rate_layout)
    LinearLayout commissionRateLayout;
    @BindView(R.id.bilv_line)
    TextView bilvLine;
    /**
     * Names taken from the Intent; bindOrderDetail shows salesman or managerName in the same text
     * view, depending on the user's role.
     */
    private  String managerName;
    /**
     * getIntExtra gives 0 when the "id" extra is missing; this value is passed on to
     * ExamineActivity as a String.
     */
    private int orderId;
    private String status,salesman;
    /**
     * lockId is parsed with Integer.parseInt before every request, so a null or non-numeric extra
     * throws NumberFormatException.
     */
    private String lockId,loanId;
    /**
     * Stays null until the first successful load; the contact and adjust clicks check it before
     * reading from it.
     */
    private OrderDetailNewBean orderDetailBean;
    private   String  fecalLoanId;

    /**
     * Reloads the details, with the same arguments as the first load, when another screen posts
     * the "FRAGMENT_ORDER_DETAIL_COMMISSION" event.
     */
    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event.getEventKey()
                .equals("FRAGMENT_ORDER_DETAIL_COMMISSION")) {
            showLoading();
          presenter.orderDetailNewRequest(Integer.parseInt(lockId), loanId,status,"M");
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so it is already in place when that
        // method continues.
        setContentView(R.layout.activity_order_detail_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    /**
     * Any string extra that is absent reads as null here.
     */
    @Override
    public void initParams() {
        titleTextCustom.setText("单子详情");
        Intent intent=getIntent();
        managerName=  intent.getStringExtra("manager");
        orderId=    intent.getIntExtra("id",0);

        fecalLoanId= intent.getStringExtra("fecalLoanId");
        status=   intent.getStringExtra("status");
        salesman=   intent.getStringExtra("salesman");
        lockId=   intent.getStringExtra("lockId");
        loanId=   intent.getStringExtra("loanId");
    }

    @Override
    public void initData() {
  
    }

    /**
     * The first details request starts here rather than in initData; "M" is passed every time this
     * class makes the request.
     */
    @Override
    public void initListener() {
        showLoading();
        presenter.orderDetailNewRequest(Integer.parseInt(lockId),loanId,status,"M");

    }

    /**
     * Only the three ids in the annotation reach this method. The sure button gets its own
     * listener in bindOrderDetail.
     */
    @Override
    @OnClick({R.id.title_left_custom,R.id.adjust_tv,R.id.contact_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_tv:
                // Clicks that come before the first successful load do nothing.
                if (orderDetailBean == null) break;
                // Request code 1 matches the dial case in onDialogConfirm.
                CommonUtils.showConfirmDialog(this, "业务员电话",orderDetailBean.getData().getSalesmanPhone(), "拨打", "取消", 1, true);
                break;
            case R.id.adjust_tv:
                if (orderDetailBean == null) break;
                // Passes both confirmed rates, converted to Double, along with the two unconfirmed
                // rates, so the adjust screen can show current and pending values.
                Navigator.openCommissionAdjust(this,Integer.parseInt(lockId),Double.valueOf(orderDetailBean.getData().getExternalCommissionRate()),
                        Double.valueOf(orderDetailBean.getData().getInternalCommissionRate()),orderDetailBean.getData().getExternalCommissionRateUnconfirmed(),orderDetailBean.getData().getInternalCommissionRateUnconfirmed());
                break;
            case R.id.title_left_custom:   //返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onOrderDetailNewSuccess(OrderDetailNewBean entity) {
        // Both result callbacks stop the loading indicator, so it cannot stay visible after any
        // answer.
        stopRefreshing();
        bindOrderDetail(entity);
    }

    @Override
    public void onOrderDetailNewFail(String msg, int code) {
        stopRefreshing();
        showToast(msg);
    }

    @Override
    public void onConfirmSuccess(ConfirmBean entity) {
        stopRefreshing();
        // Reloads the details so the role label, the rates and the button show the confirmed
        // commission.
        presenter.orderDetailNewRequest(Integer.parseInt(lockId), loanId,status,"M");
    }

    @Override
    public void onConfirmFail(String msg, int code) {
        stopRefreshing();
        showToast(msg);
    }


 /**
  * Keeps the entity for later clicks, then fills the shared fields and picks one of two layouts
  * from the logged-in user's empStatus.
  */
 private     void bindOrderDetail(final OrderDetailNewBean entity){
     orderDetailBean=entity;

        lockLayout.setText("当前状态："+entity.getData().getStatusStr()); //状态
     // empStatus "1" shows both rates, the contact row and a button that opens ExamineActivity.
     // Any other value shows only the external rate, and the button then depends on
     // commissionStatus.
     if (AppUtils.getUserInfo().getData().getEmpStatus().equals("1")){
         channelOrSalesman.setText("云帆战士");
         channelManagerTv.setText(salesman);  //业务员
         qudaoShowLayout.setVisibility(View.VISIBLE);
         commissionRateLayout.setVisibility(View.GONE);
         bilvLine.setVisibility(View.GONE);
         externalRatioTv.setText(entity.getData().getExternalCommissionRate()+"%");
         internalContentRatioTv.setText(entity.getData().getInternalCommissionRate()+"%");
         contactVisLayout.setVisibility(View.VISIBLE);
         sureBtn.setVisibility(View.VISIBLE);
         sureBtn.setText("开始交单");    //按钮显示
         // setOnClickListener replaces the earlier listener, so binding again on each reload does
         // not stack handlers.
         sureBtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) { //交单页面
               Intent intent =new Intent(OrderDetailNewActivity.this, ExamineActivity.class);
               // The numeric order id is sent as a String extra.
               intent.putExtra("id",String.valueOf(orderId));
               startActivity(intent);
               
             }
         });
       
     }else {
         channelOrSalesman.setText("云帆达人");
         channelManagerTv.setText(managerName);  //渠道经理
         qudaoShowLayout.setVisibility(View.GONE);
         commissionRateLayout.setVisibility(View.VISIBLE);
         bilvLine.setVisibility(View.VISIBLE);
         contactVisLayout.setVisibility(View.GONE);
         ratioTv.setText(entity.getData().getExternalCommissionRate()+"%"); //佣金比例
         // commissionStatus "1" shows the confirm button and "2" hides it. Any other value leaves
         // the button as the layout or the last bind left it.
         if(entity.getData().getCommissionStatus().equals("1")) {   //按钮信息
             sureBtn.setVisibility(View.VISIBLE);
             sureBtn.setText("佣金确认");
             sureBtn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // Confirming shows loading and sends confirmRequest for this lockId.
                     // onConfirmSuccess then reloads. In the message, an external rate of 5 with
                     // an unconfirmed rate of 6 reads "...5%调整为6%...".
                     CommonUtils.showConfirmDialogForActivity(OrderDetailNewActivity.this, new DialogView() {
                         @Override
                         public void onDialogConfirm(int what) {
                             showLoading();
                             presenter.confirmRequest(Integer.parseInt(lockId));
                         }

                         @Override
                         public void onDialogDismiss(int what) {

                         }
                     }, "佣金确认", "您的云帆达人申请将佣金由" + entity.getData().getExternalCommissionRate() + "%调整为"+entity.getData().getExternalCommissionRateUnconfirmed()+"%，是否确认？", "确认", "取消", 0, true);

                 }
             });

         }else  if(entity.getData().getCommissionStatus().equals("2")){   //按钮信息
             sureBtn.setVisibility(View.GONE);
         }
     }
     nameTv.setText(entity.getData().getName());  //姓名
     cardnoTv.setText(entity.getData().getCardNo()); //身份证号
     carnoTv.setText(entity.getData().getPlateNo());  //车牌号

    }
    /**
     * Parses date as "yyyy-MM-dd HH:mm:ss" in the default time zone and subtracts the current
     * time. The millisecond difference is then divided by 1000, which truncates toward zero: a
     * target 90.5 s ahead gives 90. Past times give negative values, and an unparseable string
     * prints the stack trace and returns 0.
     */
    public static int secondsUntil(String date){
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int    secondsLeft=0;
        try {
            Date date1=new Date();
            Date futureDate=format.parse(date);
            long diff = futureDate.getTime() - date1.getTime();
            secondsLeft = (int)(diff / 1000);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return secondsLeft;
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds. For 90061: 1 day leaves 3661, 1
     * hour leaves 61, then 1 minute and 1 second, giving "1天1小时1分1秒". Zero gives all zeros, and a
     * negative value returns the expired text.
     */
    public static String formatCountdown(int seconds){
        if(seconds >=0) {
            long days = seconds / 86400;            //转换天数
            seconds = seconds % 86400;          //剩余秒数
            long hours = seconds / 3600;            //转换小时
            seconds = seconds % 3600;               //剩余秒数
            long minutes = seconds / 60;            //转换分钟
            seconds = seconds % 60;                 //剩余秒数


            return     days+"天"+hours+"小时"+minutes+"分"+seconds+"秒";
        }else{
            return  "已过期" ;
        }
    }


    @Override
    public void onDialogConfirm(int requestCode) {
        super.onDialogConfirm(requestCode);
        switch (requestCode) {
            case 1:   //拨打电话
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. orderDetailBean is non-null here because the dialog only opens after that
                // check.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailBean.getData().getSalesmanPhone()));
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

}
