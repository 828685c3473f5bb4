/*
 * Supplies the application as the Context, and one ConsentService per component built from that
 * Context.
 */
package com.seltera.berlintoiletapp.root

import android.app.Application
import android.content.Context

import com.seltera.berlintoiletapp.services.ConsentService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(
    private val application: Application
) {

    @Provides
    @Singleton
    fun provideContext(): Context = application

    /**
     * Singleton, so every injection site gets the same instance.
     */
    @Singleton
    @Provides
    fun provideConsentService(context: Context): ConsentService = ConsentService(context)
}
