/*
 * Describes one campus as mapped by Gson from its JSON keys.
 */
package com.galraro.galraroK.model.Campus

import com.google.gson.annotations.SerializedName

/**
 * Id and name are mutable, while auth type and auth URL are read-only once built.
 */
class Campus (@SerializedName("campus_id") var campusId:Int,
               @SerializedName("name") var campusName:String,
              @SerializedName("auth_type") val authType:String,
              @SerializedName("auth_url") val authUrl:String)
