/*
 * Declares the house step's contract: loading a house image as a Bitmap, plus submitting and
 * saving a BaseHouseBean. The model's image callback adds onImageLoaded so the bitmap reaches the
 * presenter outside the bean-typed onSuccessful.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseHouseBean;

public interface HouseContract {
    interface HouseView extends LoadingView {
        void showImage(Bitmap bitmap);
        void showSubmitSuccess();
        void showSaveSuccess();
        void showError(String message, int code);
    }

    interface HouseModelApi extends BaseModel {
        /**
         * Extends the raw RequestCallback, so onSuccessful takes the erased BaseBean parameter
         * while the image itself arrives through onImageLoaded.
         */
        interface HouseImageCallback extends RequestCallback {
            void onImageLoaded(Bitmap bitmap);
        }

        /**
         * The image is identified by fileName together with tel.
         */
        void loadHouseImage(String fileName, String tel, HouseImageCallback callback);
        void submitHouse(BaseHouseBean baseHouseBean,RequestCallback callback);
        void saveHouse(BaseHouseBean data, String tel, int status, String type, RequestCallback callback);
    }

    abstract class HousePresenter extends BasePresenter<HouseView, HouseModelApi> {
        public abstract void loadHouseImage(String fileName, String tel);
        public abstract void submitHouse(BaseHouseBean baseHouseBean);
        public abstract void saveHouse(BaseHouseBean baseHouseBean, String tel, int status, String type);
    }
}
