/*
 * Holds one provider per injected field, and injectMembers asks both providers at that moment. The
 * two static setters write the fields directly and can each be used on their own. MapActivity
 * reads consentService right after its component inject call in onCreate, so that call has to come
 * first.
 */
package com.seltera.berlintoiletapp.activities.mapview;

import com.seltera.berlintoiletapp.services.ConsentService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter and consent service fields of a MapActivity; both must be read only after
 * injection runs.
 */
public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<MapViewInterface.Presenter> presenterProvider;

  private final Provider<ConsentService> consentServiceProvider;

  public MapActivity_MembersInjector(Provider<MapViewInterface.Presenter> presenterProvider,
      Provider<ConsentService> consentServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.consentServiceProvider = consentServiceProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<MapViewInterface.Presenter> presenterProvider,
      Provider<ConsentService> consentServiceProvider) {
    return new MapActivity_MembersInjector(presenterProvider, consentServiceProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // The presenter is set before the consent service; a provider that throws leaves the later
    // field unset.
    injectPresenter(instance, presenterProvider.get());
    injectConsentService(instance, consentServiceProvider.get());
  }

  public static void injectPresenter(MapActivity instance, MapViewInterface.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConsentService(MapActivity instance, ConsentService consentService) {
    instance.consentService = consentService;
  }
}
