/*
 * RecyclerView row showing applied promo codes as TextViews added at run time, plus an add-code
 * link. The constructor wires the link and fills the list from CartManager. Later codes come in
 * through setPromoCodesData, which skips text already shown.
 */
package com.galraro.galraro.ViewHolder.promocode

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Interface.PromoCodeCallbacks
import com.galraro.galraro.databinding.CartCouponCodeViewHolderLayoutBinding
import com.galraro.galraro.extras.Utilities

/**
 * Cart row listing the promo codes applied to the order, with a link to add another. Guests are
 * asked to log in instead, as the cart does for placing an order.
 */
class PromoCodeViewHolder(
    private val binding: CartCouponCodeViewHolderLayoutBinding,
    private val context: Context,
    private val promoCodeCallbacks: PromoCodeCallbacks,
    private val isGuestUser: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.addNewPromoCode.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.addNewPromoCode)
            // Guests go to the login prompt only when the context is an Activity; with any other
            // context the tap does nothing.
            if (isGuestUser) {
                (context as? Activity)?.let { Utilities.askUserToLogIn(it) }
            } else {
                // Non-guests get the dialog through the callback owned by the adapter's host.
                promoCodeCallbacks.openPromoCodeDialog()
            }
        }
        // Codes applied before this row was created are shown straight away.
        binding.promoCodesList.removeAllViews()
        // Each code passes through setPromoCodesData, so a code listed twice is shown once.
        CartManager.getPromoCodesList().forEach { setPromoCodesData(it) }
    }

    /**
     * Adds one applied code to the list; a code already shown is not added twice.
     */
    fun setPromoCodesData(promoCode: String) {
        // Only TextView children are compared; as? turns any other child into null, which never
        // matches.
        for (i in 0 until binding.promoCodesList.childCount) {
            if ((binding.promoCodesList.getChildAt(i) as? TextView)?.text == promoCode) return
        }
        // 6dp converted to pixels and truncated: at density 2.0 that is 12px, and at 1.5 it is
        // 9px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
        val codeView = TextView(context)
        codeView.text = promoCode
        codeView.setPadding(padding, padding, padding, padding)
        binding.promoCodesList.addView(codeView)
    }
}
