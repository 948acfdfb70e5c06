/*
 * Holds a campus id, username and password, with Gson mapping the first two to snake_case JSON
 * keys.
 */
package com.galraro.galraroK.model.Campus

import com.google.gson.annotations.SerializedName

data class AuthenticateCampusRequest(
    @SerializedName("campus_id") var campusId: String?,
    @SerializedName("username") var userName: String?,
    var password: String?
){
    /**
     * Starts with all three fields null so they can be set afterwards.
     */
    constructor() : this(null,null,null)
}
