/*
 * Draws each clustered map marker with an icon picked from its color, and tells a listener
 * whenever a marker is about to be drawn. The clustering library calls onBeforeClusterItemRendered
 * for each single item. MapUtil gives the color and then the icon resource, and the default
 * rendering runs after that.
 */
package com.seltera.berlintoiletapp.activities.mapview

import android.content.Context
import com.seltera.berlintoiletapp.customviews.CustomMarker
import com.seltera.berlintoiletapp.utils.MapUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class CustomClusteredMarker(val context: Context,
                            map: GoogleMap,
                            clusterManager: ClusterManager<CustomMarker>,
                            private val beforeClusterItemRenderedListener : BeforeClusterItemRenderedInterface)
    : DefaultClusterRenderer<CustomMarker>(context, map, clusterManager) {


    /**
     * Built on the first render, so MapUtil is only created once markers are drawn.
     */
    private val mapUtil: MapUtil by lazy { MapUtil(context) }

    /**
     * Both arguments are force-unwrapped, so a null item or null options throws a
     * NullPointerException.
     */
    override fun onBeforeClusterItemRendered(item: CustomMarker?, markerOptions: MarkerOptions?) {

        //get the color first
        val markerIconColor = mapUtil.getMarkerIconColor(item!!)
        //redraw the marker with the icon resource for that color
        markerOptions!!.icon(BitmapDescriptorFactory.fromResource(mapUtil.getMarkerIcon(markerIconColor, false)))

        // notify the listener before the item is rendered
       beforeClusterItemRenderedListener.onBeforeClusterItemRendered()
        // The icon is set on the options before the base renderer runs.
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

}
