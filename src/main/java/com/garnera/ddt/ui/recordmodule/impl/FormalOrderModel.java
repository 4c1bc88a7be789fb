/*
 * Implements the customer-information model by handing each load or save to one of two request
 * singletons: audit time, virtual manager and dropdown options go to DraftRequest, while order
 * lookups, section saves and contact uploads go to DraftRequestClient. Every request gets the
 * current tag as its first argument, so setTag affects only requests started after it. Order
 * lookups wrap the caller's RequestCallback in an HttpCallback that passes results through
 * unchanged. The class also holds one bean per form section behind lazy getters, but no request
 * method reads those fields, so callers pass beans in explicitly.
 */
package com.garnera.ddt.ui.recordmodule.impl;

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
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.recordmodule.presenter.CustomerInfoContract;

import java.util.List;

public class FormalOrderModel implements CustomerInfoContract.CustomerInfoModel {
    /**
     * Defaults to "FormalOrderManager" and is read at call time by every request below, so a
     * request uses whatever value is set when it starts.
     */
    private String tag = "FormalOrderManager";
    /**
     * Cached section beans, filled through the setters or created empty by the getters; each stays
     * null until one of those runs.
     */
    private BasePersonalBean personalBean;
    private BaseVehicleBean vehicleBean;
    private BaseCompanyBean companyBean;
    private BaseEnterpriseBean enterpriseBean;
    private BaseCreditBean creditBean;
    private BaseContactBean contactBean;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void checkStatus(RequestCallback<BaseBean> callback) {

    }

    /**
     * 备案时间
     */
    @Override
    public void loadAuditTime(RequestCallback<AuditTimeBean> callback) {
        // The caller's callback goes straight to DraftRequest with no adapter, unlike the order
        // lookups below.
        DraftRequest.getInstance().fetchAuditTime(tag, callback);
    }

    /**
     * 虚拟店长
     */
    @Override
    public void loadVirtualManager(RequestCallback<VirtualManagerBean> callback) {
        DraftRequest.getInstance().fetchVirtualManager(tag, callback);
    }

    @Override
    public void loadOrderInfo(final RequestCallback<CommonOrderInfoBean> callback, String orderNo) {
        // The anonymous HttpCallback relays each of its three events to the same-named method of
        // the caller's RequestCallback, so the caller sees the client's results and error codes
        // unchanged.
        DraftRequestClient.getInstance().fetchOrderInfo(tag, orderNo, new HttpCallback<CommonOrderInfoBean>() {
            @Override
            public void onSuccessful(CommonOrderInfoBean model) {
                callback.onSuccessful(model);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    @Override
    public void loadSelectedOrder(final RequestCallback<CommonOrderInfoBean> callback, String orderNo) {
        // Same relay as loadOrderInfo; the only difference is that the lookup goes through
        // fetchOrderInfo203 instead of fetchOrderInfo.
        DraftRequestClient.getInstance().fetchOrderInfo203(tag, orderNo, new HttpCallback<CommonOrderInfoBean>() {
            @Override
            public void onSuccessful(CommonOrderInfoBean model) {
                callback.onSuccessful(model);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    /**
     * 客户信息
     */
    @Override
    public void savePersonal(RequestCallback<ModelBean> callback, BasePersonalBean personalBean) {
        // The bean is passed both whole and as its getPathMap() result; getPathMap() is evaluated
        // before the call, so a null bean throws NullPointerException and no request is made.
        DraftRequestClient.getInstance().updatePersonal(tag, callback, personalBean, personalBean.getPathMap());
    }

    /**
     * 车辆信息
     */
    @Override
    public void saveVehicle(RequestCallback callback, BaseVehicleBean vBean) {
        // Same pattern as savePersonal, but the callback is a raw RequestCallback, so its result
        // type is not checked here; the company, enterprise and credit saves do the same.
        DraftRequestClient.getInstance().updateVehicle(tag, callback, vBean, vBean.getPathMap());
    }

    /**
     * 公司信息
     */
    @Override
    public void saveCompany(RequestCallback callback, BaseCompanyBean cBean) {
        DraftRequestClient.getInstance().updateCompany(tag, callback, cBean, cBean.getPathMap());
    }

    /**
     * 企业信息
     */
    @Override
    public void saveEnterprise(RequestCallback callback, BaseEnterpriseBean eBean) {
        DraftRequestClient.getInstance().updateEnterprise(tag, callback, eBean, eBean.getPathMap());
    }

    /**
     * 信用信息
     */
    @Override
    public void saveCredit(RequestCallback callback, BaseCreditBean creditBean) {
        DraftRequestClient.getInstance().updateCredit(tag, callback, creditBean, creditBean.getPathMap());
    }

    /**
     * 联系人信息
     */
    @Override
    public void saveContactList(List<BaseContactBean> contacts, String orderNo, String step, RequestCallback callback) {
        // Unlike the section saves, contacts go as a list with the order number and step, no path
        // map is taken, and the callback comes last.
        DraftRequestClient.getInstance().uploadContacts(tag, contacts, orderNo, step, callback);
    }

    /**
     * 获取下拉选项
     */
    @Override
    public void loadOptions(final String selectId, String estSelectCode, RequestCallback<OptionBean> callback) {
        DraftRequest.getInstance().fetchOption(tag, selectId, estSelectCode, callback);
    }

    /**
     * Accepts null; the next getPersonalBean call then replaces it with a fresh empty bean.
     */
    public void setPersonalBean(BasePersonalBean personalBean) {
        this.personalBean = personalBean;
    }

    public BasePersonalBean getPersonalBean() {
        // Creates the bean on first access and keeps it, so this getter never returns null and
        // repeated calls return the same instance for callers to fill in place; the five getters
        // below follow the same rule.
        if (this.personalBean == null) {
            personalBean = new BasePersonalBean();
        }
        return personalBean;
    }

    public void setVehicleBean(BaseVehicleBean vehicleBean) {
        this.vehicleBean = vehicleBean;
    }

    public BaseVehicleBean getVehicleBean() {
        if (this.vehicleBean == null) {
            vehicleBean = new BaseVehicleBean();
        }
        return vehicleBean;
    }

    public void setCompanyBean(BaseCompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public BaseCompanyBean getCompanyBean() {
        if (this.companyBean == null) {
            companyBean = new BaseCompanyBean();
        }
        return companyBean;
    }

    public void setEnterpriseBean(BaseEnterpriseBean enterpriseBean) {
        this.enterpriseBean = enterpriseBean;
    }

    public BaseEnterpriseBean getEnterpriseBean() {
        if (this.enterpriseBean == null) {
            enterpriseBean = new BaseEnterpriseBean();
        }
        return enterpriseBean;
    }

    public void setCreditBean(BaseCreditBean creditBean) {
        this.creditBean = creditBean;
    }

    public BaseCreditBean getCreditBean() {
        if (this.creditBean == null) {
            creditBean = new BaseCreditBean();
        }
        return creditBean;
    }

    public void setContactBean(BaseContactBean contactBean) {
        this.contactBean = contactBean;
    }

    public BaseContactBean getContactBean() {
        if (this.contactBean == null) {
            contactBean = new BaseContactBean();
        }
        return contactBean;
    }
}
