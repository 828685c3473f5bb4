package com.seltera.berlintoiletapp.activities.mapview

import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory

/*
* Notified when an item of the lavatory list is clicked.
* */
interface LavatoryListItemClickInterface {
    /**
     * The lavatory may be null, so listeners must check it.
     */
    fun onLavatoryListItemClicked(lavatory: Lavatory?)
}
