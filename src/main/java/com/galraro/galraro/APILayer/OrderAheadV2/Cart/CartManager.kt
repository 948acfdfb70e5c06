package com.galraro.galraro.APILayer.OrderAheadV2.Cart

import androidx.lifecycle.MutableLiveData

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2_PlaceOrder_Request
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.Details
import com.galraro.galraroK.manager.FavouriteProductsManager
import com.galraro.galraroK.model.cart.ValidateCart

object CartManager {

    var promoCodesArrayList: ArrayList<String> = arrayListOf()
    val liveMutablePromoCodesList = MutableLiveData<ArrayList<String>>()

    fun getPromoCodesList(): ArrayList<String> {
        return promoCodesArrayList
    }

    fun setPromoCodesList(promoCodesArrayList: ArrayList<String>) {
        this.promoCodesArrayList = promoCodesArrayList
        // Setting .value must happen on the main thread.
        this.liveMutablePromoCodesList.value = promoCodesArrayList
    }

    var cartProductsAfterValidateCart: ArrayList<DynamicCartItem>? = arrayListOf()

    val liveMutableOAV2CartProducts = MutableLiveData<ArrayList<DynamicCartItem>>()

    /**
     * Every reassignment also publishes the list to liveMutableOAV2CartProducts; in-place changes
     * need a reassignment to notify.
     */
    var OAV2CartProducts = arrayListOf<DynamicCartItem>()
        set(value) {
            field = value
            liveMutableOAV2CartProducts.value = value
        }

    var specialInstruction: String = ""

    var utensils: String = ""

    var oAV2PlaceOrderRequest = OAV2_PlaceOrder_Request()
    var foodRequiredAlert = SingleLiveEvent<String>()
    var cartHasErrorAlert = SingleLiveEvent<String>()
    var checkoutHasErrorAlert = SingleLiveEvent<String>()
    var updateCartActivityLocationUI = SingleLiveEvent<Boolean>()
    var reloadOfferBasedOnBusiness = SingleLiveEvent<Boolean>()
    val cartUnavailableProductsDetails = MutableLiveData<Details>()
    val upsellComboAddedReFreshCart = SingleLiveEvent<Boolean>()
    var payNow = 0

    var validateCartResponse : ValidateCart?=null

    /** Whether the cart has been validated */
    var isValidateCart = false
        private set

    fun setIsValidateCart(isValidateCart: Boolean) {
        this.isValidateCart = isValidateCart
    }

    fun setOav2ValidateCartResponse(response : ValidateCart?){
        this.validateCartResponse = response
    }


    /**
     * Add product to OAV2 cart after checking the current product is already there in the list
     * if the product is already there in the list the same product increase product quantity
     *
     * @param product needs to add in the cart
     */
    fun addProductToCart(product: DynamicProduct) {
        if (!checkProductInCart(product)) {
            OAV2CartProducts.add(product)
            // Assigning the list to itself runs the setter, which pushes it to
            // liveMutableOAV2CartProducts; add() alone does not notify observers.
            OAV2CartProducts = OAV2CartProducts
        }
        // The alert runs after adding, so the new alcoholic item is already in the cart when food
        // is checked.
        if (product.product.isAlcoholic && !isFoodAddedToCart()) {
            showFoodRequiredToastMessage()
        }
    }


    fun addProductToCartFromPastOrder(product: DynamicProduct) {
        // Past-order products are added only if their configuration was validated; others are
        // dropped silently.
        if(product.isValidatedConfiguration){
            if (!checkProductInCart(product)) {
                OAV2CartProducts.add(product)
                OAV2CartProducts = OAV2CartProducts
            }
        }

    }

    /**
     * Add updated local product in cart
     * Replace the product at the given index of the cart with the updated product
     *
     * @param updatedDynamicProduct with updated details from UI
     * @param index of the local product
     * @return true if the product was updated
     */
    fun updateProductToCart(updatedDynamicProduct: DynamicProduct, index: Int): Boolean {
        // -1 means the product was not found; any other index must be inside the list or the set
        // throws.
        if (index != -1) {
            OAV2CartProducts[index] = updatedDynamicProduct
            // Self-assignment re-publishes the changed list to observers.
            OAV2CartProducts = OAV2CartProducts
            return true
        }
        return false
    }

    /**
     * Check the current product is available in the cart, if available increase product quantity
     * @param dynamicProduct comparing with local cart products
     * @return true if already there is a product in the cart
     */
    private fun checkProductInCart(dynamicProduct: DynamicProduct): Boolean {
        OAV2CartProducts.forEach {
            // Configured products are never merged and always become a new cart line; only
            // unconfigured ones with the same product, variant and notes have their quantity
            // added.
            if (it is DynamicProduct && !dynamicProduct.hasConfiguration()) {
                if (it.product.productID == dynamicProduct.product.productID && it.variantID == dynamicProduct.variantID && it.additionalNotes == dynamicProduct.additionalNotes) {
                    it.selectedQuantity = it.selectedQuantity + dynamicProduct.selectedQuantity
                    // Quantity changes in place, so the LiveData value is set again to notify
                    // observers.
                    liveMutableOAV2CartProducts.value = OAV2CartProducts
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checking current product is available in the cart
     * This mechanism is for local cart check only
     */
    fun isProductAvailableInCart(productId: Int, variantId: Int): Boolean {
        OAV2CartProducts.forEach {
            // Matches on the product's own variantID, while merging in checkProductInCart compares
            // the cart item's variantID.
            if (it is DynamicProduct && it.product.productID?.let { productIdTemp -> productIdTemp == productId } == true && it.product.variantID?.let { variantIdTemp -> variantIdTemp == variantId } == true) {                return true
            }
        }
        return false
    }

    fun getProductQtyAvailableInCart(productId: Int, variantId: Int): Int {
        var count = 0
        OAV2CartProducts.forEach {
            if (it is DynamicProduct && it.product.productID?.let { productIdTemp -> productIdTemp == productId } == true && it.product.variantID?.let { variantIdTemp -> variantIdTemp == variantId } == true) {
                // Counts matching cart lines, not their selected quantities.
                count++
            }
        }
        return count
    }

    /**
     * Checking current combo is already available in the cart
     * This mechanism is for local cart check only
     */
    fun isComboAddedToCart(comboIdValue: Int): Boolean {
        OAV2CartProducts.forEach {
            if (it is DynamicCombo) {
                it.combo.comboId.let { comboId ->
                    if (comboId == comboIdValue) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getComboQtyAddedToCart(comboIdValue: Int): Int {
        var count = 0
        OAV2CartProducts.forEach {
            if (it is DynamicCombo) {
                it.combo.comboId.let { comboId ->
                    if (comboId == comboIdValue) {
                        // Counts combo lines with this id; each line is one combo.
                        count++
                    }
                }
            }

        }

        return count
    }

    /**
     * Add combo product into local cart
     * Replace the combo at the given index of the cart with the updated combo
     *
     * @param combo is updated combo product
     * @param index is index of local combo product
     */
    fun updateComboToCart(combo: DynamicCombo, index: Int) {
        OAV2CartProducts[index] = combo
        // Self-assignment re-publishes the changed list to observers. An index outside the list
        // throws, as no -1 check is made here.
        OAV2CartProducts = OAV2CartProducts
    }

    /**
     * Checking all the favourites in fav products list and checking them in the cart
     */
    fun checkFavInCart() {
        OAV2CartProducts.forEach { cartItem ->
            if (cartItem is DynamicProduct) {
                // An empty favourites list clears the favourite fields of every product; a
                // non-empty list only sets matches and leaves earlier flags on non-matches.
                if (FavouriteProductsManager.getFavProductList().size > 0) {
                    FavouriteProductsManager.getFavProductList().forEach { favIt ->
                        if (favIt.product.productID == (cartItem).product.productID && favIt.product.variantID == (cartItem).product.variantID && favIt.configuredProduct.toString() == (cartItem).configuredProduct.toString()) {
                            (cartItem).setFavourited(true)
                            (cartItem).favName = favIt.favName
                            (cartItem).favID = favIt.favID
                        }
                    }
                } else {
                    (cartItem).favID = 0
                    (cartItem).favName = ""
                    (cartItem).setFavourited(false)
                }
            }
        }
    }

    /**
     * Clears the cart and the order details, and leaves scan and go mode if it is active
     */
    fun startNewOrder() {
        OAV2CartProducts.clear()
        liveMutableOAV2CartProducts.value = OAV2CartProducts
        specialInstruction = ""
        // utensils and promo codes are not reset here.
        oAV2PlaceOrderRequest = OAV2_PlaceOrder_Request()

        // Throws if the order type has not been set.
        val type: String = OrderSettingServiceManager.getOrderType()!!
        if (type.contentEquals("scan_and_go")) {
            LoginServiceManager.exitScanAndGo()
        }
    }

    fun getItemCountInCart(): Int {
        var itemCount = 0
        for (obj in OAV2CartProducts) {
            if (obj is DynamicProduct) {
                // Products add their selected quantity, combos add one each. Example: a product
                // with quantity 3 and one combo give 4.
                itemCount += (obj).selectedQuantity
            } else if (obj is DynamicCombo) {
                itemCount++
            }
        }

        return itemCount
    }

    fun getCartTotalPrice(): Double {
        var totalPrice = 0.0
        for (obj in OAV2CartProducts) {
            // Combos are not included in this total.
            if (obj is DynamicProduct) {
                totalPrice += (obj.selectedQuantity.toDouble() * obj.configurationPrice())
            }
        }
        return totalPrice
    }

    fun getOrderDateTime(): String? {
        var dateTime: String? = null
        when (OrderSettingServiceManager.getOrderTypeObservable().value) {
            "pickup" -> {
                dateTime = OrderSettingServiceManager.getPickUpOrderTime().value
            }
            "drop_off" -> {
                dateTime = OrderSettingServiceManager.getDropOffOrderTime().value
            }
            "delivery" -> {
                dateTime = OrderSettingServiceManager.getDeliveryOrderTime().value
            }
        }

        // An empty time or the schedule-order placeholder text counts as no time chosen, so null
        // is returned.
        if (dateTime != null && (dateTime.isEmpty() || dateTime == MyApplication.getAppContext().getString(
                R.string.schedule_order
            ))
        ) {
            dateTime = null
        }

        return dateTime
    }

    fun isAlcoholProductAvailableInCart() : Boolean {
        val alcoholicProductList = OAV2CartProducts.filter {
            it.isProductAlcoholic
        }

        return alcoholicProductList.isNotEmpty()
    }

    fun isFoodAddedToCart(): Boolean {
        // With alcohol in the cart, only non-alcoholic food (on its own or inside a combo) counts.
        if (isAlcoholProductAvailableInCart()) return isFoodItemAvailableInCart()
        return (OAV2CartProducts.any {
            // True if at least one item is not alcoholic, whether or not it is marked as food.
            it.isProductAlcoholic == false
        })
    }

    fun totalSubPriceOfFoodProduct(): Double {
        var totalFoodPrice = 0.0

        for (obj in OAV2CartProducts) {
            if (obj is DynamicProduct) {
                // Only non-alcoholic food counts towards the minimum food total; combos add their
                // own food sub-price.
                if (obj.product.isFood && !obj.product.isAlcoholic) {
                    totalFoodPrice += (obj.selectedQuantity.toDouble() * obj.configurationPrice())
                }
            } else if (obj is DynamicCombo) {
                totalFoodPrice += obj.subPriceOfComboFoodProduct.toDouble()
            }
        }

        return totalFoodPrice
    }

    fun isFoodItemAvailableInCart(): Boolean {
        var count = 0
        for (obj in OAV2CartProducts) {
            if (obj is DynamicProduct) {
                if (obj.product.isFood && !obj.product.isAlcoholic) {
                    count++
                }
            } else if (obj is DynamicCombo) {
                // A combo counts once per food product inside it.
                count += obj.numOfFoodProductInCombo.toInt()
            }
        }

        return (count > 0)
    }

    fun showFoodRequiredToastMessage() {
        // Does nothing unless the selected location has an alcoholic restriction enabled.
        if (UserSelectedPlaceData.userPickedOutALocation?.alcoholicRestriction != null && UserSelectedPlaceData.userPickedOutALocation!!.alcoholicRestriction.isAlcoholicRestrictionEnabled) {

            if (isFoodItemAvailableInCart()) {
                // Enough food, meaning a food total at or above minFoodTotal, suppresses the
                // alert; no food or too little posts it.
                if (!(totalSubPriceOfFoodProduct() < UserSelectedPlaceData.userPickedOutALocation!!.alcoholicRestriction.minFoodTotal!!)) {
                    return
                }
            }
            // postValue makes this callable off the main thread; the SingleLiveEvent delivers it
            // once.
            foodRequiredAlert.postValue(MyApplication.getAppContext().getString(R.string.food_is_required_message))
        }
    }

    fun addComboToCart(combo: DynamicCombo, needAddingRemovingProductFromOtherCombos: Boolean) {
        if (needAddingRemovingProductFromOtherCombos) {
            val removeSelectedProductFromOtherCombos = mutableListOf<DynamicProduct>()

            // Products in the cart that were picked into the combo are taken out of the cart,
            // or their quantity is reduced by one if more than one is in the cart
            OAV2CartProducts.filterIsInstance<DynamicProduct>().forEach { itemProduct ->
                combo.dynamicComboProductItemGroups.forEach { dComboProdunctItemGroup ->

                    if (dComboProdunctItemGroup.selectedDynamicProduct != null &&
                        itemProduct.productID == (dComboProdunctItemGroup.selectedDynamicProduct.productID) &&
                        itemProduct.variantID == dComboProdunctItemGroup.selectedDynamicProduct.variantID &&
                        itemProduct.configuredProduct.configuredProduct.toString().contentEquals(
                            dComboProdunctItemGroup.selectedDynamicProduct.configuredProduct.configuredProduct.toString()
                        )
                    ) {
                        // With two or more in the cart, one is taken into the combo and the rest
                        // stay; the group gets a fresh product built from the same base product
                        // instead of the cart entry. Example: quantity 3 becomes 2 in the cart.
                        if (itemProduct.selectedQuantity >= 2) {
                            val remainingProductInCart = DynamicProduct(
                                itemProduct.product,
                                itemProduct.product.productOptions
                            )
                            itemProduct.selectedQuantity = (itemProduct.selectedQuantity - 1)
                            dComboProdunctItemGroup.selectedDynamicProduct =
                                remainingProductInCart
                        } else {
                            removeSelectedProductFromOtherCombos.add(itemProduct)
                        }
                    }
                }
            }

            // Removal happens after the loop so the cart list is not modified while it is being
            // iterated.
            OAV2CartProducts.removeAll(removeSelectedProductFromOtherCombos)

        }

        // The check is skipped when no location is picked or it has no minimum food total.
        if (combo.isProductAlcoholic && UserSelectedPlaceData.userPickedOutALocation?.alcoholicRestriction?.minFoodTotal?.let { combo.subPriceOfComboFoodProduct.toDouble() < it } == true) {
            if (isFoodItemAvailableInCart()) {
                // Do nothing, food is in the cart
            } else {
                showFoodRequiredToastMessage()
            }
        }
        OAV2CartProducts.add(combo)
        OAV2CartProducts = OAV2CartProducts

        if( needAddingRemovingProductFromOtherCombos) {
            // Asks the cart screen to refresh, because products may have been taken out or reduced
            // above.
            upsellComboAddedReFreshCart.postValue(true)
        }
    }

    fun formatCartErrorMessages(details: Details): String {
        var cartErrorMessage = MyApplication.getAppContext()
            .getString(R.string.validate_cart_error_header) + "\n\n"
        if(details.cartChanges!=null) {
            // Joins every cart change with a bullet prefix; a newline is skipped after any entry
            // equal to the last one, so a repeated final message also gets no line break.
            for (i in 0 until details.cartChanges.size) {
                cartErrorMessage += "\u2022 "
                cartErrorMessage += details.cartChanges[i]
                cartErrorMessage += if (details.cartChanges[i] == details.cartChanges[details.cartChanges.size - 1]) "" else "\n"
            }
        }
        return cartErrorMessage
    }
}
