// Stand-in for the Google Maps SDK utility library's clustering (it draws on the Play services map):
// only the members the app calls. It groups nothing: every item gets its own marker.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem>
    implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
  public interface OnClusterItemClickListener<T extends ClusterItem> {
    boolean onClusterItemClick(T item);
  }

  private final List<T> items = new ArrayList<>();
  private ClusterRenderer<T> renderer;
  private OnClusterItemClickListener<T> itemClickListener;

  public ClusterManager(Context context, GoogleMap map) {
    renderer = new DefaultClusterRenderer<>(context, map, this);
  }

  public ClusterRenderer<T> getRenderer() {
    return renderer;
  }

  public void setRenderer(ClusterRenderer<T> renderer) {
    this.renderer = renderer;
  }

  public boolean addItems(Collection<T> newItems) {
    return items.addAll(newItems);
  }

  public void clearItems() {
    items.clear();
  }

  /** Renders every item through the renderer. */
  public void cluster() {
    // Synchronous here; the library clusters on a background thread.
    renderer.onItemsChanged(new ArrayList<>(items));
  }

  public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
    itemClickListener = listener;
  }

  /**
   * Empty here; the library re-clusters when the camera stops.
   */
  @Override
  public void onCameraIdle() {
  }

  /** Passes a click on an item's marker to the item-click listener. */
  @Override
  public boolean onMarkerClick(Marker marker) {
    T item = renderer.getClusterItem(marker);
    return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
  }
}
