/*
 * Wires the application's object graph: Builder collects modules, build insists on
 * ApplicationModule and ApiModuleForPlace and creates defaults for the rest, and initialize turns
 * the application module into two lazy once-only providers for Context and ConsentService. Each
 * inject method fills App or one activity with its dependencies. Every injection receives the same
 * ConsentService. Presenters and the API services they wrap are requested from the modules again
 * on every injection rather than reused from a stored value.
 */
package com.seltera.berlintoiletapp.root;

import android.content.Context;

import com.seltera.berlintoiletapp.activities.consent.ConsentActivity;
import com.seltera.berlintoiletapp.activities.consent.ConsentActivity_MembersInjector;
import com.seltera.berlintoiletapp.activities.feedback.FeedbackActivity;
import com.seltera.berlintoiletapp.activities.feedback.FeedbackActivity_MembersInjector;
import com.seltera.berlintoiletapp.activities.feedback.FeedbackInterface;
import com.seltera.berlintoiletapp.activities.feedback.FeedbackModule;
import com.seltera.berlintoiletapp.activities.feedback.FeedbackModule_ProvidesFeedbackActivityPresenterFactory;
import com.seltera.berlintoiletapp.activities.mapview.MapActivity;
import com.seltera.berlintoiletapp.activities.mapview.MapActivity_MembersInjector;
import com.seltera.berlintoiletapp.activities.mapview.MapViewInterface;
import com.seltera.berlintoiletapp.activities.mapview.MapViewModule;
import com.seltera.berlintoiletapp.activities.mapview.MapViewModule_ProvidesMapViewActivityPresenterFactory;
import com.seltera.berlintoiletapp.activities.payment.PaymentActivity;
import com.seltera.berlintoiletapp.activities.payment.PaymentActivity_MembersInjector;
import com.seltera.berlintoiletapp.activities.payment.PaymentInterface;
import com.seltera.berlintoiletapp.activities.payment.PaymentModule;
import com.seltera.berlintoiletapp.activities.payment.PaymentModule_ProvidesPaymentActivityPresenterFactory;
import com.seltera.berlintoiletapp.activities.report.IncidentActivity;
import com.seltera.berlintoiletapp.activities.report.IncidentActivity_MembersInjector;
import com.seltera.berlintoiletapp.activities.report.IncidentInterface;
import com.seltera.berlintoiletapp.activities.report.IncidentModule;
import com.seltera.berlintoiletapp.activities.report.IncidentModule_ProvidesIncidentActivityPresenterFactory;
import com.seltera.berlintoiletapp.http.GoogleMapService.GoogleApiModule;
import com.seltera.berlintoiletapp.http.GoogleMapService.GoogleApiModule_ProvideGoogleApiServiceFactory;
import com.seltera.berlintoiletapp.http.PlaceService.ApiModuleForPlace;
import com.seltera.berlintoiletapp.http.PlaceService.ApiModuleForPlace_ProvideApiServiceFactory;
import com.seltera.berlintoiletapp.http.PlaceService.ApiModuleForPlace_ProvidePaymentServiceFactory;
import com.seltera.berlintoiletapp.services.ConsentService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent; instances come only from Builder.build because the constructor
 * is private.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wrapped in DoubleCheck, so the first get calls the module and later gets return that same
   * Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One ConsentService for the component's lifetime; it depends on provideContextProvider and must
   * be created after it.
   */
  private Provider<ConsentService> provideConsentServiceProvider;

  /**
   * The modules below are held as plain references and asked anew each time a presenter is built.
   */
  private MapViewModule mapViewModule;

  private ApiModuleForPlace apiModuleForPlace;

  private GoogleApiModule googleApiModule;

  private FeedbackModule feedbackModule;

  private IncidentModule incidentModule;

  private PaymentModule paymentModule;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the map presenter from the map module, an ApiServicePlace and a GoogleApiService; each
   * call repeats all three module calls, and a null from any of them throws NullPointerException.
   */
  private MapViewInterface.Presenter getPresenter() {
    return MapViewModule_ProvidesMapViewActivityPresenterFactory.proxyProvidesMapViewActivityPresenter(mapViewModule, ApiModuleForPlace_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForPlace), GoogleApiModule_ProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(googleApiModule));
  }

  /**
   * The feedback presenter takes only the place API service, requested from apiModuleForPlace on
   * each call.
   */
  private FeedbackInterface.Presenter getPresenter2() {
    return FeedbackModule_ProvidesFeedbackActivityPresenterFactory.proxyProvidesFeedbackActivityPresenter(feedbackModule, ApiModuleForPlace_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForPlace));
  }

  /**
   * Same pattern as the feedback presenter, but through IncidentModule.
   */
  private IncidentInterface.Presenter getPresenter3() {
    return IncidentModule_ProvidesIncidentActivityPresenterFactory.proxyProvidesIncidentActivityPresenter(incidentModule, ApiModuleForPlace_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForPlace));
  }

  /**
   * Unlike the others, this presenter gets the PaymentService from apiModuleForPlace instead of
   * ApiServicePlace.
   */
  private PaymentInterface.Presenter getPresenter4() {
    return PaymentModule_ProvidesPaymentActivityPresenterFactory.proxyProvidesPaymentActivityPresenter(paymentModule, ApiModuleForPlace_ProvidePaymentServiceFactory.proxyProvidePaymentService(apiModuleForPlace));
  }

  /**
   * Called once from the constructor, after build has filled every module field, so none of the
   * stored modules is null here.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes creation lazy and once-only, with locking for concurrent first calls.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // Order matters: this factory captures provideContextProvider, so that field must be assigned
    // first or the factory would hold null.
    this.provideConsentServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideConsentServiceFactory.create(builder.applicationModule, provideContextProvider));
    this.mapViewModule = builder.mapViewModule;
    this.apiModuleForPlace = builder.apiModuleForPlace;
    this.googleApiModule = builder.googleApiModule;
    this.feedbackModule = builder.feedbackModule;
    this.incidentModule = builder.incidentModule;
    this.paymentModule = builder.paymentModule;
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  /**
   * Same ConsentService instance as the one injected into App, MapActivity and ConsentActivity.
   */
  @Override
  public ConsentService consentService() {
    return provideConsentServiceProvider.get();
  }

  /**
   * Each inject overload delegates to a private helper whose return value is discarded.
   */
  @Override
  public void inject(final App app) {
    injectApp(app);
  }

  @Override
  public void inject(final MapActivity mapActivity) {
    injectMapActivity(mapActivity);
  }

  @Override
  public void inject(final ConsentActivity consentActivity) {
    injectConsentActivity(consentActivity);
  }

  @Override
  public void inject(final FeedbackActivity feedbackActivity) {
    injectFeedbackActivity(feedbackActivity);
  }

  @Override
  public void inject(final IncidentActivity incidentActivity) {
    injectIncidentActivity(incidentActivity);
  }

  @Override
  public void inject(final PaymentActivity paymentActivity) {
    injectPaymentActivity(paymentActivity);
  }

  /**
   * The first call here may be what creates the ConsentService and, through it, the Context.
   */
  private App injectApp(final App instance) {
    App_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    return instance;
  }

  /**
   * The presenter is injected before the consent service; the presenter is built per call while
   * the consent service is shared.
   */
  private MapActivity injectMapActivity(final MapActivity instance) {
    MapActivity_MembersInjector.injectPresenter(instance, getPresenter());
    MapActivity_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    return instance;
  }

  private ConsentActivity injectConsentActivity(final ConsentActivity instance) {
    ConsentActivity_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    return instance;
  }

  /**
   * Fresh feedback presenter per injection; no consent service is set on this activity.
   */
  private FeedbackActivity injectFeedbackActivity(final FeedbackActivity instance) {
    FeedbackActivity_MembersInjector.injectPresenter(instance, getPresenter2());
    return instance;
  }

  private IncidentActivity injectIncidentActivity(final IncidentActivity instance) {
    IncidentActivity_MembersInjector.injectPresenter(instance, getPresenter3());
    return instance;
  }

  private PaymentActivity injectPaymentActivity(final PaymentActivity instance) {
    PaymentActivity_MembersInjector.injectPresenter(instance, getPresenter4());
    return instance;
  }

  /**
   * Collects module instances; setters reject null at once, and setting one twice keeps the last
   * value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModuleForPlace apiModuleForPlace;

    private GoogleApiModule googleApiModule;

    private MapViewModule mapViewModule;

    private FeedbackModule feedbackModule;

    private IncidentModule incidentModule;

    private PaymentModule paymentModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing required module, ApplicationModule
     * checked before ApiModuleForPlace. Filling defaults writes into this builder, so a second
     * build reuses the same module objects.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModuleForPlace == null) {
        throw new IllegalStateException(ApiModuleForPlace.class.getCanonicalName() + " must be set");
      }
      // GoogleApiModule, MapViewModule, FeedbackModule, IncidentModule and PaymentModule are
      // optional: a missing one is created with its no-argument constructor.
      if (googleApiModule == null) {
        this.googleApiModule = new GoogleApiModule();
      }
      if (mapViewModule == null) {
        this.mapViewModule = new MapViewModule();
      }
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if (incidentModule == null) {
        this.incidentModule = new IncidentModule();
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      // Every module field is non-null at this point, which initialize relies on.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Required; passing null throws NullPointerException here rather than at build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Required as well; it supplies both ApiServicePlace and PaymentService to the presenters.
     */
    public Builder apiModuleForPlace(ApiModuleForPlace apiModuleForPlace) {
      this.apiModuleForPlace = Preconditions.checkNotNull(apiModuleForPlace);
      return this;
    }

    public Builder googleApiModule(GoogleApiModule googleApiModule) {
      this.googleApiModule = Preconditions.checkNotNull(googleApiModule);
      return this;
    }

    public Builder mapViewModule(MapViewModule mapViewModule) {
      this.mapViewModule = Preconditions.checkNotNull(mapViewModule);
      return this;
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder incidentModule(IncidentModule incidentModule) {
      this.incidentModule = Preconditions.checkNotNull(incidentModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }
  }
}
