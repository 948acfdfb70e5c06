/*
 * Contract for passing a numeric rating and a text comment to an implementer.
 */
package com.galraro.galraroK.api.interfaces

interface SubmitRatingInterface {
    fun submitRating(rating: Float, comment: String)
}
