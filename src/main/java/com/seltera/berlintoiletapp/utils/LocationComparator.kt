/*
 * Orders lavatories by straight-line distance from a fixed origin Location, nearest first, so a
 * list sorted with it starts at the closest one.
 */
package com.seltera.berlintoiletapp.utils

import android.location.Location

import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory

import java.util.Comparator

class LocationComparator(private var origin: Location) : Comparator<Lavatory> {

    override fun compare(left: Lavatory, right: Lavatory): Int {
        val leftLocation = Location("current")
        leftLocation.latitude = left.latitude
        leftLocation.longitude = left.longitude

        val rightLocation = Location("result")
        rightLocation.latitude = right.latitude
        rightLocation.longitude = right.longitude

        // Float compareTo is negative when left is closer, and equal distances compare as 0.
        return origin.distanceTo(leftLocation).compareTo(origin.distanceTo(rightLocation))
    }
}
