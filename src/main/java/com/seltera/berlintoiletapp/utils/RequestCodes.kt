/*
 * Distinct integer request codes for payment and toilet-opening requests.
 */
package com.seltera.berlintoiletapp.utils

object RequestCodes {
    val PAYMENT_REQUEST_CODE = 1
    val OPEN_TOILET_REQUEST_CODE = 2
}
