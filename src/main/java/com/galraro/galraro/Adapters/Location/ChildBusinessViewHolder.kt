/*
 * Fills one recycled card in a list of child business locations from a Place, and passes taps on
 * its two buttons to a ChildBusinessCallBack. The init block wires both buttons to this holder's
 * onClick and hides Order Now when the holder lives in a LocationActivity. loadChildBusinessData
 * first fills name, address, distance, open status, image and order types. It then picks the
 * card's highlight by comparing the user's picked child location with the row position. Outside
 * LocationActivity it also sets availability from the order type held by
 * OrderSettingServiceManager. onClick sends whichever place was bound last, so a bind must happen
 * before taps.
 */
package com.galraro.galraro.Adapters.Location

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Interface.ChildBusinessCallBack
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ChildBusinessCellBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.squareup.picasso.Picasso

@Instrumented
class ChildBusinessViewHolder(
    private val binding: ChildBusinessCellBinding,
    private val context: Context,
    private val childBusinessCallBack: ChildBusinessCallBack
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Last bound location. It is null until loadChildBusinessData runs, and onClick passes it to
     * the callback as it stands.
     */
    private var place: Place? = null

    init {
        binding.btnOrderNow.setOnClickListener(this)
        binding.btnSeeMenu.setOnClickListener(this)
        // Later binds change Order Now's visibility only when the context is not a
        // LocationActivity, so the button hidden here stays hidden there.
        if(context is LocationActivity){
            binding.btnOrderNow.visibility = View.GONE
        }else{
            binding.btnOrderNow.visibility = View.VISIBLE
        }
        // The clock glyph does not depend on the bound place, so it is drawn once per holder
        // rather than on every bind.
        FontManager.setFontAwesomeOnImageView(
            binding.closedLocationLayout.ivClosedLocationClock, R.string.font_awesome_location_closed_alert,
            R.color.parent_child_warning_icon_color, KeysConfig.fontAwesomeFontSize
        )
    }

    /**
     * Set flair icon for location closed message
     */
    fun setOrderClosedStatus(){
        binding.tvLocationCloseIcon.visibility = View.VISIBLE
        // The glyph is applied again on each call, along with making the icon visible.
        FontManager.setFontAwesomeOnImageView(
            binding.tvLocationCloseIcon, R.string.font_awesome_location_snooze,
            R.color.parent_child_warning_icon_color, KeysConfig.fontAwesomeFontSize
        )
    }

    /**
     * Holders are recycled, so each branch below sets visibility, text and background both ways
     * rather than relying on the layout defaults. pos is the adapter position, and only rows 0 and
     * 1 get special treatment.
     */
    fun loadChildBusinessData(location: Place, pos: Int) {
        this.place = location
        val childLocationAddress = location.line1
        binding.childBusinessName.text = location.name
        binding.childBusinessAddress.text = childLocationAddress
        binding.tvDistance.text = location.distance
        //Check for order ahead
        if (!location.acceptingOrders) {
            // Not accepting orders, and accepting orders with order-ahead disabled, both end in
            // the same closed text and snooze icon.
            binding.childBusinessOpenTime.text = context.getString(R.string.store_closed)
            // The snooze icon is made visible here; the open branch below hides it again.
            setOrderClosedStatus()
        } else {
            if (!location.orderAheadEnabled) {
                binding.childBusinessOpenTime.text = context.getString(R.string.store_closed)
                setOrderClosedStatus()
            } else {
                // Only a location with both flags true shows today's ordering hours.
                binding.childBusinessOpenTime.text = Utilities.getTodaysOrderingHours(location)
                binding.tvLocationCloseIcon.visibility = View.GONE
            }
        }
        // A null URL and an empty URL both fall back to the preload drawable, so only a non-empty
        // URL is fetched. onlyScaleDown means images smaller than the 2048 target keep their own
        // size.
        if (location.imageUrl != null) {
            if (!location.imageUrl!!.contentEquals("")) {
                Picasso.get()
                    .load(location.imageUrl)
                    .resize(2048, 2048).onlyScaleDown()
                    .placeholder(R.drawable.preload)//Placeholder image.
                    .into(binding.childBusinessImageView)
            } else {
                Picasso.get()
                    .load(R.drawable.preload)
                    .resize(2048, 2048).onlyScaleDown()
                    .placeholder(R.drawable.preload)//Placeholder image.
                    .into(binding.childBusinessImageView)
            }
        } else {
            Picasso.get()
                .load(R.drawable.preload)
                .resize(2048, 2048).onlyScaleDown()
                .placeholder(R.drawable.preload)//Placeholder image.
                .into(binding.childBusinessImageView)
        }

        var acceptOrderTypes:String = location.acceptedOrderTypesString

        // An empty order-types string hides the label entirely, so a recycled row cannot keep
        // stale text.
        if(TextUtils.isEmpty(acceptOrderTypes)){
            binding.tvOrderTypes.visibility = View.GONE
        }else{
            binding.tvOrderTypes.visibility = View.VISIBLE
            binding.tvOrderTypes.text = acceptOrderTypes
        }

        LogInstrumentation.e(
            "Child Bussiness VH",
            " -  User picked Child Location Id :   " + UserSelectedPlaceData.userPickedOutChildLocation?.id
        )

            // The first matching branch wins. For example, if the picked location has id 7, row 0
            // with id 7 gets the current-store label, the Done text and the selected border. Row 1
            // gets the other-stores header whatever its id, and every other row gets the plain
            // style.
            when {
                UserSelectedPlaceData.userPickedOutChildLocation?.id == location.id && pos == 0 -> {
                    binding.txtCurrentStore.visibility = View.VISIBLE

                    binding.txtCurrentStore.text =
                        context.resources.getString(R.string.marketplace_current_store_label)
                    binding.btnOrderNow.text =
                        context.resources.getString(R.string.btnDone_orderSettings)

                    binding.childBusinessCardView.setBackgroundResource(R.drawable.marketplace_selected_store_border)
                }
                UserSelectedPlaceData.userPickedOutChildLocation != null && pos == 1 -> {
                    binding.txtCurrentStore.visibility = View.VISIBLE
                    binding.txtCurrentStore.text =
                        context.resources.getString(R.string.child_location_screen_other_stores_label)
                    binding.btnOrderNow.text =
                        context.resources.getString(R.string.marketplace_select_business_order_here_button)
                    binding.childBusinessCardView.setBackgroundResource(
                        R.drawable.smooth_edit_alert_dialog_background)

                }
                else -> {

                    binding.childBusinessCardView.setBackgroundResource(
                        R.drawable.smooth_edit_alert_dialog_background)
                    binding.btnOrderNow.text =
                        context.resources.getString(R.string.marketplace_select_business_order_here_button)
                    binding.txtCurrentStore.visibility = View.GONE
                }
            }

        // All visibility and opacity changes below are skipped inside LocationActivity.
        if (context !is LocationActivity) {
            // This branch applies in scan-and-go mode once order settings have loaded and this
            // location does not list scan_and_go. The card is dimmed to 60% and shows the
            // not-available message with its opening hours.
            if (OrderSettingServiceManager.getOrderSettingsResponseLiveData().value != null &&
                OrderSettingServiceManager.getOrderTypeObservable().value == "scan_and_go" &&
                !location.acceptedOrderTypes.contains("scan_and_go")) {
                binding.childBusinessCardView.alpha = 0.60F
                binding.btnOrderNow.visibility = View.GONE
                binding.childBusinessNotAvailable.text = context.getString(R.string.scan_and_go_not_available)
                binding.childBusinessNotAvailable.visibility = View.VISIBLE

                binding.closedLocationLayout.cvClosedLocation.visibility = View.VISIBLE
                binding.closedLocationLayout.tvClosedLocationText.text = location.openingHoursMessage
            } else if (location.acceptingOrders && location.orderAheadEnabled) {
                // Opacity is reset to full because a recycled holder may have been dimmed by the
                // branch above.
                binding.childBusinessCardView.alpha = 1F
                binding.btnOrderNow.visibility = View.VISIBLE
                binding.btnSeeMenu.visibility = View.GONE
                binding.childBusinessNotAvailable.visibility = View.GONE
                binding.closedLocationLayout.cvClosedLocation.visibility = View.GONE
            } else {
                binding.btnOrderNow.visibility = View.GONE
                binding.closedLocationLayout.cvClosedLocation.visibility = View.VISIBLE
                binding.closedLocationLayout.tvClosedLocationText.text = location.openingHoursMessage
                binding.btnSeeMenu.visibility = View.VISIBLE
                // This check reads only the current order type, without the loaded-settings or
                // location order-type tests above, so it hides both buttons.
                if(OrderSettingServiceManager.getOrderTypeObservable().value == "scan_and_go"){
                    binding.btnOrderNow.visibility = View.GONE
                    binding.btnSeeMenu.visibility = View.GONE
                    binding.childBusinessNotAvailable.text = context.getString(R.string.scan_and_go_not_available)
                    binding.childBusinessNotAvailable.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Both buttons lead to the same callback with the bound place. Either tap runs
        // avoidDoubleClicks on btnOrderNow.
        if (v!!.id == R.id.btnOrderNow || v.id == R.id.btnSeeMenu) {
            Utilities.avoidDoubleClicks(binding.btnOrderNow)
            childBusinessCallBack.onChildBusinessClick(place)
        }
    }
}
