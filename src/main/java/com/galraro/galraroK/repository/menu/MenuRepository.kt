/*
 * Fetches a business's menu through ApiFactory.menuService, passing the optional order type and
 * schedule time unchanged.
 */
package com.galraro.galraroK.repository.menu

import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.menu.GetMenuResponse
import retrofit2.Response

object MenuRepository {
    suspend fun getMenuAsync(businessId: Int, orderType: String?, scheduleTime: String?): Response<GetMenuResponse> {
        return ApiFactory.menuService.getMenuAsync(businessId, orderType, scheduleTime)

    }
}
