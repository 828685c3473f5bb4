package com.seltera.berlintoiletapp.activities.report

import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.http.PlaceApiModel.IncidentPayload
import com.seltera.berlintoiletapp.http.PlaceService.ApiServicePlace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class IncidentPresenter(
    private val placeApiService: ApiServicePlace
) : IncidentInterface.Presenter {

    /**
     * clear() disposes pending requests but leaves the container usable for later posts.
     */
    private var subscription = CompositeDisposable()

    private var view : IncidentInterface.View? = null

    override fun detachView() {
        subscription.clear()
    }

    override fun attachView(view: IncidentInterface.View) {
        this.view = view
    }

    /**
     * The request runs on the io scheduler and the result arrives on the main thread. On error the
     * view shows a message and the screen stays open.
     */
    override fun postIncident(incidentPayload: IncidentPayload) {
        subscription.add(placeApiService.postIncident(incidentPayload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {  }
            .subscribe({ response ->
                view?.onIncidentReady(response!!)
            }, {
                view?.showSnackBar(R.string.incidentErrorMessage)
            })
        )
    }
}
