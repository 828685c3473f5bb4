/*
 * Screen for reporting a problem with the lavatory passed in the intent. Choosing a category in
 * the radio group enables the send button. Sending builds an IncidentPayload and hands it to the
 * injected presenter, which answers through onIncidentReady or showSnackBar. The presenter gets
 * the view on each onResume and is detached in onDestroy. The phone and email buttons open the
 * dialer or a mail app with the control centre's contact data.
 */
package com.seltera.berlintoiletapp.activities.report

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.activities.feedback.ThankYouActivity
import com.seltera.berlintoiletapp.databinding.ActivityIncidentBinding
import com.seltera.berlintoiletapp.extensions.currentDateString
import com.seltera.berlintoiletapp.http.PlaceApiModel.IncidentPayload
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.App
import com.seltera.berlintoiletapp.root.Constants
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Date
import javax.inject.Inject

class IncidentActivity : AppCompatActivity(), IncidentInterface.View {

    @Inject
    lateinit var presenter: IncidentInterface.Presenter

    private lateinit var binding: ActivityIncidentBinding
    private lateinit var lavatory: Lavatory
    private lateinit var incidentPayload: IncidentPayload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncidentBinding.inflate(layoutInflater).also { setContentView(it.root) }

        (application as App)
            .component
            .inject(this)

        // Only a BadParcelableException is caught here: it is logged, and onCreate returns before
        // any button gets a listener.
        try {
            lavatory = intent!!.extras!!.getParcelable(Constants.IntentExtras.lavatory)!!
        } catch (ex: BadParcelableException) {
            SentryLogcatAdapter.e("parcelable error", ex.message, ex)
            return
        }
        initialiseUIElements()
    }

    override fun onResume() {
        super.onResume()
        // The view is attached in onResume, so it is set again each time the screen comes back to
        // the foreground.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onIncidentReady(response: Any) {
        // The screen finishes first, so after the thank-you screen opens, this report screen is
        // gone from the back stack.
        finish()
        startActivity(Intent(this, ThankYouActivity::class.java))
    }

    override fun showSnackBar(message: Int) {
        // OK only closes the message, so the report can be sent again or the control centre reached.
        AlertDialog.Builder(this).create().run {
            setTitle(message)
            setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> }
            show()
        }
    }

    private fun initialiseUIElements() {
        binding.closeReportProblemButton.setOnClickListener {
            finish()
        }

        // The send button starts grey with the disabled hint; it turns blue and gets a click
        // listener only after onRadioButtonClicked finds a valid category.
        binding.sendProblemButton.setBackgroundResource(R.drawable.rounded_button_grey)
        binding.sendProblemButton.contentDescription = getString(R.string.disabledReportButtonAccessibilityHint)

        binding.reportProblemPhoneButton.setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer; the user still places the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val phoneNumber = "tel:${getString(R.string.controlCenterPhoneNumber)}"
            intent.data = Uri.parse(phoneNumber)
            startActivity(intent)
        }

        binding.reportProblemEmailButton.setOnClickListener {
            // A mailto URI with ACTION_SENDTO limits the choice to apps that handle email.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                val emailAddress = "mailto:${getString(R.string.controlCenterEmail)}"
                data = Uri.parse(emailAddress)
            }
            startActivity(intent)
        }
    }

    /**
     * Maps the checked button id to the category code sent in the payload: payment 1, technology
     * 2, cleanliness 3. When no button is checked the group reports -1, which, like any other id,
     * falls to -1.
     */
    private fun getChosenIncidentCategory(chosenId: Int): Int {
        return when (chosenId) {
            binding.problemInPayment.id -> 1
            binding.problemInTech.id -> 2
            binding.problemWithCleanliness.id -> 3
            else -> -1
        }
    }

    /**
     * Reads the group's checked button, not the clicked view. Each valid click replaces the send
     * listener, so the category chosen last is the one sent. The timestamp is taken when send is
     * pressed, not when a category is chosen.
     */
    fun onRadioButtonClicked(view: View) {
        val chosenIncidentCategory = getChosenIncidentCategory(binding.radioGroup.checkedRadioButtonId)

        if(chosenIncidentCategory > 0) {
            binding.sendProblemButton.setOnClickListener {
                val lavatoryId = lavatory.lavatoryID
                val currentTime = Date().currentDateString()
                incidentPayload = IncidentPayload(lavatoryId, chosenIncidentCategory, currentTime)
                presenter.postIncident(incidentPayload)
            }
            binding.sendProblemButton.setBackgroundResource(R.drawable.rounded_button_blue)
            binding.sendProblemButton.contentDescription = getString(R.string.incidentButtonAccessibilityHint)
        }
    }
}
