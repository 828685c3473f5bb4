/*
 * Dagger calls injectMembers on each ConsentActivity it injects; that call asks the provider for a
 * ConsentService at that moment and passes it to injectConsentService, which writes the field
 * directly. The static setter can also be used alone with a ready service, and create only wraps
 * the constructor.
 */
package com.seltera.berlintoiletapp.activities.consent;

import com.seltera.berlintoiletapp.services.ConsentService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the consent service field of a ConsentActivity from the provider.
 */
public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  private final Provider<ConsentService> consentServiceProvider;

  public ConsentActivity_MembersInjector(Provider<ConsentService> consentServiceProvider) {
    this.consentServiceProvider = consentServiceProvider;
  }

  public static MembersInjector<ConsentActivity> create(
      Provider<ConsentService> consentServiceProvider) {
    return new ConsentActivity_MembersInjector(consentServiceProvider);
  }

  @Override
  public void injectMembers(ConsentActivity instance) {
    injectConsentService(instance, consentServiceProvider.get());
  }

  public static void injectConsentService(ConsentActivity instance, ConsentService consentService) {
    instance.consentService = consentService;
  }
}
