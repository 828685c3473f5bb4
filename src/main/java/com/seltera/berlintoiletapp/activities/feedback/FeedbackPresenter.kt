/*
 * Posts feedback to the place API and sends the outcome back to an attached view. The request runs
 * on the IO scheduler and its result is delivered on the main thread. Each view call is guarded by
 * a null check, so a result that arrives before attachView has been called is dropped.
 * Subscriptions collect in one CompositeDisposable, which detachView clears.
 */
package com.seltera.berlintoiletapp.activities.feedback

import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.http.PlaceApiModel.FeedbackPayload
import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FeedbackPresenter(private val placeApiService: ApiServicePlace) : FeedbackInterface.Presenter {

    private var view: FeedbackInterface.View? = null

    /**
     * clear() disposes pending requests but leaves the container usable, so a later postFeedBack
     * can still add to it.
     */
    private var subscription: CompositeDisposable = CompositeDisposable()

    override fun detachView() {
        subscription.clear()
    }

    override fun attachView(view: FeedbackInterface.View) {
        this.view = view
    }

    override fun postFeedBack(feedbackPayload: FeedbackPayload) {
        view?.setLoading(true)

        // doOnTerminate runs on both success and error, so the loading state is always turned off
        // before the result callbacks run.
        val observable = placeApiService.postFeedback(feedbackPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    view?.setLoading(false)
                }

        subscription.add(observable.subscribe(
                {response ->
                    if (view != null) {
                        // An HTTP error answer arrives here too, as a Response that is not successful.
                        if (response.isSuccessful) view?.onFeedbackReady(response)
                        else view?.showSnackBar(R.string.feedbackErrorMessage)
                    }
                },
                {error ->
                    if (view != null) {
                        // A network or conversion error ends up here instead of in the success
                        // callback, and the user sees the same message as for an unsuccessful HTTP
                        // response.
                        println(error.message)
                        view?.showSnackBar(R.string.feedbackErrorMessage)
                    }
                }
        ))
    }

}
