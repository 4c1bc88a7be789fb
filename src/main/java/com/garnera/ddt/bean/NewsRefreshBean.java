/*
 * Wraps a list of news entries one level down, so callers read getData().getNews() and must check
 * both steps for null. NewsEntity is used here only as the element type.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class NewsRefreshBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<NewsEntity> news;

        public List<NewsEntity> getNews() {
            return news;
        }

        public void setNews(List<NewsEntity> news) {
            this.news = news;
        }
    }
}
