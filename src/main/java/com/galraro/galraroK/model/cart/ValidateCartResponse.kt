/*
 * Wraps the ValidateCart object that Gson reads from the JSON "data" key.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName

data class ValidateCartResponse(

    @SerializedName("data")
     val validateCartResponse: ValidateCart
)
