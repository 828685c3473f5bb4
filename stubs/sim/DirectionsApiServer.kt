// Stand-in for the Google Directions API (https://maps.googleapis.com/maps/api/, unreachable from
// here): GET directions/json answers a walking route computed from the origin and destination sent.
package stubs

import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class DirectionsApiServer : StubServer("/maps/api/") {

    override fun answer(request: Request): Answer {
        if (request.method != "GET" || request.path != "directions/json") return Answer(404)
        val origin = parse(request.query["origin"])
        val destination = parse(request.query["destination"])
        if (origin == null || destination == null) return Answer(200, mapOf("status" to "INVALID_REQUEST", "routes" to emptyList<Any>()))
        // Straight-line distance, unlike the real API, which measures the route along streets and
        // paths.
        val metres = distance(origin, destination).roundToInt()
        val seconds = (metres / WALKING_SPEED).roundToInt()
        val leg = mapOf(
            "distance" to mapOf("value" to metres, "text" to if (metres < 1000) "$metres m" else "%.1f km".format(Locale.ROOT, metres / 1000.0)),
            "duration" to mapOf("value" to seconds, "text" to minutesText(seconds)))
        return Answer(200, mapOf("status" to "OK", "routes" to listOf(mapOf("legs" to listOf(leg)))))
    }

    private fun minutesText(seconds: Int) = maxOf(1, (seconds + 30) / 60).let { if (it == 1) "1 min" else "$it mins" }

    /** "lat, lng" as MapUtil.getDirectionPayload writes it. */
    private fun parse(value: String?): Pair<Double, Double>? {
        val parts = value?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() } ?: return null
        return if (parts.size == 2) parts[0] to parts[1] else null
    }

    companion object {
        /** The system property GoogleApiModule reads its base URL from. */
        const val URL_PROPERTY = "directions.api.url"
        /** Metres per second: 5 km/h. */
        const val WALKING_SPEED = 5000.0 / 3600

        /** Haversine distance in metres. */
        fun distance(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
            val dLat = Math.toRadians(b.first - a.first)
            val dLng = Math.toRadians(b.second - a.second)
            val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLng / 2).pow(2)
            return 2 * 6371000 * asin(sqrt(h))
        }
    }
}
