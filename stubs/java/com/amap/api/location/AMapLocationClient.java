// Stand-in for AMap's SDK (not the real one): no GPS. A fix comes from the Java system properties
// amap.lat, amap.lng, amap.city, amap.cityCode, read each time a fix is made. Without amap.lat/amap.lng
// the fix fails like the real client without GPS (errorCode 12, 0/0, city and cityCode "").
// startLocation posts a fix to the listener on the main looper; once-location gives one fix, else
// one every 2 s until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {}

    /** The fix the settings give now (errorCode 12 when amap.lat/amap.lng are unset or not numbers). */
    public static AMapLocation readFix() {
        try {
            double lat = Double.parseDouble(System.getProperty("amap.lat"));
            double lng = Double.parseDouble(System.getProperty("amap.lng"));
            return new AMapLocation(lat, lng, System.getProperty("amap.city", ""), System.getProperty("amap.cityCode", ""), 0);
        } catch (NullPointerException | NumberFormatException e) {
            return new AMapLocation(0, 0, "", "", 12);
        }
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public AMapLocationClientOption getLocationOption() { return option; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() { handler.removeCallbacks(deliver); }

    private void deliver() {
        if (!option.isOnceLocation()) handler.postDelayed(deliver, INTERVAL_MS);
        if (listener != null) listener.onLocationChanged(readFix());
    }
}
