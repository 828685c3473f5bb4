/*
 * Incident report body: a lavatory id, a category number and a date string.
 */
package com.seltera.berlintoiletapp.http.PlaceApiModel

import com.google.gson.annotations.SerializedName

data class IncidentPayload(
        @SerializedName("lavatoryID") val lavatoryID: String,
        @SerializedName("category") val category: Int,
        @SerializedName("date") val date: String
)
