/*
 * Supplies PaymentService out of the same ApiModuleForPlace that provides ApiServicePlace, calling
 * providePaymentService on each get call with no caching. The component builds the payment
 * presenter through the static proxy.
 */
package com.seltera.berlintoiletapp.http.PlaceService;

import com.seltera.berlintoiletapp.http.payment.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleForPlace_ProvidePaymentServiceFactory
    implements Factory<PaymentService> {
  private final ApiModuleForPlace module;

  public ApiModuleForPlace_ProvidePaymentServiceFactory(ApiModuleForPlace module) {
    this.module = module;
  }

  @Override
  public PaymentService get() {
    return provideInstance(module);
  }

  public static PaymentService provideInstance(ApiModuleForPlace module) {
    return proxyProvidePaymentService(module);
  }

  public static ApiModuleForPlace_ProvidePaymentServiceFactory create(ApiModuleForPlace module) {
    return new ApiModuleForPlace_ProvidePaymentServiceFactory(module);
  }

  /**
   * A null PaymentService from the module surfaces as NullPointerException instead of reaching the
   * presenter.
   */
  public static PaymentService proxyProvidePaymentService(ApiModuleForPlace instance) {
    return Preconditions.checkNotNull(
        instance.providePaymentService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
