/*
 * Drives a cart screen list whose rows come from a list of feed entries: each entry's feedType
 * string is mapped to a numeric view type, and that number picks the holder to inflate. On bind,
 * the offers, cart product, upsell, combo upsell and alcohol disclaimer rows record their adapter
 * position. The update and notify methods use those positions to refresh just that row after
 * outside code changes shared state, such as the offers list, UpSellManager's products or the cart
 * contents. Offer API results are passed on to the nested offers adapter, which is created when
 * the offers row binds.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Offers.OffersObject
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.UpSellManager
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.Interface.PromoCodeCallbacks
import com.galraro.galraro.OfferPositionSingleton
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder
import com.galraro.galraro.ViewHolder.promocode.PromoCodeViewHolder
import com.galraro.galraro.databinding.CartAlcoholDisclaimerViewHolderBinding
import com.galraro.galraro.databinding.CartCouponCodeViewHolderLayoutBinding
import com.galraro.galraro.databinding.CartItemChekoutHeaderBinding
import com.galraro.galraro.databinding.CartSpecialInstructionViewHolderBinding
import com.galraro.galraro.databinding.CartUtensilOptinViewHolderBinding
import com.galraro.galraro.databinding.ComboUpSellViewHolderLayoutBinding
import com.galraro.galraro.databinding.OrderProductCartAdapterViewholderBinding
import com.galraro.galraro.databinding.ProductUpSellViewHolderItemLayoutBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.model.loyalty.LoyaltyModelData
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

/**
 * Suppresses the warning for the locals isGuestUser and context in onCreateViewHolder, which
 * shadow the properties of the same names.
 */
@Suppress("NAME_SHADOWING")
class CartAdapter(
    private val context: Context,
    cartAdaptorFeedArrayList: ArrayList<CustomFeedTypes>,
    cartItemClickListener: CartItemClickListener,
    private val isGuestUser: Boolean,
    private val promoCodeCallBacks: PromoCodeCallbacks
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read from LoyaltyViewModel each time the offers row binds, so it stays null until then or
     * while that view model holds none.
     */
    var loyalty: LoyaltyModelData? = null
    private var cartProducts: ArrayList<DynamicCartItem> = ArrayList()
    private var cartAdaptorFeedArrayList: ArrayList<CustomFeedTypes> = ArrayList()
    private var cartItemClickListener: CartItemClickListener
    private var offersList: List<OffersObject> = ArrayList()
    /**
     * Replaced by a new instance on every bind of the offers row and null before the first one;
     * onApiResultEvent needs it non-null.
     */
    var cartOfferAdapter: CartOfferAdapter? = null
    /**
     * Row positions recorded in onBindViewHolder; -1 means that row type has not been bound yet,
     * and the matching notify method then does nothing. If a type appears in several rows, only
     * the last bound position is kept.
     */
    private var offersViewHolderPosition: Int = -1
    private var productUpsellViewHolderPosition: Int = -1
    private var comboUpsellViewHolderPosition: Int = -1
    private var cartProductViewHolderPosition: Int = -1
    private var alcoholDisclaimerViewHolderPosition = -1
    /**
     * Snapshot of UpSellManager.upSellProductList, refreshed only by updateUpSellProductMenu.
     */
    private var upSellProducts: List<NYProduct> = ArrayList()
    /**
     * Holder of the most recently created promo code row, kept so setPromoCodeData can push a code
     * into it; null until that row is first created.
     */
    private var promoCodesViewHolder: PromoCodeViewHolder? = null

    /**
     * Stores a reference to the caller's feed list, so later changes the caller makes to it are
     * seen by getItemCount and getItemViewType after a notify.
     */
    init {
        this.cartAdaptorFeedArrayList = cartAdaptorFeedArrayList
        cartProducts = CartManager.OAV2CartProducts
        this.cartItemClickListener = cartItemClickListener

        upSellProducts = UpSellManager.upSellProductList
    }

    fun getOffersList(): List<OffersObject> {
        return offersList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are the values returned by getItemViewType
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.oav2_cart_offers,
                    parent,
                    false
                )
                return OffersViewHolder(view)
            }
            2 -> {
                val binding = CartItemChekoutHeaderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return CartItemHeaderViewHolder(binding)
            }
            3 -> {
                val binding =
                    OrderProductCartAdapterViewholderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                val isGuestUser = isGuestUser
                return CartProductViewHolder(binding, isGuestUser)
            }
            4 -> {
                val binding = ProductUpSellViewHolderItemLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )

                return UpSellMenuProductsViewHolder(binding)
            }
            5 -> {
                val binding = CartAlcoholDisclaimerViewHolderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                val context = context
                return AlcoholDisclaimerViewHolder(binding, context)
            }
            6 -> {
                val binding = ComboUpSellViewHolderLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ComboUpSellViewHolder(binding, cartItemClickListener)
            }
            7 -> {
                val binding = CartSpecialInstructionViewHolderBinding
                    .inflate(LayoutInflater.from(context), parent, false
                    )
                return CartSpecialInstructionViewHolder(binding)
            }
            8 -> {
                val binding = CartCouponCodeViewHolderLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // Kept in a field so setPromoCodeData can reach this row later; a newer creation
                // of this view type replaces the older reference.
                promoCodesViewHolder =
                    PromoCodeViewHolder(binding, context, promoCodeCallBacks, isGuestUser)
                return promoCodesViewHolder!!
            }
            9 -> {
                val binding = CartUtensilOptinViewHolderBinding
                    .inflate(LayoutInflater.from(context), parent, false
                    )
                return CartUtensilOptinViewHolder(binding, context)
            }
            else -> {
                // View type 0, from a null or unrecognised feedType, gets an empty-state row.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.empty_search_result_view,
                    parent,
                    false
                )
                return EmptyStateViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Header, special instruction, promo code, utensil and empty rows have no branch here, so
        // they are only inflated and never bound by this method.
        if (holder is OffersViewHolder) {
            offersViewHolderPosition = position
            holder.loadOffers()
        } else if (holder is CartProductViewHolder) {
            cartProductViewHolderPosition = position
            holder.bindData(context, cartItemClickListener)
        } else if (holder is UpSellMenuProductsViewHolder) {
            productUpsellViewHolderPosition = position
            holder.bindData(upSellProducts, cartItemClickListener)
        } else if (holder is ComboUpSellViewHolder) {
            comboUpsellViewHolderPosition = position
            holder.bindData()
        } else if (holder is AlcoholDisclaimerViewHolder) {
            alcoholDisclaimerViewHolderPosition = position
            // The disclaimer card is shown or hidden on each bind according to whether the cart
            // currently holds an alcohol product, which is why
            // notifyAlcoholDisclaimerViewHolderPosition rebinds it after cart changes.
            val cvAlcoholDisclaimer = holder.itemView.findViewById<CardView>(
                R.id.cv_alcohol_disclaimer
            )
            Utilities.setVisibilityOfCard(
                CartManager.isAlcoholProductAvailableInCart(),
                cvAlcoholDisclaimer
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: an entry with feedType "AddMoreItemViewHolder" gives 4, which
        // onCreateViewHolder turns into an UpSellMenuProductsViewHolder; a null or unlisted
        // feedType falls through to 0.
        val type = cartAdaptorFeedArrayList[position]
        if (type.feedType != null) when (type.feedType) {
            "OffersViewHolder" -> return 1
            "CartProductViewHolder" -> return 3
            "CartItemHeaderViewHolder" -> return 2
            "UtensilsOptInViewHolder" -> return 9
            "AddMoreItemViewHolder" -> return 4
            "AlcoholDisclaimerViewHolder" -> return 5
            "ComboUpSell" -> return 6
            "SpecialInstructionViewHolder" -> return 7
            "PromoCodeViewHolder" -> return 8
        }
        return 0
    }

    override fun getItemCount(): Int {
        return cartAdaptorFeedArrayList.size
    }

    /**
     * Update Promo Code
     */
    fun setPromoCodeData(promoCode: String) {
        // Does nothing if the promo code row has never been created.
        promoCodesViewHolder?.let { it.setPromoCodesData(promoCode) }
    }

    fun onApiResultEvent(event: ApiResultEvent) {
        // Only offer activation and deactivation results are handled, and the offers row must
        // already have been bound, because cartOfferAdapter is dereferenced with !!.
        if (event.end_point == "ACTIVATE_OFFER" || event.end_point == "DEACTIVATE_OFFER") {
            cartOfferAdapter!!.onApiResultEvent(event)
        }
    }

    inner class OffersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val horizontalOffers: RecyclerView =
            itemView.findViewById(R.id.horizontalOffers)
        private val tvPoints: TextView = itemView.findViewById(R.id.tvPoints)
        private val tvRewards: TextView = itemView.findViewById(R.id.tvRewards)
        private val layoutOffers: LinearLayout =
            itemView.findViewById(R.id.layout_offers)

        init {
            // Set up once per holder: a horizontal offers list whose size does not depend on its
            // contents.
            val horizontalManager =
                LinearLayoutManager(context)
            horizontalManager.orientation = RecyclerView.HORIZONTAL
            horizontalOffers.layoutManager = horizontalManager
            horizontalOffers.setHasFixedSize(true)
        }

        fun loadOffers() {

            // A new adapter is built on each bind from the current offersList, so a list passed to
            // updateOfferList takes effect when this row is rebound.
            cartOfferAdapter = CartOfferAdapter(context, getOffersList())
            horizontalOffers.adapter = cartOfferAdapter
            // Restores the scroll position held by OfferPositionSingleton; position 0 needs no
            // scroll.
            if (OfferPositionSingleton.getPosition() > 0) {
                horizontalOffers.scrollToPosition(OfferPositionSingleton.getPosition())
            }
            // The whole offers section is hidden when there are no offers.
            layoutOffers.visibility = if (getOffersList().isNotEmpty()) View.VISIBLE else View.GONE

            loyalty = LoyaltyViewModel.loyalty
            if (loyalty != null) {
                // The points balance is animated from 0 up to its integer value, with a space and
                // the PTS string appended; when loyalty is null, tvPoints is left as it was.
                val value = loyalty!!.loyaltyResponse.details.currentPointsBalance
                Utilities.valueanimateTextView(tvPoints, 0, value.toInt(), 500, " " + context.getResources().getString(R.string.PTS))
            }
        }
    }

    fun updateUpSellProductMenu() {
        // Rereads the shared upsell list and rebinds that row, but only if it has been bound
        // before.
        upSellProducts = UpSellManager.upSellProductList
        if (productUpsellViewHolderPosition != -1) notifyItemChanged(productUpsellViewHolderPosition)
    }

    fun updateOfferList(offersObjectList: List<OffersObject>) {

        offersList = offersObjectList
        if (offersViewHolderPosition != -1) notifyItemChanged(offersViewHolderPosition)
    }

    /**
     * Called after cart contents change so the product row rebinds; it does nothing before that
     * row is first bound.
     */
    fun notifyCartProductViewHolder() {
        if (cartProductViewHolderPosition != -1) notifyItemChanged(cartProductViewHolderPosition)
    }

    fun notifyComboUpsellViewHolderPosition() {
        if (comboUpsellViewHolderPosition != -1) notifyItemChanged(comboUpsellViewHolderPosition)
    }

    fun notifyAlcoholDisclaimerViewHolderPosition() {
        if (alcoholDisclaimerViewHolderPosition != -1) notifyItemChanged(
            alcoholDisclaimerViewHolderPosition
        )
    }


}
