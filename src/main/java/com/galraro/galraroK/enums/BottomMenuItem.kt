/*
 * Names the eight bottom menu entries, from ACCOUNT to GLOBALSEARCH.
 */
package com.galraro.galraroK.enums

enum class BottomMenuItem {
    ACCOUNT, CART, LOCATION, LOYALTY, HOME , MENU, SCAN,GLOBALSEARCH
}
