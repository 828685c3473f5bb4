/*
 * Fetches lavatories and directions in the background and passes the results to an attached map
 * view on the main thread. Every request is added to one CompositeDisposable. attachView should
 * come before loadData or requestRoute, and detachView cancels whatever is still running.
 */
package com.seltera.berlintoiletapp.activities.mapview

import com.seltera.berlintoiletapp.http.GoogleMapModel.DirectionResult
import com.seltera.berlintoiletapp.http.GoogleMapService.GoogleApiService
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MapViewPresenter(private val placeApiService: ApiServicePlace, private val googleApiService: GoogleApiService)
    : MapViewInterface.Presenter {

    private var view: MapViewInterface.View? = null
    /**
     * Holds all in-flight requests. clear() disposes them but leaves the container usable for
     * later requests.
     */
    private var subscription = CompositeDisposable()

    override fun detachView() {
        subscription.clear()
    }

    override fun attachView(view: MapViewInterface.View) {
        this.view = view
    }


    override fun loadData() {
        // The places request is made with an empty parameter map.
        val map : HashMap<String, String> = HashMap()

        subscription.add(
                placeApiService.getPlaces(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate {
                        }
                        .subscribe(
                                { results: List<Lavatory> ->
                                    if (view != null) {
                                        // Results that arrive while no view is set are dropped.
                                        view!!.updateData(results)
                                    }
                                },

                                { error: Throwable ->
                                    if (view != null) {
                                        // Failures are only logged, and only when a view is
                                        // attached.
                                        println("loadData: $error")
                                    }
                                }
                        )
        )
    }

    /**
     * The payload map is passed unchanged to getDirections.
     */
    override fun requestRoute(payload: Map<String, String>) {
        subscription.add(
                googleApiService.getDirections(payload)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate {

                        }
                        .subscribe(
                                { direction: DirectionResult ->
                                    if (view != null) {
                                        // A route is delivered only if a view is set, and a failed
                                        // request produces no callback.
                                        view!!.onRouteReady(direction) }
                                },

                                {
                                    // errors are ignored
                                }
                        )
        )
    }


}
