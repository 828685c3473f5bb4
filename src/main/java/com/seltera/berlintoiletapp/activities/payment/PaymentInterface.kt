package com.seltera.berlintoiletapp.activities.payment

import com.seltera.berlintoiletapp.http.payment.order.OrderResponse

interface PaymentInterface {
    interface Presenter {
        /**
         * Currency falls back to "EUR" when omitted.
         */
        suspend fun createOrder(price: String, currency: String? = "EUR"): Result<OrderResponse>
        suspend fun captureOrder(id: String): Result<Any>
        fun detachView()
    }
}
