/*
 * Pairs a title with a content string. It is built either empty and filled through the setters, or
 * in one step through the two-argument constructor.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class ModeInfoBean implements Serializable {

    private String title;
    private String content;

    /**
     * Leaves both fields null until the setters run.
     */
    public ModeInfoBean() {
    }

    public ModeInfoBean(String title, String content) {
        this.title = title;
        this.content = content;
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
}
