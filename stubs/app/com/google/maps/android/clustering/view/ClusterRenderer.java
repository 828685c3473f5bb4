// Stand-in for the Google Maps SDK utility library's clustering (it draws on the Play services map):
// only the members the app calls. It groups nothing: every item gets its own marker.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;

import java.util.List;

public interface ClusterRenderer<T extends ClusterItem> {
  /** Not in the library, which hands over clusters: shows exactly these items. */
  void onItemsChanged(List<T> items);

  T getClusterItem(Marker marker);
}
