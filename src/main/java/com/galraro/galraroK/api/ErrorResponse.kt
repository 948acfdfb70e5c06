/*
 * Wraps the top-level error payload; errors holds a single Error, not a list, and errorMessage
 * reads its message.
 */
package com.galraro.galraroK.api

import com.google.gson.annotations.SerializedName

data class ErrorResponse (
    @SerializedName("jsonapi")
    val  jsonApi : JsonApi,
    val errors : Error
){
    val errorMessage : String
        get() = errors.message

    override fun toString(): String {
        return "Error : $errors"
    }
}
