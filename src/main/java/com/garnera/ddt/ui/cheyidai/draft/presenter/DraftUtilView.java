/*
 * Groups two view interfaces for pages that send house or personal details to the server. On top
 * of LoadingView, each adds a success handler that receives the server's ModelBean and a failure
 * handler that receives a message and code.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;

public interface DraftUtilView {
    interface UploadHouseInfoToServerView extends LoadingView {
        void onUploadHouseInfoToServerSuccess(ModelBean modelBean);

        void onUploadHouseInfoToServerFail(String message, int code);
    }

    interface UploadPersonalInfoToServerView extends LoadingView {
        void onUploadPersonalInfoToServerSuccess(ModelBean modelBean);

        void onUploadPersonalInfoToServerFail(String message, int code);
    }
}
