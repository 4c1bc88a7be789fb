/*
 * Declares the house-step roles: a basic save of the bean, a detail save with a flow number, file
 * type and channel id, and loading a house image as an Android Bitmap. Image loading takes the
 * file type as a String, while the detail save takes an int.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import android.graphics.Bitmap;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseHouseBean;

public interface HouseInfoContract {
    interface HouseInfoView extends LoadingView {
        void showError(String message, int type);

        void showHouseImage(Bitmap bitmap);

        void onHouseInfoSaved();

        void onHouseDetailSaved();


    }

    interface HouseInfoModel extends BaseModel {
        void saveHouseInfo(BaseHouseBean houseInfo, RequestCallback callback);

        void saveHouseDetail(BaseHouseBean houseInfo, String flowNo, int fileType,String channelId, RequestCallback callback);

        void loadHouseImage(String flowNo, String fileType, HouseImageCallback callback);

        /**
         * Extends the raw RequestCallback with onImageLoaded, so the model can deliver the Bitmap
         * apart from the generic BaseBean success path.
         */
        interface HouseImageCallback extends RequestCallback {
            void onImageLoaded(Bitmap bitmap);
        }
    }

    abstract class HouseInfoPresenter extends BasePresenter<HouseInfoView, HouseInfoModel> {
        public abstract void saveHouseInfo(BaseHouseBean houseInfo);

        public abstract void saveHouseDetail(BaseHouseBean houseInfo, String flowNo, int fileType,String channelId);

        public abstract void loadHouseImage(String flowNo, String fileType);
    }
}
