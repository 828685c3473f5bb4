package com.seltera.berlintoiletapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltera.berlintoiletapp.activities.mapview.MapActivity
import com.seltera.berlintoiletapp.root.App
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.DirectionsApiServer
import stubs.LavatoryApiServer
import stubs.SimulatedStall
import java.io.File

/**
 * The app's start: runs it from its launcher activity as a user would, against the stand-ins in
 * stubs/sim, prints what each screen shows and saves a screenshot of each in target/screenshots.
 * Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private var screens = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App

        // The user stands about 300 m south of the first lavatory, with location and Bluetooth on,
        // and a stall is in reach.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val first = lavatoryApi.lavatories[0].asJsonObject
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply {
                // At about 111 km per degree of latitude, 0.0027 degrees is roughly 300 m, and
                // subtracting it moves the user south.
                latitude = first["latitude"].asDouble - 0.0027
                longitude = first["longitude"].asDouble
            })
        SimulatedStall.allowBluetooth(app)
        SimulatedStall("00:11:22:33:44:55", first["lavatoryID"].asString, -45).place()

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val firstStart = open(launcher)
        // nextStartedActivity hands back, and consumes, the intent the activity started; if none
        // was started it is null and this call fails.
        val consent = open(shadowOf(firstStart).nextStartedActivity)
        show("consent", consent)
        click(consent, R.id.consentAcceptButton)

        val map = open(shadowOf(consent).nextStartedActivity)
        val list = map.findViewById<RecyclerView>(R.id.placesRecyclerView)
        // The list fills only after the lavatories arrive from the loopback server on an io
        // thread, so a single idle() is not enough here.
        waitFor(10000) { (list.adapter?.itemCount ?: 0) > 0 }
        show("map", map)
        (map as MapActivity).map().markers.forEach {
            println("   marker ${app.resources.getResourceEntryName(it.icon.resourceId)}: ${it.title}, ${it.snippet}")
        }

        // getChildAt counts only rows already laid out, so this relies on the wait above having
        // produced at least one.
        list.getChildAt(0).performClick()
        waitFor(10000) { map.findViewById<TextView>(R.id.toiletWalkDuration)?.text?.contains("min") == true }
        show("detail page", map)

        click(map, R.id.payButton)
        // The pay button starts the payment screen for a result, so its intent is recorded under
        // nextStartedActivityForResult and not nextStartedActivity.
        val payment = open(shadowOf(map).nextStartedActivityForResult.intent)
        show("payment", payment)
        click(payment, R.id.sendPaymentButton)
        waitFor(10000) { payment.findViewById<View>(R.id.sendPaymentButton).visibility == View.VISIBLE }
        println("The checkout stand-in answered unpaid (no billing here): the detail page keeps its pay button.")

        click(map, R.id.feedbackButton)
        val feedback = open(shadowOf(map).nextStartedActivity)
        listOf(R.id.ratingBarCleanness, R.id.ratingBarFacilities, R.id.ratingBarPayment)
            .forEach { feedback.findViewById<RatingBar>(it).rating = 4f }
        show("feedback", feedback)
        click(feedback, R.id.sendFeedbackButton)
        waitFor(10000) { feedback.isFinishing }
        show("thank you", open(shadowOf(feedback).nextStartedActivity))

        click(feedback, R.id.reportProblemButton)
        val incident = open(shadowOf(feedback).nextStartedActivity)
        click(incident, R.id.problemWithCleanliness)
        show("report a problem", incident)

        click(map, R.id.helpButton)
        show("help", open(shadowOf(map).nextStartedActivity))
    }

    companion object {
        private val lavatoryApi = LavatoryApiServer()
        private val directionsApi = DirectionsApiServer()

        /** Before the app starts, so App.onCreate points its API clients at the stand-ins. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            lavatoryApi.start()
            directionsApi.start()
            System.setProperty(LavatoryApiServer.URL_PROPERTY, lavatoryApi.url)
            System.setProperty(DirectionsApiServer.URL_PROPERTY, directionsApi.url)
        }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible, and the idle()
        // then runs whatever those steps posted.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        // The pre-increment numbers screens from 1.
        println("\n== Screen ${++screens}: $name (${activity.javaClass.simpleName})")
        texts(root).forEach { println("   $it") }

        // createBitmap throws when the width or height is zero, so the decor view must have been
        // measured and laid out by this point.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, screen 3 named "detail page" is written to
        // target/screenshots/03-detail-page.png.
        val file = File("target/screenshots/%02d-%s.png".format(screens, name.replace(' ', '-')))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (screenshot: $file)")
    }

    /**
     * Walks the tree depth-first in child order and skips any subtree that is not shown. Button
     * labels are included because buttons are TextViews, and blank texts and non-text leaves add
     * nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
