/*
 * Holds people grouped under string keys: the payload maps each key to a list of entries, each
 * with an id, a friendId, an icon, a nickname and a phone. The grouping is whatever the map was
 * filled with; this class neither builds nor orders it.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyColleaguesBean extends BaseBean {

    /**
     * Iteration order depends on which Map implementation is stored, so callers that show groups
     * in order must sort the keys themselves.
     */
    private Map<String, List<DataEntity>> data;

    public Map<String, List<DataEntity>> getData() {
        return data;
    }

    public void setData(Map<String, List<DataEntity>> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * id and friendId are separate ints, and both read as 0 when never set.
         */
        private int id;
        private int friendId;
        private String icon;
        private String nickName;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFriendId() {
            return friendId;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }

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
    }
}
