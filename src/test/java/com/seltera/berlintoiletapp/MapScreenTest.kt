/*
 * Exercises the map screen with lavatories fed straight into MapActivity.updateData, with no
 * server involved. The tests cover marker icons, the distance-sorted list, the detail page and the
 * round trip through the open-toilet screen. The @Before hook fixes a consent answer, grants fine
 * location and puts the user at 52.5000, 13.4000. Every sample lavatory shares that longitude, so
 * each distance is a pure latitude difference. mapWith() starts the activity and feeds the data,
 * row() binds list rows by hand, and detailPage() drains the main looper before fetching the
 * fragment tagged "detailPage".
 */
package com.seltera.berlintoiletapp

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seltera.berlintoiletapp.activities.bluetooth.OpenToiletActivity
import com.seltera.berlintoiletapp.activities.feedback.FeedbackActivity
import com.seltera.berlintoiletapp.activities.mapview.HelpPageActivity
import com.seltera.berlintoiletapp.activities.mapview.MapActivity
import com.seltera.berlintoiletapp.adapters.CustomAdapter
import com.seltera.berlintoiletapp.fragments.DetailPageFragment
import com.seltera.berlintoiletapp.http.PlaceApiModel.Address
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.App
import com.seltera.berlintoiletapp.utils.ResultCodes
import com.seltera.berlintoiletapp.utils.SharedPrefsUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {

    private val app = RuntimeEnvironment.getApplication() as App

    // About 140 m, 1.1 km and 3.4 km north of the user.
    private val blueCityToilet = lavatory("near", 52.5013, ownedByCity = true, state = 1, label = 1)
    /**
     * Not city-owned, so it gets no wheelchair access; label 0 is expected to give the
     * labelIDWCOther title and state 1 a grey marker.
     */
    private val greyOtherToilet = lavatory("far", 52.5300, ownedByCity = false, state = 1, label = 0)
    /**
     * State 2 is expected to turn the marker red even though this toilet is city-owned.
     */
    private val redOutOfOrder = lavatory("middle", 52.5100, ownedByCity = true, state = 2, label = 5)

    @Before
    fun userHasChosenConsentAndShowsLocation() {
        // The consent answer is set before any activity starts.
        app.consentService.hasAllowedErrorTracking = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5000; longitude = 13.4000 })
    }

    @Test
    fun markersTakeTheirColourAndTheListStartsWithTheNearest() {
        val (activity, map) = mapWith(greyOtherToilet, blueCityToilet, redOutOfOrder)

        // Keying icons by snippet makes the check independent of marker order.
        val icons = map.markers.associate { it.snippet to it.icon.resourceId }
        assertEquals(mapOf("far street" to R.mipmap.map_pin_grey, "near street" to R.mipmap.map_pin_blue,
            "middle street" to R.mipmap.map_pin_red), icons)

        val list = activity.findViewById<RecyclerView>(R.id.placesRecyclerView)
        val rows = (0 until list.adapter!!.itemCount).map { row(list, it) }
        // Rows come nearest first: 0.0013° is about 144 m, 0.0100° about 1.11 km and 0.0300° about
        // 3.34 km, with kilometres and two decimals for the longer ones.
        assertEquals(listOf("144 m", "1.11 km", "3.34 km"), rows.map { it.distance.text.toString() })
        // In distance order the labels 1, 5 and 0 must produce these three titles.
        assertEquals(listOf(app.getString(R.string.labelIDBerlinToilet), app.getString(R.string.labelIDWC),
            app.getString(R.string.labelIDWCOther)), rows.map { it.title.text.toString() })
        // Row 0 is city-owned and so accessible. Row 2 is not, and its icon keeps its space as
        // INVISIBLE.
        assertEquals(View.VISIBLE, rows[0].wheelchairIcon.visibility)
        assertEquals(View.INVISIBLE, rows[2].wheelchairIcon.visibility)
    }

    @Test
    fun distancesFollowTheUserAndTheLocationButtonCentresOnTheUser() {
        val (activity, map) = mapWith(blueCityToilet)
        val moved = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5100; longitude = 13.4000 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(moved)
        // Idling delivers the simulated location update before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.placesRecyclerView)
        // The user now stands 0.0087° north of the toilet, so the row must be recomputed to 968 m.
        assertEquals("968 m", row(list, 0).distance.text.toString())
        activity.findViewById<View>(R.id.userLocationButton).performClick()
        // The camera must centre on the newest user position, not the starting one.
        assertEquals(LatLng(52.5100, 13.4000), map.cameraPosition.target)
    }

    @Test
    fun detailPageOfACityToiletShowsPriceAndPaymentAndSelectsItsMarker() {
        val (activity, map) = mapWith(blueCityToilet, greyOtherToilet)
        val list = activity.findViewById<RecyclerView>(R.id.placesRecyclerView)
        // The first row is the nearest toilet, the blue one.
        row(list, 0).itemView.performClick()

        val page = detailPage(activity).binding
        assertEquals(app.getString(R.string.labelIDBerlinToilet), page.toiletTitle.text.toString())
        assertEquals("near street", page.toiletAddress.text.toString())
        assertEquals("0.5 €", page.toiletPrice.text.toString())
        assertEquals("144 m", page.distanceAndDurationLayout.toiletMetersToWalk.text.toString())
        assertEquals(View.VISIBLE, page.aboutToiletButtonWrapperDetailView.visibility)
        // lavatory() sets coins and app payment to true and NFC to false, so only NFC stays GONE.
        assertEquals(View.VISIBLE, page.paymentCoins.paymentXml.visibility)
        assertEquals(View.VISIBLE, page.paymentApp.paymentXml.visibility)
        assertEquals(View.GONE, page.paymentNFC.paymentXml.visibility)
        assertEquals(app.getString(R.string.payNavigateButtonLabel), page.payButton.text.toString())
        assertEquals(View.GONE, page.toiletOperationStatus.visibility)
        // Selecting a marker switches it to the selected variant of its own colour.
        assertEquals(R.mipmap.pin_selected_blue,
            map.markers.single { it.snippet == "near street" }.icon.resourceId)
    }

    @Test
    fun aDetailPageRestoredWithItsScreenLiftsTheMapAboveItsHeight() {
        // The controller is kept here because recreate() needs it.
        val controller = Robolectric.buildActivity(MapActivity::class.java).setup()
        controller.get().updateData(listOf(blueCityToilet))
        controller.get().onLavatoryListItemClicked(blueCityToilet)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity, so the detail page must come back from
        // saved state and the new map must be padded again.
        controller.recreate()

        val page = detailPage(controller.get()).binding
        assertTrue(page.toiletDetailPageWrapper.height > 0)
        // The map's bottom padding must equal the page height, which keeps map content above the
        // page.
        assertEquals(page.toiletDetailPageWrapper.height, controller.get().map().bottomPadding)
    }

    @Test
    fun directionsWithoutABaseLocationLeaveTheStartToMaps() {
        val (activity, _) = mapWith(blueCityToilet, greyOtherToilet)
        listOf(blueCityToilet, greyOtherToilet).forEach { toilet ->
            val page = DetailPageFragment().apply { arguments = Bundle().apply { putParcelable("lavatory", toilet) } }
            // commitNow attaches the page synchronously, so its binding exists before the click.
            activity.supportFragmentManager.beginTransaction().replace(R.id.detailPageContainer, page).commitNow()
            page.binding.directionsButton.performClick()
            // nextStartedActivity pops the intent, so each loop round reads its own.
            assertEquals("http://maps.google.com/maps?daddr=${toilet.latitude},${toilet.longitude}",
                shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun detailPageOfAnOtherOwnersToiletHidesPaymentAndShowsItsState() {
        // copy keeps every field but the state.
        val other = greyOtherToilet.copy(operationalState = 2)
        val (activity, map) = mapWith(other)
        map.click(map.markers.single())

        val page = detailPage(activity).binding
        assertEquals(app.getString(R.string.labelIDWCOther), page.toiletTitle.text.toString())
        assertEquals(View.GONE, page.paymentMethodsWrapper.visibility)
        assertEquals(View.GONE, page.payButton.visibility)
        assertEquals(View.INVISIBLE, page.feedbackButton.visibility)
        assertEquals(View.VISIBLE, page.toiletOperationStatus.visibility)
        // lavatory() ties accessibility to ownedByCity and always sets hasChangingTable, so here
        // one icon hides and the other shows.
        assertEquals(View.INVISIBLE, page.toiletAccessibilityLogo.visibility)
        assertEquals(View.VISIBLE, page.toiletChangingTableIcon.visibility)
        assertEquals(R.mipmap.pin_selected_red, map.markers.single().icon.resourceId)
    }

    @Test
    fun openToiletScreenLeadsToFeedbackAndHelpAndItsCloseRebuildsTheDoorButton() {
        // A stored token makes the pay button offer the open-toilet screen instead of payment.
        SharedPrefsUtil(app).hasLavatoryToken = true
        val (activity, _) = mapWith(blueCityToilet)
        activity.onLavatoryListItemClicked(blueCityToilet)
        val payButton = detailPage(activity).binding.payButton
        assertEquals(app.getString(R.string.labelShowOpenToiletView), payButton.text.toString())
        payButton.performClick()

        // Reusing the map's request intent gives the open-toilet screen exactly the extras the map
        // sent.
        val request = shadowOf(activity).nextStartedActivityForResult
        val openToilet = Robolectric.buildActivity(OpenToiletActivity::class.java, request.intent).setup().get()
        openToilet.findViewById<View>(R.id.openToiletScreenFeedbackButton).performClick()
        val feedback = shadowOf(openToilet).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        // The feedback intent must carry the same lavatory the map passed in.
        assertEquals(blueCityToilet, feedback.getParcelableExtra<Lavatory>("lavatory"))
        openToilet.findViewById<View>(R.id.aboutToiletButtonWrapperOpenToiletView).performClick()
        assertEquals(HelpPageActivity::class.java.name, shadowOf(openToilet).nextStartedActivity.component!!.className)
        openToilet.findViewById<View>(R.id.closeOpenToiletButton).performClick()
        assertTrue(openToilet.isFinishing)

        // The door was opened meanwhile, so the page offers to pay again.
        SharedPrefsUtil(app).hasLavatoryToken = false
        shadowOf(activity).receiveResult(request.intent, shadowOf(openToilet).resultCode, shadowOf(openToilet).resultIntent)
        // Closing must report OPEN_TOILET_CLOSED_VIEW_RESULT_CODE to the map.
        assertEquals(ResultCodes.OPEN_TOILET_CLOSED_VIEW_RESULT_CODE, shadowOf(openToilet).resultCode)
        assertEquals(app.getString(R.string.payNavigateButtonLabel), payButton.text.toString())
    }

    private fun mapWith(vararg lavatories: Lavatory): Pair<MapActivity, GoogleMap> {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // Tasks posted during setup run before the data arrives.
        shadowOf(Looper.getMainLooper()).idle()
        activity.updateData(lavatories.toList())
        return activity to activity.map()
    }

    private fun row(list: RecyclerView, position: Int): CustomAdapter.MyViewHolder {
        val adapter = list.adapter as CustomAdapter
        // Binding a fresh view holder reads any position whether or not the RecyclerView has laid
        // it out; view type 0 is used for every row.
        return adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }
    }

    private fun detailPage(activity: MapActivity): DetailPageFragment {
        shadowOf(Looper.getMainLooper()).idle()
        // If no fragment has that tag, the cast of null throws and the test fails.
        return activity.supportFragmentManager.findFragmentByTag("detailPage") as DetailPageFragment
    }

    /**
     * ownedByCity sets both isHandicappedAccessible and isOwnedByWall, and longitude is fixed at
     * the user's 13.4000.
     */
    private fun lavatory(name: String, latitude: Double, ownedByCity: Boolean, state: Int, label: Int) = Lavatory(
        lavatoryID = name, description = "$name toilet", address = Address("$name street", "1"),
        latitude = latitude, longitude = 13.4000, isHandicappedAccessible = ownedByCity,
        isOwnedByWall = ownedByCity, canBePayedWithCoins = true, canBePayedInApp = true,
        canBePayedWithNFC = false, operationalState = state, price = 0.5, hasChangingTable = true,
        labelID = label)
}
