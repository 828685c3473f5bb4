/*
 * A street address whose two parts may each be null; it can be written to and rebuilt from a
 * Parcel.
 */
package com.seltera.berlintoiletapp.http.PlaceApiModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Address(
        @SerializedName("street") val street: String?,
        @SerializedName("number") val number: String?
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, street then number; changing
     * one order without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(number)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
