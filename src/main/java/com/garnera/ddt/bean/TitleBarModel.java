/*
 * Holds the settings for a title bar: back button visibility, title and right button text, plus a
 * right icon string, all kept in public fields.
 */
package com.garnera.ddt.bean;

public class TitleBarModel {

    public boolean     backHide;
    public String      title;
    public String      rightButText;
    /**
     * Not set by the constructor, so it stays null unless assigned directly.
     */
    public String      rightIcon;

    /**
     *
     * @param backHide  返回按钮的显示
     * @param title			标题
     * @param rightButText		右边按钮显示文本
     */
    public TitleBarModel(boolean backHide, String title, String rightButText) {
        super();
        this.backHide = backHide;
        this.title = title;
        this.rightButText = rightButText;
    }
}
