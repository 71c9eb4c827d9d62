// Stand-in for AMap's SDK (not the real one): a location fix with city, city code and error code
// (0 = ok, 12 = no fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;
    private final String cityCode;
    private final int errorCode;

    AMapLocation(double lat, double lng, String city, String cityCode, int errorCode) {
        super("gps");
        setLatitude(lat);
        setLongitude(lng);
        this.city = city;
        this.cityCode = cityCode;
        this.errorCode = errorCode;
    }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public int getErrorCode() { return errorCode; }
}
