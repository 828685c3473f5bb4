/*
 * Sets App's consentService field from a ConsentService provider; injectMembers fetches one value
 * per call and hands it to the static setter.
 */
package com.seltera.berlintoiletapp.root;

import com.seltera.berlintoiletapp.services.ConsentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ConsentService> consentServiceProvider;

  public App_MembersInjector(Provider<ConsentService> consentServiceProvider) {
    this.consentServiceProvider = consentServiceProvider;
  }

  public static MembersInjector<App> create(Provider<ConsentService> consentServiceProvider) {
    return new App_MembersInjector(consentServiceProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectConsentService(instance, consentServiceProvider.get());
  }

  /**
   * Writes the field directly, so consentService must be at least package-visible in App; a null
   * argument is stored as is.
   */
  public static void injectConsentService(App instance, ConsentService consentService) {
    instance.consentService = consentService;
  }
}
