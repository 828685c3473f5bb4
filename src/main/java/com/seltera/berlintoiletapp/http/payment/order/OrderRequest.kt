/*
 * Request body for creating a payment order; currency has a default.
 */
package com.seltera.berlintoiletapp.http.payment.order

import com.seltera.berlintoiletapp.utils.PAYMENT_DEFAULT_CURRENCY

data class OrderRequest(
    val currency: String = PAYMENT_DEFAULT_CURRENCY,
    val amount: String
)
