/*
 * Declares the customer-information MVP contract. Its view has callbacks for audit time, model,
 * order info, options, selected order, the virtual manager, save and check results and errors. The
 * abstract presenter has save, get and load methods for personal, vehicle, company, enterprise,
 * credit and contact data, plus lookups by code, name and option type. The model makes
 * asynchronous calls that each report through a RequestCallback. The presenter is typed on
 * FormalOrderModel, not on the CustomerInfoModel declared here, so its mModel exposes what that
 * class offers.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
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

public interface CustomerInfoContract {

    /**
     * Save results as RecordPresenter reports them: showModel personal, onSaveDone vehicle,
     * onSubmitDone company, onCheckDone enterprise, showContactSaved credit, showVehicleSaved the
     * contact list.
     */
    interface CustomerInfoView extends LoadingView {

        void showAuditTime(AuditTimeBean dataBean);

        void showModel(ModelBean dataBean);

        void showError(String msg, int code);

        void showOrderInfo(CommonOrderInfoBean dataBean);

        void showOption(OptionBean dataBean);

        void showSelectError(String msg, int code);

        void showSelectedOrder(CommonOrderInfoBean dataBean);

        void showContactSaved();

        void showVehicleSaved();

        void showCompanySaved();

        void showMessage(String msg);

        void onCheckDone();

        void onSubmitDone();

        void onSaveDone();

        void showVirtualManager(VirtualManagerBean virtualManager);
    }

    abstract class CustomerInfoPresenter extends BasePresenter<CustomerInfoView, FormalOrderModel> {

        public abstract void savePersonal(BasePersonalBean personalBean);

        public abstract void saveVehicle(BaseVehicleBean vehicleBean);

        public abstract void saveCompany(BaseCompanyBean companyBean);

        /**
         * The six getters take no arguments and return a bean directly, so each returns data the
         * presenter holds or builds, not a callback result.
         */
        public abstract BasePersonalBean getPersonalInfo();

        public abstract BaseVehicleBean getVehicleInfo();

        public abstract BaseCompanyBean getCompanyInfo();

        public abstract BaseEnterpriseBean getEnterpriseInfo();

        public abstract BaseCreditBean getCreditInfo();

        public abstract BaseContactBean getContactInfo();

        public abstract void saveContact(BaseContactBean contactBean);

        public abstract void saveCredit(BaseCreditBean creditInfo);

        public abstract void saveEnterprise(BaseEnterpriseBean enterpriseBean);

        public abstract void loadCustomerInfo();

        public abstract void clearForm();

        public abstract void refreshCustomer();

        public abstract void loadPersonal(BasePersonalBean bean);

        public abstract void loadVehicle(BaseVehicleBean bean);

        public abstract void loadCompany(BaseCompanyBean bean);

        public abstract void loadEnterprise(BaseEnterpriseBean bean);

        public abstract void loadCredit(BaseCreditBean bean);

        public abstract void fetchByCode(String code);

        public abstract void fetchOptions(String type, String productLineCode);

        public abstract void fetchByName(String name);

        /**
         * The contact list save takes bank account and application ids, unlike the single
         * saveContact, which takes only the bean.
         */
        public abstract void saveContactList(List<BaseContactBean> dataList, String bankAccountId, String applicationId);
    }

    interface CustomerInfoModel extends BaseModel {
        /**
         * Only savePersonal types its callback with ModelBean; the other saves use the raw
         * RequestCallback.
         */
        void savePersonal(RequestCallback<ModelBean> callback, BasePersonalBean personalBean);

        void saveVehicle(RequestCallback callback, BaseVehicleBean vehicleBean);

        void saveCompany(RequestCallback callback, BaseCompanyBean companyBean);

        void saveEnterprise(RequestCallback callback, BaseEnterpriseBean enterpriseBean);

        void saveCredit(RequestCallback callback, BaseCreditBean creditBean);

        /**
         * saveContactList and loadOptions take the callback last, while the other calls with extra
         * arguments take it first, so argument order has to be checked per method.
         */
        void saveContactList(List<BaseContactBean> dataList, String bankAccountId, String applicationId, RequestCallback callback);

        void loadOptions(String type, String productLineCode, RequestCallback<OptionBean> callback);

        /**
         * loadOrderInfo is keyed on an application id and loadSelectedOrder on an order id, and
         * both answer with CommonOrderInfoBean.
         */
        void loadOrderInfo(RequestCallback<CommonOrderInfoBean> callback, String appId);

        void loadVirtualManager(RequestCallback<VirtualManagerBean> callback);

        void loadSelectedOrder(RequestCallback<CommonOrderInfoBean> callback, String orderId);

        void loadAuditTime(RequestCallback<AuditTimeBean> requestCallback);

        /**
         * checkStatus and loadAuditTime take nothing but the callback, so what they query is fixed
         * by the implementation.
         */
        void checkStatus(RequestCallback<BaseBean> requestCallback);
    }
}
