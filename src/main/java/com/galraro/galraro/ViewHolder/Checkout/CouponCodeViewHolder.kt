/*
 * A checkout row that shows a coupon-code entry with a Font Awesome icon; tapping the row asks
 * CouponCallBacks to open the coupon code fragment. All setup happens at construction, and
 * bindView has nothing to do.
 */
package com.galraro.galraro.ViewHolder.Checkout

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.Interface.CouponCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager

class CouponCodeViewHolder(view: View, private val couponCallBacks:CouponCallBacks) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val clCouponCode: ConstraintLayout = view.findViewById(R.id.cl_coupon_code)
    private val ivCouponCode: ImageView = view.findViewById(R.id.iv_coupon_code)

    init {
        // The holder is its own listener, so onClick receives taps on this row.
        clCouponCode.setOnClickListener(this)
        FontManager.setFontAwesomeOnImageView(ivCouponCode, R.string.font_awesome_coupon_code, R.color.font_awesome_coupon_code_color, KeysConfig.fontAwesomeFontSize.toInt())
    }

    fun bindView() {

    }
    override fun onClick(v: View?) {
        // Only the cl_coupon_code id is handled; a click from any other view does nothing.
        when (v!!.id) {
            R.id.cl_coupon_code -> couponCallBacks.openCouponCodeFragment()
        }

    }

}
