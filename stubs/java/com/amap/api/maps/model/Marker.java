// Stand-in for AMap's SDK (not the real one): a marker the map holds in a list; draws nothing.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final String title;
    private final LatLng position;
    private final List<Marker> owner;

    /** Made by AMap.addMarker; owner is the map's marker list, from which remove() takes it off. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.title = options.title;
        this.position = options.position;
        this.owner = owner;
    }

    public String getTitle() { return title; }

    public LatLng getPosition() { return position; }

    public void remove() { owner.remove(this); }

    public void destroy() { remove(); }
}
