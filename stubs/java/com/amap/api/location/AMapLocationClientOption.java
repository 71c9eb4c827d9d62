// Stand-in for AMap's SDK (not the real one): location request settings; only keeps the values.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }

    public boolean isOnceLocation() { return onceLocation; }

    public void setOnceLocation(boolean once) { onceLocation = once; }
}
