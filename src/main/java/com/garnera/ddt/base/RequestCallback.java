/*
 * Result callback for requests. Its data type must extend BaseBean, and it splits success, failure
 * with a message and code, and completion.
 */
package com.garnera.ddt.base;

import com.garnera.ddt.bean.BaseBean;

public interface RequestCallback<T extends BaseBean> {

    void onCompleted();

    void onFailure(String message, int errorCode);

    void onSuccessful(T data);

}
