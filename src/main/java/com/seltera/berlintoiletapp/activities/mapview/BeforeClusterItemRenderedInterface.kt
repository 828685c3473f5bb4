/*
 * Callback invoked just before each clustered map marker is drawn.
 */
package com.seltera.berlintoiletapp.activities.mapview

interface BeforeClusterItemRenderedInterface {
    fun onBeforeClusterItemRendered()
}
