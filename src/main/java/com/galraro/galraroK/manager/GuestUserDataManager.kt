/*
 * Keeps process-wide state for a guest checkout: the guest flag, the chosen payment, the delivery
 * address, the order request and response, and the order-settings result. Screens write these
 * through the paired one-argument setters and read them through the no-argument getters, several
 * of which assert non-null. resetAllUserData clears part of this state and then logs out.
 */
package com.galraro.galraroK.manager

import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraroK.model.cart.PlaceOrderRequest
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.guestcheckout.GuestUserDeliveryObject
import com.galraro.galraroK.model.guestcheckout.GuestUserPayment
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.smoothterminal.utils.Resource

object GuestUserDataManager {

    var isGuestUser = false
    fun setIsGuestUser(isGuestUser: Boolean){
        this.isGuestUser= isGuestUser

    }
    fun getIsGuestUser():Boolean{
        return isGuestUser
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var guestUserPlaceOrderObject : PlaceOrderRequest

    var guestUserAddressObject : GuestUserDeliveryObject?= null
    var guestUserOrderResponseObject : PlaceOrderResponse?= null
    private var gustUserOrderSettingResponse : Resource<Any>?= null
    var guestUserPaymentObject: GuestUserPayment? = GuestUserPayment()

    var paymentTypeList = arrayListOf<String>()
    /**
     * Builds a fresh payment object on each call, replacing the old one. For "cash" or any
     * unlisted type, only paymentMethod is set. For "credit_card", "gift_card" or "paypal",
     * details go into the field of that type.
     */
    fun GuestUserCardObject(cardType: String, details: AddPaymentCardDetails?) {
        var paymentObject = GuestUserPayment()
        paymentObject.paymentMethod = cardType
        when(cardType){
            "cash" -> {}
            "credit_card" -> {paymentObject.creditCard = details}
            "gift_card" -> {paymentObject.giftCard = details}
            "paypal" -> {paymentObject.paypal = details}
        }
        guestUserPaymentObject = paymentObject
    }
    /**
     * Throws NullPointerException if the field has been set to null.
     */
    fun GuestUserCardObject(): GuestUserPayment {
        return guestUserPaymentObject!!
    }

    fun GuestUserOrderResponseObject(guestPlaceOrderResponse: PlaceOrderResponse) {
        guestUserOrderResponseObject = guestPlaceOrderResponse
    }

    /**
     * Throws until a response is stored, and again after resetAllUserData.
     */
    fun GuestUserOrderResponseObject(): PlaceOrderResponse {
        return guestUserOrderResponseObject!!
    }

    fun GuestUserAddressObject(): GuestUserDeliveryObject? {
        return guestUserAddressObject
    }

    fun GuestUserAddressObject(guestUserAddress: GuestUserDeliveryObject) {
        guestUserAddressObject = guestUserAddress
    }

    /**
     * Asserting variant that throws when nothing is stored. The getter below returns null instead.
     */
    fun GustUserOrderSettingResponse(): Resource<Any> {
        return gustUserOrderSettingResponse!!
    }

    fun GustUserOrderSettingResponse(gustUserOrderSettingResponse: Resource<Any>?) {
        GuestUserDataManager.gustUserOrderSettingResponse = gustUserOrderSettingResponse
    }
    fun getGustUserOrderSettingResponse(): Resource<Any>?{
        return gustUserOrderSettingResponse
    }

    fun setGustUserOrderSettingResponse(gustUserOrderSettingResponse: Resource<Any>?){
        this.gustUserOrderSettingResponse = gustUserOrderSettingResponse
    }


/**
 * Clears address, order response and settings result, but leaves the guest flag, payment object,
 * payment types and order request as they are, then logs out through LoginServiceManager.
 */
fun resetAllUserData(){
    guestUserAddressObject = null
    guestUserOrderResponseObject= null
    gustUserOrderSettingResponse= null
    LoginServiceManager.doLogOut(true)
}




}
