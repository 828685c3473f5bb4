package com.seltera.berlintoiletapp.activities.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of a PaymentActivity from the provider, so the activity must not read
 * presenter before injection runs.
 */
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<PaymentInterface.Presenter> presenterProvider;

  public PaymentActivity_MembersInjector(Provider<PaymentInterface.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<PaymentInterface.Presenter> presenterProvider) {
    return new PaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // get() runs on every injection; the presenter a PaymentActivity gets depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentActivity instance, PaymentInterface.Presenter presenter) {
    // Writes the field directly, so presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
