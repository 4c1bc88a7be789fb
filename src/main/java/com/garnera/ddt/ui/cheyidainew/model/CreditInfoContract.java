/*
 * Declares the credit-step roles: loading a QR code, saving credit data, and updating its status
 * with a submit flag. MODE_BLOCKING and MODE_SILENT choose whether QR loading shows a loading
 * state. The presenter is bound to CheYiDaiCreditInfoFragment and CreditDelegate rather than
 * CreditInfoView and CreditInfoModel, so it can reach fragment members directly.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.ui.cheyidainew.presenter.CreditDelegate;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiCreditInfoFragment;

public interface CreditInfoContract {
    /**
     * Passed as the mode to loadQrcode; only this value makes the presenter show loading and hide
     * it again, while MODE_SILENT or any other number loads quietly.
     */
    int MODE_BLOCKING = 1;
    int MODE_SILENT = 2;

    interface CreditInfoView extends LoadingView {
        void showQrcode(QRcodeBean qrcodeBean);

        void hideLoading();

        void showError(String message, int type);

        void onCreditSaved();

        void onCreditStatusChanged();
    }

    interface CreditInfoModel extends BaseModel {
        void loadQrcode(String url, RequestCallback<QRcodeBean> callback);

        void saveCredit(BaseCreditBean creditInfo, String flowNo, int fileType, String channelId, RequestCallback callback);
        void updateCreditStatus(BaseCreditBean creditInfo,boolean isSubmit, RequestCallback callback);

    }

    abstract class CreditInfoPresenter extends BasePresenter<CheYiDaiCreditInfoFragment,CreditDelegate> {
        public abstract void loadQrcode(String url, int mode);

        public abstract void saveCredit(BaseCreditBean creditInfo, String flowNo, int fileType, String channelId);
        public abstract void updateCreditStatus(BaseCreditBean creditInfo,boolean isSubmit);

    }


}
