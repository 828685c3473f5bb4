/*
 * Builds an incident presenter on demand. get() takes an ApiServicePlace from its provider and
 * passes it, with the stored IncidentModule, to the module's providesIncidentActivityPresenter
 * method. The static create and provideInstance helpers do the same work, holding no state beyond
 * the module and the provider.
 */
package com.seltera.berlintoiletapp.activities.report;

import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentModule_ProvidesIncidentActivityPresenterFactory implements Factory<IncidentInterface.Presenter> {
  private final IncidentModule module;

  private final Provider<ApiServicePlace> placeApiServiceProvider;

  public IncidentModule_ProvidesIncidentActivityPresenterFactory(IncidentModule module, Provider<ApiServicePlace> placeApiServiceProvider) {
    this.module = module;
    this.placeApiServiceProvider = placeApiServiceProvider;
  }

  @Override
  public IncidentInterface.Presenter get() {
    return provideInstance(module, placeApiServiceProvider);
  }

  public static IncidentInterface.Presenter provideInstance(IncidentModule module,
      Provider<ApiServicePlace> placeApiServiceProvider) {
    // The service provider is asked before the module method runs, and on every call, so each
    // get() works from a newly requested service.
    return proxyProvidesIncidentActivityPresenter(module, placeApiServiceProvider.get());
  }

  public static IncidentModule_ProvidesIncidentActivityPresenterFactory create(
      IncidentModule module, Provider<ApiServicePlace> placeApiServiceProvider) {
    return new IncidentModule_ProvidesIncidentActivityPresenterFactory(module, placeApiServiceProvider);
  }

  public static IncidentInterface.Presenter proxyProvidesIncidentActivityPresenter(
      IncidentModule instance, ApiServicePlace placeApiService) {
    // If the module method returns null, the call fails here with this message, so a null
    // presenter never reaches the caller.
    return Preconditions.checkNotNull(instance.providesIncidentActivityPresenter(placeApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
