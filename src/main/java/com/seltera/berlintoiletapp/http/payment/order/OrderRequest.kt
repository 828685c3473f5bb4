package com.seltera.berlintoiletapp.http.payment.order

/**
 * Amount is a string, so the value is sent exactly as written, with no floating-point rounding.
 */
data class OrderRequest(
    val currency: String = "EUR",
    val amount: String
)
