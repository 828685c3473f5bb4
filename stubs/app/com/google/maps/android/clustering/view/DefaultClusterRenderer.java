// Stand-in for the Google Maps SDK utility library's clustering (it draws on the Play services map):
// only the members the app calls. It groups nothing: every item gets its own marker.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
  private final GoogleMap map;
  private final Map<T, Marker> markers = new LinkedHashMap<>();

  /**
   * The stub ignores context and clusterManager, unlike the library's renderer, which uses the
   * context for its cluster icons and adds its markers through the manager's marker collections.
   */
  public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
    this.map = map;
  }

  @Override
  public void onItemsChanged(List<T> items) {
    for (Marker marker : markers.values()) {
      marker.remove();
    }
    markers.clear();
    for (T item : items) {
      MarkerOptions options = new MarkerOptions().position(item.getPosition());
      onBeforeClusterItemRendered(item, options);
      markers.put(item, map.addMarker(options));
    }
  }

  protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    markerOptions.title(item.getTitle()).snippet(item.getSnippet());
  }

  public Marker getMarker(T item) {
    return markers.get(item);
  }

  @Override
  public T getClusterItem(Marker marker) {
    for (Map.Entry<T, Marker> entry : markers.entrySet()) {
      if (entry.getValue() == marker) {
        return entry.getKey();
      }
    }
    return null;
  }
}
