package com.galraro.galraro.APILayer.Addresses

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One saved delivery address of the customer (customer/addresses), also the customer_address of an
 * order. The forms build it from line1, line2 (unit), line3, city, state, zip code, country, type
 * (the address title), details (delivery instructions) and the default flag; the server adds the id
 * and coordinates.
 */
@Parcelize
data class AddressObject @JvmOverloads constructor(
        @SerializedName("line1")
        var line1: String? = null,
        @SerializedName("line2")
        var line2: String? = null,
        @SerializedName("line3")
        var line3: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("zip_code")
        var zipCode: String? = null,
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("details")
        var details: String? = null,
        @SerializedName("is_default")
        var isDefault: Boolean? = null,
        @SerializedName("customer_address_id")
        var customer_address_id: Int? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("longitude")
        var longitude: String? = null) : Parcelable {

    /**
     * Serializes the argument, as ChangePassword.toJson does; null fields are left out.
     */
    fun toJson(addressObject: AddressObject): JsonObject {
        val json = Gson().toJson(addressObject)
        val jsonElement: JsonElement = JsonParser().parse(json)
        return jsonElement as JsonObject
    }
}
