/*
 * Shows the detail card for one lavatory taken from the fragment arguments, along with an optional
 * base location, and adjusts the host activity's layout around it. onCreate reads the arguments.
 * onViewCreated fills the card through one of two branches chosen by isOwnedByWall. onStart adds
 * the walking distance, and the host pushes the walking duration later through onDurationChanged.
 * The pay button switches between paying and opening the door: PaymentActivity and
 * OpenToiletActivity report back through onActivityResult, and the hasLavatoryToken flag in
 * SharedPrefsUtil decides which mode is shown. The host must implement
 * OnDetailPageFragmentCompleteListener, and it receives the card height after each resume.
 */
package com.seltera.berlintoiletapp.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.activities.bluetooth.OpenToiletActivity
import com.seltera.berlintoiletapp.activities.feedback.FeedbackActivity
import com.seltera.berlintoiletapp.activities.mapview.DurationChangedInterface
import com.seltera.berlintoiletapp.activities.mapview.HelpPageActivity
import com.seltera.berlintoiletapp.activities.payment.PaymentActivity
import com.seltera.berlintoiletapp.bluetooth.StallService
import com.seltera.berlintoiletapp.databinding.MarkerDetailPageBinding
import com.seltera.berlintoiletapp.extensions.accessibilityIsEnabledOnPhone
import com.seltera.berlintoiletapp.extensions.isTablet
import com.seltera.berlintoiletapp.extensions.shouldShowBottomSheet
import com.seltera.berlintoiletapp.http.GoogleMapModel.Duration
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.Constants
import com.seltera.berlintoiletapp.utils.MapUtil
import com.seltera.berlintoiletapp.utils.RequestCodes
import com.seltera.berlintoiletapp.utils.ResultCodes
import com.seltera.berlintoiletapp.utils.SharedPrefsUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Implementing DurationChangedInterface lets the host deliver a route duration after the card is
 * already on screen.
 */
class DetailPageFragment : Fragment(), DurationChangedInterface {

    /**
     * Callback to the host activity, which receives the laid-out height of toiletDetailPageWrapper
     * in pixels.
     */
    interface OnDetailPageFragmentCompleteListener {
        fun onDetailPageFragmentComplete(mainViewHeight: Int)
    }

    /**
     * Stays null when the argument is absent or fails to unparcel. updateFragmentUI then skips the
     * whole card, and only the close button is wired.
     */
    private var lavatory: Lavatory? = null
    /**
     * Null or equal to Constants.Map.defaultLocation means there is no real user position. In both
     * cases distance and duration are not filled in.
     */
    private var baseLocation: LatLng? = null
    private var onCompleteListener: OnDetailPageFragmentCompleteListener? = null
    /**
     * Created on first use from the attached activity, so the first access has to happen while the
     * fragment is attached.
     */
    private val mapUtil: MapUtil by lazy { MapUtil(activity as Context) }
    private var stallService: StallService? = null
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, and this includes onActivityResult.
     */
    lateinit var binding: MarkerDetailPageBinding

    /**
     * Runs before onCreate, so the listener and stallService exist before any view work starts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        stallService = StallService(context)

        try {
            // A host that does not implement the listener fails here immediately. The exception is
            // rethrown with a message that names the missing interface.
            onCompleteListener = context as OnDetailPageFragmentCompleteListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnDetailPageFragmentCompleteListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = MarkerDetailPageBinding.inflate(inflater, container, false)
        // setLayout changes views that belong to the activity, so the activity's layout is
        // adjusted before this fragment's view is returned.
        setLayout()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base location is read only when a lavatory argument exists. Without a lavatory, both
        // fields stay null.
        if (arguments != null && arguments?.get(Constants.IntentExtras.lavatory) != null) {
            try {
                lavatory = arguments?.getParcelable(Constants.IntentExtras.lavatory)
            } catch (e: BadParcelableException) {
                // A corrupt parcel is logged through Sentry's logcat adapter, and the fragment
                // carries on with lavatory still null.
                SentryLogcatAdapter.e("parcelable error", e.message, e)
            }
            if (arguments?.get(Constants.IntentExtras.baseLocation) != null) {
                try {
                    baseLocation = arguments?.getParcelable(Constants.IntentExtras.baseLocation)
                } catch (e: BadParcelableException) {
                    SentryLogcatAdapter.e("parcelable error", e.message, e)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card is filled only after the view exists, because every helper writes into binding.
        updateFragmentUI()
    }

    override fun onStart() {
        super.onStart()
        // The distance is recomputed on every start, so it follows any baseLocation that is
        // already set.
        checkBaseLocation()
    }

    override fun onResume() {
        super.onResume()
        // Sends the wrapper height to the host every time the fragment resumes, not just once, as
        // soon as the wrapper has been laid out.
        binding.toiletDetailPageWrapper.doOnLayout { onCompleteListener?.onDetailPageFragmentComplete(it.height) }

    }

    /**
     * Three cases. With a bottom sheet, the places sheet is made hideable and hidden. On a phone,
     * or on a phone with accessibility enabled, the map container is hidden and the detail layout
     * fills the parent. On a tablet without accessibility, nothing changes.
     */
    private fun setLayout() {
        if (requireActivity().shouldShowBottomSheet()) {
            BottomSheetBehavior.from(
                requireActivity().findViewById<View>(R.id.placesNestedScrollView)
            ).apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        } else if (!requireActivity().isTablet() || requireActivity().accessibilityIsEnabledOnPhone()) {
            // GONE removes the map from layout entirely, so the detail layout can take the full
            // space.
            requireActivity().findViewById<View>(R.id.mapFragmentContainer).visibility =
                View.GONE
            binding.toiletDetailLayout.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                // With accessibility on, the top margin is 0. Otherwise it equals the topBar's
                // current height, which keeps the card below the bar.
                topMargin = if (requireActivity().accessibilityIsEnabledOnPhone()) {
                    0
                } else {
                    requireActivity().findViewById<View>(R.id.topBar).height
                }
            }
        }
    }

    override fun onDurationChanged(duration: Duration?) {
        // The default location means there is no real user position, and a route may come without
        // a duration. In either case the update is ignored, so the "-" placeholder set in
        // updateFragmentUI stays on screen.
        if (baseLocation == Constants.Map.defaultLocation || duration == null) { return }
        // duration.value is turned into display text by MapUtil. The same text follows the
        // accessibility hint in contentDescription, so screen readers hear "hint. duration".
        val toiletDurationText = mapUtil.getDurationText(duration.value)
        binding.distanceAndDurationLayout.toiletWalkDuration.text = toiletDurationText
        binding.distanceAndDurationLayout.toiletWalkDuration.contentDescription =
            "${getText(R.string.durationLabelAccessibilityHint)}. $toiletDurationText"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the payment and open-toilet request codes are handled. Any other result is ignored.
        if (requestCode == RequestCodes.PAYMENT_REQUEST_CODE) {
            when (resultCode) {
                ResultCodes.PAYMENT_SUCCEEDED_RESULT_CODE -> {
                    context?.run {
                        // The token flag is written before the button switches, so later calls to
                        // setPaymentIcons and onActivityResult show the open-door mode as well.
                        SharedPrefsUtil(requireContext()).hasLavatoryToken = true
                        switchPayButtonToOpenDoorButton()
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.labelSuccessTitle))
                            .setMessage(getString(R.string.labelSuccessMessage))
                            .setPositiveButton(getString(R.string.labelOkButtonTitle)) { _, _ -> }
                            .show()
                    }

                }
                ResultCodes.PAYMENT_CANCELLED_RESULT_CODE -> {
                    // A cancelled payment only shows an error dialog. The button keeps its pay
                    // mode and its listener.
                    AlertDialog.Builder(context)
                        .setTitle(getString(R.string.labelGenericPaymentErrorTitle))
                        .setMessage(getString(R.string.labelGenericPaymentErrorMessage))
                        .setPositiveButton(android.R.string.yes) { _, _ -> }
                        .show()
                }
                // When the payment screen was simply closed, the card stays exactly as it was.
                ResultCodes.PAYMENT_CLOSED_RESULT_CODE -> Unit //Nothing to do here
            }
        } else if (requestCode == RequestCodes.OPEN_TOILET_REQUEST_CODE && resultCode == ResultCodes.OPEN_TOILET_CLOSED_VIEW_RESULT_CODE) {
            context?.run {
                // After the open-toilet screen closes, the button is synced to the stored flag. A
                // false or null flag turns it back into the pay button.
                if (SharedPrefsUtil(requireContext()).hasLavatoryToken == true) {
                    switchPayButtonToOpenDoorButton()
                } else {
                    switchOpenDoorButtonToPayButton()
                }
            }
        }
    }

    private fun switchPayButtonToOpenDoorButton() {
        // Only the label and listener change. The colours already set on payButton are kept.
        binding.payButton.text = getString(R.string.labelShowOpenToiletView)
        binding.payButton.setOnClickListener {
            val intent = Intent(context, OpenToiletActivity::class.java)
            intent.putExtra(Constants.IntentExtras.lavatory, lavatory)
            // CLEAR_TOP brings an existing OpenToiletActivity to the front and clears any
            // activities above it, instead of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivityForResult(intent, RequestCodes.OPEN_TOILET_REQUEST_CODE)
        }
    }

    private fun switchOpenDoorButtonToPayButton() {
        // Reverse of switchPayButtonToOpenDoorButton. Its result comes back under
        // PAYMENT_REQUEST_CODE and is handled in onActivityResult.
        binding.payButton.text = getString(R.string.payNavigateButtonLabel)
        binding.payButton.setOnClickListener {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(Constants.IntentExtras.lavatory, lavatory)
            startActivityForResult(intent, RequestCodes.PAYMENT_REQUEST_CODE)
        }
    }

    /**
     * Shows the walking distance to the lavatory, unless the base location
     * is missing or equal to the default location.
     */
    private fun checkBaseLocation() {
        if (baseLocation == null || baseLocation == Constants.Map.defaultLocation) return
        // Both positions are passed to MapUtil. The resulting text also follows the accessibility
        // hint in contentDescription.
        mapUtil.getDistanceText(baseLocation!!, lavatory!!).also { distanceBetweenUserAndToiletText ->
            binding.distanceAndDurationLayout.toiletMetersToWalk.text =
                distanceBetweenUserAndToiletText
            binding.distanceAndDurationLayout.toiletMetersToWalk.contentDescription =
                "${getText(R.string.distanceLabelAccessibilityHint)}. $distanceBetweenUserAndToiletText"
        }
    }

    private fun updateFragmentUI() {
        if (requireContext().accessibilityIsEnabledOnPhone()) {
            // Height is changed on the existing layout params before the first layout, so the
            // wrapper fills its parent when accessibility is on.
            binding.toiletDetailPageWrapper.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        }

        // isOwnedByWall picks the branch. The wall branch adds price, payment methods, the about
        // button and the operational-state handling.
        lavatory?.let { lavatory ->
            if (lavatory.isOwnedByWall) {
                setupWallLavatoryInfo()
            } else {
                setupOtherProvidersLavatoryInfo()
            }

            // The placeholders are set here. checkBaseLocation and onDurationChanged both return
            // early for the default location, so "-" is never overwritten.
            if (baseLocation == Constants.Map.defaultLocation) {
                binding.distanceAndDurationLayout.toiletWalkDuration.text = "-"
                binding.distanceAndDurationLayout.toiletMetersToWalk.text = "-"
            }
        }
        // Runs even when lavatory is null, so the card can always be closed.
        setupCloseButton()
    }

    private fun setupOtherProvidersLavatoryInfo() {
        // The grey logo is the default for this branch. It becomes red below when operationalState
        // is 2.
        binding.toiletLogo.setImageDrawable(
            ResourcesCompat.getDrawable(
                requireActivity().resources, R.drawable.wc_circle_grey_big, null
            )
        )

        setToiletTitle()

        // Both icons start as GONE. The checks below then switch each one to VISIBLE or to
        // INVISIBLE, which keeps its space in the row.
        binding.toiletAccessibilityLogo.visibility = View.GONE
        binding.toiletChangingTableIcon.visibility = View.GONE

        setLavatoryAddress()

        lavatory!!.also { lavatory ->
            if (lavatory.isHandicappedAccessible) binding.toiletAccessibilityLogo.visibility =
                View.VISIBLE else binding.toiletAccessibilityLogo.visibility = View.INVISIBLE
            if (lavatory.hasChangingTable) binding.toiletChangingTableIcon.visibility =
                View.VISIBLE else binding.toiletChangingTableIcon.visibility = View.INVISIBLE
        }
        // This branch has no payment rows and no pay button. The feedback button is INVISIBLE
        // rather than GONE, so the button row keeps its spacing.
        binding.paymentMethodsWrapper.visibility = View.GONE
        binding.payButton.visibility = View.GONE
        binding.feedbackButton.visibility = View.INVISIBLE
        setButtonColors(
            binding.directionsButton,
            R.color.white,
            R.drawable.rounded_button_blue
        )

        binding.directionsButton.setOnClickListener {
            // The directions link uses the user position as saddr and the lavatory as daddr, for
            // example saddr=52.5,13.4&daddr=52.51,13.38. Without a baseLocation saddr is left out, so
            // Maps starts from the device's own position.
            val uri =
                "http://maps.google.com/maps?${baseLocation?.let { "saddr=${it.latitude},${it.longitude}&" } ?: ""}" +
                        "daddr=${lavatory!!.latitude},${lavatory!!.longitude}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        }

        // When operationalState is 2, the status text and red logo are shown. Unlike the wall
        // branch, the directions button stays active.
        if (lavatory!!.operationalState != 2) {
            binding.toiletOperationStatus.visibility = View.GONE
        } else {
            binding.toiletOperationStatus.visibility = View.VISIBLE
            binding.toiletLogo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    requireActivity().resources, R.drawable.wc_circle_red_big, null
                )
            )
        }
    }

    private fun setupWallLavatoryInfo() {
        // The blue logo is the default for this branch. setOperationalStatusWallLavatory replaces
        // it with red when operationalState is 2.
        binding.toiletLogo.setImageDrawable(
            ResourcesCompat.getDrawable(
                requireActivity().resources, R.drawable.wc_circle_blue_big, null
            )
        )

        setToiletTitle()

        // The about button appears only when the displayed title equals the MapUtil title for
        // label 1. It relies on setToiletTitle having run first.
        if (binding.toiletTitle.text == mapUtil.getToiletTitle(1)) {
            binding.aboutToiletButtonWrapperDetailView.visibility = View.VISIBLE
            binding.aboutToiletButtonWrapperDetailView.setOnClickListener {
                startActivity(Intent(context, HelpPageActivity::class.java))
            }
        }

        setLavatoryAddress()

        lavatory!!.also { lavatory ->
            binding.toiletPrice.text = "${lavatory.price} €"
            // The spoken price uses the same "<price> €" text as the label when the price is above
            // 0. A price of 0 or below uses the free-access hint.
            binding.toiletPrice.contentDescription = String.format(
                getString(R.string.priceLabelAccessibilityHint),
                if (lavatory.price > 0) {
                    "${lavatory.price} €"
                } else {
                    getString(R.string.priceLabelFreeAccesibilityHint)
                }
            )

            if (lavatory.isHandicappedAccessible) binding.toiletAccessibilityLogo.visibility =
                View.VISIBLE else binding.toiletAccessibilityLogo.visibility = View.INVISIBLE
            if (lavatory.hasChangingTable) binding.toiletChangingTableIcon.visibility =
                View.VISIBLE else binding.toiletChangingTableIcon.visibility = View.INVISIBLE

            // Order matters. Payment icons set up payButton first, and for operationalState 2 the
            // following call greys it out and removes its listener.
            setPaymentIcons()
            setOperationalStatusWallLavatory()
        }
    }

    private fun setToiletTitle() {
        // A null labelID is passed through to MapUtil. When it returns an empty title, a generic
        // label is chosen by isOwnedByWall.
        val toiletTitle = mapUtil.getToiletTitle(lavatory?.labelID)
        if (toiletTitle == "") {
            if (lavatory!!.isOwnedByWall) {
                binding.toiletTitle.text = getString(R.string.labelIDCityToilet)
            } else {
                binding.toiletTitle.text = getString(R.string.labelIDWCOther)
            }
        } else {
            binding.toiletTitle.text = toiletTitle
        }
    }

    private fun setPaymentIcons() {
        // Each of the three payment rows is either filled with icon, label and spoken hint, or
        // removed with GONE. A lavatory with no payment methods leaves an empty, visible wrapper.
        binding.paymentMethodsWrapper.visibility = View.VISIBLE
        lavatory!!.also { lavatory ->
            if (lavatory.canBePayedWithCoins) {
                binding.paymentCoins.paymentXml.visibility = View.VISIBLE
                binding.paymentCoins.paymentImg.setImageResource(R.mipmap.euro_coin)
                binding.paymentCoins.paymentText.text = this.resources.getText(R.string.coinsLabel)
                binding.paymentCoins.paymentXml.contentDescription =
                    this.resources.getText(R.string.coinsLabelAccessibilityHint)
            } else {
                binding.paymentCoins.paymentXml.visibility = View.GONE
            }

            // In-app payment also controls payButton, which is shown only when this method is
            // supported.
            if (lavatory.canBePayedInApp) {
                binding.paymentApp.paymentXml.visibility = View.VISIBLE
                binding.paymentApp.paymentImg.setImageResource(R.mipmap.phone_payment_icon)
                binding.paymentApp.paymentText.text = this.resources.getText(R.string.appLabel)
                binding.paymentApp.paymentXml.contentDescription =
                    this.resources.getText(R.string.appLabelAccessibilityHint)
                binding.payButton.visibility = View.VISIBLE
                context?.run {
                    // A stored token starts the button in open-door mode. Any other value, null
                    // included, sets up the pay mode.
                    when (SharedPrefsUtil(requireContext()).hasLavatoryToken) {
                        true -> switchPayButtonToOpenDoorButton()
                        else -> {
                            setButtonColors(
                                binding.payButton,
                                R.color.lightBlue,
                                R.drawable.rounded_button_blue_stroke
                            )
                            binding.payButton.setOnClickListener { _ ->
                                val intent = Intent(context, PaymentActivity::class.java)
                                intent.putExtra(Constants.IntentExtras.lavatory, lavatory)
                                // SINGLE_TOP reuses a PaymentActivity that is already on top,
                                // instead of starting a new one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivityForResult(intent, RequestCodes.PAYMENT_REQUEST_CODE)
                            }
                        }
                    }
                }
            } else {
                binding.paymentApp.paymentXml.visibility = View.GONE
                binding.payButton.visibility = View.GONE
            }

            if (lavatory.canBePayedWithNFC) {
                binding.paymentNFC.paymentXml.visibility = View.VISIBLE
                binding.paymentNFC.paymentImg.setImageResource(R.mipmap.contactless_icon)
                binding.paymentNFC.paymentText.text = this.resources.getText(R.string.contactlessLabel)
                binding.paymentNFC.paymentXml.contentDescription =
                    this.resources.getText(R.string.contactlessLabelAccessibilityHint)
            } else {
                binding.paymentNFC.paymentXml.visibility = View.GONE
            }
        }
    }

    private fun setOperationalStatusWallLavatory() {
        // Any state other than 2 keeps feedback and directions active. State 2 turns the logo red,
        // shows the status text and greys out pay, feedback and directions.
        if (lavatory!!.operationalState != 2) {
            binding.toiletOperationStatus.visibility = View.GONE
            setButtonColors(
                binding.feedbackButton,
                R.color.lightBlue,
                R.drawable.rounded_button_blue_stroke
            )
            binding.feedbackButton.setOnClickListener {
                val intent = Intent(context, FeedbackActivity::class.java)
                intent.putExtra(Constants.IntentExtras.lavatory, lavatory)
                startActivity(intent)
            }
            setButtonColors(
                binding.directionsButton,
                R.color.white,
                R.drawable.rounded_button_blue
            )
            // Same link as in the other-provider branch: saddr is added only when baseLocation is
            // set, and daddr always holds the lavatory coordinates.
            binding.directionsButton.setOnClickListener {
                val uri =
                    "http://maps.google.com/maps?${baseLocation?.let { "saddr=${it.latitude},${it.longitude}&" } ?: ""}" +
                            "daddr=${lavatory!!.latitude},${lavatory!!.longitude}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            }
        } else {
            binding.toiletOperationStatus.visibility = View.VISIBLE
            binding.toiletLogo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    requireActivity().resources, R.drawable.wc_circle_red_big, null
                )
            )
            setButtonColors(
                binding.payButton,
                R.color.mediumGrey,
                R.drawable.rounded_button_grey_stroke
            )
            // Clearing the listener makes the greyed pay button do nothing, including any
            // open-door action set earlier in setPaymentIcons.
            binding.payButton.setOnClickListener(null)
            setButtonColors(
                binding.feedbackButton,
                R.color.mediumGrey,
                R.drawable.rounded_button_grey_stroke
            )
            binding.feedbackButton.setOnClickListener(null)
            setButtonColors(
                binding.directionsButton,
                R.color.mediumGrey,
                R.drawable.rounded_button_grey_stroke
            )
            binding.directionsButton.setOnClickListener(null)
        }
    }

    /**
     * The background is always set. The text colour is applied only while the fragment has a
     * context, because it is resolved from resources.
     */
    private fun setButtonColors(button: Button, textColor: Int, drawableStyle: Int) {
        button.setBackgroundResource(drawableStyle)
        context?.let {
            val color = ContextCompat.getColor(requireContext(), textColor)
            button.setTextColor(color)
        }
    }

    private fun setLavatoryAddress() {
        // Only the street is shown. The spoken text puts the address hint before it.
        binding.toiletAddress.text = lavatory!!.address.street
        binding.toiletAddress.contentDescription =
            "${getText(R.string.lavatoryAddressAccessibilityHint)}. ${lavatory!!.address.street}"
    }

    private fun setupCloseButton() {
        // Closing goes through the activity's back handling, so the host decides what happens,
        // such as popping this fragment.
        binding.closeButton.setOnClickListener { requireActivity().onBackPressed() }
        // The close button is made visible only when accessibility is on. Otherwise it keeps the
        // visibility set in the layout.
        if (requireContext().accessibilityIsEnabledOnPhone()) {
            binding.closeButton.visibility = View.VISIBLE
        }
    }
}
