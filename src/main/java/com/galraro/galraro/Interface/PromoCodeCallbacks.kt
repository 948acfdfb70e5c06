/*
 * Single hook for a request to open the promo code dialog.
 */
package com.galraro.galraro.Interface

interface PromoCodeCallbacks {
    fun openPromoCodeDialog()
}
