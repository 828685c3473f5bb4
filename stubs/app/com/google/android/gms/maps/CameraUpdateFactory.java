// Stand-in for the Google Maps SDK (its map renderer lives in Google Play services, which no machine
// here has): only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
    return new CameraUpdate(target, zoom);
  }
}
