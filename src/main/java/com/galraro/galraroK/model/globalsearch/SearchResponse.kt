/*
 * Holds one page of search hits with paging counts, timing and the echoed query.
 */
package com.galraro.galraroK.model.globalsearch

data class SearchResponse(
    val exhaustiveNbHits: Boolean,
    val hitsPerPage: Int,
    val nbHits: Int,
    val nbPages: Int,
    val page: Int,
    val params: String,
    val processingTimeMS: Int,
    val query: String,
    val hits: ArrayList<Hit>
)
