/*
 * Second pager tab of the customer details screen. It holds the detail record and customer id
 * given by setData, and opens one sub-screen for each section (personal, vehicle, credit,
 * relatives, house, company, enterprise) when that row is tapped. Each sub-screen gets its section
 * of the record and the id, and all but the credit screen also get the host's optionsText.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.view.View;

import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

/**
 * 客户详情fragment
 */

public class CustomerDetailsFragment extends BaseFragment {
    private long customerId;
    /**
     * Starts as a default bean, so taps before setData call getters on it rather than on null.
     */
    private CommonOrderInfoBean.DataBean customerInfo= new CommonOrderInfoBean.DataBean();
    private String sourceType ;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_customer_details_msg;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Called by the host once details load; it also passes the car media to
     * CustomerVehicleActivity's cache before any tap.
     */
    public void setData(CommonOrderInfoBean.DataBean customerInfo, long customerId){
        this.customerInfo = customerInfo;
        this.customerId = customerId;
        CustomerVehicleActivity.cacheCarMedia(customerInfo.getCarMedia());
    }

    Unbinder unbinder7;

    @OnClick({R.id.persionInfo, R.id.carInfo, R.id.creditInfo, R.id.relativeInfo, R.id.houseInfo, R.id.companyInfo, R.id.enterpriseInfo})
    public void onViewClicked(View view) {
        // Read at tap time, so options that arrive after setData are still passed on. The cast
        // needs a CustomerDetailsActivity host, and the value is null if options never loaded.
        sourceType = ((CustomerDetailsActivity)getActivity()).optionsText;
        switch (view.getId()) {
            case R.id.persionInfo:
                CustomerPersonalActivity.launch(getContext(),customerInfo.getCustomerInfo(),customerId,sourceType);
                break;
            case R.id.carInfo:
                // The vehicle screen gets both the vehicle section and the car media list.
                CustomerVehicleActivity.start(getContext(),customerInfo.getCustomerVehicle(),customerInfo.getCarMedia()
                ,customerId,sourceType);
                break;
            case R.id.creditInfo:

                // Credit is the only section opened without the options text.
                CustomerCreditActivity.start(getContext(),customerInfo.getCustomerCredit(),customerId);
                break;
            case R.id.relativeInfo:

                CustomerRelativeActivityV2.start(getContext(),customerInfo.getCustomerRelative(),customerId,sourceType);
                break;
            case R.id.houseInfo:

                CustomerHouseActivity.start(getContext(),customerInfo.getCustomerHouse(),customerId,sourceType);
                break;
            case R.id.companyInfo:
                CustomerCompanyActivity.start(getContext(),customerInfo.getCustomerCompany(),customerId,sourceType);
                break;
            case R.id.enterpriseInfo:
                CustomerEnterpriseACtivity.start(getContext(),customerInfo.getCustomerEnterprise(),customerId,sourceType);
                break;
        }
    }
}
