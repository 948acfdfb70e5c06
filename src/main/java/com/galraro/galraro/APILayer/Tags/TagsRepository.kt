/*
 * Singleton that forwards tag requests to ApiFactory's tags service and returns the Retrofit
 * Response unchanged.
 */
package com.galraro.galraro.APILayer.Tags

import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

object TagsRepository {
    suspend fun getTagsAsync(): Response<TagsResponse?> {
        return ApiFactory.tagsService.getTagsAsync()
    }

    /**
     * Takes a non-null Int, though the service accepts Int?.
     */
    suspend fun getTagDetailByTagIDAsync(tagId: Int): Response<TagDetailsResponse?>? {
        return ApiFactory.tagsService.getTagDetailByTagIDAsync(tagId)
    }
}
