/*
 * Callback extending RequestCallback with one failure result and one success result carrying side,
 * image path and CardRecognitionBean.
 */
package com.garnera.ddt.callback2;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CardRecognitionBean;

public interface CardRecognitionView extends RequestCallback {
    void onFailure(String type, String msg, int code);
    void onSuccessful(String side, String imgPath, CardRecognitionBean data);
}
