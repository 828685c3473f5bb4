/*
 * Contract between the incident screen and its presenter: the presenter posts a payload and
 * answers with onIncidentReady or a string resource id.
 */
package com.seltera.berlintoiletapp.activities.report

import com.seltera.berlintoiletapp.http.PlaceApiModel.IncidentPayload

interface IncidentInterface {

    interface View {
        fun onIncidentReady(response: Any)
        fun showSnackBar(message: Int)
    }

    interface Presenter {
        fun postIncident(incidentPayload: IncidentPayload)
        fun attachView(view: IncidentInterface.View)
        fun detachView()
    }
}
