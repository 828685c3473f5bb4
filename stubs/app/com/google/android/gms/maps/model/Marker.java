// Stand-in for the Google Maps SDK (its map renderer lives in Google Play services, which no machine
// here has): only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on the map; remove takes it off the map's list. */
public final class Marker {
  private final List<Marker> map;
  private final MarkerOptions options;

  public Marker(List<Marker> map, MarkerOptions options) {
    this.map = map;
    this.options = options;
  }

  public LatLng getPosition() {
    return options.getPosition();
  }

  public String getTitle() {
    return options.getTitle();
  }

  public String getSnippet() {
    return options.getSnippet();
  }

  public void setIcon(BitmapDescriptor icon) {
    options.icon(icon);
  }

  /** Not in the SDK, where the renderer shows the icon: lets a reader see which one is shown. */
  public BitmapDescriptor getIcon() {
    return options.getIcon();
  }

  public void remove() {
    map.remove(this);
  }
}
