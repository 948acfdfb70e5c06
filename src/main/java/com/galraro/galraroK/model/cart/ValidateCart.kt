/*
 * Holds a cart validation response that Gson fills from JSON: totals, credit breakdown entries,
 * combos, products, upsells and service fees. Two helpers derive views from that data.
 * getCustomCreditBreakDown rebuilds the credit list so that the leftover credit appears as its own
 * line, and getComboUpSell picks out the first upsell only when it has combos.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Combo.NYCombo
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2_Credit_Breakdown
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

data class ValidateCart (
    @SerializedName("subtotal")val subtotal: Double,
    @SerializedName("fees")val fees: Double?,
    @SerializedName("total_credit_applied")val total_credit_applied: Double,
    @SerializedName("tax")val tax: Double,
    @SerializedName("tip")val tip: Double,
    @SerializedName("total")val total: Double,
    @SerializedName("credit_breakdown")
    val oav2CreditBreakdowns: ArrayList<OAV2_Credit_Breakdown>,
    @SerializedName("combos")
    val comboArrayList: ArrayList<NYCombo>? = arrayListOf(),
    @SerializedName("products")
    val products: ArrayList<NYProduct>? = arrayListOf(),
    @SerializedName("upsell")val upSellList:ArrayList<UpSell>? = arrayListOf(),
    @SerializedName("service_fees")
    val serviceFees: ArrayList<ServiceFees> = arrayListOf()
){
    /**
     * Keeps only entries with a positive amount and subtracts each one from total_credit_applied,
     * while entries at zero or below are left out of the result. For example, a total of 10 with
     * entries of 3 and 0 leaves 7, so a "Combo discounts" entry of 7 goes first, giving [7, 3].
     */
    fun getCustomCreditBreakDown(): ArrayList<OAV2_Credit_Breakdown> {
        val ac_rvList = ArrayList<OAV2_Credit_Breakdown>()
        val ac_svList = ArrayList<OAV2_Credit_Breakdown>()

        var credit_remaining = total_credit_applied

        for (cb in oav2CreditBreakdowns) {
            val cb_amount = cb.amount.toDouble()

            if (cb_amount > 0) {

                credit_remaining-=cb_amount
                ac_rvList.add(cb)
            } else {
                ac_svList.add(cb)
            }
        }

        // Credit not covered by positive breakdown entries is shown as a separate discount line
        if (ac_svList.size > 0 && credit_remaining >= 0.0) {
            val credit_breakdown = OAV2_Credit_Breakdown()
            credit_breakdown.name = "Combo discounts"
            credit_breakdown.amount = "$credit_remaining"
            ac_rvList.add(0, credit_breakdown)
        } else if (ac_svList.size == 0 && credit_remaining > 0) {
            val credit_breakdown = OAV2_Credit_Breakdown()
            credit_breakdown.name = "Other discounts"
            credit_breakdown.amount = "$credit_remaining"
            ac_rvList.add(credit_breakdown)
        }

        return ac_rvList
    }
    /**
     * Only the first upsell is checked, so a later upsell that has combos is never returned, and
     * null comes back otherwise.
     */
    fun getComboUpSell():UpSell?{
        if (!upSellList.isNullOrEmpty()){
            val item = upSellList[0]
            if (item.combos?.isNullOrEmpty() == false){
                return item
            }
        }
        return null
    }
}
