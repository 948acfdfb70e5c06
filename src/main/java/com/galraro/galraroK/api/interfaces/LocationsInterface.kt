/*
 * Declares GET calls for a business's drop-off locations and for the options under one location.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraroK.api.locations.DropOffLocationsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationsInterface {
    @GET("https://api.brand.example/consumer/v2/drop-off-locations")
    suspend fun getDropOffLocationRequestAsync(
        @Query("business_id") businessId: Int
    ): Response<DropOffLocationsResponse>

    /**
     * optionId fills the path, so 3 gives drop-off-locations/3/options. The result reuses
     * DropOffLocationsResponse.
     */
    @GET("https://api.brand.example/consumer/v2/drop-off-locations/{option_id}/options")
    suspend fun getDropOffLocationOptionsRequestAsync(
        @Path("option_id") optionId: Int
    ): Response<DropOffLocationsResponse>
}
