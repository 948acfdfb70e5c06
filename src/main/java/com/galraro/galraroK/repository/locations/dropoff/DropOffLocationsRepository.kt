/*
 * Two thin suspend wrappers over ApiFactory.dropOffLocationsService fetch drop-off data for an
 * organization id and return the raw Retrofit Response, with no caching or state.
 */
package com.galraro.galraroK.repository.locations.dropoff

import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.api.locations.DropOffLocationsResponse
import retrofit2.Response

object DropOffLocationsRepository {

    suspend fun getDropOffLocationRequestAsync(
        organizationId : Int
    ): Response<DropOffLocationsResponse> {
        return ApiFactory.dropOffLocationsService.getDropOffLocationRequestAsync(
            organizationId
        )
    }

    /**
     * Takes the same id and returns the same response type as the method above, but calls the
     * service's separate options endpoint.
     */
    suspend fun getDropOffLocationOptionsRequestAsync(
        organizationId : Int
    ): Response<DropOffLocationsResponse> {
        return ApiFactory.dropOffLocationsService.getDropOffLocationOptionsRequestAsync(
            organizationId
        )
    }
}
