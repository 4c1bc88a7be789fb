// Stand-in for the Baidu location SDK (com.baidu.location): not served; the request settings.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean openGps;

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    /** Milliseconds between fixes; below 1000 a start gives one fix only. */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
}
