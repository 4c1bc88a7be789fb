/*
 * Maps an int sub-user type code from 0 to 4 onto a named constant, each with a display name.
 * getSubType is the only way in from a raw int.
 */
package com.garnera.ddt.bean;

public enum SubUserTypeEnum {

    None(0, "未知"),
    Master(1, "纳鑫达人"),
    Warrior(2, "纳鑫战士"),
    SaleMan(3, "客户经理"),
    Manager(4, "团队经理");

    private int mType;
    private String mName;

    private SubUserTypeEnum(int type, String name) {
        this.mType = type;
        this.mName = name;
    }

    /**
     * Scans values() in order and returns the first constant whose code equals type. For example,
     * getSubType(3) returns SaleMan. Any unmatched code, such as 7 or -1, falls back to None, the
     * same result as an explicit 0, so callers cannot tell an unknown code from 0.
     */
    public static SubUserTypeEnum getSubType(int type) {

        for (SubUserTypeEnum sute : SubUserTypeEnum.values()) {
            if (sute.getType() == type)
                return sute;
        }

        return SubUserTypeEnum.None;
    }

    public int getType() {
        return mType;
    }
}
