/*
 * Sets the alcohol disclaimer text in a cart list row according to the order types the selected
 * store accepts, and sets the row's alert icon. All work happens once, in the constructor. The
 * store comes from the static UserSelectedPlaceData: the child location when
 * KeysConfig.hasParentChildBusiness is set, and the main selected location otherwise. A
 * NullPointerException anywhere in that lookup is caught, and in that case the text keeps its
 * layout default.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.CartAlcoholDisclaimerViewHolderBinding
import com.galraro.galraro.utils.FontManager

/**
 * Custom alcohol disclaimer view holder for the recycler view that holds the cart products.
 */
class AlcoholDisclaimerViewHolder(binding: CartAlcoholDisclaimerViewHolderBinding,
                                  context: Context) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Nullable lookup. Every text assignment below checks it first, so a layout without
     * alert_message only skips the text.
     */
    private val txtAlertMessage: TextView? = itemView.findViewById(R.id.alert_message)
    /**
     * These fields are filled in from UserSelectedPlaceData in init. The branches below read
     * UserSelectedPlaceData directly, not these fields.
     */
    private var parentBusinessData: Place? = null
    private var childBusinessData: Place? = null

    init {

        try {
            parentBusinessData = UserSelectedPlaceData.userPickedOutALocation
            childBusinessData = UserSelectedPlaceData.userPickedOutChildLocation
            // The parent/child and single-location branches run the same rules, differing only in
            // which location they read.
            if (KeysConfig.hasParentChildBusiness) {
                if (UserSelectedPlaceData.userPickedOutChildLocation != null) {
                    // For a store with exactly one accepted order type, pickup support selects the
                    // pickup-only message. Otherwise a delivery-only store selects the
                    // delivery-only message. If neither flag is set, the text is left unchanged.
                    if (UserSelectedPlaceData.userPickedOutChildLocation!!.acceptedOrderTypes.size == 1) {
                        if (UserSelectedPlaceData.userPickedOutChildLocation!!.isStoreSupportPickUp) {
                            if (txtAlertMessage != null) {
                                txtAlertMessage.text = context.getString(R.string.alcohol_disclaimer_pickup_only)
                            }
                        } else if (UserSelectedPlaceData.userPickedOutChildLocation!!.isDeliveryOnlyStore) {
                            if (txtAlertMessage != null) {
                                txtAlertMessage.text = context.getString(R.string.alcohol_disclaimer_delivery_only)
                            }
                        }
                    } else {
                        // With zero or several accepted types, the general disclaimer is set when
                        // the list holds both "pickup" and "delivery". For example, ["delivery",
                        // "pickup"] sets it when index 1 is reached, while ["delivery", "dine-in"]
                        // leaves the text unchanged.
                        for (i in UserSelectedPlaceData.userPickedOutChildLocation!!
                                .acceptedOrderTypes.indices) {
                            if (UserSelectedPlaceData.userPickedOutChildLocation!!.acceptedOrderTypes[i].contentEquals("pickup") && UserSelectedPlaceData.userPickedOutChildLocation!!.acceptedOrderTypes.contains("delivery")) {
                                if (txtAlertMessage != null) {
                                    txtAlertMessage.text = context.getString(R.string.alcohol_disclaimer)
                                }
                            }
                        }
                    }
                }
            } else {
                if (UserSelectedPlaceData.userPickedOutALocation != null) {
                    // Same single-type rule as the child-location branch, applied to the main
                    // selected location.
                    if (UserSelectedPlaceData.userPickedOutALocation!!.acceptedOrderTypes.size == 1) {
                        if (UserSelectedPlaceData.userPickedOutALocation!!.isStoreSupportPickUp) {
                            if (txtAlertMessage != null) {
                                txtAlertMessage.text = context.getString(R.string.alcohol_disclaimer_pickup_only)
                            }
                        } else if (UserSelectedPlaceData.userPickedOutALocation!!.isDeliveryOnlyStore) {
                            if (txtAlertMessage != null) {
                                txtAlertMessage.text = context.getString(R.string.alcohol_disclaimer_delivery_only)
                            }
                        }
                    } else {
                        // Same pickup-and-delivery rule, applied to the main location's accepted
                        // types.
                        for (i in UserSelectedPlaceData.userPickedOutALocation!!
                                .acceptedOrderTypes.indices) {
                            if (UserSelectedPlaceData.userPickedOutALocation!!.acceptedOrderTypes[i].contentEquals("pickup") && UserSelectedPlaceData.userPickedOutALocation!!.acceptedOrderTypes.contains("delivery")) {
                                if (txtAlertMessage != null) {
                                    txtAlertMessage.text = context.getString(R.string.alcohol_disclaimer)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: NullPointerException) {
            // Execution continues after the stack trace is printed, so the icon below is still
            // set.
            e.printStackTrace()
        }

        // The icon is set outside the try block, so it appears whatever happened with the text.
        FontManager.setTextFromFontAwesome(binding.alertIcon,
                R.string.font_awesome_alcohol_disclaimer_alert,
                R.color.cart_alcohol_disclaimer_icon_color)
    }
}
