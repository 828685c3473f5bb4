package com.seltera.berlintoiletapp.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.currentDateString(): String {
    // Builds a new formatter on each call, since SimpleDateFormat is not thread-safe.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("US"))
    return simpleDateFormat.format(this)
}
