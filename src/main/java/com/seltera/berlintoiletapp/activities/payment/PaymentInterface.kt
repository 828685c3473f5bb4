/*
 * Declares the presenter contract the payment screen relies on: suspend calls that create and
 * capture orders, each returning a Result, plus a detach hook.
 */
package com.seltera.berlintoiletapp.activities.payment

import com.seltera.berlintoiletapp.http.payment.order.OrderResponse
import com.seltera.berlintoiletapp.utils.PAYMENT_DEFAULT_CURRENCY

interface PaymentInterface {
    interface Presenter {
        suspend fun createOrder(price: String, currency: String? = PAYMENT_DEFAULT_CURRENCY): Result<OrderResponse>
        suspend fun captureOrder(id: String): Result<Any>
        fun detachView()
    }
}
