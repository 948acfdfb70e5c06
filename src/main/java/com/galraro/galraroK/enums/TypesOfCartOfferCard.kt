/*
 * Four offer card layouts for the cart, apart from TypeOfOfferCard.
 */
package com.galraro.galraroK.enums

enum class TypesOfCartOfferCard {
    CART_COMPACT_OFFER_CARD,
    CART_CALL_TO_ACTION_OFFER_CARD,
    CART_BOTTOM_STACK_OFFER_CARD,
    CART_SODEXO_OFFER_CARD
}
