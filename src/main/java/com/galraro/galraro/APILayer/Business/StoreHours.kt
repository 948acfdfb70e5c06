package com.galraro.galraro.APILayer.Business

/**
 * One row of the store-hours list: the day's name and its opening times, one range per line.
 */
data class StoreHours(
    val day: String,
    val hours: String
)
