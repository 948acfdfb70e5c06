/*
 * The same corners as PositionOfActionButton plus BOTTOM_CENTER, for the cart.
 */
package com.galraro.galraroK.enums

enum class PositionOfActionButtonAtCart {
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER
}
