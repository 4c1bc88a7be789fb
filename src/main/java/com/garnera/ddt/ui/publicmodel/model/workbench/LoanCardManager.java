/*
 * Offers three server requests (add a friend, send a card, load card details), each with a JSON
 * body under "data", plus one local phone-number check that makes no network call. Server
 * responses with status 1 go to onSuccessful. For sending a card, other statuses become DialogItem
 * objects, so the listener receives a ready dialog description instead of a message and a code.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.LoanCardContact;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.dialog.DialogItem;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanCardManager implements LoanCardContact.IModel {
    /**
     * Passed as-is to every request; it stays null until setTag is called.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Only checks the number. No call is placed here. The number is handed to onSuccessful when
     * it passes.
     */
    @Override
    public void callLoanPhone(String phone, CallLoanPhoneListener listener) {
        // The length must be exactly 11 characters and the content is not examined, so a
        // 10-character string is rejected while any 11 characters pass. A rejection reports a
        // fixed message with status 0.
        if (AppUtils.isBlank(phone) || phone.length() != 11) {
            listener.onFailed("手机号码有误！", 0);
            return;
        }
        // The number goes to the dialer, which needs no permission.
        listener.onSuccessful(phone);
    }

    @Override
    public void addFriends(int userId, final AddFriendsListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.addFriends, tag, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                // On status 1 the server's message is replaced with fixed text before forwarding,
                // so the listener always gets the same success text.
                if (baseBean.getStatus() == 1) {
                    baseBean.setMessage("好友添加成功!");
                    listener.onSuccessful(baseBean);
                } else {
                    listener.onFailure(baseBean.getMessage(), baseBean.getStatus());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, BaseBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void requestSendCard(int id, final RequestSendCardListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.sendBusinessCard, tag, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                if (baseBean.getStatus() == 1) {
                    baseBean.setMessage("名片发送成功！");
                    listener.onSuccessful(baseBean);
                } else if (baseBean.getStatus() == 1018) {
                    DialogItem item = new DialogItem("", "请先完成实名认证，在发送名片", "立即完善", "晚点再去", 1, true);
                    listener.onFailure(item);
                } else if (baseBean.getStatus() == 1022) {
                    DialogItem item = new DialogItem("", "请先完成名片信息，在发送名片", "立即完善", "晚点再去", 2, true);
                    listener.onFailure(item);
                } else {
                    // Any other status yields a dialog showing the server's message, a single
                    // button label, an empty second label and the number 3.
                    DialogItem item = new DialogItem("", baseBean.getMessage(), "知道了", "", 3, true);
                    listener.onFailure(item);
                }
            }

            @Override
            public void onFailure(String message, int status) {
                // Transport failures use the (message, status) form of onFailure rather than a
                // DialogItem, so the listener has to handle both forms.
                listener.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, BaseBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void loadData(int id, final LoadDataListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.creditOfficerCardInfo, tag, new HttpCallback<LoanCardInfoBean>() {
            @Override
            public void onSuccessful(LoanCardInfoBean loanCardInfoBean) {
                // Only status 1 counts as success; any other parsed status is reported through
                // onFailure with the server's message.
                if (loanCardInfoBean.getStatus() == 1) {
                    listener.onSuccessful(loanCardInfoBean);
                } else {
                    listener.onFailure(loanCardInfoBean.getMessage(), loanCardInfoBean.getStatus());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, LoanCardInfoBean.class, new KeyValuePair("data", json.toString()));
    }
}
