/*
 * Base failure for stall operations; the one-argument constructor leaves the cause null.
 */
package com.seltera.berlintoiletapp.bluetooth

open class StallException(message: String, cause: Throwable?)
    : Exception(message, cause) {
    constructor(message: String) : this(message, null)
}
