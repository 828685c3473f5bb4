/*
 * Supplies GoogleApiService by calling the module's provideGoogleApiService on each get call, with
 * no caching here. The instance get path and the static path the component calls directly both end
 * in one null check.
 */
package com.seltera.berlintoiletapp.http.GoogleMapService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiModule_ProvideGoogleApiServiceFactory
    implements Factory<GoogleApiService> {
  private final GoogleApiModule module;

  public GoogleApiModule_ProvideGoogleApiServiceFactory(GoogleApiModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiService get() {
    return provideInstance(module);
  }

  public static GoogleApiService provideInstance(GoogleApiModule module) {
    return proxyProvideGoogleApiService(module);
  }

  public static GoogleApiModule_ProvideGoogleApiServiceFactory create(GoogleApiModule module) {
    return new GoogleApiModule_ProvideGoogleApiServiceFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message if the module method returns null.
   */
  public static GoogleApiService proxyProvideGoogleApiService(GoogleApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoogleApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
