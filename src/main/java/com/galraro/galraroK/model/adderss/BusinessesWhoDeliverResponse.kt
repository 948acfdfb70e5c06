/*
 * Wraps the delivering businesses found under the JSON key "data".
 */
package com.galraro.galraroK.model.adderss

import com.newrelic.com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * With no argument, the list starts empty rather than null.
 */
data class BusinessesWhoDeliverResponse(
        @SerializedName("data")
        val data: ArrayList<BusinessIds>? = kotlin.collections.ArrayList()
)
