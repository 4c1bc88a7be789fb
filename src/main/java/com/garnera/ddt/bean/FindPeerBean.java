/*
 * Holds one DataBean next to the inherited status and message: three String fields and an int
 * friendId.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class FindPeerBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String icon;
        private String nickName;
        /**
         * phone is text, so its digits are kept exactly as given.
         */
        private String phone;
        /**
         * friendId is an int, so it is never null and defaults to 0 when never set; callers cannot
         * tell a missing id from 0.
         */
        private int friendId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getFriendId() {
            return friendId;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }
    }
}
