package com.seltera.berlintoiletapp.activities.mapview

/*
* This interface allows update the location when the current location has been changed
* The classes which need to listen to this change will implement this interface
* */
interface UpdateBaseLocationInterface {
    fun onBaseLocationChanged()
}
