package com.seltera.berlintoiletapp.activities.consent

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.activities.mapview.MapActivity
import com.seltera.berlintoiletapp.databinding.ActivityConsentBinding
import com.seltera.berlintoiletapp.root.App
import com.seltera.berlintoiletapp.services.ConsentService
import javax.inject.Inject

/*
 * The user is presented with a Consent Page that explains what we do and that we collect (only with consent)
 * anonymous crash data to help us find and fix bugs early.
 * Accepting or rejecting stores the choice and then opens the map.
 */
class ConsentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConsentBinding

    @Inject
    lateinit var consentService: ConsentService

    /**
     * Injection runs after setContentView and before any listener is set, so consentService is
     * ready before a button can be tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as App).component.inject(this)

        // The flag-taking fromHtml overload exists only from API 24; older devices use the
        // deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.consentText.text =
                Html.fromHtml(getString(R.string.consentDescription), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.consentText.text = Html.fromHtml(getString(R.string.consentDescription))
        }
        // Without LinkMovementMethod, links in the HTML consent text render but cannot be tapped.
        binding.consentText.movementMethod = LinkMovementMethod.getInstance()

        binding.consentAcceptButton.setOnClickListener(consentAction(true))
        binding.consentRejectButton.setOnClickListener(consentAction(false))
    }

    /**
     * @param consent whether the user allows error tracking
     * @return a method block, that can be used as an onClickListener for a button
     */
    private fun consentAction(consent: Boolean) : (View) -> Unit {
        // Stores the choice before opening the map, then finishes so Back does not return to the
        // consent page.
        return {
            consentService.hasAllowedErrorTracking = consent
            startActivity(Intent(this, MapActivity::class.java))
            finish()
        }
    }

}
