/*
 * Lets the user edit an external and an internal commission ratio for one commission id and submit
 * them. initParams reads the starting values from the launching intent, and initListener fills the
 * two fields from them. The confirm button checks the fields and passes them to the presenter. The
 * presenter answers through onCommissionAdjustSuccess or onCommissionAdjustFail; on success the
 * entered ratios are posted over EventBus and the screen closes.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.AdjustBean;
import com.garnera.ddt.bean.CommissionAdjustBean;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.CommissionAdjustManager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.CommissionAdjustContact;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.CommissionAdjustPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.DecimalInputFilter;

import org.greenrobot.eventbus.EventBus;

public class CommissionAdjustActivity extends BaseActivity<CommissionAdjustPresenterCompl, CommissionAdjustManager>
        implements CommissionAdjustContact.IView {
    @BindView(R.id.internal_ratio_tv)
    EditText internalRatioTv;

    @BindView(R.id.external_ratio_tv)
    EditText externalRatioTv;

    @BindView(R.id.qudao_show_layout)
    LinearLayout qudaoShowLayout;

    /**
     * 外部佣金传进来的默认值
     **/
    Double externalCommission;
    /**
     * 内部佣金传进来的默认值
     **/
    Double internalCommission;

    /**
     * 外部佣金-传进来未确认的佣金比率值，需要回显
     **/
    String externalCommissionUnconfirmed;
    /**
     * 内部佣金-传进来未确认的佣金比率值，需要回显
     **/
    String internalCommissionUnconfirmed;

    /**
     * Defaults to 0 when the intent has no "id" extra, and is sent unchanged with every adjustment
     * request.
     */
    int commissionId;//佣金id
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place for anything the base
        // class does during creation.
        setContentView(R.layout.activity_commission_adjust);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and the model; onClick calls the presenter, so this
        // must happen before the confirm button is used.
        presenter.setVM(this, model);
    }


    @Override
    public void initParams() {
        Intent intent = getIntent();
        // A missing extra yields 0, boxed to 0.0, which initListener then shows as "0.0".
        externalCommission = intent.getDoubleExtra("external_commission", 0);    //外部佣金
        internalCommission = intent.getDoubleExtra("internal_commission", 0);    //内部佣金
        externalCommissionUnconfirmed = intent.getStringExtra("external_commission_unconfirmed");
        internalCommissionUnconfirmed = intent.getStringExtra("internal_commission_unconfirmed");
        commissionId = intent.getIntExtra("id", 0);
        // setFilters replaces each field's whole filter array with a single DecimalInputFilter
        // built from 5d.
        externalRatioTv.setFilters(new InputFilter[]{new DecimalInputFilter(5d)});
        internalRatioTv.setFilters(new InputFilter[]{new DecimalInputFilter(5d)});
    }

    @OnClick({R.id.title_left_custom, R.id.sure_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.sure_btn:
                String external = externalRatioTv.getText().toString();
                String internal = internalRatioTv.getText().toString();
                // Only a completely empty field is rejected; a field holding spaces or any other
                // text is passed on as typed.
                if (external.equals("")) {
                    showToast("请输入外部佣金比率");
                    return;
                }
                if (internal.equals("")) {
                    showToast("请输入内部佣金比率");
                    return;
                }
                // Nothing else happens here after the request; success and failure are handled in
                // the callbacks below.
                showLoading();
                presenter.commissionAdjustRequest(commissionId, external, internal);
                break;
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        titleTextCustom.setText("佣金调整");

        /**
         * 外部佣金
         * 如果申请的佣金比率未确认
         * 则显示外部比率未确认的值
         * 否则，显示当前确认的值
         */
        String e = String.valueOf(externalCommission);
        // A non-blank unconfirmed value takes precedence over the confirmed default; setSelection
        // with the text length moves the cursor to the end.
        if (!AppUtils.isBlank(externalCommissionUnconfirmed)) {
            externalRatioTv.setText(externalCommissionUnconfirmed);
            externalRatioTv.setSelection(externalCommissionUnconfirmed.length());
        } else {
            externalRatioTv.setText(e);
            externalRatioTv.setSelection(e.length());
        }

        /**
         * 内部佣金
         * 如果申请的佣金比率未确认
         * 则显示内部比率未确认的值
         * 否则，显示当前确认的值
         */

        String i = String.valueOf(internalCommission);
        if (!AppUtils.isBlank(internalCommissionUnconfirmed)) {
            internalRatioTv.setText(internalCommissionUnconfirmed);
            internalRatioTv.setSelection(internalCommissionUnconfirmed.length());
        } else {
            internalRatioTv.setText(i);
            internalRatioTv.setSelection(i.length());
        }
    }


    @Override
    public void onCommissionAdjustSuccess(CommissionAdjustBean d) {
        showToast("佣金比率调整申请已提交至同行");
        // The event carries the texts still in the two fields, external first and then internal.
        // It is posted before finish, while the views are still bound.
        EventBusBean bean = new EventBusBean();
        bean.setEventKey("FRAGMENT_ORDER_DETAIL_COMMISSION");
        bean.setObject(new AdjustBean(externalRatioTv.getText().toString()
                , internalRatioTv.getText().toString()));
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void onCommissionAdjustFail(String res, int error) {
        // The message is shown and the screen stays open with the entered values, so the user can
        // submit again.
        showToast(res);
    }
}
