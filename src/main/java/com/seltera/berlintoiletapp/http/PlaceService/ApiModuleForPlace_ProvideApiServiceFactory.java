/*
 * Supplies ApiServicePlace by calling the module's provideApiService on each get call, without
 * caching the result. The component calls the static proxy directly, without a factory instance.
 */
package com.seltera.berlintoiletapp.http.PlaceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleForPlace_ProvideApiServiceFactory implements Factory<ApiServicePlace> {
  private final ApiModuleForPlace module;

  public ApiModuleForPlace_ProvideApiServiceFactory(ApiModuleForPlace module) {
    this.module = module;
  }

  @Override
  public ApiServicePlace get() {
    return provideInstance(module);
  }

  public static ApiServicePlace provideInstance(ApiModuleForPlace module) {
    return proxyProvideApiService(module);
  }

  public static ApiModuleForPlace_ProvideApiServiceFactory create(ApiModuleForPlace module) {
    return new ApiModuleForPlace_ProvideApiServiceFactory(module);
  }

  /**
   * Rejects a null return from the module with a NullPointerException carrying the fixed message.
   */
  public static ApiServicePlace proxyProvideApiService(ApiModuleForPlace instance) {
    return Preconditions.checkNotNull(
        instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
