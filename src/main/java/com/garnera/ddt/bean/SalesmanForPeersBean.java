/*
 * Carries a list of peer entries, each with an int id, a friend name, an avatar and an int type.
 * Ids and types are primitives, so unset values read as 0.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class SalesmanForPeersBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String friendName;
        private String avatar;
        /**
         * The type is a bare int code. This class defines no named values for it, so callers
         * compare it against numbers they know.
         */
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFriendName() {
            return friendName;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
