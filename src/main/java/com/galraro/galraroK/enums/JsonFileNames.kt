/*
 * Names the JSON file behind each configuration; the bottom menu has a default file and a second,
 * separate one.
 */
package com.galraro.galraroK.enums

enum class JsonFileNames (val fileName : String){

    BOTTOM_MENU_CONFIGURATION ("BottomMenuConfiguration.json"),
    BOTTOM_MENU_CONFIGURATION_SMOOTH_CAFE ("SmoothCafeBottomMenuConfiguration.json"),
    CHECKOUT_BOTTOM_MODAL_ADAPTER ("CheckoutBottomModalAdapter.json"),
    COLOR_SCHEME ("ColorScheme.json")
}
