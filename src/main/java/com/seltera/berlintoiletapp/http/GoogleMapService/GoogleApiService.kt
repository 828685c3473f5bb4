package com.seltera.berlintoiletapp.http.GoogleMapService

import com.seltera.berlintoiletapp.http.GoogleMapModel.DirectionResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The path is relative to the base URL. With this call adapter an HTTP error status arrives as
 * onError.
 */
interface GoogleApiService {
    /**
     * Every map entry becomes one query parameter, as MapUtil.getDirectionPayload builds them.
     */
    @GET("directions/json")
    fun getDirections(@QueryMap options: Map<String, String>): Observable<DirectionResult>
}
