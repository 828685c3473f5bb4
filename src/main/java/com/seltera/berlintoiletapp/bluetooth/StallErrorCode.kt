/*
 * Maps the two-byte error code from a status notification to a named reason; fromInt returns null
 * for any unlisted value.
 */
package com.seltera.berlintoiletapp.bluetooth

private val map: Map<Int, StallErrorCode> = StallErrorCode.values().associateBy(StallErrorCode::value)

enum class StallErrorCode(val value: Int) {
    UNKNOWN_ERROR(0),

    INVALID_TOKEN(1),
    MISSING_TOKEN(2),
    BUSY(3),
    SERVICE(4),
    OUT_OF_ORDER(5);

    companion object {
        fun fromInt(type: Int) = map[type]
    }
}
