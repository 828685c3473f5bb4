// Stand-in for the Google Maps SDK (its map renderer lives in Google Play services, which no machine
// here has): only the members the app calls.
package com.google.android.gms.maps.model;

/** Names the drawable resource a marker shows. */
public final class BitmapDescriptor {
  public final int resourceId;

  BitmapDescriptor(int resourceId) {
    this.resourceId = resourceId;
  }
}
