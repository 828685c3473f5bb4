package com.seltera.berlintoiletapp.activities.mapview

import com.seltera.berlintoiletapp.http.GoogleMapModel.Duration

/*
* Used when the time to destination is updated
* */
interface DurationChangedInterface {
    /**
     * Duration is nullable, so implementations must handle a missing time.
     */
    fun onDurationChanged(duration: Duration?)
}
