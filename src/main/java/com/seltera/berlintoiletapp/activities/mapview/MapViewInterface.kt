/*
 * Pairs the map screen with its presenter: the presenter is attached to a view, loads lavatories
 * or routes, and hands results back through View.
 */
package com.seltera.berlintoiletapp.activities.mapview

import com.seltera.berlintoiletapp.http.GoogleMapModel.DirectionResult
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory

interface MapViewInterface {

    interface View {
        fun updateData(results: List<Lavatory>)
        fun onRouteReady(direction: DirectionResult)
    }

    interface Presenter {
        fun attachView(view: View)
        fun detachView()
        fun loadData()
        fun requestRoute(payload: Map<String, String>)
    }
}
