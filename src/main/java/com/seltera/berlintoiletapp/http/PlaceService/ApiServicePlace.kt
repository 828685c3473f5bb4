/*
 * Declares Retrofit endpoints for listing lavatories and posting incident reports and feedback;
 * each relative path resolves against the base URL of the Retrofit instance that creates it.
 */
package com.seltera.berlintoiletapp.http.PlaceService

import com.seltera.berlintoiletapp.http.PlaceApiModel.FeedbackPayload
import com.seltera.berlintoiletapp.http.PlaceApiModel.IncidentPayload
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiServicePlace {
    /**
     * Every map entry becomes one query parameter.
     */
    @GET("lavatories")
    fun getPlaces(@QueryMap options: Map<String, String>): Observable<List<Lavatory>>

    @POST("incident")
    fun postIncident(@Body incidentPayload: IncidentPayload): Observable<Any>

    /**
     * Non-2xx replies arrive as Response values, not as errors.
     */
    @POST("feedback")
    fun postFeedback(@Body feedbackPayload: FeedbackPayload): Observable<Response<Void>>
}
