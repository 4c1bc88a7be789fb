/*
 * Implements the red-packet info model of RedPacketCommonContract; setTag and requestData have
 * empty bodies, so requestData never calls the given callback.
 */
package com.garnera.ddt.ui.redpacket.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.redpacket.contract.RedPacketCommonContract;

/**
 * 红包信息
 */
public class RedPacketInfoModel implements RedPacketCommonContract.CommonModel{
    @Override
    public void setTag(String tag) {

    }

    @Override
    public void requestData(RequestCallback callback) {

    }

}
