package com.seltera.berlintoiletapp.activities.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of a FeedbackActivity from the provider, so the activity must not read
 * presenter before injection runs.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackInterface.Presenter> presenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackInterface.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackInterface.Presenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // get() runs on every injection; the presenter a FeedbackActivity gets depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackActivity instance, FeedbackInterface.Presenter presenter) {
    // Writes the field directly, so presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
