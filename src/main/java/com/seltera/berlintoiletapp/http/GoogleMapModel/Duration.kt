package com.seltera.berlintoiletapp.http.GoogleMapModel

import com.google.gson.annotations.SerializedName

/**
 * Value is in seconds, as MapUtil.getDurationText reads it.
 */
data class Duration(
        @SerializedName("value") val value: Int
)
