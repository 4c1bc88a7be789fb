/*
 * Implements the contract's presenter by sending each request through the inherited model and
 * turning each callback into a call on the inherited view. The save methods show a loading state
 * before they start, and onCompleted stops refreshing. The set and get methods only forward to the
 * model, which keeps the section beans between screens until they are submitted. The callbacks are
 * raw RequestCallbacks, so each success handler casts the BaseBean to the type that section
 * expects.
 */
package com.garnera.ddt.ui.cheyidainew.model;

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

public class CheyidaiPresenter extends CheyidaiContract.ContractPresenter {

    /**
     * Audit time is the only load here that reports failure through showFailure with the status
     * code; the other loads show just the message.
     */
    @Override
    public void loadAuditTime() {
        mModel.fetchAuditTime(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // A ClassCastException is thrown here if the model hands back any bean that is not
                // an AuditTimeBean.
                onAuditTimeLoaded((AuditTimeBean) bean);
            }

            public void onAuditTimeLoaded(AuditTimeBean auditTime) {
                mView.showAuditTime(auditTime);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showFailure(message, nStatus);
            }

            @Override
            public void onCompleted() {
                // This also runs for loads that did not call showLoading first; it stops whatever
                // refresh indicator the view is showing.
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadVirtualManager() {
        mModel.fetchVirtualManager(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                onVirtualManagerLoaded((VirtualManagerBean) bean);
            }

            public void onVirtualManagerLoaded(VirtualManagerBean virtualManagerBean) {
                mView.showVirtualManager(virtualManagerBean);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * Order info and order detail take the same kind of id and both return a CommonOrderInfoBean.
     * They differ only in the model call and in which view method shows the result.
     */
    @Override
    public void loadOrderInfo(String orderId) {
        mModel.fetchOrderInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                onOrderInfoLoaded((CommonOrderInfoBean) bean);
            }

            public void onOrderInfoLoaded(CommonOrderInfoBean bean) {
                mView.showOrderInfo(bean);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, orderId);
    }

    @Override
    public void loadOrderDetail(String orderId) {
        mModel.fetchOrderDetail(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                onOrderDetailLoaded((CommonOrderInfoBean) bean);
            }

            public void onOrderDetailLoaded(CommonOrderInfoBean bean) {
                mView.showOrderDetail(bean);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, orderId);
    }

    @Override
    public void savePersonal(BasePersonalBean baseBean) {
        // The loading state is shown before the request is sent, so the view is already busy when
        // the callback arrives.
        mView.showLoading();
        mModel.submitPersonal(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // The personal step answers with a ModelBean, and the view receives it through
                // showModel. It does not get a saved confirmation like the other sections do.
                onModelLoaded((ModelBean) bean);
            }

            public void onModelLoaded(ModelBean model) {
                mView.showModel(model);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, baseBean);
    }

    @Override
    public void saveVehicle(BaseVehicleBean baseBean) {
        mView.showLoading();
        mModel.submitVehicle(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // A stored vehicle is confirmed through the generic showSaved, which submitAll
                // also uses. The view cannot tell those two successes apart.
                mView.showSaved();
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, baseBean);
    }

    @Override
    public void saveCompany(BaseCompanyBean baseBean) {
        mView.showLoading();
        mModel.submitCompany(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.showCompanySaved();
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, baseBean);
    }

    @Override
    public void saveEnterprise(BaseEnterpriseBean baseBean) {
        mView.showLoading();
        mModel.submitEnterprise(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.showEnterpriseSaved();
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, baseBean);
    }

    @Override
    public void saveCredit(BaseCreditBean baseCreditBean) {
        mView.showLoading();
        mModel.submitCredit(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.showCreditSaved();
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, baseCreditBean);
    }

    /**
     * Sends the whole contact list at once with the applicant's ID card and name. This is separate
     * from saveContact, which sends nothing.
     */
    @Override
    public void submitContacts(List<BaseContactBean> contacts, String idCard, String userName) {
        mView.showLoading();
        mModel.submitContactList(contacts, idCard, userName, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.showContactsSaved();
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * The setters and getters below keep no state in the presenter. Each section's bean lives on
     * the model, so later steps and submitAll see what an earlier screen stored.
     */
    @Override
    public void setPersonal(BasePersonalBean personal) {
        mModel.setPersonalBean(personal);
    }

    @Override
    public BasePersonalBean getPersonal() {
        return mModel.getPersonalBean();
    }

    @Override
    public void setVehicle(BaseVehicleBean vehicle) {
        mModel.setVehicleBean(vehicle);
    }

    @Override
    public BaseVehicleBean getVehicle() {
        return mModel.getVehicleBean();
    }

    @Override
    public void setCompany(BaseCompanyBean company) {
        mModel.setCompanyBean(company);
    }

    @Override
    public BaseCompanyBean getCompany() {
        return mModel.getCompanyBean();
    }

    @Override
    public void setEnterprise(BaseEnterpriseBean enterprise) {
        mModel.setEnterpriseBean(enterprise);
    }

    @Override
    public BaseEnterpriseBean getEnterprise() {
        return mModel.getEnterpriseBean();
    }

    @Override
    public void setCredit(BaseCreditBean credit) {
        mModel.setCreditBean(credit);
    }

    @Override
    public BaseCreditBean getCredit() {
        return mModel.getCreditBean();
    }

    /**
     * Despite the name, this only stores the contact on the model and makes no request. Contacts
     * reach the server through submitContacts.
     */
    @Override
    public void saveContact(BaseContactBean contact) {
        mModel.setContactBean(contact);
    }

    @Override
    public BaseContactBean getContact() {
        return mModel.getContactBean();
    }

    @Override
    public void loadOptions(String url, String key) {
        mModel.fetchOptions(url, key, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                onOptionLoaded((OptionBean) bean);
            }

            public void onOptionLoaded(OptionBean option) {
                mView.showOption(option);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                // An option failure goes to its own view method with the status, so a failed list
                // does not trigger the page-wide error path.
                mView.showOptionFailure(message, nStatus);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * Sends without calling showLoading first, and its onCompleted does nothing, so the view's
     * loading state is not changed by this call.
     */
    @Override
    public void submitAll() {
        mModel.submitAllData(new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.showSaved();
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showError(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
