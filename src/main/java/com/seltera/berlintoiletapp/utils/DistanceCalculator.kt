/*
 * Measures the straight-line distance in whole metres between two map coordinates using Android's
 * Location.distanceTo.
 */
package com.seltera.berlintoiletapp.utils

import android.location.Location

import com.google.android.gms.maps.model.LatLng

object DistanceCalculator {
    fun distanceBetweenTwoPoints(startLocation: LatLng, endLocation: LatLng) : Int {
        val locationA = Location("current")
        locationA.latitude = startLocation.latitude
        locationA.longitude = startLocation.longitude

        val locationB = Location("result")
        locationB.latitude = endLocation.latitude
        locationB.longitude = endLocation.longitude

        // distanceTo gives float metres and toInt truncates, so 999.9 m becomes 999.
        return locationA.distanceTo(locationB).toInt()
    }
}
