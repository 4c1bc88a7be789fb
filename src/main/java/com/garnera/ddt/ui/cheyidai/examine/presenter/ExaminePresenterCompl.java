/*
 * Passes each step of the formal application from the view to the model and sends the model's
 * answer back. Each public method makes one model call with an anonymous listener: success goes to
 * the matching Success method on the view, failure passes the message and code to the matching
 * Fail method, and onCompleted calls stopRefreshing. mModel and mView come from
 * ExamineContact.IPresenter and must be set before any method runs. The draft count, personal-info
 * save and edit-data clear give the view a typed bean; the other section saves use the plain
 * RequestCallback and tell the view only that they succeeded.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.GetDraftCountInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;

import java.util.Map;

/**
 * Presenter of the formal application: draft count, the save of each section and clearing the
 * edit data. Every request ends the loading state in onCompleted.
 */
public class ExaminePresenterCompl extends ExamineContact.IPresenter {
    @Override
    public void getDraftCountInfo(String id) {
        // The bean reaches the view unchanged; a blank data means the draft box still has room,
        // and the view decides what to do.
        mModel.getDraftCountInfo(id, new ExamineContact.IModel.GetDraftCountInfoListener() {
            @Override
            public void onSuccessful(GetDraftCountInfoBean bean) {
                mView.onGetDraftCountInfoSuccess(bean);
            }

            // Message and numeric code go through untouched, so the view alone decides how an
            // error is shown.
            @Override
            public void onFailure(String message, int code) {
                mView.onGetDraftCountInfoFail(message, code);
            }

            // Ending the loading state in onCompleted rather than in both branches clears it once,
            // whichever way the request ends, provided the model calls onCompleted.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadPersonalInfoToServer(Activity activity, Map<String, String> headers) {
        // Only this save takes an Activity, which goes straight to the model; the returned bean's
        // data holds the id of the new draft or loan.
        mModel.uploadPersonalInfoToServer(activity, headers, new ExamineContact.IModel.UploadPersonalInfoToServerListener() {
            @Override
            public void onSuccessful(UploadPersonalInfoToSerBean bean) {
                mView.onUploadPersonalInfoToServerSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadPersonalInfoToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadIncomeInfoToServer(Map<String, String> headers) {
        // The income, house, vehicle, company, enterprise, relatives, credit and car-photo saves
        // differ only in the model method and view callbacks; the reply body is dropped and the
        // view learns only that the save succeeded.
        mModel.uploadIncomeInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadIncomeInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadIncomeInfoToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadHouseInfoToServer(Map<String, String> headers) {
        // The headers map is the only request input and goes to the model unchanged.
        mModel.uploadHouseInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadHouseInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadHouseInfoToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadVehicleInfoToServer(Map<String, String> headers) {
        mModel.uploadVehicleInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadVehicleInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadVehicleInfoToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadCompanyInfoToServer(Map<String, String> headers) {
        mModel.uploadCompanyInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadCompanyInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadCompanyInfoToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadEnterpriseToServer(Map<String, String> headers) {
        mModel.uploadEnterpriseToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadEnterpriseToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadEnterpriseToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadRaletivesToServer(Map<String, String> headers) {
        // The Raletives spelling is shared by the overridden presenter method, the model method
        // and the view callbacks, so all of them must keep matching.
        mModel.uploadRaletivesToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadRaletivesToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadRaletivesToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadCreditInfoToServer(Map<String, String> headers) {
        // The model method starts with a capital U, unlike the presenter method, so a search for
        // the credit save has to cover both spellings.
        mModel.UploadCreditInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadCreditInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadCreditInfoToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadCarPhotoToServer(Map<String, String> headers) {
        mModel.uploadCarPhotoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadCarPhotoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadCarPhotoToServerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void clearSeverEditData() {
        // Takes no input; the ModelBean reply goes to the view unchanged, and the loading state
        // ends in onCompleted like every other request here.
        mModel.clearSeverEditData(new ExamineContact.IModel.ClearSeverEditDataListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onClearSeverEditDataSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onClearSeverEditDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
