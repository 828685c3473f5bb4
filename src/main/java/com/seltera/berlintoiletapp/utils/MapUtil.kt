/*
 * Map-screen helpers that turn coordinates and lavatory data into display text, pin images and
 * request parameters, reading strings through the held Context. Distance text uses
 * DistanceCalculator and switches between metres and kilometres; duration text switches between
 * minutes and hours. Pins are picked in two steps: getMarkerIconColor derives a colour from the
 * lavatory, then getMarkerIcon maps that colour and the selection state to a mipmap resource.
 */
package com.seltera.berlintoiletapp.utils

import android.Manifest
import android.app.Activity
import android.content.Context

import androidx.core.app.ActivityCompat

import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.customviews.CustomMarker
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.http.PlaceApiModel.isOperational
import com.seltera.berlintoiletapp.root.Constants
import com.google.android.gms.maps.model.LatLng

import java.util.HashMap

class MapUtil(val context: Context) {

    /**
     * Keys are origin, destination, sensor, mode and key; each coordinate is written as "lat,
     * lng", for example "52.52, 13.40".
     */
    fun getDirectionPayload(origin: LatLng, dest: LatLng) : Map<String, String> {
        val start = "${origin.latitude}, ${origin.longitude}"
        val end = "${dest.latitude}, ${dest.longitude}"
        val apiKey = context.resources.getString(R.string.google_api_key)
        val payload: MutableMap<String, String> = HashMap()
        payload["origin"] = start
        payload["destination"] = end
        payload["sensor"] = "false"
        payload["mode"] = "walking"
        payload["key"] = apiKey
        return payload
    }

    /**
     * Throws ClassCastException unless context is an Activity; the answer arrives in that
     * Activity's onRequestPermissionsResult with request code 1.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(context as Activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1)
    }

    fun getDistanceText(baseLocation: LatLng, lavatory: Lavatory) : String {
        val distanceBetweenTwoPoints = DistanceCalculator.distanceBetweenTwoPoints(baseLocation, LatLng(lavatory.latitude, lavatory.longitude))
        // Below Constants.Measurements.Kilometer the whole-metre value is shown with "m";
        // otherwise the quotient by it gets two decimals and "km", with the decimal separator
        // taken from the default locale.
        return if (distanceBetweenTwoPoints < Constants.Measurements.Kilometer) {
            "$distanceBetweenTwoPoints m"
        } else {
            String.format("%.2f km", distanceBetweenTwoPoints / Constants.Measurements.Kilometer)
        }
    }

    fun getDurationText(value: Int) : String {
        // Values above one minute and below one hour show whole minutes; from one hour up, hours
        // plus leftover minutes; anything else, including zero or negatives, reads "1 min".
        return if (value > Constants.Time.minute && value < Constants.Time.hour) {
            "${value / Constants.Time.minute} min"
        } else if (value >= Constants.Time.hour) {
            "${value / Constants.Time.hour} h, ${(value % Constants.Time.hour) / Constants.Time.minute} min"
        } else {
            "1 min"
        }
    }

    fun getMarkerIconColor(customMarker: CustomMarker) : Constants.Color {
        // Requires mLavatory to be non-null; a non-operational lavatory is red even when it is
        // owned by Wall.
        val operational = customMarker.mLavatory!!.isOperational()
        return if (!operational) Constants.Color.RED
        else if (customMarker.mLavatory!!.isOwnedByWall) Constants.Color.BLUE
        else Constants.Color.GREY
    }

    /**
     * Any colour other than BLUE or GREY, RED included, falls back to the red pin.
     */
    fun getMarkerIcon(color: Constants.Color, isSelected: Boolean) : Int {
        return if (isSelected) {
            when(color) {
                Constants.Color.BLUE -> {
                    R.mipmap.pin_selected_blue
                }

                Constants.Color.GREY -> {
                    R.mipmap.pin_selected_grey
                }

                else -> {
                    R.mipmap.pin_selected_red
                }
            }
        } else {
            when(color) {
                Constants.Color.BLUE -> {
                    R.mipmap.map_pin_blue
                }

                Constants.Color.GREY -> {
                    R.mipmap.map_pin_grey
                }

                else -> {
                    R.mipmap.map_pin_red
                }
            }
        }
    }

    /**
     * Only codes 1 to 7 get a label; null or any other value leaves the title empty.
     */
    fun getToiletTitle(titleNumber: Int?) : String {
        var title = ""
        if (titleNumber == 1) {
            title = context.resources.getString(R.string.labelIDBerlinToilet)
        }
        if (titleNumber == 2) {
            title = context.resources.getString(R.string.labelIDCityToilet)
        }
        if (titleNumber == 3) {
            title = context.resources.getString(R.string.labelIDWCCenter)
        }
        if (titleNumber == 4) {
            title = context.resources.getString(R.string.labelIDUrinal)
        }
        if (titleNumber == 5) {
            title = context.resources.getString(R.string.labelIDWC)
        }
        if (titleNumber == 6) {
            title = context.resources.getString(R.string.labelIDWCOther)
        }
        if (titleNumber == 7) {
            title = context.resources.getString(R.string.labelIDToiletUnit)
        }
        return title
    }
}
