// Stand-in for AMap's SDK (not the real one): a map that draws nothing. It keeps the camera, the
// markers and the listeners the code sets, moves the camera at once on moveCamera/animateCamera and
// tells the camera listeners, and knows my location from the amap.lat/amap.lng settings (see
// AMapLocationClient). clickMarker/clickMap/getMarkers let a test act like the user.
package com.amap.api.maps;

import android.location.Location;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMarkerClickListener> markerListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapListeners = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /** Turning it on with a fix configured moves the camera to my location. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        Location me = getMyLocation();
        if (me != null) moveCamera(CameraUpdateFactory.newLatLng(new LatLng(me.getLatitude(), me.getLongitude())));
    }

    /** My location when enabled and amap.lat/amap.lng are set, else null. */
    public Location getMyLocation() {
        if (!myLocationEnabled) return null;
        AMapLocation fix = AMapLocationClient.readFix();
        return fix.getErrorCode() == 0 ? fix : null;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener l) { cameraListeners.add(l); }

    public void addOnMarkerClickListener(OnMarkerClickListener l) { markerListeners.add(l); }

    public void addOnMapClickListener(OnMapClickListener l) { mapListeners.add(l); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        CameraPosition now = camera;
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
            l.onCameraChange(now);
            l.onCameraChangeFinish(now);
        }
    }

    /** No animation: the same as moveCamera. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Test hook: the markers on the map now (a copy). */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    /** Test hook: a tap on the marker; calls the marker-click listeners until one returns true. */
    public boolean clickMarker(Marker marker) {
        for (OnMarkerClickListener l : new ArrayList<>(markerListeners)) {
            if (l.onMarkerClick(marker)) return true;
        }
        return false;
    }

    /** Test hook: a tap on the map at latLng; calls every map-click listener. */
    public void clickMap(LatLng latLng) {
        for (OnMapClickListener l : new ArrayList<>(mapListeners)) l.onMapClick(latLng);
    }
}
