/*
 * Dagger module supplying the payment presenter; each request builds a new PaymentPresenter around
 * the injected PaymentService.
 */
package com.seltera.berlintoiletapp.activities.payment

import com.seltera.berlintoiletapp.http.payment.PaymentService
import dagger.Module
import dagger.Provides

@Module
class PaymentModule {
    @Provides
    fun providesPaymentActivityPresenter(paymentService: PaymentService): PaymentInterface.Presenter {
        return PaymentPresenter(paymentService)
    }
}
