/*
 * Shows a lavatory's price and runs a PayPal web checkout for it, then finishes with a result code
 * for the caller. The send button asks the presenter to create an order and hands the returned id
 * to the PayPal client. The client's success callback then asks the presenter to capture that
 * order. Both stages share the progress toggle, the error dialog and the finishing steps.
 */
package com.seltera.berlintoiletapp.activities.payment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.databinding.CardWidgetLayoutBinding
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.App
import com.seltera.berlintoiletapp.root.Constants
import com.seltera.berlintoiletapp.utils.ResultCodes
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.corepayments.Environment
import com.paypal.android.corepayments.PayPalSDKError
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFundingSource
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutListener
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class PaymentActivity : AppCompatActivity(), PayPalWebCheckoutListener {

    private lateinit var payPalWebCheckoutClient: PayPalWebCheckoutClient
    private val clientConfig = CoreConfig("null", environment = Environment.LIVE)
    private lateinit var binding: CardWidgetLayoutBinding

    @Inject
    lateinit var presenter: PaymentInterface.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardWidgetLayoutBinding.inflate(
                layoutInflater
        )
        setContentView(binding.root)
        (application as App).component.inject(this)
        payPalWebCheckoutClient = PayPalWebCheckoutClient(this, clientConfig, RETURN_URL)
        // Registering this activity sends the checkout outcome to the three onPayPalWeb callbacks
        // below.
        payPalWebCheckoutClient.listener = this
        // When the extra is missing or is not a Lavatory, only a log line is written and neither
        // button gets a click handler.
        parse()?.let { setupUi(it) } ?: Log.e(null, "parcelable error")
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        payPalWebCheckoutClient.removeObservers()
    }

    /**
     * Replacing the stored intent makes later reads of intent see the newest delivery instead of
     * the one that launched the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * A cancelled checkout only restores the send button; no dialog is shown and the activity
     * stays open.
     */
    override fun onPayPalWebCanceled() {
        displayProgressCircle(false)
    }

    override fun onPayPalWebFailure(error: PayPalSDKError) {
        showPaymentError(error.errorDescription)
    }

    override fun onPayPalWebSuccess(result: PayPalWebCheckoutResult) {
        this.lifecycleScope.launch {
            // Without an order id the coroutine stops here, leaving the progress circle as it was.
            val orderId = result.orderId ?: return@launch
            // A Result is either success or failure, so exactly one of the two branches below
            // acts.
            presenter.captureOrder(orderId).apply {
                if (isSuccess) {
                    displayProgressCircle(false)
                    onPaymentSucceeded()
                }
                exceptionOrNull()?.let { showPaymentError(it.message) }
            }
        }
    }

    private fun parse(): Lavatory? {
        // The extra is read as a plain Parcelable and then cast with as?, so a wrong type yields
        // null instead of an exception.
        return intent.extras?.getParcelable<Parcelable>(Constants.IntentExtras.lavatory)
                as? Lavatory
    }

    private fun setupUi(lavatory: Lavatory) {
        binding.paymentLayoutBottomPrice.text =
                getString(R.string.labelPaymentItemPrice, lavatory.price)
        // Closing returns PAYMENT_CLOSED_RESULT_CODE with an empty data intent and ends the
        // activity.
        binding.closePaymentButton.setOnClickListener {
            Intent().apply {
                setResult(ResultCodes.PAYMENT_CLOSED_RESULT_CODE, this)
                finish()
            }
        }

        binding.sendPaymentButton.setOnClickListener {
            startPaymentOrder(lavatory.price)
        }
    }

    internal fun displayProgressCircle(displaying: Boolean) {
        // The progress bar and the send button are shown alternately, so the button is hidden
        // while an order call is running.
        binding.progressBarPayment.visibility = if (displaying) View.VISIBLE else View.GONE
        binding.sendPaymentButton.visibility = if (displaying) View.GONE else View.VISIBLE
    }

    private fun startPaymentOrder(price: Double) {
        this.lifecycleScope.launch {
            displayProgressCircle(true)
            // The price is sent as Double.toString text, so 2.5 becomes "2.5" and 1.0 becomes
            // "1.0"; the currency falls back to the interface default.
            presenter.createOrder(price.toString()).apply {
                if (isSuccess) {
                    // getOrThrow cannot throw inside the isSuccess branch, and the progress circle
                    // stays up until a PayPal callback arrives.
                    payPalWebCheckoutClient.start(
                            request = PayPalWebCheckoutRequest(
                                    orderId = getOrThrow().id,
                                    fundingSource = PayPalWebCheckoutFundingSource.PAYPAL
                            )
                    )
                }
                exceptionOrNull()?.let { showPaymentError(it.message) }
            }
        }
    }

    internal fun onPaymentSucceeded() {
        Intent().apply {
            // The success code goes back with an empty data intent, so the order id is not passed
            // to the caller.
            setResult(ResultCodes.PAYMENT_SUCCEEDED_RESULT_CODE, this)
            finish()
        }
    }

    internal fun showPaymentError(error: String?) {
        displayProgressCircle(false)
        // Only a non-null message is logged; the dialog always shows the generic title and text,
        // never this message.
        error?.apply {
            Log.e(null, this)
        }
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.labelGenericPaymentErrorTitle))
                .setMessage(getString(R.string.labelGenericPaymentErrorMessage))
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }
}

private const val RETURN_URL = "wall.payment"
