/*
 * Shows a row of tip choices in a RecyclerView and keeps the chosen tip in step with the shared
 * order request and the host's TipCallBacks. Tapping a preset row goes through onClick, which
 * checks CartManager.payNow and the guest card state. changeTipValue then toggles the selection,
 * writes the tip to CartManager.oAV2PlaceOrderRequest and passes the whole number to sendTipValue
 * through updateQRCode and onTipChange. The 'other' row instead asks the host to open a custom tip
 * screen, and the host reports back through notifyCustomTipChange, which re-marks the list and
 * redraws it. Stored tip values carry a one-character prefix, dropped with substring(1) or by
 * removing underscores.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Interface.TipCallBacks
import com.galraro.galraro.Pojo.OurCustomPojo.Tip
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.extensions.inflate
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.model.cart.ValidateCart

/**
 * tipList is changed in place by the holders and by notifyCustomTipChange, so the list object the
 * caller passed in holds each selection. validateCartResponse must be non-null whenever from is
 * not "scan" and a preset row is bound, because bindTipValues reads its subtotal.
 */
@Instrumented
class TipValueSelectorAdapter(
    private val context: Context,
    private var tipList: MutableList<Tip>,
    private val tipCallBacks: TipCallBacks,
    private val from: String,
    private val validateCartResponse: ValidateCart?
) : RecyclerView.Adapter<TipValueSelectorAdapter.TipValueViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipValueViewHolder {
        val view = parent.inflate(R.layout.tip_value_layout, false)
        return TipValueViewHolder(context, view)
    }

    override fun getItemCount(): Int {
        return tipList.size
    }

    override fun onBindViewHolder(holder: TipValueViewHolder, position: Int) {
        holder.bindTipValues(tipList[position])
    }

    /**
     * Used to Update TipValue
     */
    fun onTipChange(tipValue: Int) {
        // Only forwards the parsed whole number; updateQRCode passes 0 when a tip is cleared or
        // has no underscore.
        tipCallBacks.sendTipValue(tipValue)
    }

    /**
     *Any Change in the actual Tip Value will update the tip value selected in the List
     * @param tipValue :Value of tip (Tip selected or Other Tip Selected)
     */
    fun notifyCustomTipChange(tipValue: String, from: String) {
        LogInstrumentation.d("QSR", "notifyCustomTipChange tipValue  = $tipValue")

        // Clearing every flag first leaves at most the one entry matched below selected; when
        // nothing matches, no row stays selected.
        tipList.forEach {
            it.selected = false
        }

        // The from parameter shadows the constructor's from, so the preset source follows the
        // argument. A checkout call with an order type other than delivery, pickup or drop_off, or
        // any other from value, keeps the resource array.
        var presetTipsList = context.resources.getStringArray(R.array.tip_array).toList()

        if (from.equals("scan")) {
            presetTipsList =
                FeaturesConfig.tipConfiguration.scan_to_pay.preset_tip_amounts.map {
                    "$it"
                }
        }

        if (from.equals("checkout")) {
            if (OrderSettingServiceManager.getOrderType().equals("delivery")) {
                presetTipsList =
                    FeaturesConfig.tipConfiguration.delivery.preset_tip_amounts.map { "$it" }
            } else if (OrderSettingServiceManager.getOrderType().equals("pickup")) {
                presetTipsList =
                    FeaturesConfig.tipConfiguration.pickup.preset_tip_amounts.map {
                        "$it"
                    }
            } else if (OrderSettingServiceManager.getOrderType().equals("drop_off")) {
                presetTipsList =
                    FeaturesConfig.tipConfiguration.drop_off.preset_tip_amounts.map {
                        "$it"
                    }
            }
        }

        // This is -1 when the list has no 'other' entry; a custom value is then shown nowhere and
        // the order tip is left unchanged.
        val otherTipPosition = tipList.indexOfFirst {
            it.isOther
        }

        // Check if this is a preset tip:
        if (presetTipsList.contains(tipValue)) {
            // The stored value loses its first character before comparing, so with a preset of 15
            // an entry stored as _15 matches. If no entry matches, nothing is selected.
            val tipPosition = tipList.indexOfFirst {
                it.tipValue.substring(1).equals(tipValue, ignoreCase = true)
            }

            // To mark this tip as Selected :
            if (tipPosition != -1) {
                tipList[tipPosition].selected = true

                if (otherTipPosition != -1) {
                    // Unselect Other Tip:
                    tipList[otherTipPosition].selected = false
                    // Restores the 'other' entry's default label so a previously entered custom
                    // amount stops showing.
                    tipList[otherTipPosition] = Utilities.setTipValues(
                        context.resources.getString(R.string.tip_other),
                        tipList[otherTipPosition]
                    )
                }
            }
        } else {
            // Not a preset value, so it is a custom tip
            LogInstrumentation.d("QSR", "Selected is Not From Array List so it is Custom Tip")
            // Mark Tip Selected to true:
            if (otherTipPosition != -1) {

                var otherTipObj = tipList[otherTipPosition]
                otherTipObj.selected = true

                if (!TextUtils.isEmpty(tipValue)) {
                    // To Update User Entered Custom Tip Value :
                    val strReplacedVal = tipValue

                    otherTipObj = Utilities.setTipValues(tipValue, otherTipObj)
                    otherTipObj.selected = true

                    // Underscores are removed and the rest must parse as an integer, otherwise
                    // toInt throws NumberFormatException; 12 becomes 12.0. The preset branch above
                    // does not write the order tip.
                    CartManager.oAV2PlaceOrderRequest.tip =
                        strReplacedVal.replace("_", "").toInt().toDouble()
                } else {
                    // User Tip Value Is Empty:
                    otherTipObj.selected = false
                    // An empty value unselects 'other' and restores its default label.
                    otherTipObj = Utilities.setTipValues(
                        context.resources.getString(R.string.tip_other),
                        otherTipObj
                    )
                }

                // The result of setTipValues is written back at the same index, so the next bind
                // reads that object.
                tipList[otherTipPosition] = otherTipObj
            }
        }

        // Rebinds every row, which also resends a matching selected tip through bindTipValues.
        notifyDataSetChanged()
    }

    inner class TipValueViewHolder(
        private val context: Context,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var tvTipValue = itemView.findViewById<View>(R.id.tv_tip_value) as TextView
        private var tvTipAmount = itemView.findViewById<View>(R.id.tv_tip_amount) as TextView
        private var layoutTip = itemView.findViewById<View>(R.id.layout_tip) as ConstraintLayout

        init {
            layoutTip.setOnClickListener(this)
        }

        fun bindTipValues(tip: Tip) {

            // In scan mode the amount line is hidden and the value fills the row.
            if (from.equals("scan")) {
                tvTipAmount.visibility = View.GONE
                tvTipValue.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            } else if (tip.tipValue != context.resources.getString(R.string.tip_other)) {
                // With underscores removed, the value is a percentage of the cart subtotal: _15
                // with a subtotal of 40.0 gives 0.15 × 40.0 = 6.0 before roundString.
                val qty = tip.tipValue.replace("_", "").toDouble() / 100
                val tipValue = qty * validateCartResponse!!.subtotal
                tvTipAmount.text = Utilities.roundString(tipValue.toString(), 2, 2)
                tvTipAmount.visibility = View.VISIBLE
            } else {
                // The 'other' row's amount is hidden only while it is unselected; when selected,
                // its visibility is left as it was.
                if (!tip.selected) {
                    tvTipAmount.visibility = View.GONE
                }
            }

            tvTipValue.text = tip.tipDisplayVaule

            if (tip.selected) {
                layoutTip.backgroundTintList =
                    context.resources.getColorStateList(R.color.selected_tip_layout_bgcolor)
                tvTipValue.setTextColor(
                    context.resources.getColor(R.color.tip_value_selected_text_color)
                )
                tvTipAmount.setTextColor(
                    context.resources.getColor(R.color.tip_value_selected_text_color)
                )

                // When the selected row matches the whole-number part of the order tip (15.0 gives
                // "15", which matches _15), the value is sent to the callback again on every
                // rebind.
                if (tip.tipValue.substring(1).equals(
                        CartManager.oAV2PlaceOrderRequest.tip.toInt().toString(),
                        ignoreCase = true
                    )
                ) {
                    updateQRCode(tip.tipValue)
                }

            } else {
                layoutTip.backgroundTintList =
                    context.resources.getColorStateList(R.color.unselected_tip_layout_bgcolor)
                tvTipValue.setTextColor(
                    context.resources.getColor(R.color.tip_value_unselected_text_color)
                )
                tvTipAmount.setTextColor(
                    context.resources.getColor(R.color.tip_value_unselected_text_color)
                )
            }
        }

        override fun onClick(v: View?) {

            if (v?.id == R.id.layout_tip) {
                // payNow values 0, 1 and 2 all allow a tip change. For any other value, a guest
                // needs a stored card object and otherwise nothing happens, while a signed-in user
                // only gets a toast asking to add payment.
                if (CartManager.payNow == 0 || CartManager.payNow == 2) {
                    onTipClick()
                } else if (CartManager.payNow == 1) {
                    onTipClick()
                } else {
                    if (GuestUserDataManager.isGuestUser) {
                        if (GuestUserDataManager.GuestUserCardObject() != null) {
                            onTipClick()
                        }
                    } else {
                        Utilities.showToast(
                            context,
                            context.resources.getString(R.string.add_payment_first)
                        )
                    }
                }
            }
        }

        private fun onTipClick() {
            // adapterPosition is read at click time, so the row's current index is used. The
            // 'other' entry hands its current label to the host instead of changing the tip here.
            if (tipList[adapterPosition].isOther) {
                tipCallBacks.openCustomTipFragment(tipList[adapterPosition].tipDisplayVaule)
            } else {
                changeTipValue(tipList[adapterPosition])
            }
        }

        /**
         * This Function will be used to change the tip value
         * @param tip : Tip Object Which has to Update
         * */
        private fun changeTipValue(tip: Tip) {
            // Tapping the tip that is already selected clears it and sets the order tip to 0.0.
            // Tapping another tip selects it and stores its number, and every non-matching entry
            // is unselected. Matching is by tipValue, so entries with equal values toggle
            // together.
            tipList.forEach {
                if (it.tipValue == tip.tipValue) {
                    if (it.selected) {
                        it.selected = false
                        CartManager.oAV2PlaceOrderRequest.tip = 0.0
                        updateQRCode("0")
                    } else {
                        it.selected = true
                        CartManager.oAV2PlaceOrderRequest.tip =
                            it.tipValue.replace("_", "").toInt().toDouble()
                        updateQRCode(it.tipValue)
                    }
                } else {
                    it.selected = false
                }
            }

            // Any custom amount on the 'other' entry is replaced with the default label once a
            // preset is tapped.
            for (i in 0 until tipList.size) {
                if (tipList[i].isOther) {
                    tipList[i] = Utilities.setTipValues(
                        context.resources.getString(R.string.tip_other),
                        tipList[i]
                    )
                }
            }
            notifyDataSetChanged()
        }

        private fun updateQRCode(tipValue: String) {
            // A value without an underscore, such as the "0" passed on clear, maps to 0; _20 maps
            // to 20.
            val tl_string_replaced = if (tipValue.contains("_")) {
                tipValue.replace("_", "").toInt()
            } else {
                0
            }
            onTipChange(tl_string_replaced)
        }
    }
}
