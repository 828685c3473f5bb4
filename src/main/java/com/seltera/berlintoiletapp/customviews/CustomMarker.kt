/*
 * Map cluster item holding a position, title, snippet and optional Lavatory, and it can be written
 * to and rebuilt from a Parcel. The clustering library reads the first three through the getters.
 */
package com.seltera.berlintoiletapp.customviews

import android.os.Parcel
import android.os.Parcelable
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class CustomMarker(
    var mPosition: LatLng? = null,
    var mTitle: String = "",
    var mSnippet: String = "",
    var mLavatory: Lavatory? = null
) : ClusterItem, Parcelable {

    override fun getSnippet(): String {
        return mSnippet
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getPosition(): LatLng? {
        return mPosition
    }

    /**
     * Reads the fields in the order writeToParcel writes them: position, title, snippet, lavatory.
     * Changing one order without the other corrupts restored markers.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(LatLng::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Lavatory::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mPosition, flags)
        parcel.writeString(mTitle)
        parcel.writeString(mSnippet)
        parcel.writeParcelable(mLavatory, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes this named companion as the static CREATOR field that Android looks up to
     * rebuild markers from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CustomMarker> {
        override fun createFromParcel(parcel: Parcel): CustomMarker {
            return CustomMarker(parcel)
        }

        override fun newArray(size: Int): Array<CustomMarker?> {
            return arrayOfNulls(size)
        }
    }
}
