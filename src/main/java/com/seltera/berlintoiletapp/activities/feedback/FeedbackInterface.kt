/*
 * Contract in which the activity attaches itself as View, asks the Presenter to post feedback, and
 * gets loading, success or error callbacks.
 */
package com.seltera.berlintoiletapp.activities.feedback

import com.seltera.berlintoiletapp.http.PlaceApiModel.FeedbackPayload

interface FeedbackInterface {

    interface Presenter {
        fun attachView(view: View)
        fun detachView()
        fun postFeedBack(feedbackPayload: FeedbackPayload)
    }

    interface View {
        fun setLoading(isLoading: Boolean)
        fun onFeedbackReady(response: Any)
        fun showSnackBar(message: Int)
    }

}
