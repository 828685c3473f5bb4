/*
 * Dagger module that supplies the map screen's presenter, built from both API services.
 */
package com.seltera.berlintoiletapp.activities.mapview

import com.seltera.berlintoiletapp.http.GoogleMapService.GoogleApiService
import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace
import dagger.Module
import dagger.Provides

@Module
class MapViewModule {

    /**
     * No scope is declared, so each injection gets a new presenter.
     */
    @Provides
    fun providesMapViewActivityPresenter(placeApiService: ApiServicePlace, googleApiService: GoogleApiService)
            : MapViewInterface.Presenter {
        return MapViewPresenter(placeApiService, googleApiService)
    }
}
