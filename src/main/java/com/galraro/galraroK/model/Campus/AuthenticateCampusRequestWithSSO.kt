/*
 * Pairs a campus id with an SSO token under snake_case JSON keys.
 */
package com.galraro.galraroK.model.Campus

import com.google.gson.annotations.SerializedName

data class AuthenticateCampusRequestWithSSO(
    @SerializedName("campus_id") var campusId: String?,
    @SerializedName("sso_token") var ssoToken: String?
)
