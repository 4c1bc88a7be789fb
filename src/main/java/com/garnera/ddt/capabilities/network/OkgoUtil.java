/*
 * Turns OkGo HTTP results into HttpCallback calls. ResponseCallback reads the body itself, parses
 * it with GsonUtil into the expected class, decides success from the BaseBean status and picks a
 * user-facing message for failed or unreachable requests. Each outcome is posted to the listener
 * through mainHandler and followed by onCompleted. The static keySets map lets a keyed callback
 * deliver results only while its key is registered; the keyed constructor registers it.
 */
package com.garnera.ddt.capabilities.network;

import android.os.Handler;

import com.blankj.utilcode.util.NetworkUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.LockPageBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class OkgoUtil {
    public static final String REQUEST_FAILED = "请求失败，请稍后重试！";
    private static final String TAG = "OkgoUtil";
    /**
     * Shared by all callbacks; this class uses only the keys, creating each value set empty and
     * never reading it.
     */
    private static HashMap<String, Set<String>> keySets = new HashMap<>();
    /**
     * A Handler built with no arguments binds to the Looper of the thread that runs this static
     * initializer, so every listener call runs on that thread.
     */
    static Handler mainHandler = new Handler() {
    };

    public static class ResponseCallback<T> extends AbsCallback {
        private String key;
        private HttpCallback<T> listener;
        private Class<T> clazz;
        /**
         * errorMsg and errorCode are set just before each notifyError. errorCode starts at -10000
         * and keeps that value unless a parsed BaseBean sets it.
         */
        private String errorMsg = "";
        private int errorCode = -10000;

        public ResponseCallback(HttpCallback<T> listener, Class<T> clazz) {
            this.listener=listener;
            this.clazz=clazz;
        }

        public ResponseCallback(HttpCallback<T> listener, Class<T> clazz,
                                String key) {
            this.listener = listener;
            this.clazz = clazz;
            this.key = key;
            // Registering a key that already exists replaces its set; nothing in this class
            // removes a key.
            keySets.put(key, new HashSet<String>());
        }

        private void notifyError() {
            // The Runnable reads errorMsg and errorCode when it runs, not when it is posted.
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    DebugLog.error(TAG, "postErrorMsg");
                        listener.onFailure(errorMsg, errorCode);
                        listener.onCompleted();
                }
            });
        }

        private void notifySuccess(final T data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccessful(data);
                    listener.onCompleted();
                }
            });
        }

        /**
         * Without a key every response is delivered. With a key, only keys present in keySets are
         * delivered (the keyed constructor adds its key); otherwise the listener gets no call at all,
         * not even onCompleted.
         */
        private boolean isKeyAllowed(String key) {
            if (AppUtils.isNotEmpty(key)) {
                return keySets.containsKey(key);
            } else {
                return true;
            }
        }

        @Override
        public void onSuccess(Object body, Call call, Response response) {
            // When the key check fails, the listener receives nothing.
            if (isKeyAllowed(key)) {
                if (response.isSuccessful()) {
                    String string = null;
                    try {
                        // The body is used as received.
                        string = response.body().string();

                    } catch (IOException e) {
                        e.printStackTrace();
                        errorMsg = REQUEST_FAILED;
                        notifyError();
                        return;
                    }
                    DebugLog.warn(TAG, string);
                    // GsonUtil.fromJson returns null for a blank body or bad JSON, which falls
                    // through to the REQUEST_FAILED branch below.
                    final T data = GsonUtil.fromJson(string, clazz);
                    if (null != data && data instanceof BaseBean) {
                        // Every parsed BaseBean sets errorCode from its status, including on the
                        // success paths.
                        errorCode = ((BaseBean) data).getStatus();
                        // Statuses 1 and 6001 count as success, and CardRecognitionBean and
                        // LockPageBean responses are delivered as success whatever their status.
                        // Example: a BaseBean with status 0 and message "x" reaches onFailure("x",
                        // 0).
                        if (((BaseBean) data).getStatus() == 1) {
                            notifySuccess(data);
                        } else if (((BaseBean) data).getStatus() == 6001) {

                            notifySuccess(data);
                        }
                        else if (clazz == CardRecognitionBean.class) {
                            notifySuccess(data);
                        } else if (clazz == LockPageBean.class) {
                            notifySuccess(data);
                        } else if (clazz == LockPageBean.class) {
                            notifySuccess(data);
                        } else {
                            errorMsg = ((BaseBean) data).getMessage();
                            // For status -2 the listener gets a null message with code -2.
                            if (errorCode == -2) {
                                errorMsg = null;
                            }
                            notifyError();
                        }

                    } else {
                        // Reached when parsing gave null or a class that is not a BaseBean;
                        // errorCode is left unchanged, -10000 on a new callback.
                        errorMsg = REQUEST_FAILED;
                        notifyError();
                    }

                } else {
                    errorMsg = REQUEST_FAILED;
                    notifyError();
                }
            }
        }

        @Override
        public Object convertSuccess(Response response) throws Exception {
            // Returns no converted body; onSuccess ignores its body argument and reads the
            // Response directly.
            return null;
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            // The error is reported to MobclickAgent before the key check, so a callback whose key
            // is not registered still reports it.
            if(e!=null&&AppContext.getInstance()!=null){
                DebugLog.error(TAG,e.toString());
                MobclickAgent.reportError(AppContext.getInstance(), e);
            }

            if (isKeyAllowed(key)) {
                errorMsg = REQUEST_FAILED;
                DebugLog.error(TAG, "notifyMsg = " + errorMsg);
                // With no connection the Wi-Fi message is used. When connected, a timeout or
                // connect failure gets the weak-network message and any other exception keeps
                // REQUEST_FAILED; errorCode is not changed here.
                if (NetworkUtils.isConnected()) {
                    if (e instanceof SocketTimeoutException) {
                        errorMsg = "网络不给力，请稍后重试~";
                    } else if (e instanceof ConnectException) {
                        errorMsg = "网络不给力，请稍后重试~";
                    }
                } else {
                    errorMsg = "未连接网络，请检查Wifi或数据是否开启";
                }

                DebugLog.error(TAG, "notifyMsg2 = " + errorMsg);

                notifyError();
            }
        }
    }

}
