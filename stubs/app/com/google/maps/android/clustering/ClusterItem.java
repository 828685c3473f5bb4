// Stand-in for the Google Maps SDK utility library's clustering (it draws on the Play services map):
// only the members the app calls. It groups nothing: every item gets its own marker.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
  LatLng getPosition();

  String getTitle();

  String getSnippet();
}
