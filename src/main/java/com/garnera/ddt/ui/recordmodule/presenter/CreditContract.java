/*
 * Declares the credit step's contract, including a QR-code load that runs in one of two modes and
 * a confirm call with an isOperation flag. The presenter is typed against the concrete fragment
 * and model classes, not CreditView and CreditModelApi, which lets implementations use fragment
 * members such as its handler.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.ui.recordmodule.impl.CreditQrModel;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiCreditInfoFragment;

public interface CreditContract {

    /**
     * fetchMode values for CreditPresenter.loadQrCode; only MODE_SHOW_PROGRESS is tested there, so
     * MODE_SILENT and any other value load without a spinner.
     */
    int MODE_SHOW_PROGRESS = 1;

    int MODE_SILENT = 2;
    interface CreditView extends LoadingView {
        void showConfirmSuccess();
        void showSaveSuccess();
        void showError(String message, int code);
        void showQrCode(QRcodeBean data);
        void hideProgress();
    }

    interface CreditModelApi extends BaseModel {
        void loadQrCode(String tel, RequestCallback<QRcodeBean> callback);
        void saveCredit(BaseCreditBean data, String tel, int status, String type, RequestCallback callback);
        void confirmCredit(BaseCreditBean data, boolean isOperation, RequestCallback callback);
    }

    abstract class CreditPresenter extends BasePresenter<XinDiDaiCreditInfoFragment, CreditQrModel> {
        public abstract void loadQrCode(String tel, int fetchMode);
        public abstract void saveCredit(BaseCreditBean data, String tel, int status, String type);
        public abstract void confirmCredit(BaseCreditBean model, boolean isOperation);
    }
}
