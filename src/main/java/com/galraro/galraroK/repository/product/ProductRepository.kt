/*
 * Queries product data for a business through ApiFactory.productService, with category, name,
 * quantity and availability as optional filters passed through unchanged, and yields
 * OAProductData.
 */
package com.galraro.galraroK.repository.product

import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData
import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

object ProductRepository {
    /**
     * The arguments go to the service by position, so reordering parameters here or in the service
     * must be done in both places.
     */
    suspend fun getProductAsync(
        businessId: Int,
        categoryId: Int?,
        productName: String?,
        quantity: Int?,
        isAvailable: Boolean?
    ): Response<OAProductData> {
        return ApiFactory.productService.getProductAsync(
            businessId, categoryId, productName, quantity, isAvailable
        )
    }
}
