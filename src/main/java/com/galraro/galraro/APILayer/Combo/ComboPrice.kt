/*
 * Holds a combo price amount and its type string, which Gson fills from JSON and which is passed
 * between Android components as a Parcelable.
 */
package com.galraro.galraro.APILayer.Combo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComboPrice(
    @SerializedName("amount")
    var amount : Double? = null,
    @SerializedName("type")
    var type  : String? = null
) : Parcelable {
    /**
     * Reads amount and then type, in the order writeToParcel writes them, so a null amount comes
     * back as null through readValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()) {
    }

    fun comboPrice(parcel: Parcel) {
        amount = parcel.readByte().toInt()
            .takeIf { it != 0 }
            ?.let { parcel.readDouble() }

        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Provides the static CREATOR field that Android uses to rebuild prices from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ComboPrice> {
        override fun createFromParcel(parcel: Parcel): ComboPrice {
            return ComboPrice(parcel)
        }

        override fun newArray(size: Int): Array<ComboPrice?> {
            return arrayOfNulls(size)
        }
    }
}
