/*
 * Declares the house info contract: querying and uploading form data as string maps, plus fetching
 * a QR image from file names and a code. The view's success handlers for query and upload take no
 * data, gotQRUrl receives a Bitmap, and gotDataFail serves every failure. The presenter exposes
 * the three requests without their callbacks.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;

import java.util.Map;

public interface HouseInfoAContact {
    interface IView extends LoadingView {
        void gotDataFail(String message, int code);

        void onQueryHouseInfoSuccess();

        void onUploadHouseInfoToServerSuccess();

        void gotQRUrl(Bitmap bmp);
    }

    interface IModel extends BaseModel {
        void queryHouseInfo(Map<String, String> stringMap, String orgId, int type, String zipType, RequestCallback callback);

        void uploadHouseInfoToServer(Map<String, String> stringMap, RequestCallback callback);

        void getQRUrl(String fileNames,String code,GetQRUrlListener callback);

        /**
         * Adds a Bitmap success overload beside the success method inherited from the raw
         * RequestCallback, so the QR result is delivered as an image rather than a bean.
         */
        interface GetQRUrlListener extends RequestCallback {
            void onSuccessful(Bitmap result);
        }
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void queryHouseInfo(Map<String, String> stringMap, String orgId, int type, String zipType);

        public abstract void uploadHouseInfoToServer(Map<String, String> stringMap);

        public abstract void getQRUrl(String fileNames,String code);
    }
}
