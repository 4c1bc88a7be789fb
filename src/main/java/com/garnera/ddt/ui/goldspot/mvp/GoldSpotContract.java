/*
 * Ties the gold spot view, presenter and model together. The presenter is bound to one
 * GoldSpotView and one GoldSpotModel through the BasePresenter type arguments. The model reports
 * back through RequestCallback, and for each of the two loads the view receives either the data or
 * an error message with its code.
 */
package com.garnera.ddt.ui.goldspot.mvp;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.GoldAccount;
import com.garnera.ddt.bean.GoldBanner;

public interface GoldSpotContract {
    interface GoldSpotView extends LoadingView {

        void showBanner(GoldBanner goldBanner);

        void showAccount(GoldAccount goldAccount);

        void showBannerError(String err, int code);

        void showAccountError(String err, int code);
    }

    /**
     * Written as an abstract class because it extends BasePresenter, which supplies the mView and
     * mModel fields that implementations use.
     */
    abstract class GoldSpotPresenter extends BasePresenter<GoldSpotView, GoldSpotModel> {
        public abstract void loadBanner();

        public abstract void loadAccount();

    }

    interface GoldSpotModel extends BaseModel {
        void requestBanner(RequestCallback<GoldBanner> requestCallback);

        void requestAccount(RequestCallback<GoldAccount> requestCallback);
    }
}
