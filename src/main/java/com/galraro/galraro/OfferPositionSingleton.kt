/*
 * Kotlin object holding one shared Int; the @JvmStatic accessors let Java call
 * OfferPositionSingleton.getPosition() directly, and getInstance returns the object itself.
 */
package com.galraro.galraro

/**
 * Remembers the scroll position of the horizontal offers row in the cart, so that a rebuilt row
 * comes back at the offer the user last touched. -1 means no position.
 */
object OfferPositionSingleton {

    private var position: Int = -1

    @JvmStatic
    fun getInstance(): OfferPositionSingleton = this

    @JvmStatic
    fun getPosition(): Int = position

    @JvmStatic
    fun setPosition(position: Int) {
        this.position = position
    }
}
