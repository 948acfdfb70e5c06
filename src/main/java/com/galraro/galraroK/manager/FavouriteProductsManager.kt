/*
 * Holds the shared list of favourite products and refreshes each item's availability flag against
 * MenuManager's product map whenever the list is read.
 */
package com.galraro.galraroK.manager

import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct

object FavouriteProductsManager {

    var favouriteProductList = ArrayList<DynamicProduct>()

    fun getFavProductList(): ArrayList<DynamicProduct> {
        val productHashMap = MenuManager.productHashMap

        for (dynamicProduct in favouriteProductList) {

            // An ID missing from the current menu marks the item unavailable; items change in
            // place.
            if (productHashMap.containsKey(dynamicProduct.productID)) {
                val product = dynamicProduct.product
                dynamicProduct.isProductAvailable = product.isProductAvailable()
            } else {
                dynamicProduct.isProductAvailable = false
            }
        }
        return favouriteProductList
    }

    fun setFavProductList(favProductList: ArrayList<DynamicProduct>) {
        this.favouriteProductList = favProductList
    }
}
