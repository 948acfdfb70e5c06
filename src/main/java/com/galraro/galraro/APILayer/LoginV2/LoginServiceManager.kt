/*
 * Keeps the login state in process memory only; the session id itself is handled by
 * SessionManager. Every property setter is private, so writes go through the setter functions.
 * doLogOut resets all three fields along with the session and guest flags. exitScanAndGo reads and
 * writes the order type through OrderSettingServiceManager's observable.
 */
package com.galraro.galraro.APILayer.LoginV2

import com.google.firebase.iid.FirebaseInstanceId
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.ui.welcome.forgotpassword.VerificationMethod

/**
 * The signed-in state of this run: the last login answer, the contact and method of a
 * passwordless login in progress, and leaving it all behind on logout. Scan and go is an order
 * mode entered from the scan screen; leaving it returns to pickup with an empty cart.
 */
object LoginServiceManager {

    var loginV2Response: LoginV2Response? = null
        private set

    /** The email or phone number the passwordless code was sent to. */
    var passwordLessContactInfo: String? = null
        private set

    /** How the passwordless code was sent; null when none was asked for. */
    var passwordLessLoginMethod: VerificationMethod? = null
        private set

    /** This device's push token, sent along when the login code is verified. */
    val deviceToken: String?
        get() = FirebaseInstanceId.getInstance().token

    fun setLoginV2Response(loginV2Response: LoginV2Response?) {
        this.loginV2Response = loginV2Response
    }

    fun setPasswordLessContactInfo(contactInfo: String?) {
        passwordLessContactInfo = contactInfo
    }

    fun setPasswordLessLoginMethod(method: VerificationMethod?) {
        passwordLessLoginMethod = method
    }

    /** Back to pickup with an empty cart, if scan and go was on. */
    fun exitScanAndGo() {
        // Only the exact value scan_and_go counts; null or any other order type leaves everything
        // unchanged.
        if (OrderSettingServiceManager.getOrderTypeObservable().value == "scan_and_go") {
            OrderSettingServiceManager.getOrderTypeObservable().value = "pickup"
            CartManager.startNewOrder()
        }
    }

    /**
     * Ends the session: the stored session id and the login state go, and with clearCart the
     * cart too. The callers then open the get-started screen.
     */
    fun doLogOut(clearCart: Boolean) {
        // The guest session and guest user flags are cleared as well, so after logout there is
        // neither a signed-in session nor a guest session.
        SessionManager.removeSessionIDFromSharedPreferences()
        SessionManager.isGuestSessionAvailable = false
        GuestUserDataManager.setIsGuestUser(false)
        loginV2Response = null
        passwordLessContactInfo = null
        passwordLessLoginMethod = null
        // Without clearCart, the products, promo codes and special instruction outlive the
        // session.
        if (clearCart) {
            // Assigns new empty lists rather than clearing the old ones, so code still holding an
            // old list keeps its contents.
            CartManager.OAV2CartProducts = arrayListOf()
            CartManager.setPromoCodesList(arrayListOf())
            CartManager.specialInstruction = ""
        }
    }
}
