/*
 * Shows the lavatories loaded by the presenter as clustered markers on a Google map and in a
 * bottom-sheet list, and opens a detail page when either is tapped. Start-up runs in a fixed
 * order: injection, the consent check, the views, then the map fragment. Its onMapReady builds the
 * cluster manager before the presenter is attached and asked for data. GPS updates change the base
 * location, which re-sorts the list and is used for route requests whose duration goes to the
 * detail page. The markers list is shared by the clusters, the list and marker selection.
 */
package com.seltera.berlintoiletapp.activities.mapview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.activities.consent.ConsentActivity
import com.seltera.berlintoiletapp.adapters.CustomAdapter
import com.seltera.berlintoiletapp.customviews.CustomMarker
import com.seltera.berlintoiletapp.databinding.ActivityMainBinding
import com.seltera.berlintoiletapp.extensions.accessibilityIsEnabledOnPhone
import com.seltera.berlintoiletapp.extensions.loadFragment
import com.seltera.berlintoiletapp.extensions.shouldShowBottomSheet
import com.seltera.berlintoiletapp.fragments.DetailPageFragment
import com.seltera.berlintoiletapp.http.GoogleMapModel.DirectionResult
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.root.App
import com.seltera.berlintoiletapp.root.Constants
import com.seltera.berlintoiletapp.services.ConsentService
import com.seltera.berlintoiletapp.utils.LocationComparator
import com.seltera.berlintoiletapp.utils.MapUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import javax.inject.Inject

/**
 * Launcher screen: the lavatories as markers on the map and as a list, nearest first once the
 * user's location is known.
 */
class MapActivity : AppCompatActivity(), MapViewInterface.View, OnMapReadyCallback,
    BeforeClusterItemRenderedInterface, LavatoryListItemClickInterface, UpdateBaseLocationInterface,
    DetailPageFragment.OnDetailPageFragmentCompleteListener, LocationListener {

    @Inject
    lateinit var presenter: MapViewInterface.Presenter

    @Inject
    lateinit var consentService: ConsentService

    private lateinit var binding: ActivityMainBinding
    private lateinit var map: GoogleMap
    private lateinit var clusterManager: ClusterManager<CustomMarker>
    private lateinit var renderer: CustomClusteredMarker
    /**
     * Created on first use, once the activity exists as a context.
     */
    private val mapUtil: MapUtil by lazy { MapUtil(this) }
    /**
     * The markers of the last presenter result; the list and marker selection read their
     * lavatories from here.
     */
    private var markers: List<CustomMarker> = emptyList()
    /**
     * The marker shown with the selected icon, or null when none is.
     */
    private var selectedMarker: CustomMarker? = null

    /**
     * The default location stands for an unknown user position.
     */
    private var baseLocation: LatLng = Constants.Map.defaultLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).component.inject(this)

        // ConsentActivity opens the map again once a choice is stored.
        if (!consentService.hasSetConsentOption) {
            // Injection has already run because consentService is read here; without a stored
            // choice the map closes and returns before any view is set up.
            startActivity(Intent(this, ConsentActivity::class.java))
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.placesRecyclerView.layoutManager = LinearLayoutManager(this)
        if (shouldShowBottomSheet()) {
            BottomSheetBehavior.from(binding.placesNestedScrollView).state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (accessibilityIsEnabledOnPhone()) {
            binding.userLocationButton.visibility = View.GONE
            binding.userLocationButtonAccessibility.root.visibility = View.VISIBLE
        }
        binding.helpButton.setOnClickListener {
            startActivity(Intent(this, HelpPageActivity::class.java))
        }
        binding.userLocationButton.setOnClickListener { moveCameraToUser() }
        binding.userLocationButtonAccessibility.root.setOnClickListener { moveCameraToUser() }
        // The detail page counts as closed once the back stack becomes empty, however that
        // happens.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) onDetailPageClosed()
        }

        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.mapFragmentContainer, mapFragment).commit()
        // The map arrives asynchronously in onMapReady; everything that needs the map or the
        // cluster manager waits for it.
        mapFragment.getMapAsync(this)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        } else {
            // Location updates then start only if the permission result comes back with request
            // code 1.
            mapUtil.requestLocationPermission()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(Constants.Map.defaultLocation, Constants.Map.zoomLevel))
        // The camera target cannot leave the Berlin bounds.
        map.setLatLngBoundsForCameraTarget(Constants.Map.berlinBounds)

        clusterManager = ClusterManager(this, map)
        renderer = CustomClusteredMarker(this, map, clusterManager, this)
        clusterManager.renderer = renderer
        // Returning true consumes the click, so the map does not run its default marker handling
        // as well.
        clusterManager.setOnClusterItemClickListener { item ->
            showDetailPage(item.mLavatory)
            true
        }
        // The cluster manager reclusters when the camera stops and receives marker clicks, which
        // is how its item click listener gets called.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)

        // Attached only here because updateData writes to clusterManager, which is set a few lines
        // above.
        presenter.attachView(this)
        presenter.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        presenter.detachView()
    }

    override fun updateData(results: List<Lavatory>) {
        // A null street becomes an empty string in the marker.
        markers = results.map { lavatory ->
            CustomMarker(LatLng(lavatory.latitude, lavatory.longitude),
                mapUtil.getToiletTitle(lavatory.labelID), lavatory.address.street ?: "", lavatory)
        }
        // Clearing first makes each result replace the markers instead of adding to them;
        // cluster() then redraws at once.
        clusterManager.clearItems()
        clusterManager.addItems(markers)
        clusterManager.cluster()
        onBaseLocationChanged()
    }

    override fun onRouteReady(direction: DirectionResult) {
        // Takes the first leg of the first route, and any missing part gives a null duration; the
        // detail page gets it only if it is still shown.
        val duration = direction.routes.firstOrNull()?.legs?.firstOrNull()?.duration
        (supportFragmentManager.findFragmentByTag(DETAIL_PAGE_TAG) as? DetailPageFragment)
            ?.onDurationChanged(duration)
    }

    override fun onBeforeClusterItemRendered() {
        // Every marker is drawn with its plain icon; the selected one is marked after rendering.
    }

    override fun onLavatoryListItemClicked(lavatory: Lavatory?) {
        showDetailPage(lavatory)
    }

    /**
     * Rebuilds the list, nearest first, with distances from the current base location.
     */
    override fun onBaseLocationChanged() {
        // Lavatories of the current markers, skipping any marker without one, copied into a
        // mutable list so they can be sorted.
        val lavatories = ArrayList(markers.mapNotNull { it.mLavatory })
        // While the location is unknown the list keeps the order in which the presenter delivered
        // it.
        if (baseLocation != Constants.Map.defaultLocation) {
            lavatories.sortWith(LocationComparator(Location("base").apply {
                latitude = baseLocation.latitude
                longitude = baseLocation.longitude
            }))
        }
        binding.placesRecyclerView.adapter = CustomAdapter(this, lavatories, lavatories.size, baseLocation, this)
    }

    override fun onDetailPageFragmentComplete(mainViewHeight: Int) {
        // Bottom padding as tall as the detail page keeps the map's controls and camera centre
        // above that page.
        map.setPadding(0, 0, 0, mainViewHeight)
    }

    override fun onLocationChanged(location: Location) {
        baseLocation = LatLng(location.latitude, location.longitude)
        onBaseLocationChanged()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a result for request code 1 whose first permission is granted starts updates; a
        // refusal leaves the base location at its default.
        if (requestCode == 1 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        }
    }

    /**
     * Both callers run this only after the fine location permission has been checked or granted.
     */
    @Suppress("MissingPermission")
    private fun startLocationUpdates() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // A last known GPS fix, if there is one, is applied at once instead of waiting for the
        // first update.
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { onLocationChanged(it) }
        // Updates come no more often than every 10 000 ms and only after a move of at least 10 m.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 10f, this)
    }

    private fun moveCameraToUser() {
        // Before any location is known this centres on the default location.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(baseLocation, Constants.Map.zoomLevel))
    }

    private fun showDetailPage(lavatory: Lavatory?) {
        // A null lavatory opens nothing.
        lavatory ?: return
        // With no matching marker, selectMarker(null) only clears the previous selection.
        selectMarker(markers.find { it.mLavatory == lavatory })
        val fragment = DetailPageFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Constants.IntentExtras.lavatory, lavatory)
                putParcelable(Constants.IntentExtras.baseLocation, baseLocation)
            }
        }
        // The same tag lets onRouteReady find this page later.
        loadFragment(R.id.detailPageContainer, fragment, DETAIL_PAGE_TAG)
        // A route is requested only with a known position; otherwise the page opens without a
        // duration.
        if (baseLocation != Constants.Map.defaultLocation) {
            presenter.requestRoute(mapUtil.getDirectionPayload(baseLocation, LatLng(lavatory.latitude, lavatory.longitude)))
        }
    }

    private fun onDetailPageClosed() {
        binding.mapFragmentContainer.visibility = View.VISIBLE
        if (shouldShowBottomSheet()) {
            BottomSheetBehavior.from(binding.placesNestedScrollView).state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Undoes the padding set in onDetailPageFragmentComplete.
        map.setPadding(0, 0, 0, 0)
        selectMarker(null)
    }

    /**
     * Gives the marker its selected icon and the one selected before its plain icon again.
     */
    private fun selectMarker(marker: CustomMarker?) {
        // The old marker is reset before the new one is set, so selecting the same marker again
        // still leaves it selected.
        selectedMarker?.let { setMarkerIcon(it, false) }
        marker?.let { setMarkerIcon(it, true) }
        selectedMarker = marker
    }

    private fun setMarkerIcon(marker: CustomMarker, isSelected: Boolean) {
        val icon = mapUtil.getMarkerIcon(mapUtil.getMarkerIconColor(marker), isSelected)
        // If the renderer has no marker for this item, the icon is left unchanged.
        renderer.getMarker(marker)?.setIcon(BitmapDescriptorFactory.fromResource(icon))
    }

    companion object {
        private const val DETAIL_PAGE_TAG = "detailPage"
    }
}
