/*
 * get() delegates to the static provideInstance, which resolves the service and hands it to the
 * proxy method; the static forms let a caller build a presenter without a factory object. The
 * factory keeps no presenter, so every get() runs the module method again, and whether the same
 * presenter comes back depends on the module alone.
 */
package com.seltera.berlintoiletapp.activities.feedback;

import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a FeedbackInterface.Presenter through FeedbackModule.providesFeedbackActivityPresenter, pulling the ApiServicePlace from its provider at each get().
 */
public final class FeedbackModule_ProvidesFeedbackActivityPresenterFactory implements Factory<FeedbackInterface.Presenter> {
  private final FeedbackModule module;

  private final Provider<ApiServicePlace> placeApiServiceProvider;

  public FeedbackModule_ProvidesFeedbackActivityPresenterFactory(FeedbackModule module, Provider<ApiServicePlace> placeApiServiceProvider) {
    this.module = module;
    this.placeApiServiceProvider = placeApiServiceProvider;
  }

  @Override
  public FeedbackInterface.Presenter get() {
    return provideInstance(module, placeApiServiceProvider);
  }

  public static FeedbackInterface.Presenter provideInstance(FeedbackModule module,
      Provider<ApiServicePlace> placeApiServiceProvider) {
    return proxyProvidesFeedbackActivityPresenter(module, placeApiServiceProvider.get());
  }

  public static FeedbackModule_ProvidesFeedbackActivityPresenterFactory create(
      FeedbackModule module, Provider<ApiServicePlace> placeApiServiceProvider) {
    return new FeedbackModule_ProvidesFeedbackActivityPresenterFactory(module, placeApiServiceProvider);
  }

  public static FeedbackInterface.Presenter proxyProvidesFeedbackActivityPresenter(
      FeedbackModule instance, ApiServicePlace placeApiService) {
    // A null from the module method ends in a NullPointerException carrying this message, instead
    // of a null presenter reaching the activity.
    return Preconditions.checkNotNull(instance.providesFeedbackActivityPresenter(placeApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
