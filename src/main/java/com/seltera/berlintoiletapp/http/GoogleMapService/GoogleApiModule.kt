/*
 * Builds the Retrofit client for the directions service and turns GoogleApiService into a working
 * implementation.
 */
package com.seltera.berlintoiletapp.http.GoogleMapService

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class GoogleApiModule {

    /**
     * The system property points the app at another Directions API server; the trailing slash
     * must stay.
     */
    private val baseUrl = System.getProperty("directions.api.url", "https://maps.googleapis.com/maps/api/")

    @Provides
    fun provideRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // The call adapter lets Retrofit return RxJava 2 types and Gson parses the JSON bodies, as
        // GoogleApiService's Observable of DirectionResult needs.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideGoogleApiService(): GoogleApiService {
        // Each call creates a new OkHttpClient and Retrofit instance from the base URL read when
        // the module was built.
        return provideRetrofit(baseUrl, OkHttpClient()).create(GoogleApiService::class.java)
    }
}
