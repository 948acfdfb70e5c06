/*
 * Single-method hook named for opening the coupon code fragment.
 */
package com.galraro.galraro.Interface

interface CouponCallBacks {
    fun openCouponCodeFragment()
}
