/*
 * Rating body for one lavatory; Gson writes each field under its serialized name, and the date is
 * text in whatever format the caller built.
 */
package com.seltera.berlintoiletapp.http.PlaceApiModel

import com.google.gson.annotations.SerializedName

data class FeedbackPayload(
        @SerializedName("lavatoryID") val lavatoryID: String,
        @SerializedName("cleanness") val cleanness: Int,
        @SerializedName("facilities") val facilities: Int,
        @SerializedName("payment") val payment: Int,
        @SerializedName("date") val date: String
)
