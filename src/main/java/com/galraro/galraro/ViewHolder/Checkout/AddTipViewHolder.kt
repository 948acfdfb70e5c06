/*
 * Binds the checkout row where the customer picks a tip. It shows tip info text for the current
 * order type and builds the tip options once from that type's configured preset amounts. It then
 * marks one option as selected from the cart's current tip and hands the list to
 * TipValueSelectorAdapter in a horizontal RecyclerView. The list and its selection flags stay on
 * the holder between binds. setTipValue must run before notifyCustomTipChange, which forwards to
 * the adapter that setTipValue creates.
 */
package com.galraro.galraro.ViewHolder.Checkout

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Adapters.Payment.TipValueSelectorAdapter
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Interface.TipCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.OurCustomPojo.Tip
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.model.cart.ValidateCart

class AddTipViewHolder(view: View, private val context: Context, private val tipCallBacks: TipCallBacks) :
    RecyclerView.ViewHolder(view) {

    private val rvTipValue: RecyclerView = view.findViewById(R.id.rv_tipValue)
    /**
     * Assigned only in setTipValue, so calling notifyCustomTipChange before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tipValueSelectorAdapter: TipValueSelectorAdapter
    private val showTipInfoLayout: LinearLayout =view.findViewById(R.id.tip_info_layout);
    private val tipInfoTextView: TextView = view.findViewById(R.id.txt_tip_info);
    private val tipInfoImageView: ImageView = view.findViewById(R.id.iv_tip_info);

    /**
     * Filled only while empty, so later binds reuse and mutate the same Tip objects rather than
     * rebuilding from config.
     */
    private var tipList: MutableList<Tip> = ArrayList()
    /**
     * Position of the entry flagged isOther. It is recomputed only when the cart tip is nonzero;
     * otherwise it keeps its previous value, which is 0 before the first such bind.
     */
    private var indexForCustom: Int = 0

    fun setTipValue(cart: ValidateCart?) {

        var arrayList: ArrayList<Tip>

        FontManager.setFontAwesomeOnImageView(
            tipInfoImageView,
            R.string.font_awesome_info_icon_solid,
            R.color.grey,
            KeysConfig.fontAwesomeFontSize.toInt()
        );
        // Shown up front; each branch below then keeps it or hides it depending on whether that
        // order type has tip text.
        showTipInfoLayout!!.visibility=View.VISIBLE;
        if (OrderSettingServiceManager.getOrderType()
                .equals("delivery")
        ) {
            if (FeaturesConfig.tipConfiguration.delivery.tip_text.length > 0) {
                showTipInfoLayout!!.visibility = View.VISIBLE;
                tipInfoTextView.text = FeaturesConfig.tipConfiguration.delivery.tip_text
            } else {
                showTipInfoLayout!!.visibility = View.GONE;
            }
        } else if (OrderSettingServiceManager.getOrderType()
                .equals("drop_off")
        ) {
            if (FeaturesConfig.tipConfiguration.drop_off.tip_text.length > 0) {
                showTipInfoLayout!!.visibility = View.VISIBLE;
                tipInfoTextView.text = FeaturesConfig.tipConfiguration.drop_off.tip_text
            } else {
                showTipInfoLayout!!.visibility = View.GONE;
            }
        } else {
            if (FeaturesConfig.tipConfiguration.pickup.tip_text.length > 0) {
                showTipInfoLayout!!.visibility = View.VISIBLE;
                tipInfoTextView.text = FeaturesConfig.tipConfiguration.pickup.tip_text
            } else {
                showTipInfoLayout!!.visibility = View.GONE;
            }

        }

        rvTipValue.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Unlike the info text above, only the exact types delivery, pickup and drop_off fill the
        // list; any other type leaves it empty.
        if (tipList.isEmpty()) {
            if (OrderSettingServiceManager.getOrderType()
                    .equals("delivery")
            ) {
                arrayList = Utilities.setTipDataInt(FeaturesConfig.tipConfiguration.delivery!!.preset_tip_amounts)
                tipList = arrayList
            } else if (OrderSettingServiceManager.getOrderType()
                    .equals("pickup")
            ) {
                arrayList = Utilities.setTipDataInt(FeaturesConfig.tipConfiguration.pickup!!.preset_tip_amounts)
                tipList = arrayList
            } else if (OrderSettingServiceManager.getOrderType()
                    .equals("drop_off")
            ) {
                arrayList = Utilities.setTipDataInt(FeaturesConfig.tipConfiguration.drop_off!!.preset_tip_amounts)
                tipList = arrayList
            }
        }
        var tipArrayList: MutableList<String> = arrayListOf()

        // Tip values carry a one-character prefix; collect them without it
        for (i in tipList) {
            var value = i.tipValue.substring(1)
            tipArrayList.add(value)
        }
        // The cart tip becomes whole-number text so it can be compared with the unprefixed option
        // values collected above.
        if (CartManager.oAV2PlaceOrderRequest.tip.toInt() != 0) {
            var tipToUpdate = CartManager.oAV2PlaceOrderRequest.tip.toInt().toString()
            // Example: presets 10, 15 and 20 with a cart tip of 15 give "15", which is found, so
            // that preset is selected and every other entry is cleared.
            var containsElement: Boolean = tipArrayList.contains(tipToUpdate)
            indexForCustom = tipList.indexOfFirst { it.isOther }
            var index: Int = tipList.indexOfFirst { tip ->
                val value = tip.tipValue.substring(1)
                value.equals(tipToUpdate, ignoreCase = true)
            }
            if (containsElement) {
                if (index != -1) {
                    tipList[index].selected = true

                    tipList.forEachIndexed { position, tip ->
                        if (position != index) tip.selected = false
                    }
                    // The custom entry goes back to its tip_other label, so an earlier custom
                    // amount is not shown next to the selected preset.
                    if (indexForCustom != -1) {
                        tipList[indexForCustom].selected = false
                        tipList[indexForCustom] = Utilities.setTipValues(
                            context.resources.getString(R.string.tip_other),
                            tipList[indexForCustom]
                        )
                    }
                }
            } else {
                if (index != -1) {
                    tipList[index].selected = false
                }
                // Example: a cart tip of 12 with presets 10, 15 and 20 is not found, so the custom
                // entry becomes display "12%" and value "_12" and is the only one selected.
                if (indexForCustom != -1) {
                    tipList[indexForCustom].selected = true
                    tipList[indexForCustom].selected = true
                    tipList[indexForCustom].tipDisplayVaule =
                        tipToUpdate + "%"
                    tipList[indexForCustom].tipValue = "_" + tipToUpdate

                    tipList.forEachIndexed { position, tip ->
                        if (position != indexForCustom) tip.selected = false
                    }
                }

            }
        }
        // When the cart tip did not select the custom entry, it is still selected if its value
        // with "_" stripped equals the order type's default_tip_amount text.
        if (!tipList[indexForCustom].selected) {
            if (OrderSettingServiceManager.getOrderType()
                    .equals("delivery")
            ) {
                val tipValue = tipList[indexForCustom].tipValue
                val cleanedString = tipValue.replace("_", "")
                if (cleanedString == FeaturesConfig.tipConfiguration.delivery!!.default_tip_amount.toString()) {
                    tipList[indexForCustom].selected = true
                }
            } else if (OrderSettingServiceManager.getOrderType()
                    .equals("pickup")
            ) {
                val tipValue = tipList[indexForCustom].tipValue
                val cleanedString = tipValue.replace("_", "")
                if (cleanedString == FeaturesConfig.tipConfiguration.pickup!!.default_tip_amount.toString()) {
                    tipList[indexForCustom].selected = true
                }
            } else if (OrderSettingServiceManager.getOrderType()
                    .equals("drop_off")
            ) {
                val tipValue = tipList[indexForCustom].tipValue
                val cleanedString = tipValue.replace("_", "")
                if (cleanedString == FeaturesConfig.tipConfiguration.drop_off.default_tip_amount.toString()) {
                    tipList[indexForCustom].selected = true
                }
            }
        }
        tipList.forEach { }
        // The "checkout" tag and the cart go to the adapter, which renders the options and reports
        // choices through tipCallBacks.
        tipValueSelectorAdapter = TipValueSelectorAdapter(context, tipList, tipCallBacks, "checkout",cart)
        rvTipValue.adapter = tipValueSelectorAdapter
    }

    /**
     * Passes a new custom amount from the caller to the adapter so the custom entry can update in
     * place.
     */
    fun notifyCustomTipChange(tipValue: String) {
        tipValueSelectorAdapter.notifyCustomTipChange(tipValue, "checkout")
    }


}
