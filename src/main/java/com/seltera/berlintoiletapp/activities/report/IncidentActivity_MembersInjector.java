/*
 * Fills in the presenter of an IncidentActivity. injectMembers asks the stored provider for a
 * presenter and hands it to injectPresenter, which writes it straight into the activity's
 * presenter field.
 */
package com.seltera.berlintoiletapp.activities.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentActivity_MembersInjector implements MembersInjector<IncidentActivity> {
  private final Provider<IncidentInterface.Presenter> presenterProvider;

  public IncidentActivity_MembersInjector(Provider<IncidentInterface.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IncidentActivity> create(
      Provider<IncidentInterface.Presenter> presenterProvider) {
    return new IncidentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IncidentActivity instance) {
    // get() runs once per injectMembers call, so every injection asks the provider again rather
    // than reusing an earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IncidentActivity instance, IncidentInterface.Presenter presenter) {
    instance.presenter = presenter;
  }
}
