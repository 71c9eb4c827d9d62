// Stand-in for AMap's SDK (not the real one): how my location would be drawn; only keeps the values.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    int type;
    int strokeColor;
    int radiusFillColor;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle strokeColor(int color) { this.strokeColor = color; return this; }

    public MyLocationStyle radiusFillColor(int color) { this.radiusFillColor = color; return this; }
}
