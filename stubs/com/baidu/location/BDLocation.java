// Stand-in for the Baidu location SDK (com.baidu.location): not served; one location fix,
// filled by LocationClient from Android's LocationManager and Geocoder.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;
    public static final int USER_INDOOR_UNKNOW = -1;
    public static final int GPS_ACCURACY_UNKNOWN = 0;

    private String time;
    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float speed;
    private float direction = -1;
    private int satelliteNumber = -1;
    private double altitude = Double.MIN_VALUE;
    private boolean hasAltitude;
    private String countryCode;
    private String country;
    private String cityCode;
    private String city;
    private String district;
    private String street;
    private String addrStr;
    private String locationDescribe;
    private List<Poi> poiList = new ArrayList<>();

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation: return "gps location success";
            case TypeNetWorkLocation: return "network location success";
            case TypeOffLineLocation: return "offline location success";
            case TypeServerError: return "server error";
            case TypeNetWorkException: return "network exception";
            default: return "no location provider or permission";
        }
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    /**
     * Always -1 here since nothing sets it, while the Baidu SDK reports the satellites used for a
     * GPS location.
     */
    public int getSatelliteNumber() { return satelliteNumber; }
    public double getAltitude() { return altitude; }
    public boolean hasAltitude() { return hasAltitude; }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
        this.hasAltitude = true;
    }

    /**
     * These three return fixed values, whereas the Baidu SDK reports the GPS signal quality,
     * indoor state and mobile carrier of each location.
     */
    public int getGpsAccuracyStatus() { return GPS_ACCURACY_UNKNOWN; }
    public int getUserIndoorState() { return USER_INDOOR_UNKNOW; }
    public int getOperators() { return 0; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String locationDescribe) { this.locationDescribe = locationDescribe; }
    public List<Poi> getPoiList() { return poiList; }
}
