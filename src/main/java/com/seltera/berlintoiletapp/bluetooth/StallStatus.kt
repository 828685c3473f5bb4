/*
 * Outcomes of a stall: ok, ready with a toilet ID, or error.
 */
package com.seltera.berlintoiletapp.bluetooth

sealed class StallStatus {
    class StatusOk : StallStatus()
    class StatusReady(val toiletId: ByteArray) : StallStatus()
    class Error(val error: StallException) : StallStatus()
}
