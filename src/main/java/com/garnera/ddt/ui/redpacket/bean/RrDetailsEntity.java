package com.garnera.ddt.ui.redpacket.bean;

import java.io.Serializable;

/**
 * One user's share of a red packet, as listed under receiveDetails.
 */
public class RrDetailsEntity implements Serializable {
    private String userName;
    private String userIcon;
    private String money;
    private String receiveTime;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getMoney() {
        return money;
    }

    public String getReceiveTime() {
        return receiveTime;
    }
}
