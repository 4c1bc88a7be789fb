/*
 * Shows a check-in screen with the employee's profile and the sign records fetched through the
 * presenter, plus a button that opens a confirmation dialog and submits a sign with the latest
 * location fix. A location listener registered in onStart and removed in onStop keeps
 * currentLocation and currentAddress up to date; pressing commit before an address has arrived
 * only shows a toast. Server results come back through gotSignDetailInfo, signSuccess or
 * gotDataFail, and the first two rebuild the list adapter from punchRecords. A sign count kept in
 * SharedPrefsStore is compared against MAX_DAILY_SIGN_COUNT both when styling the button and when
 * it is pressed.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.PunchInfoBean;
import com.garnera.ddt.bean.SignDetailBean;
import com.garnera.ddt.bean.SignInfoBean;
import com.garnera.ddt.service.LocationService;
import com.garnera.ddt.ui.publicmodel.model.workbench.PunchTheClockManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.PunchRecoderAdapter;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.PunchTheClockCompl;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.PunchTheClockContact;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.dialog.SignInfoDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 签到打卡
 */
public class PunchTheClockActivity extends BaseActivity<PunchTheClockCompl,PunchTheClockManager>
implements PunchTheClockContact.IView,SignInfoDialog.OnSignCommitListener {

    //签到上限次数
    public static final int MAX_DAILY_SIGN_COUNT = 9;
    /**
     * Sunday comes first so that Calendar.DAY_OF_WEEK minus one, which runs 0 to 6, indexes it
     * directly in getCurrentDate.
     */
    public static final String[] WEEKDAY_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};


    /**
     * These view fields are package-private so PunchTheClockActivity_ViewBinding can assign them
     * directly; they are null again after its unbind runs.
     */
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.punch_date)
    TextView punchDate;
    @BindView(R.id.employee_name)
    TextView employeeName;
    @BindView(R.id.employee_company)
    TextView employeeCompany;
    @BindView(R.id.employee_position)
    TextView employeePosition;
    @BindView(R.id.employee_icon)
    CircleImageView employeeIcon;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.punch_commit)
    TextView punchCommit;
    @BindView(R.id.punch_list)
    ListView punchList;
    @BindView(R.id.empty_record)
    TextView emptyRecord;

    /**
     * Backing list for the record adapter; it is created in initParams and must exist before
     * either server callback arrives, since both write into it.
     */
    private List<PunchInfoBean> punchRecords;
    /**
     * Built once in initParams; the commit click reuses it and ignores presses while it is already
     * showing.
     */
    private SignInfoDialog signInfoDialog;

    //百度定位
    private LocationService locationService;
    //定位的地址
    private String currentAddress;
    /**
     * Last accepted fix; this object, not the address text shown in the dialog, is what
     * onSignCommit sends.
     */
    private BDLocation currentLocation;


    /**
     * Receives results from the shared LocationService and is the only code here that writes
     * currentLocation and currentAddress.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        /**
         * 定位请求回调函数
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server errors are dropped and leave the previous fix in place.
            // Network and criteria exceptions are logged but also leave the previous fix in place.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // The text built here only feeds the debug log below; it does not affect which fix
                // is kept.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// 对应的定位类型说明
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// 用户室内外判断结果
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        sb.append(location.getPoiList().get(i).getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// gps质量判断
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// 如果有海拔高度
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                DebugLog.warn(logTag, sb.toString());

                if (location.getLocType() != BDLocation.TypeNetWorkException
                        && location.getLocType() != BDLocation.TypeCriteriaException) {
                    // A non-blank currentAddress is what lets the commit button open the dialog.
                    currentLocation = location;
                    currentAddress = location.getAddrStr();
                }
            }

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    };

    /**
     * Registers the listener and starts locating each time the screen becomes visible; onStop
     * undoes both, so fixes are only taken while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        locationService = ((AppContext) getApplication()).locationService;
        //注册监听
        locationService.registerListener(locationListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_punch_the_clock);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and to the model held by BaseActivity.
        presenter.setVM(this,model);
    }

    @Override
    public void initParams() {

        titleTextCustom.setText("签到打卡");
        titleRightCustom.setVisibility(View.VISIBLE);
        punchRecords = new ArrayList<>();

        // Puts a calendar icon at the right of the title button that opens the sign history page.
        titleRightCustom.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sign_nav_ic_calendar, 0);
        punchDate.setText(getCurrentDate());

        signInfoDialog = new SignInfoDialog(this,R.style.MyAlertDialog);

        // The test is strictly greater than, so with the limit at 9 a stored count of 9 keeps the
        // normal background and only 10 or more switches to the disabled one; this changes looks
        // only, while onClick enforces the limit.
        if (SharedPrefsStore.getInstance(this).getSignTimes()>MAX_DAILY_SIGN_COUNT){
            punchCommit.setBackgroundResource(R.drawable.sign_btn_dis);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Requests the profile and records; the answer arrives in gotSignDetailInfo or, on
        // failure, in gotDataFail.
        presenter.getSignDetailInfo();
    }

    /**
     * One handler for the three clickable views: back closes the screen, the right title button
     * opens the sign history web page, and commit may open the confirmation dialog.
     */
    @OnClick({R.id.title_left_custom,R.id.title_right_custom,R.id.punch_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.punch_commit:
                // Checks run in order: the daily limit from SharedPrefsStore, then a located
                // address, then that the dialog is not already open; the first two show a toast
                // when they fail, the last is silently skipped.
                if (SharedPrefsStore.getInstance(this).getSignTimes()>MAX_DAILY_SIGN_COUNT){
                    showToast("当天签到次数已达上限！");
                }else {
                    if (!AppUtils.isBlank(currentAddress)) {
                        if (signInfoDialog!=null && !signInfoDialog.isShowing()) {
                            // The dialog shows the current time as HH:mm and the address from the
                            // latest fix; confirming it calls onSignCommit on this activity.
                            SignDetailBean.DataEntity.DetailEntity detailEntityBean = new SignDetailBean.DataEntity.DetailEntity(getCurrentTime(), currentAddress);
                            signInfoDialog.showSignInfo(PunchTheClockActivity.this,detailEntityBean);
                        }
                    } else {
                        showToast("未获取到位置");
                    }
                }

                break;
            case R.id.title_right_custom:
                Navigator.openWebView((Context) PunchTheClockActivity.this,"view/user/signin.html");
                break;
        }
    }

    @Override
    public void onSignCommit(SignDetailBean.DataEntity.DetailEntity detailEnrity) {
        // The sign sends currentLocation as it is at confirm time, which may be a newer fix than
        // the one whose address the dialog showed.
        presenter.sign(currentLocation);
    }

    @Override
    public void gotSignDetailInfo(SignDetailBean.DataEntity dataEntityBean) {
        // A null result changes nothing on screen apart from the toast below.
        if (dataEntityBean!=null){

            // The count is recorded only while the empty view is still visible, that is on the
            // first non-empty result; later counts are stored by signSuccess.
            if (dataEntityBean.getDetail()!=null && dataEntityBean.getDetail().size()>0 && emptyRecord.getVisibility() == View.VISIBLE){
                //有数据，隐藏空视图
                emptyRecord.setVisibility(View.GONE);
                //记录签到次数
                SharedPrefsStore.getInstance(this).recordSignTimes(dataEntityBean.getDetail().size());
            }

            //设置用户信息
            employeeName.setText(dataEntityBean.getName());
            employeePosition.setText(dataEntityBean.getRole());
            employeeCompany.setText(dataEntityBean.getCompany());
            AppUtils.loadImage(context,employeeIcon,dataEntityBean.getIconPath(),R.drawable.default_photo);
            //加载签到详情
            if (dataEntityBean.getDetail() != null) {
                // Records are appended to whatever punchRecords already holds, and the list is
                // redrawn even when there were none.
                punchRecords.addAll(dataEntityBean.getDetail());
            }
            refreshPunchList(punchRecords);
        }else {
            showToast("未获取到员工信息！");
        }

    }

    /**
     * A new adapter is made on each call over the same list, so the view always shows punchRecords
     * in full.
     */
    private void refreshPunchList(List<PunchInfoBean> punchList){
        PunchRecoderAdapter recoderAdapter = new PunchRecoderAdapter(PunchTheClockActivity.this,punchList);
        this.punchList.setAdapter(recoderAdapter);
    }

    @Override
    public void signSuccess(SignInfoBean newSignInfoBeen) {

        // The server's list replaces the local one instead of adding the new sign, and its size
        // becomes the stored count; a reply of 10 records stores 10, which trips the limit check
        // below.
        if (newSignInfoBeen != null && newSignInfoBeen.getData().size() > 0) {

            if (emptyRecord.getVisibility() == View.VISIBLE) {
                emptyRecord.setVisibility(View.GONE);
            }
            punchRecords.clear();
            //记录签到次数
            SharedPrefsStore.getInstance(this).recordSignTimes(newSignInfoBeen.getData().size());
            punchRecords.addAll(newSignInfoBeen.getData());
            refreshPunchList(punchRecords);
        }

        // The success toast is shown even when the reply carries no records.
        showToast("签到成功！");

        if (SharedPrefsStore.getInstance(this).getSignTimes()>MAX_DAILY_SIGN_COUNT){
            punchCommit.setBackgroundResource(R.drawable.sign_btn_dis);
        }
    }

    @Override
    public void gotDataFail(String errorInfo, int id) {
        showToast(errorInfo);
    }

    /**
     * Formats today in the default time zone as year, month and day, then three spaces and the
     * weekday name.
     */
    private String getCurrentDate() {
        Date currDate = new Date(System.currentTimeMillis());
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String dateStr = timeFormat.format(currDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Wednesday, 4, gives index 3,
        // the fourth name.
        int weekDayIndex = calendar.get(Calendar.DAY_OF_WEEK)-1;
        if (weekDayIndex<0){
            weekDayIndex = 0;
        }

        return dateStr + "   "+WEEKDAY_NAMES[weekDayIndex];
    }

    /**
     * 24-hour hours and minutes, for example 14:05 for five past two in the afternoon.
     */
    private String getCurrentTime(){
        Date currDate = new Date(System.currentTimeMillis());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        return timeFormat.format(currDate);
    }

    /**
     * Holds the four text views of one punch-record row; its constructor binds them from the row
     * view through ButterKnife, which applies PunchTheClockActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder{

        @BindView(R.id.item_punch_line)
        TextView itemPunchLine;
        @BindView(R.id.item_punch_order)
        TextView itemPunchOrder;
        @BindView(R.id.item_punch_date)
        TextView itemPunchDate;
        @BindView(R.id.item_punch_site)
        TextView itemPunchSite;

        ViewHolder(View view){
            ButterKnife.bind(this,view);

        }
    }


    @Override
    public void onStop() {
        // The listener is removed before the service stops, mirroring onStart, and both use the
        // locationService instance that onStart last read from the application.
        locationService.unregisterListener(locationListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }
}
