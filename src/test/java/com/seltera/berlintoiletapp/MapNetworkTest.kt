/*
 * Runs the map screen against the test servers from ServerTest. The lavatory list must become both
 * map markers and list rows. Once a lavatory is chosen and the user's position is known, the
 * screen must ask the directions server for a walking route and show the returned duration.
 */
package com.seltera.berlintoiletapp

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapNetworkTest : ServerTest() {

    @Test
    fun `the map shows the server's lavatories as markers and list rows`() {
        val activity = startMap()
        val list = activity.requireViewById<RecyclerView>(R.id.placesRecyclerView)
        // The list fills asynchronously, so the test waits for all 12 rows before reading requests
        // or markers.
        waitFor { list.adapter?.itemCount == 12 }

        // The lavatories are requested exactly once and with no query parameters.
        assertEquals(emptyMap<String, String>(), lavatoryApi.requestsTo("lavatories").single().query)
        val streets = (0 until 12).map { i -> lavatoryApi.lavatories[i].asJsonObject["address"].asJsonObject["street"].asString }
        // Each marker's snippet is a street; sorting both sides compares them regardless of marker
        // order.
        assertEquals(streets.sorted(), activity.map().markers.map { it.snippet }.sorted())

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getString(R.string.labelIDBerlinToilet), row.requireViewById<TextView>(R.id.title).text)
        row.performClick()
        // Clicking the first row must show the street of the server's first lavatory.
        assertEquals(streets[0], activity.requireViewById<TextView>(R.id.toiletAddress).text)
    }

    @Test
    fun `the detail page shows the walking time the directions server computes`() {
        val lavatory = lavatory("lav-01")
        // 0.0094° north is about 1045 m: 752 s at 5 km/h.
        val user = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lavatory.latitude + 0.0094
            longitude = lavatory.longitude
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(user)
        val activity = startMap()
        waitFor { activity.map().markers.size == 12 }

        activity.map().run { click(markers.single { it.snippet == lavatory.address.street }) }
        // 752 s is about 12.5 minutes, which the page is expected to show as "12 min".
        waitFor { activity.findViewById<TextView>(R.id.toiletWalkDuration)?.text == "12 min" }
        val query = directionsApi.requestsTo("directions/json").single().query
        // Coordinates go out as "lat, lng" with a comma and a space, the user as origin and the
        // lavatory as destination.
        assertEquals("${user.latitude}, ${user.longitude}", query["origin"])
        assertEquals("${lavatory.latitude}, ${lavatory.longitude}", query["destination"])
        assertEquals("walking", query["mode"])
    }
}
