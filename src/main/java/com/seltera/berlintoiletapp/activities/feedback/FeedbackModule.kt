/*
 * Dagger module that builds a new FeedbackPresenter around the injected place API service.
 */
package com.seltera.berlintoiletapp.activities.feedback

import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace
import dagger.Module
import dagger.Provides

@Module
class FeedbackModule {

    @Provides
    fun providesFeedbackActivityPresenter(placeApiService: ApiServicePlace) : FeedbackInterface.Presenter {
        return FeedbackPresenter(placeApiService)
    }
}
