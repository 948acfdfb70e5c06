/*
 * Binds a list of Place records to RecyclerView rows. An empty list shows a single empty-state
 * row; otherwise each place gets a location card. The adapter picks the row type and inflates
 * either an empty layout (favourite or general variant) or a LocationItemCellBinding. Each Place
 * goes to LocationItemViewHolder.loadData, which sets texts and toggles visibility from the
 * place's ordering flags, favourite flag and order types, the app's location permissions and
 * KeysConfig. Tapping a card posts two EventBus events for that place, tapping the favourite icon
 * goes to BusinessCallBacks.onFavClick, and filtering is handed to a LocationFilter built lazily
 * from the list and this adapter.
 */
package com.galraro.galraro.Adapters.Location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.EventBus.MapMarkerChangeEvent
import com.galraro.galraro.EventBus.StoreLocationEvent
import com.galraro.galraro.Fragments.Location.LocationFilter
import com.galraro.galraro.Interface.BusinessCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder
import com.galraro.galraro.databinding.LocationItemCellBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import org.greenrobot.eventbus.EventBus

/**
 * placeList is a public var so it can be swapped from outside; getItemCount, getItemViewType and
 * onBindViewHolder read it on every call, so a new list appears once the adapter is notified of
 * the change.
 */
class StoreLocationAdapter(
        var placeList: List<Place>,
        private var context: Context?,
        private var isFavAvailable: Boolean,
        private var businessCallBacks: BusinessCallBacks
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), Filterable {

    /**
     * Built on the first getFilter call and reused afterwards, so it holds the placeList that was
     * current at that moment even if placeList is later reassigned.
     */
    private var locationFilter: LocationFilter? = null
    private val eventBus = EventBus.getDefault()

    /**
     * viewType 0 comes from getItemViewType only when placeList is empty; any other value gets a
     * location cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                var view: View? = null
                // The empty layout depends on isFavAvailable, so the same adapter serves both a
                // favourites list and the general store list with different empty messages.
                if (isFavAvailable) {
                    view = LayoutInflater.from(context).inflate(R.layout.empty_favourite_businesses_view, parent, false)
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.empty_businesses_view, parent, false)
                }
                EmptyStateViewHolder(view)
            }
            else -> {
                val locationItemCellBinding = LocationItemCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LocationItemViewHolder(locationItemCellBinding, isFavAvailable, businessCallBacks)
            }
        }
    }

    /**
     * Only location holders are bound; the empty-state holder needs no data.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StoreLocationAdapter.LocationItemViewHolder -> {
                holder.loadData(placeList[position])
                // The listener is replaced on every bind; the lambda captures the bind-time
                // position and reads placeList when tapped.
                holder.binding.clLocation.setOnClickListener {
                    callOpenStoreLocationDetailsFragmentEvent(placeList[position])
                }
            }
        }
    }

    /**
     * Posts the marker change (place name plus the "Adapter" source tag) first, then the
     * StoreLocationEvent carrying the full place, so the two events are published in that order.
     */
    fun callOpenStoreLocationDetailsFragmentEvent(place: Place) {
        eventBus.post(MapMarkerChangeEvent(place.name, "Adapter"))
        eventBus.post(StoreLocationEvent(place))
    }

    /**
     * An empty list still reports one row so the empty-state view can appear, e.g. 0 places gives
     * 1 row of type 0 and 3 places give 3 rows of type 1.
     */
    override fun getItemCount() = if (placeList.isEmpty()) 1 else placeList.size

    // 0: empty state view, 1: location item
    override fun getItemViewType(position: Int) = if (placeList.isEmpty()) 0 else 1

    /**
     * Creates the filter once; the !! holds because the field was just assigned if it was null.
     */
    override fun getFilter(): android.widget.Filter {
        if (locationFilter == null) {
            locationFilter = LocationFilter(placeList, this)

        }
        return locationFilter!!
    }

    /**
     * Nested holder that keeps the last bound place so the favourite-icon click can report it.
     */
    class LocationItemViewHolder(
            val binding: LocationItemCellBinding,
            private var isFavAvailable: Boolean,
            private var businessCallBacks: BusinessCallBacks
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Null until loadData runs; onFavClick receives whichever place was bound most recently.
         */
        private var place: Place? = null

        /**
         * Icons that do not depend on the place are drawn once per holder rather than on every
         * bind.
         */
        init {
            FontManager.setFontAwesomeOnImageView(binding.tvLocationCloseIcon, R.string.font_awesome_location_snooze,
                    R.color.parent_child_warning_icon_color, KeysConfig.fontAwesomeFontSize.toInt())
            FontManager.setFontAwesomeOnImageView(binding.ivLocationNext, R.string.font_awesome_next_arrow,
                    R.color.font_awesome_next_arrow_location_color, KeysConfig.fontAwesomeFontSize.toInt())

            // The holder itself handles this click and routes it by view id in onClick.
            binding.ivFavBusiness.setOnClickListener(this)
        }

        /**
         * Fills every field of the cell from one place and sets visibility explicitly on each
         * ordering branch, since holders are recycled across different places.
         */
        fun loadData(location: Place) {
            place = location
            binding.tvLocationName.text = location.name
            // City and state are joined with a comma, e.g. city A and state B show as "A, B".
            val cityAndProvince = "${location.city}, ${location.state}"
            binding.tvLocationCityAndProvince.text = cityAndProvince
            val string = location.line1
            binding.tvLocationAddress.text = string
            binding.tvLocationDistance.text = location.distance
            // The two flags give three states: order-ahead on and accepting shows today's ordering
            // hours; order-ahead on but not accepting shows the closed label with an opening-hours
            // message; order-ahead off shows closed with the offline pickup text. Both flags must
            // be non-null here because of !!.
            if (location.orderAheadEnabled!!) {
                if (location.acceptingOrders!!) {
                    binding.tvLocationOpen.visibility = View.GONE
                    binding.tvLocationCloseIcon.visibility = View.GONE
                    binding.tvLocationClosed.visibility = View.GONE
                    binding.tvLocationTime.visibility = View.VISIBLE
                    binding.tvLocationTime.text = Utilities.getTodaysOrderingHours(location)
                } else {
                    binding.tvLocationOpen.visibility = View.VISIBLE
                    binding.tvLocationCloseIcon.visibility = View.VISIBLE
                    binding.tvLocationClosed.visibility = View.VISIBLE
                    binding.tvLocationTime.visibility = View.GONE

                    // Falls back to the generic closed string when the place has no message of its
                    // own.
                    var openingHoursMessage = ""
                    if (TextUtils.isEmpty(location.openingHoursMessage)) {
                        openingHoursMessage = binding.root.context.getString(R.string.store_closed)
                    } else {
                        openingHoursMessage = location.openingHoursMessage!!
                    }
                    // When pre-ordering is open, a second line is added after a newline so the
                    // card shows both the hours message and the pre-order notice.
                    if (location.isPreOrderingOpen) {
                        val preOrderingAvailableNow = binding.root.context.getString(R.string.pre_ordering_available_now)
                        openingHoursMessage = "$openingHoursMessage \n$preOrderingAvailableNow"
                    }
                    binding.tvLocationClosed.text = binding.root.context.getString(R.string.store_closed)
                    binding.tvLocationOpen.text = openingHoursMessage
                }
            } else {
                binding.tvLocationOpen.visibility = View.VISIBLE
                binding.tvLocationCloseIcon.visibility = View.VISIBLE
                binding.tvLocationClosed.visibility = View.VISIBLE
                binding.tvLocationTime.visibility = View.GONE

                binding.tvLocationClosed.text = binding.root.context.getString(R.string.store_closed)
                binding.tvLocationOpen.text = binding.root.context.getString(R.string.order_setting_pos_offline_alert_text_for_pickup)
            }
            // With favourites enabled, the icon is made visible and drawn only for places marked
            // favourite, and favourite must be non-null in that case.
            if (isFavAvailable) {
                if (location.favourite!!) {
                    binding.ivFavBusiness.visibility = View.VISIBLE
                    FontManager.setFontAwesomeOnImageView(binding.ivFavBusiness, R.string.font_awesome_fav_business_icon,
                            R.color.font_awesome_fav_business_icon_color, KeysConfig.fontAwesomeFontSize.toInt())
                }
            } else {
                binding.ivFavBusiness.visibility = View.GONE
            }

            // A null or empty order-types string hides the row instead of showing blank text.
            var orderTypeStr = location.acceptedOrderTypesString
            if (TextUtils.isEmpty(orderTypeStr)) {
                binding.tvOrderTypes.visibility = View.GONE
            } else {
                binding.tvOrderTypes.visibility = View.VISIBLE
                binding.tvOrderTypes.text = orderTypeStr
            }

            //hide distance if location permission not granted
            if (ContextCompat.checkSelfPermission(binding.root.context,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(binding.root.context,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Either fine or coarse permission is enough to show the distance; the check runs
                // on every bind, so a permission change shows up the next time the row is bound.
                binding.tvLocationDistance.visibility = View.VISIBLE
            } else {
                binding.tvLocationDistance.visibility = View.GONE
            }

            //hide address for parent-child businesses
            if (KeysConfig.hasParentChildBusiness) {
                binding.tvLocationAddress.visibility = View.GONE
            }
        }

        /**
         * Only the favourite icon is registered with this listener, so any other id does nothing;
         * v must be non-null because of !!.
         */
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.iv_fav_business -> businessCallBacks.onFavClick(place)
            }
        }
    }
}
