/*
 * Defines the default payment currency as an ISO 4217 code.
 */
package com.seltera.berlintoiletapp.utils

const val PAYMENT_DEFAULT_CURRENCY = "EUR"
