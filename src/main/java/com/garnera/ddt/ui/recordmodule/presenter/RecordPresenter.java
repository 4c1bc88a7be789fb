/*
 * Passes requests from the view to the model and sends each asynchronous result back to the view
 * through an anonymous RequestCallback. Success calls a view method chosen per request, failure
 * usually calls showError, and onCompleted calls stopRefreshing. The save methods call showLoading
 * before their request; the load and fetch methods do not. The paired load/get methods only store
 * and read beans on the model, so the model holds the form data that other calls later read back.
 * mModel and mView are inherited, not declared here.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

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
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.recordmodule.impl.FormalOrderModel;

import java.util.List;

/**
 * Holds no fields of its own; every method works through the inherited mModel and mView.
 */
public class RecordPresenter extends CustomerInfoContract.CustomerInfoPresenter {
    @Override
    public void loadCustomerInfo() {
        //获取审核时间
        mModel.loadAuditTime(new RequestCallback<AuditTimeBean>() {
            @Override
            public void onSuccessful(AuditTimeBean auditTimeBean) {
                mView.showAuditTime(auditTimeBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void refreshCustomer() {
        // Despite the method name, this requests the virtual manager; the result goes to
        // showVirtualManager.
        mModel.loadVirtualManager(new RequestCallback<VirtualManagerBean>() {
            @Override
            public void onSuccessful(VirtualManagerBean virtualManagerBean) {
                mView.showVirtualManager(virtualManagerBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchByCode(String orderCode) {
        // The model takes the callback first and orderCode second, the reverse of the argument
        // order used by saveContactList and loadOptions.
        mModel.loadOrderInfo(new RequestCallback<CommonOrderInfoBean>() {
            @Override
            public void onSuccessful(CommonOrderInfoBean infoBean) {
                mView.showOrderInfo(infoBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, orderCode);
    }

    @Override
    public void fetchByName(String orderCode) {
        // The parameter is passed as the lookup key to loadSelectedOrder. The result goes to
        // showSelectedOrder rather than showOrderInfo, so the view can tell this response apart
        // from the one fetchByCode produces.
        mModel.loadSelectedOrder(new RequestCallback<CommonOrderInfoBean>() {
            @Override
            public void onSuccessful(CommonOrderInfoBean infoBean) {
                mView.showSelectedOrder(infoBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, orderCode);
    }

    @Override
    public void savePersonal(BasePersonalBean personalBean) {
        // The indicator is shown before the request starts. Nothing in this method hides it again;
        // the callbacks end with either showError or stopRefreshing.
        mView.showLoading();
        // This is the only save whose success delivers a typed payload. The returned ModelBean
        // goes to showModel, while the other saves only signal completion.
        mModel.savePersonal(new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.showModel(modelBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, personalBean);
    }

    @Override
    public void saveVehicle(BaseVehicleBean vehicleBean) {
        mView.showLoading();
        // The raw RequestCallback makes onSuccessful receive a BaseBean. On success the view gets
        // onSaveDone with no data.
        mModel.saveVehicle(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                mView.onSaveDone();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, vehicleBean);
    }

    @Override
    public void saveCompany(BaseCompanyBean companyBean) {
        mView.showLoading();
        // Success is reported through onSubmitDone, not the onSaveDone hook that saveVehicle uses.
        mModel.saveCompany(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                mView.onSubmitDone();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, companyBean);
    }

    @Override
    public void saveEnterprise(BaseEnterpriseBean enterpriseBean) {
        mView.showLoading();
        // Success is reported through onCheckDone.
        mModel.saveEnterprise(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                mView.onCheckDone();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, enterpriseBean);
    }

    @Override
    public void saveCredit(BaseCreditBean creditBean) {
        mView.showLoading();
        // Success is reported through showContactSaved. The view hook for each save is fixed in
        // its callback, so reassigning one changes what the view does after that particular save.
        mModel.saveCredit(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                mView.showContactSaved();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, creditBean);
    }

    @Override
    public void saveContactList(List<BaseContactBean> contacts, String orderCode, String userCode) {
        mView.showLoading();
        // The model receives the data arguments first and the callback last. Success calls
        // showVehicleSaved.
        mModel.saveContactList(contacts, orderCode, userCode, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                mView.showVehicleSaved();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadPersonal(BasePersonalBean personalBean) {
        // Stores the bean on the model without any network request. getPersonalInfo returns
        // whatever was last set here, so screens sharing this presenter can read it back later.
        mModel.setPersonalBean(personalBean);
    }

    @Override
    public BasePersonalBean getPersonalInfo() {
        return mModel.getPersonalBean();
    }

    @Override
    public void loadVehicle(BaseVehicleBean vehicleBean) {
        // The same store-only pattern applies to the vehicle, company, enterprise and credit beans
        // below.
        mModel.setVehicleBean(vehicleBean);
    }

    @Override
    public BaseVehicleBean getVehicleInfo() {
        return mModel.getVehicleBean();
    }

    @Override
    public void loadCompany(BaseCompanyBean companyBean) {
        mModel.setCompanyBean(companyBean);
    }

    @Override
    public BaseCompanyBean getCompanyInfo() {
        return mModel.getCompanyBean();
    }

    @Override
    public void loadEnterprise(BaseEnterpriseBean enterpriseBean) {
        mModel.setEnterpriseBean(enterpriseBean);
    }

    @Override
    public BaseEnterpriseBean getEnterpriseInfo() {
        return mModel.getEnterpriseBean();
    }

    @Override
    public void loadCredit(BaseCreditBean creditBean) {
        mModel.setCreditBean(creditBean);
    }

    @Override
    public BaseCreditBean getCreditInfo() {
        return mModel.getCreditBean();
    }

    /**
     * Unlike saveContactList, this only stores a single contact on the model and sends nothing.
     */
    @Override
    public void saveContact(BaseContactBean contactBean) {
        mModel.setContactBean(contactBean);
    }

    @Override
    public BaseContactBean getContactInfo() {
        return mModel.getContactBean();
    }

    @Override
    public void fetchOptions(String userCode, String orderCode) {
        // Failures go to showSelectError instead of showError, so the view can handle
        // option-loading errors separately. No loading indicator is shown for this request.
        mModel.loadOptions(userCode, orderCode, new RequestCallback<OptionBean>() {
            @Override
            public void onSuccessful(OptionBean optionBean) {
                mView.showOption(optionBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showSelectError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void clearForm() {
        // This method only triggers mModel.checkStatus. Every callback body is empty, so the view
        // gets no result, error or stopRefreshing from this call.
        mModel.checkStatus(new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {//ignore

            }

            @Override
            public void onFailure(String msg, int code) {//ignore

            }

            @Override
            public void onCompleted() {//ignore

            }
        });
    }
}
