/*
 * Distinct integer codes, by name, for payment and open-toilet outcomes.
 */
package com.seltera.berlintoiletapp.utils

object ResultCodes {
    val PAYMENT_CLOSED_RESULT_CODE = 1
    val PAYMENT_SUCCEEDED_RESULT_CODE = 2
    val PAYMENT_CANCELLED_RESULT_CODE = 3

    val OPEN_TOILET_CLOSED_VIEW_RESULT_CODE = 4
}
