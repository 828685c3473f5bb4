// Stand-in for the Google Maps SDK (its map renderer lives in Google Play services, which no machine
// here has): only the members the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
