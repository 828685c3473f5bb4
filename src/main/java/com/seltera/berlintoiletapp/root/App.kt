/*
 * Application entry point: it builds the Dagger component from modules given this application,
 * injects itself, then starts Sentry with the consent filter, all bracketed by Sentry start-up
 * timing calls.
 */
package com.seltera.berlintoiletapp.root

import androidx.multidex.MultiDexApplication

import com.seltera.berlintoiletapp.activities.mapview.MapViewModule
import com.seltera.berlintoiletapp.http.PlaceService.ApiModuleForPlace
import com.seltera.berlintoiletapp.services.ConsentService

import io.sentry.android.core.performance.AppStartMetrics

import javax.inject.Inject

class App : MultiDexApplication(){

    internal lateinit var component: ApplicationComponent

    @Inject
    lateinit var consentService: ConsentService

    override fun onCreate() {
        // Called before super.onCreate so the start-up timing covers the whole method.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        component = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .apiModuleForPlace(ApiModuleForPlace(this))
            .mapViewModule(MapViewModule())
            .build()

        // Must follow the build and come before initializeSentry, which reads the injected
        // consentService.
        component.inject(this)

        initializeSentry(this, consentService, false)
        AppStartMetrics.onApplicationPostCreate(this)
    }
}
