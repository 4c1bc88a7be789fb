/*
 * Declares the examine flow's roles: reading a draft count by id, uploading nine sections of
 * applicant data and clearing server-side edit data. Each upload has its own success and failure
 * pair on the view. Only the personal-info upload returns a typed bean, and the other eight
 * sections use a raw RequestCallback whose success methods carry no data. The presenter mirrors
 * the model's operations but drops the listeners, and it is typed on ExamineManager, so its mModel
 * is that concrete class.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.app.Activity;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.GetDraftCountInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.cheyidai.examine.model.ExamineManager;

import java.util.Map;

public interface ExamineContact {
    interface IModel extends BaseModel{
        void getDraftCountInfo(String id,GetDraftCountInfoListener listener);
        /**
         * The only upload that also takes an Activity. It returns an UploadPersonalInfoToSerBean.
         */
        void uploadPersonalInfoToServer(Activity activity, Map<String,String>headers,UploadPersonalInfoToServerListener listener);
        void uploadIncomeInfoToServer(Map<String,String>headers,RequestCallback listener);
        void uploadHouseInfoToServer(Map<String,String>headers,RequestCallback listener);
        void uploadVehicleInfoToServer(Map<String,String>headers,RequestCallback listener);
        void uploadCompanyInfoToServer(Map<String,String>headers,RequestCallback listener);
        void uploadEnterpriseToServer(Map<String,String>headers,RequestCallback listener);
        void uploadRaletivesToServer(Map<String,String>headers,RequestCallback listener);
        /**
         * This model method starts with an uppercase letter while the presenter's counterpart does
         * not, so each implementation must override the name exactly as declared.
         */
        void UploadCreditInfoToServer(Map<String,String>headers,RequestCallback listener);
        void uploadCarPhotoToServer(Map<String,String>headers,RequestCallback listener);
        /**
         * Takes no id or headers, only the listener. Its result is a ModelBean.
         */
        void clearSeverEditData(ClearSeverEditDataListener listener);

        /**
         * These empty interfaces only fix the result bean type for their calls.
         */
        interface GetDraftCountInfoListener extends RequestCallback<GetDraftCountInfoBean> {}
        interface UploadPersonalInfoToServerListener extends  RequestCallback<UploadPersonalInfoToSerBean>{}
        interface ClearSeverEditDataListener extends  RequestCallback<ModelBean>{}
    }

    interface IView extends LoadingView{
        /**
         * The draft count is the only view success callback in this group that carries a bean.
         */
        void onGetDraftCountInfoSuccess(GetDraftCountInfoBean obj);
        void onGetDraftCountInfoFail(String detail, int httpCode);
        void onClearSeverEditDataSuccess(ModelBean bean);
        void onClearSeverEditDataFail(String detail, int httpCode);

        void onUploadPersonalInfoToServerSuccess(UploadPersonalInfoToSerBean bean);
        void onUploadPersonalInfoToServerFail(String detail, int httpCode);
        /**
         * The section-upload success callbacks take no arguments, and their failures pass the
         * detail message and HTTP code.
         */
        void onUploadIncomeInfoToServerSuccess();
        void onUploadIncomeInfoToServerFail(String detail, int httpCode);
        void onUploadHouseInfoToServerSuccess();
        void onUploadHouseInfoToServerFail(String detail, int httpCode);
        void onUploadVehicleInfoToServerSuccess();
        void onUploadVehicleInfoToServerFail(String detail, int httpCode);
        void onUploadCompanyInfoToServerSuccess();
        void onUploadCompanyInfoToServerFail(String detail, int httpCode);
        void onUploadEnterpriseToServerSuccess();
        void onUploadEnterpriseToServerFail(String detail, int httpCode);
        void onUploadRaletivesToServerSuccess();
        void onUploadRaletivesToServerFail(String detail, int httpCode);
        void onUploadCreditInfoToServerSuccess();
        void onUploadCreditInfoToServerFail(String detail, int httpCode);
        void onUploadCarPhotoToServerSuccess();
        void onUploadCarPhotoToServerFail(String detail, int httpCode);
    }

    /**
     * ExamineManager is the model type argument, so the presenter's mModel is that class rather
     * than IModel.
     */
    abstract class IPresenter extends BasePresenter<IView, ExamineManager>{
        public abstract void getDraftCountInfo(String id);
        public abstract void uploadPersonalInfoToServer(Activity activity, Map<String,String>headers);
        public abstract void uploadIncomeInfoToServer(Map<String,String>headers);
        public abstract void uploadHouseInfoToServer(Map<String,String>headers);
        public abstract void uploadVehicleInfoToServer(Map<String,String>headers);
        public abstract void uploadCompanyInfoToServer(Map<String,String>headers);
        public abstract void uploadEnterpriseToServer(Map<String,String>headers);
        public abstract void uploadRaletivesToServer(Map<String,String>headers);
        public abstract void uploadCreditInfoToServer(Map<String,String>headers);
        public abstract void uploadCarPhotoToServer(Map<String,String>headers);
        /**
         * Takes no arguments, matching the model call that needs only its listener.
         */
        public abstract void clearSeverEditData();
    }
}
