/*
 * Process-wide singleton that gates opening a loan order. checkWarriorStatus sends the channel
 * code to a product check endpoint. On a status of 1 it either calls the caller's callback
 * directly or, for the Warrior sub-user type, first runs checkAuthentication. That method falls
 * back to an authentication dialog when its request fails. openOrderPage starts the order screen
 * chosen by product type and product id.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garnera.ddt.R;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderActivity;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiOrderActivity;
import com.garnera.ddt.ui.echedai.draft.view.ECheDaiOrderActivity;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.dialog.AuthenticationDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderNavigator {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final OrderNavigator INSTANCE = new OrderNavigator();

    public static OrderNavigator getInstance() {
        return INSTANCE;
    }

    private OrderNavigator() {
    }

    /**
     * The callback fires only on paths that reach onDone; a status other than 1 or a network
     * failure just shows a toast, and the caller hears nothing back.
     */
    public void checkWarriorStatus(final String id, final Context context, String channelCode, final AuditCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only printed, and the request is still sent with whatever the
        // object holds.
        try {
            jsonObject.put("key", channelCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP")).delete(ApiUrls.checkProduct, id, new HttpCallback() {
            @Override
            protected void onSuccessful(Object object) {
                handleResult((ModelBean) object);
            }

            protected void handleResult(ModelBean modelBean) {
                // Only status 1 continues the flow; any other value shows the server's message and
                // stops.
                if (modelBean.getStatus() == 1) {
                    // check if authenticated
                    if (SubUserTypeEnum.getSubType(AppUtils.getPendingCode()) == SubUserTypeEnum.Warrior) {
                        checkAuthentication(id, context, callback);
                    } else {
                        callback.onDone();
                    }
                } else {
                    CustomToast.getInstance().showMessage(modelBean.getMessage());
                }
            }

            @Override
            protected void onFailure(String message, int status) {
                CustomToast.getInstance().showMessage(message);
            }

            @Override
            protected void onCompleted() {

            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * A successful interest rate fetch calls onDone; a failed one asks the user to authenticate
     * instead and never calls the callback.
     */
    public void checkAuthentication(final String id, final Context context, final AuditCallback callback) {
        DraftRequest.getInstance().fetchInterestRates(id, context, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                callback.onDone();
            }

            // context must also implement LoadingView, since it is cast to stop the refresh
            // indicator before the dialog opens.
            @Override
            public void onFailure(String msg, int status) {
                ((LoadingView) context).stopRefreshing();
                new AuthenticationDialog(context, R.style.MyAlertDialog).showDialog(null, new DialogView() {
                    @Override
                    public void onDialogConfirm(int page) {
                        // Confirming opens the manager's business card page with the stored
                        // manager id, the stored random value and a "myMaster" tag.
                        BusinessCardActivity.startWithOptions(context, SharedPrefsStore.getInstance(context).getManagerId(), "myMaster",
                                SharedPrefsStore.getInstance(context).getManagerRandom(), null);
                    }

                    @Override
                    public void onDialogDismiss(int page) {
                        // Dismissing the dialog, rather than confirming, opens platform
                        // authentication.
                        Navigator.openPlatformAuth(context, false);
                    }
                });
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Product type "2" goes to the dynamic order screen with the product's introduction; other
     * types pick an activity by product id.
     */
    public void openOrderPage(Context context, CommitOrderBeanV3.DataBean.LoanListContentsBean dataBean,
                              ProductTypeBean.DataBean productBean, OptionBean.DataBean optionBean) {
        String productId = dataBean.getProductId();
        if (TextUtils.equals(dataBean.getProductType(), "2")) {
            DynamicOrderActivity.startWithIntroduction(
                    context, productId, dataBean.getOrderId(), productBean.getIntroduction());
        } else {
            Intent intent = null;
            // A switch on a String throws NullPointerException when productId is null, so
            // non-dynamic products need an id. For example, "203" opens ECheDaiOrderActivity,
            // while an unknown id such as "500" falls to the default XinDiDaiOrderActivity, the
            // same as "201".
            switch (productId) {
                case "201":
                    intent = new Intent(context, XinDiDaiOrderActivity.class);
                    break;
                case "203":
                    intent = new Intent(context, ECheDaiOrderActivity.class);
                    break;
                case "99201":
                    intent = new Intent(context, CheYiDaiOrderActivity.class);
                    break;
                default:
                    intent = new Intent(context, XinDiDaiOrderActivity.class);
            }
            // The order id, the product id as "type" and the option data reach the chosen screen
            // as extras.
            intent.putExtra("id", dataBean.getOrderId()).putExtra("type", productId);
            intent.putExtra("optionBeanData", optionBean);
            context.startActivity(intent);
        }
    }

    public interface AuditCallback {

        void onDone();
    }
}
