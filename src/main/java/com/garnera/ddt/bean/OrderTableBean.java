/*
 * Holds what one tab entry needs: name, percent and completion text, two int icons, a Fragment,
 * and a BadgeView and TableItemHolder attached after construction. No constructor sets badgeView
 * or holder, so they stay null until their setters are called. Only the six-argument constructor
 * sets the fragment and icons; the other constructors leave the icons 0 and the fragment null.
 */
package com.garnera.ddt.bean;

import android.support.v4.app.Fragment;

import com.garnera.ddt.dynamicmodel.holder.TableItemHolder;
import com.garnera.ddt.widget.BadgeView;

public class OrderTableBean {

    /**
     * The three texts are plain strings, so modePercent is shown as given and never computed from
     * numbers here.
     */
    private String modeName;
    private String modePercent;
    private String modeComplete;
    /**
     * Both icons are 0 unless set through the six-argument constructor or the setters.
     */
    private int selectIcon;
    private BadgeView badgeView;
    private TableItemHolder holder;

    private int normalIcon;

    public OrderTableBean() {
        super();
    }

    /**
     * Sets only the three texts, so icons stay 0 and the fragment, badge and holder stay null.
     */
    public OrderTableBean(String modeName, String modePercent, String modeComplete) {
        super();
        this.modeName = modeName;
        this.modePercent = modePercent;
        this.modeComplete = modeComplete;
    }

    /**
     * Sets the fragment even though its field is declared further down, since Java field
     * initialisation does not depend on declaration order.
     */
    public OrderTableBean(Fragment fragment,String modeName, String modePercent, String modeComplete,int selectIcon,int normalIcon) {
        super();
        this.fragment = fragment;
        this.modeName = modeName;
        this.modePercent = modePercent;
        this.modeComplete = modeComplete;
        this.selectIcon = selectIcon;
        this.normalIcon = normalIcon;

    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getModePercent() {
        return modePercent;
    }

    public void setModePercent(String modePercent) {
        this.modePercent = modePercent;
    }

    public String getModeComplete() {
        return modeComplete;
    }

    public void setModeComplete(String modeComplete) {
        this.modeComplete = modeComplete;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
    }

    public BadgeView getBadgeView() {
        return badgeView;
    }

    public void setBadgeView(BadgeView badgeView) {
        this.badgeView = badgeView;
    }

    public TableItemHolder getHolder() {
        return holder;
    }

    public void setHolder(TableItemHolder holder) {
        this.holder = holder;
    }

    /**
     * Declared after the methods, but it is a normal instance field, the same as those at the top.
     */
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
