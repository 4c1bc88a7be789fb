/*
 * Maps a string user source code to a constant, and isRongShu checks the current user's source
 * against RongShu.
 */
package com.garnera.ddt.bean;

import com.garnera.ddt.util.AppUtils;

public enum UserSourceEnum {

    None("0", "默认"),
    RongShu("1", "融数");

    private String mType;
    private String mName;

    private UserSourceEnum(String type, String name) {
        this.mType = type;
        this.mName = name;
    }

    /**
     * Scans values() and compares each code with equals on the constant side. A null type
     * therefore matches nothing and returns None rather than throwing, and any unmatched code such
     * as "5" also gives None.
     */
    public static UserSourceEnum getUserSource(String type) {

        for (UserSourceEnum use : UserSourceEnum.values()) {
            if (use.getType().equals(type))
                return use;
        }

        return UserSourceEnum.None;
    }

    public String getType() {
        return mType;
    }

    /**
     * Reads the source code through AppUtils for the current user, maps it with getUserSource and
     * compares the result with RongShu. For example, "1" gives true, while "0", null or an unknown
     * code gives false.
     */
    public static boolean isRongShu() {
        try {
            UserSourceEnum use = UserSourceEnum.getUserSource(AppUtils.getInstance().getUserStatusData().getUserSource());
            return UserSourceEnum.RongShu.equals(use);
        } catch (Exception e) {
            return false;
        }
    }
}
