package com.seltera.berlintoiletapp.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.currentDateString(): String {
    // Builds a new formatter on each call, since SimpleDateFormat is not thread-safe.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("US"))
    // The trailing Z labels the time as UTC, so it is formatted in UTC, not the device's zone.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(this)
}
