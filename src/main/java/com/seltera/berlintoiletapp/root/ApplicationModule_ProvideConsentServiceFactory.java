/*
 * Creates ConsentService from ApplicationModule, passing it the Context obtained from the context
 * provider. Each get resolves the context first and then calls provideConsentService, so a single
 * shared ConsentService comes only from a wrapper such as the component's DoubleCheck.
 */
package com.seltera.berlintoiletapp.root;

import android.content.Context;

import com.seltera.berlintoiletapp.services.ConsentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConsentServiceFactory implements Factory<ConsentService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideConsentServiceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentService get() {
    return provideInstance(module, contextProvider);
  }

  public static ConsentService provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The context provider is read on every call; with the component's DoubleCheck provider this
    // is the same Context each time.
    return proxyProvideConsentService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideConsentServiceFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideConsentServiceFactory(module, contextProvider);
  }

  public static ConsentService proxyProvideConsentService(ApplicationModule instance,
      Context context) {
    // A null ConsentService from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideConsentService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
