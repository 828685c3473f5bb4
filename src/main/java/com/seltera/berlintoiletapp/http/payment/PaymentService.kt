/*
 * Suspend Retrofit endpoints that create a payment order and then capture it by its id; returning
 * Response means HTTP error codes come back as values rather than exceptions.
 */
package com.seltera.berlintoiletapp.http.payment

import com.seltera.berlintoiletapp.http.payment.order.OrderRequest
import com.seltera.berlintoiletapp.http.payment.order.OrderResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentService {
    @POST("payment/orders")
    suspend fun createOrder(
        @Body orderRequest: OrderRequest
    ): Response<OrderResponse>

    @POST("payment/orders/{orderId}/capture")
    suspend fun captureOrder(
        @Path("orderId") orderId: String
    ): Response<Any>
}
