/*
 * Holds one toilet record read from JSON by Gson, which uses the serialized names as keys, and
 * lets that record be passed between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, with each Boolean stored as a single byte. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The isOperational extension turns
 * the integer state into a yes or no answer.
 */
package com.seltera.berlintoiletapp.http.PlaceApiModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Lavatory(
        @SerializedName("lavatoryID") val lavatoryID: String,
        @SerializedName("description") val description: String,
        @SerializedName("address") val address: Address,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("isHandicappedAccessible") val isHandicappedAccessible: Boolean,
        @SerializedName("isOwnedByWall") val isOwnedByWall: Boolean,
        @SerializedName("canBePayedWithCoins") val canBePayedWithCoins: Boolean,
        @SerializedName("canBePayedInApp") val canBePayedInApp: Boolean,
        @SerializedName("canBePayedWithNFC") val canBePayedWithNFC: Boolean,
        @SerializedName("operationalState") val operationalState: Int,
        @SerializedName("price") val price: Double,
        @SerializedName("hasChangingTable") val hasChangingTable: Boolean,
        @SerializedName("labelID") val labelID: Int
) : Parcelable


{

    // Must read types in exactly the order writeToParcel wrote them, or later values shift and are
    // misread; the !! calls throw if a string or the address comes back null.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<Address>(Address::class.java.classLoader)!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lavatoryID)
        parcel.writeString(description)
        parcel.writeParcelable(address, flags)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // True is written as 1 and false as 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isHandicappedAccessible) 1 else 0)
        parcel.writeByte(if (isOwnedByWall) 1 else 0)
        parcel.writeByte(if (canBePayedWithCoins) 1 else 0)
        parcel.writeByte(if (canBePayedInApp) 1 else 0)
        parcel.writeByte(if (canBePayedWithNFC) 1 else 0)
        parcel.writeInt(operationalState)
        parcel.writeDouble(price)
        parcel.writeByte(if (hasChangingTable) 1 else 0)
        parcel.writeInt(labelID)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<Lavatory> {
        override fun createFromParcel(parcel: Parcel): Lavatory {
            return Lavatory(parcel)
        }

        override fun newArray(size: Int): Array<Lavatory?> {
            // Returned slots stay null until the Parcel machinery fills them.
            return arrayOfNulls(size)
        }
    }
}

fun Lavatory.isOperational(): Boolean {
    // Only state 1 counts as working, so values such as 0 or 2 return false.
    return operationalState == 1
}
