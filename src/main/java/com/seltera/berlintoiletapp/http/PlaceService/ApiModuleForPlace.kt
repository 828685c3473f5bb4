package com.seltera.berlintoiletapp.http.PlaceService

import android.content.Context
import android.content.pm.ApplicationInfo

import com.seltera.berlintoiletapp.extensions.getInstanceId
import com.seltera.berlintoiletapp.http.payment.PaymentService

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModuleForPlace(
    context: Context
) {

    /**
     * Relative endpoint paths resolve against this, so it must keep its trailing slash. The
     * system property points the app at another server.
     */
    private val baseUrl = System.getProperty("lavatory.api.url", "https://lavatories.example/api/v1/")

    /**
     * Built once on first use and shared by every service this module provides.
     */
    private val client: OkHttpClient by lazy {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies, payment payloads included, so only a
        // debuggable build logs them; a release build logs nothing.
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        loggingInterceptor.setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor).apply {
                // Runs after the logging interceptor, so the logged request does not yet carry the
                // DeviceID header.
                addInterceptor { chain ->
                    val request =
                        chain.request().newBuilder().addHeader("DeviceID", context.getInstanceId())
                            .build()
                    chain.proceed(request)
                }
            }.build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Not scoped, so each injection calls create again, though all share one Retrofit and client.
     */
    @Provides
    fun provideApiService(): ApiServicePlace {
        return retrofit.create(ApiServicePlace::class.java)
    }

    @Provides
    fun providePaymentService(): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }
}
