/*
 * Command byte written at index 2 of every frame sent to the unlocker characteristic.
 */
package com.seltera.berlintoiletapp.bluetooth

enum class StallCommand(val value: Byte) {
    STATUS_REQUEST(0x0),
    TOKEN(0x1),
    WORKED(0x2)
}
