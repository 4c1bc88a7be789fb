/*
 * Carries a list of message entries, each with an id, title, content, creation date, icon and
 * status held as plain fields. The list and its entries are stored and returned as given, with no
 * copying, sorting or filtering.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class MineMessageJson extends BaseBean {

    /**
     * Null until set, so callers must handle both an absent list and an empty one.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * A primitive int, so an entry that was never filled in reads as 0 rather than null.
         */
        private int id;
        private String title;
        private String content;
        private String createDate;
        private String icon;
        /**
         * Status is kept as a string, and this class assigns no meaning to its values.
         */
        private String status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
