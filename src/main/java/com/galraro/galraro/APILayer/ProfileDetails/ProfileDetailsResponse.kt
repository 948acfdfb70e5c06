package com.galraro.galraro.APILayer.ProfileDetails

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper that unpacks the profile from the payload's top-level data field.
 */
data class ProfileDetailsResponse(

    @SerializedName("data")
    val userProfileDetails: UserProfileDetails
)
