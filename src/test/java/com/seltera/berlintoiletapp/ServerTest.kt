package com.seltera.berlintoiletapp

import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.seltera.berlintoiletapp.activities.mapview.MapActivity
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.App
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.DirectionsApiServer
import stubs.LavatoryApiServer

/**
 * Base of the tests that run the app against the API stand-ins on loopback. The servers start
 * before the class, so App.onCreate already builds its Retrofit clients with their addresses.
 */
abstract class ServerTest {

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Servers outlive each test, so logs and orders are cleared to let a test see only its own
     * requests.
     */
    @Before
    fun clearRequests() {
        lavatoryApi.requests.clear()
        directionsApi.requests.clear()
        lavatoryApi.orders.clear()
    }

    /** The launcher screen with a consent choice stored, so it shows the map. */
    fun startMap(): MapActivity {
        app.consentService.hasAllowedErrorTracking = false
        return Robolectric.buildActivity(MapActivity::class.java).setup().get()
    }

    /**
     * single throws unless exactly one served lavatory has this id.
     */
    fun lavatory(id: String): Lavatory =
        Gson().fromJson(lavatoryApi.lavatories, Array<Lavatory>::class.java).single { it.lavatoryID == id }

    companion object {
        lateinit var lavatoryApi: LavatoryApiServer
        lateinit var directionsApi: DirectionsApiServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            lavatoryApi = LavatoryApiServer().apply { start() }
            directionsApi = DirectionsApiServer().apply { start() }
            System.setProperty(LavatoryApiServer.URL_PROPERTY, lavatoryApi.url)
            System.setProperty(DirectionsApiServer.URL_PROPERTY, directionsApi.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            lavatoryApi.close()
            directionsApi.close()
            // Cleared so classes run later don't point the app at closed ports.
            System.clearProperty(LavatoryApiServer.URL_PROPERTY)
            System.clearProperty(DirectionsApiServer.URL_PROPERTY)
        }
    }
}

/** The Google Maps stand-in's map of the activity's map fragment. */
fun MapActivity.map(): GoogleMap {
    var map: GoogleMap? = null
    supportFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
    return map!!
}

/** Runs main-thread work until the condition holds; io work runs on real threads meanwhile. */
fun waitFor(timeoutMillis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Idling before the check lets posted callbacks land first; a zero timeout still gets one
        // try.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms" }
        Thread.sleep(10)
    }
}
