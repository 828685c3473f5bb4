package com.seltera.berlintoiletapp.http.GoogleMapModel

import com.google.gson.annotations.SerializedName

/**
 * The part of a Directions API answer that the map reads: the legs of each route.
 */
data class DirectionResult(
        @SerializedName("routes") val routes: List<Route>
)

data class Route(
        @SerializedName("legs") val legs: List<Leg>
)

/**
 * Nullable: onRouteReady passes a missing duration on as null.
 */
data class Leg(
        @SerializedName("duration") val duration: Duration?
)
