/*
 * Wraps the list of campuses found under the JSON key "data".
 */
package com.galraro.galraroK.model.Campus

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetCampusResponse (@SerializedName("data") val campusList: ArrayList<Campus>)
