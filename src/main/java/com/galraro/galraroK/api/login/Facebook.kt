/*
 * Carries a Facebook access token, read and written under the access_token key.
 */
package com.galraro.galraroK.api.login

import com.google.gson.annotations.SerializedName

class Facebook(
        @SerializedName("access_token") val accessToken: String? = null
)
