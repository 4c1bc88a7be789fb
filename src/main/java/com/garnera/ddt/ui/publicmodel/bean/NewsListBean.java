/*
 * Response for one news page: the base response plus a list of items, each with id, title,
 * picture, a count and the creation date as text; every field is a plain get and set pair.
 */
package com.garnera.ddt.ui.publicmodel.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * One page of the news list.
 */
public class NewsListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String newsId;
        private String title;
        private String pic;
        /**
         * quantity is the only numeric field and stays 0 until set.
         */
        private int quantity;
        /**
         * The date stays text as received; nothing here parses or formats it.
         */
        private String createDateStr;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }
    }
}
