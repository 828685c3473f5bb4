/*
 * Runs PaymentActivity against the test lavatory server, with
 * PayPalWebCheckoutClient.approvesCheckouts deciding whether checkout is approved. pay() starts
 * the screen and clicks its send button, and captures() filters the recorded requests down to
 * capture calls. The tests check the order body and whether the order is captured. They also check
 * the result code handed back to the map, the error dialog, and that order details never reach the
 * logger named after OkHttpClient.
 */
package com.seltera.berlintoiletapp

import android.content.Intent
import android.view.View
import android.widget.Button
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.seltera.berlintoiletapp.activities.payment.PaymentActivity
import com.seltera.berlintoiletapp.utils.ResultCodes
import com.seltera.berlintoiletapp.utils.SharedPrefsUtil
import okhttp3.OkHttpClient
import org.junit.After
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
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class PaymentTest : ServerTest() {

    @After
    fun declineCheckouts() {
        // The flag outlives a single test, so each test ends with checkouts declined again.
        PayPalWebCheckoutClient.approvesCheckouts = false
    }

    /**
     * The default intent carries lav-01; the first test passes the map's own request intent
     * instead.
     */
    private fun pay(intent: Intent = Intent(app, PaymentActivity::class.java).putExtra("lavatory", lavatory("lav-01"))) =
        Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get().also {
            it.requireViewById<View>(R.id.sendPaymentButton).performClick()
        }

    private fun captures() = lavatoryApi.requests.filter { it.path.endsWith("/capture") }

    @Test
    fun `an approved checkout from the detail page is captured and turns the pay button into the open-door button`() {
        PayPalWebCheckoutClient.approvesCheckouts = true
        val map = startMap()
        waitFor { map.map().markers.size == 12 }
        map.map().run { click(markers.single { it.snippet == lavatory("lav-01").address.street }) }
        val payButton = map.requireViewById<Button>(R.id.payButton)
        assertEquals(map.getString(R.string.payNavigateButtonLabel), payButton.text)
        payButton.performClick()

        // Reusing the map's request intent gives the payment screen exactly the extras the map
        // sent.
        val request = shadowOf(map).nextStartedActivityForResult
        val payment = pay(request.intent)
        waitFor { payment.isFinishing }
        val order = lavatoryApi.requestsTo("payment/orders").single().json()
        // The amount is sent as the string "0.5", together with the currency EUR.
        assertEquals("0.5", order["amount"].asString)
        assertEquals("EUR", order["currency"].asString)
        // Exactly one capture is expected, for the only order the server holds.
        assertEquals(listOf("payment/orders/${lavatoryApi.orders.keys.single()}/capture"), captures().map { it.path })
        assertEquals(ResultCodes.PAYMENT_SUCCEEDED_RESULT_CODE, shadowOf(payment).resultCode)

        // Handing the result back must store the token and switch the button to the open-door
        // label.
        shadowOf(map).receiveResult(request.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        waitFor { SharedPrefsUtil(app).hasLavatoryToken == true }
        assertEquals(map.getString(R.string.labelShowOpenToiletView), payButton.text)
    }

    @Test
    fun `by default the checkout answers unpaid, nothing is captured and the order stays out of the log`() {
        val logged = mutableListOf<String>()
        // Records every message published to the java.util.logging logger named after
        // OkHttpClient.
        val log = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        val payment = pay()
        try {
            waitFor { payment.requireViewById<View>(R.id.sendPaymentButton).visibility == View.VISIBLE }
        } finally {
            // Removing the handler in finally keeps it from recording other tests' messages.
            log.removeHandler(handler)
        }
        // No logged message may contain the order id prefix or the amount field; the recorded list
        // becomes the failure text.
        assertTrue(logged.toString(), logged.none { "ORDER-" in it || "\"amount\"" in it })
        // One order is created but never captured, and the screen stays open without a dialog.
        assertEquals(1, lavatoryApi.requestsTo("payment/orders").size)
        assertTrue(captures().isEmpty())
        assertFalse(payment.isFinishing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun `a server error shows the error dialog`() {
        // The next order request is made to fail, so no order exists to capture.
        lavatoryApi.failNext("payment/orders")
        val payment = pay()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(payment.getString(R.string.labelGenericPaymentErrorMessage),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(captures().isEmpty())
        assertFalse(payment.isFinishing)
    }
}
