/*
 * Shows the order information modification screen: a title, a help button in the right title slot,
 * and the empty-list view hidden at start. The help button opens a dialog with the return reason.
 * The back title and the system back key both finish the screen through closePage. Presenter
 * failures show a toast; the success callbacks do nothing in this class.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OrderInfoModBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderInfoModManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderInfoModContact;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderInfoModPresenterCompl;
import com.garnera.ddt.util.CommonUtils;

public class OrderInfoModifyActivity extends BaseActivity<OrderInfoModPresenterCompl, OrderInfoModManager>
        implements OrderInfoModContact.IView {

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.detail_info_layout)
    LinearLayout detail_info_layout;
    @BindView(R.id.empty_list)
    LinearLayout empty_list;

    /**
     * Starts empty, so the help dialog never prints "null" after its heading.
     */
    private String rejectReason="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so it is already in place when that
        // method continues.
        setContentView(R.layout.activity_orderinfo_modify);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);

    }

    /**
     * The right title view is made visible here because it serves as the help button.
     */
    @Override
    public void initParams() {
        titleTextCustom.setText("资料修改");
        titleRightCustom.setVisibility(View.VISIBLE);
        titleRightCustom.setText("帮助");
        empty_list.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Clicks on the three annotated ids arrive here; an id with no case ends in default and does
     * nothing.
     */
    @Override
    @OnClick({R.id.title_left_custom,R.id.title_right_custom,R.id.loan_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                closePage();
                break;
            case R.id.title_right_custom:    //退回原因
               // Shows rejectReason under a fixed heading with an empty title, request code 0 and
               // an empty cancel label. Both callbacks are empty, so the dialog only closes.
               CommonUtils.showConfirmDialogForActivity(OrderInfoModifyActivity.this, new DialogView() {
                   @Override
                   public void onDialogConfirm(int what) {

                   }

                   @Override
                   public void onDialogDismiss(int what) {

                   }
               }, "", "退回原因 \n"+rejectReason, "我知道了", "", 0, true);

                break;

            default:
                break;
        }
    }


    @Override
    public void onGetOrderInfoModDataSuccess(OrderInfoModBean entity) {

    }

    @Override
    public void onGetOrderInfoModDataFail(String msg, int code) {
        showToast(msg);

    }

    @Override
    public void onCommitOrderInfoSuccess(ModelBean entity) {

    }

    @Override
    public void onCommitOrderInfoFail(String msg, int code) {
        showToast(msg);

    }

    /**
     * Sends the system back key through closePage, so both ways out of the screen share one exit
     * path.
     */
    @Override
    public void onBackPressed() {
        closePage();

    }

    /**
     * 退出页面
     */
    private void closePage() {
        finish();
    }
}
