/*
 * Fills one marketplace delivery cell from the row at a given position of MarketPlaceDataManger's
 * business list, resolving that row's business id to a Place through BusinessServiceManager. Name,
 * address, order types, delivery fee and threshold, distance, opening state, section heading and
 * image are set on every bind, with views reset first because RecyclerView reuses holders. The
 * shared UserSelectedPlaceData selection drives the heading, the highlight border and the button
 * label. The button's click handler writes the new selection there before calling the listener
 * supplied by the adapter.
 */
package com.galraro.galraroK.ui.address

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.BusinessListWhoDeliversCellBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.MarketPlaceDataManger
import com.squareup.picasso.Picasso
import java.math.RoundingMode
import java.text.DecimalFormat

class BusinessWhoDeliversViewHolder(
    private val context: Context,
    private val binding: BusinessListWhoDeliversCellBinding,
    private val onLocationDetailClickListener: (businessData : Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int) {

        // Row data is looked up by position on each bind rather than stored in the holder, so the
        // list must still hold this index.
        val rowData = MarketPlaceDataManger.getBusinessesList()!![position]
        val placeData : Place?
        placeData = if (KeysConfig.hasParentChildBusiness) {
            BusinessServiceManager.getChildPlaceID(rowData.business_id)
        } else {
            BusinessServiceManager.getPlaceByID(rowData.business_id)
        }

        val place = placeData

            if (place != null && !place.name.isNullOrEmpty())
                binding.tvLocationName.text = place.name
            else
                binding.tvLocationName.text = ""

            if (place != null && !place.line1.isNullOrEmpty())
                binding.tvLocationAddress.text = place.line1
            else
                binding.tvLocationAddress.text = ""

            binding.buttonBusinessOrderFromHere.text = context.resources.getString(R.string.Locations_OrderFromHere_actionButtonTitle)
            binding.buttonBusinessOrderFromHere.visibility = View.VISIBLE
            // Distance and closed-icon views start hidden because a recycled holder may still show
            // them from another row; later checks turn them back on.
            binding.tvLocationDistance.visibility = View.GONE
            binding.tvLocationCloseIcon.visibility = View.GONE
            binding.tvLocationTime.visibility = View.GONE

            FontManager.setFontAwesomeOnImageView(binding.closedLocationLayout.ivClosedLocationClock, com.galraro.MaryBrowns.R.string.font_awesome_delivery_time_clock,
                com.galraro.MaryBrowns.R.color.font_awesome_delivery_time_clock_color, KeysConfig.fontAwesomeFontSize.toInt())

            FontManager.setFontAwesomeOnImageView(binding.tvLocationCloseIcon,com.galraro.MaryBrowns.R.string.font_awesome_location_snooze,
                R.color.parent_child_warning_icon_color,KeysConfig.fontAwesomeFontSize.toInt())

            // Row 0 gets the current-store heading and highlighted border only when it is the
            // selected delivery store. Row 1 gets the other-stores heading whenever any store is
            // selected, with -1 treated as no selection. Every branch sets the background so a
            // reused cell never keeps the highlight.
            if (rowData.business_id == UserSelectedPlaceData.userSelectedDeliveryStore && position == 0){
                binding.txtCurrentStore.visibility = View.VISIBLE
                binding.txtCurrentStore.text = context.resources.getString(R.string.marketplace_current_store_label)
                binding.lyCurrentBusinessSelectedForDelivery.setBackgroundResource(R.drawable.marketplace_selected_store_border)
            } else if (position == 1 && UserSelectedPlaceData.userSelectedDeliveryStore != -1 ) {
                binding.txtCurrentStore.visibility = View.VISIBLE
                binding.txtCurrentStore.text = context.resources.getString(R.string.marketplace_other_stores_label)
                binding.lyCurrentBusinessSelectedForDelivery.setBackgroundResource( R.drawable.smooth_edit_alert_dialog_background)
            } else{
                binding.txtCurrentStore.visibility = View.GONE
                binding.lyCurrentBusinessSelectedForDelivery.setBackgroundResource( R.drawable.smooth_edit_alert_dialog_background)
            }

            if (place != null && !place.acceptedOrderTypesString.isNullOrEmpty()){

                binding.tvLocationOrderType.text = place.acceptedOrderTypesString

            }
            // Text is only written when order types exist, but visibility is decided in both
            // cases, so an empty value hides whatever text a reused cell still held.
            if (place != null && !TextUtils.isEmpty(place.acceptedOrderTypesString)){

                binding.tvLocationOrderType.visibility = View.VISIBLE
            }else{
                binding.tvLocationOrderType.visibility = View.GONE
            }

            // Fee drives three cases: above zero, for example 2.5, shows the fee label and
            // possibly a threshold line; exactly 0.0 shows the free-delivery string; anything else
            // hides both views.
            if (rowData.delivery_zone!!.fee as Double > 0) {

                binding.tvDeliveryFees.text = returnDeliveryFeeLabel(rowData.delivery_zone.fee!!)
                binding.tvDeliveryFees.visibility = View.VISIBLE

                val threshold = rowData.delivery_zone.threshold
                val thresholdFee = rowData.delivery_zone.threshold_fee

                // The threshold line needs both threshold and threshold fee; if either is null it
                // is hidden.
                if (threshold != null && thresholdFee != null) {
                    binding.tvThresholdFees.visibility = View.VISIBLE
                    // A threshold fee of 0.0 reads as free delivery above the threshold; a
                    // positive one, such as 1.5 over 20, fills both values into the bill-amount
                    // string.
                    if (thresholdFee == 0.0) {
                        binding.tvThresholdFees.text =
                            String.format(context.getString(R.string.marketplace_threshold_free_delivery_over),
                                returnTrimmedDecimalValue(threshold))
                    } else if (thresholdFee > 0) {

                        binding.tvThresholdFees.text =
                            String.format(context.getString(R.string.marketplace_threshold_free_delivery_over_bill_amount),returnTrimmedDecimalValue(thresholdFee),returnTrimmedDecimalValue(threshold ))
                    }

                } else {
                    binding.tvThresholdFees.visibility = View.GONE
                }
            } else if (rowData.delivery_zone.fee as Double == 0.0) {
                binding.tvDeliveryFees.text =
                    context.getString(R.string.marketplace_threshold_free_delivery)
                binding.tvDeliveryFees.visibility = View.VISIBLE
                binding.tvThresholdFees.visibility = View.GONE
            } else {
                binding.tvDeliveryFees.visibility = View.GONE
                binding.tvThresholdFees.visibility = View.GONE
            }

            // Distance goes to Utilities.metersToKiloMeters as a string; a negative distance
            // leaves the view hidden from the reset above.
            if (rowData.distance!! >= 0){
                binding.tvLocationDistance.visibility = View.VISIBLE
                binding.tvLocationDistance.text = Utilities.metersToKiloMeters(rowData.distance.toString())
            }

            // A non-empty opening-hours message marks the place as closed: the closed label, icon
            // and closed layout appear and the button switches to the secondary add-button style.
            if (place != null && !TextUtils.isEmpty(place.getOpeningHoursMessage())) {
                binding.tvLocationTime.text = context.resources.getString(R.string.store_closed)
                binding.tvLocationTime.visibility = View.VISIBLE
                binding.tvLocationCloseIcon.visibility = View.VISIBLE
                binding.closedLocationLayout.root.visibility = View.VISIBLE

                if (!place.openingHoursMessage.isNullOrEmpty())
                    binding.closedLocationLayout.tvClosedLocationText.text = place.openingHoursMessage
                binding.buttonBusinessOrderFromHere.text =
                    context.resources.getString(R.string.order_ahead_store_closed_see_menu_message)
                binding.buttonBusinessOrderFromHere.setBackgroundResource( R.drawable.reorder_add_button)
                binding.buttonBusinessOrderFromHere.setTextAppearance( R.style.PastOrderAddButton)

            }else{
                // Open places show today's hours from Utilities.getTodayHours and the primary
                // button style; with no place the time view stays visible with its previous text.
                binding.tvLocationCloseIcon.visibility = View.GONE
                binding.tvLocationTime.visibility = View.VISIBLE
                if (place != null)
                    binding.tvLocationTime.text = Utilities.getTodayHours(place)
                binding.closedLocationLayout.root.visibility = View.GONE
                binding.buttonBusinessOrderFromHere.text =
                    context.resources.getString(R.string.marketplace_select_business_order_here_button)
                // The already selected store reads as a confirm action instead of order-here.
                if (rowData.business_id == UserSelectedPlaceData.userSelectedDeliveryStore )
                {
                    binding.buttonBusinessOrderFromHere.text =
                            context.resources.getString(R.string.confirm)
                }
                binding.buttonBusinessOrderFromHere.setBackgroundResource( R.drawable.app_button_rounded)
                binding.buttonBusinessOrderFromHere.setTextAppearance( R.style.AppButton)
            }

                        binding.buttonBusinessOrderFromHere.setOnClickListener {

                            Log.e(" BusinessWhoDelivers "," Business Id : ${rowData.business_id}" + "    clicked")

                            // Selection is stored before the callback runs, so the listener
                            // already sees this business as the selected delivery store.
                            UserSelectedPlaceData.userSelectedDeliveryStore = rowData.business_id

                            // Only in parent/child mode is the resolved child place also saved as
                            // the user's picked location.
                            if (KeysConfig.hasParentChildBusiness && place != null) {

                                UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(place)

                            }
                            onLocationDetailClickListener(rowData.business_id)

                        }

            // Loads are capped at 2048 by 2048 and only scaled down, never up. With no usable URL
            // the placeholder drawable itself is loaded, so a reused cell never keeps the previous
            // row's picture.
            if (place != null && place.imageUrl != null && place.imageUrl?.contentEquals("") == false) {
                Picasso.get()
                        .load( place.imageUrl)
                        .resize(2048, 2048)
                        .onlyScaleDown()
                        .placeholder( R.drawable.preload)
                        .into(binding.childBusinessImageView)
            }
            else
            {
                Picasso.get()
                        .load(com.galraro.MaryBrowns.R.drawable.preload)
                        .resize(2048, 2048)
                        .onlyScaleDown()
                        .placeholder(com.galraro.MaryBrowns.R.drawable.preload)
                        .into(binding.childBusinessImageView)
            }
    }

    /**
     * Joins the rounded fee and the localized delivery-fee label with one space.
     */
    fun returnDeliveryFeeLabel(value: Double): String {

        return Utilities.roundString(value.toString(),2,2
        ) + " " + context.resources.getString(R.string.delivery_fee)

    }

    /**
     * Pattern 0.## keeps at most two decimals and drops trailing zeros, and UP rounds away from
     * zero: 3.001 becomes 3.01, 4.0 becomes 4, 2.5 stays 2.5. Callers here pass values already
     * null-checked.
     */
    fun returnTrimmedDecimalValue(value: Double?): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.UP
        return df.format(value)
    }
}
