/*
 * Maps deep-link action strings to constants; order ahead has two spellings, order_ahead and
 * orderahead, as separate constants.
 */
package com.galraro.galraroK.enums

enum class DeeplinkActions(val action: String) {

    BUSINESSES("businesses"),
    BUSINESS("business"),
    ALLBUSINESSES("allbusinesses"),
    CATEGORY("category"),
    COMBOS("combos"),

    FAVOURITES("favourites"),
    OFFERS("offers"),
    ORDERS("orders"),
    ORDER_AHEAD("order_ahead"),
    ORDERAHEAD("orderahead"),
    PAY_IN_STORE("pay_in_store"),
    PRODUCTS("products")
}
