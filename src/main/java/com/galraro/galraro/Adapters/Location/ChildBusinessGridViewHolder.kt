/*
 * Fills one grid cell for a child business Place and forwards order-now taps to
 * ChildBusinessCallBack. loadChildBusinessDataForGrid stores the place and sets the name, address,
 * ordering hours, image and order types. Outside LocationActivity it then reads the shared
 * OrderSettingServiceManager order type and dims cells that cannot serve it. onClick sends the
 * stored place, so a row must be bound before it can be tapped.
 */
package com.galraro.galraro.Adapters.Location

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Interface.ChildBusinessCallBack
import com.galraro.galraro.databinding.ChildBusinessCellGridBinding
import com.galraro.galraro.extras.Utilities
import com.squareup.picasso.Picasso

class ChildBusinessGridViewHolder(private val binding: ChildBusinessCellGridBinding, private val context: Context, private val childBusinessCallBack: ChildBusinessCallBack):RecyclerView.ViewHolder(binding.root),View.OnClickListener  {

    init {
        binding.btnOrderNow.setOnClickListener(this)

        // Inside LocationActivity the order button stays hidden, and the availability block in the
        // load method is skipped, so nothing shows the button again.
        if(context is LocationActivity){
            binding.btnOrderNow.visibility = View.GONE
        }else {
            binding.btnOrderNow.visibility = View.VISIBLE
        }
    }
    private lateinit var place: Place

    fun loadChildBusinessDataForGrid(location: Place) {
        this.place = location
        binding.childBusinessName.text = location.name
        val addressLine1 = location.line1
        binding.childBusinessAddress.text = addressLine1

        // Hours appear only when both flags hold. For example, acceptingOrders true with
        // orderAheadEnabled false shows the ordering-closed text, and acceptingOrders false does
        // too.
        if(location.acceptingOrders) //acceptingOrders=true
        {
            if(location.orderAheadEnabled) //orderAheadenabled==true
            {

                binding.childBusinessOpenTime.text = Utilities.getTodaysOrderingHours(location)

            }else{ //orderAheadenabled==false

                binding.childBusinessOpenTime.text = context.getString(R.string.ordering_closed)

            }

        }else //acceptingOrders==false
        {
            binding.childBusinessOpenTime.text = context.getString(R.string.ordering_closed)
        }


        // A null or empty URL falls back to the preload drawable. With onlyScaleDown, images under
        // 2048 px on a side keep their size and only larger ones are shrunk.
        if (location.imageUrl!= null &&  !location.imageUrl!!.contentEquals("")) {
            Picasso.get().load(location.imageUrl).resize(2048, 2048).onlyScaleDown()
                .placeholder(R.drawable.preload).into(binding.childBusinessImageView)
        } else {
            Picasso.get().load(R.drawable.preload).resize(2048, 2048).onlyScaleDown().placeholder(R.drawable.preload).into(binding.childBusinessImageView)
        }

        binding.tvChildBusinessOrderType.text = location.acceptedOrderTypesString

        if(context !is LocationActivity){

            // In drop_off mode, a place whose id is missing from the settings' businessesAccepting
            // list is dimmed to 0.6 and loses its button. It then shows the not-available text and
            // returns before the reset below.
            if(OrderSettingServiceManager.getOrderSettingsResponseLiveData().value != null && OrderSettingServiceManager.getOrderTypeObservable().value == "drop_off") {
                val businessesAccepting = OrderSettingServiceManager.getOrderSettingsResponseLiveData().value!!.businessesAccepting!!
                if(!businessesAccepting.contains(location.id)){
                    binding.childBusinessCardView.alpha = 0.6f
                    binding.btnOrderNow.visibility = View.GONE
                    binding.childBusinessNotAvailable.text = context.getString(R.string.drop_off_not_available)
                    binding.childBusinessNotAvailable.visibility = View.VISIBLE
                    return
                }
            }


            if( OrderSettingServiceManager.getOrderSettingsResponseLiveData().value !=null && OrderSettingServiceManager.getOrderTypeObservable().value == "scan_and_go"){
                // Here the place's own acceptedOrderTypes decide, not the settings list.
                if(!location.acceptedOrderTypes.contains("scan_and_go")){
                    binding.childBusinessCardView.alpha = 0.6f
                    binding.btnOrderNow.visibility = View.GONE
                    binding.childBusinessNotAvailable.text = context.getString(R.string.scan_and_go_not_available)
                    binding.childBusinessNotAvailable.visibility = View.VISIBLE
                    return
                }
            }
            // Holders are recycled, so a cell dimmed for an earlier place must get back full
            // opacity, a visible button and a hidden notice.
            binding.childBusinessCardView.alpha = 1.0f
            binding.btnOrderNow.visibility = View.VISIBLE
            binding.childBusinessNotAvailable.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnOrderNow -> {
                Utilities.avoidDoubleClicks(binding.btnOrderNow)
                childBusinessCallBack.onChildBusinessClick(place)
            }
        }
    }

}
