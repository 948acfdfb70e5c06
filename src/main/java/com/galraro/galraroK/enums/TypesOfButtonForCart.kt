/*
 * A closed set of cart-row button layouts that callers choose between.
 */
package com.galraro.galraroK.enums

/**
 * How the quantity buttons of a cart row are laid out: the row layout's own buttons, or icons
 * first and then the text.
 */
enum class TypesOfButtonForCart {
    DEFAULT,
    ICONS_FIRST_THEN_TEXT
}
