/*
 * Declares the contract for a multi-step order form, in three nested roles. ContractPresenter
 * takes the beans gathered on the screen, keeps them on its model and sends them to the server.
 * Results come back to the screen through ContractView's show methods. The presenter is tied to
 * OrderManager as its model type, while ContractModel separately lists the request operations with
 * the RequestCallback each one reports to.
 */
package com.garnera.ddt.ui.cheyidainew.model;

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
import com.garnera.ddt.ui.cheyidainew.presenter.OrderManager;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

import java.util.List;

public interface CheyidaiContract {

    /**
     * Callbacks the presenter makes once a request ends. Each save step has its own confirmation,
     * so the screen can tell which section was stored.
     */
    interface ContractView extends LoadingView {

        void showModel(ModelBean modelBean);

        void showSaved();

        void showCreditSaved();

        void showEnterpriseSaved();

        void showCompanySaved();

        void showPersonalSaved();

        void showContactsSaved();

        void showAuditTime(AuditTimeBean auditTime);

        void showVirtualManager(VirtualManagerBean virtualManagerBean);

        void showError(String message);

        /**
         * Carries the status code as well as the message, unlike showError, so the screen can
         * react to the code.
         */
        void showFailure(String message, int nStatus);

        void showOrderInfo(CommonOrderInfoBean bean);

        void showOrderDetail(CommonOrderInfoBean bean);

        /**
         * Kept apart from showFailure so that a failed option list can be handled without treating
         * the whole page as failed.
         */
        void showOptionFailure(String message, int nStatus);

        void showOption(OptionBean option);
    }

    /**
     * Uses OrderManager as its model type, so the set and get pairs below keep each section's bean
     * on that object between steps.
     */
    abstract class ContractPresenter extends BasePresenter<ContractView, OrderManager> {

        public abstract void savePersonal(BasePersonalBean personalBean);

        public abstract void saveVehicle(BaseVehicleBean vehicleBean);

        public abstract void saveCompany(BaseCompanyBean baseCompanyBean);

        public abstract void saveEnterprise(BaseEnterpriseBean baseEnterpriseBean);

        public abstract void saveCredit(BaseCreditBean baseCreditBean);

        public abstract void saveContact(BaseContactBean baseContactBean);

        public abstract void loadAuditTime();

        public abstract void loadVirtualManager();

        public abstract void loadOrderInfo(String orderId);

        /**
         * The implementation passes this argument to fetchOrderDetail as the order id, whatever
         * the parameter is called.
         */
        public abstract void loadOrderDetail(String orderDetail);

        public abstract void loadOptions(String url, String key);

        public abstract void submitContacts(List<BaseContactBean> contacts, String idCard, String userName);

        public abstract void submitAll();

        public abstract void setPersonal(BasePersonalBean personal);

        public abstract BasePersonalBean getPersonal();

        public abstract void setVehicle(BaseVehicleBean personal);

        public abstract BaseVehicleBean getVehicle();

        public abstract void setCompany(BaseCompanyBean personal);

        public abstract BaseCompanyBean getCompany();

        public abstract void setEnterprise(BaseEnterpriseBean personal);

        public abstract BaseEnterpriseBean getEnterprise();

        public abstract void setCredit(BaseCreditBean personal);

        public abstract BaseCreditBean getCredit();

        /**
         * There is no matching setter here; the implementation stores the contact through
         * saveContact.
         */
        public abstract BaseContactBean getContact();
    }

    /**
     * Each operation reports through a RequestCallback. Only some of them give the callback a
     * result type.
     */
    interface ContractModel extends BaseModel {
        /**
         * Typed to ModelBean because saving the personal section returns a model bean, not just a
         * plain acknowledgement.
         */
        void submitPersonal(RequestCallback<ModelBean> callback, BasePersonalBean bean);

        void submitVehicle(RequestCallback callback, BaseVehicleBean bean);

        void submitCompany(RequestCallback callback, BaseCompanyBean bean);

        void submitEnterprise(RequestCallback callback, BaseEnterpriseBean bean);

        void submitCredit(RequestCallback callback, BaseCreditBean bean);

        void submitContactList(List<BaseContactBean> contacts, String idCard, String userName, RequestCallback callback);

        void fetchAuditTime(RequestCallback<AuditTimeBean> callback);

        void fetchVirtualManager(RequestCallback<VirtualManagerBean> callback);

        void fetchOrderDetail(RequestCallback<CommonOrderInfoBean> callback, String orderId);

        /**
         * The presenter passes an order id as the second argument here.
         */
        void fetchOrderInfo(RequestCallback<CommonOrderInfoBean> callback, String business);

        void fetchOptions(String url, String key, RequestCallback<OptionBean> callback);

        /**
         * Takes no bean, so the data it sends is not given through this call.
         */
        void submitAllData(RequestCallback<BaseBean> callback);
    }
}
