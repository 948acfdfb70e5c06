/*
 * Three menu presentations: a floating action button or a bottom bar.
 */
package com.galraro.galraroK.enums

enum class TypeOfMenu {
    FAB_BUTTON_MENU,
    BOTTOM_FLOATING_MENU,
    BOTTOM_FULL_WIDTH_MENU

}
