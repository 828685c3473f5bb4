/*
 * Carries an optional StallErrorCode, whose text (or "null" if absent) becomes the message.
 */
package com.seltera.berlintoiletapp.bluetooth

class StallUnlockException(val code: StallErrorCode?) : StallException(code.toString())
