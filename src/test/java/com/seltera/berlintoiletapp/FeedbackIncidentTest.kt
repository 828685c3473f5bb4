/*
 * Drives the feedback and incident screens against the test server that ServerTest provides. The
 * tests check which inputs let the send button act, what JSON body reaches the server, and which
 * screen follows. Every activity is started through start() with the "lavatory" extra for
 * "lav-01", and lavatoryApi's recorded requests are then read back. A successful send must start
 * ThankYouActivity and finish the sender. A refused one must show the matching error dialog and
 * start nothing.
 */
package com.seltera.berlintoiletapp

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RatingBar
import com.seltera.berlintoiletapp.activities.feedback.FeedbackActivity
import com.seltera.berlintoiletapp.activities.feedback.ThankYouActivity
import com.seltera.berlintoiletapp.activities.report.IncidentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class FeedbackIncidentTest : ServerTest() {

    /**
     * Accepts only a timestamp with exactly three fractional digits and a literal Z suffix, never
     * a numeric offset.
     */
    private val date = Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}Z""")

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist when start() returns.
     */
    private fun <T : android.app.Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("lavatory", lavatory("lav-01"))).setup().get()

    private fun assertThankYouOpened(activity: android.app.Activity) {
        // peekNextStartedActivity leaves the intent queued, so the following nextStartedActivity
        // can still pop it and check its target.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ThankYouActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    private fun ratingBars(activity: FeedbackActivity) =
        listOf(R.id.ratingBarCleanness, R.id.ratingBarFacilities, R.id.ratingBarPayment).map { activity.requireViewById<RatingBar>(it) }

    @Test
    fun `feedback is sent only with three ratings and opens the thank-you page`() {
        val activity = start(FeedbackActivity::class.java)
        val (cleanness, facilities, payment) = ratingBars(activity)
        val send = activity.requireViewById<View>(R.id.sendFeedbackButton)
        cleanness.rating = 4f
        facilities.rating = 3f
        // performClick reports whether a click listener ran, so false means the button does
        // nothing while the payment rating is still 0.
        assertFalse(send.performClick())
        payment.rating = 5f
        facilities.rating = 0f
        // Zeroing facilities after payment is set checks that every rating must be non-zero, not
        // just the one touched last.
        assertFalse(send.performClick())
        facilities.rating = 2f
        // Berlin is one or two hours ahead of UTC, so a local time stamped with Z would land at
        // least 3,600,000 ms from now and fail the 60,000 ms check below; the finally block
        // restores the default zone for later tests.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try { assertTrue(send.performClick()) } finally { TimeZone.setDefault(zone) }

        assertThankYouOpened(activity)
        val body = lavatoryApi.requestsTo("feedback").single().json()
        assertEquals("lav-01", body["lavatoryID"].asString)
        // Facilities was last set to 2, so the body must carry 4, 2, 5 in this order of keys.
        assertEquals(listOf(4, 2, 5), listOf("cleanness", "facilities", "payment").map { body[it].asInt })
        assertTrue(body["date"].asString, date.matches(body["date"].asString))
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Parsing with a UTC formatter and comparing to the current clock checks the instant that
        // was sent, not just its shape.
        assertTrue(body["date"].asString, abs(utc.parse(body["date"].asString)!!.time - System.currentTimeMillis()) < 60_000)
    }

    @Test
    fun `a feedback or incident the server refuses shows a message and no thank-you page`() {
        lavatoryApi.failNext("feedback")
        val feedback = start(FeedbackActivity::class.java)
        ratingBars(feedback).forEach { it.rating = 3f }
        feedback.requireViewById<View>(R.id.sendFeedbackButton).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(feedback.getString(R.string.feedbackErrorMessage), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertNull(shadowOf(feedback).peekNextStartedActivity())

        lavatoryApi.failNext("incident")
        val incident = start(IncidentActivity::class.java)
        incident.requireViewById<RadioButton>(R.id.problemInTech).performClick()
        incident.requireViewById<View>(R.id.sendProblemButton).performClick()
        // The feedback dialog from the first half can still be the latest dialog, so the wait
        // compares titles instead of checking for any dialog.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title } == incident.getString(R.string.incidentErrorMessage) }
        assertNull(shadowOf(incident).peekNextStartedActivity())
        // Unlike a successful send, the refused incident leaves the screen open.
        assertFalse(incident.isFinishing)
    }

    @Test
    fun `each incident category is sent and opens the thank-you page`() {
        listOf(R.id.problemInPayment to 1, R.id.problemInTech to 2, R.id.problemWithCleanliness to 3).forEach { (button, category) ->
            lavatoryApi.requests.clear()
            val activity = start(IncidentActivity::class.java)
            val send = activity.requireViewById<View>(R.id.sendProblemButton)
            // Before a radio button is chosen, clicking send runs no listener.
            assertFalse(send.performClick())
            activity.requireViewById<RadioButton>(button).performClick()
            assertTrue(send.performClick())

            assertThankYouOpened(activity)
            val body = lavatoryApi.requestsTo("incident").single().json()
            assertEquals("lav-01", body["lavatoryID"].asString)
            assertEquals(category, body["category"].asInt)
            assertTrue(date.matches(body["date"].asString))
        }
    }
}
