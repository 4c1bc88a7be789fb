package com.garnera.ddt.widget.dialog;

/**
 * What a confirm dialog shows: title, content, the two button labels, the action code handed back
 * on confirm, and whether the dark style is used.
 */
public class DialogItem {
    private String title;
    private String content;
    private String leftButton;
    private String rightButton;
    private int confirmAction;
    private boolean darkStyle;

    public DialogItem(String title, String content, String leftButton, String rightButton, int confirmAction, boolean darkStyle) {
        this.title = title;
        this.content = content;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.confirmAction = confirmAction;
        this.darkStyle = darkStyle;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public String getRightButton() {
        return rightButton;
    }

    public int getConfirmAction() {
        return confirmAction;
    }

    public boolean isDarkStyle() {
        return darkStyle;
    }
}
