/*
 * Keeps the examine flow's section beans and sends each section's upload, tagging every request
 * with the tag set through setTag. It holds one bean each for personal, vehicle, professional,
 * enterprise, credit and contacts. Each getter creates and stores an empty bean when none is set,
 * so callers can write into the returned object and the change persists here. setTag should run
 * before any request, because every call reads the tag field and it is null until then. The
 * contacts upload depends on the personal bean, whose id it sends.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.examine.presenter.EExamineContact;

public class EExamineManager implements EExamineContact.IModel {
    private final String TAG = "EExamineActivity";

    private BasePersonalBean personalBeanEntity;
    private BaseVehicleBean vehicleBeanEntity;
    private BaseCompanyBean professionalBeanEntity;
    private BaseEnterpriseBean enterpriseBeanEntity;
    private BaseCreditBean creditBeanEntity;
    private BaseContactBean contactBeanEntity;

    /**
     * Package-private request tag passed to every DraftRequest and DraftRequestClient call; null
     * until setTag runs.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getDraftCountInfo(String loanId, GetDraftCountInfoListener listener) {
        // Unlike the upload methods, this goes through DraftRequest, and the listener gets the
        // draft count for loanId straight from it.
        DraftRequest.getInstance().fetchDraftCount(tag, loanId, listener);
    }

    @Override
    public void uploadPersonalInfo(RequestCallback<ModelBean> callback,BasePersonalBean bean) {
        // Each upload passes the bean and that same bean's path map, so the field data and its
        // image paths always come from one object. A null bean throws a NullPointerException here,
        // before any request is made.
        DraftRequestClient.getInstance().updatePersonal(tag,callback,bean,bean.getPathMap());
    }

    @Override
    public void uploadVechicleInfo(RequestCallback callback,BaseVehicleBean bean) {
        DraftRequestClient.getInstance().updateVehicle(tag,callback,bean,bean.getPathMap());
    }

    @Override
    public void uploadProfessionalInfo(RequestCallback callback,BaseCompanyBean bean) {
        DraftRequestClient.getInstance().updateCompany(tag,callback,bean,bean.getPathMap());
    }

    @Override
    public void uploadEnterpriseInfo(RequestCallback callback,BaseEnterpriseBean bean) {
        DraftRequestClient.getInstance().updateEnterprise(tag,callback,bean,bean.getPathMap());
    }

    @Override
    public void uploadCreditInfo(RequestCallback callback,BaseCreditBean bean) {
        DraftRequestClient.getInstance().updateCredit(tag,callback,bean,bean.getPathMap());
    }

    /**
     * The single contact bean is wrapped in an immutable one-element list. getPersoanalBean never
     * returns null, so if no personal bean was set, the id sent is the one held by a freshly
     * created empty bean.
     */
    @Override
    public void uploadContactsInfo(RequestCallback callback,BaseContactBean bean) {
        // The draft id is the one the personal page saved under, as in EExamineActivity.
        DraftRequestClient.getInstance().uploadContacts(tag, java.util.Collections.singletonList(bean), getPersoanalBean().getId(), null, callback);
    }

    // 个人信息实体
    public void setPersoanalBean(BasePersonalBean bean) {
        this.personalBeanEntity = bean;
    }

    /**
     * Lazy getter: the first call with no bean set stores a new empty bean. Later calls return
     * that same instance until a setter replaces it. Passing null to the setter brings back the
     * lazy creation.
     */
    public BasePersonalBean getPersoanalBean() {
        if (personalBeanEntity == null) {
            personalBeanEntity = new BasePersonalBean();
        }
        return personalBeanEntity;
    }

    // 车辆信息实体
    public void setVehicleBean(BaseVehicleBean bean) {
        this.vehicleBeanEntity = bean;
    }

    public BaseVehicleBean getVehicleBean() {
        if (vehicleBeanEntity == null) {
            vehicleBeanEntity = new BaseVehicleBean();
        }
        return vehicleBeanEntity;
    }

    // 职业信息实体
    public void setProfessionalBean(BaseCompanyBean bean) {
        this.professionalBeanEntity = bean;
    }

    public BaseCompanyBean getProfessionalBean() {
        if (professionalBeanEntity == null) {
            professionalBeanEntity = new BaseCompanyBean();
        }
        return professionalBeanEntity;
    }

    // 企业信息实体
    public void setEnterpriseBean(BaseEnterpriseBean bean) {
        this.enterpriseBeanEntity = bean;
    }

    public BaseEnterpriseBean getEnterpriseBean() {
        if (enterpriseBeanEntity == null) {
            enterpriseBeanEntity = new BaseEnterpriseBean();
        }
        return enterpriseBeanEntity;
    }

    // 征信信息实体
    public void setCreditBean(BaseCreditBean bean) {
        this.creditBeanEntity = bean;
    }

    public BaseCreditBean getCreditBean() {
        if (creditBeanEntity == null) {
            creditBeanEntity = new BaseCreditBean();
        }
        return creditBeanEntity;
    }

    // 联系人信息实体
    public void setContactsBean(BaseContactBean bean) {
        this.contactBeanEntity = bean;
    }

    /**
     * Same lazy pattern as the other section getters; contacts are uploaded one bean at a time
     * through uploadContactsInfo.
     */
    public BaseContactBean getContactsBean() {
        if (contactBeanEntity == null) {
            contactBeanEntity = new BaseContactBean();
        }
        return contactBeanEntity;
    }

}
