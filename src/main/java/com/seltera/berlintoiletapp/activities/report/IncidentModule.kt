/*
 * Dagger module that builds an unscoped IncidentPresenter around the injected ApiServicePlace,
 * giving a new instance for each injection.
 */
package com.seltera.berlintoiletapp.activities.report

import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace
import dagger.Module
import dagger.Provides

@Module
class IncidentModule {
    @Provides
    fun providesIncidentActivityPresenter(
        placeApiService: ApiServicePlace
    ): IncidentInterface.Presenter = IncidentPresenter(placeApiService)
}
