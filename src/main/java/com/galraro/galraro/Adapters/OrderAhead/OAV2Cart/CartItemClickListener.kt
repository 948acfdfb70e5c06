package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

/**
 * Callbacks from cart rows; the position arguments are the row's adapter position when the click
 * happened.
 */
interface CartItemClickListener {
    //On click of the Edit Product Icon
    fun onEditProductCustomizerButtonClick(dynamicCartItem: DynamicProduct, position: Int)

    //On click of the Edit Combo Icon
    fun onEditComboCustomizerButtonClick(combCartItem: DynamicCombo, position: Int)

    //On click of the Delete Product Icon
    fun onDelButtonForProductClick(dynamicCartItem: DynamicProduct, position: Int)

    // On click of the Delete Combo Icon
    fun onDeleteComboButtonClick(combCartItem: DynamicCombo, position: Int)

    //On click of the Plus Product Icon
    fun onPlusButtonForProductClick(dynamicCartItem: DynamicProduct, adapterPosition: Int)


    // Upsale View On click
    fun onProductUpSellClick(nyProduct: NYProduct)

    // Upsale View On click
    fun viewComboUpCellClick()


    //On click of the Minus Product Icon
    fun onMinusButtonForProductClick(dynamicCartItem: DynamicProduct, position: Int)

    // On click of the Favorite icon on the Product View
    fun createFavouriteProduct(dynamicCartItem: DynamicProduct)
    // Delete a favourite
    fun deleteFavouriteProduct(sProductId: Int)
}
