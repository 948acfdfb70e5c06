/*
 * Retrofit service for the tag list and for one tag's details.
 */
package com.galraro.galraro.APILayer.Tags

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TagsInterface {
    /**
     * Absolute URLs here override any Retrofit base URL.
     */
    @GET("https://api.vendor.example/consumer/v2/tags")
    suspend fun getTagsAsync(): Response<TagsResponse?>

    /**
     * Returns details of the tag with specified tag id.
     */
    @GET("https://api.vendor.example/consumer/v2/tags/{tag_id}")
    suspend fun getTagDetailByTagIDAsync(@Path("tag_id") tagId: Int?): Response<TagDetailsResponse?>?
}
