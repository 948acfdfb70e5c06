package com.galraro.galraro.APILayer.HomeFeed

import com.google.gson.annotations.SerializedName

/**
 * The home feed answer: its rows under "data", in the order the home screen shows them. The view
 * model adds its own rows to this list.
 */
data class HomeFeedData(
    @SerializedName("data")
    var data: ArrayList<HomeFeed>? = null
)
