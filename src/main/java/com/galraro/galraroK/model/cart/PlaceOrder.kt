/*
 * Carries a placed order's identifiers, money totals, currency, date and tracking links, and binds
 * each property to a snake_case JSON key for Gson.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * When built in Kotlin, only serviceFees may be left out and then starts empty; orderID and
 * serviceFees are read-only, and every other property can be reassigned.
 */
data class PlaceOrder(

    @SerializedName("business_id")
    var businessId: Int,

    @SerializedName("order_id")
    val orderID: Int,

    @SerializedName("subtotal")
    var subTotal: Double,

    @SerializedName("total_credit_applied")
    var totalCreditApplied: Double,

    @SerializedName("tax")
    var tax: Double,

    @SerializedName("tip")
    var tip: Double,

    @SerializedName("fees")
    var fees: Double,

    @SerializedName("total")
    var total: Double,

    @SerializedName("currency")
    var currency: String,

    @SerializedName("order_date")
    var orderDate: String,

    @SerializedName("firebase_uri")
    var firebaseUri: String,

    @SerializedName("delivery_tracking_url")
    var deliveryTrackingUrl: String,

    @SerializedName("service_fees")
    val serviceFees: ArrayList<ServiceFees> = arrayListOf()
)
