// Stand-in for the PayPal Android SDK web checkout (billing, not served by any registry here):
// a checkout answers unpaid unless a test's own call has set approvesCheckouts.
package com.paypal.android.paypalwebpayments

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.paypal.android.corepayments.CoreConfig

class PayPalWebCheckoutClient(
    private val activity: FragmentActivity,
    private val configuration: CoreConfig,
    private val urlScheme: String
) {
    var listener: PayPalWebCheckoutListener? = null

    /**
     * The buyer's answer arrives later on the main thread, as it does after the browser returns.
     */
    fun start(request: PayPalWebCheckoutRequest) {
        // Opens no browser; the SDK sends the buyer to PayPal in a browser tab.
        val approved = approvesCheckouts
        Handler(Looper.getMainLooper()).post {
            if (approved) {
                listener?.onPayPalWebSuccess(PayPalWebCheckoutResult(request.orderId))
            } else {
                listener?.onPayPalWebCanceled()
            }
        }
    }

    fun removeObservers() {
        listener = null
    }

    companion object {
        /**
         * No payment is made here: false (unpaid) unless a test sets it.
         */
        @JvmStatic
        var approvesCheckouts = false
    }
}

enum class PayPalWebCheckoutFundingSource { PAYPAL }

class PayPalWebCheckoutRequest(val orderId: String, val fundingSource: PayPalWebCheckoutFundingSource)

class PayPalWebCheckoutResult(val orderId: String?)

interface PayPalWebCheckoutListener {
    fun onPayPalWebSuccess(result: PayPalWebCheckoutResult)
    fun onPayPalWebFailure(error: com.paypal.android.corepayments.PayPalSDKError)
    fun onPayPalWebCanceled()
}
