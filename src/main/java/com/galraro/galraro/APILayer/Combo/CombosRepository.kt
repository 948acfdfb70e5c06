/*
 * Passes each combo call straight to the combos service from ApiFactory and returns the raw
 * Retrofit Response unchanged, so callers must check status codes and error bodies themselves.
 */
package com.galraro.galraro.APILayer.Combo

import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

object CombosRepository {
    suspend fun combosMethodAsync(storeId: Int, startDate: String?, endDate: String?): Response<OAComboData> {
        return ApiFactory.combosService.getCombosProductAsync(storeId, startDate, endDate)
    }
    suspend fun comboMethodAsync(comboId:Int, storeId: Int): Response<NYIndividualCombo> {
        return ApiFactory.combosService.getComboAsync( comboId, storeId)
    }
    /**
     * Both arguments may be null and are passed on as given.
     */
    suspend fun combosItemGroupProductsMethodAsync(itemGroupId: Int?, categoryId: ArrayList<Int>?): Response<GetProductsResponse> {
        return ApiFactory.combosService.getIndividualComboProductsAsync(itemGroupId, categoryId)
    }
}
