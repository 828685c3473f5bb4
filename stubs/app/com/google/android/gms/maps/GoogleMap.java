// Stand-in for the Google Maps SDK (its map renderer lives in Google Play services, which no machine
// here has): only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps its markers and camera; draws nothing. */
public final class GoogleMap {
  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  private final List<Marker> markers = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
  private LatLngBounds cameraTargetBounds;
  private OnMarkerClickListener markerClickListener;
  private OnCameraIdleListener cameraIdleListener;
  private int bottomPadding;

  GoogleMap() {
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(markers, options);
    markers.add(marker);
    return marker;
  }

  public void moveCamera(CameraUpdate update) {
    LatLng target = update.target;
    if (cameraTargetBounds != null) {
      target = new LatLng(
          Math.min(Math.max(target.latitude, cameraTargetBounds.southwest.latitude), cameraTargetBounds.northeast.latitude),
          Math.min(Math.max(target.longitude, cameraTargetBounds.southwest.longitude), cameraTargetBounds.northeast.longitude));
    }
    cameraPosition = new CameraPosition(target, update.zoom == null ? cameraPosition.zoom : update.zoom);
    // Runs the idle listener at once, where the SDK calls it later, after the camera stops.
    if (cameraIdleListener != null) {
      cameraIdleListener.onCameraIdle();
    }
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
    cameraTargetBounds = bounds;
    moveCamera(new CameraUpdate(cameraPosition.target, null));
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    cameraIdleListener = listener;
  }

  public void setPadding(int left, int top, int right, int bottom) {
    // Left, top and right are ignored; the SDK applies all four.
    bottomPadding = bottom;
  }

  /** Not in the SDK: the bottom padding last set, which keeps the map's content above a page. */
  public int getBottomPadding() {
    return bottomPadding;
  }

  /** Not in the SDK: the markers the renderer would draw. */
  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(markers);
  }

  /** Not in the SDK: what the renderer does when the user taps a marker. */
  public boolean click(Marker marker) {
    return markerClickListener != null && markerClickListener.onMarkerClick(marker);
  }
}
