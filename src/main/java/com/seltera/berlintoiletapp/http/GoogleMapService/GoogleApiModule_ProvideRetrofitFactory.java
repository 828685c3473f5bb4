/*
 * Builds a Retrofit instance from the module's provideRetrofit method, pulling the base URL and
 * OkHttpClient from their providers at each get call. Nothing is cached here, so each get asks
 * both providers again and invokes the module method anew.
 */
package com.seltera.berlintoiletapp.http.GoogleMapService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GoogleApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final GoogleApiModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public GoogleApiModule_ProvideRetrofitFactory(GoogleApiModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, baseUrlProvider, clientProvider);
  }

  public static Retrofit provideInstance(GoogleApiModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    // The base URL is fetched before the client, and both are resolved just before the module
    // call, so any sharing of either value depends on the providers passed in.
    return proxyProvideRetrofit(module, baseUrlProvider.get(), clientProvider.get());
  }

  public static GoogleApiModule_ProvideRetrofitFactory create(GoogleApiModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new GoogleApiModule_ProvideRetrofitFactory(module, baseUrlProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(GoogleApiModule instance, String baseUrl,
      OkHttpClient client) {
    // A null Retrofit from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(baseUrl, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
