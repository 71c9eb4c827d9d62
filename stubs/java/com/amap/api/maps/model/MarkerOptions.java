// Stand-in for AMap's SDK (not the real one): builder for a marker; only keeps the values set.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    boolean infoWindowEnable = true;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions infoWindowEnable(boolean enable) { this.infoWindowEnable = enable; return this; }
}
