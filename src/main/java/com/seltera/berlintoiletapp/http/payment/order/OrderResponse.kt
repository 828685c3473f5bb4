/*
 * Payment order answer; Gson fills id from the JSON field of that name.
 */
package com.seltera.berlintoiletapp.http.payment.order

data class OrderResponse(
    val id: String
)
