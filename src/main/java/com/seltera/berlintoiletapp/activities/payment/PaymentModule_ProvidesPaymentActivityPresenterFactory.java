/*
 * get() calls provideInstance, which takes a PaymentService from the provider and gives it to the
 * static proxy. The static forms let the presenter be built without any factory object, and create
 * only wraps the constructor. Nothing is cached here, so each get() runs the module method again.
 */
package com.seltera.berlintoiletapp.activities.payment;

import com.seltera.berlintoiletapp.http.payment.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PaymentInterface.Presenter through PaymentModule.providesPaymentActivityPresenter, pulling the PaymentService from its provider at each get().
 */
public final class PaymentModule_ProvidesPaymentActivityPresenterFactory implements Factory<PaymentInterface.Presenter> {
  private final PaymentModule module;

  private final Provider<PaymentService> paymentServiceProvider;

  public PaymentModule_ProvidesPaymentActivityPresenterFactory(PaymentModule module, Provider<PaymentService> paymentServiceProvider) {
    this.module = module;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public PaymentInterface.Presenter get() {
    return provideInstance(module, paymentServiceProvider);
  }

  public static PaymentInterface.Presenter provideInstance(PaymentModule module,
      Provider<PaymentService> paymentServiceProvider) {
    return proxyProvidesPaymentActivityPresenter(module, paymentServiceProvider.get());
  }

  public static PaymentModule_ProvidesPaymentActivityPresenterFactory create(
      PaymentModule module, Provider<PaymentService> paymentServiceProvider) {
    return new PaymentModule_ProvidesPaymentActivityPresenterFactory(module, paymentServiceProvider);
  }

  public static PaymentInterface.Presenter proxyProvidesPaymentActivityPresenter(
      PaymentModule instance, PaymentService paymentService) {
    // A null returned by the module method becomes a NullPointerException with this message rather
    // than a null presenter.
    return Preconditions.checkNotNull(instance.providesPaymentActivityPresenter(paymentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
