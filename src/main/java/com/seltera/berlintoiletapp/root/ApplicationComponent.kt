/*
 * Dagger component, scoped @Singleton, that joins seven modules into one graph; App builds it once
 * in onCreate and keeps it. The two plain getters expose the shared ConsentService and Context,
 * and each inject overload fills the @Inject fields of that exact type, so a new activity needs
 * its own overload here before it can be injected. Singleton bindings, such as those in
 * ApplicationModule, live as long as this component.
 */
package com.seltera.berlintoiletapp.root

import android.content.Context

import com.seltera.berlintoiletapp.activities.consent.ConsentActivity
import com.seltera.berlintoiletapp.activities.feedback.FeedbackActivity
import com.seltera.berlintoiletapp.activities.feedback.FeedbackModule
import com.seltera.berlintoiletapp.activities.mapview.MapActivity
import com.seltera.berlintoiletapp.activities.mapview.MapViewModule
import com.seltera.berlintoiletapp.activities.payment.PaymentActivity
import com.seltera.berlintoiletapp.activities.payment.PaymentModule
import com.seltera.berlintoiletapp.activities.report.IncidentActivity
import com.seltera.berlintoiletapp.activities.report.IncidentModule
import com.seltera.berlintoiletapp.http.GoogleMapService.GoogleApiModule
import com.seltera.berlintoiletapp.http.PlaceService.ApiModuleForPlace
import com.seltera.berlintoiletapp.services.ConsentService

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ApplicationModule::class,
        ApiModuleForPlace::class,
        GoogleApiModule::class,
        MapViewModule::class,
        FeedbackModule::class,
        IncidentModule::class,
        PaymentModule::class
    ]
)
interface ApplicationComponent {

    fun consentService(): ConsentService

    fun context(): Context

    fun inject(target: App)

    fun inject(target: ConsentActivity)

    fun inject(target: MapActivity)

    fun inject(target: FeedbackActivity)

    fun inject(target: IncidentActivity)

    fun inject(target: PaymentActivity)
}
