// Stand-in for the Google Maps SDK (its map renderer lives in Google Play services, which no machine
// here has): only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A new target, and a new zoom unless it is null. */
public final class CameraUpdate {
  final LatLng target;
  final Float zoom;

  CameraUpdate(LatLng target, Float zoom) {
    this.target = target;
    this.zoom = zoom;
  }
}
