/*
 * Drives the examine flow by passing each request to EExamineManager and turning its callbacks
 * into view calls. The six uploads share one pattern: an anonymous callback whose success calls
 * that section's own view method, whose failure passes only the message to onRequestFailed, and
 * whose onCompleted calls stopRefreshing. The bean getters and setters forward straight to the
 * manager, so the presenter keeps no copy of any section bean.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.GetDraftCountInfoBean;
import com.garnera.ddt.ui.echedai.examine.mode.EExamineManager;

public class EExaminePresenterCompl extends EExamineContact.IPresenter {
    @Override
    public void getDraftCountInfo(String mobile) {
        mModel.getDraftCountInfo(mobile, new EExamineContact.IModel.GetDraftCountInfoListener() {
            @Override
            public void onSuccessful(GetDraftCountInfoBean result) {
                mView.onGetDraftCountInfoSuccess(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Draft count failures keep their code; the uploads below report only the message.
                mView.onGetDraftCountInfoFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadPersonalInfo(BasePersonalBean bean) {

        // The callback is the first argument and the bean the last, the reverse of this method's
        // single parameter. The personal upload is the only one whose success result, a ModelBean,
        // reaches the view.
        mModel.uploadPersonalInfo(new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean result) {
                mView.onUploadEpersonalInfoToServerSuccess(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                // The code is dropped; onRequestFailed receives a message with no section or code,
                // and the same view method serves all six uploads.
                mView.onRequestFailed(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, bean);
    }

    @Override
    public void uploadVechicleInfo(BaseVehicleBean bean) {
        // With the raw RequestCallback the result arrives as a BaseBean and is ignored, because
        // the view's vehicle success method takes no arguments.
        mModel.uploadVechicleInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean result) {
                mView.onUploadEvechicleInfoToServerSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRequestFailed(msg);
            }

            @Override
            public void onCompleted() {
                // As in each listener here, stopRefreshing sits in onCompleted, not in the success
                // or failure branch.
                mView.stopRefreshing();
            }
        }, bean);
    }

    @Override
    public void uploadProfessionalInfo(BaseCompanyBean bean) {
        // Same raw-callback pattern as the vehicle upload; only the view success method differs.
        mModel.uploadProfessionalInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean result) {
                mView.onUploadEProfessionalInfoToServerSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRequestFailed(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, bean);
    }

    @Override
    public void uploadEnterpriseInfo(BaseEnterpriseBean bean) {
        mModel.uploadEnterpriseInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean result) {
                mView.onUploadEEnterpriseInfoToServerSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRequestFailed(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, bean);
    }

    @Override
    public void uploadCreditInfo(BaseCreditBean bean) {
        // Credit upload: the result is ignored, success calls onUploadECreditInfoToServerSuccess,
        // and a failure goes to the shared onRequestFailed.
        mModel.uploadCreditInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean result) {
                mView.onUploadECreditInfoToServerSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRequestFailed(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, bean);
    }

    @Override
    public void uploadContactsInfo(BaseContactBean bean) {
        // Contacts upload follows the same pattern, ending with
        // onUploadEContactsInfoToServerSuccess on success.
        mModel.uploadContactsInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean result) {
                mView.onUploadEContactsInfoToServerSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRequestFailed(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, bean);
    }


    /**
     * The bean goes straight to mModel. This presenter has no field of its own, so
     * getPersoanalBean returns whatever the manager gives back for the personal section.
     */
    @Override
    public void setPersoanalBean(BasePersonalBean basePersoanalBean) {
        mModel.setPersoanalBean(basePersoanalBean);
    }

    @Override
    public BasePersonalBean getPersoanalBean() {
        return mModel.getPersoanalBean();
    }

    @Override
    public void setVehicleBean(BaseVehicleBean baseVeicleBean) {
        mModel.setVehicleBean(baseVeicleBean);
    }

    @Override
    public BaseVehicleBean getVehicleBean() {
        return mModel.getVehicleBean();
    }

    @Override
    public void setProfessionalBean(BaseCompanyBean baseProfessionBean) {
        mModel.setProfessionalBean(baseProfessionBean);
    }

    @Override
    public BaseCompanyBean getProfessionalBean() {
        return mModel.getProfessionalBean();
    }

    @Override
    public void setEnterpriseBean(BaseEnterpriseBean baseEnterpriseBean) {
        mModel.setEnterpriseBean(baseEnterpriseBean);
    }

    @Override
    public BaseEnterpriseBean getEnterpriseBean() {
        return mModel.getEnterpriseBean();
    }

    @Override
    public void setCreditBean(BaseCreditBean baseCreditBean) {
        mModel.setCreditBean(baseCreditBean);
    }

    @Override
    public BaseCreditBean getCreditBean() {
        return mModel.getCreditBean();
    }

    @Override
    public void setContactsBean(BaseContactBean baseContactBean) {
        mModel.setContactsBean(baseContactBean);
    }

    @Override
    public BaseContactBean getContactsBean() {
        return mModel.getContactsBean();
    }
}
