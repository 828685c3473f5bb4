/*
 * Checks the Bluetooth and location permissions, then searches for a stall through StallService
 * and unlocks it with a code built from the app instance id and the current time. The search and
 * the unlock form one RxJava chain that runs on an IO thread. Its results come back on the main
 * thread, where showMessage swaps the spinner for a single message label. The chain is held in a
 * CompositeDisposable that onDestroy clears, together with the stalls the service has found. The
 * feedback, help and close buttons work at any point of the search.
 */
package com.seltera.berlintoiletapp.activities.bluetooth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.activities.feedback.FeedbackActivity
import com.seltera.berlintoiletapp.activities.mapview.HelpPageActivity
import com.seltera.berlintoiletapp.bluetooth.Stall
import com.seltera.berlintoiletapp.bluetooth.StallService
import com.seltera.berlintoiletapp.bluetooth.StallUnlockCode
import com.seltera.berlintoiletapp.bluetooth.StallUnlockException
import com.seltera.berlintoiletapp.databinding.ActivityOpenToiletBinding
import com.seltera.berlintoiletapp.extensions.getInstanceId
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.Constants
import com.seltera.berlintoiletapp.utils.ResultCodes
import com.seltera.berlintoiletapp.utils.SharedPrefsUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Finds the nearest stall over Bluetooth LE and unlocks it with the paid token.
 */
class OpenToiletActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOpenToiletBinding
    private lateinit var stallService: StallService
    private val subscription = CompositeDisposable()

    /**
     * From Android 12 (API 31) scanning and connecting need their own runtime permissions, so the
     * array has three entries there; older versions need only fine location.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenToiletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        stallService = StallService(this)
        // May be null; it is handed to the feedback screen as it is.
        val lavatory = intent.getParcelableExtra<Lavatory>(Constants.IntentExtras.lavatory)

        binding.openToiletScreenFeedbackButton.setOnClickListener {
            val intent = Intent(this, FeedbackActivity::class.java)
            intent.putExtra(Constants.IntentExtras.lavatory, lavatory)
            startActivity(intent)
        }
        binding.aboutToiletButtonWrapperOpenToiletView.setOnClickListener {
            startActivity(Intent(this, HelpPageActivity::class.java))
        }
        binding.closeOpenToiletButton.setOnClickListener {
            setResult(ResultCodes.OPEN_TOILET_CLOSED_VIEW_RESULT_CODE, Intent())
            finish()
        }

        // The search starts at once only when every permission in the array is already granted;
        // otherwise it waits for onRequestPermissionsResult.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            openToilet()
        } else {
            ActivityCompat.requestPermissions(this, permissions, BLUETOOTH_PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass.
        if (requestCode != BLUETOOTH_PERMISSION_REQUEST_CODE) return
        // An empty result array, as when the request is cancelled, counts as refused, and so does
        // any single denied permission; the search never starts then and the permission message is
        // shown.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openToilet()
        } else {
            showMessage(getString(R.string.openToiletPermissionMessage))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes a running search or unlock, so no callback reaches the views of a destroyed
        // screen.
        subscription.clear()
        stallService.clearKnownStalls()
    }

    private fun openToilet() {
        binding.progressBarOpenToilet.visibility = View.VISIBLE
        binding.searchingForToiletsLabel.visibility = View.VISIBLE
        binding.openToiletMessageLabel.visibility = View.GONE
        // Set only once a stall is found, so the error handler can tell a failed search from a
        // failed unlock.
        var stall: Stall? = null
        // The found stall is unlocked with a code from the app instance id and the current time;
        // success and failure both end in showMessage on the main thread.
        subscription.add(stallService.findStallToOpen()
            .doOnSuccess { stall = it }
            .flatMapCompletable { it.unlock(StallUnlockCode(getInstanceId(), Date())) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The paid token is used up once the door opens.
                SharedPrefsUtil(this).hasLavatoryToken = false
                showMessage(getString(R.string.openToiletOpenedMessage))
            }, { error ->
                showMessage(when {
                    // No stall arrived before the error, so the search itself failed.
                    stall == null -> getString(R.string.openToiletNoStallMessage)
                    // The stall's own unlock error code is put into the message text.
                    error is StallUnlockException -> getString(R.string.openToiletUnlockErrorMessage, error.code.toString())
                    else -> getString(R.string.openToiletErrorMessage)
                })
            }))
    }

    /**
     * Reverses the visibility set at the start of openToilet, so either the spinner with its label
     * or the message is shown.
     */
    private fun showMessage(message: String) {
        binding.progressBarOpenToilet.visibility = View.GONE
        binding.searchingForToiletsLabel.visibility = View.GONE
        binding.openToiletMessageLabel.visibility = View.VISIBLE
        binding.openToiletMessageLabel.text = message
    }

    companion object {
        private const val BLUETOOTH_PERMISSION_REQUEST_CODE = 3
    }
}
