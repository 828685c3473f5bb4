/*
 * Robolectric tests of the start flow and the consent choice. The first test follows a fresh
 * install: the map screen finishes and opens consent, accepting opens the map again, and that map
 * stays open. The second test stores a rejection and then an acceptance, and checks that Sentry's
 * beforeSend callback drops or keeps an event to match. The third test presses the close buttons
 * of the help and thank-you pages.
 */
package com.seltera.berlintoiletapp

import android.content.Intent
import android.os.Looper
import android.view.View
import com.seltera.berlintoiletapp.activities.consent.ConsentActivity
import com.seltera.berlintoiletapp.activities.feedback.ThankYouActivity
import com.seltera.berlintoiletapp.activities.mapview.HelpPageActivity
import com.seltera.berlintoiletapp.activities.mapview.MapActivity
import com.seltera.berlintoiletapp.root.App
import com.seltera.berlintoiletapp.root.initializeSentry
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * The test application, whose consentService the second test reads.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun firstStartOpensConsentAndAStoredChoiceOpensTheMap() {
        // setup() runs the activity through create, start and resume; with no stored consent,
        // onCreate finishes it at once.
        val firstStart = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        assertTrue(firstStart.isFinishing)
        val consentIntent = shadowOf(firstStart).nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, consentIntent.component!!.className)

        // The recorded intent is reused, so the consent screen starts from what the map screen
        // sent.
        val consent = Robolectric.buildActivity(ConsentActivity::class.java, consentIntent).setup().get()
        consent.findViewById<View>(R.id.consentAcceptButton).performClick()
        assertTrue(consent.isFinishing)
        val mapIntent = shadowOf(consent).nextStartedActivity
        assertEquals(MapActivity::class.java.name, mapIntent.component!!.className)

        // Consent is now stored, so onCreate goes on and puts the map fragment into its container.
        val map = Robolectric.buildActivity(MapActivity::class.java, mapIntent).setup().get()
        assertFalse(map.isFinishing)
        assertNotNull(map.supportFragmentManager.findFragmentById(R.id.mapFragmentContainer))
    }

    @Test
    fun consentChoiceIsStoredAndDecidesWhetherCrashReportsAreSent() {
        // A DSN turns Sentry on, as a release build's manifest would; nothing is sent in this test.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("io.sentry.dsn", "http://key@localhost/1")
        // Sentry keeps the application info it read at the app's start: its own test hook drops it.
        Class.forName("io.sentry.android.core.ContextUtils").getDeclaredMethod("resetInstance")
            .apply { isAccessible = true }.invoke(null)
        try {
            // Rejecting first and accepting second shows that the stored choice is overwritten,
            // not only set once.
            for (accept in listOf(false, true)) {
                val consent = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
                consent.findViewById<View>(
                    if (accept) R.id.consentAcceptButton else R.id.consentRejectButton).performClick()
                assertTrue(app.consentService.hasSetConsentOption)
                // The default is the opposite of the expected value, so a missing key fails the
                // check instead of passing by chance.
                assertEquals(accept, app.getSharedPreferences("options", 0).getBoolean("consent_given", !accept))

                initializeSentry(app, app.consentService, false)
                // Runs the beforeSend callback directly; a null return means the event is dropped.
                val sent = Sentry.getCurrentScopes().options.beforeSend!!.execute(SentryEvent(), Hint())
                if (accept) assertNotNull(sent) else assertNull(sent)
            }
        } finally {
            // Sentry is global, so it is shut down even when an assertion fails, keeping other
            // tests free of it.
            Sentry.close()
        }
    }

    @Test
    fun helpAndThankYouPagesClose() {
        val help = Robolectric.buildActivity(HelpPageActivity::class.java).setup().get()
        help.findViewById<View>(R.id.closeHelpPageButton).performClick()
        assertTrue(help.isFinishing)

        val thankYou = Robolectric.buildActivity(ThankYouActivity::class.java, Intent()).setup().get()
        thankYou.findViewById<View>(R.id.thankYouPageCloseButton).performClick()
        // Queued main-thread work runs before the check, so a finish posted by the click has
        // happened.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(thankYou.isFinishing)
    }
}
