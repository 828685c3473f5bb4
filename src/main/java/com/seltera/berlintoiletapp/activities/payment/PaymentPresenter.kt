/*
 * Runs the payment service's order creation and capture calls on a background dispatcher and turns
 * each outcome, success or exception, into a Result. Both calls run as children of one
 * SupervisorJob, so detachView cancels any call still in flight. A cancelled job stays cancelled,
 * so calls made after detachView end in cancellation instead of running.
 */
package com.seltera.berlintoiletapp.activities.payment

import com.seltera.berlintoiletapp.http.payment.PaymentService
import com.seltera.berlintoiletapp.http.payment.order.OrderRequest
import com.seltera.berlintoiletapp.http.payment.order.OrderResponse
import com.seltera.berlintoiletapp.utils.PAYMENT_DEFAULT_CURRENCY
import com.seltera.berlintoiletapp.utils.asResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class PaymentPresenter(
    private val paymentService: PaymentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PaymentInterface.Presenter {

    /**
     * Parent job for both calls; as a supervisor, one child's failure leaves other running calls
     * alone.
     */
    private val supervisorJob = SupervisorJob()

    override fun detachView() {
        supervisorJob.cancel()
    }

    /**
     * A null currency falls back to PAYMENT_DEFAULT_CURRENCY; for example, createOrder("2.50",
     * null) sends OrderRequest(PAYMENT_DEFAULT_CURRENCY, "2.50"), with the currency first and the
     * price second.
     */
    override suspend fun createOrder(price: String, currency: String?): Result<OrderResponse> =
        withContext(dispatcher + supervisorJob) {
            try {
                paymentService.createOrder(OrderRequest(currency ?: PAYMENT_DEFAULT_CURRENCY, price)).asResult()
            } catch (exception: Exception) {
                Result.failure(exception)
            }
        }

    override suspend fun captureOrder(id: String): Result<Any> =
        withContext(dispatcher + supervisorJob) {
            try {
                paymentService.captureOrder(id).asResult()
            } catch (exception: Exception) {
                Result.failure(exception)
            }
        }

}
