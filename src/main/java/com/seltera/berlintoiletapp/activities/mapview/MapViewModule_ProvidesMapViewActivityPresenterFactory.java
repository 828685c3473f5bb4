/*
 * get() goes through provideInstance, which resolves both services and passes them to the proxy.
 * The proxy calls the module method and rejects a null result. The static methods let the
 * presenter be built without a factory object, and create only wraps the constructor. No presenter
 * is stored, so each get() runs the module method again with whatever services the providers
 * return then.
 */
package com.seltera.berlintoiletapp.activities.mapview;

import com.seltera.berlintoiletapp.http.GoogleMapService.GoogleApiService;
import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MapViewInterface.Presenter through MapViewModule.providesMapViewActivityPresenter,
 * pulling both services from their providers at each get().
 */
public final class MapViewModule_ProvidesMapViewActivityPresenterFactory implements Factory<MapViewInterface.Presenter> {
  private final MapViewModule module;

  private final Provider<ApiServicePlace> placeApiServiceProvider;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  public MapViewModule_ProvidesMapViewActivityPresenterFactory(MapViewModule module,
      Provider<ApiServicePlace> placeApiServiceProvider,
      Provider<GoogleApiService> googleApiServiceProvider) {
    this.module = module;
    this.placeApiServiceProvider = placeApiServiceProvider;
    this.googleApiServiceProvider = googleApiServiceProvider;
  }

  @Override
  public MapViewInterface.Presenter get() {
    return provideInstance(module, placeApiServiceProvider, googleApiServiceProvider);
  }

  public static MapViewInterface.Presenter provideInstance(MapViewModule module,
      Provider<ApiServicePlace> placeApiServiceProvider,
      Provider<GoogleApiService> googleApiServiceProvider) {
    // The place service is resolved before the Google service, in the order of the module method's
    // parameters.
    return proxyProvidesMapViewActivityPresenter(module, placeApiServiceProvider.get(),
        googleApiServiceProvider.get());
  }

  public static MapViewModule_ProvidesMapViewActivityPresenterFactory create(MapViewModule module,
      Provider<ApiServicePlace> placeApiServiceProvider,
      Provider<GoogleApiService> googleApiServiceProvider) {
    return new MapViewModule_ProvidesMapViewActivityPresenterFactory(module,
        placeApiServiceProvider, googleApiServiceProvider);
  }

  public static MapViewInterface.Presenter proxyProvidesMapViewActivityPresenter(
      MapViewModule instance, ApiServicePlace placeApiService, GoogleApiService googleApiService) {
    // A null from the module method throws a NullPointerException with this message, so the
    // activity never receives a null presenter.
    return Preconditions.checkNotNull(
        instance.providesMapViewActivityPresenter(placeApiService, googleApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
