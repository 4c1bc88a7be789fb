// Stand-in for the Baidu location SDK (com.baidu.location): not served; receives fixes from LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    /** Told of the Wi-Fi hot spot state; the stand-in never calls it. */
    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
