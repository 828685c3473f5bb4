/*
 * Fixed values shared across the app, grouped in nested objects: time units counted in seconds,
 * map defaults for Berlin, Bluetooth identifiers and tuning values, and a colour enum.
 */
package com.seltera.berlintoiletapp.root

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.util.UUID

object Constants {

    object Time {
        const val second = 1
        /**
         * Counted in seconds, so minute is 60 and hour is 3600.
         */
        const val minute = second * 60
        const val hour = minute * 60
    }

    object Measurements {
        const val Kilometer = 1000F
    }

    object IntentExtras {
        const val lavatory = "lavatory"
        const val baseLocation = "baseLocation"
    }

    object Map {
        const val zoomLevel = 14F
        /**
         * Lies inside berlinBounds, whose first corner is south-west and second north-east, as
         * LatLngBounds requires.
         */
        val defaultLocation = LatLng(52.52, 13.405)
        val berlinBounds = LatLngBounds(LatLng(52.2964273077, 12.9407611121), LatLng(52.7135562442, 13.8191845645))
    }

    object Bluetooth {
        val serviceId: UUID = UUID.fromString("6e400001-c352-11e5-953d-0002a5d5c51b")
        val unlockerCharacteristicId: UUID = UUID.fromString("6e400002-c352-11e5-953d-0002a5d5c51b")
        val statusCharacteristicId: UUID = UUID.fromString("6e400003-c352-11e5-953d-0002a5d5c51b")
        val discoveryTimeout = 10L
        val nearbyStallTimeout = 30L
        val nearbyStallRssiDifference = 15
        val strongRssiThreshold = -55
        val rssiSmoothingFactor = 0.5
        val encryptionKey = "ENCRYPTION_KEY_PLACEHOLDER"
    }

    enum class Color {
        RED,
        BLUE,
        GREY
    }
}
