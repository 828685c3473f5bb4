/*
 * Shows a rating screen for one lavatory, which arrives as a parcelable intent extra, with three
 * ratings: cleanness, facilities and payment. Once all three ratings are above zero, the send
 * button turns blue and builds a FeedbackPayload for the injected presenter. The presenter answers
 * through the View methods, either by opening the thank-you screen or by showing an alert that
 * closes this screen.
 */
package com.seltera.berlintoiletapp.activities.feedback

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.activities.report.IncidentActivity
import com.seltera.berlintoiletapp.databinding.ActivityFeedbackBinding
import com.seltera.berlintoiletapp.extensions.currentDateString
import com.seltera.berlintoiletapp.http.PlaceApiModel.FeedbackPayload
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.App
import com.seltera.berlintoiletapp.root.Constants
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Date
import javax.inject.Inject

class FeedbackActivity : AppCompatActivity(), FeedbackInterface.View, RatingBar.OnRatingBarChangeListener {

    private lateinit var binding: ActivityFeedbackBinding

    @Inject
    lateinit var presenter: FeedbackInterface.Presenter

    /**
     * Set from the intent in onCreate, then used both for the report extra and for the payload's
     * lavatory ID.
     */
    private lateinit var lavatory: Lavatory

    private val tag: String = FeedbackActivity::class.java.name

    private lateinit var feedbackPayload: FeedbackPayload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as App).component.inject(this)

        // If the extra can't be unparcelled, the error goes to Sentry and onCreate returns early,
        // so no button or rating listeners get wired.
        try {
            lavatory = intent.extras!!.getParcelable(Constants.IntentExtras.lavatory)!!
        } catch (exception: BadParcelableException) {
            SentryLogcatAdapter.e("parcelable error", exception.message, exception)
            return
        }

        // Passes the same lavatory on, so the incident screen reports against this lavatory.
        binding.reportProblemButton.setOnClickListener {
            val intent = Intent(this, IncidentActivity::class.java)
            intent.putExtra(Constants.IntentExtras.lavatory, lavatory)
            startActivity(intent)
        }

        binding.closeFeedbackButton.setOnClickListener {
            finish()
        }

        // All three bars share this activity as listener, so any change re-checks every bar.
        binding.let {
            it.ratingBarCleanness.onRatingBarChangeListener = this
            it.ratingBarFacilities.onRatingBarChangeListener = this
            it.ratingBarPayment.onRatingBarChangeListener = this
        }
    }

    /**
     * The view is attached on each resume and detached only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun setLoading(isLoading: Boolean) {
        println("is loading $isLoading")
    }

    /**
     * Finishing first removes this screen from the back stack, so going back from the thank-you
     * page skips the rating form.
     */
    override fun onFeedbackReady(response: Any) {
        finish()
        startActivity(Intent(this, ThankYouActivity::class.java))
    }

    /**
     * The message is a string resource ID used as the dialog title, and pressing OK also closes
     * this screen.
     */
    override fun showSnackBar(message: Int) {
        println("$tag alert with $message")
        AlertDialog.Builder(this).create().run {
            setTitle(message)
            setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> finish() }
            show()
        }
    }

    /**
     * Enables sending only when every bar is above zero; for example, ratings 3, 0 and 5 give a
     * grey button with its click listener removed.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (binding.ratingBarCleanness.rating > 0 &&
            binding.ratingBarFacilities.rating > 0 &&
            binding.ratingBarPayment.rating > 0) {
            binding.sendFeedbackButton.run {
                setBackgroundResource(R.drawable.rounded_button_blue)
                contentDescription = getString(R.string.feedbackButtonAccessibilityHint)
                // Ratings are read when the button is clicked, not when it is enabled, and toInt
                // truncates, so 3.5 stars is sent as 3.
                setOnClickListener {
                    val lavatoryID = lavatory.lavatoryID
                    val cleanness = binding.ratingBarCleanness.rating.toInt()
                    val facilities = binding.ratingBarFacilities.rating.toInt()
                    val payment = binding.ratingBarPayment.rating.toInt()
                    val currentDate = Date().currentDateString()
                    feedbackPayload = FeedbackPayload(lavatoryID, cleanness, facilities, payment, currentDate)
                    presenter.postFeedBack(feedbackPayload)
                }
            }
        } else {
            binding.sendFeedbackButton.run {
                setBackgroundResource(R.drawable.rounded_button_grey)
                contentDescription = getString(R.string.disabledFeedbackButtonAccessibilityHint)
                setOnClickListener(null)
            }
        }
    }
}
