/*
 * Pairs a string identifier with a Date timestamp in one value object.
 */
package com.seltera.berlintoiletapp.bluetooth

import java.util.Date

data class StallUnlockCode(val identifier: String, val timestamp: Date)
