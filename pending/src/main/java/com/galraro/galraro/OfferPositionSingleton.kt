package com.galraro.galraro

/**
 * Remembers which offer card of the cart's horizontal offer list was used last, so the list opens
 * scrolled to it again; -1 means none. One value for the whole app.
 */
object OfferPositionSingleton {

    private var position = -1

    @JvmStatic
    fun getInstance(): OfferPositionSingleton = this

    @JvmStatic
    fun getPosition(): Int = position

    @JvmStatic
    fun setPosition(position: Int) {
        this.position = position
    }
}
