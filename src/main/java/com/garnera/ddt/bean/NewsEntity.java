/*
 * Holds one news item with title, count and newsId, all as Strings; StringFromData maps a single
 * JSON news object onto it using a fresh Gson.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

public class NewsEntity {
    private String title;
    /**
     * Kept as text, so callers must parse it before using it as a number.
     */
    private String count;
    private String newsId;

    public static NewsEntity StringFromData(String str) {
        return new Gson().fromJson(str,NewsEntity.class);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
