/*
 * Sends an update to one friend entry, identified by id, with an optional new nickname and phone.
 * The body is sent as the "data" form value to ApiUrls.updateMyFriends with the tag from setTag.
 * The parsed UpdateFriendsBean, failure and completion go straight to the listener.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.UpdateFriendsBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.UpdateFriendsContact;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFriendsManager implements UpdateFriendsContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置（修改）好友
     *
     * @param id
     * @param nickName
     * @param phone
     * @param listener
     */
    @Override
    public void updateFriendsRequest(int id, String nickName, String phone, final UpdateFriendsContact.IModel.UpdateFriendsListener listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            // A null nickName or phone is skipped, so a caller can change one field by passing
            // null for the other. id is always sent, as a number.
            if (nickName != null)
                object.put("nickName", nickName);
            if (phone != null)
                object.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.request(ApiUrls.updateMyFriends, tag, new HttpCallback<UpdateFriendsBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(UpdateFriendsBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, UpdateFriendsBean.class, new KeyValuePair("data", object.toString()));
    }
}
