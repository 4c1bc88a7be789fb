/*
 * Serves as the model for the formal order flow. Fetch methods load audit time, the virtual
 * manager, options and order data, while submit methods send each section's bean to the server.
 * Requests go through two singletons: DraftRequestUtil for lookups and DraftRequestClient for
 * order data and section updates. Each request is given the current tag. The class also keeps one
 * bean per section, created lazily by its getter so callers can fill fields without null checks.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.CheyidaiContract;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

import java.util.List;

public class OrderManager implements CheyidaiContract.ContractModel {

    /**
     * Section beans held between screens. Each is null until it is set or first read through its
     * getter.
     */
    private BasePersonalBean personalBean;
    private BaseVehicleBean vehicleBean;
    private BaseCompanyBean companyBean;
    private BaseEnterpriseBean enterpriseBean;
    private BaseCreditBean creditBean;
    private BaseContactBean contactBean;
    /**
     * Defaults to "FormalOrderManager", so requests carry a tag even when setTag is never called;
     * setTag(null) clears it.
     */
    private String tag = "FormalOrderManager";

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void fetchAuditTime(RequestCallback<AuditTimeBean> callback) {
        // The typed RequestCallback is handed straight to the singleton with no adapter.
        DraftRequestUtil.getInstance().getAuditTime(tag, callback);
    }

    @Override
    public void fetchVirtualManager(RequestCallback<VirtualManagerBean> callback) {
        DraftRequestUtil.getInstance().getVirtualManager(tag, callback);
    }

    @Override
    public void fetchOrderInfo(final RequestCallback<CommonOrderInfoBean> callback, String orderNo) {
        // The HttpCallback is adapted to the RequestCallback. The bean passes through unchanged
        // with no status check, and failure and completion are forwarded as they arrive.
        DraftRequestClient.getInstance().fetchOrderInfo(tag, orderNo, new HttpCallback<CommonOrderInfoBean>() {
            @Override
            public void onSuccessful(CommonOrderInfoBean resultBean) {
                handleResponse(resultBean);
            }

            public void handleResponse(CommonOrderInfoBean responseBean) {
                callback.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String failureMsg, int failureCode) {
                callback.onFailure(failureMsg, failureCode);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    @Override
    public void fetchOrderDetail(final RequestCallback<CommonOrderInfoBean> callback, String orderNo) {
        // Uses the same adapter as fetchOrderInfo, but calls the client's fetchOrderInfo203 with
        // the same orderNo.
        DraftRequestClient.getInstance().fetchOrderInfo203(tag, orderNo, new HttpCallback<CommonOrderInfoBean>() {
            @Override
            public void onSuccessful(CommonOrderInfoBean resultBean) {
                handleResponse(resultBean);
            }

            public void handleResponse(CommonOrderInfoBean responseBean) {
                callback.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String failureMsg, int failureCode) {
                callback.onFailure(failureMsg, failureCode);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    @Override
    public void submitPersonal(RequestCallback<ModelBean> callback, BasePersonalBean personalBean) {
        // Each submit passes the bean and its getPathMap() result as separate arguments. A null
        // bean throws NullPointerException here, before any request is made.
        DraftRequestClient.getInstance().updatePersonal(tag, callback, personalBean, personalBean.getPathMap());
    }

    @Override
    public void submitVehicle(RequestCallback callback, BaseVehicleBean vehicleBean) {
        // Vehicle, company, enterprise and credit follow the same pattern: each update call
        // receives the bean and that bean's own path map.
        DraftRequestClient.getInstance().updateVehicle(tag, callback, vehicleBean, vehicleBean.getPathMap());

    }

    @Override
    public void submitCompany(RequestCallback callback, BaseCompanyBean companyBean) {
        DraftRequestClient.getInstance().updateCompany(tag, callback, companyBean, companyBean.getPathMap());

    }

    @Override
    public void submitEnterprise(RequestCallback callback, BaseEnterpriseBean enterpriseBean) {
        DraftRequestClient.getInstance().updateEnterprise(tag, callback, enterpriseBean, enterpriseBean.getPathMap());

    }

    @Override
    public void submitCredit(RequestCallback callback, BaseCreditBean creditBean) {
        DraftRequestClient.getInstance().updateCredit(tag, callback, creditBean, creditBean.getPathMap());
    }

    @Override
    public void submitContactList(List<BaseContactBean> contactList, String orderId, String userId, RequestCallback callback) {
        // Contacts go as a list in one call, together with orderId and userId, unlike the
        // per-section beans above.
        DraftRequestClient.getInstance().uploadContacts(tag, contactList, orderId, userId, callback);
    }

    @Override
    public void fetchOptions(String optionType, String reuseType, RequestCallback<OptionBean> callback) {
        DraftRequestUtil.getInstance().fetchOption(tag, optionType, reuseType, callback);
    }

    @Override
    public void submitAllData(RequestCallback<BaseBean> callback) {

    }

    /**
     * The setters replace the held bean outright. Passing null makes the next getter create a
     * fresh empty bean, dropping the earlier data.
     */
    public void setPersonalBean(BasePersonalBean personalBean) {
        this.personalBean = personalBean;
    }

    /**
     * Creates the bean on first read, so it never returns null. Repeated calls return the same
     * instance until a setter replaces it.
     */
    public BasePersonalBean getPersonalBean() {
        if (personalBean == null)
            personalBean = new BasePersonalBean();
        return personalBean;
    }

    public void setVehicleBean(BaseVehicleBean vehicleBean) {
        this.vehicleBean = vehicleBean;
    }

    /**
     * Uses the same lazy creation as getPersonalBean; the other section getters below follow it
     * too.
     */
    public BaseVehicleBean getVehicleBean() {
        if (vehicleBean == null)
            vehicleBean = new BaseVehicleBean();
        return vehicleBean;
    }

    public void setCompanyBean(BaseCompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public BaseCompanyBean getCompanyBean() {
        if (companyBean == null)
            companyBean = new BaseCompanyBean();
        return companyBean;
    }

    public void setEnterpriseBean(BaseEnterpriseBean enterpriseBean) {
        this.enterpriseBean = enterpriseBean;
    }

    public BaseEnterpriseBean getEnterpriseBean() {
        if (enterpriseBean == null)
            enterpriseBean = new BaseEnterpriseBean();
        return enterpriseBean;
    }

    public void setCreditBean(BaseCreditBean creditBean) {
        this.creditBean = creditBean;
    }

    public BaseCreditBean getCreditBean() {
        if (creditBean == null)
            creditBean = new BaseCreditBean();
        return creditBean;
    }

    public void setContactBean(BaseContactBean contactBean) {
        this.contactBean = contactBean;
    }

    /**
     * The held contactBean is separate from the list sent through submitContactList; nothing in
     * this class links them.
     */
    public BaseContactBean getContactBean() {
        if (contactBean == null)
            contactBean = new BaseContactBean();
        return contactBean;
    }
}
