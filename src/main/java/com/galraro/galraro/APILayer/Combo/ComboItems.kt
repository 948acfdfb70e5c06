/*
 * Holds one selectable item of a combo: a product ID with an optional variant, a selection flag
 * and the product details. Gson reads it from JSON, and it is passed between Android components as
 * a Parcelable.
 */
package com.galraro.galraro.APILayer.Combo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

data class ComboItems(
    @SerializedName("product_id")
    var productID : Int? = null,
    @SerializedName("variant_id")
    var variantId  : Int? = null,
    @SerializedName("is_selected")
    var isSelected  : Boolean = false,
    @SerializedName("product")
    var product  : NYProduct?


) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and changing one side without
     * the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readParcelable(NYProduct::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(productID)
        parcel.writeValue(variantId)
        parcel.writeValue(isSelected)
        parcel.writeParcelable(product, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild items, and this named companion object
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<ComboItems> {
        override fun createFromParcel(parcel: Parcel): ComboItems {
            return ComboItems(parcel)
        }

        override fun newArray(size: Int): Array<ComboItems?> {
            return arrayOfNulls(size)
        }
    }
}
